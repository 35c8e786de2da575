/*
 * Searches the cached service catalogue for services whose names contain the search text and
 * passes the matches to the presenter. filterServices reads the catalogue JSON from CacheStore
 * under the key from EventLogger and parses it with Gson. It then walks each category: one with a
 * nonempty second-level list is searched through its groups' service lists, and any other category
 * through its own service list. Matching is a case-insensitive substring test, and the result list
 * is delivered through presenter.setData.
 */
package unnamed

import android.content.Context
import com.common.myapplication.bean.HomeItemInfo
import com.common.myapplication.bean.ServiceInfo
import com.common.myapplication.bean.ServiceInnerInfo
import com.common.myapplication.bean.ServiceListInfo
import com.google.gson.Gson
import java.util.Locale

class ServiceSearchPresenter2 : ServiceSearchInterface {
    /**
     * This receives every result list and is set once, in the constructor.
     */
    var presenter: ServiceSearchPresenterInterface

    constructor(presenter: ServiceSearchPresenterInterface) {
        this.presenter = presenter
    }

    override fun filterServices(context: Context, search: String?) {
        // An empty search returns before setData is called, so the presenter keeps whatever it
        // last showed.
        if (StringUtils.isEmpty(search)) return
        // The key and the service names are both lowercased under Locale.CHINA, so "Pay" matches
        // "bill payment".
        val key = search?.lowercase(Locale.CHINA)

        //缓存中获取所有二级分类
        val cacheStore = CacheStore.instance
        val saveKey = EventLogger.getServiceSaveKey()
        // The cached category JSON defaults to "" when nothing is stored under the key, which
        // parses to null and so to no categories.
        var jsonStr = cacheStore[saveKey, ""] as? String
        val serviceTypeInfo = Gson().fromJson(jsonStr, ServiceListInfo::class.java)
        // With ?., a null parse gives a null list; the loop below is skipped and the result stays
        // empty.
        val serviceTypeList: List<ServiceInfo>? = serviceTypeInfo?.serviceTypeList
        // Matches keep catalogue order, and a service listed in several groups is added once for
        // each occurrence.
        val searchResult: MutableList<HomeItemInfo?> = ArrayList()
        if (serviceTypeList != null && serviceTypeList.size > 0) {
            for (i in serviceTypeList.indices) {
                val info = serviceTypeList[i]
                // When twoList is nonempty, the category's own serviceList is never searched; the
                // else branch reads it only when twoList is null or empty.
                if (info.twoList != null && info.twoList?.size != 0) {
                    val twoList: List<ServiceInnerInfo>? = info.twoList
                    if (twoList != null && twoList.size > 0) {
                        for (k in twoList.indices) {
                            val twoBean = twoList[k]
                            val serviceList = twoBean.serviceList
                            if (serviceList != null && serviceList.size > 0) {
                                for (j in serviceList.indices) {
                                    val serviceItem = serviceList[j]
                                    val serviceName = serviceItem.serviceName?.lowercase(Locale.CHINA)
                                    // Services whose name is null or empty are skipped before the
                                    // contains test.
                                    if (!StringUtils.isEmpty(serviceName)) {
                                        if (serviceItem.serviceName?.lowercase(Locale.CHINA)!!.contains(key!!)) {
                                            searchResult.add(serviceItem)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val serviceList = info.serviceList
                    if (serviceList != null && serviceList.size > 0) {
                        for (j in serviceList.indices) {
                            val item = serviceList[j]
                            val serviceName = item.serviceName?.lowercase(Locale.CHINA)
                            if (!StringUtils.isEmpty(serviceName)) {
                                if (item.serviceName?.lowercase(Locale.CHINA)!!.contains(key!!)) {
                                    searchResult.add(item)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs for every non-empty search, with an empty list when nothing matched or nothing
        // was cached.
        presenter.setData(searchResult)
    }
}
