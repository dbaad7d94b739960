/*
 * Displays either a URL or a block of HTML in a WebView, or a no-data message when neither is
 * given. newInstance stores both as arguments and onCreate reads them back. initView inflates the
 * layout and binds the views, initPrepare enables JavaScript, and initData picks what to show. A
 * shared WebChromeClient hides the progress overlay once loading reaches 100 percent.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.utils.MyLog;

public class Fragment_NewerGuideWeb extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.webView)
    WebView webView1;
    @BindView(R.id.web_nodata)
    TextView nodata;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private String webUrl;
    private String detail_content;

    private View view;

    private FragmentActivity mcontext;

    public Fragment_NewerGuideWeb() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    /**
     * param1 is a URL; web_content is HTML that is used only when the URL is empty.
     */
    public static Fragment_NewerGuideWeb newInstance(String param1, String web_content) {
        Fragment_NewerGuideWeb fragment = new Fragment_NewerGuideWeb();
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
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Built once and attached on both loading paths, so the overlay hides at 100 percent
        // whether a URL or inline HTML is loaded.
        WebChromeClient hideProgressWhenLoaded = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                }
            }

        };
        // An empty webUrl leads to either the no-data message or inline HTML; any other value is
        // loaded as a URL.
        if (webUrl.equals("")) {
            if (detail_content == null || detail_content.equals("")) {
                // With neither a URL nor content, the overlay is hidden and the no-data text is
                // shown.
                progress.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            } else {
                // The overlay is hidden before loading starts, so on this path the chrome client's
                // hide at 100 percent finds it already gone.
                progress.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                webView1.setWebViewClient(new MyWebViewClient());

                webView1.setWebChromeClient(hideProgressWhenLoaded);
                // Scale images in the HTML content to the screen width
                String js = "<style>\n" + "img{\n max-width:100%;\n" + "height:auto\n" + "}\n" + "</style>" + detail_content;
                webView1.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
            }

        } else {
            MyLog.e("weburl", webUrl);
            webView1.setWebViewClient(new MyWebViewClient());
            webView1.setWebChromeClient(hideProgressWhenLoaded);
            if (!"".equals(webUrl)) {
                webView1.loadUrl(webUrl);
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_goods_detail_web, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Overrides nothing and keeps WebViewClient's default behaviour, but setting it still makes
     * followed links load inside this WebView.
     */
    class MyWebViewClient extends WebViewClient {
    }

}
