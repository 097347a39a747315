/*
 * Holds one request's arguments, captured by HttpClient.execute, and forwards them to doRequest
 * when the pool runs it.
 */
package app.http;

import results.ResultCallback;

import java.util.Map;

// Runs a scheduled request on the executor thread.
public final class RequestTask implements Runnable {

    public final Map params;
    public final String url;
    public final String method;
    public final Map headers;
    public final HttpClient.Callback callback;

    public RequestTask(Map params, String url, String method, Map headers, HttpClient.Callback callback, ResultCallback resultCallback) {
        this.params = params;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Results reach the caller only through callback, invoked on this pool thread.
        HttpClient.doRequest(this.params, this.url, this.method, this.headers, this.callback, null);
    }
}
