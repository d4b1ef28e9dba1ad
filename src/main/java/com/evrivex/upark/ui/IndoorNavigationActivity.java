/*
 * Toolbar screen that loads the native TYMapSDK library when the class initializes.
 */
package com.evrivex.upark.ui;

import com.evrivex.upark.ui.common.ToolBarActivity;

public class IndoorNavigationActivity extends ToolBarActivity {
    static {
        System.loadLibrary("TYMapSDK");
    }
}
