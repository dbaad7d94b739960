/*
 * Static helpers, some of which keep shared state. redAddress fills the three address lists once,
 * and the getters then hand them out. The photo methods all go through loadImage, which either
 * serves a bitmap from the memory cache or hands the URL to a pool of three threads. Each thread
 * downloads and downsamples the image, then posts the result back through the main-thread handler.
 * pendingImages records the latest request per view, so results that arrive late for recycled
 * views are dropped. CacheDataManager separately sizes and empties the cache folders.
 */
package com.android.wuxingqumai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.view.detail.ProvinceBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared helpers: toasts, network state, login headers, status views, formatting, image loading
 * and the area lists of the address picker.
 */
public class ObjectUtils {

    /**
     * Asset file that redAddress parses.
     */
    private static final String AREA_FILE = "area.json";
    /**
     * Province list; null until redAddress succeeds, and its being non-null marks the lists as
     * loaded.
     */
    private static ArrayList<ProvinceBean> address1;
    /**
     * Aligned by index with address1: entry i holds the city names of province i.
     */
    private static ArrayList<ArrayList<String>> address2;
    /**
     * address3.get(i).get(j) holds the counties of city j in province i.
     */
    private static ArrayList<ArrayList<ArrayList<ProvinceBean>>> address3;

    /**
     * At most three downloads run at once; further requests wait in the pool's queue.
     */
    private static final ExecutorService imageExecutor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "photo");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Created on the first load that misses the cache.
     */
    private static Handler mainHandler;
    /**
     * Maps each view to the key it last asked for. Weak keys let views the UI has dropped be
     * collected.
     */
    private static final Map<ImageView, String> pendingImages = new WeakHashMap<>();
    /**
     * The capacity is one sixteenth of the maximum heap, counted in bytes, so a 256 MB heap gives
     * a 16 MB cache.
     */
    private static final LruCache<String, Bitmap> imageCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Counting bytes per bitmap makes the limit apply to memory rather than to the
                    // number of entries.
                    return value.getByteCount();
                }
            };

    public static void toast(Context context, String msg) {
        if (context == null) {
            return;
        }
        // Uses the application context, so the toast holds no reference to an activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * False for a null context, a missing service, or no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Login headers for the member API: UID, TOKEN and UPSW from the stored login.
     */
    public static HashMap<String, String> getHeader(Context context) {
        // Always the same three keys; the values are whatever LoginState returns for the given
        // context.
        HashMap<String, String> header = new HashMap<>();
        LoginState state = LoginState.getInstance();
        header.put("UID", state.getid(context));
        header.put("TOKEN", state.getUserInfo(context, 2));
        header.put("UPSW", state.getpd(context));
        return header;
    }

    /**
     * The server refused the login (code 40001): forget it and open the login screen.
     */
    public static void reLogin(Context context) {
        // Stored login is cleared first, then the message is shown, then the login screen is
        // opened.
        LoginState.getInstance().clearInfo(context);
        toast(context, "登录已过期，请重新登录");
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            // Android requires NEW_TASK when an activity is started from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Type 1 opens the auction detail, any other type the direct-buy goods detail.
     */
    public static void ToDetailActivity(Context context, int type, String id, String title) {
        Intent intent;
        if (type == 1) {
            intent = new Intent(context, GoodsDetailActivity.class);
        } else {
            intent = new Intent(context, DirectBuyGoodsDetailActivity.class);
        }
        // Both screens read the id under "detailid".
        intent.putExtra("detailid", id);
        context.startActivity(intent);
    }

    /**
     * White status bar with dark icons, or a transparent one over the content when translucent.
     */
    public static void StatusBarWhiteBg(Activity activity, boolean translucent) {
        // setStatusBarColor needs API 21, so older devices are left as they are.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding the bar-background flag are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Starts from the current flags, so bits other activities' code set are kept.
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // Lets content draw under the bar, and keeps the layout stable when the bar shows or
            // hides.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            window.setStatusBarColor(Color.WHITE);
        }
        // Dark icons need API 23; below that they stay light. This applies in both the white and
        // the translucent case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Switches the page status views: 1 content shown, 2 load failed, 3 loading, 4 no network.
     * Failed and no network both show the reset-network view with its retry button.
     */
    public static void GetDataNet(LinearLayout resetNetwork, RelativeLayout progress, int type) {
        // Type 1, and any value other than 2, 3 or 4, hides both views.
        int netVisibility = (type == 2 || type == 4) ? View.VISIBLE : View.GONE;
        int progressVisibility = type == 3 ? View.VISIBLE : View.GONE;
        if (resetNetwork != null) {
            resetNetwork.setVisibility(netVisibility);
        }
        if (progress != null) {
            progress.setVisibility(progressVisibility);
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Throws NameNotFoundException when the package is not installed, which means false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * One decimal place; text that is not a number comes back unchanged.
     */
    public static String decimalFormat(String price) {
        if (TextUtils.isEmpty(price)) {
            return price;
        }
        try {
            // Examples: "12.34" gives "12.3", "5" gives "5.0", and "abc" comes back as "abc". A
            // fresh formatter per call means none is shared between threads.
            return new DecimalFormat("#####0.0").format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * v1 / v2 rounded half up to scale places, as a double string ("10.0", "9.97").
     */
    public static String div(double v1, int v2, int scale) {
        // Dividing by zero is not attempted; the answer is "0.0".
        if (v2 == 0) {
            return "0.0";
        }
        // Double.toString gives the short decimal text, so the BigDecimal does not carry the
        // binary expansion of v1.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Integer.toString(v2));
        // div(29.9, 3, 2): 9.9666… rounds to 9.97, giving "9.97". The conversion back to double
        // drops trailing zeros, so div(10, 1, 2) gives "10.0", not "10.00".
        return String.valueOf(b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Formats a unix time in seconds with the given pattern; other text comes back unchanged.
     */
    public static String getStrTime(String seconds, String pattern) {
        // Empty or null input gives "", not null.
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            long time = Long.parseLong(seconds.trim());
            // Seconds are multiplied by 1000 for Date, and the time is formatted in the device's
            // default time zone and locale. A new formatter per call avoids sharing one between
            // threads.
            return new SimpleDateFormat(pattern).format(new Date(time * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    public static void photo(Context context, String url, ImageView imageView) {
        // The context is not used; the image is loaded as a plain bitmap.
        loadImage(url, imageView, false);
    }

    public static void photo2(Context context, String url, ImageView imageView) {
        // Same path as photo: a plain bitmap.
        loadImage(url, imageView, false);
    }

    public static void photoCircle(Context context, String url, ImageView imageView) {
        // Same download and cache as photo, but the bitmap is shown cropped to a circle.
        loadImage(url, imageView, true);
    }

    /**
     * Fetches the image over the app's OkHttp client off the main thread and sets it there, unless
     * the view has been given another URL meanwhile (recycled list rows).
     */
    private static void loadImage(final String url, final ImageView imageView, final boolean circle) {
        if (imageView == null) {
            return;
        }
        // An empty URL forgets any earlier request for the view, so a download still in flight is
        // not put into it; the view keeps whatever it shows now.
        if (TextUtils.isEmpty(url)) {
            synchronized (pendingImages) {
                pendingImages.remove(imageView);
            }
            return;
        }
        // The "c:" prefix makes a circular and a plain request for the same URL different keys for
        // the view. The bitmap cache is keyed by URL alone, because rounding is applied only when
        // the image is set.
        final String key = (circle ? "c:" : "") + url;
        synchronized (pendingImages) {
            // Registered before the cache check, so even a cache hit overrides an older download
            // still in flight for this view.
            pendingImages.put(imageView, key);
        }
        Bitmap cached = imageCache.get(url);
        if (cached != null) {
            // A cache hit is set at once on the caller's thread.
            setImage(imageView, cached, circle);
            return;
        }
        if (mainHandler == null) {
            // Always bound to the main looper, whatever thread first gets here.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        imageExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // On failure the view is left unchanged.
                if (bitmap == null) {
                    return;
                }
                // Cached even if the view has moved on, so the next request for this URL is a hit.
                imageCache.put(url, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pendingImages) {
                            // Drops the bitmap when the view now wants another key or has been
                            // cleared. For example, a row asks for A and is then recycled to B;
                            // when A arrives, its key does not match B and it is discarded.
                            if (!key.equals(pendingImages.get(imageView))) {
                                return;
                            }
                        }
                        setImage(imageView, bitmap, circle);
                    }
                });
            }
        });
    }

    private static void setImage(ImageView imageView, Bitmap bitmap, boolean circle) {
        if (circle) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
            // A circular RoundedBitmapDrawable draws the bitmap clipped to a circle.
            drawable.setCircular(true);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    private static Bitmap download(String url) {
        Response response = null;
        try {
            Request request = new Request.Builder().url(url).build();
            response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
            // A non-2xx status or a missing body gives null.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            byte[] bytes = response.body().bytes();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding reads the dimensions without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            // Doubles the sample size until halving again would leave the width under 720 and the
            // height under 1280. For 3000x4000: 1500 ≥ 720 gives 2, 750 ≥ 720 gives 4, then 375
            // and 500 stop the loop, so the image decodes at about 750x1000.
            while (options.outWidth / (sample * 2) >= 720 || options.outHeight / (sample * 2) >= 1280) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // Returns null when the bytes are not an image, which callers treat like a failed
            // download.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            // Any exception is logged with the URL and gives null.
            MyLog.e("photo", url + " " + e);
            return null;
        } finally {
            // Closing in finally releases the connection on every path, including the early
            // returns.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Reads the province / city / county lists of the address picker from assets/area.json.
     */
    public static void redAddress(Context context) {
        // Only a call that succeeds loads the lists; after a failure they stay null, and the next
        // call tries again.
        if (address1 != null) {
            return;
        }
        try {
            InputStream in = context.getAssets().open(AREA_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // Decoded as UTF-8. The expected shape is an array of provinces, each with id, name
            // and a city array; each city has a name and an area array; each area has an id and a
            // name. A missing key throws, which the catch below handles.
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            ArrayList<ProvinceBean> list1 = new ArrayList<>();
            ArrayList<ArrayList<String>> list2 = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<ProvinceBean>>> list3 = new ArrayList<>();
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                // Provinces and counties keep their id and name, while cities keep only their
                // name.
                list1.add(new ProvinceBean(province.getString("id"), province.getString("name")));
                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<ArrayList<ProvinceBean>> cityCounties = new ArrayList<>();
                JSONArray cities = province.getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    cityNames.add(city.getString("name"));
                    ArrayList<ProvinceBean> counties = new ArrayList<>();
                    JSONArray areas = city.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        JSONObject area = areas.getJSONObject(k);
                        counties.add(new ProvinceBean(area.getString("id"), area.getString("name")));
                    }
                    cityCounties.add(counties);
                }
                // Both lists are added for every province, so their indexes stay aligned with
                // list1.
                list2.add(cityNames);
                list3.add(cityCounties);
            }
            // Nothing is published until the whole file has parsed. address1 is set last because
            // the early return checks it.
            address2 = list2;
            address3 = list3;
            address1 = list1;
        } catch (Exception e) {
            // On failure the log records the error and the previous values are left untouched.
            MyLog.e("redAddress", "" + e);
        }
    }

    public static ArrayList<ProvinceBean> getAddress1() {
        // Null until redAddress has succeeded.
        return address1;
    }

    public static ArrayList<ArrayList<String>> getAddress2() {
        return address2;
    }

    public static ArrayList<ArrayList<ArrayList<ProvinceBean>>> getAddress3() {
        return address3;
    }

    /**
     * Size and clearing of the app's cache folders.
     */
    public static class CacheDataManager {

        /**
         * Adds the internal and external cache folders; a null or missing folder counts as 0.
         */
        public static String getTotalCacheSize(Context context) {
            long size = getFolderSize(context.getCacheDir());
            size += getFolderSize(context.getExternalCacheDir());
            return getFormatSize(size);
        }

        /**
         * Deletes everything inside both folders but keeps the folders themselves.
         */
        public static void clearAllCache(Context context) {
            deleteContents(context.getCacheDir());
            deleteContents(context.getExternalCacheDir());
        }

        /**
         * A plain file counts its length, and a folder counts the sum over its children,
         * recursively.
         */
        private static long getFolderSize(File file) {
            if (file == null || !file.exists()) {
                return 0;
            }
            if (!file.isDirectory()) {
                return file.length();
            }
            long size = 0;
            // listFiles returns null on an I/O error, and that folder then counts as 0.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    size += getFolderSize(child);
                }
            }
            return size;
        }

        private static void deleteContents(File dir) {
            if (dir == null || !dir.isDirectory()) {
                return;
            }
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File child : files) {
                // Children are emptied before they are deleted, since deleting a directory that
                // still has contents fails. The delete result is ignored.
                deleteContents(child);
                child.delete();
            }
        }

        private static String getFormatSize(long size) {
            // Sizes are in steps of 1024: 500 bytes gives "0K", 1536 gives "1.50KB", and 5,242,880
            // gives "5.00MB".
            double kb = size / 1024.0;
            if (kb < 1) {
                return "0K";
            }
            DecimalFormat format = new DecimalFormat("0.00");
            double mb = kb / 1024;
            if (mb < 1) {
                return format.format(kb) + "KB";
            }
            double gb = mb / 1024;
            if (gb < 1) {
                return format.format(mb) + "MB";
            }
            return format.format(gb) + "GB";
        }
    }
}
