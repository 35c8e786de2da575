/*
 * Drives photo and video picking behind a ChoicePhotoDialog. The dialog's take-photo and album
 * buttons lead, depending on froms, to a permission request through OctaryFunction and then to an
 * Intent started for a result. Results go to the fragment when one is set, or else to the context
 * if it is an Activity, using request codes from ApiUrls2. A capture's target file is created
 * under photoDir and kept in mCurrentPhotoFile, and photo captures also keep their Uri in
 * cameraUri. After the result arrives, the caller reads these back through getCapturedFile and
 * getCameraUrl.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.etkq.app.R
import com.gamerole.orcameralib.CameraActivity
import java.io.File

/**
 * 照片相关工具类
 */
class LocalPhotoUtils2(var context: Context) {

    interface CallBackFilePath {
        fun onFilePath(filePath: String)
    }

    /**
     * Set in init from the context when it implements the interface, and null otherwise. It is
     * told of dialog cancels and of exceptions caught in takePicture.
     */
    var dialogCancleClick: DialogCancleClick? = null

    /**
     * Chooses the route. "video" sends both dialog buttons to video. "2" and "3" send takePicture
     * to CameraActivity for the ID card front and back. Any other value uses the system camera.
     */
    var froms = "1"

    /**
     * Also passes the new value to dialog.getFile; the listener reads froms only at click time, so
     * this can change the route after construction.
     */
    fun setFrom(froms: String) {
        this.froms = froms
        dialog.getFile(froms)
    }

    /**
     * With a fragment set, every launch below starts from the fragment, so the fragment's
     * onActivityResult gets the result instead of the Activity's.
     */
    fun setFromFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * Null until takePicture reaches its system-camera branch; CameraActivity and video captures
     * do not set it.
     */
    fun getCameraUrl(): Uri? {
        return cameraUri
    }

    /**
     * Holds the .png of the latest photo or the .mp4 of the latest video capture, whichever ran
     * last.
     */
    fun getCapturedFile(): File {
        return mCurrentPhotoFile
    }

    fun getTheDialog(): ChoicePhotoDialog? {
        return dialog
    }

    fun showDialog() {
        dialog.show()
    }

    interface DialogCancleClick {

        fun dialogCancle()

    }

    /**
     * From API 24 this is a FileProvider content Uri; below API 24 it is a plain file Uri.
     */
    var cameraUri: Uri? = null

    /**
     * Both capture methods create this directory when it is missing, before placing files in it.
     */
    var photoDir = File(ApiUrls2.fxmhListUrl)

    lateinit var mCurrentPhotoFile: File

    var fragment: Fragment? = null

    /**
     * Runs before dialog is built, because Kotlin runs property initializers and init blocks in
     * source order; the listener reads dialogCancleClick only later, on cancel.
     */
    init {
        dialogCancleClick = context as? DialogCancleClick
    }

    var dialog = ChoicePhotoDialog(context, object : ChoicePhotoDialog.Listener {
        override fun onTakePhoto() {
            // "video" asks for camera permission and then calls takeVideoCapture; any other value
            // goes to startVideo, which asks for camera permission and then calls takePicture.
            if (froms == "video") {
                requestVideoCapturePermission()
            } else {
                startVideo(this@LocalPhotoUtils2.context)
            }
        }

        override fun onChooseAlbum() {
            // "video" asks for storage permission and then opens the video picker; other values
            // open the image picker.
            if (froms == "video") {
                requestVideoAlbumPermission(this@LocalPhotoUtils2.context)
            } else {
                requestStoragePermission(this@LocalPhotoUtils2.context)
            }
        }

        override fun onCancel() {
            dialogCancleClick?.dialogCancle()
        }
    })


    /**
     * Calls proceed straight away, so the request continues without showing any rationale to the
     * user.
     */
    private object StoragePermissionRationale : ByteArrayIterator<List<String>> {
        override fun index(context: Context, data: List<String>, executor: PermissionRequest) {
            executor.proceed()
        }
    }

    /**
     * Shows the storage-permission toast. When hasAlwaysDenied reports true, it also starts the
     * setting() request with code 123.
     */
    private class StoragePermissionDenied(private val ctx: Context?) : Function7<List<String>> {
        override fun onAction(data: List<String>) {
            ctx?.let {
                Toast.makeText(it, it.resources.getString(R.string.permission_store), Toast.LENGTH_SHORT).show()
            }
            if (OctaryFunction.hasAlwaysDenied(ctx, data)) {
                val setting = OctaryFunction.with(ctx)
                    .request()
                    .setting()
                setting.start(123)

            }
        }
    }

