package com.quaririx.utils.easyphotopicker;

/**
 * Receives the outcome of EasyImage.handleActivityResult. Error and cancel do nothing unless
 * overridden.
 */
public abstract class DefaultCallback {

    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    public void onImagePickerError(Throwable error, MediaSource source) {
    }

    public void onCanceled(MediaSource source) {
    }
}
