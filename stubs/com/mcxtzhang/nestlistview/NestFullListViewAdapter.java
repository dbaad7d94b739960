// Stand-in for the NestFullListView library: row layout + list + the bind callback.
package com.mcxtzhang.nestlistview;

import java.util.List;

public abstract class NestFullListViewAdapter<T> {
    private final int mItemLayoutId;
    private List<T> mDatas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        mItemLayoutId = itemLayoutId;
        mDatas = datas;
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);
}
