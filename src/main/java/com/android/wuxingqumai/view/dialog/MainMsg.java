/*
 * Full-screen popup in one of three layouts chosen by type: 1 shows camera and gallery buttons, 4
 * shows a title and a QR image loaded from imageUrl, and any other value shows a text with a
 * confirm button. show closes any earlier popup, inflates the layout, toggles the three panels and
 * wires the buttons. Tapping the backdrop or a cancel button closes it. When a listener is set,
 * the sure, camera and gallery buttons only call it, so the listener must call close itself; with
 * no listener, those buttons close the popup.
 */
package com.android.wuxingqumai.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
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
 * The app's popup: type 1 picks camera or gallery, type 4 shows a titled QR code, any other type
 * asks to confirm a text. The listeners close it themselves; cancel and a tap outside close it.
 */
public class MainMsg {
    private final Activity activity;
    private PopupWindow popup;
    /**
     * Read when a button is tapped, not when show runs, so a listener set after show still
     * applies.
     */
    private OnSetSureClickListener sureListener;
    private OnTaktPhotoClickListener photoListener;

    public interface OnSetSureClickListener {
        void onSure();
    }

    public interface OnTaktPhotoClickListener {
        void onClickCamera();

        void onClickGallery();
    }

    public MainMsg(Activity activity) {
        this.activity = activity;
    }

    public void setOnSetSureClickListener(OnSetSureClickListener listener) {
        sureListener = listener;
    }

    public void setOnSetCameraClickListener(OnTaktPhotoClickListener listener) {
        photoListener = listener;
    }

    public void show(View parent, int type, String text) {
        // The image address is null here; it is used only by type 4.
        show(parent, type, text, null);
    }

    public void show(View parent, int type, String text, String imageUrl) {
        // Ensures this object never leaves an earlier popup showing and unreachable.
        close();
        View content = LayoutInflater.from(activity).inflate(R.layout.view_main_msg, null);
        View confirm = content.findViewById(R.id.main_msg_confirm);
        View photo = content.findViewById(R.id.main_msg_photo);
        View qrcode = content.findViewById(R.id.main_msg_qrcode);
        // Exactly one panel is visible for any type; e.g. type 4 hides the confirm and photo
        // panels.
        confirm.setVisibility(type != 1 && type != 4 ? View.VISIBLE : View.GONE);
        photo.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        qrcode.setVisibility(type == 4 ? View.VISIBLE : View.GONE);

        View.OnClickListener closer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        };
        // The content fills the screen, so this listener acts as the dimmed backdrop: a tap
        // outside the panels closes the popup.
        content.setOnClickListener(closer);
        content.findViewById(R.id.main_msg_cancel).setOnClickListener(closer);
        content.findViewById(R.id.main_msg_photo_cancel).setOnClickListener(closer);
        // Clickable panels consume their own taps, so a tap inside a panel does not reach the
        // backdrop listener and close the popup.
        confirm.setClickable(true);
        qrcode.setClickable(true);
        photo.setClickable(true);

        // For type 1 the text is ignored, since the photo panel has no text view to show it.
        if (type == 4) {
            ((TextView) content.findViewById(R.id.main_msg_qrcode_title)).setText(text);
            ObjectUtils.photo(activity, imageUrl, (ImageView) content.findViewById(R.id.main_msg_qrcode_img));
        } else if (type != 1) {
            ((TextView) content.findViewById(R.id.main_msg_text)).setText(text);
        }
        content.findViewById(R.id.main_msg_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, the popup stays open until the listener calls close.
                if (sureListener != null) {
                    sureListener.onSure();
                } else {
                    close();
                }
            }
        });
        content.findViewById(R.id.main_msg_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoListener != null) {
                    photoListener.onClickCamera();
                } else {
                    close();
                }
            }
        });
        content.findViewById(R.id.main_msg_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoListener != null) {
                    photoListener.onClickGallery();
                } else {
                    close();
                }
            }
        });

        // Focusable and full screen, so the popup takes key input, such as back, while it shows.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable, here fully transparent, is needed for PopupWindow to dismiss on
        // back and outside touches on older platform versions.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void close() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }
}
