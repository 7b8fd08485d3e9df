/*
 * Shows a bottom-anchored camera-or-gallery chooser and reports the chosen option to a
 * DialogClickListener together with a caller-supplied id. One static field holds the current
 * dialog, so at most one dialog built here is tracked at a time, and each new one first tries to
 * dismiss the previous one. Both methods catch every exception and only print it, so on failure
 * the new dialog is not shown and the caller is told nothing.
 */
package com.quaririx.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaririx.R;
import com.quaririx.listeners.DialogClickListener;
import com.quaririx.model.PopupModel;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    private static Dialog dialog;

    /**
     * Dismisses a dialog that is still showing, so that the new one replaces it on screen as well
     * as in the field. One whose window the system already removed with its Activity (after a
     * rotation, say) has no parent and is only replaced.
     */
    private static void dismissDialog() {
        if (dialog != null && dialog.isShowing() && dialog.getWindow().getDecorView().getParent() != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void popupCameraDialog(AppCompatActivity context, DialogClickListener dialogClickListener, int id) {
        try {
            List<PopupModel> popupModelList = new ArrayList<>();
            // Option ids "1" and "2" with localized titles; twoViewGeneralDialog binds index 0 to
            // the camera row and index 1 to the gallery row, so the order matters.
            popupModelList.add(new PopupModel("1", context.getResources().getString(R.string.camera)));
            popupModelList.add(new PopupModel("2", context.getResources().getString(R.string.gallery)));
            twoViewGeneralDialog(context, dialogClickListener, id, popupModelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void twoViewGeneralDialog(AppCompatActivity context, DialogClickListener dialogClickListener, final int id, List<PopupModel> popupModelList) {
        try {
            dismissDialog();

            dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and outside taps leave it open; only the two options
            // and the cancel row dismiss it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.popup_camera_gallery);
            // Full width, content height and bottom gravity pin the window to the screen's bottom
            // edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView txtCamera = dialog.findViewById(R.id.txtCamera);
            TextView txtGallery = dialog.findViewById(R.id.txtGallery);

            txtCamera.setText(popupModelList.get(0).getTitle());
            txtGallery.setText(popupModelList.get(1).getTitle());

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.findViewById(R.id.txtCamera).setOnClickListener(view -> {
                // The listener runs before the dismiss, so it sees the dialog still open; the
                // cancel row calls no listener at all.
                dialogClickListener.onPositiveButtonClicked(id, popupModelList.get(0));
                dialog.dismiss();
            });

            dialog.findViewById(R.id.txtGallery).setOnClickListener(view -> {
                dialogClickListener.onPositiveButtonClicked(id, popupModelList.get(1));
                dialog.dismiss();
            });

            dialog.findViewById(R.id.txtPopupCancel).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
