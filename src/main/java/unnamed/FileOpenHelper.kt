package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a downloaded document to another app that shows its MIME type (through the app's
 * FileProvider from Android 7 on); a toast when no app can.
 */
object FileOpenHelper {
    fun open(context: Context, file: File, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, Constants.getFileProviderAuthority(), file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, mimeType)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "没有可以打开该文档的应用", Toast.LENGTH_SHORT).show()
        }
    }
}
