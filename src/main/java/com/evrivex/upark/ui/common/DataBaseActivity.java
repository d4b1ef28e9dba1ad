/*
 * Opens a LiteOrm single-instance database named by Constant.DB.DB_NAME on create and keeps it in
 * mLiteOrm for subclasses.
 */
package com.evrivex.upark.ui.common;

import android.os.Bundle;

import com.evrivex.upark.common.Constant;
import com.litesuits.orm.LiteOrm;

public class DataBaseActivity extends ToolBarActivity {
    public LiteOrm mLiteOrm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLiteOrm = LiteOrm.newSingleInstance(getApplicationContext(), Constant.DB.DB_NAME);
    }
}
