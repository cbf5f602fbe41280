/*
 * Sends the app's network requests: risk config, the ad switch with a device snapshot, logistics
 * and order queries, order sign-for, batch logs, and a user identity report that carries an OAID.
 * Each call subscribes to an RxJava stream on the IO scheduler, delivers results on the main
 * thread, and hands them to a wrapper callback that reports to the caller's ApiCallback.
 * getadswitch reads cached values from MMKVUtils and BaseModuleSpUtils, and writes some fields of
 * a successful reply back to storage. updateUserInfo ends in update, either straight away with a
 * fetched OAID or, after three failed fetches, with an empty one. Batch logs go through their own
 * Api instance instead of the shared api.
 */
package com.ok.common.api

import G2.z
import b1.a_2
import b1.b
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.UpdateuseridBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.DeviceModeUtil
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.ProxyChecker
import com.valsazo.http.base.tool.lib_hlyj_base.utils.RiskManagementUtil
import com.valsazo.http.base.tool.lib_hlyj_base.utils.VpnDetector
import com.hnyyac.ad.mds.utils.AppUtils
import com.tencent.mmkv.MMKV
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

object GlobalApi {


    /**
     * Created once when the object is first used and shared by every request except sendLog.
     */
    private val api = HttpHelper.getApi()

    // 批量日志专用 Api
    private val apiLogSend = HttpHelper_logSend.getApi()

