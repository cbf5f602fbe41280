// A stand-in for the ad SDK's mediation manager, not the real SDK: reports the stand-in as the ad source.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String codeId) {
        showEcpm = new MediationAdEcpmInfo(codeId);
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /**
     * This is empty here; the real destroy frees the mediation ad.
     */
    public void destroy() {
    }
}
