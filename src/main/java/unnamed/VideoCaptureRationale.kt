package unnamed

import android.content.Context
import com.yanzhenjie.permission.Rationale as f20
import com.yanzhenjie.permission.RequestExecutor as g20

internal object VideoCaptureRationale : f20<List<String>> {
    /**
     * Ignores both arguments and proceeds straight to executor.execute.
     */
    override fun showRationale(activity: Context?, pgranted: List<String>?, executor: g20) {
        executor.execute()
    }
}
