// A stand-in for the ad SDK's TTAdSdk (ads answered with plain placeholder views), not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class TTAdSdk {
    /** Code ids this stand-in answers with "no fill" (a run may add some to see the app's fallback). */
    public static final Set<String> NO_FILL = new HashSet<>();

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initSuccess;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /**
     * This does nothing with the context or config; the real init sets the SDK up with them.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    /** Init always succeeds, answered on the main thread. */
    public static void start(Callback callback) {
        MAIN.post(() -> {
            initSuccess = true;
            callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
