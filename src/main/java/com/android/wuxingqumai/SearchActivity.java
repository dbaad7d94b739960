/*
 * Searches market goods by keyword and keeps the last ten searched words. A word comes from the
 * keyboard's search action or from a tap on a history row. Search puts the word at the front of
 * the history, saves the list, swaps the history panel for the result panel and loads page 1.
 * GetData fetches one page for the shared keyword and page fields: pull-to-refresh and the retry
 * button reset page to 1, and the adapter's load-more callback raises it. Results fill a
 * two-column grid, and tapping an item opens DirectBuyGoodsDetailActivity with that goods id.
 */
package com.android.wuxingqumai;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.model.group.DirectBuyGoodsList;
import com.android.wuxingqumai.model.group.DirectBuyGoodsListCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.MyListView;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Goods search: the history of searched words (kept in SharedPreferences "search_history"), then
 * the market goods matching a word; a result opens the goods.
 */
public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.canel)
    TextView canel;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_search)
    ScrollView llSearch;
    @BindView(R.id.listView_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_result)
    FrameLayout llResult;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    /**
     * Searched words, newest first, at most ten. The history ArrayAdapter shows this same list, so
     * changes appear after notifyDataSetChanged.
     */
    private List<String> history = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    private SearchAdapt adapter;
    /**
     * Word of the current search, reused by refresh, load-more and retry.
     */
    private String keyword;
    /**
     * Page that GetData requests next. It starts at 1 and is rolled back by one when a later page
     * fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        String saved = getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("history", "");
        // The guard is needed because splitting an empty string gives one empty element, which
        // would show as a blank history row. SaveHistory stores the words joined with newlines.
        if (!TextUtils.isEmpty(saved)) {
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, history);
        listView.setAdapter(historyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a history row runs that word again, which also moves it to the front.
                Search(history.get(position));
            }
        });
        ShowHistory();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String word = etSearch.getText().toString().trim();
                // Only the keyboard's search action with non-blank text starts a search. Returning
                // false in every other case leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(word)) {
                    Search(word);
                    return true;
                }
                return false;
            }
        });
        // Starts with no data. setNewData and addData fill it page by page, and CustomLoadMoreView
        // is shown under the grid.
        adapter = new SearchAdapt(null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, DirectBuyGoodsDetailActivity.class);
                // Items are DirectBuyGoodsList.ListBean, so the cast matches what SearchAdapt
                // holds. The goods id travels as the detailid extra.
                intent.putExtra("detailid", ((DirectBuyGoodsList.ListBean) adapter.getItem(position)).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the first page with the current keyword.
                page = 1;
                GetData();
            }
        });
    }

    /**
     * With no words, shows the empty-history tip and hides the clear button. It then redraws the
     * list from the shared history.
     */
    private void ShowHistory() {
        tvTip.setText(history.isEmpty() ? "暂无搜索记录" : "搜索记录");
        tvClear.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * commit writes synchronously before the list is redrawn. The newline-joined string is what
     * onCreate splits back apart.
     */
    private void SaveHistory() {
        getSharedPreferences("search_history", Context.MODE_PRIVATE).edit()
                .putString("history", TextUtils.join("\n", history)).commit();
        ShowHistory();
    }

    /**
     * Example: with history [a, b, c], searching b removes it and reinserts it at the front,
     * giving [b, a, c]. An eleventh distinct word pushes the oldest one off the end.
     */
    private void Search(String word) {
        keyword = word;
        etSearch.setText(word);
        history.remove(word);
        history.add(0, word);
        while (history.size() > 10) {
            history.remove(history.size() - 1);
        }
        SaveHistory();
        llSearch.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        // A new word always starts from page 1, so the onResponse page-1 branch replaces earlier
        // results instead of appending to them.
        page = 1;
        GetData();
    }

    private void GetData() {
        // With no connection, the refresh spinner stops and a failed load-more is undone. page
        // goes back one and the adapter shows its load-more failure, so the next load-more asks
        // for the same page again.
        if (!ObjectUtils.isNetworkConnected(this)) {
            mRefreshLayout.setRefreshing(false);
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            // Code 2 is passed on both failure paths here. Success passes 1 and the retry button
            // passes 3.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            return;
        }
        // Uri.encode percent-encodes the keyword, so spaces and non-ASCII characters survive in
        // the query string.
        String address = "http://www.shop.example/api/goods/lists?keyword=" + Uri.encode(keyword) + "&page=" + page;
        MyLog.e("地址", address);
        HttpUtils.get(address, null, new DirectBuyGoodsListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mRefreshLayout.setRefreshing(false);
                // Example: loading page 3 fails, so page drops to 2, and the next
                // onLoadMoreRequested raises it back to 3. A failed page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(DirectBuyGoodsList response, int id) {
                mRefreshLayout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                List<DirectBuyGoodsList.ListBean> list = response.getList();
                // An empty first page clears the grid and shows the no-data view. An empty later
                // page tells the adapter there is nothing more, which ends further load-more
                // requests.
                if (list == null || list.isEmpty()) {
                    if (page == 1) {
                        adapter.setNewData(null);
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else if (page == 1) {
                    noData.setVisibility(View.GONE);
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the fetch, so GetData requests the next page. Its failure paths
        // undo this.
        page++;
        GetData();
    }

    @OnClick({R.id.canel, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.canel:
                finish();
                break;
            // Clearing empties both the list and the stored preference, then ShowHistory switches
            // to the empty tip.
            case R.id.tv_clear:
                history.clear();
                SaveHistory();
                break;
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Retry passes state code 3 for the network views and reloads from page 1.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetData();
    }

    private class SearchAdapt extends BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder> {
        public SearchAdapt(@Nullable List<DirectBuyGoodsList.ListBean> data) {
            super(R.layout.item_list_directbuy, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, DirectBuyGoodsList.ListBean data) {
            // Fills one grid cell with the thumbnail (loaded through ObjectUtils.photo2), the
            // score followed by the points label, the price after a yuan sign, and the goods name.
            ObjectUtils.photo2(mContext, data.getThumb(), (ImageView) holder.getView(R.id.goods_list_item_image));
            holder.setText(R.id.goods_list_item_score, data.getScore() + "积分");
            holder.setText(R.id.goods_list_item_money, "¥" + data.getPrice());
            holder.setText(R.id.goods_list_item_title, data.getName());
        }
    }
}
