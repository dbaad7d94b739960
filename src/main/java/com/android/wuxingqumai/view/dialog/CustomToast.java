/*
 * Shows a short non-focusable popup near the top-left of the activity window, with a message and a
 * round avatar image. show replaces any popup this object is already showing; dismiss closes it
 * and can be called when nothing is showing.
 */
package com.android.wuxingqumai.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.utils.ObjectUtils;

/**
 * Small order notice ("X just bought ...") with the buyer's avatar near the top of the screen.
 */
public class CustomToast {
    private final Activity activity;
    private final String message;
    private final String avatar;
    private PopupWindow popup;

    public CustomToast(Activity activity, String message, String avatar, int id) {
        this.activity = activity;
        this.message = message;
        this.avatar = avatar;
    }

    public void show() {
        View decor = activity.getWindow().getDecorView();
        // Without a window token the decor view is not attached, and showing a popup would fail
        // with a bad token error.
        if (activity.isFinishing() || decor.getWindowToken() == null) {
            return;
        }
        // Closes the previous popup first, so one object shows at most one notice.
        dismiss();
        View content = LayoutInflater.from(activity).inflate(R.layout.view_custom_toast, null);
        ((TextView) content.findViewById(R.id.custom_toast_text)).setText(message);
        ObjectUtils.photoCircle(activity, avatar, (ImageView) content.findViewById(R.id.custom_toast_avatar));
        // Not focusable, so key events and input stay with the activity while the notice shows.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // 80 dp in pixels, e.g. 160 px at density 2. The popup then sits 20 px from the left and
        // 160 px from the top.
        int offset = (int) (80 * activity.getResources().getDisplayMetrics().density);
        popup.showAtLocation(decor, Gravity.TOP | Gravity.LEFT, offset / 8, offset);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }
}
