// A stand-in for Umeng's MobclickAgent, not the real SDK: accepts the calls and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    /**
     * Only AUTO exists here; the real PageMode also offers manual modes.
     */
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
