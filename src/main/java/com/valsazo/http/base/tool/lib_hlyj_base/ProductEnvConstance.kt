/*
 * Sets up the ad mediation SDK and Umeng analytics from an Activity, and registers listeners that
 * turn ad lifecycle events into log records for GlobalApi.sendLog. The flow runs in a fixed order.
 * It reads ad_config.json from assets and hands the video and chapin id lists to AdSettings. It
 * then either reports success at once, when TTAdSdk is already up, or runs TTAdSdk.init followed
 * by start. Next it registers the load and feed listeners on AdRegistry, and last it starts Umeng.
 * Each event handler reads the stored switch result from MMKV and builds a one-map record with a
 * type code, a SeqHelper id, hardwareinfo and a server-adjusted time.
 */
package com.valsazo.http.base.tool.lib_hlyj_base

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.google.gson.Gson
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.listener.IChannelProvider
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseAppConstans
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.JsonUtil
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import com.hnyyac.ad.mds.ben.AdIds
import com.hnyyac.ad.mds.ben.Cfs
import com.hnyyac.ad.mds.utils.AppUtils
import com.ok.common.api.GlobalApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import sequence.SeqHelper
import feed.FeedAdListener
import ads.AdInitListener
import ads.AdRegistry
import ads.AdSettings
import ads.AdTrigger
import ads.AdView
import ads.SdkStartCallback

/**
 * A stateless singleton with a single entry point. Every value the handlers send is read from MMKV
 * or BaseModuleSpUtils when the event fires, not when initsdk runs.
 */
