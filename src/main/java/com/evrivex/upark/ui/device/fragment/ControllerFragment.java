/*
 * Base fragment that binds to MyDeviceControlService when the device supports BLE and registers
 * itself as the service's result listener, so subclasses receive lock controller results.
 * Connecting goes through the bound service. If Bluetooth is off, it asks the user to enable it,
 * shows a wait dialog and listens for adapter state changes. Once the adapter is on, the receiver
 * ends the wait and calls tryToConnectToDevice; a declined request ends the wait instead. The
 * binding and any registered receiver are released in onDestroyView.
 */
package com.evrivex.upark.ui.device.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.service.MyDeviceControlService;
import com.evrivex.upark.ui.common.fragment.BaseFragment;

public abstract class ControllerFragment extends BaseFragment implements OnLockControllerResult {
    /**
     * Null until onServiceConnected runs, and null again after unbinding or disconnection, so
     * callers here check it first.
     */
    public MyDeviceControlService controller;
    private BluetoothStatusChangeReceiver bluetoothStatusChangeReceiver;
    /**
     * Guards unregistering, so the receiver is unregistered only while it is actually registered.
     */
    private boolean isRegisterBluetoothReceiver;

    @Override
    protected void init() {
        super.init();
        // Without BLE support the service is never bound, so controller stays null and
        // connectToDevice does nothing.
        if(isSupportBle()){
            bindServiceConnection();
            supportBleDevice();
        }
        else {
            noSupport();
        }
    }
    public abstract void noSupport();
    public abstract void supportBleDevice();
    public abstract void tryToConnectToDevice();
    public boolean isSupportBle(){
       return StringUtill.checkBleEnvironment(getActivity());
    }

    private void bindServiceConnection(){
        Intent intent=new Intent(getActivity(), MyDeviceControlService.class);
        // BIND_AUTO_CREATE creates the service if needed, but controller is set only later in
        // onServiceConnected, so it can still be null right after init.
        getContext().bindService(intent,conn,Context.BIND_AUTO_CREATE);
    }
    public void unbindServiceConnection(){
        // If the service never connected, controller is null and no unbind happens.
        if(controller!=null){
            // Detaches this fragment as the result listener before unbinding.
            controller.setControllerResult(null);
            getContext().unbindService(conn);
            controller=null;
        }
    }


    @Override
    public void onDestroyView() {
        unbindServiceConnection();
        if(bluetoothStatusChangeReceiver!=null&&isRegisterBluetoothReceiver){
            getActivity().unregisterReceiver(bluetoothStatusChangeReceiver);
        }
        bluetoothStatusChangeReceiver=null;
        super.onDestroyView();
    }

    private ServiceConnection conn=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            controller=((MyDeviceControlService.LocalBinder)service).getService();
            controller.setControllerResult(ControllerFragment.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            controller=null;
        }
    };
    public void connectToDevice(String lockMac,String lockName){
        if(controller!=null){
            // With Bluetooth off, no connection is attempted here; the receiver later calls
            // tryToConnectToDevice once the adapter is on.
            if(controller.isBluetoothEnable()){
                controller.connectToDevice(lockMac,lockName);
            }
            else{
                requestEnableBluetooth();
            }
        }
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void requestEnableBluetooth(){
        // Registered before the request starts, so a state change during the system dialog is not
        // missed.
        registerBluetoothReceiver();
        Intent enableBtIntent=new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent,Constant.REQUSER.REQUSET_OPEN_BLUETOOTH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK this only shows a toast; the receiver stays registered and ends the wait
        // when the state change arrives.
        if(requestCode==Constant.REQUSER.REQUSET_OPEN_BLUETOOTH&&resultCode==Activity.RESULT_OK){
           showToast("已打开");
        }else if(requestCode==Constant.REQUSER.REQUSET_OPEN_BLUETOOTH&&isRegisterBluetoothReceiver){
            // Declined: no state change will come to end the wait.
            dismissWaitDialog();
            getActivity().unregisterReceiver(bluetoothStatusChangeReceiver);
            isRegisterBluetoothReceiver=false;
            bluetoothStatusChangeReceiver=null;
        }
    }

    private void registerBluetoothReceiver(){
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bluetoothStatusChangeReceiver=new BluetoothStatusChangeReceiver();
        getActivity().registerReceiver(bluetoothStatusChangeReceiver,intentFilter);
        isRegisterBluetoothReceiver=true;
        showWaitDialog("正在开启蓝牙");
    }
    private class BluetoothStatusChangeReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any ACTION_STATE_CHANGED broadcast lands here, including intermediate states; only
            // once the service reports Bluetooth enabled does the wait end.
            if(controller!=null&&controller.isBluetoothEnable()){
                dismissWaitDialog();
                tryToConnectToDevice();
                // Unregisters itself, so each enable request leads to at most one connection
                // attempt.
                getActivity().unregisterReceiver(this);
                isRegisterBluetoothReceiver=false;
                bluetoothStatusChangeReceiver=null;
            }
        }
    }
}
