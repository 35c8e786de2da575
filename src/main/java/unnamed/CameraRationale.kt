package unnamed

import android.content.Context
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

internal object CameraRationale : Rationale<List<String>> {
    /**
     * Ignores the context and list and proceeds straight to executor.execute.
     */
    override fun showRationale(context: Context?, data: List<String>?, executor: RequestExecutor) {
        executor.execute()
    }
}
