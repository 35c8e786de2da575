/*
 * Shows a photo/video choice dialog and turns its take and album clicks into permission-gated
 * launches of the camera, video recorder or a media picker through startActivityForResult. The
 * constructor wires the dialog listener, which branches on froms: "video" leads to video capture
 * or the video picker, and any other value leads to the still camera or the image picker. Each
 * branch first asks AndPermission for the camera or storage group and launches only on grant.
 * Capture paths record the target file in mCurrentPhotoFile, so the caller can read it back when
 * the result arrives. Set froms and fragment before the user clicks, since the listener reads them
 * at click time.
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
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class LocalPhotoUtils {
    var context : Context
    /**
     * Mode read at click time. "video" selects the video paths. In takePicture, "2" and "3" open
     * CameraActivity with IDCardFront or IDCardBack, and any other value, including the default
     * "1", uses the system camera.
     */
    var froms:String = "1"
    /**
     * Only takeVideoCapture and takePicture assign this. Album picks never do, so
     * getCapturedFile throws UninitializedPropertyAccessException if no capture has started yet.
     */
    lateinit var mCurrentPhotoFile: File
    /**
     * Assigned only in takePicture's system-camera branch. Video capture builds its own uri
     * without storing it, so after a video this still holds the previous photo's uri, or null.
     */
    var camerauri:Uri? = null
    /**
     * Non-null only when the constructor's context implements DialogCancleClick; otherwise cancels
     * and capture failures reach no one.
     */
    var dialogCancleClick : DialogCancleClick? = null
    /**
     * When set, every launch goes through this fragment, so its onActivityResult receives the
     * result instead of the activity's.
     */
    var fragment: Fragment? = null

    var dialog: ChoicePhotoDialog
    /**
     * The path is fixed at construction. The capture methods create the directory on demand and
     * ignore the result of mkdirs.
     */
    var PHOTO_DIR: File = File(Constants.photoDirPath())

    constructor(context: Context) {
        this.context = context;
        dialogCancleClick = context as? DialogCancleClick

        dialog = ChoicePhotoDialog(
            context,
            object : ChoicePhotoDialog.ChoiceListener {
                override fun onTakeClick() {
                    // froms is read when the button is clicked, not when the dialog is built, so a
                    // later setFrom still changes the route.
                    if ( froms == "video" ) {
                        startVideo()
                    } else {
                        startCamera(this@LocalPhotoUtils.context)
                    }
                }

                override fun onAlbumClick() {
                    if ( froms == "video" ) {
                        startVideoAlbum(this@LocalPhotoUtils.context)
                    } else {
                        choiceImage(this@LocalPhotoUtils.context)
                    }
                }

                override fun onCancel() {
                    dialogCancleClick?.dialogCancle()
                }
            })

    }

    fun showDialog() {
        dialog?.show()
    }

    fun takeVideoCapture() {
        if (!PHOTO_DIR.exists()) PHOTO_DIR.mkdirs()
        val timeStamp = System.currentTimeMillis()
        mCurrentPhotoFile = File(PHOTO_DIR, "$timeStamp.mp4")
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // MediaStore defines 1 as high quality and 0 as low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(context, Constants.getFileProviderAuthority(), mCurrentPhotoFile)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile))
        }
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. When a fragment is set, it receives the result; otherwise the context, if an
        // Activity.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (fragment == null) {
                    (context as? Activity)?.startActivityForResult(intent, Constants.requestCodeVideoCapture())
                } else {
                    fragment?.startActivityForResult(intent, Constants.requestCodeVideoCapture())
                }
            }
        }, 500)
    }

    fun startVideoAlbum () {
        val intent = Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        val handler = Handler()
        handler.postDelayed(object : Runnable{
            override fun run() {
                // Uses the same routing rule as takeVideoCapture, but the launch is delayed by 100
                // ms instead of 500.
                if (fragment == null) {
                    (context as? Activity)?.startActivityForResult(intent,Constants.requestCodeVideoAlbum())
                } else {
                    fragment?.startActivityForResult(intent, Constants.requestCodeVideoAlbum())
                }
            }
        }, 100)
    }

    /**
     * Stores the mode for the click listener and passes the same value to the dialog.
     */
    fun setFrom(froms: String) {
        this.froms = froms
        dialog?.setFrom(froms)
    }

    fun setFromFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun getCameraUri(): Uri? {
        return camerauri;
    }

    /** The file the last capture writes to; null before any capture. */
    val currentPhotoFile: File?
        get() = if (this::mCurrentPhotoFile.isInitialized) mCurrentPhotoFile else null

    /**
     * Returns the live field, so each later capture replaces what this returns.
     */
    fun getCapturedFile():File {
        return mCurrentPhotoFile;
    }

    fun getTheDialog(): ChoicePhotoDialog? {
        return dialog
    }

    private fun takePicture(context: Context?) {
        try {
            // 检测是否有存储卡
            val status = Environment.getExternalStorageState()
            if (status == Environment.MEDIA_MOUNTED) {
                // 创建文件,给相机传入一个额File
                if (!PHOTO_DIR.exists()) PHOTO_DIR.mkdirs()
                // The Double is appended as text. For example, millis "1234" with random 0.5 gives
                // "1234" + "500000.0", so the file is "1234500000.0.png".
                val timeStamp = System.currentTimeMillis().toString()+Math.random()*1000000
                mCurrentPhotoFile = File(PHOTO_DIR, "$timeStamp.png")


                // Modes "2" and "3" hand the bare path to CameraActivity, which writes the file
                // itself; camerauri is not updated on these paths.
                if (froms == "2") {
                    val intent = Intent(context, CameraActivity::class.java)
                    intent.putExtra("outputFilePath",mCurrentPhotoFile.absolutePath)
                    intent.putExtra("contentType", "IDCardFront")
                    if (fragment == null) {
                        (context as? Activity)?.startActivityForResult(intent, Constants.requestCodeCamera())
                    } else {
                        fragment?.startActivityForResult(intent, Constants.requestCodeCamera())
                    }
                } else if (froms == "3") {
                    val intent = Intent(context, CameraActivity::class.java)
                    intent.putExtra("outputFilePath",mCurrentPhotoFile.absolutePath)
                    intent.putExtra("contentType", "IDCardBack")
                    if (fragment == null) {
                        (context as? Activity)?.startActivityForResult(intent, Constants.requestCodeCamera())
                    } else {
                        fragment?.startActivityForResult(intent, Constants.requestCodeCamera())
                    }
                } else {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //如果在Android7.0以上,使用FileProvider获取Uri
                        camerauri = FileProvider.getUriForFile(context!!,Constants.getFileProviderAuthority(),mCurrentPhotoFile)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)//设置Uri权限
                    } else {
                        //否则使用Uri.fromFile(file)方法获取Uri
                        camerauri = Uri.fromFile(mCurrentPhotoFile)
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, camerauri)
                    //通过startActivityForResult传递intent
                    if (fragment == null) {
                        (context as? Activity)?.startActivityForResult(intent, Constants.requestCodeCamera())
                    } else {
                        fragment?.startActivityForResult(intent, Constants.requestCodeCamera())
                    }
                }

            } else {
                // When storage is not mounted, the user gets only a toast. Unlike the exception
                // path, dialogCancle is not called.
                if (context != null) {
                    Toast.makeText(context, "没有SD卡", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            // Every failure above ends here: nothing launches, and the caller is told as for a
            // cancel.
            Log.e("!!!!!", "")
            dialogCancleClick?.dialogCancle()
        }

    }


    private fun startAlbum(context: Context?) {
        val intent :Intent
        // Below API 19, ACTION_GET_CONTENT is used; from API 19 on, ACTION_PICK is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            intent = Intent(Intent.ACTION_GET_CONTENT)
        } else {
            intent = Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }

        intent.type = "image/*"
        if (fragment == null) {
            (context as? Activity)?.startActivityForResult(intent,Constants.requestCodeAlbum())
        } else {
            fragment?.startActivityForResult(intent, Constants.requestCodeAlbum())
        }

    }

    private fun startVideo(){
        // Requests the same camera permission as startCamera. Only when it is granted is
        // takeVideoCapture called.
        AndPermission.with(context)
            .runtime()
            .permission(Permission.Group.CAMERA)
            .rationale(VideoCaptureRationale)
            .onGranted(object : Action<List<String>> {
                override fun onAction(grantedPermissions: List<String>) {
                    takeVideoCapture()
                }
            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(deniedPermissions: List<String>) {
                    if (context != null) {
                        Toast.makeText(context, context?.resources?.getString(R.string.permission_camera)!!, Toast.LENGTH_SHORT).show()
                    }
                    // This is true when the user chose not to be asked again. Only then does the
                    // app settings screen open, with request code 123, since the system dialog
                    // would no longer appear.
                    val hasAlwaysDenied: Boolean = AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)
                    if (hasAlwaysDenied) {
                        AndPermission.with(context)
                            .runtime()
                            .setting()
                            .start(123)
                    }
                }
            }).start()
    }

    /**
     * Requests the storage group, then starts the image picker with the same context argument.
     */
    private fun choiceImage(context:Context?) {
        AndPermission.with(context)
            .runtime()
            .permission(Permission.Group.STORAGE)
            .rationale(AlbumRationale)
            .onGranted(object : Action<List<String>> {
                override fun onAction(grantedPermissions: List<String>) {
                    startAlbum(context)
                }
            })
            .onDenied(AlbumDeniedHandler(context)).start()
    }

    /**
     * Requests the camera group, then runs takePicture, which builds the target file and picks the
     * camera screen from froms.
     */
    private fun startCamera(context:Context?) {
        AndPermission.with(context)
            .runtime()
            .permission(Permission.Group.CAMERA)
            .rationale(CameraRationale)
            .onGranted(object : Action<List<String>> {
                override fun onAction(grantedPermissions: List<String>) {
                    takePicture(context)
                }
            })
            .onDenied(CameraDeniedHandler(context))
            .start()
    }

    /**
     * This overload gates on storage permission, then calls the no-argument overload, which launches after a
     * 100 ms delay.
     */
    private fun startVideoAlbum(context:Context?) {
        AndPermission.with(context)
            .runtime()
            .permission(Permission.Group.STORAGE)
            .rationale(VideoAlbumRationale)
            .onGranted(object : Action<List<String>> {
                override fun onAction(grantedPermissions: List<String>) {
                    startVideoAlbum()
                }
            })
            .onDenied(VideoAlbumDeniedHandler(context))
            .start()
    }

    interface CallBackFilePath {
        fun onFilePath(filePath: String)
    }

    /**
     * Implemented by the host context. The constructor detects it by cast, and it is called on
     * dialog cancel and on any exception in takePicture.
     */
    interface DialogCancleClick {
        fun dialogCancle();
    }
}
