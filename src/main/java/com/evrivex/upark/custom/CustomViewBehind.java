package com.evrivex.upark.custom;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The lower panel of a SlidingView. Its bottom mHeightOffset pixels stay under the closed above
 * panel, so its content is padded by that much.
 */
public class CustomViewBehind extends FrameLayout {
    private CustomViewAbove mAboveView;

    public CustomViewBehind(Context context) {
        super(context);
    }

    public void setAboveView(CustomViewAbove aboveView) {
        this.mAboveView = aboveView;
    }

    public void setmHeightOffset(int offset) {
        setPadding(0, 0, 0, offset);
    }

    public void setContent(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
