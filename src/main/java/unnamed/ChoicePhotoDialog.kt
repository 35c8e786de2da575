package unnamed

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.etkq.app.R

/**
 * The bottom sheet LocalPhotoUtils shows: take a photo (or a video), pick one from the album, or
 * cancel. Back or a tap outside counts as cancel.
 */
class ChoicePhotoDialog(context: Context, private val listener: ChoiceListener) :
    Dialog(context, R.style.PictureDialog) {

    private val takeButton: TextView
    private val albumButton: TextView

    init {
        setContentView(R.layout.dialog_choice_photo)
        takeButton = findViewById(R.id.btn_take_photo)!!
        albumButton = findViewById(R.id.btn_pick_photo)!!
        setFrom("1")
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomAnim)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        takeButton.setOnClickListener {
            dismiss()
            listener.onTakeClick()
        }
        albumButton.setOnClickListener {
            dismiss()
            listener.onAlbumClick()
        }
        findViewById<TextView>(R.id.btn_cancel)!!.setOnClickListener { cancel() }
        setOnCancelListener { listener.onCancel() }
    }

    /** "video" offers recording and the video album; anything else photos. */
    fun setFrom(from: String) {
        val video = from == "video"
        takeButton.text = if (video) "拍摄视频" else "拍照"
        albumButton.text = if (video) "从相册选择视频" else "从相册选择"
    }

    interface ChoiceListener {
        fun onTakeClick()
        fun onAlbumClick()
        fun onCancel()
    }
}
