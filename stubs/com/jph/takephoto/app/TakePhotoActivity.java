// Stand-in for the TakePhoto library: an activity whose getTakePhoto() picks photos. The camera and
// gallery are not used; a pick hands back the image file named by the system property wuxing.photo
// (or env WUXING_PHOTO) through takeSuccess, or calls takeFail when none is set.
package com.jph.takephoto.app;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;

public class TakePhotoActivity extends FragmentActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                @Override
                public void onPickFromCapture(Uri outPutUri) {
                    pick();
                }

                @Override
                public void onPickMultiple(int limit) {
                    pick();
                }

                @Override
                public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
                }
            };
        }
        return takePhoto;
    }

    private void pick() {
        String path = System.getProperty("wuxing.photo");
        if (path == null || path.isEmpty()) path = System.getenv("WUXING_PHOTO");
        final String photo = path;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                ArrayList<TImage> images = new ArrayList<>();
                if (photo == null || photo.isEmpty() || !new File(photo).isFile()) {
                    takeFail(new TResult(images), "no photo available");
                    return;
                }
                images.add(new TImage(photo, photo));
                takeSuccess(new TResult(images));
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
