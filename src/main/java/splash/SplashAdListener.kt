/*
 * Receives the splash ad's lifecycle, privacy and error callbacks for a SingleSplashActivity and
 * turns each ad event into one analytics record sent through GlobalApi.sendLog. Every record
 * carries a type code, the next id from SeqHelper, the stored hardwareinfo, the "splash" format
 * and the current time in milliseconds. Show, load, click and close records add the ad's slot id,
 * request id and ecpm from its mediation manager. Error and close hand control back to the
 * activity through navigateNext, with onError guarded by the activity's skipFlag. The privacy
 * answer either starts onAgreementAccepted in the activity's lifecycle scope or finishes the
 * activity.
 */
package splash

import adcallback.CsjSplashListener
import callback.SplashErrorCallback
import callback.SplashPrivacyCallback
import util.SpUtil
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.cysd.ewmxns.ui.activity.SingleSplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.JsonUtil
import com.ok.common.api.GlobalApi
import sequence.SeqHelper
import logutil.LogListUtil
import kotlinx.coroutines.launch
import android.util.Log

/**
 * 开屏广告交互回调
 */
class SplashAdListener(val activity: SingleSplashActivity) :
    CsjSplashListener, SplashPrivacyCallback, SplashErrorCallback {

    /**
     * No ad object is passed here, so this record carries only the placement id and none of the
     * mediation fields.
     */
    override fun onTrigger(adUnitId: String) {
        GlobalApi.sendLog(
            LogListUtil.toLogList(
                mapOf(
                    "type" to "B0101",
                    "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                    "adformat" to "splash",
                    "placementid" to adUnitId,
                    "time" to System.currentTimeMillis().toString()
                )
            )
        )

    }

    override fun onError(msg: String) {
        // ocode is the stored value, or 0 when none was saved; msg goes through
        // JsonUtil.parseStringToJsonWithMsg into the data field.
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        GlobalApi.sendLog(
            LogListUtil.toLogList(
                mapOf(
                    "type" to "B0105",
                    "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                    "adformat" to "splash",
                    "ocode" to ocode,
                    "data" to JsonUtil.parseStringToJsonWithMsg(msg),
                    "time" to System.currentTimeMillis().toString()
                )
            )
        )

        // compareAndSet lets only the first caller that flips skipFlag from false to true
        // navigate, so a repeated error, or other code that already set the flag, does not
        // navigate a second time.
        if (activity.skipFlag.compareAndSet(false, true)) {
            activity.navigateNext()
        }
    }

    /**
     * ocode comes from the caller here, while load, click and close read it from
     * BaseModuleSpUtils, defaulting to 0.
     */
    override fun reportAdShow(ad: CSJSplashAd?, adUnitId: String, ocode: Int) {

        Log.e("splash", "onAdShow" + ocode)

        // ad!! makes a null ad throw NullPointerException before anything is sent; load, click and
        // close do the same.
        GlobalApi.sendLog(
            LogListUtil.toLogList(
                mapOf(
                    "type" to "B0102",
                    "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                    "adformat" to "splash",
                    "placementid" to adUnitId,
                    "adsourceid" to ad!!.mediationManager.showEcpm.slotId,
                    "ocode" to ocode,
                    "showid" to ad.mediationManager.showEcpm.requestId,
                    "ecpm" to ad.mediationManager.showEcpm.ecpm,
                    "time" to System.currentTimeMillis().toString()
                )
            )
        )

    }

    override fun reportAdClose(ad: CSJSplashAd?, adUnitId: String) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)

        GlobalApi.sendLog(
            LogListUtil.toLogList(
                mapOf(
                    "type" to "B0106",
                    "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                    "adformat" to "splash",
                    "placementid" to adUnitId,
                    "adsourceid" to ad!!.mediationManager.showEcpm.slotId,
                    "ocode" to ocode,
                    "showid" to ad.mediationManager.showEcpm.requestId,
                    "ecpm" to ad.mediationManager.showEcpm.ecpm,
                    "time" to System.currentTimeMillis().toString()
                )
            )
        )

        // Navigates unconditionally; unlike onError, this path does not consult skipFlag.
        activity.navigateNext()
    }

    override fun reportAdLoad(ad: CSJSplashAd?, adUnitId: String) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)

        // Load is type B0104; trigger is B0101, show B0102, click B0103, error B0105 and close
        // B0106.
        GlobalApi.sendLog(
            LogListUtil.toLogList(
                mapOf(
                    "type" to "B0104",
                    "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                    "adformat" to "splash",
                    "placementid" to adUnitId,
                    "adsourceid" to ad!!.mediationManager.showEcpm.slotId,
                    "ocode" to ocode,
                    "showid" to ad.mediationManager.showEcpm.requestId,
                    "ecpm" to ad.mediationManager.showEcpm.ecpm,
                    "time" to System.currentTimeMillis().toString()
                )
            )
        )

    }

    override fun reportAdClick(ad: CSJSplashAd?, adUnitId: String) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)

        GlobalApi.sendLog(
            LogListUtil.toLogList(
                mapOf(
                    "type" to "B0103",
                    "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                    "adformat" to "splash",
                    "placementid" to adUnitId,
                    "adsourceid" to ad!!.mediationManager.showEcpm.slotId,
                    "ocode" to ocode,
                    "showid" to ad.mediationManager.showEcpm.requestId,
                    "ecpm" to ad.mediationManager.showEcpm.ecpm,
                    "time" to System.currentTimeMillis().toString()
                )
            )
        )

    }

    /**
     * No preload work is done; the callback is accepted and ignored.
     */
    override fun onAdPreload() {
    }

    override fun onAgreementResult(agreed: Boolean) {
        if (agreed) {
            // The flag is written and then read back, so onAgreementAccepted runs only if SpUtil
            // returns the stored true.
            SpUtil.getInstance().putBoolean("is_agreement", true)
            if (SpUtil.getInstance().getBoolean("is_agreement")) {
                // Launching in lifecycleScope ties the call to the activity's lifecycle, so it is
                // cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    activity.onAgreementAccepted()
                }
            }
        } else {
            // Declining closes the splash activity without recording anything.
            activity.finish()
        }
    }

    override fun onExit() {
        // Exit finishes the activity directly instead of navigating onward.
        activity.finish()
    }

}
