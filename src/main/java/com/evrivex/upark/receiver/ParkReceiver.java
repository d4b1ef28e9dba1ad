/*
 * Receives push-service broadcasts and turns them into local notifications and in-app broadcasts.
 * onReceive branches on the bundle's integer "action". One value carries a payload, which is
 * acknowledged through PushManager and parsed as JSON by dispathchEvt. Another carries a new
 * client id, which is stored in LocalUserInfo and then uploaded. dispathchEvt switches on the
 * payload's "evt" string: news, vehicle entry and exit, lock authorization changes and reservation
 * reminders each raise a notification. Entry, exit and authorization events are also rebroadcast
 * with their fields. All three notification methods use the same notify id, so a new notification
 * replaces the one shown before.
 */
package com.evrivex.upark.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.litesuits.http.data.Json;
import com.litesuits.http.request.JsonRequest;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.common.data.LocalUserInfo;
import android.util.Log;
import com.evrivex.upark.http.HttpOperation;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.entity.NewListEntity.NewsEntity;
import com.evrivex.upark.model.params.TransferCidParams;
import com.evrivex.upark.ui.auth.AuthActivity;
import com.evrivex.upark.ui.map.MapActivity;
import com.evrivex.upark.ui.news.NewsDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkReceiver extends BroadcastReceiver {


    public static final String packageName ="com.evrivex.upark";
    /**
     * Actions of the entry and exit rebroadcasts, which carry LICENCE_PLATE and TIME_STAMP extras.
     */
    public static final String ACTION_INPUT =packageName+".ACTION_INPUT";
    public static final String ACTION_OUTPUT =packageName+".ACTION_OUTPUT";

    /**
     * Action of the authorization rebroadcast sent by sendNotifyToUi, carrying LOCK_ID, MOBILE and
     * NEW_LOCK_EVENTT extras.
     */
    public static final String ACTION_AUTH_RECEIVER =packageName+".newAuthLockReceiver";
    public static final String NEW_LOCK_RECEIVER ="NEW_LOCK_RECEIVER";
    public static final String NEW_LOCK_EVENTT="NEW_LOCK_EVENTT";
    /**
     * LOCK_ID and MOBILE are used both as keys in the JSON payload and as Intent extra keys.
     */
    public static final String LOCK_ID ="LOCK_ID";
    public static final String MOBILE ="MOBILE";

    /**
     * Values of the payload's "evt" field matched in dispathchEvt, used exactly as written.
     */
    public static final String EVENT_IMPOWER ="lockImpower" ;
    public static final String EVENT_IMPOWER_CANCEL ="impowerCancel";
    public static final String EVENT_HALF_ORDER ="halfOrder";
    public static final String EVENT_OVERDUE_ORDER ="orderdueOrder";

    public static final String EVENT_NEWS_PUSH = "newsPush";
    public static final String ACTION_ORDER_CONFIRMED="action_order_confirmed";

    /**
     * Shared instance returned by getInstance; the class has no instance fields, so every instance
     * behaves the same.
     */
    private static ParkReceiver parkReceiver = new ParkReceiver();
    public static ParkReceiver getInstance(){
        return parkReceiver;
    }

    public ParkReceiver() {
    }

    public static final String TAG = "ParkReceiver";

    public static final String EVENT_INPUT= "input";
    public static final String EVENT_OUTPUT= "output";



    /**
     * Payload keys for the plate and time of entry and exit events, reused as extra keys in the
     * rebroadcast.
     */
    public static final  String LICENCE_PLATE="licence_plate";
    public static final String TIME_STAMP = "timestamp";


    /**
     * Keys read from the push bundle in onReceive.
     */
    private static final String KEY_PAYLOAD = "payload";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final String KEY_TASK_ID = "taskid";
    private static final String KEY_MESSAGE_ID = "messageid";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LocalConfig mConfig = LocalConfig.getInstance(context);
        LocalUserInfo mUserInfo=mConfig.getLocalUserInfo();
        // A broadcast with no extras is ignored.
        if (bundle != null) {
            Log.d(TAG, "onReceive() action=" + bundle.getInt("action"));
            switch (bundle.getInt("action")) {
                case 10001:
                    // 获取透传(payload)数据
                    String taskId = bundle.getString(KEY_TASK_ID);
                    String messageId = bundle.getString(KEY_MESSAGE_ID);

                    // The feedback is sent before the payload is read; its boolean result is only
                    // logged, and processing continues either way.
                    boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
                    Log.d(TAG, "第三方回执接口调用" + (result ? "成功" : "失败"));
                    byte[] payload = bundle.getByteArray(KEY_PAYLOAD);
                    if (payload != null) {
                        // new String(byte[]) decodes the payload with the platform default
                        // charset.
                        String data = new String(payload);
                        dispathchEvt(data, context);

                        Log.d(TAG, "receiver payload : " + data);
                    }
                    break;

                case 10002:
                    // 获取ClientID(CID)并上传到服务器
                    String newCid = bundle.getString(KEY_CLIENT_ID);
                    // The new id is saved locally before the upload is attempted.
                    mUserInfo.setClientID(newCid);
                   didTransferCid(newCid,context);
                    break;
                default:
                    break;
            }
        }
    }



    private void dispathchEvt(String data, Context context) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when "evt" is missing. The catch below prints it and
            // drops the payload. A missing plate, timestamp, mobile or lock id likewise ends that
            // event before anything is broadcast.
            String evts = jsonObject.getString("evt");

            // 执行事件
            if (!TextUtils.isEmpty(evts)) {
                switch (evts) {

                    case EVENT_NEWS_PUSH:
                        // The whole payload string, not only the parsed object, is mapped to
                        // NewsEntity.
                        NewsEntity newsPush = Json.get().toObject(data, NewsEntity.class);
                        newsPushNotify(context, newsPush);
                        break;

                    case EVENT_INPUT:
                        String licence_plate = jsonObject.getString(LICENCE_PLATE);
                        long timeSpan = jsonObject.getLong(TIME_STAMP);
                        LocalConfig mConfig = LocalConfig.getInstance(context);
                        // Only entry and exit consult isShowNotify. The broadcast below is sent
                        // whether or not the notification is shown.
                        if (mConfig.isShowNotify()) {
                            showNofify(context, "您的车辆" + licence_plate + "已入场", "祝您停车愉快");
                        }
                        //发送广播
                        Intent input = new Intent();
                        input.putExtra(LICENCE_PLATE,licence_plate);
                        input.putExtra(TIME_STAMP,timeSpan);
                        input.setAction(ACTION_INPUT);
                        context.sendBroadcast(input);
                        break;
                    case EVENT_OUTPUT:
                        String licence_plate_output = jsonObject.getString(LICENCE_PLATE);
                        long output_time = jsonObject.getLong(TIME_STAMP);
                        if (LocalConfig.getInstance(context).isShowNotify()) {
                            showNofify(context, "您的" + licence_plate_output + "车辆已出场", "欢迎下次使用");
                        }
                        //发送广播
                        Intent output = new Intent();
                        output.putExtra(LICENCE_PLATE,licence_plate_output);
                        output.putExtra(TIME_STAMP,output_time);
                        output.setAction(ACTION_OUTPUT);
                        context.sendBroadcast(output);
                        break;
                    // Both authorization events share this branch; ImpowerLock picks the text from
                    // the event name.
                    case EVENT_IMPOWER:
                    case EVENT_IMPOWER_CANCEL:
                        String mobile = jsonObject.getString(MOBILE);
                        String lockId = jsonObject.getString(LOCK_ID);
                        ImpowerLock(context, mobile, lockId, evts);
                        //发送广播
                        sendNotifyToUi(context, mobile, lockId, evts);
                        break;
                    // Reservation reminders only raise a notification; nothing is rebroadcast.
                    case EVENT_OVERDUE_ORDER:
                        showNofify(context, "您的预定已经到期", "您的预定因超过实效已被自动取消");
                        break;
                    case  EVENT_HALF_ORDER:
                        showNofify(context, "您的预定还剩30分钟", "提示：预定详情中可免费延时半小时");
                        break;
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * When pendingIntent is null, tapping the notification opens MapActivity with request code 0.
     * Here FLAG_AUTO_CANCEL is OR-ed into the built flags, while lockAuthNotify and newsPushNotify
     * assign it, replacing any flags the builder set.
     */
    public void showNofify(Context context, String title, String body,PendingIntent pendingIntent) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(title);
        mBuilder.setTicker(title);
        mBuilder.setContentText(body);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        if (pendingIntent==null){
            Intent resultIntent = new Intent(context, MapActivity.class);
            pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    resultIntent,
                    0
            );
        }

        mBuilder.setContentIntent(pendingIntent);
        Notification build = mBuilder.build();
        build.flags |= Notification.FLAG_AUTO_CANCEL;
        // Assigning defaults replaces the builder's defaults with sound plus vibration.
        build.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(R.mipmap.ic_launcher, build);
    }

    public void showNofify(Context context, String title, String body) {
        showNofify(context,title,body,null);
    }
