/*
 * Shows a document whose URL arrives in the intent. The file name is the URL's last path segment,
 * and the file is looked up in the download directory; if it is missing, it is downloaded with
 * OkHttp and saved before display. Display uses the X5 TbsReaderView when one could be created and
 * it accepts the extension; otherwise Word, PDF and Excel files go to another app through
 * FileOpenHelper. On API 23+, openFile runs only once both storage permissions are granted.
 * mProgress links display and teardown: onDestroy deletes the local file unless displayFile ran.
 */
package com.common.myapplication.activity.home.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.common.myapplication.base.BaseActivity
import com.etkq.app.R
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File
import java.io.IOException
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import okhttp3.Call
import okhttp3.Callback
import unnamed.Constants
import unnamed.FileOpenHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.StringUtils2
import unnamed.UriPathResolver

// BaseActivity already has the view cache (_$_findCachedViewById); the plugin's own would clash with it.
@ContainerOptions(CacheImplementation.NO_CACHE)
class OpenFileActivity : BaseActivity(), TbsReaderView.ReaderCallback {

    /**
     * Null when the reader constructor threw; every use is null-safe, so that case falls through
     * to the other-app branches.
     */
    var mTbsReaderView: TbsReaderView? = null
    /**
     * Stays 0 until displayFile sets it to 100; onDestroy reads it to decide whether to keep the
     * local file.
     */
    private var mProgress: Int = 0
    var mTitle: String? = ""
    var mFileUrl: String? = ""
    /**
     * Derived from mFileUrl by parseName; it names the saved file and, through parseFormat, gives
     * the type passed to preOpen.
     */
    var mFileName: String? = ""

