/*
 * Lets the user pick a town from a spinner, then a community and an estate from two autocomplete
 * fields, all drawn from one flat AddressInfo list that the presenter delivers through setAddress,
 * with parentId linking each level to the one above. The three choices live in xzInfo, sqInfo and
 * xqInfo. The click and text listeners set up in initView keep these fields, the lists and both
 * adapters in step. setAddress builds the town list and then calls initData, which pre-selects the
 * ids passed in the starting intent. Confirm returns the chosen ids and names as the activity
 * result.
 */
package com.common.myapplication.activity.my.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner

import com.common.myapplication.activity.my.presenter.AddressPresenter
import com.common.myapplication.adapter.AddressSpinnerAdapter
import com.common.myapplication.adapter.AutoAdapter
import com.common.myapplication.base.BaseActivity
import com.common.myapplication.bean.AddressInfo
import com.etkq.app.R

import unnamed.ActivityHelper
import unnamed.KeyboardUtils
import unnamed.StringUtils2
import unnamed.TextFieldUtils

class AddressActivity : BaseActivity(), AddressInterface, AdapterView.OnItemSelectedListener {

    /**
     * Created in onCreate with this activity and attached as its view; the address data comes back
     * through setAddress.
     */
    var addressPresenter: AddressPresenter? = null
    var adapter: AddressSpinnerAdapter? = null
    var sqadapter: AutoAdapter? = null
    var xqadapter: AutoAdapter? = null
    /**
     * Current town. Only onItemSelected, for a non-placeholder entry, and initData set it. Confirm
     * refuses to finish while it is null.
     */
    var xzInfo: AddressInfo? = null
    /**
     * Optional community. Once set, the estate list narrows from the whole town to this
     * community's children.
     */
    var sqInfo: AddressInfo? = null
    /**
     * Chosen estate. Confirm requires it, and every clear action resets it to null.
     */
    var xqInfo: AddressInfo? = null
    /**
     * Flat list of every level. All lookups scan it linearly; while it is null they return an
     * empty list or null.
     */
    var allData: List<AddressInfo>? = null
    /**
     * Towns (items whose parentId is 1) plus a placeholder at index 0. The placeholder's offset is
     * why initData can use indexOf for the spinner position.
     */
    var xzList: MutableList<AddressInfo>? = mutableListOf()
    var sqList: MutableList<AddressInfo>? = mutableListOf()
    var xqList: MutableList<AddressInfo>? = mutableListOf()

