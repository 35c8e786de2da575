/*
 * Shows every available service grouped by category under a header strip of the user's chosen
 * services, and lets the user edit that selection. initView wires the header view, adapter and
 * recycler view and seeds the header from a cached JSON list. The presenter later delivers the
 * full catalogue through setData, and handleData turns it into the list the adapter shows. The
 * editing flag is shared state: the edit button and a long press on the header change it, and it
 * is pushed to the header, the adapter and every item that handleData copies. Leaving edit mode is
 * refused unless the header holds exactly 11 items, and only then is the selection saved through
 * the presenter.
 */
package com.common.myapplication.activity.home.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.myapplication.activity.home.presenter.ServicesPresenter
import com.common.myapplication.adapter.ServicesAdapter
import com.common.myapplication.base.BaseActivity
import com.common.myapplication.bean.HomeItemInfo
import com.common.myapplication.bean.ServiceInfo
import com.common.myapplication.bean.ServiceInnerInfo
import com.common.myapplication.view.cxRecycleView.CXRecyclerView
import com.etkq.app.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.CacheStore
import unnamed.Constants
import unnamed.StringUtils2

class ServicesActivity : BaseActivity(), ServicesInterface {

    /**
     * Full catalogue as last received in setData; handleData copies it and never changes it, so
     * the copies can be filtered freely.
     */
    var serviceTypeList: List<ServiceInfo>? = null
    var adapter: ServicesAdapter? = null
    var servicePresenter : ServicesPresenter?=null
    /**
     * Edit mode shared by both toggles and handleData; every copied item gets this value as its
     * edit field when it is built.
     */
    var editing : Boolean = false
    var servicesHeaderView: ServicesHeaderView? = null
    /**
     * Selection read from the cache in initView; setData filters against this list, not against
     * the header's current contents.
     */
    var myServiceList: List<HomeItemInfo>?=null

    /**
     * Gson needs the full generic type at runtime, which List<HomeItemInfo>::class cannot carry;
     * this subclass keeps it for fromJson.
     */
    class HomeItemListType : TypeToken<List<HomeItemInfo>>() {

    }

