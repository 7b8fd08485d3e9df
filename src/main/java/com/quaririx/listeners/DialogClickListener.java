/*
 * Callback given the dialog's identifier and the option the user picked.
 */
package com.quaririx.listeners;

import com.quaririx.model.PopupModel;

public interface DialogClickListener {
    void onPositiveButtonClicked(int dialogIdentifier, PopupModel selectedObject);

}
