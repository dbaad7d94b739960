/*
 * Each subclass owns one static Link, which holds its socket, its open flag and a queue of
 * messages waiting to be sent. Static sendMsg calls go into that Link even before the service
 * runs. onCreate opens the socket, and the listener flushes the queue once the socket opens. Each
 * text frame goes through dispatch, which turns it into a broadcast through the routes the
 * subclass registered. A close or failure schedules a new connect on the main thread after a
 * delay, but only while the service is alive. onDestroy stops reconnects and detaches the socket.
 */
package com.android.wuxingqumai.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Common part of the auction WebSocket services: keeps one socket open while the service lives
 * (reconnecting after a failure), sends queued messages once connected, and turns each JSON reply
 * into its model by "type" and broadcasts it in a Bundle.
 */
public abstract class AuctionSocketService extends Service {
    /**
     * Socket address used by every subclass, since connect always builds its request from it.
     */
    static final String URL = "ws://www.shop.example:8282/";
    /**
     * Milliseconds between losing a socket and the next connect, posted on the main-thread
     * handler.
     */
    private static final long RECONNECT_DELAY = 3000;
    /** Messages kept while no socket is open are capped at this count. */
    private static final int MAX_PENDING = 50;

    /** Connection state of one service class; outlives the service so early messages wait for it. */
    static class Link {
        /**
         * Volatile because static getInstance reads it from any thread, while onCreate and
         * onDestroy set it.
         */
        volatile AuctionSocketService service;
        /**
         * The socket currently in use; listener callbacks from any other socket are stale and are
         * ignored by opened and lost.
         */
        private WebSocket socket;
        private boolean open;
        /**
         * Messages waiting for an open socket, oldest first; only touched while holding this
         * Link's monitor.
         */
        private final List<String> pending = new ArrayList<>();

        /**
         * Sends at once when a socket is open and OkHttp accepts the frame; otherwise the message
         * is queued. A null message is dropped. When the queue is full the oldest entry is
         * dropped: with 50 waiting, a 51st removes the first.
         */
        synchronized void send(String msg) {
            if (msg == null) return;
            if (open && socket != null && socket.send(msg)) return;
            if (pending.size() >= MAX_PENDING) pending.remove(0);
            pending.add(msg);
        }

        /**
         * Marks the socket open and flushes the queue in order. Because the whole method holds the
         * monitor, a concurrent send cannot slip ahead of the queued messages.
         */
        synchronized void opened(WebSocket ws) {
            if (ws != socket) return;
            open = true;
            for (String msg : pending) ws.send(msg);
            pending.clear();
        }

        /**
         * Returns true only for the current socket, so however many close or failure callbacks one
         * socket fires, only the first counts.
         */
        synchronized boolean lost(WebSocket ws) {
            if (ws != socket) return false;
            socket = null;
            open = false;
            return true;
        }
    }

    /**
     * Where one reply type goes: the Gson model class, the broadcast action, the Intent extra name
     * of the Bundle, and the Bundle key of the model.
     */
    private static class Route {
        final Class<? extends Serializable> model;
        final String action;
        final String bundle;
        final String key;

        Route(Class<? extends Serializable> model, String action, String bundle, String key) {
            this.model = model;
            this.action = action;
            this.bundle = bundle;
            this.key = key;
        }
    }

    /**
     * Filled only by subclass constructors through route, before onCreate, and afterwards only
     * read by dispatch on the socket thread.
     */
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    /**
     * Main-thread handler that carries delayed reconnects; onDestroy clears everything posted to
     * it.
     */
    private Handler handler;
    /**
     * Volatile because retry reads it on OkHttp listener threads, while onCreate and onDestroy
     * write it on the main thread.
     */
    private volatile boolean alive;

    /**
     * Each subclass returns its own static Link, so every service class keeps a separate socket
     * and queue.
     */
    abstract Link link();

    /** Reply/push "type" -> model class put under bundle/key of an Intent with this action. */
    void route(String type, Class<? extends Serializable> model, String action, String bundle, String key) {
        // Registering the same type twice replaces the earlier route.
        routes.put(type, new Route(model, action, bundle, key));
    }

    /** Lets a service add more to the Bundle of a reply. */
    void extras(String type, JsonObject reply, Bundle bundle) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        alive = true;
        // From now on the subclass's getInstance returns this service.
        link().service = this;
        connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        alive = false;
        handler.removeCallbacksAndMessages(null);
        Link link = link();
        WebSocket ws;
        synchronized (link) {
            ws = link.socket;
            // Detaches the socket under the lock, so its later callbacks count as stale. The
            // service field is cleared only if it still points here, so a newer instance that has
            // already registered stays registered.
            link.lost(ws);
            if (link.service == this) link.service = null;
        }
        // Closes outside the lock with the normal-closure code 1000.
        if (ws != null) ws.close(1000, null);
        super.onDestroy();
    }

    /**
     * The socket is assigned while holding the Link's monitor. An early onOpen then waits in
     * opened until the assignment is done, instead of seeing a different socket and being ignored.
     */
    private void connect() {
        if (!alive) return;
        Request request = new Request.Builder().url(URL).build();
        Link link = link();
        synchronized (link) {
            link.socket = OkHttpUtils.getInstance().getOkHttpClient().newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    link().opened(webSocket);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    // Runs on OkHttp's reader thread; dispatch only builds and sends a broadcast,
                    // so no main-thread hop is needed.
                    dispatch(text);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    // Answers the server's close with a normal close, then treats the socket as
                    // lost.
                    webSocket.close(1000, null);
                    retry(webSocket);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    retry(webSocket);
                }
            });
        }
    }

    private void retry(WebSocket ws) {
        // Reconnects only when this socket was still current and the service is alive. For
        // example, onClosing schedules one connect, and a later onFailure for the same socket
        // finds lost returning false and adds nothing.
        if (link().lost(ws) && alive) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            }, RECONNECT_DELAY);
        }
    }

    private void dispatch(String text) {
        // Parses the frame and picks a route by its "type". Gson maps the whole reply object onto
        // the route's model, which is stored in a Bundle under route.key, and extras may add more.
        // The Bundle then goes out as an extra named route.bundle. For example,
        // {"type":"get_banner",...} in WebSocketService becomes AuctionBannerData under
        // "AuctionBanner", inside extra "bundle1" of action ACTION_BANNER.
        try {
            JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
            JsonElement type = reply.get("type");
            // A missing or JSON-null type, or a type with no route, ends in no broadcast. A type
            // that is not a primitive makes getAsString throw, and the catch below absorbs it.
            Route route = type == null || type.isJsonNull() ? null : routes.get(type.getAsString());
            if (route == null) return;
            Serializable data = gson.fromJson(reply, route.model);
            Bundle bundle = new Bundle();
            bundle.putSerializable(route.key, data);
            extras(type.getAsString(), reply, bundle);
            Intent intent = new Intent(route.action);
            // Limits delivery to receivers inside this app's package.
            intent.setPackage(getPackageName());
            intent.putExtra(route.bundle, bundle);
            sendBroadcast(intent);
        } catch (RuntimeException ignored) {
            // not JSON of a known shape: nothing to broadcast
        }
    }
}
