package unnamed

import android.content.Context
import android.widget.Toast
import com.etkq.app.R
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class AlbumDeniedHandler(private val context:Context?) : Action<List<String>> {

    override fun onAction(deniedPermissions: List<String>) {
        if (context != null) {
            // The toast needs a context, but the AndPermission calls below still run even when it is null.
            Toast.makeText(context, context?.resources?.getString(R.string.permission_store)!!, Toast.LENGTH_SHORT).show()
        }
        val hasAlwaysDenied: Boolean = AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)
        if (hasAlwaysDenied) {
            AndPermission.with(context)
                .runtime()
                .setting()
                .start(123)
        }
    }
}