    /**
     * Proceeds at once, in the same way as StoragePermissionRationale.
     */
    private object CameraPermissionRationale : ByteArrayIterator<List<String>> {
        override fun index(context: Context, data: List<String>, executor: PermissionRequest) {
            executor.proceed()
        }
    }

    /**
     * Same handling as StoragePermissionDenied, but with the camera-permission message.
     */
    private class CameraPermissionDenied(private val ctx: Context?) : Function7<List<String>> {
        override fun onAction(data: List<String>) {
            ctx?.let {
                Toast.makeText(
                    it,
                    it.resources.getString(R.string.permission_camera),
                    Toast.LENGTH_SHORT
                ).show()
            }
            if (OctaryFunction.hasAlwaysDenied(ctx, data)) {
                val setting = OctaryFunction.with(ctx)
                    .request()
                    .setting()
                setting.start(123)
            }
        }
    }

    private object VideoCameraPermissionRationale : ByteArrayIterator<List<String>> {
        override fun index(context: Context, data: List<String>, executor: PermissionRequest) {
            executor.proceed()
        }
    }

    private object VideoStoragePermissionRationale : ByteArrayIterator<List<String>> {
        override fun index(context: Context, data: List<String>, executor: PermissionRequest) {
            executor.proceed()
        }
    }

    /**
     * Same handling as StoragePermissionDenied, used for the video album.
     */
    private class VideoStoragePermissionDenied(private val ctx: Context?) :
        Function7<List<String>> {
        override fun onAction(data: List<String>) {
            ctx?.let {
                Toast.makeText(it, it.resources.getString(R.string.permission_store), Toast.LENGTH_SHORT).show()
            }
            if (OctaryFunction.hasAlwaysDenied(ctx, data)) {
                val setting = OctaryFunction.with(ctx)
                    .request()
                    .setting()
                setting.start(123)
            }
        }
    }

    /**
     * The denial handler here is written inline and uses this class's context; its toast and its
     * 123 request mirror CameraPermissionDenied.
     */
    private fun requestVideoCapturePermission() {
        OctaryFunction
            .with(context)
            .request()
            .permission(Permissions.Group.CAMERA)
            .rationale(VideoCameraPermissionRationale)
            .onGranted {
                takeVideoCapture()
            }
            .onDenied {
                if (context != null) {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.permission_camera),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if (OctaryFunction.hasAlwaysDenied(context, it)) {
                    val setting = OctaryFunction.with(context)
                        .request()
                        .setting()
                    setting.start(123)
                }
            }
            .start()
    }

    /**
     * Granted storage permission opens the image picker; a denial goes to StoragePermissionDenied.
     */
    private fun requestStoragePermission(context: Context) {
        OctaryFunction.with(context)
            .request()
            .permission(Permissions.Group.STORAGE)
            .rationale(StoragePermissionRationale)
            .onGranted {
                launchImagePicker(context)
            }
            .onDenied(
                StoragePermissionDenied(
                    context
                )
            )
            .start()
    }

