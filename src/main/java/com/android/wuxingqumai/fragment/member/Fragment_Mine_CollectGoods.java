/*
 * Lists the user's favourite goods page by page in the list screen of Fragment_Mine_Money, using
 * its own adapter and request. Paging, refresh, the empty view and error handling stay inherited.
 * A tap on a row's 开团 view opens the goods detail. A tap on any other child view posts a cancel
 * request and, once the server accepts it, removes that goods from the list.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;
import com.android.wuxingqumai.adapt.listMineCollectAdapt;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.model.member.CollectListGoodsData;
import com.android.wuxingqumai.model.member.CollectListGoodsDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的收藏 tab 商品: favourite goods; 开团 opens the goods, the heart removes it.
 */
public class Fragment_Mine_CollectGoods extends Fragment_Mine_Money {

    public static Fragment_Mine_CollectGoods newInstance() {
        return new Fragment_Mine_CollectGoods();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        listMineCollectAdapt collect = new listMineCollectAdapt(R.layout.item_list_mine_collect, null);
        collect.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListGoodsData.MineCollectData.MineCollectdata item = (CollectListGoodsData.MineCollectData.MineCollectdata) adapter.getItem(position);
                if (view.getId() == R.id.item_list_mine_collect_kaituan_ll) {
                    Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
                    intent.putExtra("detailid", item.getGoods_id());
                    startActivity(intent);
                } else {
                    CancelCollect(item.getGoods_id(), position);
                }
                return true;
            }
        });
        return collect;
    }

    @Override
    protected void GetListData(final int page) {
        String address = "http://www.shop.example/api/member/collect?page=" + page;
        MyLog.e("地址", address);
        // The request carries the headers from ObjectUtils.getHeader. A reply with a non-zero code
        // or no data goes to ShowMsg, which shows the server message and calls ObjectUtils.reLogin
        // for code 40001.
        HttpUtils.get(address, ObjectUtils.getHeader(mcontext), null, new CollectListGoodsDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                OnFail();
            }

            @Override
            public void onResponse(CollectListGoodsData response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    ShowList(response.getData().getList(), page);
                } else {
                    ShowMsg(response.getCode(), response.getMsg());
                }
            }
        });
    }

    /**
     * Sends the goods id as form field id and toasts the server message whatever the outcome; only
     * code 0 changes the list.
     */
    private void CancelCollect(final String goods_id, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", goods_id);
        HttpUtils.post("http://www.shop.example/api/member/collect_cancel", ObjectUtils.getHeader(mcontext), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure only shows a toast; the list is left as it was.
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    // The row is looked up by goods id when the reply arrives, so the row removed
                    // is the one with that id even if rows changed since the tap. The instanceof
                    // check skips items of any other type, and break stops after the first match.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        Object o = adapter.getData().get(i);
                        if (o instanceof CollectListGoodsData.MineCollectData.MineCollectdata
                                && TextUtils.equals(goods_id, ((CollectListGoodsData.MineCollectData.MineCollectdata) o).getGoods_id())) {
                            adapter.remove(i);
                            break;
                        }
                    }
                }
            }
        });
    }
}
