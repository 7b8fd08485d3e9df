package com.quaririx.utils.pinchtozoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

import com.quaririx.utils.pinchtozoom.animation.ScaleAnimatorHandler;

/**
 * Touch listener that lets an ImageView be zoomed and moved: a two-finger pinch scales about the
 * fingers' focal point, a one-finger drag moves the image, and a double tap animates a zoom in
 * (from about the fit-centre scale) or back out to the fit-centre scale. Every step is kept in
 * bounds by an ImageMatrixCorrector.
 * On the first touch the view is switched to ScaleType.MATRIX with the fit-centre matrix, so what
 * a fitCenter view shows stays the same; the same happens when the view gets another drawable.
 * The pinch and the double tap are recognised here from the raw events rather than by
 * ScaleGestureDetector / GestureDetector: those ignore pinches whose span is under a minimum
 * (27 mm) and second taps within 40 ms of the first.
 */
public class ImageMatrixTouchHandler implements View.OnTouchListener {
    private static final long DOUBLE_TAP_ANIMATION_DURATION = 200;
    /** A double tap at the minimum scale zooms to this many times the minimum. */
    private static final float DOUBLE_TAP_ZOOM_FACTOR = 2.5f;
    /** Up to this many times the minimum scale a double tap zooms in, above it out. */
    private static final float MIN_SCALE_TOLERANCE = 1.05f;

    private final int touchSlop;
    private final int doubleTapSlop;
    private final long doubleTapTimeout;

    private ImageMatrixCorrector corrector;
    /** The drawable the matrix was set up for; another one starts again from fit-centre. */
    private Drawable drawable;
    private ValueAnimator animator;

    // The pointers of the previous event, in matrix coordinates (view minus padding).
    private int lastPointerCount;
    private float lastFocusX;
    private float lastFocusY;
    private float lastSpan;

    // Tap recognition: the gesture's down position, whether it is still a tap (one finger, not
    // moved beyond the touch slop) and whether its down was the second tap of a double tap.
    private float downX;
    private float downY;
    private boolean tapCandidate;
    private boolean doubleTapped;
    // The last completed tap, -1 when there is none that a down could make a double tap.
    private long lastTapUpTime = -1;
    private float lastTapX;
    private float lastTapY;

    public ImageMatrixTouchHandler(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        doubleTapSlop = configuration.getScaledDoubleTapSlop();
        doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    }

    /**
     * Handles the whole gesture and returns true; returns false (and does nothing) when the view
     * is no ImageView, has no drawable with a size, or has no size itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(!(v instanceof ImageView)) return false;
        ImageView imageView = (ImageView) v;

        if(corrector == null || corrector.getImageView() != imageView) {
            corrector = new ImageMatrixCorrector(imageView);
            drawable = null;
        }
        if(!corrector.canCorrect()) return false;

        if(imageView.getScaleType() != ImageView.ScaleType.MATRIX || imageView.getDrawable() != drawable) {
            startFromFitCenter(imageView);
        }

        int action = event.getActionMasked();
        if(action == MotionEvent.ACTION_DOWN) {
            if(animator != null) animator.cancel();
            // A scrolling parent would otherwise take over the drag or the pinch.
            ViewParent parent = imageView.getParent();
            if(parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }

        handleTaps(imageView, event, action);
        handleMoves(imageView, event, action);
        return true;
    }

    /**
     * Switches the view to ScaleType.MATRIX with the fit-centre matrix computed for the view and
     * its drawable.
     */
    private void startFromFitCenter(ImageView imageView) {
        drawable = imageView.getDrawable();
        Matrix matrix = new Matrix();
        corrector.getFitCenterMatrix(matrix);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        corrector.applyMatrix(matrix);
    }

