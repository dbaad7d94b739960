/*
 * Runs the paged goods list of Fragment_TabSearchList against the flash-sale request, with its own
 * row adapter. A tap on a row's child view opens the goods through the inherited ToDetail.
 * Loading, paging and failure handling stay in the base class and are reached through ShowList and
 * OnFail.
 */
package com.android.wuxingqumai.fragment.group;

import android.support.v4.app.Fragment;
import android.view.View;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.adapt.MainListSortKillAdapt;
import com.android.wuxingqumai.model.group.SortKillData;
import com.android.wuxingqumai.model.group.SortKillDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

/**
 * Flash sales of MainTab (秒杀团); the id is the query part "&time=now" (正在抢购) or "&time=well"
 * (即将开始). 立即抢购 opens the goods.
 */
public class Fragment_TabKillList extends Fragment_TabSearchList {

    public static Fragment newInstance(String id) {
        // The second argument is null, so this tab keeps the base initHead and shows no head.
        return withArgs(new Fragment_TabKillList(), id, null);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        MainListSortKillAdapt kill = new MainListSortKillAdapt(R.layout.item_list_sort_kill, null);
        kill.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click, whichever view it came from, opens the detail screen for that
                // row's id.
                ToDetail(((SortKillData.SortXianshiData.ListBean) adapter.getItem(position)).getId());
                return true;
            }
        });
        return kill;
    }

    @Override
    protected void GetListData(final int page) {
        // id is appended right after the page number with no separator. For page 2 and id
        // "&time=now", the query ends in page=2&time=now.
        String address = "http://www.shop.example/api/goods/kill?page=" + page + id;
        MyLog.e("地址", address);
        HttpUtils.get(address, null, new SortKillDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                OnFail();
            }

            @Override
            public void onResponse(SortKillData response, int id) {
                ShowList(response.getData() == null ? null : response.getData().getList(), page);
            }
        });
    }
}
