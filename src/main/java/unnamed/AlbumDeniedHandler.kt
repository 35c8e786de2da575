package unnamed

import android.content.Context
import android.widget.Toast
import com.etkq.app.R

class AlbumDeniedHandler(private val context:Context?) : a20<List<String>> {

    override fun a(deniedPermissions: List<String>) {
        if (context != null) {
            // The toast needs a context, but b20.a and b20.b below still run even when it is null.
            Toast.makeText(context, context?.resources?.getString(R.string.permission_store)!!, Toast.LENGTH_SHORT).show()
        }
        val hasAlwaysDenied: Boolean = b20.a(context, deniedPermissions)
        if (hasAlwaysDenied) {
            b20.b(context)
                .e()
                .a()
                .a(123)
        }
    }
}
