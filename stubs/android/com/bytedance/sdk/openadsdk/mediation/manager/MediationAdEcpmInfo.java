// A stand-in for the ad SDK's MediationAdEcpmInfo, not the real SDK.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public final class MediationAdEcpmInfo {
    private final String slotId;
    private final String requestId = UUID.randomUUID().toString();

    MediationAdEcpmInfo(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * This is always "0" here; the real info gives the shown ad's actual eCPM.
     */
    public String getEcpm() {
        return "0";
    }

    public String getSdkName() {
        return "stand-in";
    }
}
