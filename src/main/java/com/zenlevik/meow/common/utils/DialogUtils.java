/*
 * Builds a list-style AlertDialog with a single delete entry that passes the tapped index to an
 * optional listener.
 */
package com.zenlevik.meow.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

public final class DialogUtils {

    private DialogUtils() {

    }

    public static Dialog createDeleteDialog(final Context context, final String deleteMessage, final DialogClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Only one item is shown, so which is always 0, and a null listener makes the tap just
        // dismiss the dialog.
        builder.setItems(new String[]{deleteMessage},
            (dialog, which) -> {
                if (listener != null) {
                    listener.onClick(which);
                }
            });
        return builder.create();
    }

    public interface DialogClickListener {
        void onClick(int which);
    }
}
