/*
 * Runs one HTTP server per JVM and talks to it only over HTTP, so tests in separate Robolectric
 * sandboxes share its state. start can be called from every setUp: it pings first, and a lost race
 * to bind the port is accepted only if the port then answers. The other public calls map to one
 * request each. await ties the tests to the app by idling the main looper between checks.
 */
package testsupport

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import java.io.File
import java.net.BindException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the backend stand-in (stubs/server) once per JVM on the port of the app's base-URL setting,
 * and reads back / sets its state over HTTP (so it works from any Robolectric sandbox).
 */
object Backend {
    private val gson = Gson()
    /**
     * Read from the working directory, as is the data file path in start, so both resolve relative
     * to where the JVM runs.
     */
    private val port = BackendServer.configuredPort(File("."))
    private val base = "http://127.0.0.1:$port/"

    /** Starts the server unless one already answers on the port. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (ping()) return
        try {
            BackendServer(File("stubs/server/shipments.json")).start(port)
        } catch (e: BindException) {
            // A bind failure with a live answer means another thread or sandbox started the server
            // first; if nothing answers, the check fails.
            check(ping()) { "port $port is taken by something else" }
        }
    }

    /** Reloads the data file and drops stored logs and identities. */
    @JvmStatic
    fun reset() {
        // An empty body rather than null, so call enables output and sends a POST body.
        call("POST", "reset", "")
    }

    /** Log events the server stored, oldest first. */
    @JvmStatic
    fun logs(): List<Map<String, Any?>> = list(call("GET", "logs", null))

    /** Identity uploads the server stored, oldest first. */
    @JvmStatic
    fun identities(): List<Map<String, Any?>> = list(call("GET", "identity", null))

    /** Sets device fields of the ad-switch answer, e.g. setDevice("isBlacklist" to "1"). */
    @JvmStatic
    fun setDevice(vararg fields: Pair<String, String>) {
        call("POST", "state", gson.toJson(mapOf(*fields)))
    }

    /** Idles the main looper until [done] holds (the app's network results are posted there). */
    @JvmStatic
    fun await(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // Wall-clock deadline; with the default 10_000 ms and 50 ms sleeps, that is about 200
        // polls.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idles before each check, so results the app has already posted are delivered first.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for the backend" }
            Thread.sleep(50)
        }
    }

    private fun ping(): Boolean = try {
        call("GET", "ping", null); true
    } catch (e: java.io.IOException) {
        false
    }

    private fun list(json: String): List<Map<String, Any?>> =
        gson.fromJson(json, object : TypeToken<List<Map<String, Any?>>>() {}.type)

    private fun call(method: String, path: String, body: String?): String {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.connectTimeout = 2000
        // GET calls pass null, so no body is written.
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading the input stream completes the request; a status of 400 or above makes
        // HttpURLConnection throw an IOException, which ping treats as not running.
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
