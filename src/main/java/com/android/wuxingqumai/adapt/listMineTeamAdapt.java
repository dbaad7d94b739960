/*
 * Binds each team purchase entry to one row: name, team size with the 人团 suffix, status name, ￥
 * price and thumbnail. It then picks which of four action buttons show, based on status_common
 * and, while the team is open, on isIssue. Every branch sets all four buttons, so a recycled row
 * never keeps an earlier row's buttons. Click listeners are added to all four buttons on each
 * bind.
 */
package com.android.wuxingqumai.adapt;

import android.widget.ImageView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.member.TeamListData;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//我的团队适配器
public class listMineTeamAdapt extends BaseQuickAdapter<TeamListData.MineTuanData.MineTuandata, BaseViewHolder> {

    public listMineTeamAdapt(int layoutResId, List<TeamListData.MineTuanData.MineTuandata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListData.MineTuanData.MineTuandata item) {
        helper.setText(R.id.item_list_mine_tuan_title, item.getName());
        // Example: a team_num of 3 shows "3人团".
        helper.setText(R.id.item_list_mine_tuan_tuanshu, item.getTeam_num() + "人团");
        helper.setText(R.id.item_list_mine_tuan_tuanzhuangtai, item.getStatus_name());
        helper.setText(R.id.item_list_mine_tuan_totalmoney, "￥" + item.getSell_price());
        ObjectUtils.photo(mContext, item.getThumb(), (ImageView) helper.getView(R.id.item_list_mine_tuan_img));
        // A switch on a String calls hashCode first, so a null status_common throws
        // NullPointerException.
        switch (item.getStatus_common()) {
            case "1"://开启中，继续拼团
                // With isIssue true, order details and invite show; with false, invite and update
                // price show. Group details stay hidden in both cases.
                if (item.isIssue()) {//若为团长隐藏更新价格
                    helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);//订单详情
                    helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, false);//拼团详情
                    helper.setVisible(R.id.item_list_mine_tuan_invaite, true);//邀请
                    helper.setVisible(R.id.item_list_mine_tuan_update, false);//更新价格
                } else {//若为成员显示更新价格
                    helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, false);
                    helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, false);
                    helper.setVisible(R.id.item_list_mine_tuan_invaite, true);//邀请
                    helper.setVisible(R.id.item_list_mine_tuan_update, true);//更新价格
                }
                break;
            // "10" falls through to "2". Both show the two detail buttons and hide invite and
            // update, exactly as default does.
            case "10"://预售
            case "2"://成功
                helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_invaite, false);//邀请
                helper.setVisible(R.id.item_list_mine_tuan_update, false);//更新价格
                break;
            default://其他状态和成功时候一样
                helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_invaite, false);//邀请
                helper.setVisible(R.id.item_list_mine_tuan_update, false);//更新价格
                break;
        }
        // Listeners are added even to hidden buttons; a hidden view receives no taps, so which
        // taps can fire depends on the branch above.
        helper.addOnClickListener(R.id.item_list_mine_tuan_invaite);//邀请
        helper.addOnClickListener(R.id.item_list_mine_tuan_update);//更新价格
        helper.addOnClickListener(R.id.item_list_mine_tuan_dingdangdetail);//订单详情
        helper.addOnClickListener(R.id.item_list_mine_tuan_pintuandetail);//拼团详情

    }
}
