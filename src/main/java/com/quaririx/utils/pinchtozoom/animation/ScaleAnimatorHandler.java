/*
 * Animator listener that zooms an ImageView: each frame turns the animated absolute scale into a
 * corrected target, applies it as a ratio to the current image matrix, then runs the corrector's
 * absolute corrections and redraws.
 */
package com.quaririx.utils.pinchtozoom.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.quaririx.utils.pinchtozoom.ImageMatrixCorrector;

public class ScaleAnimatorHandler extends AbsCorrectorAnimatorHandler {
    private static final String TAG = ScaleAnimatorHandler.class.getSimpleName();

    private boolean translate;
    private float px;
    private float py;

    public ScaleAnimatorHandler(ImageMatrixCorrector corrector, float px, float py) {
        super(corrector);

        this.translate = false;
        this.px = px;
        this.py = py;
        // Supplying a pivot switches scaling from the matrix origin to the point (px, py).
        this.translate = true;
    }

    public ScaleAnimatorHandler(ImageMatrixCorrector corrector) {
        super(corrector);

        this.translate = false;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ImageMatrixCorrector corrector = getCorrector();
        ImageView imageView = corrector.getImageView();

        if(imageView.getDrawable() == null) return;

        Matrix imageMatrix = imageView.getImageMatrix();
        float [] values = getValues();
        imageMatrix.getValues(values);

        float newScale = corrector.correctAbsolute(Matrix.MSCALE_X, (Float) animation.getAnimatedValue());
        float oldScale = values[Matrix.MSCALE_X];
        // A ratio is posted rather than the target because postScale multiplies the existing
        // scale: current 2 and corrected target 3 give 1.5, and 2 × 1.5 = 3.
        float deltaScale = newScale / oldScale;

        if(translate) {
            imageMatrix.postScale(deltaScale, deltaScale, px, py);
        } else {
            // Without a pivot, scaling is about (0, 0).
            imageMatrix.postScale(deltaScale, deltaScale);
        }
        corrector.performAbsoluteCorrections();

        imageView.invalidate();
    }
}
