/*
 * Lets the user pick or photograph two ID card images, shows each in its slot, and once both exist
 * passes their paths to RealNameAuthenticationPresenter for upload. The presenter reports back
 * through the UploadView callbacks, and setData fills the name, number and validity fields.
 * choiceTop is set when a slot is clicked and decides, when the picker result returns to
 * onActivityResult, whether topFile or bottomFile is replaced. Confirm submits only when the name
 * field has text and the agreement checkbox is toggled on. onCreate must create the presenter and
 * LocalPhotoUtils before any click, because the handlers reach them through safe calls that do
 * nothing while they are null.
 */
package com.common.myapplication.activity.my.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.common.myapplication.activity.common.view.CommonWebViewActivity
import com.common.myapplication.activity.my.presenter.RealNameAuthenticationPresenter
import com.common.myapplication.base.BaseActivity
import com.common.myapplication.bean.UploadInfo
import com.common.myapplication.utils.LocalPhotoUtils
import com.etkq.app.R
import java.io.File
import org.jetbrains.anko.startActivity
import unnamed.ActivityHelper
import unnamed.Constants
import unnamed.ImageLoader2
import unnamed.StringUtils2
import unnamed.UriPathResolver
import unnamed.UploadView

class RealNameAuthenticationActivity : BaseActivity(), View.OnClickListener, UploadView {
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        closeLoadingView()
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * topFile and bottomFile hold the left and right slot images and keep their values between
     * picks, so replacing one photo keeps the other for the next upload.
     */
    var topFile: File? = null
    var bottomFile: File? = null
    var realNameAuthenticationPresenter: RealNameAuthenticationPresenter? = null
    var info: UploadInfo? = null
    var localPhotoUtils: LocalPhotoUtils? = null
    var isAgree: Boolean = false
    /**
     * true targets topFile and authentication_left, false targets bottomFile and
     * authentication_right; it is written in onClick before the picker opens and read when the
     * result arrives.
     */
    var choiceTop: Boolean = true
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns here and leaves both saved files as they were.
        if (resultCode == RESULT_CANCELED)
            return//表示未成功获取到图片
        // Album results are resolved from the returned Uri to a file path, while camera results
        // reuse localPhotoUtils.currentPhotoFile; an exception on either path, such as the !! on
        // missing intent data, is printed and skips the upload.
        if (requestCode == Constants.requestCodeAlbum()) {//相册
            try {
                var uri = data?.data!!
                val imgPath = UriPathResolver.getPath(this, uri)
                val newFile = File(imgPath)
                if (choiceTop) {
                    topFile = newFile
                    ImageLoader2.loadImage(findViewById(R.id.authentication_left), topFile)
                } else {
                    bottomFile = newFile
                    ImageLoader2.loadImage(findViewById(R.id.authentication_right), bottomFile)
                }

                // The album path posts doUpload 100 ms later on a Handler, while the camera path
                // calls it directly.
                val handler = Handler()
                handler.postDelayed(
                        {
                            doUpload()
                        }, 100)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == Constants.requestCodeCamera()) {
            try {
                if (choiceTop) {
                    topFile = localPhotoUtils?.currentPhotoFile
                    ImageLoader2.loadImage(findViewById(R.id.authentication_left), topFile)

                } else {
                    bottomFile = localPhotoUtils?.currentPhotoFile
                    ImageLoader2.loadImage(findViewById(R.id.authentication_right), bottomFile)
                }
                doUpload()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Uploads only once both slots hold a file with a path that StringUtils2.isEmpty does not
     * reject; picking the second photo triggers it, and each later repick of either slot uploads
     * both paths again.
     */
    fun doUpload() {
        if (StringUtils2.isEmpty(topFile?.absolutePath) || StringUtils2.isEmpty(bottomFile?.absolutePath)) return
        realNameAuthenticationPresenter?.upload(this, topFile?.absolutePath, bottomFile?.absolutePath)

    }

    /**
     * Stores info even when it is null; in that case the fields keep their earlier text. Validity
     * is shown as parseDate(start_date) + "-" + parseDate(end_date).
     */
    override fun setData(info: UploadInfo?) {
        this.info = info
        if (info != null) {
            findViewById<TextView>(R.id.authentication_real_name)?.text = info.name
            findViewById<TextView>(R.id.authentication_card_number)?.text = info.num
            findViewById<TextView>(R.id.authentication_erm_of_validity)?.text = parseDate(info?.start_date) + "-" + parseDate(info?.end_date)

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.authentication_left -> {
                choiceTop = true
                localPhotoUtils?.setFrom("2")
                localPhotoUtils?.showDialog()
            }
            R.id.authentication_right -> {
                choiceTop = false
                localPhotoUtils?.setFrom("3")
                localPhotoUtils?.showDialog()
            }
            R.id.authentication_confirm -> {
                // Within this class only setData writes this field, so non-empty text means the
                // presenter has returned upload data.
                val text: String? = findViewById<TextView>(R.id.authentication_real_name)?.text?.toString()
                if (StringUtils2.isEmpty(text)) {
                    val toast = Toast.makeText(this, "请先完成拍照", Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    if (isAgree)
                        realNameAuthenticationPresenter?.submit(this)
                    else
                        showToast("同意协议才能实名认证呦")
                }
            }
            R.id.authentication_question -> {

            }
            R.id.code_agree -> {
                // Flips the agreement flag and swaps the icon to match, so the icon always shows
                // the current isAgree value.
                this.isAgree = !this.isAgree
                findViewById<ImageView>(R.id.code_agree).setImageResource(if (isAgree) R.mipmap.check_sel else R.mipmap.check)

            }
            R.id.authentication_agreement -> {
                // Opens the agreement page in CommonWebViewActivity, passing
                // Constants.agreementUrl under the "url" extra.
                startActivity<CommonWebViewActivity>("url" to Constants.agreementUrl)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_name_authentication)
        ActivityHelper.setStatusBarMode(this, true)
        realNameAuthenticationPresenter = RealNameAuthenticationPresenter(this)
        localPhotoUtils = LocalPhotoUtils(this)
        initView()
    }


    private fun initView() {
        // Starts with the unchecked icon, which matches isAgree being false at creation.
        findViewById<ImageView>(R.id.code_agree).setImageResource(R.mipmap.check)
        findViewById<ImageView>(R.id.btn_back)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.authentication_left)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.authentication_right)?.setOnClickListener(this)
        findViewById<TextView>(R.id.authentication_confirm)?.setOnClickListener(this)
        findViewById<TextView>(R.id.authentication_question)?.setOnClickListener(this)
        findViewById<TextView>(R.id.authentication_agreement)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.code_agree)?.setOnClickListener(this)
        findViewById<TextView>(R.id.title_tv)?.text = "实名认证"


    }

    /**
     * 将时间按照yyyy年mm月DD日这种格式解析
     */
    fun parseDate(dataStr: String?): String = let { if (!StringUtils2.isEmpty(dataStr)) dataStr?.substring(0, 4) + "年" + dataStr?.substring(4, 6) + "月" + dataStr?.substring(6) + "日" else "" }
}
