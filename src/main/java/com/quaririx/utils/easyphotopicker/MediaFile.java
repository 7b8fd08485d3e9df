package com.quaririx.utils.easyphotopicker;

import android.net.Uri;

import java.io.File;

/**
 * A picked image: the Uri it came from and the local file holding its bytes.
 */
public class MediaFile {
    private final Uri uri;
    private final File file;

    public MediaFile(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }
}
