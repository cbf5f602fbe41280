// A stand-in for the ad SDK's TTAdNative, not the real SDK: every load is answered on the main
// thread with a placeholder ad, or with "no fill" for code ids listed in TTAdSdk.NO_FILL.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class TTAdNative {
    static final int NO_FILL_CODE = 20001;
    static final String NO_FILL_MSG = "没有广告填充";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /**
     * The timeout argument is ignored here, since the answer is always posted at once; the real
     * SDK uses it to bound how long the splash load may take.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        TTAdSdk.MAIN.post(() -> {
            if (TTAdSdk.NO_FILL.contains(slot.getCodeId())) {
                listener.onSplashLoadFail(new CSJAdError(NO_FILL_CODE, NO_FILL_MSG));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            if (TTAdSdk.NO_FILL.contains(slot.getCodeId())) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.getCodeId()));
            listener.onFullScreenVideoCached();
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            if (TTAdSdk.NO_FILL.contains(slot.getCodeId())) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, slot.getCodeId())));
        });
    }
}
