/*
 * Backs a profile-completion screen: each public method sends one request and reports back through
 * the presenter passed to the constructor, which is the only state the methods share. Area and
 * user-type lists and the saved profile go through XutilsRequest with text callbacks whose JSON
 * bodies Gson parses, and the presenter gets data, a toast or a success signal depending on the
 * parsed isSuccess flag. Uploads take a second path: uploadFile hands the path to
 * ImageCompressor2, whose callback calls postFile, which builds a multipart request and sends it
 * on the client held in okHttpClient. The callbacks hide loading on both success and failure.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.common.myapplication.bean.AddressRequestInfo
import com.common.myapplication.bean.BaseInfo
import com.common.myapplication.bean.UploadRequestInfo
import com.common.myapplication.bean.UserTypeRequestInfo
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * 完善用户信息的数据层：获取地址、用户类型，上传文件及保存资料
 */
class RequestParamBuilder(var presenter: ItemList) : PerfectUserInfoModelInterface2 {

    /**
     * One client is built per instance and reused for every upload; each of the three settings
     * made here gets 60 seconds.
     */
    private val okHttpClient = x21.a()
            .b(60, TimeUnit.SECONDS)
            .d(60, TimeUnit.SECONDS)
            .e(60, TimeUnit.SECONDS)
            .a()

    override fun loadAddress(context: Context) {
        presenter?.showLoading()
        XutilsRequest.b(context, EventLogger.getAreasUrl(), "", object : TextCallback {
            override fun onFailure(value: String?) {
                presenter?.hideLoading()
            }

            override fun onSuccess(value: String?) {
                presenter?.hideLoading()
                val addressRequestInfo = Gson().fromJson(value, AddressRequestInfo::class.java)
                // Only a successful response reaches setAddress; otherwise loading is hidden and
                // nothing else is reported.
                if (addressRequestInfo.isSuccess) {
                    presenter?.setAddress(addressRequestInfo.data)
                }
            }
        })
    }

    override fun loadUserType(context: Context) {
        XutilsRequest.b(context, EventLogger.getVerificationUrl(), "", object : TextCallback {
            override fun onFailure(value: String?) {
                presenter?.hideLoading()
            }

            override fun onSuccess(value: String?) {
                presenter?.hideLoading()
                val typeRequestInfo = Gson().fromJson(value, UserTypeRequestInfo::class.java)
                if (typeRequestInfo.isSuccess) {
                    presenter?.setUserType(typeRequestInfo?.data)
                } else {
                    // When the server's msg fails the StringUtils2.a.a check, a fixed retry
                    // message is shown instead of it.
                    val msg = if (StringUtils2.a.a(typeRequestInfo.msg)) "请求出错，请稍后重试" else typeRequestInfo.msg!!
                    presenter?.showToast(msg)
                }
            }
        })
    }

    override fun uploadFile(context: Context, file: File?) {
        // A null file gives a null path here, and the compressed result comes back as a string in
        // the callback.
        ImageCompressor2.a(context, file?.absolutePath, 1024, object : CompressCallback {
            override fun a(fileStr: String) {
                // the compressor's result is uploaded
                postFile(context, fileStr)
            }
        })
    }

    private fun postFile(context: Context, file: String?) {
        // Only a path that passes the StringUtils2 check is uploaded; otherwise the else branch
        // just hides loading on the main thread.
        if (!StringUtils2.a.a(file)) {
            // The single part is named "file" and carries the name from parseFileName and the file
            // at the compressed path.
            val requestBody = w21.a().a(w21.k)
                    .a("file", parseFileName(file), a31.a.a(v21.i.d("multipart/form-data"), File(file)))
                    .a()
            // A fresh random UUID goes into the Authorization header on each upload, and the
            // accessToken header is read from CacheStore under the key from
            // EventLogger.getTokenInfoKey().
            val request = z21.a().b("Authorization", "Client-ID " + UUID.randomUUID().toString())
                    .a("accessToken", CacheStore.b.a(EventLogger.getTokenInfoKey(), "") as String)
                    .c(EventLogger.getUserInfoUrl())
                    .c(requestBody)
                    .a()
            okHttpClient.a(request).a(object : f21 {
                override fun a(call: e21, e: IOException) {
                    // Presenter calls are posted to the context's main looper so they run on the
                    // main thread, whatever thread delivers this callback.
                    Handler(context.mainLooper).post(object: Runnable {
                        override fun run() {
                            presenter?.hideLoading()
                        }
                    })
                }

                override fun a(call: e21, response: b31) {
                    // Loading is hidden before the checks below, so it is cleared even when an
                    // early return drops the response.
                    Handler(context.mainLooper).post(object: Runnable {
                        override fun run() {
                            presenter?.hideLoading()
                        }
                    })
                    if (!response.O()) return
                    val body = response.E()!!
                    val result = body.h()
                    // A body that fails the StringUtils2 check returns without any toast or
                    // presenter result.
                    if (StringUtils2.a.a(result)) return
                    // Parsing happens on the callback's thread; only the presenter calls are
                    // posted back to the main thread.
                    val uploadRequestInfo = Gson().fromJson(result, UploadRequestInfo::class.java)
                    Handler(context.mainLooper).post(object: Runnable {
                        override fun run() {
                            if (uploadRequestInfo.isSuccess) {
                                presenter?.loadSuccess(uploadRequestInfo?.data?.url)
                            } else {
                                presenter?.showToast(if(StringUtils2.a.a(uploadRequestInfo.msg)) "" else uploadRequestInfo.msg!!)
                            }
                        }
                    })
                }
            })
        } else {
            Handler(context.mainLooper).post(object: Runnable {
                override fun run() {
                    presenter?.hideLoading()
                }
            })
        }
    }

    // falls back to the current time when no name can be taken from the path
    private fun parseFileName(file: String?): String {
        var name: String? = null
        try {
            // Everything up to the last "/" is dropped, so "/storage/emulated/0/a.jpg" becomes
            // "a.jpg". A path with no "/" gives -1 + 1 = 0 and is kept whole.
            name = file?.substring(file.lastIndexOf("/") + 1)
        } finally {
            // Because the check sits in finally, a null path, which leaves name null through the
            // safe call, still ends with a timestamp name.
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis().toString()
            }
        }
        return name!!
    }

    override fun saveInfo(context: Context, address: String?, gcId: Int?,
                          xzId: Int?, communityId: Int?, nickName: String?, userType: String?) {
        presenter?.showLoading()
        // The profile fields go to ParamsBuilder.a in this order, and its result is sent as the
        // request parameters.
        val params = ParamsBuilder.a(address, gcId, xzId, communityId, nickName, userType)
        XutilsRequest.b(context, EventLogger.getUpdatePwdUrl(), params, object : TextCallback {
            override fun onFailure(value: String?) {
                presenter?.hideLoading()
            }

            override fun onSuccess(value: String?) {
                presenter?.hideLoading()
                val baseInfo = Gson().fromJson(value, BaseInfo::class.java)
                // On success the toast is shown before saveSuccess; on failure the message uses
                // the same fallback as loadUserType.
                if (baseInfo.isSuccess) {
                    presenter?.showToast("保存成功")
                    presenter?.saveSuccess()
                } else {
                    val msg = if (StringUtils2.a.a(baseInfo.msg)) "请求出错，请稍后重试" else baseInfo.msg!!
                    presenter?.showToast(msg)
                }
            }
        })
    }
}
