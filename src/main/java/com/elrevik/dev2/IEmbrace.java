package com.elrevik.dev2;

import com.elrevik.dev2.plugin.EnhancePlugin;

import org.jetbrains.annotations.Nullable;

interface IEmbrace {
    /**
     * 注册成功
     */
    int REGISTER_SUCCESS = 0;
    /**
     * 注册更新（旧的注册被销毁并删除）
     */
    int REGISTER_UPDATE = 1;

    /**
     * 获取一个插件对象
     *
     * @param name 插件名
     * @return {@link EnhancePlugin}
     */
    @Nullable
    EnhancePlugin obtain(String name);

    /**
     * 销毁此对象所有资源
     */
    void onDestroyed();

    /**
     * 获得所有插件
     *
     * @return 插件数组
     */
    EnhancePlugin[] plugins();

    /**
     * 注册一个插件
     *
     * @param name   插件名
     * @param plugin {@link EnhancePlugin}
     * @return {@link #REGISTER_SUCCESS} or {@link #REGISTER_UPDATE}
     */
    int register(String name, @Nullable EnhancePlugin plugin);

    void onAppInit();

    // Reverses the per-position XOR string encoding.
    private static String decryptInterfaceString(String input) {
        StringBuilder output = new StringBuilder();
        char[] inChars = input.toCharArray();

        for (int i = 0; i < inChars.length; i++) {
            switch (i % 4) {
                case 0:
                    output.append((char)(inChars[i] ^ 0x5724f));
                    break;
                case 1:
                    output.append((char)(inChars[i] ^ 0x5a0b6de4));
                    break;
                case 2:
                    output.append((char)(inChars[i] ^ 0xa0e18104));
                    break;
                default:
                    output.append((char)(~inChars[i]));
            }
        }

        return output.toString();
    }
}