object ProductEnvConstance {
    /**
     * The optional callback hears only the SDK start outcome, through gfmListenerAdInitListener.
     * When TTAdSdk is already initialised, onInitSuccess fires synchronously, before the
     * AdRegistry listeners and Umeng further down have been set up.
     */
    fun initsdk(activity: Activity, callback: BaseApplication.SDKInitCallback? = null){
        // Cfs carries the debug flag and the app id. The TTAdConfig builder reads both of them
        // from here through getGromoreppId() and debug.
        val cfs = Cfs(BaseAppConstans.DEBUG,"YOUR_GROMORE_APP_ID")

        //gromore
        val gfmListenerAdInitListener = object : AdInitListener {
            override fun onSuccess() {
                Log.e("initsdk","SDK初始化onSuccess")
                callback?.onInitSuccess()
            }

            // The callback is told first. Only then is a B9901 record built, with the SDK's
            // message as data and no ad fields.
            override fun onFailed(i: Int, msg: String) {
                Log.e("initsdk","SDK初始化onFailed")
                callback?.onInitFailed(i,msg)
                // Every handler in this file reads the same MMKV key, "initSwitchResultBean". The
                // time arithmetic dereferences the result directly, so that object must already be
                // stored before any of these events arrive.
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                // The sent time is this device's clock moved by the server's offset at the time the
                // switch result was received. For a stored now of 5000 received at 4000 and a clock
                // of 4600 now, time is 1000 and now is 5600. Every handler below repeats this pair.
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time
                // sendLog takes a list, and every call in this file passes a list holding exactly
                // one map.
                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B9901"),
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                        Pair("time",(now).toString()),
                        Pair("data",msg),//数据参数
                    ))
                )
            }

        }
        // The activity is handed to AdSettings before the show ids are set on it further down.
        AdSettings
            .setContext(activity)


        // Concatenates the lines of the bundled ad config without line separators
        val stringBuilder = StringBuilder()
        // useLines closes the reader once iteration ends. A missing asset makes assets.open throw,
        // which leaves initsdk before any SDK or listener setup.
        activity.assets.open("ad_config.json").bufferedReader().useLines { lines ->
            lines.forEach { stringBuilder.append(it) }
        }
        val content: String = stringBuilder.toString()
        // The joined config text goes to logcat only while LogUtils.is_log is set.
        if (com.hnyyac.ad.mds.utils.LogUtils.is_log) {
            Log.e("qin", "ad_config: $content")
        }
        // Gson maps the whole config onto AdIds. getIds() then yields the holder whose getVideos()
        // and getChapins() feed the two AdSettings setters below.
        val adids = Gson().fromJson(content, AdIds::class.java).getIds()
        AdSettings.setVideoShowIds(adids.getVideos())
        AdSettings.setCpShowIds(adids.getChapins())


        // This check keeps repeated initsdk calls from initialising the SDK twice. For example, a
        // second activity calling in after a successful start goes straight to onSuccess and so to
        // callback.onInitSuccess.
        if (TTAdSdk.isInitSuccess()) {
            Log.i("qin", "isInitSuccess")
            gfmListenerAdInitListener.onSuccess()
        } else {
            // The builder turns mediation on, limits the SDK to a single process and takes its
            // debug flag from cfs.
            val builder =
                TTAdConfig.Builder().appId(cfs.getGromoreppId())
                .useMediation(true) //开启聚合功能
                .directDownloadNetworkType(
                    2,
                    3,
                    4,
                    5,
                    6
                ) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .debug(cfs.debug)

            val mediaBuilder: MediationConfig.Builder = MediationConfig.Builder()
            // The channel is read from the ad library's own MMKV under "channelId_get", falling
            // back to an empty string when absent. It is not the channel Umeng receives from
            // IChannelProvider below.
            val channelId_get =
                AppUtils.getInstance().getMmkv().getString("channelId_get", "")

            val userInfoForSegment = MediationConfigUserInfoForSegment()
            userInfoForSegment.channel = channelId_get
            // The segment user info must be attached before builder.build() runs. Otherwise the
            // built TTAdConfig carries no mediation config.
            builder.setMediationConfig(mediaBuilder.setMediationConfigUserInfoForSegment(userInfoForSegment).build())

            // init only configures the SDK. The outcome comes through start, which reports to
            // gfmListenerAdInitListener via SdkStartCallback.
            TTAdSdk.init(activity, builder.build())

            // 执行初始化
            TTAdSdk.start(SdkStartCallback(gfmListenerAdInitListener))
        }
        // Slot ad events map to record types as follows: onTrigger sends B0101, onLoad B0104,
        // onSuccess B0107, onAdShow B0102, onAdClick B0103 and onAdClose B0106. onLoadError and
        // onError both send B0105. onNoAd, onSkipped and onTimeOut send nothing.
        AdRegistry.setupLoadListener(object : AdTrigger {
            override fun onLoad(view: AdView) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time

                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B0104"),//广告加载
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                        Pair("adformat", view.adType),//广告位类型
                        Pair("placementid", view.placementId),//广告位id
                        Pair("time",(now).toString())
                    ))
                )
            }

            // This handler shares B0105 with onError. The two are told apart by the fixed data
            // text here and by the adformat and placementid fields, which onError lacks.
            override fun onLoadError(view: AdView) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time
                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B0105"),
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                        Pair("adformat", view.adType),//广告位类型
                        Pair("placementid", view.placementId),//广告位id
                        Pair("data","onLoadError,广告加载完成但未就绪"),//数据参数
                        Pair("time",now.toString())

                    ))
                )
            }

            // Here ocode comes from BaseModuleSpUtils under "ocode", defaulting to 0. onAdShow
            // instead sends the view's position under the same field name.
            override fun onSuccess(view: AdView) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time
                val ocode = BaseModuleSpUtils.getInstance().getInt("ocode",0)

                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B0107"),
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair(
                            "hardwareinfo",
                            BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                        ),
                        Pair("adformat", view.adType),//广告位类型
                        Pair("placementid", view.placementId),//广告位id
                        Pair("ocode", ocode),
                        Pair("time", now.toString())
                    ))
                )
            }

            // adsourceid, showid and ecpm come from the view through the extension properties at
            // the end of this file. For any view that is not an AdRegistry.SlotAd, these values,
            // and ocode, go into the map as null.
            override fun onAdShow(view: AdView) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time

                // This logs the position that is sent as ocode in the record below.
                Log.e("ocode","adView"+view.position)
                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B0102"),//广告展示
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair(
                            "hardwareinfo",
                            BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                        ),
                        Pair("adformat", view.adType),//广告位类型
                        Pair("placementid", view.placementId),//广告位id
                        Pair("adsourceid", view.adSourceId),
                        Pair("ocode", view.position),//广告位置
                        Pair("showid", view.showId),
                        Pair("ecpm", view.ecpm),
                        Pair("time",(now).toString())
                    ))
                )

            }

            // The close record carries the same source, show id and ecpm fields as the click
            // record, but no ocode.
            override fun onAdClose(view: AdView) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time

                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B0106"),//广告关闭
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair(
                            "hardwareinfo",
                            BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                        ),
                        Pair("adformat", view.adType),//广告位类型
                        Pair("placementid", view.placementId),//广告位id
                        Pair("adsourceid", view.adSourceId),
                        Pair("showid", view.showId),
                        Pair("ecpm", view.ecpm),
                        Pair("time",(now).toString())
                    ))
                )

            }

            override fun onAdClick(view: AdView) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time

                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B0103"),//广告点击
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair(
                            "hardwareinfo",
                            BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                        ),
                        Pair("adformat", view.adType),//广告位类型
                        Pair("placementid", view.placementId),//广告位id
                        Pair("adsourceid", view.adSourceId),
                        Pair("showid", view.showId),
                        Pair("ecpm", view.ecpm),
                        Pair("time",(now).toString())
                    ))
                )

            }

            // These three outcomes produce no record and no log line.
            override fun onNoAd() {

            }

            override fun onSkipped() {

            }

            override fun onTimeOut() {

            }

            // No view reaches this handler, so the record has no adformat or placementid. The raw
            // error string is wrapped by JsonUtil.parseStringToJsonWithMsg before it is sent as
            // data.
            override fun onError(error: String) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time
                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B0105"),
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                        Pair("data",JsonUtil.parseStringToJsonWithMsg(error)),//数据参数
                        Pair("time",(now).toString())
                    ))
                )
            }

            // The view may be null here. Because the extension properties are declared on AdView?,
            // a null view yields null adformat and placementid rather than throwing.
            override fun onTrigger(view: AdView?) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now =  System.currentTimeMillis() + time

                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B0101"),
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair(
                            "hardwareinfo",
                            BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                        ),
                        Pair("adformat", view.adType),//广告位类型
                        Pair("placementid", view.placementId),//广告位id

                        Pair("time",(now).toString())
                    ))
                )

            }

        })

        // Feed ads report under the same type codes as slot ads. adformat is always "native" and
        // placementid is the adUnitId passed in. Feed onSuccess and onAdClose write only to logcat
        // and send no record.
        AdRegistry.setupFeedListener(object : FeedAdListener {
            override fun onLoad(adUnitId: String) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time
                val list = listOf(mapOf(
                    Pair("type", "B0104"),//广告加载
                    Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                    Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                    Pair("adformat", "native"),//广告位类型
                    Pair("placementid", adUnitId),//广告位id
                    Pair("time",now.toString())
                ))
                // The record is written to logcat before it is sent, and so are the onTrigger,
                // onAdShow and onAdClick records below.
                Log.e("ProductEnvConstance", "onLoad$list")
                GlobalApi.sendLog(list)

            }

            // The error code is wrapped by JsonUtil.parseStringToJsonWithMsg, the same way
            // AdTrigger.onError wraps its string.
            override fun onError(code: String, adUnitId: String) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time

                GlobalApi.sendLog(
                    listOf(mapOf(
                        Pair("type", "B0105"),
                        Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                        Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                        Pair("adformat", "native"),//广告位类型
                        Pair("placementid", adUnitId),//广告位id
                        Pair("data",JsonUtil.parseStringToJsonWithMsg(code)),//数据参数
                        Pair("time",(now).toString())
                    ))
                )

            }

            // Unlike AdTrigger.onSuccess, which sends B0107, a feed load success sends no record.
            override fun onSuccess() {
                Log.e("ProductEnvConstance", "onSuccess")

            }

            override fun onTrigger(adUnitId: String) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time

                val list = listOf(mapOf(
                    Pair("type", "B0101"),
                    Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                    Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                    Pair("adformat", "native"),//广告位类型
                    Pair("placementid", adUnitId),//广告位id
                    Pair("time",(now).toString())
                ))
                Log.e("ProductEnvConstance", "onTrigger$list")
                GlobalApi.sendLog(list)

            }

            // ocode is supplied by the caller here, not looked up from storage. Source slot, show
            // id and ecpm are read from feedAd.mediationManager.showEcpm at the moment of the
            // show.
            override fun onAdShow(feedAd: TTFeedAd, adUnitId: String, ocode: Int) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time
                val list = listOf(mapOf(
                    Pair("type", "B0102"),//广告展示
                    Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", "native"),//广告位类型
                    Pair("placementid", adUnitId),//广告位id
                    Pair(
                        "adsourceid",
                        feedAd.mediationManager.showEcpm.slotId
                    ),
                    Pair("ocode", ocode),//广告位置
                    Pair("showid", feedAd.mediationManager.showEcpm.requestId),
                    Pair("ecpm", feedAd.mediationManager.showEcpm.ecpm),
                    Pair("time",(now).toString())
                ))
                Log.e("ProductEnvConstance", "onAdShow$list")
                GlobalApi.sendLog(list)

            }

            // The click record repeats the show record's showEcpm fields without ocode. They are
            // read again at click time rather than reused from the show.
            override fun onAdClick(feedAd: TTFeedAd, adUnitId: String) {
                val objectIT = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                val time = objectIT.now - objectIT.receivedAt
                val now = System.currentTimeMillis() + time

                val list = listOf(mapOf(
                    Pair("type", "B0103"),//广告点击
                    Pair("seq", SeqHelper.nextId(1, "seq")),//序列号
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", "native"),//广告位类型
                    Pair("placementid", adUnitId),//广告位id
                    Pair(
                        "adsourceid",
                        feedAd.mediationManager.showEcpm.slotId
                    ),
                    Pair("showid", feedAd.mediationManager.showEcpm.requestId),
                    Pair("ecpm", feedAd.mediationManager.showEcpm.ecpm),
                    Pair("time",(now).toString())
                ))
                Log.e("ProductEnvConstance", "onAdClick$list")
                GlobalApi.sendLog(list)

            }

            // Closing a feed ad sends no B0106 record, whereas AdTrigger.onAdClose does.
            override fun onAdClose(feedAd: TTFeedAd, adUnitId: String) {
                Log.e("ProductEnvConstance", "onAdClose")

            }
        })

        // Umeng logging is turned on on every call, whatever BaseAppConstans.DEBUG is.
        UMConfigure.setLogEnabled(true)
        // preInit runs with the activity and init with the application, both taking the channel
        // from BaseApplication. The cast to IChannelProvider throws ClassCastException if that
        // instance does not implement the interface.
        UMConfigure.preInit(
            activity,
            "YOUR_UMENG_APP_KEY",
            (BaseApplication.getInstance() as IChannelProvider).getChannelId()
        )
        UMConfigure.init(
            BaseApplication.getApplication(),
            "YOUR_UMENG_APP_KEY",
            (BaseApplication.getInstance() as IChannelProvider).getChannelId(),
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        // AUTO page mode lets Umeng record page views itself, without manual page start and end
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}

/** 广告位类型、广告位 id、位置、来源、展示 id 与 ecpm（AdRegistry 的广告才有，其它为 null） */
private val AdView?.adType: String? get() = (this as? AdRegistry.SlotAd)?.adType
/**
 * Each property uses a safe cast, so a null receiver and a non-SlotAd view give the same null.
 * onTrigger relies on this when it receives a null view.
 */
private val AdView?.placementId: String? get() = (this as? AdRegistry.SlotAd)?.placementId
private val AdView?.position: Int? get() = (this as? AdRegistry.SlotAd)?.position
private val AdView?.adSourceId: String? get() = (this as? AdRegistry.SlotAd)?.adSourceId
private val AdView?.showId: String? get() = (this as? AdRegistry.SlotAd)?.showId
private val AdView?.ecpm: String? get() = (this as? AdRegistry.SlotAd)?.ecpm
