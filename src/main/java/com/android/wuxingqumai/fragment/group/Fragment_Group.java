/*
 * Shows a list screen from the recycle-refresh layout: initView inflates and binds it, hides the
 * top toolbar, then initUI finds the CustomRecycleView and calls initRecycle and ReFreshData in
 * that order. initData only records whether the network is connected.
 */
package com.android.wuxingqumai.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;

public class Fragment_Group extends BaseLazyFragment {
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;


    private FragmentActivity mcontext;
    private CustomRecycleView mRecyclerView;
    private View view;
    private boolean networkConnected;

    private GridLayoutManager mGridLayoutManager;
    private int page = 1;
    private LayoutInflater inflater;

    /**
     * Sets an empty argument Bundle, so getArguments() is non-null in onCreate.
     */
    public static Fragment_Group newInstance() {
        Fragment_Group fragment = new Fragment_Group();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }


    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Relies on initView having set mcontext before this runs.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Binding has to come before the setVisibility call, because mainTopBg stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        // The toolbar from this layout is hidden on this screen.
        mainTopBg.setVisibility(View.GONE);
        initUI();
        return view;
    }

    private void initUI() {
        // The list is looked up by hand rather than bound, and must be found before initRecycle
        // and ReFreshData run, which is why initUI is called only after inflation.
        mRecyclerView = (CustomRecycleView) view.findViewById(R.id.listView);

        initRecycle();
        ReFreshData();


    }

    private void initRecycle() {


    }


    private void ReFreshData() {

    }


}
