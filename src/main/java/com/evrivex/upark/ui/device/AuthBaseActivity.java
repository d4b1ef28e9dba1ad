/*
 * Base for screens that react to lock authorization broadcasts while they are in the foreground.
 * onResume registers an AuthReceiver for ParkReceiver.ACTION_AUTH_RECEIVER, and onPause
 * unregisters it, with isAuthRegister keeping the two calls paired. On a matching broadcast, the
 * receiver calls the newAuthLockReceive hook and schedules removal of the notification two seconds
 * later. It then shows a snackbar for a grant event or a cancellation event.
 */
package com.evrivex.upark.ui.device;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.evrivex.upark.R;
import com.evrivex.upark.receiver.ParkReceiver;
import com.evrivex.upark.ui.common.InOutputBaseActivity;

public abstract class AuthBaseActivity extends InOutputBaseActivity {

    /**
     * Blocks a second registration, and blocks unregistering a receiver that was never registered,
     * which the platform rejects with an exception.
     */
    private boolean isAuthRegister;

    @Override
    protected void onResume() {
        super.onResume();
        registerAuthReceiver();
    }

    public void registerAuthReceiver() {
        // A call while already registered does nothing, so subclasses may call this again without
        // stacking receivers.
        if (!isAuthRegister) {
            isAuthRegister = true;
            IntentFilter authIntenet = new IntentFilter();
            authIntenet.addAction(ParkReceiver.ACTION_AUTH_RECEIVER);
            // A fresh receiver is made on each registration, so its handler is created anew after
            // every resume.
            mAuthReceiver = new AuthReceiver();
            registerReceiver(mAuthReceiver, authIntenet);
        }
    }
    private class AuthReceiver extends BroadcastReceiver{

        private Handler mHandler;
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Checks the action again, because only the auth action should trigger the hook, the
            // notification clearing or the snackbars.
            if (TextUtils.equals(ParkReceiver.ACTION_AUTH_RECEIVER,action)){
                newAuthLockReceive();
                final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (mHandler==null){
                    // Created lazily on the thread running onReceive, which is the main thread for
                    // a receiver registered this way, so the delayed task runs there.
                    mHandler = new Handler();
                }
                // Clear the lock notification shortly after handling the broadcast
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cancels the notification whose id is R.mipmap.ic_launcher, so whatever
                        // posted it must have used that same value as the id.
                        notificationManager.cancel(R.mipmap.ic_launcher);
                    }
                },2000);

                // The extra key is spelled with a double T, and senders must use the same
                // spelling. No value, or one other than the two cases, shows no snackbar.
                String method = intent.getStringExtra(ParkReceiver.NEW_LOCK_EVENTT);
                if (method == null) return;
                switch (method){
                    case ParkReceiver.EVENT_IMPOWER:
                        showSnackBar("您有新的地锁可使用");
                        break;
                    case ParkReceiver.EVENT_IMPOWER_CANCEL:
                        showSnackBar("您有地锁被取消授权");
                }
            }
        }
    }

    /**
     * Replaced on each registration, so onPause unregisters the receiver made most recently.
     */
    private AuthReceiver mAuthReceiver;

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters only when registered, then clears the flag so the next onResume registers
        // again.
        if (isAuthRegister){
            unregisterReceiver(mAuthReceiver);
            isAuthRegister = false;
        }
    }

    /**
     * Empty hook that runs first on every auth broadcast, whatever its event extra; subclasses
     * override it to react before the snackbar is shown.
     */
    public void newAuthLockReceive(){

    }
}
