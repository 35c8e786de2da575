/*
 * Collects the profile in fields and hands them to PerfectUserInfoPresenter on save. The type list
 * sets userType. AddressActivity's result sets the three area ids and the address text. A photo
 * from the album or camera goes to presenter.uploadFile, and loadSuccess then shows the returned
 * image. The presenter also fills the type list through setUserType.
 */
package com.common.myapplication.activity.my.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.myapplication.adapter.ChoiceUserTypeAdapter
import com.common.myapplication.base.BaseActivity
import com.common.myapplication.bean.AddressInfo
import com.common.myapplication.bean.UserInfo
import com.common.myapplication.bean.UserTypInfo
import com.common.myapplication.utils.LocalPhotoUtils
import com.etkq.app.R
import org.greenrobot.eventbus.EventBus
import unnamed.Constants
import unnamed.ImageLoader2
import unnamed.PerfectUserInfoPresenter
import unnamed.StringUtils2
import unnamed.UriPathResolver
import unnamed.UserTypeView
import java.io.File

/**
 * 完善信息: the user's avatar (picked, then uploaded and shown from its url), nickname, user type
 * (one of the server's types) and area (from AddressActivity); save sends them to the server.
 * Started with "info", the UserInfo of the My tab.
 */
class PerfectUserInfoActivity : BaseActivity(), UserTypeView {

    lateinit var presenter: PerfectUserInfoPresenter
    var localPhotoUtils: LocalPhotoUtils? = null
    var typeAdapter: ChoiceUserTypeAdapter? = null
    var userType: String? = null
    var xzId: Int? = null
    var gcId: Int? = null
    var xqId: Int? = null
    var address: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_perfect_user_info)
        presenter = PerfectUserInfoPresenter(this)
        localPhotoUtils = LocalPhotoUtils(this)
        findViewById<TextView>(R.id.title_tv).text = "完善信息"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        // as? gives null for a missing or wrong extra, so the name stays empty and the default
        // avatar stays.
        val info = intent.getSerializableExtra("info") as? UserInfo
        findViewById<EditText>(R.id.perfect_name).setText(info?.nickname)
        // The avatar is loaded from the profile's brief field. When it is empty, the layout's
        // default header is kept.
        if (!StringUtils2.isEmpty(info?.brief)) {
            ImageLoader2.loadImage(findViewById(R.id.perfect_header), info?.brief, R.mipmap.default_header)
        }
        findViewById<View>(R.id.perfect_header).setOnClickListener { localPhotoUtils?.showDialog() }

        val typeList = findViewById<RecyclerView>(R.id.perfect_type_list)
        typeList.layoutManager = LinearLayoutManager(this)
        // The listener gets a position in the adapter's list. The chosen type's name is stored,
        // shown and the list is collapsed.
        typeAdapter = ChoiceUserTypeAdapter(this, ChoiceUserTypeAdapter.OnItemChoiceClickListener { position ->
            userType = typeAdapter?.dataList?.get(position)?.name
            findViewById<TextView>(R.id.perfect_type).text = userType
            typeList.visibility = View.GONE
        })
        typeList.adapter = typeAdapter
        // Each tap on the type text toggles the list between shown and hidden.
        findViewById<View>(R.id.perfect_type).setOnClickListener {
            typeList.visibility = if (typeList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        findViewById<View>(R.id.perfect_area).setOnClickListener {
            val intent = Intent(this, AddressActivity::class.java)
            // Only ids already chosen are passed on; a null id adds no extra.
            xzId?.let { intent.putExtra("xzId", it) }
            gcId?.let { intent.putExtra("gcId", it) }
            xqId?.let { intent.putExtra("xqId", it) }
            startActivityForResult(intent, Constants.getAddressRequestCode())
        }
        findViewById<View>(R.id.perfect_save).setOnClickListener {
            val name = findViewById<EditText>(R.id.perfect_name).text.toString().trim()
            // Whatever is chosen so far is sent. With no area picked, the ids and the address go
            // as null, and the name is sent trimmed.
            presenter.saveUserInfo(this, address, gcId, xzId, xqId, name, userType)
        }
        // The presenter asks the model for the user types.
        presenter.loadUserTypes(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.getAddressRequestCode()) {
            // AddressActivity answers with result code 1; an id of -1 means none.
            if (resultCode != 1 || data == null) return
            // takeIf turns the -1 default into null. For example, xzId 12 and no gcId give xzId 12
            // and gcId null.
            xzId = data.getIntExtra("xzId", -1).takeIf { it != -1 }
            gcId = data.getIntExtra("gcId", -1).takeIf { it != -1 }
            xqId = data.getIntExtra("xqId", -1).takeIf { it != -1 }
            // The names that are present are joined with no separator: xzName "X", gcName missing
            // and xqName "Z" give "XZ".
            address = listOfNotNull(data.getStringExtra("xzName"), data.getStringExtra("gcName"), data.getStringExtra("xqName")).joinToString("")
            findViewById<TextView>(R.id.perfect_area).text = address
        } else if (resultCode == RESULT_OK) {
            val file: File? = if (requestCode == Constants.requestCodeAlbum()) {
                // The album's uri is turned into a file path. A uri that cannot be resolved gives
                // null, and nothing is uploaded.
                UriPathResolver.getPath(this, data?.data)?.let { File(it) }
            } else if (requestCode == Constants.requestCodeCamera()) {
                localPhotoUtils?.getCapturedFile()
            } else null
            if (file != null) presenter.uploadFile(this, file)
        }
    }

    /**
     * Area lists are not used here; the area comes back from AddressActivity in onActivityResult.
     */
    override fun setAddress(info: MutableList<AddressInfo>?) {
    }

    override fun setUserType(info: MutableList<UserTypInfo>?) {
        typeAdapter?.setDataList(info)
    }

    /**
     * Called with the uploaded image's url, which replaces the avatar shown.
     */
    override fun loadSuccess(name: String?) {
        ImageLoader2.loadImage(findViewById(R.id.perfect_header), name, R.mipmap.default_header)
    }

    override fun saveSuccess() {
        // The My tab asks for the profile again.
        EventBus.getDefault().post("refreshme")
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
