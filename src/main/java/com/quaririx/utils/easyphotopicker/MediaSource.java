package com.quaririx.utils.easyphotopicker;

/**
 * Tells a photo taken with the camera from an image picked in the gallery.
 */
public enum MediaSource {
    GALLERY,
    CAMERA_IMAGE
}