/**
 * 广播锁授权事件
 *
 * @param context
 * @param mobile
 * @param lockId
 */


    public void sendNotifyToUi(Context context, String mobile, String lockId,String event) {

        // No package or component is set, so every receiver registered for ACTION_AUTH_RECEIVER
        // gets the lock id, mobile and event name.
        Intent intent = new Intent();
        intent.putExtra(LOCK_ID, lockId);
        intent.putExtra(MOBILE, mobile);
        intent.putExtra(NEW_LOCK_EVENTT,event);
        intent.setAction(ACTION_AUTH_RECEIVER);
        context.sendBroadcast(intent);
    }


    /**
     * 上传个推CID到服务器
     *
     * @param cid
     * @param context
     */

    private void didTransferCid(String cid, Context context) {
        // Posts the client id as TransferCidParams to the transferCID endpoint, reading the reply
        // as BaseEntity; the result is not examined.
        HttpOperation httpOperator = HttpOperation.getInstance(context);
        String url = Constant.URL.getUrl(Constant.URL.transferCID);
        JsonRequest<BaseEntity> request = new JsonRequest<>(url, BaseEntity.class);
        TransferCidParams transferCidParams = new TransferCidParams(cid);
        request.setParamModel(transferCidParams);
        httpOperator.executeSync(request);
    }

    public void  ImpowerLock(Context context,String mobile,String lockid,String event){

        // An event other than the two authorization names shows nothing.
        switch (event) {
            case EVENT_IMPOWER:
                lockAuthNotify(context, "您有新的地锁可使用", "您有新的地锁可使用",
                        "手机号为" + mobile + "给你授权的新地锁(" + lockid + ")");
                break;

            case EVENT_IMPOWER_CANCEL:
                lockAuthNotify(context, "您有地锁已取消授权使用", "您有地锁已取消授权使用",
                        "您对地锁编号为" + lockid + "的使用权已被取消");
                break;
            default:;
        }
    }

    /**
     * 用于锁授权状态改变时的通知
     *
     * @param content
     * @param ticker
     * @param context
     */
    public void lockAuthNotify(Context context, String content, String ticker, String title) {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        // The parameter named content becomes the title, and the parameter named title becomes the
        // body text.
        mBuilder.setContentTitle(content);
        mBuilder.setTicker(ticker);
        mBuilder.setContentText(title);
        Intent resultIntent = new Intent(context, AuthActivity.class);
        // The NEW_LOCK_RECEIVER extra marks the AuthActivity launch as coming from this
        // notification.
        resultIntent.putExtra(NEW_LOCK_RECEIVER,NEW_LOCK_RECEIVER);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                0
        );
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Notification build = mBuilder.build();
        build.flags = Notification.FLAG_AUTO_CANCEL;
        build.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(R.mipmap.ic_launcher, build);
    }

    /**
     * 智能停车服务推送
     *
     * @param context
     * @param newsPush
     */
    public void newsPushNotify(Context context, NewsEntity newsPush) {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(newsPush.getTitle());
        mBuilder.setContentText(newsPush.getBody());
        mBuilder.setTicker("智派停车有新的消息");
        Intent resultIntent = new Intent(context, NewsDetailActivity.class);
        // The news URL travels to NewsDetailActivity in the "URLStr" extra.
        resultIntent.putExtra("URLStr", newsPush.getUrl());
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // Request code 0 and FLAG_UPDATE_CURRENT make an existing matching PendingIntent take the
        // new URLStr, so tapping opens the latest news URL.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Notification build = mBuilder.build();
        build.flags = Notification.FLAG_AUTO_CANCEL;
        build.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(R.mipmap.ic_launcher, build);
    }
}
