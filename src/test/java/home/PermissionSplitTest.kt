/*
 * Checks how permissions are requested. PermissionRequester.requestDangerousPermissions asks its
 * groups one round at a time: here fine and coarse location first, then background location. Each
 * round is checked and granted by answer(), and the requester's callback collects the granted
 * lists. IndexFragment.requestPermission for SYSTEM_ALERT_WINDOW starts the overlay settings page
 * and fires no runtime prompt.
 */
package home

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import permissions.PermissionCallback
import permissions.PermissionRequester

/** The permission request rules of IndexFragment.requestPermission and its requester. */
@RunWith(RobolectricTestRunner::class)
class PermissionSplitTest {

    @Test
    fun groupsAreAskedRoundByRoundBackgroundAfterForeground() {
        val host = HomeHost("0")
        val fine = Manifest.permission.ACCESS_FINE_LOCATION
        val coarse = Manifest.permission.ACCESS_COARSE_LOCATION
        val background = Manifest.permission.ACCESS_BACKGROUND_LOCATION
        val granted = mutableListOf<String>()
        val requester = PermissionRequester(host.activity, listOf(fine, coarse, background))
        requester.setOnPermissionCallback(object : PermissionCallback {
            // Only all-granted results are collected, so the final list also shows that no partial
            // grant was reported.
            override fun onGranted(permissions: List<String>, allGranted: Boolean) { if (allGranted) granted += permissions }
            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
        })
        // Two groups mean two prompts, with background location asked only after the foreground
        // pair has been answered.
        PermissionRequester.requestDangerousPermissions(host.activity, listOf(listOf(fine, coarse), listOf(background)),
            Runnable { requester.finish() })

        answer(host, listOf(fine, coarse))
        answer(host, listOf(background))
        // The order shows that fine and coarse were granted ahead of background.
        assertEquals(listOf(fine, coarse, background), granted)
    }

    @Test
    fun aSpecialPermissionOpensItsSettingsPageInsteadOfTheSystemPrompt() {
        val host = HomeHost("0")
        host.fragment.requestPermission(host.activity, Manifest.permission.SYSTEM_ALERT_WINDOW, "悬浮窗", "需要悬浮窗权限")
        host.idle()
        val settings = shadowOf(host.activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        // Null means no runtime permission request was made at all.
        assertTrue(shadowOf(host.activity).lastRequestedPermission == null)
    }

    /** Checks the next system prompt asks exactly [expected], and grants them. */
    private fun answer(host: HomeHost, expected: List<String>) {
        // This is the most recent prompt, so each call must come after the round it checks has
        // been asked.
        val request = shadowOf(host.activity).lastRequestedPermission
        assertEquals(expected, request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        // the system clears this before it delivers the answer, so the next round may ask
        ReflectionHelpers.setField(host.activity, "mHasCurrentPermissionsRequest", false)
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(expected.size) { PackageManager.PERMISSION_GRANTED })
        host.idle()
    }
}
