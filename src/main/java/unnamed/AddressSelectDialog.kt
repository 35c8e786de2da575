/*
 * Builds a three-level cascading picker from a tree of AddressInfo, where each item's list holds
 * its children, and reports the chosen path to a listener. initData stores the list and then calls
 * initView, which splits the tree into the per-level lists the picker takes. showAddress does
 * nothing until initView has created pvOptions. On confirm, the listener gets the joined names
 * plus the second- and third-level ids.
 */
package unnamed

import android.content.Context

import com.common.myapplication.bean.AddressInfo

class AddressSelectDialog {

    var addressSelectListener: AddressSelectListener? = null
    internal var pvOptions: OptionsPickerView<AddressInfo>? = null

    var list: ArrayList<AddressInfo>? = null

    fun showAddress() {
        pvOptions?.show()
    }

    fun initData(context: Context, list: ArrayList<AddressInfo>?) {
        this.list = list
        initView(context, list)
    }


    fun initView(context: Context, list: ArrayList<AddressInfo>?) {
        pvOptions = OptionsPickerView(context)

        val options1Items = list
        val options2Items = ArrayList<ArrayList<AddressInfo>?>() //存储所有的二级地址

        // The !! throws if the list is null. Each top item's child list goes in at the same index,
        // so options2Items[i] belongs to options1Items[i].
        for (i in options1Items!!) {
            val lst = i.list
            options2Items.add(lst)
        }

        val options3Items = ArrayList<ArrayList<ArrayList<AddressInfo>?>>()  //存储所有的三级地址

        // Third-level lists are indexed [first][second], mirroring the tree: options3Items[1][2]
        // is the child list of the third child of the second top item.
        for (i in options1Items) {
            val lst2: ArrayList<ArrayList<AddressInfo>?> = ArrayList()
            for (j in i.list) {
                val lst3: ArrayList<AddressInfo>? = j.list
                lst2.add(lst3)
            }
            options3Items.add(lst2)
        }

        //设置三级联动效果
        pvOptions?.setItems(options1Items, options2Items, options3Items, true)

        //设置标题
        pvOptions?.setTitle("选择地区")

        //设置是否循环滚动
        pvOptions?.setCyclic(false, false, false)

        //设置默认选中的三级项目
        pvOptions?.setSelectOptions(0, 0, 0)

        //监听确定选择按钮
        pvOptions?.setOnOptionsSelectListener(OptionsPickerView.OnOptionsSelectListener { options1, option2, options3 ->

            //返回的是到了第三级目录后的点击值
            val street = options1Items[options1]

            //省市区
            val area =
                options1Items[options1].name + " " + options2Items[options1]!![option2].name + " " + options3Items[options1][option2]!![options3].name

            // The second-level id is passed last to the callback, after the third-level id.
            val xzId = options2Items[options1]!![option2].id

            val gcId = options3Items[options1][option2]!![options3].id

            //接口-设置省市区
            if (addressSelectListener != null)
                // The arguments are passed in the order area, third-level id, second-level id.
                addressSelectListener!!.addressCallBack(area, gcId, xzId)

            // The picker closes only after the listener has been called.
            pvOptions?.dismiss()
        })

    }


    fun setAddressListener(listener: AddressSelectListener?) {
        this.addressSelectListener = listener
    }


    interface AddressSelectListener {
        /**
         * Ids default to -1 when a caller omits them.
         */
        fun addressCallBack(address: String = "", gcId: Int? = -1, xzId: Int? = -1)
    }

}
