// A stand-in for the ad SDK's CSJSplashAd, not the real SDK: a placeholder splash, as high as the
// slot's accepted image height, that reports its show when attached to a window and closes on "关闭"
// or after a 5 s countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private final MediationBaseManager manager;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context, AdSlot slot) {
        manager = new MediationBaseManager(slot.getCodeId());
        // A local placeholder view takes the place of the creative here; the ad SDK shows an ad it
        // loaded over the network.
        view = Placeholder.view(context, Color.rgb(0x33, 0x66, 0xCC),
                () -> { if (listener != null) listener.onSplashAdClick(this); },
                () -> close(1));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                slot.getImgAcceptedHeight() > 0 ? slot.getImgAcceptedHeight() : ViewGroup.LayoutParams.MATCH_PARENT));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                v.postDelayed(() -> close(2), 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public View getSplashView() {
        return view;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(view);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
