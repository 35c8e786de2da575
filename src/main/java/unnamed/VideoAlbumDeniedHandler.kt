package unnamed

import android.content.Context
import android.widget.Toast
import com.etkq.app.R

class VideoAlbumDeniedHandler(private val activity:Context?) : a20<List<String>> {

    override fun a(deniedPermissions: List<String>) {
        if (activity != null) {
            // The toast is skipped for a null context, yet b20.a and b20.b below are still called
            // with it.
            Toast.makeText(activity, activity?.resources?.getString(R.string.permission_store)!!, Toast.LENGTH_SHORT).show()
        }
        val hasAlwaysDenied: Boolean = b20.a(activity, deniedPermissions)
        if (hasAlwaysDenied) {
            b20.b(activity)
                .e()
                .a()
                .a(123)
        }
    }
}