    /**
     * Recognises a double tap: a down within the double-tap timeout after the up of a tap and
     * within the double-tap slop of it.
     */
    private void handleTaps(ImageView imageView, MotionEvent event, int action) {
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapCandidate = true;
                doubleTapped = false;
                long sinceLastTap = event.getEventTime() - lastTapUpTime;
                if(lastTapUpTime >= 0 && sinceLastTap >= 0 && sinceLastTap <= doubleTapTimeout
                        && Math.hypot(downX - lastTapX, downY - lastTapY) <= doubleTapSlop) {
                    doubleTapped = true;
                    lastTapUpTime = -1;
                    onDoubleTap(downX - imageView.getPaddingLeft(), downY - imageView.getPaddingTop());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                tapCandidate = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if(Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    tapCandidate = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The second tap of a double tap does not start another one.
                if(tapCandidate && !doubleTapped) {
                    lastTapUpTime = event.getEventTime();
                    lastTapX = downX;
                    lastTapY = downY;
                } else {
                    lastTapUpTime = -1;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                lastTapUpTime = -1;
                break;
            default:
                break;
        }
    }

    /**
     * Animates the scale about (px, py), in matrix coordinates: in to DOUBLE_TAP_ZOOM_FACTOR times
     * the minimum (at most the maximum) when at about the minimum, otherwise out to the minimum.
     */
    private void onDoubleTap(final float px, final float py) {
        float scale = corrector.getScale();
        float minScale = corrector.getMinScale();
        float targetScale;
        if(scale <= minScale * MIN_SCALE_TOLERANCE) {
            targetScale = Math.min(minScale * DOUBLE_TAP_ZOOM_FACTOR, corrector.getMaxScale());
        } else {
            targetScale = minScale;
        }

        animator = ValueAnimator.ofFloat(scale, targetScale);
        animator.setDuration(DOUBLE_TAP_ANIMATION_DURATION);
        // An identity matrix is not kept by the view: getImageMatrix() then hands out a copy, and
        // ScaleAnimatorHandler's change to it in place would be lost. Such a frame is applied here
        // first, so ScaleAnimatorHandler finds the scale already reached.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private final float[] values = new float[9];

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ImageView imageView = corrector.getImageView();
                if(imageView.getDrawable() == null) return;
                Matrix imageMatrix = imageView.getImageMatrix();
                if(imageMatrix == imageView.getImageMatrix()) return;

                float newScale = corrector.correctAbsolute(Matrix.MSCALE_X, (Float) animation.getAnimatedValue());
                imageMatrix.getValues(values);
                float deltaScale = newScale / values[Matrix.MSCALE_X];
                imageMatrix.postScale(deltaScale, deltaScale, px, py);
                corrector.applyMatrix(imageMatrix);
                corrector.performAbsoluteCorrections();
            }
        });
        animator.addUpdateListener(new ScaleAnimatorHandler(corrector, px, py));
        animator.start();
    }

    /**
     * Scales by the change of the fingers' span about their focal point and moves by the change of
     * the focal point. Only a move with as many pointers as the previous event changes the matrix;
     * any other event just takes the pointers as the new reference.
     */
    private void handleMoves(ImageView imageView, MotionEvent event, int action) {
        // A pointer going up no longer counts.
        int skipIndex = -1;
        if(action == MotionEvent.ACTION_POINTER_UP) {
            skipIndex = event.getActionIndex();
        }
        if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastPointerCount = 0;
            return;
        }

        int pointerCount = 0;
        float sumX = 0f;
        float sumY = 0f;
        for(int i = 0; i < event.getPointerCount(); i++) {
            if(i == skipIndex) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            pointerCount++;
        }
        if(pointerCount == 0) {
            lastPointerCount = 0;
            return;
        }
        float focusX = sumX / pointerCount;
        float focusY = sumY / pointerCount;

        // The span is twice the mean distance from the focal point: for two fingers the distance
        // between them.
        float span = 0f;
        if(pointerCount > 1) {
            float sumDistance = 0f;
            for(int i = 0; i < event.getPointerCount(); i++) {
                if(i == skipIndex) continue;
                sumDistance += (float) Math.hypot(event.getX(i) - focusX, event.getY(i) - focusY);
            }
            span = 2f * sumDistance / pointerCount;
        }

        focusX -= imageView.getPaddingLeft();
        focusY -= imageView.getPaddingTop();

        if(action == MotionEvent.ACTION_MOVE && pointerCount == lastPointerCount) {
            float scaleFactor = 1f;
            if(pointerCount > 1 && lastSpan > 0f && span > 0f) {
                scaleFactor = corrector.correctRelative(span / lastSpan);
            }
            Matrix imageMatrix = imageView.getImageMatrix();
            imageMatrix.postTranslate(focusX - lastFocusX, focusY - lastFocusY);
            imageMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            corrector.applyMatrix(imageMatrix);
            corrector.performAbsoluteCorrections();
        }

        lastPointerCount = pointerCount;
        lastFocusX = focusX;
        lastFocusY = focusY;
        lastSpan = span;
    }
}
