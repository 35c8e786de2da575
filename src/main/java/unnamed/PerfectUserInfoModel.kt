package unnamed

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.common.myapplication.bean.AddressRequestInfo
import com.common.myapplication.bean.BaseInfo
import com.common.myapplication.bean.UploadRequestInfo
import com.common.myapplication.bean.UserTypeRequestInfo
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Acts as the model for the user-info form: each request reports back only through the presenter
 * passed in, which the calls below invoke with the safe-call operator.
 */
class PerfectUserInfoModel(var perfectUserInfoPresenterInterface: PerfectUserInfoPresenterInterface) : PerfectUserInfoModelInterface {

    /**
     * A single client with 60-second connect, read and write limits is used for file uploads; the
     * other requests go through XutilsRequest.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()


    /**
     * Shows loading first, and both callbacks hide it again; the address data reaches the
     * presenter only when the parsed response reports success, and a failed result is otherwise
     * dropped without a message.
     */
    override fun dogetAddress(context: Context) {

        perfectUserInfoPresenterInterface?.showLoading()

        // Sends an empty parameter string, so the address list depends only on the URL and on what
        // XutilsRequest adds.
        XutilsRequest.request(context, Constants.getAddressUrl(), "", object : TextCallback {
            override fun onSuccess(json: String?) {

                perfectUserInfoPresenterInterface?.hideLoading()

                val addressRequestInfo: AddressRequestInfo = Gson().fromJson(json, AddressRequestInfo::class.java)
                if (addressRequestInfo.isSuccess()) {
                    perfectUserInfoPresenterInterface?.setAddress(addressRequestInfo.data)
                }

            }

            override fun onFailure(json: String?) {
                perfectUserInfoPresenterInterface?.hideLoading()

            }
        })
    }

    /**
     * On a parsed result that is not a success, shows the server's msg, or a fixed fallback text
     * when msg is empty.
     */
    override fun dogetUserType(context: Context) {

        XutilsRequest.request(context, Constants.userTypeUrl(), "", object : TextCallback {
            override fun onSuccess(json: String?) {

                perfectUserInfoPresenterInterface?.hideLoading()

                val requestInfo: UserTypeRequestInfo = Gson().fromJson(json, UserTypeRequestInfo::class.java)
                if (requestInfo.isSuccess()) {
                    perfectUserInfoPresenterInterface?.setUserType(requestInfo?.data)
                } else {
                    perfectUserInfoPresenterInterface?.showToast(if (!StringUtils2.isEmpty(requestInfo.msg)) requestInfo.msg!! else "请求出错，请稍后重试")
                }
            }

            override fun onFailure(json: String?) {
                perfectUserInfoPresenterInterface?.hideLoading()

            }
        })
    }

    /**
     * Compression runs first and finishDoUpload is called from its callback, so the network upload
     * always follows compression; a null file passes a null path to the compressor.
     */
    override fun uploadFile(context: Context, file: File?) {

        val callback: FileUploadCallback = object : FileUploadCallback {
            override fun onResult(fileStr: String) {
                finishDoUpload(context, fileStr)

            }

        }
        // The upload starts only from the compression callback, with 1024 passed as the
        // compression argument, and sends the file the compressor gives.
        ImageCompressor.compress(context, file?.absolutePath, 1024, callback)

    }

