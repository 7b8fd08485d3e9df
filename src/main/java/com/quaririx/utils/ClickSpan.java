/*
 * Adapts ClickableSpan to a no-argument click callback, so handlers need no View; a null listener
 * makes clicks do nothing.
 */
package com.quaririx.utils;

import android.text.style.ClickableSpan;
import android.view.View;

public class ClickSpan extends ClickableSpan {
    private OnClickListener mListener;

    public ClickSpan(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) mListener.onClick();
    }

    public interface OnClickListener {
        void onClick();
    }
}
