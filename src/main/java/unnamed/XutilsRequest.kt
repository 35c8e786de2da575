/*
 * Sends JSON POST requests through one shared OkHttp client and delivers each outcome to a
 * TextCallback on the main thread. request adds the token, user id and device headers, then passes
 * the call to doHttpRequest, which reads the code field of the reply. Code 511 starts
 * doRefreshToken, codes 514, 515 and 518 clear the token and may open the login screen, and any
 * other code goes to onSuccess with the raw body. doRefreshToken posts the cached login tokens,
 * stores the new ones, then calls request again with the original arguments. Most steps first
 * check ensureActivityAlive, so a destroyed activity context stops the chain at that point.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.common.myapplication.activity.common.view.GuidePageActivity
import com.common.myapplication.activity.common.view.HomePageActivity
import com.common.myapplication.activity.common.view.SplashActivity
import com.common.myapplication.activity.login.view.LoginActivity
import com.common.myapplication.bean.BaseInfo
import com.common.myapplication.bean.LoginInfo
import com.common.myapplication.bean.LoginResultInfo
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.jetbrains.anko.intentFor
import org.json.JSONException
import org.json.JSONObject

/**
 * okhttp3利用框架封装
 */
class XutilsRequest {

    /**
     * Every member lives in the companion, so callers use XutilsRequest.request without an
     * instance, and every call shares the client below.
     */
    companion object {
        /**
         * One client serves all requests and refreshes, so they share its connection pool;
         * connect, read and write each time out after 60 seconds.
         */
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).build()

        /**
         * 普通post请求
         * @param url 请求地址
         * @param param 请求参数
         * @param callBack 回调
         */
        fun request(context: Context?, url: String, param: String, callBack: TextCallback) {
            // Nothing is sent for a destroyed activity. An exception while building the request
            // reaches the callback as a failure.
            try {
                if (!ensureActivityAlive(context)) return
                LogUtil.d("======$url==request=======", param)
                // A null or empty user id is still sent, as an empty userId header value.
                val userId = CacheStore.getUserId()
                //json的格式
                val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
                // The param string is sent as-is, labelled as UTF-8 JSON; nothing here checks that
                // it parses.
                val body = param.toRequestBody(JSON)
                // The token is read from CacheStore on every call, so a retry after a refresh
                // sends the newly stored token. The cast to String throws if a non-string is
                // stored, and the catch below turns that into a failure.
                val httpRequest = Request.Builder().url(url)
                    .addHeader("accessToken", CacheStore.get(Constants.tokenInfoKey, "") as String)
                    .addHeader(
                        "userId", if (StringUtils2.isEmpty(userId)) "" else userId!!
                    ).addHeader(
                        "imsi",
                        SystemUtil.getDeviceImei(context)
                    ).post(body).tag(context).build()
                // url and param are passed along so that a 511 reply can rebuild this same request
                // after the refresh.
                doHttpRequest(context, httpRequest, url, param, callBack)
            } catch (e: Exception) {
                // e.message may be null, and the callback then receives null as its tip.
                requestFailure(callBack, e.message)
            }
        }

