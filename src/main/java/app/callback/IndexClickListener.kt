/*
 * Handles clicks on the index screen, and kind picks the action. Kind 0 picks an image from the
 * album after a storage or media permission check that depends on the Android version. Kind 1
 * opens the company list, kind 2 runs a tracking-number query, and any other kind starts a barcode
 * scan after a camera permission check. When the fragment's app_process is not "0", kinds 0 and
 * the default also load a full-screen ad, and kind 2 loads a reward ad instead of sending the
 * query. Query clicks are throttled by a timestamp kept on AdTrigger, and each accepted query
 * click sends a B9107 log.
 */
package app.callback

import sequence.SeqHelper
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.ui.activity.CompanyListNNActivity
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.ok.common.api.GlobalApi
import ads.AdTrigger
import util.NavUtil
import permissions.PermissionUtils
import app.ads.MiscUtils
import ads.callback.AdCallbackHandler

class IndexClickListener(
    private val fragment: IndexFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // When app_process is "0" no ad is loaded. Otherwise a full-screen ad is loaded first,
            // and then the same permission flow runs.
            0 -> {
                //安卓版本适配了  
                if (fragment.app_process == "0") {
                    // On Android 13 (API 33, TIRAMISU) and up, album access is checked with
                    // READ_MEDIA_IMAGES; older versions check READ_EXTERNAL_STORAGE instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                            // pickImage runs right away only when the permission is already held;
                            // otherwise this click only calls requestPermission with the album
                            // label and reason text.
                            fragment.pickImage()
                        } else {
                            val requireActivity = fragment.requireActivity()
                            fragment.requestPermission(requireActivity, Manifest.permission.READ_MEDIA_IMAGES, "相册", "需要获取您的相册权限来选择图片")
                        }
                    } else {
                        if (PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            fragment.pickImage()
                        } else {
                            val requireActivity = fragment.requireActivity()
                            fragment.requestPermission(requireActivity, Manifest.permission.READ_EXTERNAL_STORAGE, "相册", "需要获取您的相册权限来选择图片")
                        }
                    }
                } else {
                    val requireActivity = fragment.requireActivity()
                    // The permission check below runs as soon as this call returns, so nothing in
                    // this branch waits on AdCallbackHandler(21) before picking the image.
                    MiscUtils.loadFullScreenAd(requireActivity, 28, fragment, AdCallbackHandler(21))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        //安卓版本适配了  
                        if (PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                            fragment.pickImage()
                        } else {
                            val requireActivity = fragment.requireActivity()
                            fragment.requestPermission(requireActivity, Manifest.permission.READ_MEDIA_IMAGES, "相册", "需要获取您的相册权限来选择图片")
                        }
                    } else {
                        if (PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            fragment.pickImage()
                        } else {
                            val requireActivity = fragment.requireActivity()
                            fragment.requestPermission(requireActivity, Manifest.permission.READ_EXTERNAL_STORAGE, "相册", "需要获取您的相册权限来选择图片")
                        }
                    }
                }
            }

            1 -> {
                //快递查询点击
                NavUtil.startActivity(fragment, CompanyListNNActivity::class.java)
            }
            2 -> {
                //查询按钮
                val currentTimeMillis = System.currentTimeMillis()
                // Clicks less than 1000 ms after the last accepted one are ignored, including the
                // log below. For example, with the last click at 5000, a click at 5800 gives 800
                // and is dropped, while a click at 6000 is accepted.
                if (currentTimeMillis - AdTrigger.lastClickTime >= 1000) {
                    AdTrigger.lastClickTime = currentTimeMillis
                    // binding!! throws if the view binding is null. The text is stored in codeStr
                    // because IndexFragmentCallback later reads fragment.codeStr for the list
                    // screen and dialogs.
                    fragment.codeStr = fragment.binding!!.editSearch.text.toString()
                    if (!TextUtils.isEmpty(fragment.codeStr)) {
                        if (fragment.app_process == "0") {
                            // The bean carries the number in its middle argument, with empty
                            // strings on either side.
                            val bean = QueryLogisticsBean("", fragment.codeStr.toString(), "")
                            // Numbers starting with "sf" or "kye" (any case) open the
                            // verification screen under "order_no" and are not queried here.
                            if (fragment.codeStr.toString().startsWith("sf", true) || fragment.codeStr.toString().startsWith("kye", true)) {
                                val bundle = Bundle()
                                bundle.putString("order_no", fragment.codeStr.toString())
                                NavUtil.startActivity(fragment, bundle, CodeVerifyNNActivity::class.java)
                            } else {
                                fragment.showLoading("正在查询中请稍后")
                                // The loading shown above is not hidden in this branch;
                                // queryLogistics only receives the bean.
                                fragment.viewModel.queryLogistics(bean)
                            }
                        } else {
                            // 查询广告
                            fragment.type_proces = "首页查询按钮插屏"
                            // No query is sent from this branch. The reward ad is loaded with
                            // IndexCallback(fragment, 2) as its callback, and type_proces tags
                            // this ad context.
                            fragment.showLoading("查询中...")
                            val requireActivity = fragment.requireActivity()
                            // The reward ad's callback is IndexCallback with kind 2, so any query
                            // that follows the ad has to start from that callback, not from this
                            // listener.
                            MiscUtils.loadRewardAd(requireActivity, 30, fragment, IndexCallback(fragment, 2))
                        }
                    } else {
                        // An empty number only shows this toast, but the B9107 log below is still
                        // sent because it sits outside the empty check.
                        NavUtil.showToast(fragment, "请先填写单号")
                    }

                    // This runs for every click that passes the 1000 ms throttle, whichever branch
                    // ran. seq comes from SeqHelper.nextId(1, "seq"), and time is the current
                    // epoch millis as text.
                    GlobalApi.sendLog(
                        NavUtil.toLogList(
                            mapOf(
                                Pair("type", "B9107"),
                                Pair("seq", SeqHelper.nextId(1, "seq")),
                                Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                                Pair("time", System.currentTimeMillis().toString()),
                                Pair("data", "查询按钮点击")
                            )
                        )
                    )
                }
            }

            else -> {
                //点击的是相机
                //扫一扫
                //安卓版本适配了  
                if (fragment.app_process == "0") {
                    // startScan runs only when CAMERA is already granted; otherwise only
                    // requestPermission is called here.
                    if (PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.CAMERA)) {
                        fragment.startScan()
                    } else {
                        val requireActivity = fragment.requireActivity()
                        fragment.requestPermission(requireActivity, Manifest.permission.CAMERA, "相机", "需要获取您的相机权限用来扫描条形码码")
                    }
                } else {
                    if (PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.CAMERA)) {
                        fragment.startScan()
                    } else {
                        val requireActivity = fragment.requireActivity()
                        fragment.requestPermission(requireActivity, Manifest.permission.CAMERA, "相机", "需要获取您的相机权限用来扫描条形码码")
                    }

                    val requireActivity = fragment.requireActivity()
                    // In this branch the ad is loaded after the scan or permission request, which
                    // is the reverse of kind 0, where the ad call comes first.
                    MiscUtils.loadFullScreenAd(requireActivity, 22, fragment, AdCallbackHandler(20))
                }
            }
        }
    }
}
