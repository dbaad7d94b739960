/*
 * Shows and edits the member profile. onCreate fills the avatar, nickname, phone and sex from the
 * launching Intent's extras. Most rows open TransparentActivity for a result, and onActivityResult
 * copies the returned data_result text into the label matching the request code. The avatar row
 * instead opens a MainMsg dialog offering camera or gallery through the TakePhoto library with
 * compression on. On success, takeSuccess stores the compressed path in mList, and GetDataUpdate
 * uploads it as a multipart form to the avatar endpoint, then shows the returned avatar.
 */
package com.android.wuxingqumai.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.member.DataEditAvatar;
import com.android.wuxingqumai.model.member.DataEditAvatarCallback;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.utils.update.StorageUtils;
import com.android.wuxingqumai.view.dialog.MainMsg;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

//=========== 个人资料 ===========

public class DataEditActivity extends TakePhotoActivity {
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.main_top_back)
    ImageView mainTopBack;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.ll_change_avatar_img)
    ImageView llChangeAvatarImg;

    @BindView(R.id.ll_change_name_tv)
    TextView llChangeNameTv;
    @BindView(R.id.ll_change_phone_tv)
    TextView llChangePhoneTv;
    @BindView(R.id.ll_change_sex_tv)
    TextView ll_change_sex_tv;

    private MainMsg mdialog;
    private TakePhoto takePhoto;
    private DataEditActivity mcontext;
    /**
     * These request codes go to startActivityForResult and are matched in onActivityResult.
     * TO_REPLY_P has no branch there, so returning from the password screen updates no label.
     */
    private static final int TO_REPLY_N = 1;//修改昵称
    private static final int TO_REPLY_M = 2;//修改手机号码
    private static final int TO_REPLY_P = 3;//修改密码
    private static final int TO_REPLY_S = 4;//修改性别

    /**
     * Holds at most one path, the compressed image from the latest pick. It is cleared before each
     * gallery pick and before each add, and GetDataUpdate reads only element 0.
     */
    private ArrayList<String> mList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_edit);
        ButterKnife.bind(this);
        mcontext = this;
        ObjectUtils.StatusBarWhiteBg(mcontext,false);
        mainTopTitle.setText("个人资料");
        mainTopBack.setVisibility(View.VISIBLE);

        String member_avatar=getIntent().getStringExtra("member_avatar");

        String member_nick=getIntent().getStringExtra("member_nick");

        String member_phone=getIntent().getStringExtra("member_phone");

        String sexy = getIntent().getStringExtra("member_sexy");

        //设置赋值
        ObjectUtils.photoCircle(mcontext,member_avatar,llChangeAvatarImg);


        llChangeNameTv.setText(member_nick);
        llChangePhoneTv.setText(member_phone);
        // member_sexy must be present, because a missing extra makes getStringExtra return null
        // and equals throw. Any value other than "1" is shown as 女.
        if (sexy.equals("1")) {
            //男

            ll_change_sex_tv.setText("男");
        } else {
            ll_change_sex_tv.setText("女");
        }
        initUI();
    }

    private void initUI() {
        // getTakePhoto comes from TakePhotoActivity. It must be set before the dialog callbacks or
        // configCompress use takePhoto.
        takePhoto = getTakePhoto();
        mdialog = new MainMsg(mcontext);
        mdialog.setOnSetCameraClickListener(new MainMsg.OnTaktPhotoClickListener() {
            @Override
            public void onClickCamera() {
                // configCompress enables compression and also returns the file the camera writes
                // to, so it has to run before onPickFromCapture.
                Uri uri = configCompress();
                takePhoto.onPickFromCapture(uri);
                mdialog.close();
            }

            @Override
            public void onClickGallery() {
                // The returned Uri is not needed for a gallery pick; the call is made only to
                // enable compression.
                configCompress();
                // Clearing first makes size 0, so the limit passed is always 1 - 0 = 1 and the
                // gallery allows one image.
                mList.clear();
                int size = mList.size();
                takePhoto.onPickMultiple(1 - size);
                mdialog.close();
            }
        });
    }

    private Uri configCompress() {
        File file = StorageUtils.getCacheDirectory(this);
        // The file name is the app_path string followed by the current milliseconds and .png, so
        // repeated captures do not overwrite each other. mkdirs covers the case where app_path
        // adds a directory level under the cache directory.
        File file1 = new File(file, getString(R.string.app_path) + System.currentTimeMillis() + ".png");
        if (!file1.getParentFile().exists()) file1.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file1);
        // The size limit is 100 * 1024 = 102400 bytes, with a pixel limit of 1000.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(1000)
                .create();
        takePhoto.onEnableCompress(compressConfig, true);
        return imageUri;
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
        // Only the first image is used, and its compressed path rather than the original is what
        // gets uploaded.
        ArrayList<TImage> images = result.getImages();
        mList.clear();
        mList.add(images.get(0).getCompressPath());

        GetDataUpdate();
    }

    private void GetDataUpdate() {
        // With an empty mList nothing happens, so no request is sent without a successful pick.
        if (mList.size() > 0) {
            boolean net = ObjectUtils.isNetworkConnected(mcontext);
            String url = "https://www.shop.example/api/member/photo";//会员-资料-修改头像
            MyLog.e("主页列表", "主页列表" + url);
            if (net) {
                // The loading overlay appears only when a request is really sent, and both
                // callbacks hide it again.
                progressLoading.setVisibility(View.VISIBLE);

                HashMap<String, String> headers = ObjectUtils.getHeader(mcontext);

                // params stays empty, so the form carries only the file part.
                HashMap<String, String> params = new HashMap<>();

                PostFormBuilder builder = OkHttpUtils.post();
                File file = new File(mList.get(0));
                // The part is named file and gets a fresh millisecond file name, independent of
                // the local compressed file's name.
                builder.addFile("file", String.valueOf(System.currentTimeMillis()) + ".png",file);

                builder.url(url)
                        .headers(headers)
                        .params(params)
                        .build()
                        .execute(new DataEditAvatarCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                progressLoading.setVisibility(View.GONE);
                                MyLog.e("连接错误", "" + e.toString());
                            }

                            @Override
                            public void onResponse(DataEditAvatar response, int id) {
                                progressLoading.setVisibility(View.GONE);
                                // The server message is shown for every response. Code 0 then
                                // replaces the avatar with the returned URL, and 40001 starts a
                                // new login; other codes only show the toast.
                                ObjectUtils.toast(mcontext,response.getMsg());
                                if(response.getCode()==0){
                                    //重新给头像赋值
                                    ObjectUtils.photoCircle(mcontext,response.getAvatar(),llChangeAvatarImg);
                                }
                                if(response.getCode()==40001){
                                   //重新登录
                                    ObjectUtils.reLogin(mcontext);
                                }

                            }
                        });

            } else {
                ObjectUtils.toast(mcontext, "网络未连接");
            }
        }
    }

    @OnClick({R.id.ll_change_sex, R.id.ll_change_name, R.id.ll_change_avatar, R.id.ll_change_pd, R.id.ll_change_phone, R.id.main_top_back})
    public void onClick(View view) {
        // One Intent is prepared for every row, and the back case simply ignores it. show_type
        // picks the editor TransparentActivity shows: 3 nickname, 5 password, 4 phone, 6 sex.
        Intent intent = new Intent(mcontext, TransparentActivity.class);
        switch (view.getId()) {
            case R.id.main_top_back://返回
                finish();
                break;
            case R.id.ll_change_name://修改昵称
                String member_nick = llChangeNameTv.getText().toString().trim();
                intent.putExtra("show_type", 3);
                intent.putExtra("member_data", member_nick);
                startActivityForResult(intent, TO_REPLY_N);
                break;
            case R.id.ll_change_avatar://修改头像
                // The dialog's camera or gallery choice continues in the callbacks set up in
                // initUI.
                mdialog.show(mcontext.getWindow().getDecorView(),1,null);
                break;
            case R.id.ll_change_pd://修改密码

                intent.putExtra("show_type", 5);
                startActivityForResult(intent, TO_REPLY_P);
                break;
            case R.id.ll_change_phone://修改手机号码
                intent.putExtra("show_type", 4);
                startActivityForResult(intent, TO_REPLY_M);

                break;

            case R.id.ll_change_sex://修改性别

                intent.putExtra("show_type", 6);
                startActivityForResult(intent, TO_REPLY_S);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 仅处理 RESULT_OK
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_REPLY_N) {//修改昵称

                String data_result = data.getStringExtra("data_result");
                llChangeNameTv.setText(data_result);

            } else if (requestCode == TO_REPLY_S) {//修改性别
                String data_result = data.getStringExtra("data_result");
                ll_change_sex_tv.setText(data_result);

            } else if (requestCode == TO_REPLY_M) {//修改手机账号
                String data_result = data.getStringExtra("data_result");
                llChangePhoneTv.setText(data_result);
            }
        }
    }
}