        private fun doHttpRequest(context: Context?, request: Request, url: String, param: String, callBack: TextCallback?) {
            // Returns without any callback, so the caller hears nothing for a destroyed activity.
            if (!ensureActivityAlive(context)) return
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // For a destroyed activity, a network failure is dropped without telling the
                    // callback.
                    if (!ensureActivityAlive(context)) return
                    requestFailure(callBack, e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    // An answer for a destroyed activity is dropped.
                    if (!ensureActivityAlive(context)) {
                        response.close()
                        return
                    }
                    if (callBack != null) {
                        if (response.isSuccessful) {
                            // string() reads the whole body and closes it, so the body can be read
                            // only once.
                            val string = response.body!!.string()
                            if (!StringUtils2.isEmpty(string)) {
                                if (!StringUtils2.isEmpty(string)) {
                                    // Only the code field is inspected; onSuccess receives the raw
                                    // string, not the parsed object.
                                    val baseInfo = Gson().fromJson(string, BaseInfo::class.java)
                                    // For example, a body with code 200 takes the else branch and
                                    // reaches onSuccess, while code 511 takes the refresh branch.
                                    when (baseInfo.code) {
                                        // 511 clears the token and starts a refresh. The caller
                                        // gets an empty failure right away. If the refresh
                                        // succeeds, the same request is sent again, so the
                                        // callback can later also receive onSuccess.
                                        511 -> {
                                            // Once the token is cleared, any request started
                                            // before the refresh finishes sends an empty
                                            // accessToken header.
                                            CacheStore.put(Constants.tokenInfoKey, "")
                                            doRefreshToken(context, url, param, callBack)
                                            requestFailure(callBack, "")
                                        }
                                        514, 515, 518 -> {
                                            // 实现挤下线效果
                                            CacheStore.put(Constants.tokenInfoKey, "")
                                            // The login screen opens only when there is a top
                                            // activity that is not the splash, home page or guide
                                            // page activity. In every case the token is cleared
                                            // and the callback gets an empty failure.
                                            val topActivity = AppManager.instance.currentActivity()
                                            if (topActivity != null && topActivity.javaClass != SplashActivity::class.java) {
                                                if (topActivity.javaClass != HomePageActivity::class.java && topActivity.javaClass != GuidePageActivity::class.java) {
                                                    if (context != null) {
                                                        val intent = context.intentFor<LoginActivity>()
                                                        // NEW_TASK lets startActivity work when context is
                                                        // not an activity.
                                                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                                                        context.startActivity(intent)
                                                    }
                                                }
                                            }
                                            requestFailure(callBack, "")
                                        }
                                        else -> {
                                            // OkHttp calls back on a worker thread, so the result
                                            // is posted to the main looper.
                                            Handler(Looper.getMainLooper()).post(Runnable { callBack.onSuccess(string) })
                                        }
                                    }
                                    // The result is logged for every code, including 511 and the
                                    // forced-logout codes.
                                    LogUtil.d("======$url==result=======", string)
                                } else {
                                    callBack.onFailure("系统忙,请稍后重试")
                                }
                            } else {
                                // An empty body on a 2xx reply gets the same busy tip as a server
                                // error.
                                requestFailure(callBack, "系统忙,请稍后重试")
                            }
                        } else {
                            // Non-2xx responses give the generic busy tip and the body is not
                            // read, only closed.
                            response.close()
                            requestFailure(callBack, "系统忙,请稍后重试")
                        }
                    }
                }
            })
        }

        /**
         * 刷新token,成功后重新请求
         * @param url 请求地址
         * @param param 请求参数
         * @param callBack 回调
         */
        fun doRefreshToken(context: Context?, url: String, param: String, callBack: TextCallback) {
            try {
                // On a destroyed activity no refresh is sent, and the caller keeps only the empty
                // failure from the 511 branch.
                if (!ensureActivityAlive(context)) return
                val obj = JSONObject()
                try {
                    // With nothing cached, Gson returns null for the empty string, and
                    // destructuring null throws. That is not a JSONException, so the outer catch
                    // ends the refresh without sending it.
                    val loginJson = CacheStore.get(Constants.loginInfoKey, "") as String?
                    val  gson = Gson()
                    val loginInfo = gson.fromJson(loginJson, LoginInfo::class.java)
                    // The first two components of LoginInfo are used as the access token and the
                    // refresh token.
                    val (accessToken, refreshToken) = loginInfo
                    obj.put("accessToken", accessToken)
                    obj.put("refreshToken", refreshToken)
                } catch (e: JSONException) {
                    // If a put fails, the refresh still goes out with the fields put so far.
                    e.printStackTrace()
                }
                //json的格式
                val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
                val body = obj.toString().toRequestBody(JSON)
                // The refresh endpoint is Constants.refreshTokenUrl.
                val refreshRequest = Request.Builder().url( Constants.refreshTokenUrl).post(body).tag(context).build()
                // Checked again just before enqueueing, as in doHttpRequest.
                if (!ensureActivityAlive(context)) return
                okHttpClient.newCall(refreshRequest).enqueue(object : Callback {

                    // Nothing is reported here; the caller has already received the empty failure
                    // posted by the 511 branch.
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (!ensureActivityAlive(context)) {
                            response.close()
                            return
                        }
                        // A non-2xx reply, an empty body or a false isSuccess ends the chain
                        // without notice, and the request is not retried.
                        if (response.isSuccessful) {
                            val string = response.body!!.string()
                            if (!StringUtils2.isEmpty(string)) {
                                val info = Gson().fromJson(string, LoginResultInfo::class.java)
                                if (info.isSuccess) {
                                    // The whole data object becomes the new login info, so the
                                    // next refresh reads its tokens from here.
                                    CacheStore.put(Constants.loginInfoKey, Gson().toJson(info.data))
                                    val dataBean = info.data
                                    // request reads this value back from tokenInfoKey as the
                                    // accessToken header of the retry.
                                    CacheStore.put(Constants.tokenInfoKey, dataBean!!.accessToken!!)
                                    // The retry uses the original url, param and callback. If it
                                    // also gets 511, it starts another refresh.
                                    request(context, url, param, callBack)
                                }
                            }

                        }
                    }
                })
            } catch (e: Exception) {
            }

        }

        /**
         * False for an activity that is destroyed, so its request and answers stop there. Any
         * other context, or none, counts as alive.
         */
        private fun ensureActivityAlive(context: Context?): Boolean {
            if (context !is Activity) return true
            // isDestroyed exists only from API 17, so older devices fall back to isFinishing,
            // which is true once the activity has begun to finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (context.isDestroyed) return false
            } else {
                if (context.isFinishing) return false
            }
            return true
        }

        /**
         * The failure reaches the callback on the main thread, whatever the context.
         */
        private fun requestFailure(callBack: TextCallback?, errorTip: String?) {
            // A null callback makes the posted runnable do nothing. errorTip passes through
            // unchanged, so callers get an empty string for token codes and the busy tip for
            // server errors.
            Handler(Looper.getMainLooper()).post(Runnable { callBack?.onFailure(errorTip) })
        }

    }
}
