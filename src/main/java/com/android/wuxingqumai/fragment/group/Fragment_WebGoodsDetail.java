/*
 * Shows goods details in a WebView, either by loading a URL or by rendering an HTML fragment with
 * a style prefix added. newInstance packs the URL, the HTML and the position into the argument
 * Bundle, and onCreate reads them back. initView inflates the layout, binds the views, stores the
 * activity in mcontext and gives the root view to the pager. initData then runs initUI, which
 * configures the WebView and calls initDatas to check the network and load content. onDestroy
 * turns JavaScript off again.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.CustomViewpager;

public class Fragment_WebGoodsDetail extends BaseLazyFragment {
    /**
     * Bundle keys: param1 holds the URL, param2 the HTML body and param3 the pager position.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    @BindView(R.id.webView1)
    WebView webView1;
    private View view;
    private FragmentActivity mcontext;
    @BindView(R.id.progressBar_h)
    ProgressBar progressBarH;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private String webUrl;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private String detail_content;
    /**
     * Set only by newInstance and read in initView; stays null when no pager was passed.
     */
    private CustomViewpager viewpager;
    private int position;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        initUI();
    }


    public void SecurityInfoFragment(CustomViewpager viewpager, int position) {
    }


    /**
     * The URL, HTML and position go into the Bundle for onCreate to read back. The pager is kept
     * on this instance only, so a fragment recreated by the system has no pager.
     */
    public static Fragment_WebGoodsDetail newInstance(String param1, String web_content, int position, CustomViewpager viewpagers) {
        Fragment_WebGoodsDetail fragment = new Fragment_WebGoodsDetail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, web_content);
        args.putInt(ARG_PARAM3, position);
        fragment.viewpager = viewpagers;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_PARAM1);
            detail_content = getArguments().getString(ARG_PARAM2);
            position = getArguments().getInt(ARG_PARAM3);
        }
    }

    /**
     * A WebViewClient must be set before loading, so that links open inside this WebView and not
     * in another app.
     */
    private void initUI() {
        WebSettings settings = webView1.getSettings();
        settings.setJavaScriptEnabled(true);
        webView1.setWebViewClient(new MyWebViewClient());
        initDatas();
    }

    /**
     * Chooses the load path: offline shows state 4 and a toast; an empty URL renders
     * detail_content, or finishes the activity when that is null or empty; any other URL is loaded
     * directly.
     */
    private void initDatas() {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        } else {
            // Drives the loading UI from page progress: at 0 the overlay and bar appear, every
            // call moves the bar, and at 100 both are hidden. For example, calls of 0, 45 and 100
            // show the bar, set it to 45, then remove it.
            webView1.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    //开始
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
            if (webUrl.equals("")) {
                if (detail_content == null || detail_content.equals("")) {
                    mcontext.finish();
                    progress.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "无内容");
                } else {
                    // The CSS caps each image at the container width and keeps its aspect ratio,
                    // so wide images do not force horizontal scrolling.
                    String data = "<style>\n" + "img{\n" + " max-width:100%;\n" + "height:auto\n" + "}\n" + "</style>";
                    String decode = detail_content;
                    String content = data + decode;
                    // With a null base URL, relative links in the HTML have nothing to resolve
                    // against; the string is treated as UTF-8 text/html.
                    webView1.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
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
        // Registers this page's view with the pager under its position, when newInstance set a
        // pager on this instance.
        if (viewpager != null) {
            viewpager.setObjectForPosition(view,position);
        }
        return view;
    }


    /**
     * Overrides nothing; being set at all is what keeps navigation inside the WebView.
     */
    class MyWebViewClient extends WebViewClient {
    }

    /**
     * Turns off JavaScript on the WebView's settings once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WebSettings settings = webView1.getSettings();
        settings.setJavaScriptEnabled(false);
    }
}
