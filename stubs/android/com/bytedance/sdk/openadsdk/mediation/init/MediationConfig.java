// A stand-in for the ad SDK's MediationConfig, not the real SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    private MediationConfig() {
    }

    public static final class Builder {
        /**
         * The segment info is dropped here; the real builder keeps it in the built config.
         */
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
