/*
 * Saves service selections and loads the service-type list through XutilsRequest, reporting
 * progress and results to a presenter. Each method shows loading before it starts and hides it on
 * every path: success, failure or cache hit. A successful save posts refreshHomeEvent, and a
 * failed one shows a toast. The service-type list is read from CacheStore first and fetched only
 * on a miss, after which the fetched data is cached.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.common.myapplication.bean.BaseInfo
import com.common.myapplication.bean.ServiceListInfo
import com.common.myapplication.bean.ServiceRequestInfo
import com.google.gson.Gson
import unnamed.EditTextUtils as ServicesPresenterInterface
import org.greenrobot.eventbus.EventBus

/**
 * Every showLoading, hideLoading and setData call goes through the one presenter reference passed
 * in here.
 */
class ServicesModel(servicesPresenterInterface: ServicesPresenterInterface) : ServicesModelInterface {
    var servicesPresenterInterface: ServicesPresenterInterface

    init {
        this.servicesPresenterInterface = servicesPresenterInterface
    }

    override fun doSaveServices(context: Context, serviceIds: String?) {
        if (servicesPresenterInterface != null) {
            servicesPresenterInterface!!.showLoading()
        }
        // A null serviceIds is passed to ParamsBuilder unchanged.
        val params = ParamsBuilder.getSaveServicesParams(serviceIds)
        XutilsRequest.request(context, Constants.serviceSaveUrl, params, object : TextCallback {
            // This callback only hides the loading indicator; results are handled in
            // onSuccess.
            override fun onFailure(text: String?) {
                if (servicesPresenterInterface != null) {
                    servicesPresenterInterface!!.hideLoading()
                }
            }

            override fun onSuccess(text: String?) {
                if (servicesPresenterInterface != null) {
                    servicesPresenterInterface!!.hideLoading()
                }
                val baseInfo = Gson().fromJson(text, BaseInfo::class.java)
                // A successful save only posts refreshHomeEvent on the default EventBus; nothing
                // is passed back to the presenter.
                if (baseInfo.isSuccess) {
                    EventBus.getDefault().post(Constants.refreshHomeEvent)
                } else {
                    if (context != null) {
                        var msg: String? = "保存失败"
                        // The server message replaces the default text only when StringUtils2
                        // reports it non-empty, so an empty msg still shows the default.
                        if (!StringUtils2.isEmpty(baseInfo.msg)) {
                            msg = baseInfo.msg!!
                        }
                        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
        })
    }

    override fun doGetServices(context: Context) {
        if (servicesPresenterInterface != null) {
            servicesPresenterInterface!!.showLoading()
        }
        // Use the cached service types when present; otherwise fetch them and cache the result.
        val text = CacheStore.get(Constants.serviceListKey, "") as? String
        val cacheInfo = Gson().fromJson(text, ServiceListInfo::class.java)
        var serviceTypes = cacheInfo?.serviceTypeList
        // An empty cached list counts as a miss, so a cache holding zero service types always
        // leads to a network fetch.
        if (serviceTypes == null || serviceTypes!!.size == 0) {
            XutilsRequest.request(context, Constants.serviceListUrl, "", object : TextCallback {
                override fun onFailure(text: String?) {
                    if (servicesPresenterInterface != null) {
                        servicesPresenterInterface!!.hideLoading()
                    }
                }

                override fun onSuccess(text: String?) {
                    if (servicesPresenterInterface != null) {
                        servicesPresenterInterface!!.hideLoading()
                    }
                    val serviceInfo = Gson().fromJson(text, ServiceRequestInfo::class.java)
                    // This writes the outer serviceTypes var captured by the callback, and it is
                    // null when the response has no data.
                    serviceTypes = serviceInfo.data?.serviceTypeList
                    if (servicesPresenterInterface != null) {
                        servicesPresenterInterface!!.setData(serviceTypes)
                    }
                    // Only the data object is cached, after setData runs. The next call parses it
                    // as ServiceListInfo, so both types must expose serviceTypeList the same way.
                    CacheStore.put(Constants.serviceListKey, Gson().toJson(serviceInfo.data))
                }
            })
        } else {
            // On a cache hit, loading is hidden and the data delivered synchronously within this
            // call.
            if (servicesPresenterInterface != null) {
                servicesPresenterInterface!!.hideLoading()
            }
            if (servicesPresenterInterface != null) {
                servicesPresenterInterface!!.setData(serviceTypes)
            }
        }
    }
}
