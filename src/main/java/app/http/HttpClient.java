/*
 * Sends HTTP requests on a shared scheduled thread pool and reports results through a Callback.
 * execute wraps its arguments in a RequestTask; the task calls doRequest on a pool thread.
 * doRequest builds a query string from params, applies default and caller headers, connects, and
 * reads the body as one string. A non-200 status or any exception goes to onError, and every
 * callback runs on the pool thread, not the caller's.
 */
package app.http;

import app.util.Logger;
import results.ResultCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HttpClient {
    /**
     * onSuccess receives the response body as a String; onError receives the HTTP status, or -5
     * when an exception occurred.
     */
    public interface Callback {
        void onError(int code, String message);

        <T> void onSuccess(T data);
    }

    /**
     * Pool size is the processor count plus one; the field is public and non-final, so execute
     * rebuilds it if it was set to null.
     */
    public static ScheduledExecutorService executor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() + 1);

    public static <T> void execute(String method, String url, Map<String, String> params, Map<String, String> headers, Callback callback, ResultCallback<T> resultCallback) {
        if (executor == null) {
            int poolSize = 5;
            try {
                poolSize = Runtime.getRuntime().availableProcessors() + 1;
            } catch (Exception unused) {
            }
            executor = Executors.newScheduledThreadPool(poolSize);
        }
        // With zero delay the task starts as soon as a pool thread is free, and execute returns
        // without waiting.
        executor.schedule(new RequestTask(params, url, method, headers, callback, resultCallback), 0, TimeUnit.MILLISECONDS);
    }

    public static void doRequest(Map params, String url, String method, Map headers, Callback callback, ResultCallback resultCallback) {
        BufferedReader in = null;
        String content = "";
        String paramSp = "?";
        String flag = "";
        URLConnection connection;
        try {
            // 遍历Map
            for (Map.Entry<String, String> obj : ((Map<String, String>)params).entrySet()) {
                // 组装请求参数
                paramSp = paramSp + flag + obj.getKey() + "=" + obj.getValue();
                // Only the first pair follows '?', later ones follow '&': {a=1, b=2} gives
                // url?a=1&b=2 in map iteration order, and empty params leave a trailing '?'.
                flag = "&";
            }
            // 拼接最后请求地址
            String urlNameString = url + paramSp;
            // 创建连接
            connection = new URL(urlNameString).openConnection();
            // 请求头
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
            // 请求方式
            ((HttpURLConnection)connection).setRequestMethod(method);
            // Caller headers are set after the defaults, so a header with the same name replaces
            // the default value.
            if (headers != null) {
                // 请求头参数
                for (Map.Entry<String, String> obj : ((Map<String, String>)headers).entrySet()) {
                    connection.setRequestProperty(obj.getKey(), obj.getValue());
                }
            }
            // 设置请求超时时间
            connection.setConnectTimeout(20000);
            // Connect and read timeouts are 20 seconds each; expiry throws and is reported as code
            // -5.
            connection.setReadTimeout(20000);
            Logger.log("request: 更新请求　结束");
            //建立实际的连接
            connection.connect();
            // Any status other than 200, including other 2xx codes, ends with onError and no body
            // is read.
            if (((HttpURLConnection)connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                if (callback != null) {
                    callback.onError(((HttpURLConnection)connection).getResponseCode(), "ResponseCode:" + ((HttpURLConnection)connection).getResponseCode());
                }
                return;
            }
            // 返回结果
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // Lines are joined without separators, so a body "a\nb" arrives as "ab".
                content += line;
            }
            if (callback != null) {
                callback.onSuccess(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null params map, malformed URL or I/O failure all land here with code -5 and the
            // exception's text.
            if (callback != null) {
                callback.onError(-5, e.toString());
            }
            if (in != null) {
                try {
                    in.close();
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            return;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

}
