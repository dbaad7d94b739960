/*
 * Runs the real-name identity check screen. On open it asks the server for an existing
 * verification record. If one exists, it fills in the name, ID number and both card images, and
 * locks the form for statuses 0 to 3. Tapping either card image opens a camera/gallery dialog; the
 * picked photo is compressed and uploaded, and the returned server path is stored in card1Path or
 * card2Path depending on type. Submit needs both paths and then posts the name, ID number and both
 * paths. Each request shows progressLoading and each callback hides it again; a response code of
 * 40001 calls ObjectUtils.reLogin.
 */
package com.android.wuxingqumai.activity.mine;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.model.member.query.QueryDataCallback;
import com.android.wuxingqumai.model.member.query.QueryPojo;
import com.android.wuxingqumai.model.member.query.QueryUnitPojo;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.utils.update.StorageUtils;
import com.android.wuxingqumai.view.dialog.MainMsg;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class VerifyIdCardActivity extends TakePhotoActivity {

    @BindView(R.id.img_vertify_card1)
    ImageView imgCard1;
    @BindView(R.id.img_vertify_card2)
    ImageView imgCard2;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.main_top_back)
    ImageView mainTopBack;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.et_verify_name)
    EditText etName;
    @BindView(R.id.et_verify_id)
    EditText etID;
    @BindView(R.id.vertify_submit)
    TextView vertify_submit;
    private VerifyIdCardActivity mcontext;
    private TakePhoto takePhoto;
    private MainMsg mdialog;
    /**
     * Says which card the next upload belongs to: 1 means the first image and any other value
     * means the second. onClick sets it before the picker opens, and it is read only when the
     * upload response arrives, so the card tapped last decides where the result goes.
     */
    private int type = 1;
    /**
     * Holds the compressed path of the latest picked photo. takeSuccess clears it before adding,
     * so it has at most one entry when upPic reads it.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Server-side paths returned by the upload call, and both must be non-null before submit sends
     * anything. Images loaded by the initial query are only displayed and are not stored here.
     */
    private String card1Path;
    private String card2Path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_idcard);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout; initUI and toQueryVerify both use those views.
        ButterKnife.bind(this);
        mcontext = this;
        ObjectUtils.StatusBarWhiteBg(mcontext, false);

        mainTopTitle.setText("实名认证");
        mainTopBack.setVisibility(View.VISIBLE);

        initUI();

        // Runs on every creation. When offline only a toast is shown and the form stays empty and
        // editable.
        toQueryVerify();
    }

    private void initUI() {
        // Kept in a field because configCompress and both dialog handlers use it; it is set here
        // before the dialog can ever be shown.
        takePhoto = getTakePhoto();
        mdialog = new MainMsg(mcontext);
        mdialog.setOnSetCameraClickListener(new MainMsg.OnTaktPhotoClickListener() {
            @Override
            public void onClickCamera() {
                // Camera capture writes to the new file Uri from configCompress. The gallery
                // branch below ignores that Uri and relies only on the compression setting it
                // turns on.
                Uri uri = configCompress();
                takePhoto.onPickFromCapture(uri);
                mdialog.close();
            }

            @Override
            public void onClickGallery() {
                configCompress();
                // Asks for a single image, which matches takeSuccess reading only the first
                // result.
                takePhoto.onPickMultiple(1);
                mdialog.close();
            }
        });
    }

    /**
     * 配置压缩参数，并返回拍照输出文件的 Uri
     */
    private Uri configCompress() {
        File file = StorageUtils.getCacheDirectory(this);
        // Each call builds a new name from the app_path string, the current millisecond time and
        // ".png", e.g. <app_path>12345.png, so earlier captures are not overwritten.
        File mFile = new File(file, this.getString(R.string.app_path)+ System.currentTimeMillis() + ".png");
        if (!mFile.getParentFile().exists()) {//是否存在该目录
            mFile.getParentFile().mkdirs();
        }
        Uri outputUri = Uri.fromFile(mFile);

        // Compression is capped at 100 * 1024 = 102400 bytes with a maximum pixel value of 1000,
        // and it applies to both camera and gallery picks.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(1000)
                .create();
        takePhoto.onEnableCompress(config, true);
        return outputUri;
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Only the first image is used, and its compressed path is uploaded rather than the
        // original.
        ArrayList<TImage> images = result.getImages();
        mList.clear();
        mList.add(images.get(0).getCompressPath());
        upPic();
    }

    private void upPic() {
        if (mList.size() > 0) {
            if (ObjectUtils.isNetworkConnected(mcontext)) {
                progressLoading.setVisibility(View.VISIBLE);
                HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                File file = new File(mList.get(0));
                // Sends the file as the multipart field "upFile" together with the header from
                // ObjectUtils.getHeader. The reply goes to upPicCallback.
                HttpUtils.postfile("https://api.shop.example/api/member/upload", header, "upFile", file, upPicCallback);
            } else {
                ObjectUtils.toast(mcontext, "网络未连接");
            }
        }
    }

    dataCallback upPicCallback = new dataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, "上传失败");
        }

        @Override
        public void onResponse(data response, int id) {
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, response.getMsg());
            // getData is the stored server path. It is kept for submit and also loaded into the
            // ImageView that matches type.
            if (response.getCode() == 0) {
                //上传成功
                if (type == 1){
                    card1Path = response.getData();
                    ObjectUtils.photo(mcontext, card1Path, imgCard1);
                }else {
                    card2Path = response.getData();
                    ObjectUtils.photo(mcontext, card2Path, imgCard2);
                }
            } else if (response.getCode() == 40001) {
                //权限验证失败
                ObjectUtils.reLogin(mcontext);
            }
        }
    };

    /**
     * One handler for the four views wired by the binding class, chosen by view id.
     */
    @OnClick({R.id.main_top_back, R.id.img_vertify_card1, R.id.img_vertify_card2, R.id.vertify_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.img_vertify_card1:
                type = 1;
                // Both card taps open the same dialog; only type tells the upload which slot to
                // fill.
                mdialog.show(mcontext.getWindow().getDecorView(), 1, null);
                break;
            case R.id.img_vertify_card2:
                type =2;
                mdialog.show(mcontext.getWindow().getDecorView(), 1, null);
                break;
            case R.id.vertify_submit:
                // Only the two image paths are checked here; the name and ID text are sent as
                // typed, with no local check.
                if (card1Path == null || card2Path == null){
                    ObjectUtils.toast(mcontext, "请上传身份证照片");
                } else {
                    toVerify();
                }
                break;
        }
    }

    private void toVerify() {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> hashMap = new HashMap<>();
            String name = etName.getText().toString();
            String id = etID.getText().toString();
            hashMap.put("realname", name);
            hashMap.put("idcard", id);
            // Appending "" turns the path into a String. After the check in onClick, neither path
            // is null at this point.
            hashMap.put("card1", card1Path + "");
            hashMap.put("card2", card2Path + "");
            HttpUtils.post("https://api.shop.example/api/member/verifyidcard", header, hashMap, callback);
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    dataCallback callback = new dataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, "提交失败");
        }

        @Override
        public void onResponse(data response, int id) {
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, response.getMsg());
            // A successful submit closes the screen. On any other code the form stays open so the
            // user can try again.
            if (response.getCode() == 0) {
              finish();
            } else if (response.getCode() == 40001) {
                //权限验证失败
                ObjectUtils.reLogin(mcontext);
            }
        }
    };

    private void IsneedVerify() {
    }

    QueryDataCallback dataqueryCallback = new QueryDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, "查询失败，稍后重试！");
            // A failed query shows a toast and closes the screen, so the form is never left open
            // after a network or parse error.
            finish();
        }

        @Override
        public void onResponse(QueryPojo response, int id) {
            progressLoading.setVisibility(View.GONE);
            if (response.getCode() == 0) {
                if (response.getData() != null) {
                    // A record counts as existing only when its id is non-null. Otherwise the form
                    // stays empty and editable for a first submission.
                    if (response.getData().getId() != null) {
                        //查询实名认证
                        QueryUnitPojo data = response.getData();

                        etName.setText(data.getRealname());
                        etID.setText(data.getCard());
                        ObjectUtils.photo(mcontext, data.getCard_image(), imgCard1);
                        ObjectUtils.photo(mcontext, data.getCard_image2(), imgCard2);

                        //0、1 审核中 2.审核通过 3.审核未通过
                        String status = data.getStatus();
                        // A status outside "0" to "3" still fills in the fields and images but
                        // leaves the form editable.
                        if ("0".equals(status) || "1".equals(status)){
                            ShowBystate();
                            vertify_submit.setText("审核中");
                        } else if ("2".equals(status)){
                            ShowBystate();
                            vertify_submit.setText("已审核通过");
                        }else if ("3".equals(status)){
                            ShowBystate();
                            vertify_submit.setText("未审核通过");
                        }
                    }
                }
            } else if (response.getCode() == 40001) {
                //权限验证失败
                ObjectUtils.reLogin(mcontext);
            }
        }
    };

    /**
     * Locks the form: submit and both image taps are disabled, both text fields become
     * non-editable, and submit gets the non-clickable background.
     */
    private void ShowBystate() {
        vertify_submit.setEnabled(false);
        imgCard1.setEnabled(false);
        imgCard2.setEnabled(false);
        EdittextSet(etName);
        EdittextSet(etID);
        vertify_submit.setBackgroundResource(R.drawable.corner_red_bg_cannotclick);
    }

    /**
     * Turns off enabled state and both kinds of focus, so the field neither accepts typing nor
     * takes focus on touch.
     */
    private void EdittextSet(EditText edittext) {
        edittext.setEnabled(false);
        edittext.setEnabled(false);
        edittext.setFocusable(false);
        edittext.setFocusableInTouchMode(false);
    }

    /**
     * Sends an empty parameter map, so the header from ObjectUtils.getHeader is the only request
     * data. The reply goes to dataqueryCallback.
     */
    private void toQueryVerify() {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> hashMap = new HashMap<>();
            HttpUtils.get("http://api.shop.example/api/member/verifyidcard", header, hashMap, dataqueryCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }
}
