/*
 * Checks that GlobalApi.sendLog throws IllegalArgumentException for a batch with an entry missing
 * "seq", and that a later valid batch still gets through; the "core-" prefix on "data" picks out
 * this test's entries on the server.
 */
package core

import com.ok.common.api.GlobalApi
import sequence.SeqHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend

/**
 * The log batch's refusal rule for seq (the missing-type case is in backend.LogSendTest): a batch with an
 * entry lacking "seq" throws before anything is sent, so none of its entries reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class SendLogRefusalTest {

    @Test
    fun batchWithoutSeqIsRefusedBeforeSending() {
        Backend.start()
        Backend.reset()
        val good = mapOf("type" to "B9107", "seq" to SeqHelper.nextId(1, "seq"), "data" to "core-good")
        assertThrows(IllegalArgumentException::class.java) {
            GlobalApi.sendLog(listOf(mapOf("type" to "B9107", "seq" to 1, "data" to "core-bad"), mapOf("type" to "B9107", "data" to "core-bad")))
        }
        GlobalApi.sendLog(listOf(good))
        Backend.await { Backend.logs().any { it["data"] == "core-good" } }
        // Filtering on the prefix and expecting exactly one item shows that neither "core-bad"
        // entry arrived, not even the one that had a seq.
        assertEquals(listOf("core-good"), Backend.logs().map { it["data"] }.filter { it.toString().startsWith("core-") })
    }
}
