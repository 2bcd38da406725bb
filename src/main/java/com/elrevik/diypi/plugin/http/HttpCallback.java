package com.elrevik.diypi.plugin.http;

/**
 * {@link HttpUtils#get(Object, String, HttpCallback)} 的结果
 */
public interface HttpCallback {
    /**
     * @param tag      请求时给的标记
     * @param response 响应内容，失败时为null
     */
    void onResponse(Object tag, String response);
}
