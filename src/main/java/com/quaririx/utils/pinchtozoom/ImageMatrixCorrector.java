package com.quaririx.utils.pinchtozoom;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Keeps the image matrix of an ImageView (scale type MATRIX) in bounds. The scale stays between
 * the scale at which the drawable fits the view (fit-centre) and MAX_SCALE_FACTOR times that.
 * Along an axis where the scaled image is smaller than the view it is centred; where it is larger
 * its edges may not come inside the view's edges.
 * All coordinates are those of the image matrix, i.e. view coordinates minus the padding.
 */
public class ImageMatrixCorrector {
    /** The maximum scale is this many times the minimum (fit-centre) scale. */
    public static final float MAX_SCALE_FACTOR = 4f;

    private final ImageView imageView;
    private final float[] values = new float[9];

    public ImageMatrixCorrector(ImageView imageView) {
        this.imageView = imageView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Whether the view has a drawable with a size and a size of its own, i.e. whether there is
     * anything a matrix could scale and move.
     */
    public boolean canCorrect() {
        Drawable drawable = imageView.getDrawable();
        return drawable != null
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getContentWidth() > 0 && getContentHeight() > 0;
    }

    /** Width the image is shown in: the view's width minus its horizontal padding. */
    public int getContentWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    /** Height the image is shown in: the view's height minus its vertical padding. */
    public int getContentHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    /** The scale at which the whole drawable fits the view (fit-centre); 1 when there is none. */
    public float getMinScale() {
        if(!canCorrect()) return 1f;
        Drawable drawable = imageView.getDrawable();
        float scaleX = getContentWidth() / (float) drawable.getIntrinsicWidth();
        float scaleY = getContentHeight() / (float) drawable.getIntrinsicHeight();
        return Math.min(scaleX, scaleY);
    }

    public float getMaxScale() {
        return getMinScale() * MAX_SCALE_FACTOR;
    }

    /**
     * Sets m to the fit-centre matrix of the drawable in the view: minimum scale, centred.
     */
    public void getFitCenterMatrix(Matrix m) {
        m.reset();
        if(!canCorrect()) return;
        Drawable drawable = imageView.getDrawable();
        float scale = getMinScale();
        m.setScale(scale, scale);
        m.postTranslate((getContentWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                (getContentHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
    }

    /** The current scale of the view's image matrix. */
    public float getScale() {
        imageView.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Corrects an absolute matrix value for the given axis (a Matrix value index). A scale
     * (MSCALE_X / MSCALE_Y) is clamped between the minimum and maximum scale; a translation
     * (MTRANS_X / MTRANS_Y) is corrected for the current scale so the image stays in bounds. Other
     * values are returned as they are.
     */
    public float correctAbsolute(int axis, float value) {
        switch(axis) {
            case Matrix.MSCALE_X:
            case Matrix.MSCALE_Y:
                return correctScale(value);
            case Matrix.MTRANS_X:
            case Matrix.MTRANS_Y:
                return correctTranslation(axis, value, getScale());
            default:
                return value;
        }
    }

    /**
     * Corrects a relative scale factor so that the current scale times the factor stays between
     * the minimum and maximum scale. For example, current 3, maximum 4 and factor 2 give 4/3.
     */
    public float correctRelative(float factor) {
        float scale = getScale();
        if(scale == 0f) return factor;
        return correctScale(scale * factor) / scale;
    }

    /**
     * Fixes the view's image matrix in place after a change: clamps the scale and corrects the
     * translations, then makes the view show it.
     */
    public void performAbsoluteCorrections() {
        if(!canCorrect()) return;

        Matrix imageMatrix = imageView.getImageMatrix();
        imageMatrix.getValues(values);

        float scale = correctScale(values[Matrix.MSCALE_X]);
        values[Matrix.MSCALE_X] = scale;
        values[Matrix.MSCALE_Y] = scale;
        values[Matrix.MTRANS_X] = correctTranslation(Matrix.MTRANS_X, values[Matrix.MTRANS_X], scale);
        values[Matrix.MTRANS_Y] = correctTranslation(Matrix.MTRANS_Y, values[Matrix.MTRANS_Y], scale);
        imageMatrix.setValues(values);

        applyMatrix(imageMatrix);
    }

    /**
     * Makes the view show m, a matrix obtained from getImageMatrix() and changed in place. The view
     * does not keep an identity matrix and then hands out a copy; setImageMatrix takes over such a
     * copy and ignores the view's own matrix.
     */
    public void applyMatrix(Matrix m) {
        imageView.setImageMatrix(m);
        imageView.invalidate();
    }

    private float correctScale(float scale) {
        if(!canCorrect()) return scale;
        float min = getMinScale();
        return Math.max(min, Math.min(scale, min * MAX_SCALE_FACTOR));
    }

    /**
     * Centres the image along the axis when it is smaller than the view there, otherwise keeps its
     * edges from coming inside the view's edges.
     */
    private float correctTranslation(int axis, float translation, float scale) {
        if(!canCorrect()) return translation;
        Drawable drawable = imageView.getDrawable();
        float viewSize;
        float imageSize;
        if(axis == Matrix.MTRANS_X) {
            viewSize = getContentWidth();
            imageSize = drawable.getIntrinsicWidth() * scale;
        } else {
            viewSize = getContentHeight();
            imageSize = drawable.getIntrinsicHeight() * scale;
        }

        if(imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f;
        }
        // The left (top) edge may not pass 0, the right (bottom) edge not viewSize.
        return Math.max(viewSize - imageSize, Math.min(translation, 0f));
    }
}
