/*
 * Drives the home screen of a parcel-tracking app. It fills an order list, wires the search, scan,
 * gallery and company buttons, and chains full-screen ads, a function dialog, a privacy agreement
 * dialog and clipboard checks into one flow. The string field type_proces names the step in
 * progress: code that loads an ad sets it first, and onAdClose later branches on it to pick the
 * next dialog, ad or logistics query. app_process, read from preferences by loadAppProcess,
 * chooses the entry flow in initViews. requestPermission validates a permission request in debug
 * builds, adds legacy permissions on older systems, then reports a grant or starts grouped special
 * and dangerous requests.
 */
package com.solvitec.nnkdsc.ui.fragment

import ads.callback.AdCallbackHandler
import ads.AdTrigger
import ads.AdView
import app.ads.MiscUtils
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import appinfo.ApplicationManifestInfo
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.databinding.FragmentIndexBinding
import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.ui.adapter.IndexListAdapter
import com.solvitec.nnkdsc.viewmodel.IndexViewModel
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMFragment
import sequence.SeqHelper
import dialog.AgreementDialog
import dialog.FunctionDialog
import dialog.GuideDialog
import dialog.PermissionDialog
import dialog.ScanResultDialog
import functionlistener.AgreementCallback
import app.callback.IndexApiCallback
import indexcallback.EditSearchClickListener
import app.callback.IndexCallback
import app.callback.IndexClickListener
import app.callback.IndexFragmentCallback
import app.callback.IndexResultCallback
import app.callback.OrderQueryCallback
import java.lang.reflect.Field
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import manifest.ManifestInfo
import util.NavUtil
import app.listener.FunctionObserver
import permissioncallback.PermissionResultCallback
import permissiondefaults.DefaultPermissionInterceptor
import permissions.ActivityManifestInfo
import permissions.NextRequestTask
import permissions.PermissionApi
import permissions.PermissionConfig
import permissions.PermissionGroup
import permissions.PermissionHelper
import permissions.PermissionInterceptor
import permissions.PermissionManifestInfo
import permissions.PermissionNames
import permissions.PermissionRequester
import permissions.PermissionUtils
import permissions.ServiceManifestInfo
import util.ClipboardListener
import util.SpUtil
import app.util.ImageUtil
import dialog.PickUpDialog

/**
 * 主页
 *
 */
