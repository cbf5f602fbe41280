// A stand-in for the ad SDK's MediationConfigUserInfoForSegment, not the real SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfigUserInfoForSegment {
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
