package com.common.myapplication.activity.home.presenter

import android.content.Context
import com.common.myapplication.activity.home.view.ServicesInterface
import com.common.myapplication.bean.ServiceInfo
import unnamed.EditTextUtils
import unnamed.ServicesModel
import unnamed.ServicesModelInterface

/**
 * Presenter of ServicesActivity: asks ServicesModel for the catalogue and to save the user's app ids,
 * and hands the results and the loading state on to the screen.
 */
class ServicesPresenter(var servicesInterface: ServicesInterface?) : EditTextUtils {
    var servicesModel: ServicesModelInterface = ServicesModel(this)

    override fun loadData(ctx: Context) {
        servicesModel.doGetServices(ctx)
    }

    override fun saveMyServices(ctx: Context, serviceIds: String?) {
        servicesModel.doSaveServices(ctx, serviceIds)
    }

    override fun setData(list: List<ServiceInfo>?) {
        servicesInterface?.setData(list)
    }

    override fun showLoading() {
        servicesInterface?.showLoading()
    }

    override fun hideLoading() {
        servicesInterface?.hideLoading()
    }

    override fun showToast(message: String) {
        servicesInterface?.showToast(message)
    }
}
