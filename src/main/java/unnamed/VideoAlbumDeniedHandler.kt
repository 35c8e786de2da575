package unnamed

import android.content.Context
import android.widget.Toast
import com.etkq.app.R
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class VideoAlbumDeniedHandler(private val activity:Context?) : Action<List<String>> {

    override fun onAction(deniedPermissions: List<String>) {
        if (activity != null) {
            // The toast is skipped for a null context, yet the AndPermission calls below are still called
            // with it.
            Toast.makeText(activity, activity?.resources?.getString(R.string.permission_store)!!, Toast.LENGTH_SHORT).show()
        }
        val hasAlwaysDenied: Boolean = AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)
        if (hasAlwaysDenied) {
            AndPermission.with(activity)
                .runtime()
                .setting()
                .start(123)
        }
    }
}
