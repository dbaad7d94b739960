/*
 * About-us screen that loads contact details from the server and shows them next to the installed
 * version name. initView inflates the layout, binds the views and writes the version text.
 * initData starts GetData, which fills the content text, phone number and logo when the reply's
 * code is 0; otherwise it shows the no-data panel with the server message. ObjectUtils.GetDataNet
 * gets a different mode number at each stage (retry, reply, error, offline) to switch the retry
 * and progress views. Clicks dial the shown number, open an update dialog, or retry the load.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.AboutUs;
import com.android.wuxingqumai.model.member.AboutUsCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.utils.update.UpVersionDialog;

import okhttp3.Call;

public class Fragment_Mine_AboutUs extends BaseLazyFragment {


    // UI组件
    @BindView(R.id.aboutus_content)
    TextView aboutusContent;
    @BindView(R.id.aboutus_phone)
    TextView aboutusPhone;
    @BindView(R.id.aboutus_version)
    TextView aboutusVersion;
    @BindView(R.id.aboutus_iv)
    ImageView aboutus_iv;

    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    // 公共组件
    private View view;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;

    private boolean networkConnected;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private String store_mobile;


    /**
     * The arguments are an empty bundle, so nothing is read from them.
     */
    public static Fragment_Mine_AboutUs newInstance() {
        Fragment_Mine_AboutUs fragment = new Fragment_Mine_AboutUs();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

    }

    @Override
    protected void initPrepare() {

        initUI();

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        GetData();
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_aboutus, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // The version label is set from the local package right away and does not depend on the
        // network load.
        String versionCode = ObjectUtils.getVersionName(getActivity());
        aboutusVersion.setText("当前版本"+versionCode);

        return view;
    }


    private void initUI() {
        ObjectUtils.getVersionName(mcontext);

    }

    @OnClick({R.id.aboutus_phone, R.id.click_resetnetwork_refresh,R.id.aboutus_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aboutus_phone:

                // 拨打电话
                store_mobile = aboutusPhone.getText().toString().trim();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + store_mobile));
                startActivity(intent);
                break;
            case R.id.aboutus_update:

                UpVersionDialog upVersionDialog = new UpVersionDialog();
                upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");

                break;
            case R.id.click_resetnetwork_refresh:
                // Retry first passes mode 3 to switch the retry and progress views, then repeats
                // the same GET.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetData();
                break;
        }
    }

    // 关于我们
    private void GetData() {
        String address = "http://www.shop.example/api/home/contactUs";
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // This is a GET with no header map, and the typed callback hands back a parsed
            // AboutUs.
            HttpUtils.get(address, null, new AboutUsCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure mode 2 is applied, and whatever content was shown before stays on
                    // screen.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);

                }

                @Override
                public void onResponse(AboutUs response, int id) {
                    // 网络不异常 progress消失
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Mode 1 was applied before this code check, so the loading views are reset
                    // for both branches below.
                    if (0 == response.getCode()) {

                        AboutUs.DataBean data = response.getData();
                        // 关于我们
                        String aboutus = data.getContent();
                        aboutusContent.setText(aboutus);
                        // 联系电话
                        aboutusPhone.setText(data.getTel());
                        String imgURL =  data.getLogo();
                        ObjectUtils.photo2(mcontext,imgURL,aboutus_iv);




                    } else {
                        // Any nonzero code shows the no-data panel and its text with the server
                        // message, and the content fields keep their earlier values.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // When offline, mode 4 is applied and a toast is shown. No request is sent; tapping
            // the retry button calls GetData again.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

}
