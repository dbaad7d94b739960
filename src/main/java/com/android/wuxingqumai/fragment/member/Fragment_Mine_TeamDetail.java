/*
 * Loads and shows the detail of one group-buy team, identified by the common_id passed to
 * newInstance. initData calls GetData, which checks the network, fetches the detail and hands a
 * valid reply to ShowTeam. ShowTeam stores the reply in team and fills in the goods info, the
 * member avatars and the parts that depend on status. onClick reads team for every action except
 * going back, so the buttons do nothing until a detail has loaded. The retry click runs GetData
 * again.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;
import com.android.wuxingqumai.activity.mine.TransparentActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.detail.ShareDetail;
import com.android.wuxingqumai.model.detail.ShareDteailCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.MyGridView;
import com.android.wuxingqumai.view.group.CountDownTimerView;
import com.android.wuxingqumai.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;

import java.util.List;

import okhttp3.Call;

/**
 * 团详情 of one of my teams (need_id = its common_id): the goods, the members, the state
 * (status 1 拼团中, 10 已成团, 2 拼团失败, as the 我的团 tabs) and the action that fits it.
 */
public class Fragment_Mine_TeamDetail extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.top)
    View top;
    @BindView(R.id.ll_tuan_goods_stuats)
    ImageView llTuanGoodsStuats;
    @BindView(R.id.ll_tuan_goods_title)
    TextView llTuanGoodsTitle;
    @BindView(R.id.ll_tuan_goods_price_before)
    TextView llTuanGoodsPriceBefore;
    @BindView(R.id.ll_tuan_goods_tip)
    TextView llTuanGoodsTip;
    @BindView(R.id.ll_tuan_goods_price_after)
    TextView llTuanGoodsPriceAfter;
    @BindView(R.id.ll_tuan_goods_img)
    ImageView llTuanGoodsImg;
    @BindView(R.id.ll_tuan_goods_ll)
    RelativeLayout llTuanGoodsLl;
    @BindView(R.id.ll_tuan_detail_num)
    TextView llTuanDetailNum;
    @BindView(R.id.ll_tuan_detail_grid_avatar)
    MyGridView llTuanDetailGridAvatar;
    @BindView(R.id.ll_tuan_detail_msg)
    TextView llTuanDetailMsg;
    @BindView(R.id.ll_tuan_detail_time_finish)
    TextView llTuanDetailTimeFinish;
    @BindView(R.id.ll_tuan_detail_time_time)
    CountDownTimerView llTuanDetailTimeTime;
    @BindView(R.id.ll_tuan_detail_time_ll)
    LinearLayout llTuanDetailTimeLl;
    @BindView(R.id.ll_tuan_detail_info_isopen_tv)
    TextView llTuanDetailInfoIsopenTv;
    @BindView(R.id.ll_tuan_detail_info_isopen_ll)
    LinearLayout llTuanDetailInfoIsopenLl;
    @BindView(R.id.ll_tuan_detail_info_isopen_listview)
    NestFullListView llTuanDetailInfoIsopenListview;
    @BindView(R.id.ll_tuan_bottom_common_invite_tv)
    TextView llTuanBottomCommonInviteTv;
    @BindView(R.id.ll_tuan_bottom_common_invite)
    LinearLayout llTuanBottomCommonInvite;
    @BindView(R.id.ll_tuan_bottom_common_can)
    LinearLayout llTuanBottomCommonCan;
    @BindView(R.id.ll_tuan_bottom_fail_kai)
    LinearLayout llTuanBottomFailKai;
    @BindView(R.id.ll_tuan_bottom_succed_order)
    LinearLayout llTuanBottomSuccedOrder;
    @BindView(R.id.ll_liucheng)
    LinearLayout llLiucheng;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_tuan_detail_jieti_num)
    TextView llTuanDetailJietiNum;
    @BindView(R.id.team_max)
    TextView teamMax;
    @BindView(R.id.main_top_right)
    ImageView main_top_right;
    @BindView(R.id.team_seekbar)
    SeekBar teamSeekbar;
    @BindView(R.id.ll_tuan_detail_grid_jieti)
    MyGridView llTuanDetailGridJieti;
    @BindView(R.id.ll_jieti)
    LinearLayout llJieti;
    /**
     * Team key from the creation arguments, appended to the detail request. It is null if no
     * arguments were given.
     */
    private String common_id;
    /**
     * Last loaded detail. It is null until ShowTeam runs, and onClick ignores taps other than back
     * while it is null.
     */
    private ShareDetail.DataBean team;

    public static Fragment_Mine_TeamDetail newInstance(String common_id) {
        Fragment_Mine_TeamDetail fragment = new Fragment_Mine_TeamDetail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, common_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            common_id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_teamdetail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        // Sets the strike-through on the original price once, before any price text is shown.
        llTuanGoodsPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        GetData();
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Fetches the detail for common_id. With no connection it calls GetDataNet with 4 and returns.
     * A transport error calls GetDataNet with 2, and any parsed reply calls it with 1 before the
     * code is examined.
     */
    private void GetData() {
        if (!ObjectUtils.isNetworkConnected(mContext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        String address = "http://www.shop.example/api/member/team_detail?common_id=" + common_id;
        MyLog.e("地址", address);
        HttpUtils.get(address, ObjectUtils.getHeader(mContext), null, new ShareDteailCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(ShareDetail response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // Only code 0 with a data body is shown. Any other reply puts the server message
                // into the no-data view, and code 40001 also calls reLogin first.
                if (response.getCode() == 0 && response.getData() != null) {
                    ShowTeam(response.getData());
                } else {
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mContext);
                    }
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                }
            }
        });
    }

    private void ShowTeam(ShareDetail.DataBean data) {
        // Kept so the click handlers can read the goods id, name, thumb, share link and order
        // number.
        team = data;
        ObjectUtils.photo(mContext, data.getThumb(), llTuanGoodsImg);
        llTuanGoodsTitle.setText(data.getName());
        llTuanGoodsTip.setText(data.getTeam_num() + "人团");
        llTuanGoodsPriceAfter.setText("￥" + data.getTeam_price());
        llTuanGoodsPriceBefore.setText("￥" + data.getPrice());
        // Shows progress, for example 3 joined of a 5-person team reads 已参团 3/5 人.
        llTuanDetailNum.setText("已参团 " + data.getPeople_num() + "/" + data.getTeam_num() + " 人");
        final List<String> avatars = data.getAvatars();
        // When avatars is null, no adapter is set, so the grid keeps whatever adapter it had
        // before.
        if (avatars != null) {
            llTuanDetailGridAvatar.setAdapter(new ArrayAdapter<String>(mContext, 0, avatars) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled ImageView when the grid offers one. Each cell is fixed at
                    // 120 by 120 pixels and loaded as a circular photo.
                    ImageView avatar = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
                    avatar.setLayoutParams(new ViewGroup.LayoutParams(120, 120));
                    ObjectUtils.photoCircle(mContext, avatars.get(position), avatar);
                    return avatar;
                }
            });
        }
        // Each status shows at most one bottom action. Status 1 shows the countdown row and
        // invite, 10 the order button and 2 the reopen button, while any other value hides all
        // four.
        int status = data.getStatus();
        llTuanDetailTimeLl.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        llTuanBottomCommonInvite.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        llTuanBottomSuccedOrder.setVisibility(status == 10 ? View.VISIBLE : View.GONE);
        llTuanBottomFailKai.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        // Only status 1 gets the missing-member count and the end time. Every other status reads
        // 拼团失败 unless it is 10, including values other than 2.
        if (status == 1) {
            llTuanDetailMsg.setText("还差" + data.getLack_num() + "人成团");
            // The end time is formatted by ObjectUtils.getStrTime with a month, day, hour and
            // minute pattern.
            llTuanDetailTimeFinish.setText(ObjectUtils.getStrTime(data.getEnd_time(), "MM月dd日 HH:mm") + " 结束");
        } else {
            llTuanDetailMsg.setText(status == 10 ? "拼团成功" : "拼团失败");
        }
    }

    @OnClick({R.id.ll_tuan_goods_ll, R.id.ll_tuan_detail_info_isopen_ll, R.id.ll_tuan_bottom_common_invite,
            R.id.ll_tuan_bottom_common_can, R.id.ll_tuan_bottom_fail_kai, R.id.ll_tuan_bottom_succed_order,
            R.id.main_top_right, R.id.main_top_back})
    public void onClick(View view) {
        // Back is handled ahead of the team guard, so it works before the detail has loaded.
        if (view.getId() == R.id.main_top_back) {
            getActivity().finish();
            return;
        }
        if (team == null) {
            return;
        }
        switch (view.getId()) {
            // The goods row, the can button and the reopen button all open the goods page for this
            // team's goods id.
            case R.id.ll_tuan_goods_ll:
            case R.id.ll_tuan_bottom_common_can:
            case R.id.ll_tuan_bottom_fail_kai://重新开团
                Intent intent = new Intent(mContext, DirectBuyGoodsDetailActivity.class);
                intent.putExtra("detailid", team.getGoods_id());
                startActivity(intent);
                break;
            case R.id.ll_tuan_bottom_common_invite:
            case R.id.main_top_right://邀请好友参团
                Intent share = new Intent(mContext, TransparentActivity.class);
                share.putExtra("show_type", 1);
                share.putExtra("share_title", team.getName());
                // The share text is the status message currently on screen, for example 还差2人成团
                // while the team is open.
                share.putExtra("share_content", llTuanDetailMsg.getText().toString());
                share.putExtra("share_imgurl", team.getThumb());
                share.putExtra("share_link", team.getShare_url());
                startActivity(share);
                break;
            case R.id.ll_tuan_bottom_succed_order:
                Intent order = new Intent(mContext, BaseObject.class);
                order.putExtra("title", "订单详情");
                // Order detail opens in BaseObject with the team's order number passed as need_id.
                order.putExtra("need_id", team.getOrder_sn());
                startActivity(order);
                break;
            case R.id.ll_tuan_detail_info_isopen_ll:
                // Toggles the member list. A visible list is hidden and the label set to 展开,
                // otherwise the list is shown and the label set to 收起.
                boolean open = llTuanDetailInfoIsopenListview.getVisibility() == View.VISIBLE;
                llTuanDetailInfoIsopenListview.setVisibility(open ? View.GONE : View.VISIBLE);
                llTuanDetailInfoIsopenTv.setText(open ? "展开" : "收起");
                break;
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Calls GetDataNet with 3 and then reloads. GetData updates that state again when the
        // reply or error arrives.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetData();
    }
}
