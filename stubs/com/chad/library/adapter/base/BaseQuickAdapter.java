// Stand-in for BaseRecyclerViewAdapterHelper: a RecyclerView adapter over a List<T> with one header,
// one footer, a load-more row, item / child click listeners and a fade-in load animation.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;

    static final int HEADER_VIEW = 0x00000111;
    static final int LOADING_VIEW = 0x00000222;
    static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private boolean mAnimation;
    private int mLastAnimatedPosition = -1;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private LoadMoreView mLoadMoreView;
    private int mLoadStatus = LoadMoreView.STATUS_DEFAULT;
    private Handler mHandler;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadStatus = LoadMoreView.STATUS_DEFAULT;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // Every insert or removal in this stub redraws the whole list with notifyDataSetChanged,
        // unlike the library, which sends ranged insert and remove notifications that RecyclerView
        // can animate.
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void setData(int index, T item) {
        mData.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    // ---- header / footer ----

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = wrapper(header.getContext());
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = wrapper(footer.getContext());
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    private static LinearLayout wrapper(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return l;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // The RecyclerView argument is ignored in this stub; the library keeps it as the adapter's
        // RecyclerView.
        mLoadMoreListener = listener;
        mLoadMoreEnable = true;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public int getLoadMoreViewCount() {
        return mLoadMoreListener != null && mLoadMoreEnable && mData.size() > 0 ? 1 : 0;
    }

    public void loadMoreComplete() {
        setLoadStatus(LoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadStatus(LoadMoreView.STATUS_END);
    }

    public void loadMoreFail() {
        setLoadStatus(LoadMoreView.STATUS_FAIL);
    }

    private void setLoadStatus(int status) {
        mLoadStatus = status;
        if (getLoadMoreViewCount() > 0) notifyItemChanged(getItemCount() - 1);
    }

    private void bindLoadMore(K holder) {
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(mLoadStatus);
            mLoadMoreView.convert(holder);
        } else {
            TextView tv = (TextView) holder.itemView;
            tv.setText(mLoadStatus == LoadMoreView.STATUS_FAIL ? "加载失败，点击重试"
                    : mLoadStatus == LoadMoreView.STATUS_END ? "没有更多了" : "正在加载...");
        }
        if (mLoadStatus == LoadMoreView.STATUS_DEFAULT) {
            mLoadStatus = LoadMoreView.STATUS_LOADING;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener != null) mLoadMoreListener.onLoadMoreRequested();
                }
            };
            if (mHandler == null) mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(request);
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- animation ----

    public void openLoadAnimation(int animationType) {
        // animationType is ignored here: every type gives the same 300 ms fade-in, while the
        // library plays the named effect, such as a scale or slide-in.
        mAnimation = true;
    }

    public void openLoadAnimation() {
        mAnimation = true;
    }

    // ---- expand / collapse (items that extend AbstractExpandableItem) ----

    public int expand(int position, boolean animate, boolean shouldNotify) {
        int index = position - getHeaderLayoutCount();
        Object item = getItem(index);
        if (!(item instanceof AbstractExpandableItem)) return 0;
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        if (expandable.isExpanded()) return 0;
        expandable.setExpanded(true);
        List subs = expandable.getSubItems();
        if (subs == null || subs.isEmpty()) return 0;
        @SuppressWarnings("unchecked")
        List<T> list = (List<T>) subs;
        mData.addAll(index + 1, list);
        if (shouldNotify) notifyDataSetChanged();
        return list.size();
    }

    public int expand(int position) {
        return expand(position, true, true);
    }

    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        Object item = getItem(index);
        if (!(item instanceof AbstractExpandableItem)) return 0;
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        if (!expandable.isExpanded()) return 0;
        int count = 0;
        List subs = expandable.getSubItems();
        if (subs != null) {
            for (int i = subs.size() - 1; i >= 0; i--) {
                Object sub = subs.get(i);
                int subIndex = mData.indexOf(sub);
                if (subIndex < 0) continue;
                if (sub instanceof AbstractExpandableItem) count += collapse(subIndex + getHeaderLayoutCount());
                mData.remove(subIndex);
                count++;
            }
        }
        expandable.setExpanded(false);
        notifyDataSetChanged();
        return count;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int index = position - headers;
        if (index < mData.size()) return getDefItemViewType(index);
        index -= mData.size();
        if (index < getFooterLayoutCount()) return FOOTER_VIEW;
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case LOADING_VIEW:
                View v;
                // With no LoadMoreView set, this stub builds a bare centred TextView with fixed
                // text, while the library falls back to its own SimpleLoadMoreView layout.
                if (mLoadMoreView != null) {
                    v = mLayoutInflater.inflate(mLoadMoreView.getLayoutId(), parent, false);
                } else {
                    TextView tv = new TextView(mContext);
                    tv.setGravity(Gravity.CENTER);
                    int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                    tv.setPadding(pad, pad, pad, pad);
                    tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    v = tv;
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mLoadStatus == LoadMoreView.STATUS_FAIL) setLoadStatus(LoadMoreView.STATUS_DEFAULT);
                    }
                });
                holder = createBaseViewHolder(v);
                break;
            default:
                holder = createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
                final K h = holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = h.getLayoutPosition() - getHeaderLayoutCount();
                        if (mOnItemClickListener != null && pos >= 0) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, view, pos);
                        }
                    }
                });
        }
        holder.adapter = this;
        return holder;
    }

    private static View detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        return v;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMore(holder);
                break;
            default:
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                if (mAnimation && position > mLastAnimatedPosition) {
                    mLastAnimatedPosition = position;
                    ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
                }
        }
    }

    private boolean isFullSpan(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFullSpan(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFullSpan(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /** Makes the holder of the subclass's K type (a class with a (View) constructor), else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> vh = holderClass();
        if (vh != null) {
            try {
                Constructor<?> c = vh.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (Exception ignored) {
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (a instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) a)) return (Class<?>) a;
            }
        }
        return null;
    }
}
