/*
 * Loads one merchant voucher's details and shows them on screen. The factory stores the voucher id
 * in the arguments, onCreate reads it back, and initView inflates the layout and binds the views.
 * initData then sends a GET request with the id. The shared callback fills the bound views when
 * the reply code is 0 and otherwise shows a toast. The request needs the activity context that
 * initView stores, and the callback needs the views it binds.
 */
package com.android.wuxingqumai.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.MerVoucherDetailData;
import com.android.wuxingqumai.model.member.MerVoucherDetailDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * A {@link BaseLazyFragment} subclass showing the details of a merchant voucher.
 * Use the {@link Fragment_Use_MerVoucher#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_Use_MerVoucher extends BaseLazyFragment {
    /**
     * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it, so the
     * two must stay in step.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Voucher id taken from the arguments; it stays null if the fragment was built without
     * newInstance.
     */
    private String id;
    private View view;
    private FragmentActivity mcontext;
    private LayoutInflater inflater;
    /**
     * Result of the last connectivity check, kept only as a field and read nowhere else.
     */
    private boolean networkConnected;
    @BindView(R.id.voucher_img)
    ImageView voucher_img;
    @BindView(R.id.voucher_title)
    TextView voucher_title;
    @BindView(R.id.voucher_summary)
    TextView voucher_summary;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.voucher_qrcode)
    ImageView voucher_qrcode;
    @BindView(R.id.vertify_code)
    TextView vertify_code;
    @BindView(R.id.user_illustrate)
    TextView user_illustrate;

    public Fragment_Use_MerVoucher() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param id Id of the voucher.
     * @return A new instance of fragment Fragment_Use_MerVoucher.
     */
    public static Fragment_Use_MerVoucher newInstance(String id) {
        Fragment_Use_MerVoucher fragment = new Fragment_Use_MerVoucher();
        Bundle args = new Bundle();
        // Storing the id in the arguments rather than a field lets it survive when the system
        // re-creates the fragment through the empty constructor.
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, id stays null, and the URL built later ends in the text
            // "null".
            id = getArguments().getString(ARG_PARAM1);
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
        // The network load starts here, so the request goes out when the base class calls
        // initData, not when the view is built.
        GetDataListData();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_use_mervoucher, container, false);
        mcontext = getActivity();
        // Binding fills the annotated view fields from the inflated layout; the callback below
        // writes into them, so a reply must not arrive before this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One shared callback instance handles every detail request. onError shows the exception
     * message in a toast.
     */
    MerVoucherDetailDataCallback Callback = new MerVoucherDetailDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, e.getMessage());
        }

        @Override
        public void onResponse(MerVoucherDetailData response, int id) {
            // Code 0 is treated as success: the thumbnail and QR code load as images, and the text
            // fields show the title, summary, dates, order id and explanation. Any other code
            // shows the same toast as a missing connection.
            if (response.getCode() == 0) {
                ObjectUtils.photo2(mcontext, response.getData().getThumb(), voucher_img);
                voucher_title.setText(response.getData().getTitle());
                voucher_summary.setText(response.getData().getSummary());
                start_time.setText(response.getData().getStart_time());
                end_time.setText(response.getData().getEnd_time());
                ObjectUtils.photo2(mcontext, response.getData().getQrcode(), voucher_qrcode);
                vertify_code.setText(response.getData().getOrder_id());
                user_illustrate.setText(response.getData().getExplain());
            } else {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }
        }
    };

    private void GetDataListData() {
        // The id is appended to the query string as it is, with no encoding.
        String url = "https://www.shop.example/api/member/voucher_detail?id=" + id;
        MyLog.e("地址", url);
        // When the device is offline, no request is sent and only a toast is shown.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(url, header, null, Callback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
