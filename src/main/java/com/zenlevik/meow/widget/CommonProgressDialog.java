/*
 * Shows a centered dialog with a transparent background and no dimming, whose image spins without
 * end as a busy indicator. create builds a new Dialog each time and stores it in one static field,
 * so the dialog of the latest instance is the one that show displays and the static dismiss closes
 * and clears. After dismiss the field is null and show does nothing until create is called again.
 */
package com.zenlevik.meow.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.zenlevik.meow.R;

import java.lang.ref.WeakReference;

/**
 * @description : 自定义进度
 */
public final class CommonProgressDialog {
    /**
     * Static, so all instances share it; creating a second instance replaces the reference to the
     * first one's dialog.
     */
    private static Dialog dialog;
    private WeakReference<Context> weakReference;
    private RotateAnimation rotate;
    private ImageView imageView;

    private CommonProgressDialog(Context context) {
        // Held weakly; the constructor still uses the context parameter for the resource lookup
        // below.
        weakReference = new WeakReference<>(context);
        dialog = new Dialog(weakReference.get(), R.style.ProgressDialog);

        dialog.setContentView(R.layout.view_progress_dialog);
        imageView = (ImageView) dialog.findViewById(R.id.iv_progress_dialog);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setDimAmount(0);
        }

        // The title-divider lookup sits in try/catch, so a failure only prints a stack trace and
        // the dialog is still built.
        try {
            int dividerID = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerID);
            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Touches outside do not close it, but the back key cancels it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        // Turns from 0 to 360 degrees around the image centre (0.5 of its own width and height),
        // one turn per 1300 ms, repeating forever at constant speed.
        rotate = new RotateAnimation(0.0f, +360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1300);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
    }

    public static CommonProgressDialog create(Context context) {
        return new CommonProgressDialog(context);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // The image view is looked up again after show, and the animation is started on it.
            imageView = (ImageView) dialog.findViewById(R.id.iv_progress_dialog);
            imageView.startAnimation(rotate);
        }
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show call needs a fresh
        // create.
        dialog = null;
    }
}
