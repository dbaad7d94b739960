package com.android.wuxingqumai.utils.update;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * The app's external cache folder when storage is mounted, otherwise its internal one.
     */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }
}
