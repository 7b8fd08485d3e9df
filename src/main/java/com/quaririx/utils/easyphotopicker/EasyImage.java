package com.quaririx.utils.easyphotopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the camera or the gallery and turns the result into local image files in the cache
 * folder. The camera writes straight into a file made here, gallery images are copied into one.
 */
public class EasyImage {
    public static final int REQ_TAKE_PICTURE = 34964;
    public static final int REQ_PICK_PICTURE_FROM_GALLERY = 34962;
    private static final String FOLDER_NAME = "EasyImage";

    // Keeps file names unique when two are made in the same millisecond.
    private static int fileCounter = 0;

    private final Context context;
    private final ChooserType chooserType;
    private final boolean allowMultiple;

    // The file the camera app was asked to write into, until its result is handled.
    private File cameraFile;

    private EasyImage(Context context, ChooserType chooserType, boolean allowMultiple) {
        this.context = context;
        this.chooserType = chooserType;
        this.allowMultiple = allowMultiple;
    }

    /**
     * Makes an empty file for the photo and asks a camera app to write into it. The Uri is a file
     * Uri, so the caller must relax StrictMode's VM policy first. Nothing happens if the file can't
     * be made or no camera app answers.
     */
    public void openCameraForImage(Activity activity) {
        File file;
        try {
            file = createImageFile(".jpg");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
            cameraFile = file;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * Asks a gallery app for an image. Nothing happens if no gallery app answers.
     */
    public void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        try {
            activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the camera and gallery results and reports them to callbacks; other request codes
     * are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode == REQ_TAKE_PICTURE) {
            onCameraResult(resultCode, callbacks);
        } else if (requestCode == REQ_PICK_PICTURE_FROM_GALLERY) {
            onGalleryResult(resultCode, data, activity, callbacks);
        }
    }

    /**
     * A photo counts only if the camera app wrote something into the remembered file. On cancel
     * or failure the empty file is deleted.
     */
    private void onCameraResult(int resultCode, DefaultCallback callbacks) {
        File file = cameraFile;
        cameraFile = null;

        if (resultCode != Activity.RESULT_OK) {
            if (file != null) {
                file.delete();
            }
            callbacks.onCanceled(MediaSource.CAMERA_IMAGE);
            return;
        }

        if (file != null && file.exists() && file.length() > 0) {
            MediaFile mediaFile = new MediaFile(Uri.fromFile(file), file);
            callbacks.onMediaFilesPicked(new MediaFile[]{mediaFile}, MediaSource.CAMERA_IMAGE);
        } else {
            if (file != null) {
                file.delete();
            }
            callbacks.onImagePickerError(new IOException("The camera did not write a photo"), MediaSource.CAMERA_IMAGE);
        }
    }

    /**
     * Copies the picked image into the cache folder; a missing or unreadable Uri is an error.
     */
    private void onGalleryResult(int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(MediaSource.GALLERY);
            return;
        }

        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            callbacks.onImagePickerError(new IOException("The gallery returned no image"), MediaSource.GALLERY);
            return;
        }

        MediaFile mediaFile;
        try {
            mediaFile = new MediaFile(uri, copyToCache(activity, uri));
        } catch (Exception e) {
            callbacks.onImagePickerError(e, MediaSource.GALLERY);
            return;
        }
        callbacks.onMediaFilesPicked(new MediaFile[]{mediaFile}, MediaSource.GALLERY);
    }

    /**
     * Copies the content of uri into a new cache file named with the extension of its MIME type
     * (".jpg" when unknown). A partial copy is deleted before the error is thrown.
     */
    private File copyToCache(Activity activity, Uri uri) throws IOException {
        String extension = null;
        String mimeType = activity.getContentResolver().getType(uri);
        if (mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        File file = createImageFile(extension == null || extension.isEmpty() ? ".jpg" : "." + extension);

        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Could not open " + uri);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    /**
     * Creates a new empty file with a unique name in the picker's cache folder. The external cache
     * is preferred so a camera app can write into it; the internal cache is used when there is no
     * external storage.
     */
    private File createImageFile(String extension) throws IOException {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File folder = new File(cacheDir, FOLDER_NAME);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Could not create " + folder);
        }
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + "_" + (fileCounter++) + extension);
        if (!file.createNewFile()) {
            throw new IOException("Could not create " + file);
        }
        return file;
    }

    /**
     * Sets up an EasyImage; by default it offers camera and gallery and picks a single image.
     */
    public static class Builder {
        private final Context context;
        private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
        private boolean allowMultiple = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserType(ChooserType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(context, chooserType, allowMultiple);
        }
    }
}
