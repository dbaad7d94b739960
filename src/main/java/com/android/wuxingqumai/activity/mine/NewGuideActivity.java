/*
 * Shows a web page under a title bar. onCreate reads the "web_url" and "title" intent extras, sets
 * the title text, then has AgentWeb build a web view inside mLinearLayout and load the URL. The
 * back button finishes the activity. onDestroy tears down both AgentWeb's WebView and the WebView
 * bound from the layout before the superclass runs.
 */
package com.android.wuxingqumai.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;
import com.just.library.AgentWeb;

public class NewGuideActivity extends BaseActivity {
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    private String webUrl;
    private FragmentActivity mcontext;
    private String detail_content = "";
    private View view;
    @BindView(R.id.progress)
    RelativeLayout progress;
    AgentWeb agentweb;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.webView)
    WebView webView1;
    @BindView(R.id.mLinearLayout)
    FrameLayout mLinearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newguide);
        ButterKnife.bind(this);
        // Callers must put both extras on the intent; a missing extra comes back as null, and that
        // null is what reaches setText or go.
        webUrl=getIntent().getStringExtra("web_url");
        String title=getIntent().getStringExtra("title");
        main_top_title.setText(title);

        // AgentWeb places its page inside mLinearLayout, filling the frame.
        agentweb=AgentWeb.with(this)//这里的this可以是activity,Fragmet
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(webUrl);

    }

    private void initUI() {

    }


    /**
     * The binding routes only main_top_back to this method, so the switch has a single case and
     * ignores any other id.
     */
    @OnClick({R.id.main_top_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                this.finish();
                break;
        }

    }

   /**
    * AgentWeb's WebView and the one bound from the layout are destroyed before super.onDestroy;
    * the bound one is cleared, so this only runs once.
    */
   @Override
    protected void onDestroy() {
        if (agentweb != null) {
            agentweb.getWebView().destroy();
        }
        if (webView1 != null) {
            webView1.destroy();
            webView1 = null;
        }
        super.onDestroy();
    }
    class MyWebViewClient extends WebViewClient{


    }


}