    private fun takePicture(context: Context) {
        try {
            // Without mounted external storage, a toast is shown and nothing is launched.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                if (!photoDir.exists()) {
                    photoDir.mkdirs()
                }
                // The milliseconds and the random double are joined as text. For example, 1000 and
                // 0.5 give "1000" + "500000.0", so the file becomes "1000500000.0.png".
                val fileName: String = "" + System.currentTimeMillis() + (1000000 * Math.random())
                // mCurrentPhotoFile is lateinit, so getCapturedFile throws until a capture
                // method has set it.
                mCurrentPhotoFile = File(photoDir, "$fileName.png")
                // For "2" and "3", CameraActivity gets the output path and a contentType of
                // IDCardFront or IDCardBack; the result uses the same camera request code as the
                // system camera.
                if (froms == "2") {
                    val intent = Intent(context, CameraActivity::class.java)
                    intent.putExtra("outputFilePath", mCurrentPhotoFile.absolutePath)
                    intent.putExtra("contentType", "IDCardFront")
                    if (fragment == null) {
                        (context as? Activity)?.startActivityForResult(
                            intent,
                            ApiUrls2.requestCodeCamera()
                        )
                    } else {
                        fragment?.startActivityForResult(intent, ApiUrls2.requestCodeCamera())
                    }
                } else if (froms == "3") {
                    val intent = Intent(context, CameraActivity::class.java)
                    intent.putExtra("outputFilePath", mCurrentPhotoFile.absolutePath)
                    intent.putExtra("contentType", "IDCardBack")
                    if (fragment == null) {
                        (context as? Activity)?.startActivityForResult(
                            intent,
                            ApiUrls2.requestCodeCamera()
                        )
                    } else {
                        fragment?.startActivityForResult(intent, ApiUrls2.requestCodeCamera())
                    }
                } else {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // From API 24, a FileProvider Uri under the authority ApiUrls2.homeAdKey is
                    // passed, and the camera app gets read and write access to it.
                    if (Build.VERSION.SDK_INT >= 24) {
                        // 下面这句指定调用相机拍照后的照片存储的路径
                        cameraUri = FileProvider.getUriForFile(
                            context,
                            ApiUrls2.homeAdKey,
                            mCurrentPhotoFile
                        )
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    } else {
                        cameraUri = Uri.fromFile(mCurrentPhotoFile)
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    // If no fragment is set and context is not an Activity, the as? cast yields
                    // null and nothing starts.
                    if (fragment == null) {
                        (context as? Activity)?.startActivityForResult(
                            intent,
                            ApiUrls2.requestCodeCamera()
                        )
                    } else {
                        fragment?.startActivityForResult(intent, ApiUrls2.requestCodeCamera())
                    }
                }
            } else {
                if (context != null) {
                    Toast.makeText(context, "没有SD卡", Toast.LENGTH_SHORT).show()
                }
                return
            }
        } catch (e: Exception) {
            // Nothing could be launched: the caller is told, as for a cancel.
            Log.e("!!!!!", "")
            dialogCancleClick?.dialogCancle()
        }

    }

    /**
     * Requests camera permission. If granted, it runs takePicture; a denial goes to
     * CameraPermissionDenied.
     */
    private fun startVideo(context: Context) {
        OctaryFunction.with(context)
            .request()
            .permission(Permissions.Group.CAMERA)
            .rationale(CameraPermissionRationale)
            .onGranted {
                takePicture(context)
            }
            .onDenied(CameraPermissionDenied(context))
            .start()
    }

    /**
     * Storage permission gates startVideoAlbum; a denial is handled by
     * VideoStoragePermissionDenied.
     */
    private fun requestVideoAlbumPermission(context: Context) {
        OctaryFunction.with(context)
            .request()
            .permission(Permissions.Group.STORAGE)
            .rationale(VideoStoragePermissionRationale)
            .onGranted {
                startVideoAlbum()
            }
            .onDenied(
                VideoStoragePermissionDenied(
                    context
                )
            )
            .start()
    }

    private fun launchImagePicker(context: Context) {
        val intent = if (Build.VERSION.SDK_INT < 19) {
            Intent(Intent.ACTION_GET_CONTENT)
        } else {
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        }
        intent.type = "image/*"
        if (fragment == null) {
            (context as? Activity)?.startActivityForResult(intent, ApiUrls2.requestCodeAlbum())
        } else {
            fragment?.startActivityForResult(intent, ApiUrls2.requestCodeAlbum())
        }
    }

    // 打开视频本地相册
    fun startVideoAlbum() {
        // The picker starts 100 ms after this call, and its result comes back with request code
        // ApiUrls2.downCodeUrl.
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.type = "video/*"
        // Handler() uses the calling thread's Looper, so this must run on a thread that has one,
        // such as the main thread. When a fragment is set, it receives the result.
        Handler().postDelayed({
            if (fragment == null) {
                (context as? Activity)?.startActivityForResult(intent, ApiUrls2.downCodeUrl)
            } else {
                fragment?.startActivityForResult(intent, ApiUrls2.downCodeUrl)
            }
        }, 100)
    }

    // 打开视频
    fun takeVideoCapture() {
        // Does no permission check itself; requestVideoCapturePermission calls it only after
        // camera permission is granted.
        val camera = context
        if (!photoDir.exists()) {
            photoDir.mkdirs()
        }
        // The name is the current milliseconds alone; for example, 1000 gives "1000.mp4".
        mCurrentPhotoFile = File(photoDir, "" + System.currentTimeMillis() + ".mp4")
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // A quality of 1 asks the camera app for high-quality video.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        //兼容android 7.0
        if (Build.VERSION.SDK_INT >= 24) {
            // Unlike in takePicture, this Uri is not stored in cameraUri, so callers reach the
            // video through getCapturedFile.
            val contentUri = FileProvider.getUriForFile(
                camera,
                ApiUrls2.homeAdKey,
                mCurrentPhotoFile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile))
        }
        // When a fragment is set, it receives the result; otherwise the context, if an Activity.
        Handler().postDelayed({
            // Runs 500 ms after the call, with request code ApiUrls2.videoServiceUrl.
            if (fragment == null) {
                (context as? Activity)?.startActivityForResult(intent, ApiUrls2.videoServiceUrl)
            } else {
                fragment?.startActivityForResult(intent, ApiUrls2.videoServiceUrl)
            }
        }, 500)
    }

}
