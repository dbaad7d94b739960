/*
 * Shows the HTML description for one item in a WebView. Once initData runs, the id from the
 * arguments is sent as a query parameter, together with the headers from ObjectUtils.getHeader.
 * dataCallback takes the reply, stores the returned HTML in mParam1 and calls initUI. initUI
 * either shows the no-data text or loads the HTML with a style block prepended. The progress and
 * no-data views are switched by the callback and by initUI, so the bound views must still be in
 * place when the reply arrives.
 */
package com.android.wuxingqumai.fragment.detail;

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
import com.android.wuxingqumai.model.auction.Auction_detail_rule;
import com.android.wuxingqumai.model.auction.Auction_detail_ruleCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fragment_Detail_GoodsDetail_DetailWeb#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_Detail_GoodsDetail_DetailWeb extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Holds the HTML from the last successful reply; null or empty means there is nothing to show.
     */
    private String mParam1;
    /**
     * Item id read from the arguments and sent as the id query value.
     */
    private String id;

    public Fragment_Detail_GoodsDetail_DetailWeb() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Fragment_Detail_GoodsDetail_DetailWeb.
     */
    public static Fragment_Detail_GoodsDetail_DetailWeb newInstance(String param1) {
        Fragment_Detail_GoodsDetail_DetailWeb fragment = new Fragment_Detail_GoodsDetail_DetailWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    private View view;
    private FragmentActivity mcontext;
    private boolean networkConnected;

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        getinitdata();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_goods_detail_web, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    private void getinitdata() {
        // When offline, only a toast is shown; progress and nodata are left as they are.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.mall.example/api/auction/content";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            HttpUtils.get(address, header, map, dataCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Created with the fragment, so the same callback serves every request; it touches bound
     * views, which exist only after initView.
     */
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            // A non-zero code changes no view.
            if (response.getCode() == 0) {
                mParam1 = response.getData();
                initUI();
            }
        }
    };
    private void initUI() {
        // Null or empty content is shown as no data instead of a blank page.
        if(mParam1==null||mParam1.equals("")){
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);

        }else{
            // A plain WebViewClient subclass makes links open inside this WebView rather than in
            // another app.
            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                    }
                }
            });
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.GONE);
            // The style caps every image at the WebView's width and keeps its aspect ratio, so
            // large images do not force sideways scrolling.
            String s="<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>"+mParam1;
            // With a null base URL, relative links and image paths in the HTML have no base to
            // resolve against.
            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8",
                    null);
        }
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.web_nodata)
    TextView nodata;
    class MyWebViewClient extends WebViewClient {
    }
}
