package com.quaririx.utils.pinchtozoom.animation;

import android.animation.ValueAnimator;

import com.quaririx.utils.pinchtozoom.ImageMatrixCorrector;

/**
 * Base of the animator update listeners that change an image matrix through an
 * ImageMatrixCorrector. Subclasses do the per-frame work in onAnimationUpdate.
 */
public abstract class AbsCorrectorAnimatorHandler implements ValueAnimator.AnimatorUpdateListener {
    private final ImageMatrixCorrector corrector;
    private final float[] values;

    public AbsCorrectorAnimatorHandler(ImageMatrixCorrector corrector) {
        this.corrector = corrector;
        this.values = new float[9];
    }

    public ImageMatrixCorrector getCorrector() {
        return corrector;
    }

    /**
     * A float[9] buffer for Matrix.getValues, reused across frames so none is allocated per frame.
     */
    protected float[] getValues() {
        return values;
    }
}
