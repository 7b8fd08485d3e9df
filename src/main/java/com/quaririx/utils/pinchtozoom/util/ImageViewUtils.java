/*
 * Static helpers that refit an ImageView's existing image matrix to new content dimensions while
 * keeping the on-screen rectangle the old matrix produced. The Bitmap and BitmapDrawable overloads
 * only read a width and height and delegate to the float version.
 */
package com.quaririx.utils.pinchtozoom.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewUtils {

    /**
     * fully updates ImageView Matrix to match width and height of bitmap
     * @param imageView source ImageView
     * @param bitmap supplied bitmap
     */
    public static final void updateImageViewMatrix(ImageView imageView, Bitmap bitmap) {
        int intrinsicWidth = bitmap.getWidth();
        int intrinsicHeight = bitmap.getHeight();

        updateImageViewMatrix(imageView, intrinsicWidth, intrinsicHeight);
    }


    /**
     * fully updates ImageView Matrix to match width and height of bitmap
     * @param imageView source ImageView
     * @param bitmap supplied bitmap
     */
    public static final void updateImageViewMatrix(ImageView imageView, BitmapDrawable bitmap) {
        int intrinsicWidth = bitmap.getIntrinsicWidth();
        int intrinsicHeight = bitmap.getIntrinsicHeight();

        updateImageViewMatrix(imageView, intrinsicWidth, intrinsicHeight);
    }


    public static final void updateImageViewMatrix(ImageView imageView, float intrinsicWidth, float intrinsicHeight) {

        Drawable drawable = imageView.getDrawable();

        if(drawable == null) {
            // A missing drawable fails fast, since its intrinsic size is needed to work out the
            // current on-screen rectangle.
            throw new NullPointerException("ImageView drawable is null");
        }

        Matrix matrix = imageView.getImageMatrix();
        // An identity matrix is left alone, so nothing changes before any zoom or pan has been
        // applied.
        if(!matrix.isIdentity()) {
            float[] values;
            values = new float[9];
            matrix.getValues(values);
            RectF src = new RectF();
            src.left = 0;
            src.top = 0;
            src.right = intrinsicWidth;
            src.bottom = intrinsicHeight;

            RectF dst = new RectF();
            dst.left = values[Matrix.MTRANS_X];
            dst.top = values[Matrix.MTRANS_Y];

            // The destination is where the drawable currently appears: translate 10, scale 2 and
            // width 100 span 10 to 210.
            dst.right = dst.left + drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
            dst.bottom = dst.top + drawable.getIntrinsicHeight() *values[Matrix.MSCALE_Y];

            // CENTER fits the new size inside that rectangle with its aspect ratio kept and
            // centred, writing the result into the matrix returned by getImageMatrix.
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
    }
}
