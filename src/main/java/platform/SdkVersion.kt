/*
 * Reads Build.VERSION.SDK_INT once, when the object is initialized.
 */
package platform

import android.os.Build

/**
 * The SDK level of the device the app runs on.
 */
object SdkVersion {
    val sdkInt: Int? = Build.VERSION.SDK_INT
}
