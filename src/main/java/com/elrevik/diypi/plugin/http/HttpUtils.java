/*
 * Fetches a URL over plain HTTP GET and returns the body as text. The blocking get opens the
 * connection, reads the whole body into memory and decodes it, turning any IOException into a null
 * result. The callback form runs that same blocking call on an AsyncTask background thread and
 * passes the request's tag through to the callback unchanged.
 */
package com.elrevik.diypi.plugin.http;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.diypi.task.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP GET
 */
public class HttpUtils {
    /**
     * In milliseconds, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT = 10000;

    /**
     * 阻塞地请求一个网址
     *
     * @return 响应内容（UTF-8），失败时为null
     */
    public static String get(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // getInputStream sends the request; an HTTP error status makes it throw IOException,
            // so such responses also end as null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // Decoded as UTF-8 whatever charset the server declares.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            if (Dev2App.isLoggable()) {
                e.printStackTrace();
            }
            return null;
        } finally {
            // Runs on success and on failure, so the connection is released in both cases.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 在后台请求一个网址，结果交给 callback
     */
    public static void get(Object tag, String url, HttpCallback callback) {
        // The callback runs on the background thread, not the main thread, and receives null on
        // failure.
        AsyncTask.execute(() -> callback.onResponse(tag, get(url)));
    }
}
