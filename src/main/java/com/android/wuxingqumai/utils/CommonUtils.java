package com.android.wuxingqumai.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class CommonUtils {

    /**
     * Goods paid only with points have no money price: hide the price and its "+" sign then.
     */
    public static void SetPriceViewHideOrVisible(TextView priceView, TextView addView, String price) {
        boolean noPrice = TextUtils.isEmpty(price);
        if (!noPrice) {
            try {
                noPrice = Double.parseDouble(price) == 0;
            } catch (NumberFormatException e) {
                noPrice = false;
            }
        }
        int visibility = noPrice ? View.GONE : View.VISIBLE;
        if (priceView != null) {
            priceView.setVisibility(visibility);
        }
        if (addView != null) {
            addView.setVisibility(visibility);
        }
    }
}
