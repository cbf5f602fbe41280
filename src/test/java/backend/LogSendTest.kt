/*
 * Sends log batches through GlobalApi.sendLog and reads them back from the backend. Each batch is
 * built with NavUtil.toLogList and a seq from SeqHelper, and entries are matched to this run by a
 * random marker in "data". One test checks that two sends arrive with a higher seq on the second.
 * The other checks that a batch with an entry lacking "type" throws IllegalArgumentException and
 * that only the later good batch arrives.
 */
package backend

import com.ok.common.api.GlobalApi
import sequence.SeqHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import util.NavUtil

/** GlobalApi.sendLog batches reach the backend with a rising seq; bad batches never leave. */
@RunWith(RobolectricTestRunner::class)
class LogSendTest {

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
    }

    /** This run's marker: other test runs on this machine may share the server. */
    private val marker = "job17-" + java.util.UUID.randomUUID()

    private fun mine() = Backend.logs().filter { it["data"] == marker }

    private fun send() = GlobalApi.sendLog(
        NavUtil.toLogList(mapOf("type" to "B9107", "seq" to SeqHelper.nextId(1, "seq"), "data" to marker))
    )

    @Test
    fun logBatchesReachServerWithRisingSeq() {
        send()
        Backend.await { mine().size == 1 }
        send()
        Backend.await { mine().size == 2 }
        // seq comes back from the server as a string, hence the toInt before comparing.
        val seqs = mine().map { (it["seq"] as String).toInt() }
        assertEquals("B9107", mine()[0]["type"])
        assertTrue("seq rises: $seqs", seqs[1] > seqs[0])
    }

    @Test
    fun batchWithoutTypeIsRefusedBeforeSending() {
        assertThrows(IllegalArgumentException::class.java) {
            GlobalApi.sendLog(listOf(mapOf("type" to "B9107", "seq" to 1, "data" to marker), mapOf("seq" to 2, "data" to marker)))
        }
        send()
        Backend.await { mine().isNotEmpty() }
        // Only the good batch's type appears: no entry of the refused batch arrived, not even its
        // first entry, which had a type.
        assertEquals(listOf("B9107"), mine().map { it["type"] })
    }
}
