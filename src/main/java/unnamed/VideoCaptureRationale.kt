package unnamed

import android.content.Context
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

internal object VideoCaptureRationale : Rationale<List<String>> {
    /**
     * Ignores both arguments and proceeds straight to executor.execute.
     */
    override fun showRationale(activity: Context?, permissions: List<String>?, executor: RequestExecutor) {
        executor.execute()
    }
}