    private fun displayFile() {
        // The file is complete here, so onDestroy keeps it for the next open.
        mProgress = 100
        try {
            val bundle = Bundle()
            bundle.putString("filePath", getLocalFile().path)
            val sdCardDir = Environment.getExternalStorageDirectory()
            bundle.putString("tempPath", sdCardDir.absolutePath)
            // preOpen gets the extension without the dot, so "report.pdf" gives "pdf"; a null
            // reader makes canOpen null, which counts as false.
            val canOpen = mTbsReaderView?.preOpen(parseFormat(mFileName!!), false)
            if (canOpen == true) {
                mTbsReaderView?.openFile(bundle)
            } else {
                if (!StringUtils2.isEmpty(getLocalFile().path)) {
                    val filePath: String = getLocalFile().path
                    // These checks are case-sensitive except for ".PDF", so "A.DOCX" falls to the
                    // last branch and the activity closes.
                    if (filePath.endsWith(".docx") || filePath.endsWith(".doc")) {
                        FileOpenHelper.open(this, getLocalFile(), "application/msword")
                    } else if (filePath.endsWith(".pdf") || filePath.endsWith(".PDF")) {
                        FileOpenHelper.open(this, getLocalFile(), "application/pdf")
                    } else if (filePath.endsWith(".xls") || filePath.endsWith(".xlsx")) {
                        FileOpenHelper.open(this, getLocalFile(), "application/vnd.ms-excel")
                    } else {
                        // The message says the document can't be opened for now and can be found
                        // in the document folder on the phone's storage.
                        val toast = Toast.makeText(
                            this, "该文档暂无法打开，可以到手机内存卡->document文件夹下查看",
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * 解析文件格式doc/pdf
     *
     */
    private fun parseFormat(fileName: String): String {
        // With no dot, lastIndexOf gives -1 and the whole name is returned; "a.b.pdf" gives "pdf".
        val dotPos = fileName.lastIndexOf(".")
        return fileName.substring(dotPos + 1)
    }

    private fun parseName(url: String?): String {
        var result: String? = null
        try {
            // Keeps the text after the last slash, so "x/dir/a.pdf" gives "a.pdf"; a null URL or
            // one ending in "/" leaves the result empty.
            result = url?.substring(url.lastIndexOf("/") + 1)
        } finally {
            // An empty result falls back to the current time in milliseconds, so the name is never
            // empty but then has no extension.
            if (TextUtils.isEmpty(result)) {
                result = System.currentTimeMillis().toString()
            }
        }
        return result!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_open_file)

        val mBack = findViewById<ImageView>(R.id.btn_back)
        val mTitleTv = findViewById<TextView>(R.id.title_tv)
        // Without a usable X5 reader (the served SDK refuses to make one) documents go to other apps.
        mTbsReaderView = try { TbsReaderView(this, this) } catch (e: Throwable) { null }
        val rootRl = findViewById<FrameLayout>(R.id.rl_root)

        // The reader fills the root frame only when its construction succeeded.
        mTbsReaderView?.let { rootRl?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        mTitle = intent?.getStringExtra("title")
        mFileUrl = intent?.getStringExtra("url")
        if (!StringUtils2.isEmpty(mFileUrl)) {
            // Spaces are removed before parseName runs, so the saved file name has none either.
            mFileUrl = mFileUrl?.replace(" ", "")
        }
        mFileName = parseName(mFileUrl)

        mTitleTv?.text = mTitle

        mBack?.setOnClickListener { finish() }

        // Below API 23 permissions are granted at install, so the file opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionCheck = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val permissionWriteCheck = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionWriteCheck != PackageManager.PERMISSION_GRANTED) {
                // Request code 124 is matched in onRequestPermissionsResult, which calls openFile
                // once both permissions are granted.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 124
                )
            } else {
                openFile()
            }
        } else {
            openFile()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mTbsReaderView?.onStop()
        // Any destroy before displayFile ran deletes the local file, including a failed download
        // or one finished while the activity was closing.
        if (mProgress < 100) {
            val file = getLocalFile()
            UriPathResolver.removeFile(file.path)
        }
    }

    /**
     * Reader callback actions are ignored.
     */
    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 124) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()) {
                // A single denial shows a toast and nothing is opened; the activity stays on
                // screen with no document.
                val hasGrant = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
                if (hasGrant.contains(false)) {
                    val toast = Toast.makeText(
                        this, "请手动打开读取文件权限",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                } else {
                    openFile()
                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Called from both download callbacks; it only hides the loading view and shows a toast,
     * leaving the activity open.
     */
    fun failShow() {
        // Runs on the HTTP callback thread, so the view work is posted to the main thread.
        Handler(mainLooper).post {
            closeLoadingView()
            val toast = Toast.makeText(
                this, "下载失败，请重新下载",
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    fun successShow() {
        Handler(mainLooper).post {
            // If the activity is already finishing, the file isn't shown, mProgress stays below
            // 100 and onDestroy deletes it.
            if (!isFinishing) {
                displayFile()
                closeLoadingView()
            }
        }
    }

    private fun openFile() {
        // A file with the same name already in downloadDir is reused without any network request.
        if (isLocalExist()) {
            displayFile()
        } else {
            showLoadingDialog()
            download()
        }
    }

    private fun download() {
        try {
            // A null URL throws here; the catch then only closes the loading view.
            val request = Request.Builder().url(mFileUrl!!).build()
            val client = OkHttpClient()
            val call = client.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    failShow()
                }

                override fun onResponse(call: Call, response: Response) {
                    val success = UriPathResolver.saveResponse(
                        response.body?.byteStream(),
                        mFileName
                    )
                    // A true result leads to display on the main thread and false to failShow;
                    // saveResponse gets the body stream together with mFileName.
                    if (success!!) {
                        successShow()

                    } else {
                        failShow()
                    }
                }
            })
        } catch (e: Exception) {
            closeLoadingView()
        }
    }

    /**
     * Combines Constants.downloadDir with mFileName, so it needs onCreate to have set the name
     * first.
     */
    private fun getLocalFile(): File {
        val fileDir = Constants.downloadDir
        return File(fileDir, mFileName!!)
    }

    private fun isLocalExist(): Boolean {
        val f = getLocalFile()
        return f.exists()
    }

    companion object {
        /**
         * True only for doc, docx, pdf, xls, xlsx or txt endings written all in lowercase or all
         * in uppercase, so "a.Pdf" gives false, as do null and empty names. txt passes here
         * although displayFile's fallback has no branch for it.
         */
        fun isSupportedFile(fileName: String?): Boolean {
            var support = false
            if (!StringUtils2.isEmpty(fileName)) {
                if (!(fileName!!.endsWith(".docx") || fileName.endsWith(".DOCX") ||
                            fileName.endsWith(".doc") || fileName.endsWith(".DOC") ||
                            fileName.endsWith(".pdf") || fileName.endsWith(".PDF") ||
                            fileName.endsWith(".xls") || fileName.endsWith(".XLS") ||
                            fileName.endsWith(".xlsx") || fileName.endsWith(".XLSX") ||
                            fileName.endsWith(".txt") || fileName.endsWith(".TXT"))
                ) {
                    support = false
                } else {
                    support = true
                }
            }
            return support
        }
    }

}
