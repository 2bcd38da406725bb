package com.elrevik.dev2.plugin;

public interface EnhancePlugin {
    /**
     * 调用已处理但没有结果时的返回值
     */
    Object NULL = new Object();

    /**
     * 销毁此插件所有资源
     */
    void destroy();

    /**
     * 初始化插件
     */
    void init();

    /**
     * 调用插件的一个方法
     *
     * @param instance   调用者
     * @param method     方法名
     * @param parameters 参数
     * @return 结果，未处理时为null
     */
    Object invoke(Object instance, String method, Object... parameters);
}