    /**
     * 上传图片
     */
    private fun finishDoUpload(context: Context, path: String?) {
        // An empty compressed path means nothing to send, so only the loading state is cleared and
        // no request is made.
        if (StringUtils2.isEmpty(path)) {
            Handler(context?.mainLooper).post {
                perfectUserInfoPresenterInterface?.hideLoading()
            }
        } else {
            val body: MultipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", parseName(path), RequestBody.create("multipart/form-data".toMediaTypeOrNull(), File(path)))
                    .build()
            // The Client-ID value is a fresh random UUID on every upload; the access token comes
            // from CacheStore and defaults to an empty string.
            val request: Request = Request.Builder().header("Authorization", "Client-ID " + UUID.randomUUID())
                    .addHeader("accessToken", CacheStore.get(Constants.getTokenInfoKey(), "") as String)
                    .url(Constants.uploadUrl())
                    .post(body)
                    .build()
            // The call is queued asynchronously; OkHttp runs both callbacks on a background
            // thread, not the main thread.
            okHttpClient.newCall(request).enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    // Presenter calls touch the UI, so each one is posted to the main looper
                    // instead of being run on the OkHttp thread.
                    Handler(context?.mainLooper).post {
                        perfectUserInfoPresenterInterface?.hideLoading()
                    }
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    // Loading is hidden for every response, whether it succeeds or not, before the
                    // body is looked at.
                    Handler(context?.mainLooper).post {
                        perfectUserInfoPresenterInterface?.hideLoading()
                    }
                    if (response.isSuccessful) {
                        // Reading the whole body with string() also closes it, which is why only
                        // the unsuccessful branch calls close.
                        val string: String? = response.body!!.string()
                        if (!StringUtils2.isEmpty(string)) {

                            // The JSON is parsed on the background thread, and only the presenter
                            // calls that follow are posted to the main thread.
                            val requestInfo: UploadRequestInfo = Gson().fromJson(string, UploadRequestInfo::class.java)

                            Handler(context?.mainLooper).post {
                                if (requestInfo.isSuccess()) {
                                    // Passes the uploaded file's url from the response data, which
                                    // may be null if data or url is missing.
                                    perfectUserInfoPresenterInterface?.loadSuccess(requestInfo?.data?.url)

                                } else {
                                    // Unlike the other requests, an empty msg here falls back to
                                    // an empty toast text, not the fixed error text.
                                    perfectUserInfoPresenterInterface?.showToast(if (!StringUtils2.isEmpty(requestInfo.msg)) requestInfo.msg!! else "")
                                }
                            }
                        }
                    } else {
                        // A non-2xx response only releases its body; beyond the hidden loading
                        // state, the user sees no message.
                        response.close()
                    }
                }

            })
        }
    }

    /**
     * Keeps everything after the last "/", e.g. "/storage/a.jpg" gives "a.jpg". A null or
     * empty result falls back to the current time in milliseconds, so the form part always has a
     * name.
     */
    private fun parseName(url: String?): String {
        // lastIndexOf gives -1 when there is no "/", so the +1 makes the cut start at 0 and
        // "a.jpg" stays "a.jpg"; a path ending in "/", such as "dir/", gives "" and falls back to
        // the timestamp.
        val filename: String? = url?.substring(url.lastIndexOf("/") + 1)

        var end = filename
        if (TextUtils.isEmpty(filename)) {
            end = System.currentTimeMillis().toString()
        }
        return end!!
    }

    override fun doSaveInfo(context: Context, address: String?, gcId: Int?, xzId: Int?, communityId: Int?, nickName: String?, userType: String?) {

        perfectUserInfoPresenterInterface?.showLoading()
        // All seven form values go into one parameter string built by ParamsBuilder, which is sent
        // as the request body.
        val saveInfoParam: String = ParamsBuilder.saveInfoParams(address, gcId, xzId, communityId, nickName, userType)
        XutilsRequest.request(context, Constants.saveInfoUrl(), saveInfoParam, object : TextCallback {
            override fun onSuccess(json: String?) {

                perfectUserInfoPresenterInterface?.hideLoading()

                val baseInfo: BaseInfo = Gson().fromJson(json, BaseInfo::class.java)
                // On success the toast is shown before saveSuccess is called, so the message is
                // raised before the presenter acts on the completed save.
                if (baseInfo.isSuccess()) {
                    perfectUserInfoPresenterInterface?.showToast("保存成功")
                    perfectUserInfoPresenterInterface?.saveSuccess()

                } else {
                    perfectUserInfoPresenterInterface?.showToast(if (!StringUtils2.isEmpty(baseInfo.msg)) baseInfo.msg!! else "请求出错，请稍后重试")
                }
            }

            // A transport failure only clears the loading state and shows no toast.
            override fun onFailure(json: String?) {
                perfectUserInfoPresenterInterface?.hideLoading()

            }
        })
    }

}
