/*
 * Lists the user's favourite stores page by page in the list screen inherited from
 * Fragment_Mine_Money, with its own adapter and request. A tap on a row opens BaseObject titled
 * 店铺详情 with the row's store id in the need_id extra.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
import android.view.View;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.adapt.listMineCollectStoreAdapt;
import com.android.wuxingqumai.model.detail.CollectStore;
import com.android.wuxingqumai.model.detail.CollectStoreCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 我的收藏 tab 店铺: favourite stores; a row opens 店铺详情.
 */
public class Fragment_Mine_CollectStore extends Fragment_Mine_Money {

    public static Fragment_Mine_CollectStore newInstance() {
        return new Fragment_Mine_CollectStore();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        listMineCollectStoreAdapt store = new listMineCollectStoreAdapt(R.layout.item_list_mine_collect_store, null);
        store.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "店铺详情");
                // need_id carries the store id of the tapped row, and the title extra is the
                // literal screen title.
                intent.putExtra("need_id", ((CollectStore.DataBean.ListBean) adapter.getItem(position)).getStore_id());
                startActivity(intent);
            }
        });
        return store;
    }

    @Override
    protected void GetListData(final int page) {
        String address = "http://www.shop.example/api/member/collect_store?page=" + page;
        MyLog.e("地址", address);
        // Handled like the other member lists: headers come from ObjectUtils.getHeader, and the
        // reply goes to ShowList on code 0 with data, otherwise to ShowMsg with the server code
        // and message.
        HttpUtils.get(address, ObjectUtils.getHeader(mcontext), null, new CollectStoreCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                OnFail();
            }

            @Override
            public void onResponse(CollectStore response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    ShowList(response.getData().getList(), page);
                } else {
                    ShowMsg(response.getCode(), response.getMsg());
                }
            }
        });
    }

    /**
     * A no-argument entry to the inherited retry handler, which resets to page 1 and reloads. That
     * handler never reads its view argument, so passing null is accepted.
     */
    public void onClick() {
        onClick(null);
    }
}
