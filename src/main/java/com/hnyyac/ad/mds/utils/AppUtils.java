/*
 * Singleton that gives the ad module the process's default MMKV instance.
 */
package com.hnyyac.ad.mds.utils;

import com.tencent.mmkv.MMKV;

/**
 * 广告模块工具：广告模块用的 MMKV（渠道 channelId_get 等）。
 */
public final class AppUtils {
    private static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() {
    }

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv() {
        // MMKV must be initialized before defaultMMKV is called.
        return MMKV.defaultMMKV();
    }
}
