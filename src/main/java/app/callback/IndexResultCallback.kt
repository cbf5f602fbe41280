/*
 * Receives the index screen's item clicks and activity results. An item click opens the detail
 * screen with the entry at that position in fragment.list. For activity results, kind 0 reads a
 * barcode scan, kind 1 reads an album image pick, and any other kind handles a return from a
 * launched activity. The single generic T must match the type each kind casts to, or the cast
 * throws.
 */
package app.callback

import dialog.PickUpDialog as PickupDialog
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import com.journeyapps.barcodescanner.ScanIntentResult
import util.NavUtil
import app.ads.MiscUtils
import ads.callback.AdCallbackHandler
import recycler.OnItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View

class IndexResultCallback<T>(
    private val fragment: IndexFragment,
    private val kind: Int
) : OnItemClickListener, ActivityResultCallback<T> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //要修改的数据
        //跳转到物流详情页
        Log.e("qin","传过去前${fragment.list?.get(position)}")
        val bundle=Bundle()
        // The entry at position goes under "logistics_list"; if fragment.list is null, a null
        // entry is put instead.
        bundle.putParcelable("logistics_list",fragment.list?.get(position))
        NavUtil.startActivity(fragment,bundle,LogisticsDetailNNActivity::class.java)

    }

    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                // 扫一扫的回调
                var barcodeResult = result as ScanIntentResult
                fragment.showLoading("正在识别中，请稍后")
                // Null contents means the scan ended without a code, so the loading shown just
                // above is hidden again.
                if (barcodeResult.getContents() == null) {
                    Toast.makeText(fragment.requireActivity(), "已取消", Toast.LENGTH_LONG).show();
                    fragment.hideLoading()
                } else {
                    // The scanned text is stored as codeStr, and the loading stays up in this
                    // branch.
                    fragment.codeStr = barcodeResult.contents
                    val codeStr = barcodeResult.contents
                    fragment.showScanResultDialog(codeStr)
                }
            }

            1 -> {
                // 相册选图结果
                // 相册图片过来的地址
                val imageResult = result as ActivityResult
                if (imageResult.resultCode == Activity.RESULT_OK) {
                    val uri = imageResult.data?.data
                    fragment.showLoading("正在识别中，请稍后")
                    if (uri != null) {
                        // The loading is hidden before decoding starts. The loader runs on
                        // Dispatchers.IO inside the fragment's lifecycleScope, so it is cancelled
                        // when that scope ends.
                        fragment.hideLoading()
                        Log.d("BarcodeScanner", "uri: $uri")
                        fragment.lifecycleScope.launch(Dispatchers.IO) { IndexBitmapLoader(fragment, uri).load() }
                    } else {
                        // An OK result with no uri shows the pick-up dialog filled with the
                        // current codeStr, but only while the fragment is visible.
                        fragment.hideLoading()
                        if (fragment.isVisible) {
                            val pickupDialog = PickupDialog(fragment.requireActivity())
                            pickupDialog.show()
                            pickupDialog.setCancelable(false)
                            //点击重新识别参数的回调
                            pickupDialog.setTv_danhao(fragment.codeStr)
                        }
                    }
                }
            }

            else -> {
                var imageResult = result as ActivityResult
                // A return with any result code other than RESULT_OK shows no ad.
                if (imageResult.resultCode == Activity.RESULT_OK) {
                    //显示广告
                    fragment.type_proces = "详情页返回插屏"
                    var requireActivity = fragment.requireActivity()
                    MiscUtils.loadFullScreenAd(requireActivity, 89, fragment, AdCallbackHandler(19))
                }
            }
        }
    }
}
