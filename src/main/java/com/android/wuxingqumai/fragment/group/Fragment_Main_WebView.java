/*
 * Shows either a remote page or an HTML fragment in a WebView, and finishes the host activity when
 * there is neither. newInstance stores a URL and HTML content as arguments and onCreate reads them
 * back. initView inflates the layout and binds the views. initPrepare enables JavaScript and hands
 * the WebView to the host through CallBackValue, and initData checks the network and picks what to
 * load. The host activity must implement CallBackValue, and initPrepare and initData need the
 * views that initView binds.
 */
package com.android.wuxingqumai.fragment.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.utils.ObjectUtils;

public class Fragment_Main_WebView extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.progressBar_h)
    ProgressBar progressBarH;
    @BindView(R.id.webView1)
    WebView webView1;
    private String webUrl;
    private View view;
    private String detail_content;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private FragmentActivity mcontext;
    /**
     * Set in onAttach from the host activity; initUI calls it, so it must be set before
     * initPrepare runs.
     */
    CallBackValue callBackValue;
    /**
     * Implemented by the host activity to receive this fragment's WebView once JavaScript has been
     * enabled on it.
     */
    public interface CallBackValue {
        void SendMessageValue(WebView webView);
    }
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host activity does not implement
        // CallBackValue.
        callBackValue = (CallBackValue) getActivity();
    }

    /**
     * The close view finishes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.close)
    public void onClick() {
        mcontext.finish();
    }

    public Fragment_Main_WebView() {
    }

    /**
     * param1 is the URL to load; web_content is the HTML shown only when that URL is empty.
     */
    public static Fragment_Main_WebView newInstance(String param1, String web_content) {
        Fragment_Main_WebView fragment = new Fragment_Main_WebView();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, web_content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_PARAM1);
            detail_content = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    private void initUI() {
        webView1.getSettings().setJavaScriptEnabled(true);
        // The WebView is handed over only after JavaScript is enabled, so the host receives it
        // ready to run scripts.
        callBackValue.SendMessageValue(webView1);

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // With no connection nothing is loaded: ObjectUtils.GetDataNet is given the reset-network
        // and progress views, and a toast is shown.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        } else {
            // Shows the progress overlay and the horizontal bar at 0 percent, moves the bar with
            // each update, and hides both at 100; for example, a progress of 40 only moves the
            // bar.
            webView1.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 0) {
                        progress.setVisibility(View.VISIBLE);
                        progressBarH.setVisibility(View.VISIBLE);
                    }
                    progressBarH.setProgress(newProgress);
                    progress.postInvalidate();
                    progressBarH.postInvalidate();
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                        progressBarH.setVisibility(View.GONE);
                    }
                }

            });

            // An empty webUrl selects the inline-HTML path; a non-empty one loads the URL through
            // MyWebViewClient.
            if (webUrl.equals("")) {
                if (detail_content == null || detail_content.equals("")) {
                    // With no URL and no content, the host activity is finished and a toast is
                    // shown.
                    mcontext.finish();
                    progress.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "无内容");
                } else {
                    // Scale images in the HTML content to the screen width
                    String js = "<style>\n" + "img{\n max-width:100%;\n" + "height:auto\n" + "}\n" + "</style>" + detail_content;
                    webView1.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
                }

            } else {
                webView1.setWebViewClient(new MyWebViewClient());
                if (!"".equals(webUrl)) {
                    webView1.loadUrl(webUrl);
                }
            }
        }

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_webview, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returning true after calling view.loadUrl keeps every followed link inside this WebView
     * instead of handing it to another app.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
