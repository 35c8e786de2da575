/*
 * Screen that checks the old and new password fields and passes them to a
 * ChangePasswordController. The controller reports back through the SuccessLoadingView callbacks
 * implemented here. onCreate must create the controller before initView wires the confirm button,
 * because the click handler uses it.
 */
package com.common.myapplication.activity.my.view

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import unnamed.ChangePasswordController
import unnamed.SuccessLoadingView
import com.common.myapplication.base.BaseActivity
import com.etkq.app.R
import kotlinx.android.synthetic.main.activity_up_data_pwd.*

class ChangePasswordActivity : BaseActivity(), SuccessLoadingView {

    // Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
    lateinit var changePasswordPresenter: ChangePasswordController

    private fun initView() {
        btn_back?.setOnClickListener { finish() }
        title_tv?.text = "修改密码"
        btn_ok?.setOnClickListener {
            // Inputs are trimmed, so whitespace-only entries count as empty. Checks run in order
            // and only the first failure shows a toast; old "x", new "a", confirm "b" gives the
            // mismatch message.
            val oldPwd = etPwdOld!!.text.toString().trim()
            val newPwd = etPwd!!.text.toString().trim()
            val newPwd2 = etPwd2!!.text.toString().trim()
            if (TextUtils.isEmpty(oldPwd)) {
                showToast("旧密码不能为空")
            } else if (TextUtils.isEmpty(newPwd)) {
                showToast("新密码不能为空")
            } else if (TextUtils.isEmpty(newPwd2)) {
                showToast("再次输入的新密码不能为空")
            } else if (newPwd != newPwd2) {
                showToast("两次输入的新密码不一致")
            } else {
                // Reached only when all three fields are non-empty and both new entries match.
                changePasswordPresenter.changePassword(this, oldPwd, newPwd)
            }
        }
    }

    // On success the screen closes right after the toast.
    override fun changeSuccess() {
        showToast("修改成功")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_up_data_pwd)
        changePasswordPresenter = ChangePasswordController(this)
        initView()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        closeLoadingView()
    }

    override fun showToast(message: String) {
        val toast = Toast.makeText(
                this@ChangePasswordActivity, message, Toast.LENGTH_SHORT
        )
        toast.show()
    }
}
