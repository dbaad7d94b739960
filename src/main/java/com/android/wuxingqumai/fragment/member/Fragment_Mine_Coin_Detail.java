/*
 * Shows a member's coin balances, passed in as strings, and a two-page ViewPager of
 * Fragment_Mine_Coin_Detail_Tab pages that two tab headers switch between. newInstance stores coin
 * and free_coin as arguments, and onCreate reads them back. initView binds the views and shows
 * both values along with their integer sum. initData builds the pager, and a click on a tab header
 * recolours the labels, swaps the underline and moves the pager.
 */
package com.android.wuxingqumai.fragment.member;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.adapt.BaseFragmentAdapter;
import com.android.wuxingqumai.fragment.BaseLazyFragment;

import java.util.ArrayList;

public class Fragment_Mine_Coin_Detail extends BaseLazyFragment {
    /**
     * Bundle keys for the coin and free coin strings written by newInstance.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.total_coin)
    TextView tv_TotalCoin;
    @BindView(R.id.coin)
    TextView tv_Coin;
    @BindView(R.id.free_coin)
    TextView tv_FreeCoin;
    @BindView(R.id.line_tab_coin_income)
    View line_Income;
    @BindView(R.id.line_tab_coin_expenditure)
    View line_Expenditure;
    @BindView(R.id.tv_tab_coin_income)
    TextView tv_Income;
    @BindView(R.id.tv_tab_coin_expenditure)
    TextView tv_Expenditure;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private String mCoin;
    private String mFreeCoin;
    private View view;
    private FragmentActivity mcontext;
    private String explain;
    /**
     * Held as a field so the sure button listener, created before the dialog exists, can dismiss
     * it later.
     */
    AlertDialog dialog;

    public static Fragment_Mine_Coin_Detail newInstance(String coin, String free_coin) {
        Fragment_Mine_Coin_Detail fragment = new Fragment_Mine_Coin_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, coin);
        args.putString(ARG_PARAM2, free_coin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCoin = getArguments().getString(ARG_PARAM1);
            mFreeCoin = getArguments().getString(ARG_PARAM2);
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
        setupViewPager();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_coin_detail, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        tv_Coin.setText(mCoin);
        tv_FreeCoin.setText(mFreeCoin);
        // For coin "30" and free coin "5" the total shown is 35; a null or non-numeric argument
        // makes Integer.parseInt throw NumberFormatException here.
        int totalCoin = Integer.parseInt(mCoin) + Integer.parseInt(mFreeCoin);
        // Appending "" turns the int into a String, because setText(int) would treat the number as
        // a string resource id.
        tv_TotalCoin.setText(totalCoin + "");
        return view;
    }

    /**
     * Page 0 is the tab created with "1" and page 1 the tab created with "2"; the child fragment
     * manager is used because the pages live inside this fragment.
     */
    private void setupViewPager() {
        ArrayList<BaseLazyFragment> mFragments = new ArrayList<>();
        BaseLazyFragment allFragment = Fragment_Mine_Coin_Detail_Tab.newInstance("1");
        BaseLazyFragment myFragment = Fragment_Mine_Coin_Detail_Tab.newInstance("2");

        mFragments.add(allFragment);
        mFragments.add(myFragment);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
    }

    /**
     * The selected label turns red and the other black; the other underline becomes INVISIBLE, not
     * GONE, so the header layout keeps its size. Income selects page 1 and expenditure page 0.
     */
    @OnClick({R.id.rl_tab_coin_income, R.id.rl_tab_coin_expenditure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_coin_income:
                tv_Income.setTextColor(Color.RED);
                tv_Expenditure.setTextColor(Color.BLACK);
                line_Income.setVisibility(View.VISIBLE);
                line_Expenditure.setVisibility(View.INVISIBLE);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rl_tab_coin_expenditure:
                tv_Expenditure.setTextColor(Color.RED);
                tv_Income.setTextColor(Color.BLACK);
                line_Expenditure.setVisibility(View.VISIBLE);
                line_Income.setVisibility(View.INVISIBLE);
                mViewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * Inflates the explanation layout, renders explain as HTML, and shows it in an AlertDialog
     * that the sure button dismisses and the back key cancels.
     */
    private void showDialog() {
        View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_score_explain, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        content.setText(Html.fromHtml(explain));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }
}
