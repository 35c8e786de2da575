package unnamed

import android.content.Context

internal object AlbumRationale : f20<List<String>> {
    /**
     * Ignores the context and list and proceeds straight to executor.I.
     */
    override fun a(context: Context?, pindata: List<String>?, executor: g20) {
        executor.I()
    }
}
