package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Files behind the web pages and pickers: the path of a picked file's Uri, and the documents
 * downloaded into the download folder (Constants.downloadDir) under their own name.
 */
class UriPathResolver {
    companion object {
        /**
         * A file Uri gives its path; a content Uri (the album's) the file the media store keeps
         * for it. Anything that cannot be resolved gives null.
         */
        fun getPath(context: Context?, uri: Uri?): String? {
            if (uri == null) return null
            if ("file" == uri.scheme) return uri.path
            if (context == null) return null
            try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("UriPathResolver", "no path for $uri: $e")
            }
            return null
        }

        /**
         * Writes the stream to the download folder as fileName; false when there is nothing to
         * write or writing fails.
         */
        fun saveResponse(input: InputStream?, fileName: String?): Boolean? {
            if (input == null || fileName == null) return false
            return try {
                val dir = File(Constants.downloadDir)
                if (!dir.exists()) dir.mkdirs()
                input.use { source ->
                    FileOutputStream(File(dir, fileName)).use { source.copyTo(it) }
                }
                true
            } catch (e: Exception) {
                LogUtil.d("UriPathResolver", "cannot save $fileName: $e")
                false
            }
        }

        fun removeFile(path: String) {
            val file = File(path)
            if (file.exists()) file.delete()
        }
    }
}
