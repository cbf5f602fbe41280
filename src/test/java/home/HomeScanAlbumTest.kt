/*
 * Checks the two ways a barcode enters the home tab. Tapping scan shows PermissionDialog and asks
 * for CAMERA; granting it closes the dialog and starts the zxing CaptureActivity. Its SCAN_RESULT,
 * fed back through receiveResult, shows ScanResultDialog, and confirming that opens the detail
 * screen. Picking from the album returns a content uri whose stream is a PNG drawn here: one with
 * Code 128 bars shows ScanResultDialog with the number, and a blank one shows PickUpDialog.
 */
package home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.journeyapps.barcodescanner.CaptureActivity
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import dialog.PermissionDialog
import dialog.PickUpDialog
import dialog.ScanResultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Backend
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Scan (camera permission flow, zxing contract) and album (decode the barcode in a picture). */
@RunWith(RobolectricTestRunner::class)
class HomeScanAlbumTest {

    @Test
    fun scanAsksCameraPermissionThenScansConfirmsAndQueries() {
        val host = HomeHost("0")
        host.binding.rvScanCode.performClick()
        host.idle()
        val dialog = host.shown(PermissionDialog::class.java)
        assertNotNull(dialog)
        // The shadow records the runtime permission prompt the fragment fired.
        val request = shadowOf(host.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // Granting in the shadow application makes later permission checks agree with the GRANTED
        // result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.idle()
        assertFalse(dialog!!.isShowing)
        val scan = shadowOf(host.activity).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, scan.component?.className)

        // These are the extras CaptureActivity returns: the decoded text and the name of its
        // format.
        shadowOf(host.activity).receiveResult(scan, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", "YT7712345678").putExtra("SCAN_RESULT_FORMAT", "CODE_128"))
        host.idle()
        val confirm = host.shown(ScanResultDialog::class.java)!!
        assertEquals("YT7712345678", confirm.tv_danhao)
        Backend.await { "B9110" in host.logTypes() }
        shadowOf(host.activity).clearNextStartedActivities() // the system permission prompt is recorded as one
        confirm.findViewById<android.view.View>(com.solvitec.nnkdsc.R.id.tv_confirm)!!.performClick()
        assertEquals(LogisticsDetailNNActivity::class.java.name, host.nextScreen().component?.className)
    }

    @Test
    fun albumPictureWithABarcodeGoesOnAsAScanAndOneWithoutShowsPickup() {
        // Granted up front so that tapping the album opens the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val host = HomeHost("0")
        pick(host, picture("ZT7500000002"))
        Backend.await { host.shown(ScanResultDialog::class.java) != null }
        assertEquals("ZT7500000002", host.shown(ScanResultDialog::class.java)!!.tv_danhao)
        host.shown(ScanResultDialog::class.java)!!.dismiss()

        pick(host, picture(null))
        Backend.await { host.shown(PickUpDialog::class.java) != null }
    }

    private fun pick(host: HomeHost, png: ByteArray) {
        host.binding.rvLocalCode.performClick()
        val pickIntent = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pickIntent.action)
        // The resolver serves this uri from the PNG bytes registered on the next line.
        val uri = Uri.parse("content://media/external/images/media/" + png.size)
        shadowOf(host.activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        shadowOf(host.activity).receiveResult(pickIntent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** A PNG holding a Code 128 barcode of [number], or a blank picture when null. */
    private fun picture(number: String?): ByteArray {
        // The canvas is 400×120 and white. The 360×80 code is drawn at offset 20,20, which leaves
        // a 20 px white margin on every side: (400−360)/2 and (120−80)/2.
        val bitmap = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (number != null) {
            val matrix = Code128Writer().encode(number, BarcodeFormat.CODE_128, 360, 80)
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                if (matrix[x, y]) bitmap.setPixel(x + 20, y + 20, Color.BLACK)
            }
        }
        // Quality 100 has no effect on PNG, which is lossless.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
