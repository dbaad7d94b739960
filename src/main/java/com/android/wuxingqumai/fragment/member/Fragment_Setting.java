/*
 * Settings fragment. After its layout is inflated and bound, it shows the current cache size. A
 * single click handler sends six rows to logout, the feedback and about-us pages, an update
 * dialog, cache clearing or the phone dialer. Cache clearing reports completion through mHandler,
 * which resets the displayed size to "0". The handler and every click branch use the activity
 * stored in mcontext by initView, so they depend on initView having run first.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.utils.update.UpVersionDialog;

public class Fragment_Setting extends BaseLazyFragment {
    private View view;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;

    private boolean networkConnected;
    @BindView(R.id.setting_feedback)
    TextView setting_feedback;
    @BindView(R.id.setting_cache)
    TextView setting_cache;

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the fragment. It handles only what == 1, and because that case changes setting_cache
     * it has to run on the UI thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //清除完成
                    ObjectUtils.toast(mcontext, "清除完成");
                    setting_cache.setText("0");
                    break;
            }
        }

    };

    /**
     * Attaches an empty Bundle, so getArguments() in onCreate is non-null but holds no values.
     */
    public static Fragment_Setting newInstance() {
        Fragment_Setting fragment = new Fragment_Setting();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Stores the activity before binding. ButterKnife.bind then fills setting_feedback and
        // setting_cache from the inflated view, and later code assumes both are set.
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        //表明view已经初始化完成
        initUI();
    }

    private void initUI() {

        //显示缓存大小
        try {
            // If reading the cache size throws, the exception is only printed and setting_cache
            // keeps the text the layout gave it.
            String cache = ObjectUtils.CacheDataManager.getTotalCacheSize(mcontext).toString();
            setting_cache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObjectUtils.getVersionName(mcontext);


    }

    @OnClick({R.id.mine_exit, R.id.setting_feedback, R.id.setting_aboutus, R.id.setting_update, R.id.setting_clear_ll, R.id.setting_servicephone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_exit:
                //退出
                ObjectUtils.reLogin(mcontext);
                break;
            case R.id.setting_feedback://意见反馈
                // Feedback and about-us open the same BaseObject activity. The only difference
                // between them is the "title" extra passed.
                Intent intent = new Intent(getActivity(), BaseObject.class);
                intent.putExtra("title", "意见反馈");
                this.startActivity(intent);
                break;
            case R.id.setting_update://检查更新
                UpVersionDialog upVersionDialog = new UpVersionDialog();
                // Shows the dialog through the activity's framework FragmentManager from
                // getFragmentManager(), not the support one.
                upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");
                break;
            case R.id.setting_clear_ll://清除缓存
                // The message is sent only after clearAllCache returns. If it throws, neither
                // toast appears and the size is not reset. On success the in-progress toast shows
                // first, then the handler shows the completion toast and sets the text to "0".
                try {
                    ObjectUtils.CacheDataManager.clearAllCache(mcontext);
                    ObjectUtils.toast(mcontext, "清除中");
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_servicephone://拨打客服热线
                // ACTION_DIAL opens the dialer with the number from the app_phone string resource
                // filled in. The user still has to place the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + getString(R.string.app_phone));
                callIntent.setData(data);
                startActivity(callIntent);
                break;
            case R.id.setting_aboutus://关于我们
                Intent intent1 = new Intent(getActivity(), BaseObject.class);
                intent1.putExtra("title", "关于我们");
                this.startActivity(intent1);
                break;
        }
    }
}
