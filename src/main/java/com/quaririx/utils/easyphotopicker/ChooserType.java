package com.quaririx.utils.easyphotopicker;

/**
 * Which sources the picker is set up to offer. The caller opens the camera or the gallery itself.
 */
public enum ChooserType {
    CAMERA_AND_GALLERY
}
