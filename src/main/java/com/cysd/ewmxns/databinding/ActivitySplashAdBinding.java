/*
 * View binding for the splash ad layout, giving typed access to the root and the ad container;
 * inflate builds the view tree and looks up the container.
 */
package com.cysd.ewmxns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.cysd.ewmxns.R;

/**
 * 开屏页布局 activity_splash_ad 的绑定：开屏广告容器 splashContainer。
 */
public final class ActivitySplashAdBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout splashContainer;

    private ActivitySplashAdBinding(FrameLayout rootView, FrameLayout splashContainer) {
        this.rootView = rootView;
        this.splashContainer = splashContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivitySplashAdBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the root, for example as the
        // activity's content view.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_splash_ad, null, false);
        // The container is looked up once here, and callers reuse this reference instead of
        // searching the tree again.
        return new ActivitySplashAdBinding(root, root.findViewById(R.id.splash_container));
    }
}
