/*
 * Shows a product's HTML description in a WebView, and below it a grid of recommended items whose
 * clicks open the detail activity for that item. newInstance stores the HTML in the arguments and
 * onCreate reads it back. initView inflates the layout and binds the views, and initData then runs
 * initUI, which needs those bound views. The host supplies the recommendation list later through
 * setTJ_List, which also touches bound views. onDestroyView destroys the WebView and releases the
 * bindings.
 */
package com.android.wuxingqumai.fragment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;
import com.android.wuxingqumai.adapt.GridDirectBuyGoodsDetaillikeAdapt;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.detail.DirectBuyGoodsDetail;
import com.android.wuxingqumai.utils.ReleaseManager;
import com.android.wuxingqumai.view.MyGridView;

import java.util.List;

public class Fragment_DirectBuy_GoodsDetail_DetailWeb extends BaseLazyFragment {
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.web_nodata)
    TextView nodata;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_bottom_like_desc)
    LinearLayout llLike;
    @BindView(R.id.detail_like_grid)
    MyGridView detailTJGrid;//推荐拼团

    /**
     * Bundle key that newInstance writes the HTML under and onCreate reads it from.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    private FragmentActivity mcontext;
    private View view;
    private Unbinder unbinder;
    private GridDirectBuyGoodsDetaillikeAdapt adapter_TJ;
    /**
     * Stays null until setTJ_List is called, and the grid click handler checks for that before
     * indexing.
     */
    private List<DirectBuyGoodsDetail.DataBean.TjListBean> listdata;


    public Fragment_DirectBuy_GoodsDetail_DetailWeb() {
        // Required empty public constructor
    }

    /**
     * Putting the HTML in the arguments Bundle lets the framework hand it back when it recreates
     * the fragment, which is why the public constructor stays empty.
     */
    public static Fragment_DirectBuy_GoodsDetail_DetailWeb newInstance(String param1) {
        Fragment_DirectBuy_GoodsDetail_DetailWeb fragment = new Fragment_DirectBuy_GoodsDetail_DetailWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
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

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_directbuy_goods_detail_web, container, false);
        mcontext = getActivity();
        // The Unbinder is kept so that onDestroyView can clear every bound field exactly once.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initUI() {
        // A null or empty HTML string skips the WebView entirely: the loading overlay is hidden
        // and the no-data text is shown instead.
        if (mParam1 != null && !mParam1.equals("")) {
            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The overlay is hidden only when loading reaches 100. The null check covers a
                    // callback that arrives after unbind has set progress to null.
                    if (newProgress == 100) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }
                }
            });
            nodata.setVisibility(View.GONE);
            // This style block is put in front of the HTML so images shrink to the WebView width
            // and keep their aspect ratio. For example, a 1200px-wide image in a 360px-wide view
            // is drawn 360px wide.
            String js = "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>";
            js += mParam1;
            ReleaseManager.printLog("js ",js);
            // The combined string is loaded as UTF-8 HTML with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
        } else {
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
        // The listener is set in both branches, and position indexes listdata directly. That works
        // because setTJ_List gives the adapter this same list.
        detailTJGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //商品拼团详情
                if (listdata != null) {
                    ToDetailActivity(listdata.get(position).getId());
                }
            }
        });
    }

    /**
     * 跳转商品拼团详情
     *
     * @param id
     */
    public void ToDetailActivity(String id) {
        // The item id is passed under the "detailid" extra key.
        Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
        intent.putExtra("detailid", id);
        startActivity(intent);
    }

    /**
     * 拼团推荐
     *
     * @param listdata
     */
    public void setTJ_List(List<DirectBuyGoodsDetail.DataBean.TjListBean> listdata) {
        // The list is stored before the null check, so passing null also turns off the click path
        // and hides the section.
        this.listdata = listdata;
        if (listdata != null) {
            // Each call builds a new adapter from the given list instead of updating the old one.
            adapter_TJ = new GridDirectBuyGoodsDetaillikeAdapt(mcontext, this.listdata);
            detailTJGrid.setAdapter(adapter_TJ);
            llLike.setVisibility(View.VISIBLE);
        } else {
            llLike.setVisibility(View.GONE);
        }
    }

    /**
     * Having any WebViewClient set makes links that are followed load inside this WebView, rather
     * than being handed to another app.
     */
    class MyWebViewClient extends WebViewClient {
    }

    /**
     * Fragment视图被销毁时调用
     */
    @Override
    public void onDestroyView() {
        // The WebView is destroyed before unbind, and unbind also sets the field to null. Calling
        // unbind a second time throws, so this method relies on running once for each view that
        // initView created.
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
        unbinder.unbind();
        super.onDestroyView();
    }
}
