/*
 * Slides a full-size panel vertically with translationY: hiddenAbove animates it down until only
 * its top mHeightOffset pixels remain, and showAbove animates it back to 0. Each notifies the
 * listener, and a call made while already in that state returns early without notifying. onLayout
 * re-applies the closed offset whenever the panel is laid out while hidden.
 */
package com.evrivex.upark.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * The upper panel of a SlidingView. Closed, it slides down until only its top mHeightOffset pixels
 * show; open, it covers the behind view.
 */
public class CustomViewAbove extends FrameLayout {

    public interface OnAboveOpenListener {
        void onOpen();

        void onClose();
    }

    /**
     * Eases out: fast at first, slowing to a stop.
     */
    public static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Worked values: t=0 gives 0, t=0.5 gives 1 - 0.03125 = 0.96875, and t=1 gives 1.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private CustomViewBehind mBehindView;
    private OnAboveOpenListener mOnAboveOpenListener;
    private int mHeightOffset;
    /**
     * Starts false, so a new panel is laid out in the closed position.
     */
    private boolean isShow;

    public CustomViewAbove(Context context) {
        super(context);
    }

    public void setBehindView(CustomViewBehind behindView) {
        this.mBehindView = behindView;
    }

    public void setOnAboveOpenListener(OnAboveOpenListener listener) {
        this.mOnAboveOpenListener = listener;
    }

    public boolean isAboveShow() {
        return isShow;
    }

    public void setmHeightOffset(int offset) {
        this.mHeightOffset = offset;
        requestLayout();
    }

    public void setContent(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showAbove() {
        if (isShow) return;
        isShow = true;
        slideTo(0);
        if (mOnAboveOpenListener != null) mOnAboveOpenListener.onOpen();
    }

    public void hiddenAbove() {
        if (!isShow) return;
        isShow = false;
        slideTo(closedTranslation());
        if (mOnAboveOpenListener != null) mOnAboveOpenListener.onClose();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!isShow) setTranslationY(closedTranslation());
    }

    private int closedTranslation() {
        // Example: height 800 and offset 120 move it 680 px down; an offset larger than the height
        // clamps the result to 0.
        return Math.max(getHeight() - mHeightOffset, 0);
    }

    private void slideTo(float y) {
        // Animates from the current translation, so a reversal mid-slide continues from where the
        // panel is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), y);
        animator.setDuration(300);
        animator.setInterpolator(sInterpolator);
        animator.start();
    }
}
