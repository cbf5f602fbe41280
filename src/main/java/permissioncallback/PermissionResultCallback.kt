/*
 * Handles the camera or gallery permission result for IndexFragment: both outcomes dismiss
 * fragment.permissionDialog and store key as true in SpUtil; a full grant then opens the scanner
 * or the image picker, and a denial shows a toast.
 */
package permissioncallback

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import permissions.PermissionCallback
import util.NavUtil
import util.SpUtil

/**
 * 首页相机/相册权限的结果：关闭说明弹窗，记下已问过；授予后打开扫码或相册
 */
class PermissionResultCallback(
    private val fragment: IndexFragment,
    private val key: String,
    private val context: FragmentActivity,
    private val permission: String
) : PermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        fragment.permissionDialog?.dismiss()
        SpUtil.getInstance().putBoolean(key, true)
        // A partial grant stops here, with no scan, no picker and no toast.
        if (!allGranted) {
            return
        }
        // Any permission other than CAMERA leads to pickImage.
        if (permission == Manifest.permission.CAMERA) {
            fragment.startScan()
        } else {
            fragment.pickImage()
        }
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        fragment.permissionDialog?.dismiss()
        SpUtil.getInstance().putBoolean(key, true)
        NavUtil.showToast(context, "未获得${key}权限")
    }
}
