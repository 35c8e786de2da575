/*
 * Builds the settings screen around SettingPresenter. Taps send checkVersion and logout to the
 * presenter, which answers through setCheckVersion and loginOutSuccess. The version shown and
 * compared is the installed package's versionName. The cache size is read on start and read again
 * whenever the clear dialog's listener fires.
 */
package com.common.myapplication.activity.my.view

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.common.myapplication.activity.common.view.HomePageActivity
import com.common.myapplication.base.BaseActivity
import com.common.myapplication.bean.VersionInfo
import com.common.myapplication.utils.CacheCleaner
import com.etkq.app.R
import unnamed.CacheClearDialog
import unnamed.CacheStore
import unnamed.Constants
import unnamed.SettingPresenter
import unnamed.StringUtils2
import unnamed.UpdateDialog2

/**
 * 设置: checks for a newer version (the update dialog, or a toast when current), clears the cache
 * and logs out (back to the home page's My tab, logged out).
 */
class SettingActivity : BaseActivity(), SettingInterface {

    lateinit var settingPresenter: SettingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        settingPresenter = SettingPresenter(this)
        findViewById<TextView>(R.id.title_tv).text = "设置"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.setting_version).text = "当前版本 " + currentVersion()
        findViewById<View>(R.id.setting_update).setOnClickListener { settingPresenter.checkVersion(this) }
        showCacheSize()
        findViewById<View>(R.id.setting_clear).setOnClickListener {
            // The dialog gets the cache directory's path, and its listener re-reads the size once
            // it clears.
            CacheClearDialog(this, cacheDir.absolutePath, CacheClearDialog.ClearListener { showCacheSize() })
        }
        val logout = findViewById<View>(R.id.setting_logout)
        // With no stored token there is nothing to log out of, so the button is hidden.
        logout.visibility = if (StringUtils2.isEmpty(CacheStore.getToken())) View.GONE else View.VISIBLE
        logout.setOnClickListener { settingPresenter.logout(this) }
    }

    /**
     * A null versionName becomes "". isNewer reads that as version 0.
     */
    private fun currentVersion(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    private fun showCacheSize() {
        findViewById<TextView>(R.id.setting_cache_size).text = Formatter.formatFileSize(this, CacheCleaner.size(this))
    }

    /** True when the server's dotted version is above the app's, part by part ("1.0.10" > "1.0.9"). */
    private fun isNewer(server: String?, current: String): Boolean {
        // Parts that are not numbers count as 0, and a null server version is never newer.
        val s = server?.split(".")?.map { it.trim().toIntOrNull() ?: 0 } ?: return false
        val c = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        // The shorter version is padded with zeros, so "1.1" against "1.1.0" finds no difference
        // and returns false.
        for (i in 0 until maxOf(s.size, c.size)) {
            val diff = s.getOrElse(i) { 0 } - c.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }

    override fun setCheckVersion(versionInfo: VersionInfo?) {
        // A null reply and a version that is not higher both end in the "已是最新版本" toast.
        if (versionInfo != null && isNewer(versionInfo.versioncode, currentVersion())) {
            val dialog = UpdateDialog2(this)
            dialog.setVersionInfo(versionInfo)
            dialog.show()
        } else {
            showToast("已是最新版本")
        }
    }

    override fun loginOutSuccess() {
        // The token and login are cleared by storing empty strings before the home page is
        // restarted.
        CacheStore.put(Constants.tokenInfoKey, "")
        CacheStore.put(Constants.loginInfoKey, "")
        val intent = Intent(this, HomePageActivity::class.java).putExtra("show_which", "5")
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so the home page starts
        // alone and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        closeLoadingView()
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
