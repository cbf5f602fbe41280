// A stand-in for the ad SDK's TTFullScreenVideoAd, not the real SDK: shows a placeholder over the
// activity's content until "关闭" is tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    /**
     * The real listener also reports video completion and skips; this one has only show, bar click
     * and close.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();
    }

    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        manager = new MediationBaseManager(codeId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout[] holder = new FrameLayout[1];
        holder[0] = Placeholder.view(activity, Color.rgb(0xCC, 0x66, 0x33),
                () -> { if (listener != null) listener.onAdVideoBarClick(); },
                () -> {
                    content.removeView(holder[0]);
                    if (listener != null) listener.onAdClose();
                });
        content.addView(holder[0], new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
