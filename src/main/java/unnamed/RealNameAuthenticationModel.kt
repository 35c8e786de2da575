/*
 * Sends a two-step identity check on behalf of a presenter. uploadFile compresses a front image
 * and a back image, posts both in one multipart form, and passes the server's parsed data back.
 * doAuthentication sends a separate confirmation request. Both paths show a loading indicator
 * first and hide it when a reply or failure arrives. Upload replies come on an OkHttp background
 * thread, so each presenter call made there is posted to the context's main looper.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.common.myapplication.bean.BaseInfo
import com.common.myapplication.bean.UploadRequestInfo
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.common.myapplication.activity.my.presenter.RealNameAuthenticationPresenterInterface
import org.greenrobot.eventbus.EventBus

class RealNameAuthenticationModel(var realNameAuthenticationPresenterInterface: RealNameAuthenticationPresenterInterface) : RealNameAuthenticationModelInterface {
    /**
     * One client is shared by every upload, with 60-second connect, read and write timeouts.
     */
    private val okHttpClient: OkHttpClient

    init {
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    override fun uploadFile(context: Context, frontfile: String?, behindfile: String?) {
        realNameAuthenticationPresenterInterface.showLoading()
        // Single-slot arrays let both compression callbacks write into shared state. Because each
        // slot starts empty, finishDoUpload returns early until both paths are filled, so only the
        // second callback to arrive sends the request.
        val frontPath = arrayOf<String>("")
        val behindPath = arrayOf<String>("")
        ImageCompressor.compress(context, frontfile, 1024, object : FileUploadCallback {
            override fun onResult(fileStr: String) {
                frontPath[0] = fileStr
                finishDoUpload(context, frontPath[0], behindPath[0])
            }
        })
        ImageCompressor.compress(context, behindfile, 1024, object : FileUploadCallback {
            override fun onResult(fileStr: String) {
                behindPath[0] = fileStr
                finishDoUpload(context, frontPath[0], behindPath[0])
            }
        })
    }

    override fun doAuthentication(context: Context) {
        realNameAuthenticationPresenterInterface.showLoading()
        XutilsRequest.request(context, Constants.realNameUrl, "", object : TextCallback {
            override fun onFailure(text: String?) {
                realNameAuthenticationPresenterInterface.hideLoading()
            }

            override fun onSuccess(text: String?) {
                realNameAuthenticationPresenterInterface.hideLoading()
                val baseInfo = Gson().fromJson(text, BaseInfo::class.java)
                if (baseInfo.isSuccess) {
                    // The plain string "authentication" is posted on the default EventBus so
                    // subscribers can react before the activity is closed.
                    EventBus.getDefault().post("authentication")
                    realNameAuthenticationPresenterInterface.showToast("认证成功")
                    realNameAuthenticationPresenterInterface.finishActivity()
                } else {
                    // This is the fallback text, meaning "authentication failed". It is replaced
                    // by the server's msg whenever that msg is non-empty.
                    var msg = "认证失败"
                    if (!StringUtils2.isEmpty(baseInfo.msg)) {
                        msg = baseInfo.msg!!
                    }
                    realNameAuthenticationPresenterInterface.showToast(msg)
                }
            }
        })
    }

    // Runs after each compression; uploads only once both images are ready.
    private fun finishDoUpload(context: Context, front: String?, behind: String?) {
        // This early return is what the first compression callback hits, since the other path is
        // still the empty placeholder at that point.
        if (StringUtils2.isEmpty(front) || StringUtils2.isEmpty(behind)) {
            return
        }
        // Each part's file name comes from parseName, so a path such as "/sdcard/b.jpg" is sent
        // with the file name "b.jpg".
        val body: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "behindfile",
                parseName(behind),
                RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    File(behind)
                )
            )
            .addFormDataPart(
                "frontfile",
                parseName(front),
                RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    File(front)
                )
            ).build()
        // The Authorization header carries a new random UUID on every call. The accessToken header
        // is read from CacheStore, with "" as the default when nothing is stored.
        okHttpClient.newCall(
            Request.Builder()
                .header("Authorization", "Client-ID " + UUID.randomUUID())
                .addHeader("accessToken", CacheStore.get(Constants.tokenInfoKey, "") as String)
                .url(Constants.idCardUploadUrl)
                .post(body).build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp runs this callback off the main thread, so the UI change is posted to the
                // main looper.
                Handler(context.mainLooper).post(object : Runnable {
                    override fun run() {
                        realNameAuthenticationPresenterInterface.hideLoading()
                    }
                })
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Loading is hidden on every response, whether or not it succeeded, before the
                // body is inspected.
                Handler(context.mainLooper).post(object : Runnable {
                    override fun run() {
                        realNameAuthenticationPresenterInterface.hideLoading()
                    }
                })
                // The body is read only for 2xx responses. Any other status just closes the
                // response, so the user sees the spinner disappear and nothing else.
                if (response.isSuccessful) {
                    val body = response.body
                    // string() reads the whole body and closes it, so the response needs no
                    // separate close on this path.
                    val string = body!!.string()
                    if (!StringUtils2.isEmpty(string)) {
                        val postData = Gson().fromJson(
                            string,
                            UploadRequestInfo::class.java
                        )
                        Handler(context.mainLooper).post(object : Runnable {
                            override fun run() {
                                if (postData.isSuccess) {
                                    realNameAuthenticationPresenterInterface.setData(postData.data)
                                } else {
                                    // When the server sends a null or empty msg, an empty toast is
                                    // shown.
                                    val msg = if (StringUtils2.isEmpty(postData.msg)) "" else postData.msg!!
                                    realNameAuthenticationPresenterInterface.showToast(msg)
                                }
                            }
                        })
                    }
                } else {
                    response.close()
                }
            }
        })
    }

    /**
     * Keeps everything after the last "/": "/sdcard/a.jpg" gives "a.jpg", and a path with
     * no slash is kept whole.
     */
    private fun parseName(url: String?): String {
        var name: String? = null
        try {
            // lastIndexOf gives -1 when there is no slash, and adding 1 makes the substring start
            // at 0, which keeps the whole path.
            name = url?.substring(url.lastIndexOf("/") + 1)
        } finally {
            // A null url, or a path ending in "/" such as "/sdcard/", leaves the name null or
            // empty. The current time in milliseconds is then used instead, so the form part
            // always gets a non-empty file name.
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis().toString()
            }
        }
        return name!!
    }
}
