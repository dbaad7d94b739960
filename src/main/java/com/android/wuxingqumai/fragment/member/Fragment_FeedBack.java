/*
 * Feedback screen where the user types text and then either cancels, which closes the host
 * activity, or confirms, which trims the text and posts it to the server. initView inflates the
 * layout and binds add_detailaddress and the two buttons, and it must run before any click arrives
 * because onClick reads the bound field. Publish checks connectivity and sends the content with
 * the shared request headers. It closes the activity for only one response code; every other
 * outcome just shows a toast.
 */
package com.android.wuxingqumai.fragment.member;

import android.os.Bundle;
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
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class Fragment_FeedBack extends BaseLazyFragment {
    @BindView(R.id.add_detailaddress)
    TextView add_detailaddress;

    private View view;
    private FragmentActivity mcontext;
    private LayoutInflater inflater;
    private boolean networkConnected;



    /**
     * The bundle is empty but non-null, so getArguments does not return null for instances made
     * here.
     */
    public static Fragment_FeedBack newInstance() {
        Fragment_FeedBack fragment = new Fragment_FeedBack();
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

    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mcontext is kept so the network callbacks can still show toasts when their reply
        // arrives.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_feedback, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }


    private void initUI() {
        ObjectUtils.getVersionName(mcontext);
    }

    @OnClick({R.id.feedback_cancel, R.id.feedback_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_cancel:
                // 取消
                getActivity().finish();
                break;
            case R.id.feedback_confirm:
                // Whitespace-only input trims to the empty string and is rejected with a toast, so
                // no request is sent.
                String content = add_detailaddress.getText().toString().trim();
                if ("".equals(content)) {
                    ObjectUtils.toast(getActivity(), "内容不能为空");
                    return;
                }
                Publish(content);
                break;
        }
    }


    private void Publish(String content) {
        // Connectivity is checked again on each submit. When offline, no request is made and only
        // a toast is shown.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/content/index/gbook";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            map.put("content", content);
            // The request body holds a single "content" key, and the headers come from
            // ObjectUtils.getHeader for the same context.
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure shows the exception message and leaves the screen open,
                    // so the same text can be sent again.
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(data response, int id) {
                    // Only code 100002 closes the screen after showing the server message. Any
                    // other code shows the message and keeps the typed text in place.
                    if (response.getCode() == 100002) {
                        ObjectUtils.toast(mcontext, response.getMsg());
                        // getActivity can be null if the reply arrives after the fragment is
                        // detached, so finish is guarded.
                        FragmentActivity activity = getActivity();
                        if (activity != null) activity.finish();
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());

                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }


    }


}