    /**
     * Must run before the presenter is created in onCreate, because setData expects adapter to
     * exist already.
     */
    private fun initView(){
        val backBtn = findViewById<ImageView>(R.id.btn_back)
        backBtn?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        val titleTv = findViewById<TextView>(R.id.title_tv)
        titleTv?.text = "全部服务"

        val edtTv = findViewById<TextView>(R.id.edt_tv)
        edtTv?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                // The flag flips first; the checks below flip it back to true when leaving edit
                // mode is refused.
                editing = !editing

                if(!editing){
                    servicesHeaderView?.let {
                        // Leaving edit mode needs exactly 11 header items; with 10 or 12 the flag
                        // goes back to true, a toast shows, and return exits onClick before either
                        // view is told to change mode.
                        if(it.getData() == null || it.getData()?.size != 11 ){
                            editing = true
                            showToast("我的应用的个数须为11个")
                            return
                        }
                    }?:let {
                        editing = true
                        showToast("我的应用的个数须为11个")
                        return
                    }

                    val edtTv = findViewById<TextView>(R.id.edt_tv)
                    edtTv?.text = "编辑"

                    val dataList = servicesHeaderView?.getData()
                    var newHomeItemListStr = ""
                    // The size check above guarantees 11 entries here, so the !! holds and the
                    // string below is never empty.
                    dataList!!.forEach {
                        newHomeItemListStr += it.serviceId.toString() + ","
                    }
                    // Drops the trailing comma, so ids 3, 7 and 9 give "3,7,9,".
                    newHomeItemListStr = newHomeItemListStr.substring(0, newHomeItemListStr.length-1)

                    // The selection is saved only on a valid exit from edit mode; entering edit
                    // mode sends nothing.
                    servicePresenter?.saveMyServices(this@ServicesActivity,newHomeItemListStr)
                }else{
                    val edtTv = findViewById<TextView>(R.id.edt_tv)
                    edtTv?.text = "完成"
                }

                //让顶部的item显示删除标志
                servicesHeaderView?.setTheEditing(editing)
                //让全部服务的item显示添加标志
                adapter?.setTheEditing(editing)

            }
        })

        //初始化顶部的组件
        servicesHeaderView = ServicesHeaderView(this)
        servicesHeaderView?.setOnItemClickListener(object : ServicesHeaderView.OnItemClickListener{
            override fun onItemClick(serviceName: String?) {
                // Rebuilds the lower list from the catalogue, leaving out whatever the header
                // holds at that moment.
                adapter?.setDataList(handleData(servicesHeaderView?.getData()))
            }
        })
        servicesHeaderView?.setOnItemLongClickListener(object : ServicesHeaderView.OnItemLongClickListener{
            // A long press enters edit mode directly, with no item-count check, because the check
            // applies only when leaving.
            override fun onItemLongClick() {
                editing = true

                val edtTv = findViewById<TextView>(R.id.edt_tv)
                edtTv?.text = "完成"

                //让顶部的item显示删除标志
                servicesHeaderView?.setTheEditing(editing)

                //让全部服务的item显示添加标志
                adapter?.setTheEditing(editing)

            }
        })

        // Nothing goes into the header when the cached string is empty, and myServiceList then
        // stays null.
        val homeJsonDataStr = CacheStore.get(Constants.getMyServicesKey(),"") as? String
        if(!StringUtils2.isEmpty(homeJsonDataStr)){
            myServiceList = Gson().fromJson<List<HomeItemInfo>>(
                homeJsonDataStr,
                HomeItemListType().type
            )
            servicesHeaderView?.data = myServiceList
        }

        adapter = ServicesAdapter(this@ServicesActivity)

        adapter?.setOnItemClickListener(object : com.common.myapplication.adapter.ServicesAdapter.OnItemEditClickListener{
            override fun onItemEdit(info: HomeItemInfo?) {
                // Adds the tapped item to the header; the lower list is not rebuilt here, so the
                // item stays visible there until the next handleData call.
                servicesHeaderView?.addItem(info)
            }
        })

        val recycleView = findViewById<CXRecyclerView>(R.id.recycleView)
        // The header is attached before the adapter is set, and all the lookups below fetch the
        // same view by one id.
        recycleView?.addHeaderView(servicesHeaderView)

        val recycleViewTmp = findViewById<RecyclerView>(R.id.recycleView)
        // The same view is cast to the base RecyclerView type to set its layout manager.
        recycleViewTmp?.layoutManager = LinearLayoutManager(this)

        val recycleView2 = findViewById<CXRecyclerView>(R.id.recycleView)
        recycleView2?.adapter = adapter

        val recycleView3 = findViewById<CXRecyclerView>(R.id.recycleView)
        // Pull-to-refresh and load-more are both turned off because the whole list arrives in one
        // setData call.
        recycleView3?.setPullRefreshEnabled(false)

        val recycleView4 = findViewById<CXRecyclerView>(R.id.recycleView)
        recycleView4?.setLoadingMoreEnabled(false)

    }

    /**
     * Returns a deep copy of serviceTypeList in which every item carries the current editing flag,
     * then removes any item whose serviceName matches an entry in myApplicationList. A null or
     * empty catalogue gives an empty list.
     */
    fun handleData(myApplicationList:List<HomeItemInfo>?): List<ServiceInfo>{
        val newServiceList = ArrayList<ServiceInfo>()
        if(serviceTypeList != null){
            if(serviceTypeList!!.size > 0){
                for( serviceInfo in serviceTypeList!!){

                    val name = serviceInfo.name
                    val num = serviceInfo.num

                    // Fresh containers let the removal step below change the copies without
                    // touching serviceTypeList.
                    var newServiceInfo = ServiceInfo(name,num,ArrayList<HomeItemInfo>())

                    val newHomeItemInfoList = ArrayList<HomeItemInfo>()
                    if(serviceInfo.serviceList != null){
                        val viewServiceList = serviceInfo.serviceList
                        if(viewServiceList != null && viewServiceList.size > 0){
                            for (oldHomeItemInfo in viewServiceList){
                                val img = oldHomeItemInfo.img
                                val login = oldHomeItemInfo.login
                                val hide = oldHomeItemInfo.hide
                                val icon = oldHomeItemInfo.icon
                                val name = oldHomeItemInfo.name
                                val url = oldHomeItemInfo.url
                                val title = oldHomeItemInfo.title
                                val status = oldHomeItemInfo.status
                                val desc = oldHomeItemInfo.desc
                                // The !! throws if any catalogue item has no serviceName, since
                                // removal matches on that field.
                                val serviceName = oldHomeItemInfo.serviceName!!
                                val num = oldHomeItemInfo.num
                                val typeApp = oldHomeItemInfo.typeApp
                                val serviceId = oldHomeItemInfo.serviceId
                                val click = oldHomeItemInfo.click
                                val hot = oldHomeItemInfo.hot
                                // Copies take the current edit mode rather than the stored one, so
                                // a rebuilt list matches the header's mode.
                                val edit = editing
                                val show = oldHomeItemInfo.show
                                val flag = oldHomeItemInfo.flag
                                val letUrl = oldHomeItemInfo.letUrl

                                var newHomeItemInfo = HomeItemInfo(img,login,hide,icon,name,url,title,status,desc,serviceName,num,typeApp,serviceId,click,hot,edit,show,flag,letUrl)
                                newHomeItemInfoList.add(newHomeItemInfo)
                            }
                            newServiceInfo.serviceList = newHomeItemInfoList
                        }

                    }

                    //各个分类服务
                    val newServiceInnerInfoList = ArrayList<ServiceInnerInfo>()
                    if(serviceInfo.twoList != null){
                        val oldServiceInnerInfoList = serviceInfo.twoList
                        if(oldServiceInnerInfoList != null && oldServiceInnerInfoList.size > 0){
                            for ( serviceInnerInfo in oldServiceInnerInfoList ){
                                val name = serviceInnerInfo.name
                                val num = serviceInnerInfo.num
                                // The inner towList is passed on as the same reference, not
                                // copied.
                                val newServiceInnerInfo = ServiceInnerInfo(name,num, ArrayList<HomeItemInfo>(),serviceInnerInfo.towList)

                                //各个分类服务的每一项
                                val newHomeItemInfoList2 = ArrayList<HomeItemInfo>()
                                if(serviceInnerInfo.serviceList != null ){
                                    val viewServiceList = serviceInnerInfo.serviceList
                                    if(viewServiceList != null && viewServiceList.size > 0){
                                        for (oldHomeItemInfo in viewServiceList){
                                            val img = oldHomeItemInfo.img
                                            val login = oldHomeItemInfo.login
                                            val hide = oldHomeItemInfo.hide
                                            val icon = oldHomeItemInfo.icon
                                            val name = oldHomeItemInfo.name
                                            val url = oldHomeItemInfo.url
                                            val title = oldHomeItemInfo.title
                                            val status = oldHomeItemInfo.status
                                            val desc = oldHomeItemInfo.desc
                                            // The same !! rule as the top-level items applies to
                                            // each inner item.
                                            val serviceName = oldHomeItemInfo.serviceName!!
                                            val num = oldHomeItemInfo.num
                                            val typeApp = oldHomeItemInfo.typeApp
                                            val serviceId = oldHomeItemInfo.serviceId
                                            val click = oldHomeItemInfo.click
                                            val hot = oldHomeItemInfo.hot
                                            val edit = editing
                                            val show = oldHomeItemInfo.show
                                            val flag = oldHomeItemInfo.flag
                                            val letUrl = oldHomeItemInfo.letUrl

                                            var newHomeItemInfo = HomeItemInfo(img,login,hide,icon,name,url,title,status,desc,serviceName,num,typeApp,serviceId,click,hot,edit,show,flag,letUrl)
                                            newHomeItemInfoList2.add(newHomeItemInfo)
                                        }
                                        newServiceInnerInfo.serviceList = newHomeItemInfoList2
                                    }

                                }

                                // An inner group is kept even when it has no items, so its heading
                                // survives filtering.
                                newServiceInnerInfoList.add(newServiceInnerInfo)
                            }
                            newServiceInfo.twoList = newServiceInnerInfoList
                        }

                    }
                    newServiceList.add(newServiceInfo)
                }
            }
        }


        //从全部服务中移除已在我的应用中的项
        myApplicationList?.let {
            // Each selected item is matched by serviceName against every top-level list and every
            // inner list of every category.
            if(it.size > 0){
                for (oldHomeItemInfo in it){
                    if(newServiceList.size > 0){
                        for(serviceInfo in newServiceList){
                            val viewServiceList = serviceInfo.serviceList
                            if(viewServiceList != null && viewServiceList.size > 0){
                                for (homeItemInfo in viewServiceList){
                                    if(oldHomeItemInfo.serviceName == homeItemInfo.serviceName){
                                        // Only the first match in each list is removed, and break
                                        // leaves the loop at once, since removing during a
                                        // for-each would otherwise fail on the next step.
                                        viewServiceList.remove(homeItemInfo)
                                        break
                                    }
                                }
                            }

                            val serviceInnerInfoList = serviceInfo.twoList
                            if(serviceInnerInfoList != null && serviceInnerInfoList.size > 0){
                                for (serviceInnerInfo in serviceInnerInfoList){

                                    val serviceInnerInfoViewServiceList = serviceInnerInfo.serviceList
                                    if(serviceInnerInfoViewServiceList!= null && serviceInnerInfoViewServiceList.size > 0){
                                        for(innerItem in serviceInnerInfoViewServiceList){
                                            if(oldHomeItemInfo.serviceName == innerItem.serviceName){
                                                // If "A" is selected and appears once in a category
                                                // list and once in one of its inner lists, both
                                                // copies are removed.
                                                serviceInnerInfoViewServiceList.remove(innerItem)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }






        // The result is a new list, so callers may give it straight to the adapter.
        return newServiceList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_services)

        initView()

        servicePresenter = ServicesPresenter(this)
        // Loads the catalogue, which comes back through setData; initView has run by then, so
        // adapter is ready.
        servicePresenter?.loadData(this)

    }


    /**
     * Called by the presenter with the catalogue; a null list makes handleData return an empty
     * list.
     */
    override fun setData(data: List<ServiceInfo>?) {
        serviceTypeList = data
        // Filters against the cached selection, so header changes made before the data arrives are
        // not reflected in this first build.
        adapter?.setDataList(handleData(myServiceList))
    }

    override fun showLoading() {
        // Loading and toast callbacks pass straight through to BaseActivity or Toast for the
        // presenter's use.
        showLoadingDialog()
    }

    override fun hideLoading() {
        closeLoadingView()
    }

    override fun showToast(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }


}
