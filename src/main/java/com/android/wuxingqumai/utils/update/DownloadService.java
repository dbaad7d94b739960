/*
 * Runs an APK download on a background thread and reports its state in one notification.
 * onStartCommand reads the address from the "update" extra, sets the shared downloading flag and
 * starts a thread that calls download, then clears the flag and stops the service. download
 * creates the channel and streams the response body into a file in StorageUtils' cache folder,
 * updating the progress bar as it goes. On success it starts the package installer and leaves a
 * notification that opens it again. On failure it deletes the file and shows the address.
 */
package com.android.wuxingqumai.utils.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK named by the "update" extra into StorageUtils' cache folder, showing the
 * progress in a notification; when done it offers the file for installing.
 */
public class DownloadService extends Service {
    private static final String CHANNEL = "update";
    /**
     * Every notify call uses this id, so progress, success and failure replace one another in a
     * single notification.
     */
    private static final int NOTIFY_ID = 0x5550;
    /**
     * Written by the download thread and read on the main thread, hence volatile.
     */
    private volatile boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("update");
        // A start with no address does not begin a download, and neither does any start that
        // arrives while a download runs.
        if (url == null || url.length() == 0 || downloading) {
            // While downloading, the service is not stopped here; the running thread's own
            // stopSelf ends it when the download finishes.
            if (!downloading) stopSelf(startId);
            return START_NOT_STICKY;
        }
        downloading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
                downloading = false;
                // stopSelf with no start id stops the service even if other starts arrived during
                // the download.
                stopSelf();
            }
        }, "DownloadService").start();
        return START_NOT_STICKY;
    }

    private void download(String url) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, true);
        nm.notify(NOTIFY_ID, builder.build());

        // Example: an address ending in /app/v2.apk keeps the name v2.apk, while one ending in
        // /download?id=3 gives "download" and falls back to update.apk.
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) name = "update.apk";
        File file = new File(StorageUtils.getCacheDirectory(this), name);
        boolean ok = false;
        try {
            Response response = OkHttpUtils.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            try {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    long total = body.contentLength();
                    InputStream in = body.byteStream();
                    // Writing to the same name replaces an earlier download of that file.
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int last = -1;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // Whole percent of the known length, e.g. 4096 of 10000 bytes gives
                            // 40. When the length is unknown (contentLength returns -1), percent
                            // stays -1, so the bar keeps its indeterminate state.
                            int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            // Refreshing only when the percent changes limits the notification to
                            // at most 101 updates, however many 8 KB reads there are.
                            if (percent != last && percent >= 0) {
                                last = percent;
                                nm.notify(NOTIFY_ID, builder.setProgress(100, percent, false).setContentText(percent + "%").build());
                            }
                        }
                        ok = true;
                    } finally {
                        out.close();
                    }
                }
            } finally {
                response.close();
            }
        } catch (Exception e) {
            // Any thrown exception counts as a failure. A non-success status also leaves ok false
            // without throwing.
            ok = false;
        }

        builder.setProgress(0, 0, false).setSmallIcon(android.R.drawable.stat_sys_download_done).setAutoCancel(true);
        if (!ok) {
            // Removes whatever was written, so a partial APK is never offered for install.
            file.delete();
            nm.notify(NOTIFY_ID, builder.setContentTitle("下载失败").setContentText(url).build());
            return;
        }
        builder.setContentTitle("下载完成").setContentText(file.getName());
        // Before API 24 a file:// Uri may be handed to the installer; from 24 on it gets a content:// Uri.
        Uri apk = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file)
                : FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apk, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        builder.setContentIntent(android.app.PendingIntent.getActivity(this, 0, install, 0));
        startActivity(install);
        nm.notify(NOTIFY_ID, builder.build());
    }
}
