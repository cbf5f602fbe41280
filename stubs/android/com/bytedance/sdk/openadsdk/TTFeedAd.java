// A stand-in for the ad SDK's TTFeedAd, not the real SDK: a placeholder feed view that reports its
// show when attached, a click on "广告" and a dislike (close) on "关闭".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFeedAd {
    private final MediationBaseManager manager;
    private final View view;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTFeedAd(Context context, String codeId) {
        manager = new MediationBaseManager(codeId);
        view = Placeholder.view(context, Color.rgb(0x33, 0x99, 0x66),
                () -> { if (renderListener != null) renderListener.onAdClick(); },
                () -> { if (dislike != null) dislike.onSelected(0, "关闭", false); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (renderListener != null) renderListener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /**
     * The activity is ignored here and tapping the close label reports the dislike straight away;
     * the real SDK shows its dislike dialog in that activity.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    /** Rendering always succeeds, at once. */
    public void render() {
        if (renderListener != null) renderListener.onRenderSuccess(view, -1f, -2f, true);
    }

    public View getAdView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
