package unnamed

import android.content.Context

internal object VideoCaptureRationale : f20<List<String>> {
    /**
     * Ignores both arguments and proceeds straight to executor.I.
     */
    override fun a(activity: Context?, pgranted: List<String>?, executor: g20) {
        executor.I()
    }
}
