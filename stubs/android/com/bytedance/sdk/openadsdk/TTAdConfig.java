// A stand-in for the ad SDK's TTAdConfig, not the real SDK: keeps nothing the stand-in needs.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    final String appId;

    TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * In this stub, this setter and the ones after it drop their argument; the ad SDK's
         * builder keeps them in the built config.
         */
        public Builder useMediation(boolean use) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setMediationConfig(MediationConfig config) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
