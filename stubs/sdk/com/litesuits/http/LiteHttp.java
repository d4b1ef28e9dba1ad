/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each request with HttpURLConnection on a background thread, then hands the result to the
 * request's listener and to the global listener on the main thread. GET parameters travel in the
 * query string, POST parameters as a form body.
 */
public class LiteHttp {
    /**
     * A single-thread executor sends requests one at a time, unlike LiteHttp, which runs several
     * requests at once on its own thread pool.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HttpConfig config;
    private final StatisticsInfo statisticsInfo = new StatisticsInfo();

    private LiteHttp(HttpConfig config) {
        this.config = config;
    }

    /**
     * Returns this HttpURLConnection client, unlike LiteHttp, whose client of this name sends
     * through Apache HttpClient.
     */
    public static LiteHttp newApacheHttpClient(HttpConfig config) {
        return new LiteHttp(config);
    }

    /**
     * Ignores the flag, unlike LiteHttp, which turns its debug logging on or off with it.
     */
    public void setDebugged(boolean debugged) {
    }

    public StatisticsInfo getStatisticsInfo() {
        return statisticsInfo;
    }

    public HttpConfig getConfig() {
        return config;
    }

    public void initConfig(HttpConfig config) {
        this.config = config;
    }

    public <T> void executeAsync(final AbstractRequest<T> request) {
        final List<NameValuePair> headers = new ArrayList<>(config.commonHeaders);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = perform(request, headers);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(request, response);
                    }
                });
            }
        });
    }

    private <T> Response<T> perform(AbstractRequest<T> request, List<NameValuePair> headers) {
        Response<T> response = new Response<>(request);
        HttpMethods method = request.getMethod() == null ? config.defaultMethod : request.getMethod();
        try {
            String query = request.encodeParams();
            boolean post = method == HttpMethods.Post;
            String url = request.getUri();
            if (!post && query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(Math.max(config.connectTimeout, 0));
            conn.setReadTimeout(Math.max(config.socketTimeout, 0));
            conn.setRequestMethod(post ? "POST" : "GET");
            for (NameValuePair header : headers) {
                if (header.getValue() != null) {
                    conn.addRequestProperty(header.getName(), header.getValue());
                }
            }
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            response.httpStatus = new HttpStatus(code, conn.getResponseMessage());
            List<NameValuePair> received = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
                if (entry.getKey() == null) continue;
                for (String value : entry.getValue()) {
                    received.add(new NameValuePair(entry.getKey(), value));
                }
            }
            response.headers = received.toArray(new NameValuePair[received.size()]);
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) body.write(buffer, 0, n);
                in.close();
            }
            if (config.doStatistics) {
                statisticsInfo.addDataLength(body.size());
            }
            String text = body.toString("UTF-8");
            if (code >= 200 && code < 300) {
                response.result = request.parse(text);
            } else {
                response.exception = new HttpException("HTTP " + code);
            }
        } catch (Exception e) {
            response.exception = e instanceof HttpException ? (HttpException) e : new HttpException(e);
        }
        return response;
    }

    private <T> void deliver(AbstractRequest<T> request, Response<T> response) {
        if (response.exception == null) {
            if (config.globalListener != null) config.globalListener.onSuccess(response.result, response);
            if (request.getHttpListener() != null) request.getHttpListener().onSuccess(response.result, response);
        } else {
            if (config.globalListener != null) config.globalListener.onFailure(response.exception, response);
            if (request.getHttpListener() != null) request.getHttpListener().onFailure(response.exception, response);
        }
    }

    /** Bytes received, kept across requests. */
    public static class StatisticsInfo {
        private long dataLength;

        public synchronized void addDataLength(long length) {
            dataLength += length;
        }

        public synchronized long getDataLength() {
            return dataLength;
        }
    }
}
