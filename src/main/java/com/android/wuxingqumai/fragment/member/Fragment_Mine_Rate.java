/*
 * Shows one ordered item's thumbnail with a star rating bar and a text box, and on the finish
 * button posts the rating and text for that order to the order-rate endpoint. The four arguments
 * from newInstance fill thumb, buy_num, good_id and id in onCreate. initView binds the views, and
 * initPrepare loads the image and wires the rating listener, which stores the chosen stars in
 * value. onClick then hands the text to PostContent, which reads value and the arguments and, on
 * success code 0, broadcasts and closes the host activity.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 订单评价
 */
public class Fragment_Mine_Rate extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    /**
     * Filled from the arguments in onCreate; they stay null when the fragment is created without
     * arguments and are then put into the request map as they are.
     */
    private String thumb;
    private String buy_num;
    private String good_id;
    private String id;
    /**
     * Star count as a one-character string set by the rating listener; it is null until the user
     * changes the rating, and PostContent then sends "0".
     */
    private String value;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    private View view;
    private LayoutInflater inflater;
    @BindView(R.id.activity_pinjia_img)
    ImageView activityPinjiaImg;
    @BindView(R.id.activity_pinjia_RatingBar)
    RatingBar activityPinjiaRatingBar;
    @BindView(R.id.activity_pinjia_edit)
    EditText activityPinjiaEdit;

    public Fragment_Mine_Rate() {
        // Required empty public constructor
    }

    /**
     * Argument order matters: param1 is the thumbnail, param2 the bought quantity, param3 the
     * goods id and param4 the order id, as read back in onCreate.
     */
    public static Fragment_Mine_Rate newInstance(String param1, String param2,String param3, String param4) {
        Fragment_Mine_Rate fragment = new Fragment_Mine_Rate();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            thumb = getArguments().getString(ARG_PARAM1);
            buy_num = getArguments().getString(ARG_PARAM2);
            good_id = getArguments().getString(ARG_PARAM3);
            id = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    protected void initPrepare() {
       initUI();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view =   inflater.inflate(R.layout.fragment_mine_order_rate, container, false);
        // Keeps the host activity, which initUI and PostContent use for image loading, toasts, the
        // broadcast and finishing.
        mcontext = getActivity();
        ButterKnife.bind(this,view);
        return view;
    }

    private void initUI() {
        ObjectUtils.photo(mcontext,thumb,activityPinjiaImg);
        activityPinjiaRatingBar.setRating(0);//初始0颗星
//        为ratingBar设置监听事件
        activityPinjiaRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
//            监听ratingBar的变化
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {//参数含义：ratingBar-事件绑定对象，rating-星星数量，fromUser-是否由用户拖拽，而不是代码控制它
                activityPinjiaRatingBar.setRating(rating);
                float yourChoose = activityPinjiaRatingBar.getRating();
                // Keeps only the first character of the float text, so 4.0 gives "4" and a
                // half-star 3.5 gives "3"; this works while the rating stays below 10.
                value = String.valueOf(yourChoose).substring(0,1);//只取第一位
            }
        });

    }


    /**
     * 完成评价
     */
    @OnClick(R.id.activity_pinjia_finish)
    public void onClick() {
        String content = activityPinjiaEdit.getText().toString().trim();
        // Blank or whitespace-only input is replaced by a fixed placeholder text, so the request
        // never carries empty content.
        if (content.equals("")){
            PostContent("未填写评价内容");
        }else {
            PostContent(content);
        }
    }

    private void PostContent(String content) {
        // Checked on every submit, so a connection lost since the page opened is caught before any
        // request is made.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address =  "http://www.mall.example/api/member/orderRate";
        if(networkConnected){
            // Shown before the request and hidden again in both callbacks.
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            HashMap<String,String> header = ObjectUtils.getHeader(mcontext);
            // No rating change yet means the user left zero stars.
            if (value == null){
                map.put("star","0");

            }else {
                map.put("star", value);

            }
            map.put("order_id", id);
            map.put("good_id", good_id);
            map.put("buy_num", buy_num);
            map.put("content", content);
            HttpUtils.post(address, header ,map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext,"网络连接出现异常");
                }
                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // The server message is shown for both success and failure codes.
                    ObjectUtils.toast(mcontext,response.getMsg());
                    // Only code 0 counts as success: the broadcast lets any receiver registered
                    // for Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_COMMENT react, then the
                    // host activity is closed.
                    if (response.getCode()==0){
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_COMMENT);
                        mcontext.sendBroadcast(mIntent);
                        mcontext.finish();
                    }

                }
            });
        }else {
            // Offline: no request is made and the loading view is left untouched.
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }
    }
}
