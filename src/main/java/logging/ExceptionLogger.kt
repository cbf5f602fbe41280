/*
 * Prints stack traces to standard error; @JvmStatic makes it static for Java callers.
 */
package logging

/**
 * Prints a caught exception's stack trace; nothing is rethrown.
 */
object ExceptionLogger {
    @JvmStatic
    fun log(e: Throwable) {
        e.printStackTrace()
    }
}