    // 获取风控配置
    fun getAppRiskConfig(
        callback: ApiCallback<BaseResult<AppRiskConfigBean?>>, ) {
        // The request runs only when subscribe is called, and AppRiskConfigCallback passes the
        // outcome to the caller's callback.
        api.appRiskConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppRiskConfigCallback(callback))
    }

    /**
     * Builds a GetadswitchBean from cached settings and live device checks, posts it, and on a 200
     * status stores hardwareinfo, privacyId and channelId_get before calling callback.onSuccess.
     */
    @SuppressLint("SuspiciousIndentation")
    fun getadswitch(callback: ApiCallback<BaseResult<GetadswitchResultBean>>) {
        // Holds the bean cached under "initSwitchResultBean"; when nothing is cached it is null,
        // and the fields read from it below fall back to "".
        val switchResultBean = MMKVUtils.getObject(
            "initSwitchResultBean", GetadswitchResultBean::class.java
        )
        val nativeAdSwitch =
            BaseModuleSpUtils.getInstance().getString("nativeAdSwitch")
        val nativePrivacySwitch =
            BaseModuleSpUtils.getInstance().getString("nativePrivacySwitch")
        val oaid =
            BaseModuleSpUtils.getInstance().getString("oaid")
        val blackList =BaseModuleSpUtils.getInstance().getStringList("blackList")
        val whiteList =BaseModuleSpUtils.getInstance().getStringList("whiteList")
        // With no cached bean, for example, hardwareInfo, isBlacklist and isMonitor are all sent
        // as "".
        val hardwareInfo = if (switchResultBean?.hardwareInfo != null) switchResultBean.hardwareInfo else ""
        val time = System.currentTimeMillis().toString()
        val isBlacklist =  if (switchResultBean?.isBlacklist != null) switchResultBean.isBlacklist else ""
        val isMonitor = if (switchResultBean?.isMonitor!= null)   switchResultBean.isMonitor else ""
        // These device checks run on the calling thread, because the bean is built before
        // subscribeOn moves the request to IO.
        val proxyStatus=ProxyChecker.checkProxyStatus(BaseApplication.instance)
        val isCharging=DeviceModeUtil.getInstance().isCharging(BaseApplication.instance)
        val chargingType=DeviceModeUtil.getInstance().getChargingType(BaseApplication.instance)
        val getIsRooted=RiskManagementUtil.isRooted()
        val getCPUName=DeviceModeUtil.getInstance().cpuName
        val isSimCardInserted=RiskManagementUtil.isSimCardInserted(BaseApplication.instance)
        val batteryLevel=DeviceModeUtil.getInstance().getBatteryLevel(BaseApplication.instance)
        val isProxyActive=VpnDetector.isProxyActive(BaseApplication.instance)
        // Arguments are positional, so their order must match the GetadswitchBean constructor.
        val getadswitchBean = GetadswitchBean(
            hardwareInfo, time, nativeAdSwitch,nativePrivacySwitch,isBlacklist,isMonitor,proxyStatus,
            isCharging,chargingType,getIsRooted,getCPUName,isSimCardInserted,batteryLevel,
            isProxyActive,oaid,blackList,whiteList
        )
      //  getadswitch 获取开关信息
        api.getAdSwitch(getadswitchBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            BaseCallback<BaseResult<GetadswitchResultBean>?>() {
            override fun onSuccess(t: BaseResult<GetadswitchResultBean>?) {
                // Only status 200 counts as success. A null result still reaches onFailure, and
                // then t?.getMsg() is null, so the message passed is the string "null".
                if (t != null && 200 == t.getStatus()) {
                    // The key is lowercase "hardwareinfo", unlike the field name, so anything that
                    // reads it must use this exact key.
                    BaseModuleSpUtils.getInstance().putString(
                        "hardwareinfo", if (t.getData()?.hardwareInfo != null) t.getData()?.hardwareInfo else ""
                    )
                    BaseModuleSpUtils.getInstance().putString(
                        "privacyId", if (t.getData()?.privacyId != null) t.getData()?.privacyId else ""
                    )
                    android.util.Log.e("qin", "--------onSuccess+渠道" + t.getData()?.channel)
                    // commit writes synchronously, so channelId_get is already stored when
                    // callback.onSuccess runs on the next line.
                    val editor: SharedPreferences.Editor = (AppUtils.getInstance().mmkv as MMKV).edit()
                    editor.putString("channelId_get",if (t.getData()?.channel != null) t.getData()?.channel else "")
                    editor.commit()
                    callback.onSuccess(t)
                } else {
                    callback.onFailure(t?.getMsg().toString())
                }
            }

            // Transport errors are forwarded unchanged, without touching storage.
            override fun onFailure(msg: String) {
                callback.onFailure(msg)
            }

            // onFinish is forwarded so the caller's callback sees the end of the request.
            override fun onFinish() {
                android.util.Log.e("qin", "--------onFinish")
                callback.onFinish()
            }
        })
    }

    // 物流查询
    @SuppressLint("SuspiciousIndentation")
    fun queryLogistics(
        queryLogisticsBean: QueryLogisticsBean,
        callback: ApiCallback<QueryLogisticsResultBean>,
    ) {
        // QueryLogisticsCallback receives the reply on the main thread and reports it to the
        // caller's callback.
        api.getLogistics(queryLogisticsBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QueryLogisticsCallback(callback))
    }

    // 物流查询列表
    @SuppressLint("SuspiciousIndentation")
    fun queryLogisticsList(
        list: List<String>, callback: ApiCallback<OrderListBean>,
    ) {
        android.util.Log.e("qin", "queryLogisticsList------------")
        // The list is sent as the request argument; an empty list is passed through without a
        // check.
        api.getOrderList(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QueryLogisticsListCallback(callback))
    }

    // 批量日志上报
    fun sendLog(content: List<Map<String, Any?>>
    ) {
        // Each map is copied with its null values dropped. A missing "type" or "seq" throws
        // IllegalArgumentException, which stops the whole batch before any request is sent. seq is
        // stored as text, so 7 becomes "7".
        val finalTypeList = content.map { originalMap ->
            val originalFiltered = originalMap.filterValues { it != null }
            if (originalMap["type"] == null) throw IllegalArgumentException("type is required")
            val seq = originalMap["seq"] ?: throw IllegalArgumentException("seq is required")

            mutableMapOf<String, Any?>().apply {
                putAll(originalFiltered)
                this["seq"] = seq.toString()
            }
        }
        android.util.Log.e("qin", "--------logSend logParams: $finalTypeList")
        // There is no caller callback here, so LogSendCallback alone handles the reply.
        apiLogSend.logSend(finalTypeList)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(LogSendCallback())
    }

    /**
     * Posts the sign-for request, and SignForOrderCallback reports the result to the caller's
     * callback.
     */
    @SuppressLint("SuspiciousIndentation")
    fun signfororder(
        signForBean: SignForBean, callback: ApiCallback<SignForBeanResult>,
    ) {
        api.signFor(signForBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SignForOrderCallback(callback))
    }

    /**
     * Reports the identity: the given OAID, the cached hardwareInfo, the fixed value "kd_nnkd",
     * and the device's Android ID and IMEI.
     */
    fun update(
        context: Context, callback: ApiCallback<BaseResult<GetadswitchResultBean?>?>, oaid_update:String) {
        val switchResultBean = MMKVUtils.getObject(
            "initSwitchResultBean", GetadswitchResultBean::class.java)
        // hardwareInfo comes from the cached "initSwitchResultBean", not from the "hardwareinfo"
        // value that getadswitch writes.
        val hardwareInfo = if (switchResultBean?.hardwareInfo != null) switchResultBean.hardwareInfo else ""
        val androidId = DeviceModeUtil.getInstance().getAndroidId(context)
        val iMEI = DeviceModeUtil.getInstance().getIMEI(context)
        // oaid_update may be "" when updateUserInfo gives up after its retries.
        val bean = UpdateuseridBean(oaid_update, hardwareInfo, "kd_nnkd", androidId, iMEI)
        android.util.Log.e("qin", "update--------参数$bean")
        api.updateUserIdentity(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(UpdateUserIdCallback(callback))
    }

    /**
     * 上报用户信息获取 OAID
     */
    @SuppressLint("SuspiciousIndentation")
    fun updateUserInfo(context: Context, callback: ApiCallback<BaseResult<GetadswitchResultBean?>?>) {
        val oaid =
            BaseModuleSpUtils.getInstance().getString("oaid")
            // Once an OAID is stored, which onOAIDGetComplete does, later calls return here and
            // send no report.
            if (oaid!!.isNotEmpty()) {
                return
            }

        val mContext = BaseApplication.instance
        // 仅初始化一次 OAID 获取
        if (!a_2.a && mContext != null) {
            synchronized(
                a_2::class.java
            ) {
                if (!a_2.a) {
                    if (TextUtils.isEmpty(z.d(mContext))) {
                        z.c(mContext, Z0.b(mContext, 3))
                    }
                    a_2.a = true
                }
            }
        }

            // The counter is shared across every retry of this call, so the attempt limit covers
            // the whole chain.
            val retryCount = AtomicInteger(0)
            val maxRetries = 3  // 最大重试次数

            // 使用递归协程来重试获取 OAID
            GlobalScope.launch(Dispatchers.IO) {
                 updateUserInfoGetOAIDWithRetry(context, callback, retryCount, maxRetries)
             }
    }

    // 递归重试获取 OAID
    private fun updateUserInfoGetOAIDWithRetry(
        context: Context,
        callback: ApiCallback<BaseResult<GetadswitchResultBean?>?>,
        retryCount: AtomicInteger,
        maxRetries: Int,
    ) {
        // 获取 OAID
        z.c(context, object : b {
            // The OAID is stored before it is reported, so a later updateUserInfo returns early.
            override fun onOAIDGetComplete(result: String) {
                // Handle the success callback here
                BaseModuleSpUtils.getInstance().putString("oaid", result)
                update(context, callback, result)
            }

            override fun onOAIDGetError(error: Exception) {
                // Handle the error, increment retry count and retry logic
                val currentRetries = retryCount.incrementAndGet()
                // The count is 1 after the first error and 2 after the second, and both retry.
                // After the third error it reaches 3, so three attempts are made in all.
                if (currentRetries < maxRetries) {
                    // 如果没有达到最大重试次数，继续尝试
                    GlobalScope.launch {
                        // delay suspends the coroutine without blocking a thread, and the next
                        // attempt starts 2 seconds after the error.
                        delay(2000)  // 延迟 2 秒后重试
                        withContext(Dispatchers.Main) {
                            updateUserInfoGetOAIDWithRetry(context, callback, retryCount, maxRetries)
                        }
                    }
                } else {
                    // 达到最大重试次数，执行失败的回调
                    callback.onFailure("Failed to get OAID after $maxRetries retries.")
                    // Even after the failure callback, the identity is still reported with an
                    // empty OAID, so the caller can get onFailure followed by the outcome of
                    // update.
                    update(context, callback, "")
                }
            }
        })
    }
}
