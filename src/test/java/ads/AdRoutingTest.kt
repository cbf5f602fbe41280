/*
 * Robolectric tests of MiscUtils ad loading. The listener and the callback append to one events
 * list, so each test checks both which events arrive and in what order, and Backend is started
 * before every test.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import app.ads.MiscUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Backend

/** The ad step routing the screens rest on: a shown ad reports show/close, a failed load reaches the callback. */
@RunWith(RobolectricTestRunner::class)
class AdRoutingTest {

    /**
     * Callback failures are written as failed: plus the error, so a null error reads failed:null.
     */
    private val events = mutableListOf<String>()

    /**
     * Only show and close are recorded; other events are ignored.
     */
    private val listener = object : AdTrigger {
        override fun onTrigger(adView: AdView?) {}
        override fun onLoad(adView: AdView) {}
        override fun onLoadError(adView: AdView) {}
        override fun onSuccess(adView: AdView) {}
        override fun onError(msg: String) {}
        override fun onSkipped() {}
        override fun onAdShow(adView: AdView) { events += "show" }
        override fun onAdClick(adView: AdView) {}
        override fun onAdClose(adView: AdView) { events += "close" }
    }

    private val callback = object : AdCallback {
        override fun onAdLoadFailed(error: AdView?) { events += "failed:$error" }
    }

    @Before
    fun setUp() {
        Backend.start()
        // the ad event listeners that initsdk may have set read the stored switch result
        MMKVUtils.putObject("initSwitchResultBean", GetadswitchResultBean(now = System.currentTimeMillis()))
    }

    /**
     * Clears NO_FILL so that an id added in one test cannot make loads fail in the others.
     */
    @After
    fun tearDown() = TTAdSdk.NO_FILL.clear()

    @Test
    fun shownAdReportsShowAndCloseToTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MiscUtils.loadFullScreenAd(activity, 2, listener, callback)
        AdsTestUtil.idle()
        // The !! fails the test when no view with that text is on screen.
        AdsTestUtil.findText(activity.window.decorView, "关闭")!!.performClick()
        assertEquals(listOf("show", "close"), events)
    }

    @Test
    fun rewardAdAnsweredAfterTheScreenIsDestroyedIsNotShown() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        MiscUtils.loadRewardAd(screen.get(), 30, listener, callback)
        // The screen is destroyed before idling, so the ad answer arrives afterward, and nothing
        // may be recorded, not even a failure.
        screen.pause().stop().destroy()
        AdsTestUtil.idle()
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun failedLoadReachesTheCallback() {
        // Puts the first id from AdSettings.getCpShowIds into NO_FILL before loading; the test
        // expects that load to fail.
        TTAdSdk.NO_FILL.add(AdSettings.getCpShowIds().firstOrNull() ?: "")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MiscUtils.loadFullScreenAd(activity, 2, listener, callback)
        AdsTestUtil.idle()
        assertEquals(listOf("failed:null"), events)
    }
}
