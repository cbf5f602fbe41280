// Part of the ad SDK stand-in (not the real SDK): the plain view every stand-in ad shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

final class Placeholder {
    private Placeholder() {
    }

    /** A coloured frame with the text "广告" (tap = click) and a "关闭" button (tap = close). */
    static FrameLayout view(Context context, int color, Runnable onClick, Runnable onClose) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setOnClickListener(v -> onClick.run());
        frame.addView(label, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> onClose.run());
        frame.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }
}
