package com.quaririx.utils.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quaririx.R;

/**
 * Container that shows (expanded) or hides (collapsed) what it holds. Expanded it takes its
 * natural height; collapsed it is GONE and takes no space. It starts collapsed unless its layout
 * sets app:el_expanded="true". The change can be animated, the height then growing or shrinking
 * between 0 and the height of the content.
 */
public class ExpandableLayout extends FrameLayout {
    private static final long ANIMATION_DURATION = 300;

    private boolean expanded;
    /** How much of the content height is shown, 0 (collapsed) to 1 (expanded). */
    private float fraction;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        boolean startExpanded = false;
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            startExpanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
            a.recycle();
        }
        expanded = startExpanded;
        setFraction(startExpanded ? 1f : 0f);
    }

    /** The state asked for last, also while the animation towards it is still running. */
    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    /**
     * Moves towards the given state, from wherever a running animation has got to.
     */
    private void setExpanded(boolean expand, boolean animate) {
        if(animator != null) {
            animator.cancel();
            animator = null;
        }
        expanded = expand;
        float target = expand ? 1f : 0f;

        if(animate && fraction != target) {
            // Makes the view visible before the first frame when expanding.
            setFraction(fraction);
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setFraction((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            setFraction(target);
        }
    }

    /**
     * Shows the given part of the content height; the view is GONE, with height 0, once fully
     * collapsed.
     */
    private void setFraction(float fraction) {
        this.fraction = fraction;
        if(fraction == 0f && !expanded) {
            setVisibility(GONE);
            // The parent neither measures nor lays out a GONE view, so its size is zeroed here.
            setMeasuredDimension(getMeasuredWidth(), 0);
            setBottom(getTop());
        } else {
            setVisibility(VISIBLE);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The children keep their full size and are laid out from the top; what lies below the
        // shown height is clipped.
        if(fraction < 1f) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
        }
    }
}
