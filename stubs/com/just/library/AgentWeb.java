// Stand-in for the AgentWeb library: puts an android.webkit.WebView into the given parent and loads a URL.
package com.just.library;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public WebView getWebView() {
        return webView;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebView webView;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /**
         * Unlike AgentWeb, where useDefaultIndicator and defaultProgressBarColor add a progress
         * bar above the page, these calls do nothing here, so page loads show no progress.
         */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder defaultProgressBarColor() {
            return this;
        }

        public AgentBuilder createAgentWeb() {
            webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            if (parent != null) parent.addView(webView, params);
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (webView == null) createAgentWeb();
            if (url != null) webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
