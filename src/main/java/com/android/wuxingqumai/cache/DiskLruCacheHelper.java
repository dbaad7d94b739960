/*
 * Stores each string as a UTF-8 file under a disk_cache folder in the app cache directory, one
 * file per URL-encoded key. put writes a .tmp file and renames it onto the entry's name, and
 * getAsString reads that file back whole. The folder is the only state the two share.
 */
package com.android.wuxingqumai.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Keeps strings by key as files in the app's cache folder, so they survive a restart.
 */
public class DiskLruCacheHelper {
    private final File dir;

    public DiskLruCacheHelper(Context context) throws IOException {
        dir = new File(context.getCacheDir(), "disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
    }

    public void put(String key, String value) {
        // A null value leaves any existing entry untouched.
        if (value == null) {
            return;
        }
        File target = fileFor(key);
        File tmp = new File(dir, target.getName() + ".tmp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write(value.getBytes("UTF-8"));
            // Closing before the rename flushes the bytes; nulling out stops the finally block
            // from closing it again.
            out.close();
            out = null;
            // On a failed rename the temp file is dropped and any older entry stays.
            if (!tmp.renameTo(target)) {
                tmp.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The stored text, or null when nothing is stored under the key.
     */
    public String getAsString(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            // One read may return fewer bytes than asked, so the loop repeats until the buffer
            // fills or the stream ends; off counts the bytes actually read.
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
            return new String(data, 0, off, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private File fileFor(String key) {
        try {
            // URL encoding turns characters such as / into % escapes, so every key names a single
            // file directly inside dir.
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }
}
