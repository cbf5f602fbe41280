package deviceid

import android.content.Context
import java.io.File

/**
 * 设备标识文件
 */
object OaidProvider {
    /** 保存 GUID 的文件（应用私有目录下） */
    fun getGuidFile(context: Context): File? = File(context.filesDir, "GUID")
}
