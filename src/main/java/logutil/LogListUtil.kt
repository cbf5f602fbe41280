package logutil

/**
 * 打点参数转成上报列表
 */
object LogListUtil {
    /** 一条打点参数作为只有一个元素的列表 */
    fun toLogList(map: Map<String, Any?>): List<Map<String, Any?>> = listOf(map)
}