    /**
     * The first onItemSelected leaves sqInfo, xqInfo and both text fields as they are. Every later
     * call clears them.
     */
    var firstEnter: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        ActivityHelper.setStatusBarMode(this, false)
        addressPresenter = AddressPresenter(this)
        addressPresenter?.attachView(this)
        initView()
    }

    /**
     * Wires the spinner and both autocomplete fields. The community listeners change the estate
     * list and state, so both fields' listeners read the same shared fields.
     */
    private fun initView() {
        // Hides the keyboard from the estate field while closing.
        this.findViewById<ImageView?>(R.id.btn_back)?.setOnClickListener {
            this.finish()
            KeyboardUtils.hideSoftInput(this.findViewById<AutoCompleteTextView>(R.id.address_xiaoqu_edt), this)
        }
        this.findViewById<TextView?>(R.id.title_tv)?.text = "所属地区"

        adapter = AddressSpinnerAdapter(this)
        val areaEdt = this.findViewById<AppCompatSpinner>(R.id.address_area_edt)
        areaEdt.adapter = adapter
        val edt = this.findViewById<AppCompatSpinner?>(R.id.address_area_edt)
        edt?.onItemSelectedListener = this

        //社区
        sqadapter = AutoAdapter(this)
        val shequEdt = this.findViewById<AutoCompleteTextView>(R.id.address_shequ_edt)
        shequEdt?.setAdapter(sqadapter)

        this.findViewById<AutoCompleteTextView>(R.id.address_shequ_edt).threshold = 0
        // Focus and click both call showDropDown, so the suggestion list opens without typing.
        this.findViewById<AutoCompleteTextView>(R.id.address_shequ_edt).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    this@AddressActivity.findViewById<AutoCompleteTextView>(R.id.address_shequ_edt).showDropDown()
                }
            }
        }
        this.findViewById<AutoCompleteTextView?>(R.id.address_shequ_edt)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // An empty community text hides the clear arrow and drops sqInfo; any other text shows
            // the arrow.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //更改后
                if (StringUtils2.isEmpty(s.toString())) {
                    this@AddressActivity.findViewById<ImageView?>(R.id.address_shequ_edt_arrow)?.visibility = View.GONE
                    sqInfo = null
                    // Emptying the field restores the full lists for the current town: its
                    // communities, and estates found through getXQByXZid. With no town the lists
                    // are left unchanged.
                    if (xzInfo != null) {
                        sqList = getAddressByParentId(xzInfo?.id!!)
                        sqadapter?.setSourceData(sqList!!)

                        xqList = getXQByXZid(xzInfo?.id!!)
                        xqadapter?.setSourceData(xqList!!)
                    }
                    //更改可能是由错误字符导致没数据，重新逐项匹配
                    TextFieldUtils.setFilterEnabled(this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_shequ_edt), false)
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            TextFieldUtils.setFilterEnabled(this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_shequ_edt), true)
                        }
                    }, 100)

                } else {
                    this@AddressActivity.findViewById<ImageView?>(R.id.address_shequ_edt_arrow)?.visibility = View.VISIBLE
                }
            }
        })
        this@AddressActivity.findViewById<AutoCompleteTextView>(R.id.address_shequ_edt).onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes the adapter's current data list, the one the dropdown is
                // showing.
                val clickBean = sqadapter?.getDataList()?.get(position)
                this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_shequ_edt)?.setText(clickBean?.name)

                // Example: picking community 10 makes the estate list only the items whose
                // parentId is 10.
                xqList = getAddressByParentId(clickBean?.id!!)

                xqadapter?.setSourceData(xqList!!)
                // sqInfo is set before the estate field is cleared. The estate watcher then sees
                // this community and reloads its children rather than the town-wide list.
                sqInfo = clickBean
                xqInfo = null
                this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_xiaoqu_edt)?.setText("")
            }
        }
        this.findViewById<AutoCompleteTextView?>(R.id.address_shequ_edt)?.setOnClickListener {
            this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_shequ_edt)?.showDropDown()
        }
        // The estate field is cleared first, while sqInfo still holds the old community. Clearing
        // the community field then resets sqInfo and restores the town-wide lists.
        this.findViewById<ImageView?>(R.id.address_shequ_edt_arrow)?.setOnClickListener {
            this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_xiaoqu_edt)?.setText("")
            this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_shequ_edt)?.setText("")
            sqInfo = null
            xqInfo = null

        }

        //小区
        xqadapter = AutoAdapter(this)
        this.findViewById<AutoCompleteTextView>(R.id.address_xiaoqu_edt)?.setAdapter(xqadapter)
        this.findViewById<AutoCompleteTextView>(R.id.address_xiaoqu_edt).threshold = 0
        this.findViewById<AutoCompleteTextView>(R.id.address_xiaoqu_edt).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    this@AddressActivity.findViewById<AutoCompleteTextView>(R.id.address_xiaoqu_edt).showDropDown()
                }
            }
        }

        this.findViewById<AutoCompleteTextView?>(R.id.address_xiaoqu_edt)?.setOnClickListener {
            this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_xiaoqu_edt)?.showDropDown()
        }
        this.findViewById<AutoCompleteTextView>(R.id.address_xiaoqu_edt)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //更改后
                if (StringUtils2.isEmpty(s.toString())) {
                    // No town leaves the estate list unchanged. A town with a community gives that
                    // community's children. A town alone gives every estate in the town.
                    this@AddressActivity.findViewById<ImageView?>(R.id.address_xiaoqu_edt_arrow)?.visibility = View.GONE
                    if (xzInfo != null && sqInfo != null) {
                        xqList = getAddressByParentId(sqInfo?.id!!)
                        xqadapter?.setSourceData(xqList!!)
                    } else if (xzInfo != null && sqInfo == null) {
                        xqList = getXQByXZid(xzInfo?.id!!)
                        xqadapter?.setSourceData(xqList!!)
                    }
                    //更改可能是错误字符导致没数据，重新逐项匹配
                    TextFieldUtils.setFilterEnabled(this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_xiaoqu_edt), false)
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            TextFieldUtils.setFilterEnabled(this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_xiaoqu_edt), true)
                        }
                    }, 100)

                } else {
                    this@AddressActivity.findViewById<ImageView?>(R.id.address_xiaoqu_edt_arrow)?.visibility = View.VISIBLE
                }
            }
        })
        // Clears only the estate; the community and its estate list stay as they were.
        this@AddressActivity.findViewById<ImageView?>(R.id.address_xiaoqu_edt_arrow)?.setOnClickListener {
            this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_xiaoqu_edt)?.setText("")
            xqInfo = null

        }




        this@AddressActivity.findViewById<AutoCompleteTextView>(R.id.address_xiaoqu_edt).onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same indexing rule as the community list: the position comes from the estate
                // adapter's current data list.
                val clickBean = xqadapter?.getDataList()?.get(position)
                this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_xiaoqu_edt)?.setText(clickBean?.name)
                // With the community field empty, the estate's parent is looked up by id and
                // filled in as the community. The local sqInfo shadows the field, so the field is
                // written through this@AddressActivity.
                if (StringUtils2.isEmpty(this@AddressActivity.findViewById<AutoCompleteTextView>(R.id.address_shequ_edt).text.toString())) {
                    val sqInfo = getSQByXQid(clickBean?.parentId)
                    this@AddressActivity.findViewById<AutoCompleteTextView>(R.id.address_shequ_edt)?.setText(sqInfo?.name)
                    this@AddressActivity.sqInfo = sqInfo
                }
                this@AddressActivity.xqInfo = clickBean
            }
        }
        // Town and estate are required; the community is not. When none was chosen, gcId and
        // gcName are put as null extras. Result code 1 is returned.
        this.findViewById<TextView?>(R.id.confirm)?.setOnClickListener {
            if (xzInfo == null) {
                Toast.makeText(this@AddressActivity, "请选择您所在的乡镇", Toast.LENGTH_SHORT).show()

            } else if (xqInfo == null) {
                Toast.makeText(this@AddressActivity, "请选择您所在的小区", Toast.LENGTH_SHORT).show()
            } else {
                val intent: Intent = Intent()
                intent.putExtra("xzId", xzInfo?.id)
                intent.putExtra("gcId", sqInfo?.id)
                intent.putExtra("xqId", xqInfo?.id)
                intent.putExtra("xzName", xzInfo?.name)
                intent.putExtra("gcName", sqInfo?.name)
                intent.putExtra("xqName", xqInfo?.name)
                this@AddressActivity.setResult(1, intent)
                finish()
            }
        }
    }

    override fun setXZAddress(data: MutableList<AddressInfo>?) {
    }

    /**
     * Must run before any list exists. It stores the data, loads the towns into the spinner and
     * then calls initData, which needs xzList to be already built.
     */
    override fun setAddress(data: MutableList<AddressInfo>?) {
        allData = data

        xzList = this@AddressActivity.getAddressByParentId(1)
        xzList?.add(0, AddressInfo(-1, name = "请选择"))
        adapter?.setDataList(xzList!!)
        initData()
    }

    /**
     * Missing extras default to -1. One pass over allData matches each item against all three ids,
     * so one item can fill more than one level. Example: xzId 5 and xqId 42 with no gcId set
     * xzInfo and xqInfo only. The town branch below then loads town 5's communities and, through
     * getXQByXZid, all its estates.
     */
    fun initData() {
        val xzId = intent?.getIntExtra("xzId", -1)
        val gcId = intent?.getIntExtra("gcId", -1)
        val xqId = intent?.getIntExtra("xqId", -1)
        allData?.let {
            if (it.size > 0)
                for (item in it) {
                    if (item.id == xzId) {
                        xzInfo = item
                        // The spinner index comes from the town's index in xzList. The placeholder
                        // at 0 makes it match the spinner's position.
                        this@AddressActivity.findViewById<AppCompatSpinner?>(R.id.address_area_edt)?.setSelection(xzList!!.indexOf(item), true)
                    }
                    if (item.id == gcId) {
                        sqInfo = item
                        this@AddressActivity.findViewById<AutoCompleteTextView>(R.id.address_shequ_edt)?.setText(item.name)
                    }
                    if (item.id == xqId) {
                        xqInfo = item
                        this@AddressActivity.findViewById<AutoCompleteTextView>(R.id.address_xiaoqu_edt)?.setText(item.name)
                    }
                }
        }
        // With no town found, neither adapter gets data here.
        if (xzInfo != null && sqInfo != null) {
            sqList = getAddressByParentId(xzInfo?.id!!)
            sqadapter?.setSourceData(sqList!!)

            xqList = getAddressByParentId(sqInfo?.id!!)
            xqadapter?.setSourceData(xqList!!)
        } else if (xzInfo != null && sqInfo == null) {
            sqList = getAddressByParentId(xzInfo?.id!!)
            sqadapter?.setSourceData(sqList!!)

            xqList = getXQByXZid(xzInfo?.id!!)
            xqadapter?.setSourceData(xqList!!)
        }

    }


    /**
     * Builds a new list of the direct children of parentId, in allData order. It is empty when
     * allData is null, empty, or has no match.
     */
    fun getAddressByParentId(parentId: Int): MutableList<AddressInfo> {
        val temp: MutableList<AddressInfo> = mutableListOf()
        allData?.let {
            if (it.size > 0)
                for (item in it) {
                    if (item.parentId == parentId) {
                        temp.add(item)
                    }
                }
        }
        return temp
    }

    /**
     * Returns, for each direct child of id, every item in allData whose parentId is that child's
     * id. Example: children 10 and 11, with items 20 and 21 under 10 and 30 under 11, give
     * [20, 21, 30].
     */
    fun getXQByXZid(id: Int): MutableList<AddressInfo> {
        val estates: MutableList<AddressInfo> = mutableListOf()
        val children: MutableList<AddressInfo> = mutableListOf()
        allData?.let {
            if (it.size > 0) {
                for (item in it) {
                    if (item.parentId == id) {
                        children.add(item)
                    }
                }
                if (children.size > 0) {
                    for (child in children) {
                        // Rescans the whole allData once per child, so cost grows as children ×
                        // allData size.
                        for (item in it) {
                            if (item.parentId == child.id) {
                                estates.add(item)
                            }
                        }
                    }
                }
            }
        }
        return estates
    }

    /**
     * Returns the first item whose id equals the argument, not one matched by parentId. It returns
     * null when the argument is null or nothing matches.
     */
    fun getSQByXQid(parentid: Int?): AddressInfo? {
        allData?.let {
            if (it.size > 0)
                for (item in it) {
                    if (item.id == parentid) {
                        return item
                    }
                }
        }
        return null
    }


    /**
     * Index 0 is the placeholder with id -1: it is shown in gray and changes no list. A real town
     * turns the text darker, reloads the community list from its children and becomes xzInfo.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val ll: LinearLayout = view as LinearLayout
        val tvTitle: TextView? = ll.findViewById(R.id.item_address_spinner_name)

        val townId = adapter?.getDataList()?.get(position)?.id
        if (townId == -1) {
            tvTitle?.setTextColor(Color.parseColor("#666666"))
        } else {
            tvTitle?.setTextColor(Color.parseColor("#333333"))

            sqList = this@AddressActivity.getAddressByParentId(townId!!)
            sqadapter?.setSourceData(sqList!!)
            sqList = this@AddressActivity.getAddressByParentId(townId)
            sqadapter?.setSourceData(sqList!!)


            xzInfo = adapter?.getDataList()?.get(position)
        }
        // sqInfo is nulled before the fields are cleared. Any watcher that runs from these setText
        // calls therefore rebuilds lists for the new town, not the old community.
        if (!firstEnter) {
            sqInfo = null
            xqInfo = null
            this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_xiaoqu_edt)?.setText("")
            this@AddressActivity.findViewById<AutoCompleteTextView?>(R.id.address_shequ_edt)?.setText("")
        }
        firstEnter = false
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {
    }


    /**
     * Shows presenter messages as short toasts.
     */
    override fun showToast(message: String) {
        Toast.makeText(this@AddressActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Passes the presenter's loading state to the dialog helpers in BaseActivity.
     */
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        closeLoadingView()
    }
}
