package unnamed

import android.content.Context
import com.yanzhenjie.permission.Rationale as f20
import com.yanzhenjie.permission.RequestExecutor as g20

internal object AlbumRationale : f20<List<String>> {
    /**
     * Ignores the context and list and proceeds straight to executor.execute.
     */
    override fun showRationale(context: Context?, pindata: List<String>?, executor: g20) {
        executor.execute()
    }
}
