/*
 * Shows an ordered item's thumbnail, title and price above a text box and a star rating, and
 * checks the entered share when release is clicked. newInstance packs the need id, thumbnail,
 * title and price into arguments, and onCreate reads them back. initView inflates the layout,
 * binds the views and calls init to fill the item header. The release handler toasts a message
 * when the trimmed text is empty, or when the rating is zero.
 */
package com.android.wuxingqumai.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.adapt.ListDetailCommentAdapt;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_OrderToShare extends BaseLazyFragment {
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView ll_orderdetail_goods_img;
    @BindView(R.id.ll_orderdetail_goods_title)
    TextView ll_orderdetail_goods_title;
    @BindView(R.id.ll_orderdetail_goods_price)
    TextView ll_orderdetail_goods_price;
    @BindView(R.id.ll_content_edit)
    EditText ll_content_edit;
    @BindView(R.id.item_item_detail_comment_star)
    RatingBar item_item_detail_comment_star;
    @BindView(R.id.order_grid_sort)
    NestFullListView order_grid_sort;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private int page = 1;
    private String need_id;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    private View view;
    private ListDetailCommentAdapt adapter;
    /**
     * Filled from the arguments in onCreate and shown by init; they stay null when no arguments
     * were set.
     */
    String order_thumbs, order_title, order_price;

    public static Fragment_OrderToShare newInstance(String need_id, String order_thumbs, String order_title,
            String order_price) {
        Fragment_OrderToShare fragment = new Fragment_OrderToShare();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        args.putString(ARG_PARAM2, order_thumbs);
        args.putString(ARG_PARAM3, order_title);
        args.putString(ARG_PARAM4, order_price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            need_id = getArguments().getString(ARG_PARAM1);
            order_thumbs = getArguments().getString(ARG_PARAM2);
            order_title = getArguments().getString(ARG_PARAM3);
            order_price = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    protected void initPrepare() {

    }

    /**
     * Writes into the bound views, so it depends on ButterKnife.bind having run;
     * ObjectUtils.photo2 is given the context, the thumbnail string and the image view.
     */
    private void init() {
        ObjectUtils.photo2(mcontext, order_thumbs, ll_orderdetail_goods_img);
        ll_orderdetail_goods_title.setText(order_title);
        ll_orderdetail_goods_price.setText(order_price);

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ordertoshare, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);

        // init runs only here, after the views are bound.
        init();
        return view;
    }

    @OnClick(R.id.release)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.release:
                // Trimming makes whitespace-only input count as empty; for example, three spaces
                // trim to nothing and take the first toast branch.
                String content = ll_content_edit.getText().toString().trim();
                if (content == null || content.equals("")) {
                    ObjectUtils.toast(mcontext, "请输入分享内容");
                } else {
                    // getRating returns a float, and zero means no star was chosen, which leads to
                    // the second toast.
                    float rate = item_item_detail_comment_star.getRating();
                    if (rate == 0) {
                        ObjectUtils.toast(mcontext, "请输入评分");
                    }
                }
                break;
        }

    }
}
