/*
 * Builds a GET address from the base URL resource, a subclass's route and query parameters, and
 * downloads it on a shared cached thread pool. The body, decoded as UTF-8, is posted back to the
 * main looper. Subclasses supply only getPath. Parameters must be set before execute, because the
 * address is built once when execute is called. Any read failure, including a non-200 status,
 * reaches the callback as onFailure.
 */
package com.bp.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bp.BpApplication;
import com.bp.data.remote.api.RequestHandle;
import com.bp.network.client.callback.RequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * A GET request to the API at the base URL setting (R.string.api_base_url); the answer reaches the callback on the
 * main thread.
 */
public abstract class ApiRequest {
    /**
     * Shared by every request. A cached pool reuses idle threads and makes new ones as needed, so
     * concurrent requests do not wait behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever worker posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, so a request that never calls setParams builds the bare route address.
     */
    private HashMap<String, String> params = new HashMap<>();

    /** The route below the base URL, e.g. "wallpaper/list". */
    protected abstract String getPath();

    /**
     * Replaces the whole map rather than merging into it.
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public String getUrl() {
        // Base and route are joined by plain string concatenation, with no separator added between
        // them.
        Uri.Builder builder = Uri.parse(BpApplication.getContext().getString(R.string.api_base_url) + getPath()).buildUpon();
        // appendQueryParameter encodes each key and value. HashMap iteration gives no fixed
        // parameter order in the address.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public RequestHandle execute(final RequestCallback callback) {
        // Built on the calling thread before submission, so a setParams call made after execute
        // does not change this request.
        final String url = getUrl();
        return new RequestHandle(EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    body = new String(download(url), "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String response = body;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response == null) {
                            callback.onFailure();
                        } else {
                            callback.onSuccess(response);
                        }
                    }
                });
            }
        }));
    }

    /** Reads the whole answer of a GET; any status other than 200 is an IOException. */
    public static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts in milliseconds: 10 s to connect and 20 s for each read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            // The first getResponseCode call sends the request.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs on success and also when the non-200 exception is thrown.
            connection.disconnect();
        }
    }
}
