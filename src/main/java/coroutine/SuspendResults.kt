package coroutine

/**
 * 协程挂起工具
 */
object SuspendResults {
    /** 挂起 millis 毫秒 */
    suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }
}
