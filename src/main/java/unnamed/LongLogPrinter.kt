/*
 * Logs a message, plus any throwable's stack trace, line by line under tag OkHttp, splitting long
 * lines into pieces of at most MAX_LOG_LENGTH characters.
 */
package unnamed

import android.util.Log
import kotlin.math.min

object LongLogPrinter {
    const val MAX_LOG_LENGTH = 4000

    // Logs each line on its own, in pieces of at most MAX_LOG_LENGTH characters
    @JvmStatic
    fun printChunked(priority: Int, message: String, throwable: Throwable?) {
        // Only WARN keeps its level; every other priority logs as DEBUG.
        var msg = if (priority == Log.WARN) Log.WARN else Log.DEBUG
        val chunk = if (throwable != null) message + "\n" + Log.getStackTraceString(throwable) else message
        var i = 0
        val len = chunk.length
        while (i < len) {
            val newline = chunk.indexOf('\n', i).takeIf { it != -1 } ?: len
            do {
                val end = min(newline, i + MAX_LOG_LENGTH)
                Log.println(msg, "OkHttp", chunk.substring(i, end))
                i = end
            } while (i < newline)
            // Steps past the newline, so "ab\ncd" logs "ab", then "cd".
            i++
        }
    }
}
