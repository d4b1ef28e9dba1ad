/*
 * Plain stand-in for the payment host that the app starts by name (a billing service that cannot be
 * had). No payment app is present, so every charge is answered unpaid: "invalid".
 */
package com.evrivex.upark.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "invalid");
        setResult(RESULT_OK, data);
        finish();
    }
}