class IndexFragment : BaseVMFragment<IndexViewModel, FragmentIndexBinding>(),
    AdTrigger {
    /**
     * requestPermission assigns this when the first-start flag for its key is still false. In
     * every other case it keeps whatever value it had before, possibly null, so readers must
     * handle null.
     */
    var permissionDialog: PermissionDialog? = null

    /**
     * Builds the list with an empty-state layout, then branches on app_process to choose the
     * first-entry flow. "0" only logs. "1" and "2" both set the first-entry interstitial step and
     * load a full-screen ad after a random delay, differing only in the IndexCallback index. Any
     * other value, including null when loadAppProcess has not run, shows no ad. The feed ad loads
     * last in every case.
     */
    override fun initViews() {
        listAdapter = IndexListAdapter()
        // With the empty view enabled, view_empty_screens appears whenever the adapter holds no
        // items.
        listAdapter?.isEmptyViewEnable = true
        listAdapter?.setEmptyViewLayout(requireActivity(), R.layout.view_empty_screens)
        binding!!.recyIdnexList.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.recyIdnexList.adapter = listAdapter
        //到了首页逻辑控制需要判断
        when (app_process) {
            "0" -> {
                //添加黑名单不走的逻辑

                Log.e("qin", "黑名单逻辑")

            }
            "1" -> {
                // The step name must be set before the ad loads, because onAdClose reads it to
                // decide what follows this ad.
                type_proces = "第一次进首页插屏"
                val activity = requireActivity()
                val callback = IndexCallback(this, 0)
                // 随机延迟后再展示插屏
                val delayMillis = (200..1000).random()
                // The delay is an int from 200 to 1000 inclusive, chosen fresh each time, for
                // example 640, which gives a 640 ms wait on the main thread before the load.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(delayMillis.toLong())
                    // The activity was captured before the wait, so the load does not call
                    // requireActivity after the delay.
                    MiscUtils.loadFullScreenAd(activity, 2, this@IndexFragment, callback)
                }
            }
            "2" -> {
                // Same step name as branch "1", so onAdClose treats both entry values the same
                // once the ad closes.
                type_proces = "第一次进首页插屏"
                val activity = requireActivity()
                // Only the callback index differs from branch "1": 1 here instead of 0.
                val callback = IndexCallback(this, 1)
                val delayMillis = (200..1000).random()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(delayMillis.toLong())
                    MiscUtils.loadFullScreenAd(activity, 2, this@IndexFragment, callback)
                }
            }
            else -> {
            }
        }

        // The feed ad loads into fragmentContainer for every app_process value, including "0" and
        // unknown values.
        NewGroMoreFeedAdManager(requireActivity(), "YOUR_FEED_AD_ID", binding!!.fragmentContainer, 18).loadAd()
    }

    /**
     * Each click target gets a listener built with this fragment and a numeric index, and the
     * index is the only thing that differs between the four IndexClickListener instances. The item
     * click is attached through a safe call, so if listAdapter is still null nothing is attached
     * and taps on list items do nothing.
     */
    override fun initListeners() {
        binding!!.editSearch.setOnClickListener(EditSearchClickListener())
        binding!!.tvSearch.setOnClickListener(IndexClickListener(this, 2))
        // A new IndexResultCallback with index 3 is built on every tap, and the adapter, view and
        // position are passed to it unchanged.
        listAdapter?.setOnItemClickListener { adapter, view, position -> IndexResultCallback<Any?>(this, 3).onItemClick(adapter, view, position) }
        binding!!.rvScanCode.setOnClickListener(IndexClickListener(this, 3))
        binding!!.rvLocalCode.setOnClickListener(IndexClickListener(this, 0))
        binding!!.rvCompany.setOnClickListener(IndexClickListener(this, 1))
    }

    /**
     * All three LiveData sources use FunctionObserver with the same second argument, 6, wrapped
     * around an IndexFragmentCallback. Only the callback index differs: 1 for orderList, 0 for
     * logisticsResult, 2 for errorMessage. The fragment itself is the lifecycle owner, so delivery
     * follows its lifecycle and stops when it is destroyed.
     */
    override fun observeViewModel() {
        viewModel.orderList.observe(this, FunctionObserver(IndexFragmentCallback(this, 1), 6))
        viewModel.logisticsResult.observe(this, FunctionObserver(IndexFragmentCallback(this, 0), 6))
        viewModel.errorMessage.observe(this, FunctionObserver(IndexFragmentCallback(this, 2), 6))
    }

    /**
     * Opens the system gallery picker. The picked result goes to pickImageLauncher and so to
     * IndexResultCallback with index 1, not to onActivityResult.
     */
    fun pickImage() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        pickImageLauncher.launch(intent) // Launch the gallery
    }

    /**
     * initViews branches on this value, so it has an effect only if it runs before initViews.
     * Otherwise app_process stays null and the first-entry ad is skipped.
     */
    override fun loadAppProcess() {
        app_process = SpUtil.getInstance().getAppProcess()
    }

    /**
     * 请求权限
     */
    fun requestPermission(context: FragmentActivity, permission: String,FIRST_START_KEY:String,messageStr:String) {
        // The explanation dialog appears only while the flag stored under FIRST_START_KEY is
        // false. This method never writes that flag. The same key goes to PermissionResultCallback
        // below.
        if (!SpUtil.getInstance().getBoolean(FIRST_START_KEY)) {
            // Uses the HomePermissionDialog style and keeps the host activity. It is made
            // non-cancelable right after show, so back presses do not close it.
            permissionDialog = PermissionDialog(context, R.style.HomePermissionDialog)
            permissionDialog!!.hostActivity = context
            permissionDialog!!.setPermissionMessage(messageStr)
            permissionDialog!!.show()
            permissionDialog!!.setCancelable(false)
        }
        // Starting from an empty list, the result is a one-element list holding the single
        // permission passed in.
        val permissions = mutableListOf<String>()
        if (!PermissionUtils.containsPermission(permissions, permission)) {
            permissions.add(permission)
        }

        // Built before any check so that both the already-granted path and the requester path
        // report to the same callback.
        val callback = PermissionResultCallback(this, FIRST_START_KEY, context, permission)
        // The interceptor and the debug flag live in the shared PermissionConfig. They are filled
        // on first use and then reused by every later call that reads PermissionConfig.
        if (PermissionConfig.interceptor == null) {
            PermissionConfig.interceptor = DefaultPermissionInterceptor(26)
        }
        val interceptor = PermissionConfig.interceptor
        val requestPermissions = ArrayList(permissions)
        if (PermissionConfig.debugMode == null) {
            // Debug mode follows the FLAG_DEBUGGABLE bit of the installed app. A non-debuggable
            // build skips every validation throw below.
            PermissionConfig.debugMode = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
        val debugMode: Boolean = PermissionConfig.debugMode
        // Each invalid state below throws only in debug mode. Otherwise the method simply ends: no
        // request starts and the callback is not invoked. Examples are a missing, finishing or
        // destroyed activity.
        val activity: Activity? = PermissionUtils.findActivity(context)
        if (activity == null) {
            if (debugMode) {
                throw IllegalArgumentException("The instance of the context must be an activity object")
            }
        } else if (activity.isFinishing) {
            if (debugMode) {
                throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
            }
        } else if (activity.isDestroyed) {
            if (debugMode) {
                throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
            }
        } else if (requestPermissions.isEmpty()) {
            if (debugMode) {
                throw IllegalArgumentException("The requested permission cannot be empty")
            }
        } else {
            // 调试包下校验所请求的权限是否为危险或特殊权限
            if (Build.VERSION.SDK_INT <= 33 && debugMode) {
                // Collects the value of every String field declared on PermissionNames by
                // reflection, to form the list of names allowed for a runtime request. Reading
                // with get(null) reads static fields.
                val declaredPermissions = ArrayList<String>()
                val declaredFields: Array<Field> = PermissionNames::class.java.declaredFields
                // If PermissionNames declares no fields at all, the per-permission check below is
                // skipped entirely.
                if (declaredFields.size != 0) {
                    for (field in declaredFields) {
                        if (String::class.java == field.type) {
                            try {
                                // A field that throws IllegalAccessException is printed and left
                                // out, so the list can lack a constant without failing here.
                                declaredPermissions.add(field.get(null) as String)
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Any requested name that is not among those constants throws. This check runs
                    // only on devices at SDK 33 or lower.
                    for (item in requestPermissions) {
                        if (!PermissionUtils.containsPermission(declaredPermissions, item)) {
                            throw IllegalArgumentException("The $item is not a dangerous permission or special permission, please do not request dynamically")
                        }
                    }
                }
            }
            // 调试包下校验权限组合及清单注册
            if (debugMode) {
                // manifestInfo may be null. Every check that needs it is then skipped, while
                // checks on the request list alone still run.
                val manifestInfo: ManifestInfo? = PermissionUtils.getManifestInfo(context)
                // ACCESS_MEDIA_LOCATION needs a companion read permission. At target 33 or above
                // that is READ_MEDIA_IMAGES, READ_MEDIA_VIDEO or MANAGE_EXTERNAL_STORAGE. Below 33
                // it is READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE.
                if (PermissionUtils.containsPermission(requestPermissions, "android.permission.ACCESS_MEDIA_LOCATION")) {
                    if (context.applicationInfo.targetSdkVersion >= 33) {
                        if (!PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_IMAGES")
                            && !PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_VIDEO")
                            && !PermissionUtils.containsPermission(requestPermissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                        }
                    } else if (!PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_EXTERNAL_STORAGE")
                        && !PermissionUtils.containsPermission(requestPermissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        throw IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                    }
                }
                // The storage rules apply as soon as any of these six storage or media permissions
                // is requested.
                if (PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_IMAGES")
                    || PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_VIDEO")
                    || PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_AUDIO")
                    || PermissionUtils.containsPermission(requestPermissions, "android.permission.MANAGE_EXTERNAL_STORAGE")
                    || PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_EXTERNAL_STORAGE")
                    || PermissionUtils.containsPermission(requestPermissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // At target 33 or above, READ_EXTERNAL_STORAGE is rejected outright in favour
                    // of the READ_MEDIA_* permissions.
                    if (context.applicationInfo.targetSdkVersion >= 33
                        && PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                        throw IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO, rather than android.permission.READ_EXTERNAL_STORAGE")
                    }
                    // This branch covers requests with no READ_MEDIA_* permission, that is only
                    // legacy storage permissions and MANAGE_EXTERNAL_STORAGE.
                    if (!PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_IMAGES")
                        && !PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_VIDEO")
                        && !PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_AUDIO")) {
                        if (PermissionUtils.containsPermission(requestPermissions, "android.permission.MANAGE_EXTERNAL_STORAGE")
                            && (PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_EXTERNAL_STORAGE")
                                    || PermissionUtils.containsPermission(requestPermissions, "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                            throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                        }
                        // The scoped-storage manifest checks run only when ACCESS_MEDIA_LOCATION
                        // is absent and the manifest could be parsed.
                        if (!PermissionUtils.containsPermission(requestPermissions, "android.permission.ACCESS_MEDIA_LOCATION") && manifestInfo != null) {
                            // The parsed application entry may be absent. In that case the two
                            // checks below are skipped.
                            val appManifestInfo = manifestInfo.applicationInfo as ApplicationManifestInfo?
                            if (appManifestInfo != null) {
                                var scopedStorage: Boolean
                                try {
                                    // The "ScopedStorage"
                                    // flag counts as false when the meta-data is absent or the
                                    // package lookup fails.
                                    val metaData: BaseBundle? = context.packageManager
                                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                                    scopedStorage = if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                        metaData.getBoolean("ScopedStorage")
                                    } else {
                                        false
                                    }
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    scopedStorage = false
                                }
                                val targetSdkVersion = context.applicationInfo.targetSdkVersion
                                val requestLegacyStorage = appManifestInfo.requestLegacyExternalStorage
                                // Worked case: at target 29, without requestLegacyExternalStorage
                                // and with no ScopedStorage meta-data, scopedStorage is false and
                                // this throws. With ScopedStorage true and no
                                // MANAGE_EXTERNAL_STORAGE, the parenthesis is false and the check
                                // passes.
                                if (targetSdkVersion >= 29 && !requestLegacyStorage
                                    && (PermissionUtils.containsPermission(requestPermissions, "android.permission.MANAGE_EXTERNAL_STORAGE") || !scopedStorage)) {
                                    throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                                }
                                // From target 30, a request with neither MANAGE_EXTERNAL_STORAGE
                                // nor the ScopedStorage flag throws. Example: at target 30 with
                                // requestLegacyExternalStorage true, passing the check above,
                                // READ_EXTERNAL_STORAGE alone without the flag fails here.
                                if (targetSdkVersion >= 30
                                    && !PermissionUtils.containsPermission(requestPermissions, "android.permission.MANAGE_EXTERNAL_STORAGE") && !scopedStorage) {
                                    throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission")
                                }
                            }
                        }
                    } else {
                        // This branch covers requests with at least one READ_MEDIA_* permission.
                        // Mixing them with READ_EXTERNAL_STORAGE or with MANAGE_EXTERNAL_STORAGE
                        // throws.
                        if (PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                            throw IllegalArgumentException("If you have applied for media permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                        }
                        if (PermissionUtils.containsPermission(requestPermissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw IllegalArgumentException("Because the MANAGE_EXTERNAL_STORAGE permission range is very large, you can read media files with it, and there is no need to apply for additional media permissions.")
                        }
                    }
                }
                // A background body-sensor request without BODY_SENSORS in the same list throws.
                if (PermissionUtils.containsPermission(requestPermissions, "android.permission.BODY_SENSORS_BACKGROUND")
                    && PermissionUtils.containsPermission(requestPermissions, "android.permission.BODY_SENSORS_BACKGROUND")
                    && !PermissionUtils.containsPermission(requestPermissions, "android.permission.BODY_SENSORS")) {
                    throw IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS")
                }
                // Only one combination is rejected: background location plus coarse location
                // without fine location. Background location requested alone passes this check.
                if (PermissionUtils.containsPermission(requestPermissions, "android.permission.ACCESS_BACKGROUND_LOCATION")
                    && PermissionUtils.containsPermission(requestPermissions, "android.permission.ACCESS_COARSE_LOCATION")
                    && !PermissionUtils.containsPermission(requestPermissions, "android.permission.ACCESS_FINE_LOCATION")) {
                    throw IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION")
                }
                // Scans the parsed activities for one with supportsPictureInPicture and throws on
                // reaching the end without a match. The message names the current activity with
                // the package prefix removed, for example com.solvitec.nnkdsc.ui.activity.X
                // becomes .ui.activity.X.
                if (PermissionUtils.containsPermission(requestPermissions, "android.permission.PICTURE_IN_PICTURE") && manifestInfo != null) {
                    val activities = manifestInfo.activities as ArrayList<*>
                    var index = 0
                    while (true) {
                        if (index >= activities.size) {
                            throw IllegalArgumentException("No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\""
                                    + activity.javaClass.name.replace(activity.packageName, "")
                                    + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml")
                        }
                        if ((activities[index] as ActivityManifestInfo).supportsPictureInPicture) {
                            break
                        }
                        index++
                    }
                }
                // Same scan over services: at least one must declare
                // BIND_NOTIFICATION_LISTENER_SERVICE as its permission attribute.
                if (PermissionUtils.containsPermission(requestPermissions, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") && manifestInfo != null) {
                    val services = manifestInfo.services as ArrayList<*>
                    var index = 0
                    while (true) {
                        if (index >= services.size) {
                            throw IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml")
                        }
                        if (TextUtils.equals((services[index] as ServiceManifestInfo).permission,
                                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                            break
                        }
                        index++
                    }
                }
                // When BLUETOOTH_SCAN or NEARBY_WIFI_DEVICES is requested without
                // ACCESS_FINE_LOCATION, the manifest entry for that permission must carry the
                // neverForLocation flag.
                if ((PermissionUtils.containsPermission(requestPermissions, "android.permission.BLUETOOTH_SCAN")
                            || PermissionUtils.containsPermission(requestPermissions, "android.permission.NEARBY_WIFI_DEVICES"))
                    && !PermissionUtils.containsPermission(requestPermissions, "android.permission.ACCESS_FINE_LOCATION") && manifestInfo != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (entry in manifestInfo.permissions as ArrayList<PermissionManifestInfo>) {
                        val locationPermissions = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.NEARBY_WIFI_DEVICES")
                        // Entries for other permissions, and entries that already have the flag,
                        // are skipped. The first remaining entry throws.
                        if (!PermissionUtils.equalsAnyPermission(entry.name, locationPermissions)
                            || (entry.flags and PermissionManifestInfo.NEVER_FOR_LOCATION_FLAG) != 0) {
                            continue
                        }
                        // A maxSdkVersion equal to Int.MAX_VALUE is treated as no limit and left
                        // out of the suggested node. A value of 30 yields
                        // android:maxSdkVersion="30" in both suggested nodes.
                        val maxSdkAttribute = if (entry.maxSdkVersion != Int.MAX_VALUE) {
                            "android:maxSdkVersion=\"" + entry.maxSdkVersion + "\" "
                        } else {
                            ""
                        }
                        throw IllegalArgumentException("If your app doesn't use " + entry.name
                                + " to get physical location, please change the <uses-permission android:name=\""
                                + entry.name + "\" " + maxSdkAttribute
                                + "/> node in the manifest file to <uses-permission android:name=\""
                                + entry.name + "\" android:usesPermissionFlags=\"neverForLocation\" " + maxSdkAttribute
                                + "/> node, if your app need use " + entry.name
                                + " to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions")
                    }
                }
                // READ_MEDIA_VISUAL_USER_SELECTED is accepted only together with READ_MEDIA_IMAGES
                // or READ_MEDIA_VIDEO.
                if (PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    && !PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_IMAGES")
                    && !PermissionUtils.containsPermission(requestPermissions, "android.permission.READ_MEDIA_VIDEO")) {
                    throw IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both")
                }
                // Each requested permission needs a minimum target SDK: 33 for
                // READ_MEDIA_VISUAL_USER_SELECTED, 23 for the three Bluetooth runtime permissions,
                // otherwise whatever PermissionHelper.getMinSdkVersion returns. For example,
                // READ_MEDIA_VISUAL_USER_SELECTED at target 32 throws.
                for (item in requestPermissions) {
                    val requiredTargetSdk = if (PermissionUtils.equalsPermission(item, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                        33
                    } else if (PermissionUtils.equalsAnyPermission(item,
                            arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                                "android.permission.BLUETOOTH_ADVERTISE"))) {
                        23
                    } else {
                        PermissionHelper.getMinSdkVersion(item)
                    }
                    if (context.applicationInfo.targetSdkVersion < requiredTargetSdk) {
                        throw IllegalStateException("Request " + item + " permission, The targetSdkVersion SDK must be " + requiredTargetSdk
                                + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission")
                    }
                }
                // Registration checks. An empty uses-permission list throws. Then each requested
                // permission, and the companions it depends on, goes through
                // PermissionNames.checkManifestPermission, with Int.MAX_VALUE or a version number
                // as the third argument.
                if (manifestInfo != null) {
                    @Suppress("UNCHECKED_CAST")
                    val registeredPermissions = manifestInfo.permissions as ArrayList<PermissionManifestInfo>
                    if (registeredPermissions.isEmpty()) {
                        throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
                    }
                    val minSdkVersion = context.applicationInfo.minSdkVersion
                    for (item in requestPermissions) {
                        // Permissions listed in PermissionHelper.virtualPermissions need no
                        // manifest entry and are skipped.
                        if (PermissionUtils.containsPermission(PermissionHelper.virtualPermissions, item)) {
                            continue
                        }
                        // Every non-virtual requested permission must itself be registered,
                        // checked with Int.MAX_VALUE as the bound.
                        PermissionNames.checkManifestPermission(registeredPermissions, item, Int.MAX_VALUE)
                        if (PermissionUtils.equalsPermission(item, "android.permission.BODY_SENSORS_BACKGROUND")) {
                            // Background body sensors also require BODY_SENSORS to be registered.
                            PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.BODY_SENSORS", Int.MAX_VALUE)
                        } else if (PermissionUtils.equalsPermission(item, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            // For background location at target 31 or above, fine location is
                            // checked with 30 and coarse location with no bound. Below 31 only
                            // fine location is checked.
                            if (context.applicationInfo.targetSdkVersion >= 31) {
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.ACCESS_FINE_LOCATION", 30)
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.ACCESS_COARSE_LOCATION", Int.MAX_VALUE)
                            } else {
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.ACCESS_FINE_LOCATION", Int.MAX_VALUE)
                            }
                        } else if (PermissionUtils.equalsPermission(item, "com.android.permission.GET_INSTALLED_APPS")) {
                            // GET_INSTALLED_APPS also requires QUERY_ALL_PACKAGES to be
                            // registered.
                            PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.QUERY_ALL_PACKAGES", Int.MAX_VALUE)
                        } else {
                            // When the app's minSdkVersion already reaches the permission's
                            // minimum SDK, the loop ends here and no companion checks follow. With
                            // the single permission this method builds, that ends the registration
                            // checks.
                            if (minSdkVersion >= PermissionHelper.getMinSdkVersion(item)) {
                                break
                            }
                            // Otherwise the older counterpart must be registered too, each with
                            // its own version bound. For example, any READ_MEDIA_* permission
                            // requires READ_EXTERNAL_STORAGE checked with 32.
                            if (PermissionUtils.equalsAnyPermission(item,
                                    arrayOf("android.permission.READ_MEDIA_IMAGES",
                                        "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"))) {
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.READ_EXTERNAL_STORAGE", 32)
                            } else if (PermissionUtils.equalsPermission(item, "android.permission.NEARBY_WIFI_DEVICES")) {
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.ACCESS_FINE_LOCATION", 32)
                            } else if (PermissionUtils.equalsPermission(item, "android.permission.BLUETOOTH_SCAN")) {
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.BLUETOOTH_ADMIN", 30)
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.ACCESS_FINE_LOCATION", 30)
                            } else if (PermissionUtils.equalsPermission(item, "android.permission.BLUETOOTH_CONNECT")) {
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.BLUETOOTH", 30)
                            } else if (PermissionUtils.equalsPermission(item, "android.permission.BLUETOOTH_ADVERTISE")) {
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.BLUETOOTH_ADMIN", 30)
                            } else if (PermissionUtils.equalsPermission(item, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.READ_EXTERNAL_STORAGE", 29)
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.WRITE_EXTERNAL_STORAGE", 29)
                            } else if (PermissionUtils.equalsPermission(item, "android.permission.READ_PHONE_NUMBERS")) {
                                PermissionNames.checkManifestPermission(registeredPermissions, "android.permission.READ_PHONE_STATE", 25)
                            }
                        }
                    }
                }
            }
            // 低版本系统上补充对应的旧权限
            val finalPermissions = ArrayList(requestPermissions)
            // On a device older than a permission's minimum SDK, its legacy equivalents from
            // PermissionHelper.legacyPermissions are appended, each only once. The requested
            // permissions stay at the front, so index 0 below is still the permission passed in.
            for (item in requestPermissions) {
                if (Build.VERSION.SDK_INT >= PermissionHelper.getMinSdkVersion(item)) {
                    continue
                }
                // A permission without a legacy entry ends this iteration through the elvis
                // continue.
                val legacyPermissions = PermissionHelper.legacyPermissions[item] as Array<String>? ?: continue
                for (legacyPermission in legacyPermissions) {
                    if (!PermissionUtils.containsPermission(finalPermissions, legacyPermission)) {
                        finalPermissions.add(legacyPermission)
                    }
                }
            }
            // If everything in finalPermissions is already granted, the result is reported
            // straight to the callback and no system prompt appears.
            if (PermissionApi.isGrantedPermissions(context, finalPermissions)) {
                PermissionInterceptor.grantedPermissionRequest(finalPermissions, true, callback)
            } else {
                // Otherwise a requester is built for the activity. The interceptor and callback
                // are attached before any request starts, because the request calls below pass
                // this requester on in a NextRequestTask.
                val requester = PermissionRequester(activity, finalPermissions)
                requester.setOnPermissionInterceptor(interceptor)
                requester.setOnPermissionCallback(callback)
                // This holds here, since the list contains at least the requested permission.
                if (!finalPermissions.isEmpty()) {
                    val dangerousPermissions = ArrayList<String>()
                    val specialPermissions = ArrayList<String>()
                    // Splits the permissions into special ones, those in
                    // PermissionHelper.specialPermissions, and all others, which are treated as
                    // dangerous.
                    for (item in finalPermissions) {
                        if (PermissionUtils.containsPermission(PermissionHelper.specialPermissions, item)) {
                            specialPermissions.add(item)
                            continue
                        }
                        dangerousPermissions.add(item)
                    }
                    val deniedSpecialPermissions = ArrayList<String>()
                    val requestActivity = requester.activity
                    // Special permissions that are already granted, or that do not exist on this
                    // SDK, are left out of the denied list.
                    for (item in specialPermissions) {
                        if (PermissionApi.delegate.isGrantedPermission(requestActivity, item) || Build.VERSION.SDK_INT < PermissionHelper.getMinSdkVersion(item)) {
                            continue
                        }
                        deniedSpecialPermissions.add(item)
                    }
                    // 按权限组拆分危险权限，后台权限单独请求
                    val handledPermissions = ArrayList<String>()
                    val requestGroups = ArrayList<List<String>>()
                    // Walks the dangerous permissions once each. A permission already covered by
                    // an earlier group is skipped.
                    for (item in dangerousPermissions) {
                        if (handledPermissions.contains(item)) {
                            continue
                        }
                        handledPermissions.add(item)
                        // A permission without a group is requested on its own.
                        val group = PermissionHelper.permissionGroups[item] as PermissionGroup?
                        if (group == null) {
                            requestGroups.add(PermissionUtils.asArrayList(arrayOf(item)))
                            continue
                        }
                        @Suppress("UNCHECKED_CAST")
                        val groupPermissions = ArrayList(PermissionHelper.groupPermissions[group] as List<String>)
                        val groupIterator = groupPermissions.iterator()
                        while (groupIterator.hasNext()) {
                            val groupPermission = groupIterator.next()
                            if (PermissionHelper.getMinSdkVersion(groupPermission) > Build.VERSION.SDK_INT) {
                                // Members newer than the device SDK are removed from the copy.
                                groupIterator.remove()
                                continue
                            }
                            if (dangerousPermissions.contains(groupPermission)) {
                                handledPermissions.add(groupPermission)
                                continue
                            }
                            // Members that were not requested are removed, so only the requested
                            // part of a group is asked for.
                            groupIterator.remove()
                        }
                        // A group that is empty after trimming, or already fully granted, adds no
                        // request.
                        if (groupPermissions.isEmpty() || PermissionApi.isGrantedPermissions(requestActivity, groupPermissions)) {
                            continue
                        }
                        // The first member found in PermissionHelper.backgroundPermissions, if
                        // any, is split off from the group.
                        var backgroundPermission: String? = null
                        for (groupPermission in groupPermissions) {
                            if (PermissionHelper.backgroundPermissions.contains(groupPermission)) {
                                backgroundPermission = groupPermission
                                break
                            }
                        }
                        // A group with a background member becomes up to two requests. The
                        // foreground members come first, and only if some are still denied. The
                        // background member follows on its own, since it is added after the
                        // foreground list.
                        if (!TextUtils.isEmpty(backgroundPermission)) {
                            val foregroundPermissions = ArrayList(groupPermissions)
                            foregroundPermissions.remove(backgroundPermission)
                            if (!foregroundPermissions.isEmpty() && !PermissionApi.isGrantedPermissions(requestActivity, foregroundPermissions)) {
                                requestGroups.add(foregroundPermissions)
                            }
                            requestGroups.add(PermissionUtils.asArrayList(arrayOf(backgroundPermission)))
                        } else {
                            requestGroups.add(groupPermissions)
                        }
                    }
                    // The first permission decides the order. If it is special, the denied special
                    // permissions are requested first and NextRequestTask with 0 continues with
                    // the dangerous groups. Otherwise the dangerous groups go first and
                    // NextRequestTask with 1 continues with the special list.
                    val firstPermission = finalPermissions[0]
                    if (PermissionUtils.containsPermission(PermissionHelper.specialPermissions, firstPermission)) {
                        // Returns right after starting the chain. The remaining requests run
                        // through the NextRequestTask.
                        PermissionRequester.requestSpecialPermissions(requestActivity, deniedSpecialPermissions, NextRequestTask(requester, requestGroups, 0))
                        return
                    }
                    PermissionRequester.requestDangerousPermissions(requestActivity, requestGroups, NextRequestTask(requester, specialPermissions, 1))
                    return
                }
            }
        }
    }

    /**
     * 显示首次进APP的隐私政策弹窗
     */
    fun showAgreementDialog() {
        // Returns at once when is_agreement is true, so the dialog keeps appearing on each call
        // until that flag is set elsewhere. The dialog is non-cancelable and shows the stored
        // privacyId inside parentheses.
        if (SpUtil.getInstance().getBoolean("is_agreement")) {
            return
        }
        val context: Context = requireActivity()
        val agreementDialog = AgreementDialog(context)
        agreementDialog.show()
        Log.e("qin", "ssssssssssss" + BaseModuleSpUtils.getInstance().getString("privacyId"))
        val id: String = BaseModuleSpUtils.getInstance().getString("privacyId")
        // For a stored id of 12345, the text is the greeting followed by (12345).
        agreementDialog.setPrivateId("您好($id)")
        agreementDialog.setCancelable(false)
        // The agreement result goes to IndexCallback with index 5.
        agreementDialog.setOnAgreementListener(IndexCallback(this, 5))

    }


    /**
     * handleImageResult reads this as the fallback number, and the 扫描确认弹窗 and 首页查询按钮插屏 branches of
     * onAdClose read it as well. A null value reaches those branches as the text null.
     */
    var codeStr: String? = null //成功查询到的订单号
    var list: List<OrderListBean.DataDTO>? = null
    /**
     * Created in initViews. It is null before that, and the safe calls in initListeners tolerate
     * that.
     */
    var listAdapter: IndexListAdapter? = null

    //当前页面流程
    var type_proces: String? = null
    /**
     * Entry-flow value stored in preferences. "0", "1" and "2" are handled in initViews, and "1"
     * also decides whether the agreement dialog follows some later ad closes.
     */
    var app_process: String? = null

    /**
     * 相册图片的识别结果：识别到单号按扫码结果处理；没有可用的码时用上次的单号弹出 PickupDialog
     */
    fun handleImageResult(base64: String?) {
        // A null input and a failed decode both lead to the fallback branch. A decoded code
        // replaces codeStr and goes through the same confirmation dialog as a camera scan.
        val code = base64?.let { ImageUtil.decodeBarcode(it) }
        if (code != null) {
            codeStr = code
            showScanResultDialog(code)
        } else if (isVisible) {
            // The pickup dialog appears only while the fragment is visible. It is filled with the
            // previous codeStr, which may be null.
            val pickupDialog = PickUpDialog(requireActivity())
            pickupDialog.show()
            pickupDialog.setCancelable(false)
            pickupDialog.setTv_danhao(codeStr)
        }
    }

    /**
     * The launchers are registered as property initializers, during construction, which satisfies
     * the Activity Result rule of registering before the fragment is created. Each sends its
     * result to IndexResultCallback with its own index: 0 for scan, 1 for gallery, 2 for
     * activityLauncher.
     */
    private val scanLauncher = registerForActivityResult(ScanContract(), IndexResultCallback(this, 0))

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), IndexResultCallback(this, 1)
    )

    /**
     * Public, so other classes can launch through it and still have the result reach
     * IndexResultCallback with index 2.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IndexResultCallback(this, 2))

    /**
     * 显示小伙伴引导弹窗
     */

    fun showGuideDialog(danhao: String) {
        // Sends a B9116 log event before showing anything. Each log map carries a sequence id from
        // SeqHelper, the stored hardwareinfo and the current time in milliseconds as text.
        NavUtil.toLogList(
            mapOf(
                "type" to "B9116",
                "seq" to SeqHelper.nextId(1,"seq"),
                "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                "time" to System.currentTimeMillis().toString(),
                "data" to "剪切板展示"
            )
        ).apply {
            // apply runs on the built log list, so the log goes out before the dialog is created.
            GlobalApi.sendLog(this)
        }

        // The dialog is held in a Ref.ObjectRef so that IndexApiCallback with index 2 can reach
        // this same instance later. The ref is filled before the listener is attached, so the
        // callback never sees a null element.
        val dialogRef = Ref.ObjectRef<GuideDialog>()
        val activity = requireActivity()
        val guideDialog = GuideDialog(activity)
        guideDialog.hostActivity = activity
        dialogRef.element = guideDialog
        guideDialog.show()
        dialogRef.element.setCancelable(false)
        dialogRef.element.tv_danhao = danhao
        dialogRef.element.setOnGuideDialogListener(IndexApiCallback(2, this, dialogRef, danhao))

    }
    /**
     * 显示扫描快递单号确认弹窗
     */
    fun showScanResultDialog(danhao: String) {
        // Logs event B9110, then shows the non-cancelable confirmation dialog. OrderQueryCallback
        // receives danhao itself, so it does not depend on codeStr changing later.
        NavUtil.toLogList(
            mapOf(
                "type" to "B9110",
                "seq" to SeqHelper.nextId(1,"seq"),
                "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                "time" to System.currentTimeMillis().toString(),
                "data" to "确认运单弹窗展示"
            )
        ).apply {
            GlobalApi.sendLog(this)
        }
        val scanResultDialog = ScanResultDialog(requireActivity())
        scanResultDialog.show()
        scanResultDialog.setCancelable(false)
        scanResultDialog.tv_danhao = danhao
        scanResultDialog.setOnScanResultListener(OrderQueryCallback(this, danhao))

    }

    /**
     * Unlike the other dialogs, the listener and non-cancelable state are set before show, and the
     * B9104 log is sent after the dialog appears. AgreementCallback is given 16, this fragment and
     * the dialog.
     */
    fun showFunctionDialog(context: FragmentActivity) {
        val functionDialog = FunctionDialog(context)
        functionDialog.hostActivity = context
        functionDialog.setCancelable(false)
        functionDialog.setOnGuideDialogListener(AgreementCallback(16, this, functionDialog))
        functionDialog.show()
        NavUtil.toLogList(
            mapOf(
                "type" to "B9104",
                "seq" to SeqHelper.nextId(1,"seq"),
                "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                "time" to System.currentTimeMillis().toString(),
                "data" to "功能弹窗展示"
            )
        ).apply {
            GlobalApi.sendLog(this)
        }
    }
    /**
     * 打开条形码扫描
     */
    fun startScan() {
        // Limits the scan to one-dimensional barcodes on camera 0. The decoded result returns
        // through scanLauncher to IndexResultCallback with index 0.
        val options = ScanOptions().apply {
            setDesiredBarcodeFormats(ScanOptions.ONE_D_CODE_TYPES)
            setPrompt("扫描条形码")
            setCameraId(0)  // 后置摄像头
            setBeepEnabled(false)  // 关闭蜂鸣声
            setBarcodeImageEnabled(true)//扫完是否保留截屏
            setOrientationLocked(false)//不锁定屏幕方向
        }
        scanLauncher.launch(options)
    }
    @Deprecated("Deprecated in Java", ReplaceWith("super.onActivityResult(requestCode, resultCode, data)"))
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled. It sets the step to 功能返回插屏 before loading a
        // full-screen ad with 7 and AdCallbackHandler(22), so onAdShow and onAdClose then act on
        // that step.
        if (requestCode == 100) {
            type_proces = "功能返回插屏"
            MiscUtils.loadFullScreenAd(
                requireActivity(),
                7,
                this,
                AdCallbackHandler(22)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // The list is refreshed on every resume. The result reaches the view model through
        // IndexApiCallback and then the orderList observer.
        val types = ArrayList<String>()
        // The logistics query always asks for types "3" and "6", in that order.
        types.add("3")
        types.add("6")
        GlobalApi.queryLogisticsList(types, IndexApiCallback(model, 1))
    }

    fun setAdCloseCount(count: Int) {
    }
    override fun onTrigger(adView: AdView?) {

    }
    override fun onLoad(adView: AdView) {
    }
    override fun onLoadError(adView: AdView) {
    }
    override fun onSuccess(adView: AdView) {
    }
    override fun onError(msg: String) {
    }
    override fun onSkipped() {
    }
    /**
     * Records in preferences that an ad was shown during a step. 功能返回插屏 sets is_show_yinsi_chapin
     * and 功能弹窗 sets is_show_function_dialoh, which the first-entry branch of onAdClose reads to
     * skip the function dialog. Other steps record nothing.
     */
    override fun onAdShow(adView: AdView) {
        if (type_proces == "功能返回插屏") {
            SpUtil.getInstance().putBoolean("is_show_yinsi_chapin", true)
        } else if (type_proces == "功能弹窗") {
            SpUtil.getInstance().putBoolean("is_show_function_dialoh", true)
        }
    }
    override fun onAdClick(adView: AdView) {
    }
    override fun onAdClose(adView: AdView) {
        // Acts only while the fragment is attached to an activity, because every branch uses
        // requireActivity, the binding or the view model. Some branches load another ad under a
        // new step name, so one close can start the next link of the chain.
        if (this.isAdded && !isDetached && activity != null) {
            when (type_proces) {
                "第一次进首页插屏" -> {

                    // On the first-entry close, the function dialog comes first until
                    // is_show_function_dialoh is true, then the agreement dialog until
                    // is_agreement is true. The clipboard check runs only after both flags are
                    // set.
                    if (!SpUtil.getInstance().getBoolean("is_show_function_dialoh")) {
                        showFunctionDialog(requireActivity())
                        return
                    }
                    //当前需要确认是否显示关于用户隐私的弹窗,用户同意依次显示应用权限弹窗
                    if (!SpUtil.getInstance().getBoolean("is_agreement")) {
                        showAgreementDialog()
                        return
                    }

                        val ctx: Context = requireActivity()
                        val clipboardRef = Ref.ObjectRef<Any?>()
                        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Calling onPrimaryClipChanged directly runs the listener now, so the clip
                        // is read once at this moment into clipboardRef.
                        ClipboardListener(clipboard, clipboardRef).onPrimaryClipChanged()
                        // An empty clipboard leaves element null and the template gives "null"
                        // (4 characters). That fails the pattern, so the feed ad loads instead.
                        val clipboardStr = "${clipboardRef.element}"
                        // A tracking number must be 8 to 30 ASCII letters or digits and nothing
                        // else. For example, SF1234567890 matches, SF 123456 fails because of the
                        // space, and ABC123 fails as too short.
                        val pattern: Pattern =
                            Pattern.compile("^[A-Za-z0-9]{8,30}$")
                        val matcher: Matcher = pattern.matcher(clipboardStr)
                        if (matcher.matches() ) {
                            showGuideDialog(clipboardStr)
                        } else {
                            // When the clipboard does not match, the feed ad loads instead of the
                            // guide dialog.
                            NewGroMoreFeedAdManager(requireActivity(), "YOUR_FEED_AD_ID", binding!!.fragmentContainer, 18).loadAd()

                        }

                }
                "功能弹窗" -> {
                    // Closing the function-dialog ad hides loading and switches the step to
                    // 激励视频失败的插屏, so the next close shows the agreement dialog when app_process is
                    // "1".
                    hideLoading()
                    type_proces = "激励视频失败的插屏"
                    val activity = requireActivity()
                    val callback = IndexCallback(this, 3)
                    // Same 200 to 1000 ms random wait as the first-entry ads, followed by a load
                    // with 4 and IndexCallback index 3.
                    val delayMillis = (200..1000).random()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(delayMillis.toLong())
                        MiscUtils.loadFullScreenAd(activity, 4, this@IndexFragment, callback)
                    }
                }
                //激励视频失败的插屏
                "激励视频失败的插屏" -> {
                    //如果进入的场景为 1 不为1 不进入隐私弹窗
                    if (app_process == "1") {
                        //当前需要确认是否显示关于用户隐私的弹窗,用户同意依次显示应用权限弹窗
                        showAgreementDialog()
                    }
                }
                //扫描确认弹窗
                "扫描确认弹窗" -> {
                    // Codes starting with "sf" or "kye", in any case, open the verification screen
                    // with order_no instead of querying directly. For example, "SF123" is verified
                    // and "YT123" is queried. A null codeStr becomes the text "null".
                    val danhao = codeStr.toString()
                    val logisticsBean = QueryLogisticsBean("", danhao, "")
                    val code = codeStr.toString()
                    if (!(code.startsWith("sf", true) || code.startsWith("kye", true))) {
                        showToast("正在查询中请稍后")
                        viewModel.queryLogistics(logisticsBean)
                    } else {
                        val mBundle = Bundle()
                        mBundle.putString("order_no", codeStr.toString())
                        // Verified carriers open CodeVerifyNNActivity with order_no in the bundle,
                        // and no query runs here.
                        NavUtil.startActivity(this, mBundle, CodeVerifyNNActivity::class.java)
                    }
                }
                //首页查询按钮插屏
                "首页查询按钮插屏" -> {
                    // Same routing as 扫描确认弹窗, with the loading indicator hidden first.
                    hideLoading()
                    val danhao = codeStr.toString()
                    val logisticsBean = QueryLogisticsBean("", danhao, "")
                    val code = codeStr.toString()
                    if (!(code.startsWith("sf", true) || code.startsWith("kye", true))) {
                        showToast("正在查询中请稍后")
                        viewModel.queryLogistics(logisticsBean)
                    } else {
                        val mBundle = Bundle()
                        mBundle.putString("order_no", codeStr.toString())
                        NavUtil.startActivity(this, mBundle, CodeVerifyNNActivity::class.java)
                    }

                }
                //剪切板激励视频,
                "剪切板激励视频" -> {

                    // The clipboard is read again at close time rather than reusing an earlier
                    // value, so a number copied while the ad played is the one routed.
                    val context: Context = requireActivity()
                    val clipboardRef = Ref.ObjectRef<Any?>()
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    ClipboardListener(clipboard, clipboardRef).onPrimaryClipChanged()
                    // As above, an empty clipboard becomes "null". It does not start with sf or
                    // kye, so it goes to the direct query.
                    val danhao = "${clipboardRef.element}"
                    val logisticsBean = QueryLogisticsBean("", danhao, "")
                    if (!(danhao.startsWith("sf", true) || danhao.startsWith("kye", true))) {
                        showToast("正在查询中请稍后")
                        viewModel.queryLogistics(logisticsBean)
                    } else {
                        val mBundle = Bundle()
                        mBundle.putString("order_no", danhao)
                        NavUtil.startActivity(this, mBundle, CodeVerifyNNActivity::class.java)
                    }
                }
                //特殊情况点击同意隐私的插屏
                "特殊情况点击同意隐私的插屏" -> {
                    // Loads the feed ad first, then applies the same 8 to 30 character test as the
                    // first-entry branch. Unlike that branch, a non-matching clipboard does
                    // nothing further.
                    NewGroMoreFeedAdManager(requireActivity(), "YOUR_FEED_AD_ID", binding!!.fragmentContainer, 18).loadAd()
                    val ctx: Context = requireActivity()
                    val clipboardRef = Ref.ObjectRef<Any?>()
                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    ClipboardListener(clipboard, clipboardRef).onPrimaryClipChanged()
                    val clipboardStr = "${clipboardRef.element}"
                    val pattern: Pattern =
                        Pattern.compile("^[A-Za-z0-9]{8,30}$")
                    val matcher: Matcher = pattern.matcher(clipboardStr)
                    if (matcher.matches()) {
                        showGuideDialog(clipboardStr)

                    }
                }
                "功能弹窗关闭广告" -> {
                    // Hides loading, then shows the agreement dialog when app_process is "1" and
                    // loads the feed ad for any other value, including null.
                    hideLoading()
                    if (app_process == "1") {
                        showAgreementDialog()
                    }else{
                        NewGroMoreFeedAdManager(requireActivity(), "YOUR_FEED_AD_ID", binding!!.fragmentContainer, 18).loadAd()
                    }
                }
                "功能返回插屏"->{
                    // The ad started in onActivityResult for request 100 leads here.
                    // showAgreementDialog returns at once when the user has already agreed.
                    showAgreementDialog()
                }
                else -> {}
            }
        }
    }
}
