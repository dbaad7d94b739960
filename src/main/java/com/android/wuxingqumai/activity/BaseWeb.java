/*
 * Loads the URL passed in the Intent into a WebView and titles the screen with the page's own
 * title. Without a URL it shows the no-data text and sets up nothing else. A chrome client hides
 * the progress overlay once loading reaches 100 and copies each received title into
 * main_top_title. Back walks the WebView history before it leaves the screen.
 */
package com.android.wuxingqumai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;

/**
 * Shows the web page of the "web_url" extra (home menu links), titled by the page.
 */
public class BaseWeb extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.web_nodata)
    TextView nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);
        // Starts with an empty title, which onReceivedTitle replaces once the page reports one.
        initTitle(0, "");
        String webUrl = getIntent().getStringExtra("web_url");
        if (TextUtils.isEmpty(webUrl)) {
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                ((TextView) findViewById(R.id.main_top_title)).setText(title);
            }
        });
        webView.loadUrl(webUrl);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
