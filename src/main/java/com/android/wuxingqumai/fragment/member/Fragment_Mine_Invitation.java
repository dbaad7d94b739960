/*
 * Shows an invitation explanation loaded from the server and lets the user retry, open the
 * invitation list screen or share an invitation link. initView inflates the layout, keeps the
 * activity and binds the views, and initData starts getData. getData checks connectivity, then
 * sends a GET with the request headers and hands the result to dataCallback. When offline it calls
 * GetDataNet with 4 instead. On success the callback renders the explanation as HTML and fills
 * four share fields, which ToShare reads. Until such a response arrives shareUrl stays null, so
 * sharing only shows a toast.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.mine.TransparentActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.InvitationData;
import com.android.wuxingqumai.model.member.InvitationDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 邀请
 */

public class Fragment_Mine_Invitation extends BaseLazyFragment {
    /**
     * Set in initView and used by getData and the click handlers, so those need the view to have
     * been created first.
     */
    private FragmentActivity mcontext;
    private View view;
    private boolean networkConnected;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.invitation_content)
    TextView content;

    public Fragment_Mine_Invitation() {
    }

    /**
     * The four share values stay null until a response with code 0 arrives; ToShare checks only
     * shareUrl before using all of them.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String sharePic;
    //    回调监听
    InvitationDataCallback dataCallback = new InvitationDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request sets the error state with 2 and leaves the share fields as they
            // were.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(InvitationData response, int id) {
            //                    提示相关
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Code 0 counts as success; any other code shows the server's msg text in the no-data
            // area instead of the content.
            if (response.getCode() == 0) {
                InvitationData.DataBean data = response.getData();
                String explain = data.getExplain();
                InvitationData.DataBean.CommentBean comment = data.getComment();

                shareTitle = comment.getSite_name(); //分享标题
                shareContent = comment.getText(); //分享内容
                shareUrl = comment.getUrl(); //分享链接
                sharePic = comment.getPic();    //分享图片

                // The explain field holds HTML, and Html.fromHtml turns its tags into styled spans
                // for the TextView.
                content.setText(Html.fromHtml(explain));
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }

        }
    };


    public static Fragment_Mine_Invitation newInstance() {
        Fragment_Mine_Invitation fragment = new Fragment_Mine_Invitation();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
//        初始化数据
        getData();
    }

    private void getData() {
        // The endpoint takes no page or other parameters; the request is identified only by the
        // headers.
        String address = "https://www.shop.example/api/member/myivt";
//        判断网络链接情况，取得相应的数据
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    //    创建视图
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_invitation, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One handler serves three views, and the binding passes the clicked view so the switch can
     * pick the action by id.
     */
    @OnClick({R.id.click_resetnetwork_refresh, R.id.tv_my_invitation, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
//                重新加载，重新取数据
                getData();
                break;
            case R.id.tv_my_invitation:
                // Opens BaseObject with only a title extra.
                Intent intent_invitaion = new Intent(mcontext, BaseObject.class);
                intent_invitaion.putExtra("title", "我的邀请");
                mcontext.startActivity(intent_invitaion);
                break;
            case R.id.tv_share:
                ToShare();
                break;
        }
    }

    private void ToShare() {
        if (shareUrl == null) {
            ObjectUtils.toast(mcontext, "正在加载，请稍后再试！");
        } else {
            Intent share = new Intent(mcontext, TransparentActivity.class);
            share.putExtra("show_type", 1);
            // The share title joins site name and text with two spaces, for example "Shop" and
            // "Join us" give "Shop  Join us".
            share.putExtra("share_title", shareTitle + "  " + shareContent);
            share.putExtra("share_content", shareContent);
            share.putExtra("share_imgurl", sharePic);
            share.putExtra("share_link", shareUrl);
            mcontext.startActivity(share);
            // Called right after startActivity, so es_snack_in becomes the new screen's enter
            // animation, and 0 means no exit animation for this one.
            mcontext.overridePendingTransition(R.anim.es_snack_in, 0);
        }
    }
}
