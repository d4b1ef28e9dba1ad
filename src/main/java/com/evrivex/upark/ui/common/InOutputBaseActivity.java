/*
 * Screen base that listens for the park receiver's car-in and car-out broadcasts for as long as
 * the activity exists. The receiver is registered in onCreate and unregistered in onDestroy, and
 * each broadcast is routed to actionInput or actionOutput. Both default handlers only set the
 * result code to report that the parked car changed, and subclasses override them to react
 * further.
 */
package com.evrivex.upark.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.evrivex.upark.common.Constant;
import com.evrivex.upark.receiver.ParkReceiver;


/**
 * 出入库广播
 */
public class InOutputBaseActivity extends ToolBarActivity {

    private InputOutPutReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerAction();

    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            // The receiver is removed before super.onDestroy, so no broadcast reaches a destroyed
            // screen.
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }


    public void actionInput(String licence_plate, long timestamp) {

        // Setting the result here means the caller is told the parking state changed when this
        // screen closes.
        setResultCode(Constant.RESULT.RESULT_PARKING_CAR_CHANGE);

    }

    public void actionOutput(String licence_plate, long timestamp) {

        setResultCode(Constant.RESULT.RESULT_PARKING_CAR_CHANGE);

    }

    public boolean isView() {

        return true;
    }

    public void registerAction() {
        receiver = new InputOutPutReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ParkReceiver.ACTION_INPUT);
        filter.addAction(ParkReceiver.ACTION_OUTPUT);
        registerReceiver(receiver, filter);
    }


    public class InputOutPutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            String licence_plate = intent.getStringExtra(ParkReceiver.LICENCE_PLATE);
            // The timestamp is 0 when the extra is absent, and the plate is null when its extra is
            // missing.
            long timestamp = intent.getLongExtra(ParkReceiver.TIME_STAMP, 0);

            if (action.equals(ParkReceiver.ACTION_INPUT)) {
                //入库
                actionInput(licence_plate, timestamp);
            } else if (action.equals(ParkReceiver.ACTION_OUTPUT)) {
                actionOutput(licence_plate, timestamp);
            }
        }
    }
}
