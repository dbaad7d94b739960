/*
 * Shows the auction rules of a goods detail page as HTML in a WebView. When the lazy base class
 * calls initData, GetData fetches the home config, stores its auction_rule text in mParam1 and
 * passes control to initUI, which either loads that text with an image-width style prepended or
 * shows the no-data text. Every response and error path calls notifyFinish on the hosting
 * GoodsDetailActivity, which onAttach captures and hands mHandler to. SecurityInfoFragment has to
 * be called before initView so the page view can be registered with the custom pager.
 */
package com.android.wuxingqumai.fragment.detail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.auction.AuctionHomeConfig;
import com.android.wuxingqumai.model.auction.AuctionHomeConfigCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.view.CustomViewpager;

import java.util.HashMap;

import okhttp3.Call;

public class Fragment_AuctioningRule extends BaseLazyFragment
{
    /**
     * Index under which initView registers this fragment's view with viewpager.
     */
    private int position;
    private CustomViewpager viewpager;
    private View view;
    private FragmentActivity mcontext;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.web_nodata)
    TextView nodata;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private String auction_id;


    private static final String ARG_PARAM1 = "param1";

    /**
     * Holds the rule HTML after a successful config response; initUI treats null or empty as no
     * rules.
     */
    private String mParam1;

    private GoodsDetailActivity mActivity;



    /**
     * Must run before initView, because initView uses viewpager to register the view at
     * position.
     */
    public void SecurityInfoFragment(CustomViewpager viewpager, int position,String auction_id)
    {
        this.position = position;
        this.viewpager = viewpager;

        this.auction_id=auction_id;

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The cast requires the host to be a GoodsDetailActivity, and any other activity throws
        // ClassCastException here. Registering mHandler lets that activity post messages back to
        // this fragment.
        mActivity = (GoodsDetailActivity) activity;
        mActivity.setHandler2(mHandler);
    }

    public Fragment_AuctioningRule()
    {
        // Required empty public constructor
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. A
     * message with what 3 ends the activity's refresh, and every other code is ignored.
     */
    public Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            switch (msg.what)
            {
                case 3:
                    // 刷新结束
                    mActivity.notifyFinish();
                    break;
            }
        }

    };


    /**
     * Use this factory method to create a new instance of
     * the detail web fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Fragment_Detail_GoodsDetail_DetailWeb.
     */
    public static Fragment_Detail_GoodsDetail_DetailWeb newInstance(String param1)
    {
        Fragment_Detail_GoodsDetail_DetailWeb fragment = new Fragment_Detail_GoodsDetail_DetailWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
        }
    }

    @Override
    protected void initPrepare()
    {

    }

    @Override
    protected void onInvisible()
    {

    }


    @Override
    protected void initData() {
        GetData();
    }



    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_detail_goods_detail_web, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // Gives the custom pager this page's view for its position, when SecurityInfoFragment set
        // one. A fragment recreated by the system has none.
        if (viewpager != null)
        {
            viewpager.setObjectForPosition(view, position);
        }

        return view;
    }


    /**
     * Has no overrides. Setting any WebViewClient still makes link taps load inside this WebView
     * instead of being handed to another app.
     */
    class MyWebViewClient extends WebViewClient
    {
    }

    private void GetData() {


        HashMap hashMap=new HashMap();

        HttpUtils.get("http://www.shop-demo.example/api/home/get_config",null,  new AuctionHomeConfigCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // A failed request still ends the host's refresh and leaves the WebView and
                // placeholders unchanged.
                mActivity.notifyFinish();
            }

            @Override
            public void onResponse(AuctionHomeConfig response, int id) {
                // Code 0 is the only success case. Any other code just ends the refresh without
                // touching the views.
                if(response.getCode()==0)
                {
                    mParam1=response.getData().getAuction_rule();
                    initUI();
                    mActivity.notifyFinish();


                }
                else {

                    mActivity.notifyFinish();

                }

            }
        });
    }

    private void initUI()
    {


        // The null test comes before equals, so a null mParam1 reaches the else branch instead of
        // calling mParam1.equals.
        if (!("" == mParam1) && !(null == mParam1) && !(mParam1.equals("")) )
        {

            //一般情况
            webView.setWebViewClient( new MyWebViewClient() );
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The progress overlay stays until the page reports 100 percent; lower values
                    // leave it visible.
                    if(newProgress == 100){ //当进度条走完
                        progress.setVisibility(View.GONE);
                    }
                }
            });
            nodata .setVisibility(View.GONE);
            // 图片自适应屏幕宽度
            String html = "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>";
            String finalHtml= html+mParam1;
            // With a null base URL, relative links and image paths in the rule HTML have nothing
            // to resolve against, so only absolute URLs load.
            webView.loadDataWithBaseURL(null, finalHtml, "text/html" ,"utf-8",null);


        } else {
            // Without rule text, the progress overlay is hidden at once and the no-data text takes
            // its place.
            progress.setVisibility(View.GONE);
            nodata  .setVisibility(View.VISIBLE);
        }
    }






}
