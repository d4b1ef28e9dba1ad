/*
 * Shows a small label over another view by rewrapping it: the constructor styles and hides the
 * label, moves the target into a new FrameLayout that takes the target's old slot, and adds itself
 * on top. Position and margins become FrameLayout gravity and margins, recomputed whenever either
 * setter runs; show and hide toggle visibility with an optional 200 ms fade.
 */
package com.evrivex.upark.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small rounded label drawn over a target view. The target is wrapped in a FrameLayout that
 * takes its place, and the badge sits in one of its corners, its centre or the middle of its right
 * edge.
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;
    public static final int POSITION_CENTER_RIGHT = 6;

    /**
     * Any value other than the five named positions falls to the default branch of applyPosition,
     * which is also top right.
     */
    private int badgePosition = POSITION_TOP_RIGHT;
    private int horizontalMargin;
    private int verticalMargin;
    private int badgeColor = Color.RED;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        // 5 dp of side padding; on a density 2 screen that is 10 px.
        int pad = dip(5);
        setPadding(pad, 0, pad, 0);
        setBackground();
        setVisibility(GONE);
        attach(target);
    }

    private void attach(View target) {
        ViewParent parent = target.getParent();
        // A target with no ViewGroup parent, such as one not yet added to a layout, is left alone;
        // the badge then has no parent and applyPosition does nothing.
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        // Keeping the index and the params lets the container take exactly the target's slot, so
        // siblings and layout rules are unchanged.
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        group.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        group.addView(container, index, params);
        // The target fills the container, and the badge is added after it so it draws on top.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Needed here because only now does the badge have FrameLayout params to set gravity on.
        applyPosition();
    }

    public void setBadgeBackgroundColor(int color) {
        this.badgeColor = color;
        setBackground();
    }

    public void setBadgeMargin(int margin) {
        setBadgeMargin(margin, margin);
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        this.horizontalMargin = horizontal;
        this.verticalMargin = vertical;
        applyPosition();
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
        applyPosition();
    }

    public void show(boolean animate) {
        setVisibility(VISIBLE);
        if (animate) {
            AlphaAnimation fade = new AlphaAnimation(0, 1);
            fade.setDuration(200);
            startAnimation(fade);
        }
    }

    public void hide(boolean animate) {
        if (animate) {
            AlphaAnimation fade = new AlphaAnimation(1, 0);
            fade.setDuration(200);
            startAnimation(fade);
        }
        setVisibility(GONE);
    }

    private void setBackground() {
        GradientDrawable shape = new GradientDrawable();
        // 8 dp corner radius; the drawable is rebuilt on each colour change.
        shape.setCornerRadius(dip(8));
        shape.setColor(badgeColor);
        setBackgroundDrawable(shape);
    }

    private void applyPosition() {
        // Before attach has placed the badge in its container there are no FrameLayout params, so
        // the call is skipped.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.START | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            case POSITION_CENTER_RIGHT:
                lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            default:
                lp.gravity = Gravity.END | Gravity.TOP;
        }
        // Both horizontal sides get horizontalMargin and both vertical sides verticalMargin,
        // insetting the badge from whichever edges the gravity picks.
        lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        // Setting the params again makes the parent lay out with the new gravity.
        setLayoutParams(lp);
    }

    private int dip(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
