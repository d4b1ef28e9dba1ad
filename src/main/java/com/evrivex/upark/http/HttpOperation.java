/*
 * Runs the app's HTTP calls through one LiteHttp client, sending queued requests one after
 * another. executeSync queues a request unless its URI is already queued. It fetches a fresh CSRF
 * token first when the stored one is older than EXPIRE_TIME, and otherwise sends the request when
 * nothing is in flight. As the client's global listener, onSuccess and onFailure notify the
 * registered MyHttpCallBack observers, remove the answered request and send the new queue head
 * through toContinueTask. An expired login triggers an automatic sign-in and a CSRF status code
 * triggers a token refetch, each capped by getMaxRetryTime; the token, cookies and traffic count
 * persist in LocalConfig.
 */
package com.evrivex.upark.http;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.litesuits.http.HttpConfig;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpClientException;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.GlobalHttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.CacheMode;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.entity.LoginEntity;
import com.evrivex.upark.model.params.LoginParams;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class HttpOperation extends GlobalHttpListener {

    /**
     * Holds pending requests in send order. The head is what toContinueTask sends next, so a
     * request stays here until popTask removes it.
     */
    private Queue<AbstractRequest> mTask;   //请求队列，用于缓存请求
    /**
     * Kept in step with mTask: each offer and removal touches both queues together.
     */
    private Queue<String> mTaskUrl;  //记录请求路径，用于标记，避免重复添加

    public static HttpOperation http;
    private LiteHttp mLiteHttp;
    private Context context;

    private LocalConfig mConfig;
    private int mGetCrsfTime; //获取Crsf的次数，不可超过3次
    /**
     * Counts automatic sign-ins since the last successful non-login result, capped at
     * getMaxRetryTime.
     */
    private int loginTime;


    public static final int DEFAULT_TIME_OUT = 20 * 1000;
    /**
     * True while a request or token fetch is out. executeSync sends only when it is false, and
     * every response or cancel clears it.
     */
    private boolean isRun;

    public static final String TAG = "HttpOperation";
    /**
     * Given in seconds: 60 * 60 * 2 = 7200. It is the CSRF token's lifetime in isCrsfExpire and,
     * times 1000, the cache expiry of 7,200,000 ms.
     */
    public static final int EXPIRE_TIME = 60 * 60 * 2;
    /**
     * Observers told of responses; addGlobalHttpCallBack keeps out nulls and duplicates.
     */
    private ArrayList<MyHttpCallBack> myHttpCallBacks;


    /**
     * The context is used only when the instance is first built. Later calls return the same
     * instance and ignore the argument, so use setContext to replace it.
     */
    public static synchronized HttpOperation getInstance(Context mContext) {
        if (http == null) {
            http = new HttpOperation(mContext);
        }
        return http;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private HttpOperation(Context mContext) {
        this.context = mContext;
        mTask = new LinkedList<>();
        mTaskUrl = new LinkedList<>();
        myHttpCallBacks = new ArrayList<MyHttpCallBack>();
        initLiteHttp();
    }


    public void initLiteHttp() {
        HttpConfig config = new HttpConfig(getContext());
        // 所有连接超时时间
        config.setTimeOut(DEFAULT_TIME_OUT, DEFAULT_TIME_OUT);
        // 设置默认连接方式
        config.setDefaultHttpMethod(HttpMethods.Post);
        // 应用全局监听器
        config.setGlobalHttpListener(this);
        //设置统计功能
        config.setDoStatistics(true);
        //设置Post提交方式
        config.setDefaultHttpMethod(HttpMethods.Post);

        // If the folder neither exists nor can be made, no cache path is set and the library keeps
        // its own default.
        String rootName = Environment.getExternalStorageDirectory() + "/Upark/upark";
        File rootFile = new File(rootName);
        if (rootFile.exists() || rootFile.mkdirs()) {
            config.setCacheDirPath(rootFile.getAbsolutePath());
        }
        // 设置缓存过期时间
        config.setDefaultCacheExpireMillis((long) EXPIRE_TIME * 1000);
        // 设置默认缓存超时方式
        config.setDefaultCacheMode(CacheMode.NetFirst);
        mLiteHttp = LiteHttp.newApacheHttpClient(config);
        mLiteHttp.setDebugged(false);

        mConfig = LocalConfig.getInstance(getContext());
        // Seeds the byte counter with the total that onSuccess saves, so traffic counts add up
        // across runs.
        mLiteHttp.getStatisticsInfo().addDataLength(mConfig.getStatisticsLength());
    }


    public void addGlobalHttpCallBack(MyHttpCallBack myHttpCallBack) {
        if (myHttpCallBack != null && !myHttpCallBacks.contains(myHttpCallBack)) {
            myHttpCallBacks.add(myHttpCallBack);
        }
    }

    public void removeGlobalHttpCallBack(MyHttpCallBack myHttpCallBack) {
        if (myHttpCallBack != null)
            myHttpCallBacks.remove(myHttpCallBack);
    }


    /**
     * 自动登陆
     */
    public void didAutoSignIn() {
        // Counted before sending, so onBaseResult stops retrying after three sign-ins without a
        // success. The login request goes through executeSync like any other: it joins the queue's
        // tail, but is sent at once when nothing is in flight and the token is fresh.
        loginTime++;
        String phone = mConfig.getLocalUserInfo().getPhone();
        String pwd = mConfig.getLocalUserInfo().getUserKey();
        String url = Constant.URL.getUrl(Constant.URL.loginCheck);
        JsonRequest<LoginEntity> request = new JsonRequest<>(url, LoginEntity.class);
        request.setMethod(HttpMethods.Post);

        LoginParams params = new LoginParams(phone, pwd);
        request.setParamModel(params);
        executeSync(request);

    }

    @Override
    public void onSuccess(Object s, Response<?> response) {

        // Cleared first so the handlers below may send the next request.
        isRun = false;

        //保存统计流量
        mConfig.setStatisticsLength(mLiteHttp.getStatisticsInfo().getDataLength());

        // Every successful response reaches onSuccess, token fetches and sign-ins included;
        // destroyed observers are skipped.
        for (MyHttpCallBack callBack : myHttpCallBacks) {
            if (!callBack.isDestroy())
                callBack.onSuccess(s, response);
        }

            // BaseEntity results drive the queue. Any other queued request, such as a charge, leaves
            // the queue when answered; the getCRSF call, matched by full URI, stores its token.
            if (s instanceof BaseEntity) {
            onBaseResult((BaseEntity) s, response);
        } else {
                if (mTask.contains(response.getRequest())) {
                    popTask(response);
                    toContinueTask();
                }
                try {
                    String url = response.getRequest().getFullUri();
                    String fullUrl = Constant.URL.getUrl(Constant.URL.getCRSF);
                    if (TextUtils.equals(url, fullUrl)) {
                        onRecCrsf(s.toString(), response.getHeaders());
                        mGetCrsfTime = 0;
                    }
                } catch (HttpClientException e) {
                    e.printStackTrace();
                }
            }



    }

    private void onBaseResult(BaseEntity baseEntity, Response<?> response) {
            // Error 99 triggers an automatic sign-in, up to getMaxRetryTime() times in a row. No
            // callbacks fire and the queue is not popped; past the limit it is handled as any
            // other error.
            if (baseEntity.getError() == Constant.ERROR.LOGIN_EXPIRE && loginTime < getMaxRetryTime()) {
                // With a cap of 3, three error-99 results in a row send sign-ins as loginTime goes
                // from 0 to 1, 2 and 3. A fourth fails the check and reaches onSuccessNoZero,
                // which also pops the request.
                didAutoSignIn();
            } else if (baseEntity.getError() == Constant.ERROR.SUCCESS) {
                // A request that goes through after a sign-in ends the run of retries.
                if (!(baseEntity instanceof LoginEntity)) loginTime = 0;
                for (MyHttpCallBack callBack : myHttpCallBacks) {
                    if (!callBack.isDestroy())
                        callBack.onSuccessOK(baseEntity, response);
                }
                // The sign-in's own success also pops: the login request leaves the queue, and
                // toContinueTask resends the expired request now at the head.
                popTask(response);
                toContinueTask();
            } else {
                for (MyHttpCallBack callBack : myHttpCallBacks) {
                    if (!callBack.isDestroy())
                        callBack.onSuccessNoZero(baseEntity, response);
                }
                popTask(response);
                toContinueTask();
            }

            // Any BaseEntity answer, whatever its error, resets the CSRF retry count.
            mGetCrsfTime = 0;

    }

    @Override
    public void onFailure(HttpException e, Response<?> response) {
        isRun = false;
        HttpStatus status = response.getHttpStatus();
        // No HTTP status means no response arrived. Observers get NO_INTERNET and the request is
        // not removed from the queue.
        if (status == null) {
            for (MyHttpCallBack callBack : myHttpCallBacks) {
                if (!callBack.isDestroy())
                    callBack.onFailure(e, Constant.ERROR.NO_INTERNET, response);
            }
            return;
        }
        int code = response.getHttpStatus().getCode();
        // Allows up to three token refetches, and each answer reaches onRecCrsf, which resends the
        // queue head. Past the limit, observers get the failure and the request stays queued.
        if (code == Constant.ERROR.CRSFTOKEN_EXPIRE) {
            if (mGetCrsfTime < getMaxRetryTime()) {
                mGetCrsfTime++;
                getOrUpdateCRSF();
            } else {
                for (MyHttpCallBack callBack : myHttpCallBacks) {
                    if (!callBack.isDestroy())
                        callBack.onFailure(e, code, response);
                }
            }
        } else {
                // Any other status is final: the request leaves the queue, but the next one is not
                // sent until a later executeSync or toContinueTask.
                isRun = false;
                popTask(response);


            for (MyHttpCallBack callBack : myHttpCallBacks) {
                if (!callBack.isDestroy())
                    callBack.onFailure(e, code, response);
            }
        }
    }

    /**
     * Stores the token with its fetch time in seconds, which isCrsfExpire compares against.
     */
    public void onRecCrsf(String crsf, NameValuePair[] nvp) {
        mGetCrsfTime = 0;
        mConfig.setCrsf(crsf);
        mConfig.setCrsfTime(System.currentTimeMillis() / 1000);
        for (NameValuePair pair : nvp) {
            // Header names are matched case-insensitively. Each Set-Cookie value is kept whole, as
            // received, according to the cookie name it starts with.
            if (TextUtils.equals(pair.getName().toLowerCase(), "set-cookie")) {
                String temp = pair.getValue();
                if (temp.startsWith("XSRF-TOKEN=")) {
                    mConfig.setXrsf(temp);
                } else if (temp.startsWith("laravel_session=")) {
                    mConfig.setSession(temp);
                }
            }
        }
        // The new token goes into the common headers before the queue resumes from its head.
        initCommonHeader();
        toContinueTask();
        if(myHttpCallBacks.size() == 0){
            return;
        }
        for (MyHttpCallBack callBack : myHttpCallBacks) {
            // Unlike the other dispatch loops, this one does not check isDestroy.
            callBack.onRecCrsf(crsf);

        }
    }


    public void popTask(Response<?> response) {

            // Removes the request that was answered, which the sign-in sent ahead of the head; the
            // head when the answered one was never queued.
            AbstractRequest request = mTask.contains(response.getRequest()) ? response.getRequest() : mTask.peek();
            if (request != null) {
                mTask.remove(request);
                // Dropping the URI lets a later request to the same URI be queued again.
                mTaskUrl.remove(request.getUri());
            }

    }

    /**
     * 继续执行未完的任务
     */
    public void toContinueTask() {
        // Clears isRun so executeSync sends the head. That head's URI is already in mTaskUrl, so
        // it is not queued a second time.
        isRun = false;
        if (!mTask.isEmpty()) {
            executeSync(mTask.peek());
        }
    }

    public synchronized void cancel() {
        // Only clears the flag and does not stop a request already sent, so the next executeSync
        // sends at once.
        isRun = false;
    }

    /**
     * 设置通用请求头信息
     */
    public void initCommonHeader() {
        String crsf = mConfig.getCrsf();
        String XSRF_TOKEN = mConfig.getXrsf();
        String laravel_session = mConfig.getSession();

        ArrayList<NameValuePair> headers = new ArrayList<>();
        // The two cookies go out as separate Cookie headers, each holding the whole stored
        // Set-Cookie value.
        headers.add(new NameValuePair("X-CSRF-TOKEN", crsf));
        headers.add(new NameValuePair("Cookie", XSRF_TOKEN));
        headers.add(new NameValuePair("Cookie", laravel_session));

        HttpConfig config = mLiteHttp.getConfig();
        config.setCommonHeaders(headers);

        // Reapplies the changed config so the headers take effect on later requests.
        mLiteHttp.initConfig(config);
    }

    /**
     * 发送请求获取CRSF
     */
    public void getOrUpdateCRSF() {
        // Marks the client busy so queued requests wait for the token. The fetch bypasses the
        // queue; onSuccess recognises its answer by full URI and hands it to onRecCrsf.
        isRun = true;
        String url = Constant.URL.getUrl(Constant.URL.getCRSF);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Get);
        mLiteHttp.executeAsync(request);
    }
    /**
     * 将请求加入队列，按顺序依次执行
     *
     * @param request
     */
    public <T extends AbstractRequest> void executeSync(T request) {
        if (request != null) {
            if (mLiteHttp == null)
                initLiteHttp();

            // The duplicate check is by URI only. A second request to a queued URI is not queued,
            // yet it is still sent below when nothing is in flight.
            if (!mTaskUrl.contains(request.getUri())) {
                mTask.offer(request);
                mTaskUrl.offer(request.getUri());
            }

            // With an old token the request waits in the queue, and onRecCrsf later resends from
            // the head.
            if (isCrsfExpire()){
                getOrUpdateCRSF();
            }
            else{
                // When busy, the request just waits in the queue for toContinueTask.
                if(!isRun){
                    initCommonHeader();
                    isRun = true;
                    mLiteHttp.executeAsync(request);
                }
            }
        }

    }

    /**
     * Crsf是否过期
     *
     * @return 如果过期，则返回true，否则返回false。
     */
    public boolean isCrsfExpire() {
        // Times are in seconds. A token fetched at 1000 counts as expired at 8201 (8201 - 1000 =
        // 7201 > 7200) but not at 8200.
        long crsfTime = mConfig.getCrsfTime();
        long now = System.currentTimeMillis() / 1000;
        if (now - crsfTime > EXPIRE_TIME) {
            return true;
        }
        return false;
    }

    /**
     * @return 返回上下文对象
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取最大重试次数
     *
     * @return MaxRetryTime
     */
    public int getMaxRetryTime() {
        // Shared cap for consecutive sign-ins and for CSRF refetches.
        return 3;
    }
}
