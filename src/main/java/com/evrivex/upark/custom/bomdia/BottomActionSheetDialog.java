/*
 * Builds a bottom-anchored dialog in code each time show runs: an optional grey title row, one row
 * per added entry in insertion order, then a cancel row. Rows are padded LinearLayouts with an
 * optional icon before the text. The add methods only collect SheetItem values and return this for
 * chaining, and nothing is built until show.
 */
package com.evrivex.upark.custom.bomdia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选择框。Each entry reports its 1-based position and its tag to its listener, then the
 * sheet closes; the cancel row only closes it.
 */
public class BottomActionSheetDialog {
    private final Context context;
    private final List<SheetItem> items = new ArrayList<>();
    private String title;
    /**
     * Replaced on each show; the click handlers read this field when clicked, so they dismiss
     * whichever dialog was built last.
     */
    private Dialog dialog;

    public BottomActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns the same object, only to start a chain.
     */
    public BottomActionSheetDialog builder() {
        return this;
    }

    public BottomActionSheetDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomActionSheetDialog addSheetItem(String name, int resId, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(name, resId, color, listener));
        return this;
    }

    public BottomActionSheetDialog addSheetItem(String name, int resId, SheetItemColor color, OnSheetItemClickListener listener, Object tag) {
        items.add(new SheetItem(name, resId, color, listener, tag));
        return this;
    }

    public BottomActionSheetDialog addSheetItem(String name, int resId, SheetItemColor color, OnSheetItemClickListener listener, Object tag, int imageId) {
        items.add(new SheetItem(name, resId, color, listener, tag, imageId));
        return this;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (title != null) {
            content.addView(row(title, Color.GRAY, 0, null));
        }
        for (int i = 0; i < items.size(); i++) {
            final SheetItem item = items.get(i);
            // Example: the third added entry reports 2 + 1 = 3; the title row is not counted.
            final int which = i + 1;
            // The entry colour's name is a #RRGGBB string that Color.parseColor turns into a
            // colour int.
            content.addView(row(item.name, Color.parseColor(item.color.getName()), item.imageId, new View.OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    // Dismissing first closes the sheet before the listener runs, even if the
                    // listener opens another screen or dialog.
                    dialog.dismiss();
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(which, item.tag);
                    }
                }
            }));
        }
        content.addView(row("取消", Color.BLACK, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // Bottom gravity and full width put the window at the foot of the screen, across its
        // width; its height follows the rows.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private View row(String text, int color, int imageId, View.OnClickListener listener) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        // 14 dp of padding around each row; at density 3 that is 42 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        // Zero means no icon, as for the title and cancel rows.
        if (imageId != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imageId);
            row.addView(image);
        }
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.addView(tv);
        // The title row gets no listener, so it is not clickable.
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        return row;
    }
}
