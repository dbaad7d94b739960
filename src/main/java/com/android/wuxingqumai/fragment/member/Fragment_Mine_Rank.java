/*
 * Lists members ranked by how many teams they formed. It reuses the paging and list handling of
 * Fragment_Mine_Money and supplies only the adapter and the data source. GetListData fetches one
 * page and either passes the list to ShowList with the page number or hands the code and message
 * to ShowMsg. Transport errors go to OnFail. Each row's rank number comes from its position in the
 * list.
 */
package com.android.wuxingqumai.fragment.member;

import android.widget.ImageView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.member.RankData;
import com.android.wuxingqumai.model.member.RankDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import okhttp3.Call;

/**
 * 拼团王: members ranked by the teams they formed.
 */
public class Fragment_Mine_Rank extends Fragment_Mine_Money {

    public static Fragment_Mine_Rank newInstance() {
        return new Fragment_Mine_Rank();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter starts with null data, and rows are supplied later through ShowList.
        return new RankAdapt(R.layout.item_list_mine_rank, null);
    }

    @Override
    protected void GetListData(final int page) {
        String address = "http://www.shop.example/api/member/rank?page=" + page;
        MyLog.e("地址", address);
        HttpUtils.get(address, ObjectUtils.getHeader(mcontext), null, new RankDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                OnFail();
            }

            @Override
            public void onResponse(RankData response, int id) {
                // A reply with code 0 but no data body also goes to ShowMsg.
                if (response.getCode() == 0 && response.getData() != null) {
                    ShowList(response.getData().getList(), page);
                } else {
                    ShowMsg(response.getCode(), response.getMsg());
                }
            }
        });
    }

    private class RankAdapt extends BaseQuickAdapter<RankData.DataBean.ListBean, BaseViewHolder> {
        public RankAdapt(int layoutResId, List<RankData.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankData.DataBean.ListBean item) {
            // Rank is the layout position plus one, so the first row shows 1 and the third shows
            // 3. The rank therefore follows list order across all loaded pages.
            helper.setText(R.id.item_list_mine_rank_num, String.valueOf(helper.getLayoutPosition() + 1));
            helper.setText(R.id.item_list_mine_rank_name, item.getUsername());
            helper.setText(R.id.item_list_mine_rank_count, "成团" + item.getTeam_num() + "次");
            ObjectUtils.photoCircle(mcontext, item.getPhoto(), (ImageView) helper.getView(R.id.item_list_mine_rank_avatar));
        }
    }
}
