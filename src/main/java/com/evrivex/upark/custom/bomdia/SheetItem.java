/*
 * Holds one sheet entry's label, resource id, colour and click listener, plus an optional tag and
 * image id, in package-private fields.
 */
package com.evrivex.upark.custom.bomdia;

public class SheetItem<T> {
    String name;
    OnSheetItemClickListener itemClickListener;
    SheetItemColor color;
    int resId;
    Object tag;
    int imageId;


    /**
     * Here tag stays null and imageId stays 0; only the longer constructors set them.
     */
    public  SheetItem(String name, int resId, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
        this.name=name;
        this.resId=resId;
        this.color = color;
        this.itemClickListener = itemClickListener;
    }
    public  SheetItem(String name, int resId, SheetItemColor color, OnSheetItemClickListener itemClickListener,Object tag) {
        this.name=name;
        this.itemClickListener = itemClickListener;
        this. color=color;
        this. resId= resId;
        this.tag = tag;
    }
    public  SheetItem(String name, int resId, SheetItemColor color, OnSheetItemClickListener itemClickListener,Object tag,int imageId) {
        this.name=name;
        this.itemClickListener = itemClickListener;
        this. color=color;
        this. resId= resId;
        this.tag = tag;
        this.imageId = imageId;
    }
}
