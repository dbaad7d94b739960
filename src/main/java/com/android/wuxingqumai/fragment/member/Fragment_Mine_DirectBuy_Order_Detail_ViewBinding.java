/*
 * Wires the detail fragment's annotated fields and click handlers: the constructor looks up each
 * view in source by id, casts it to the field's type and assigns it, then attaches debouncing
 * listeners that call the fragment's two onClick methods. unbind reverses all of this once,
 * nulling the fields and listeners so the fragment no longer holds its views.
 */
package com.android.wuxingqumai.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Mine_DirectBuy_Order_Detail_ViewBinding<T extends Fragment_Mine_DirectBuy_Order_Detail> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as a second call.
     */
    protected T target;

    /**
     * Holds the button_next view so unbind can detach its click listener.
     */
    private View view2131690121;
    /**
     * Holds the refresh view; it has no field on the fragment, so only this reference reaches it.
     */
    private View view2131690603;

    public Fragment_Mine_DirectBuy_Order_Detail_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws with the quoted field description when the id is missing or
        // the type differs, so layout and fields must stay in step.
        target.addressName = finder.findRequiredViewAsType(source, R.id.firmorder_address_name, "field 'addressName'", TextView.class);
        target.addressPhone = finder.findRequiredViewAsType(source, R.id.firmorder_address_phone, "field 'addressPhone'", TextView.class);
        target.addressAddress = finder.findRequiredViewAsType(source, R.id.firmorder_address_address, "field 'addressAddress'", TextView.class);
        target.orderGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'orderGoodsImg'", ImageView.class);
        target.orderGoodsTitle = finder.findRequiredViewAsType(source, R.id.firmorder_goods_title, "field 'orderGoodsTitle'", TextView.class);
        target.orderGoodsPrice = finder.findRequiredViewAsType(source, R.id.firmorder_goods_money, "field 'orderGoodsPrice'", TextView.class);
        target.orderGoodsScore = finder.findRequiredViewAsType(source, R.id.firmorder_goods_score, "field 'orderGoodsScore'", TextView.class);
        target.orderTotalScore = finder.findRequiredViewAsType(source, R.id.firmorder_goods_total_score, "field 'orderTotalScore'", TextView.class);
        target.orderTotalPrice = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price2, "field 'orderTotalPrice'", TextView.class);
        target.orderGoodsPaystyle = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_paystyle, "field 'orderGoodsPaystyle'", TextView.class);
        target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
        target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
        target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        // button_next is found once and serves both as the next field and as the click source.
        view2131690121 = finder.findRequiredView(source, R.id.button_next, "field 'next' and method 'onClick'");
        target.next = finder.castView(view2131690121, R.id.button_next, "field 'next'", TextView.class);
        ((View) view2131690121).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so the switch in onClick(View) can match button_next.
                target.onClick(p0);
            }
        });
        target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.rlPay = finder.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
        target.llExpress = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
        target.llExpressNum = finder.findRequiredViewAsType(source, R.id.ll_express_number, "field 'llExpressNum'", LinearLayout.class);
        target.tv_status = finder.findRequiredViewAsType(source, R.id.orderdetail_status, "field 'tv_status'", TextView.class);
        target.tv_express = finder.findRequiredViewAsType(source, R.id.orderdetail_express, "field 'tv_express'", TextView.class);
        target.tv_expressNum = finder.findRequiredViewAsType(source, R.id.orderdetail_express_number, "field 'tv_expressNum'", TextView.class);
        target.tv_line = finder.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        view2131690603 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
        ((View) view2131690603).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onClick, the network retry handler.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields lets the fragment outlive its view hierarchy without keeping those
        // views.
        target.addressName = null;
        target.addressPhone = null;
        target.addressAddress = null;
        target.orderGoodsImg = null;
        target.orderGoodsTitle = null;
        target.orderGoodsPrice = null;
        target.orderGoodsScore = null;
        target.orderTotalScore = null;
        target.orderTotalPrice = null;
        target.orderGoodsPaystyle = null;
        target.scroll = null;
        target.clickResetnetwork = null;
        target.progress = null;
        target.noData = null;
        target.noDataTv = null;
        target.next = null;
        target.tv_right = null;
        target.rlPay = null;
        target.llExpress = null;
        target.llExpressNum = null;
        target.tv_status = null;
        target.tv_express = null;
        target.tv_expressNum = null;
        target.tv_line = null;

        ((View) view2131690121).setOnClickListener(null);
        // Each listener is removed before its view reference is dropped, since that reference is
        // the only way to reach the view here.
        view2131690121 = null;
        ((View) view2131690603).setOnClickListener(null);
        view2131690603 = null;

        // Cleared last; a null target marks this binding as spent.
        this.target = null;
    }
}
