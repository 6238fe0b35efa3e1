/*
 * An abstract Fragment base class. The subclass builds the view through initLayout, and the
 * binding's root becomes the fragment's view. Once the view exists, initPageUI runs and then
 * initPageBusiness. lazyLoad runs only on the first onResume, which the isLoaded flag controls.
 * Helpers fill a toolbar, read the status bar height, start an activity with an optional "param"
 * extra, wrap callback interfaces into a BaseQuickAdapter and turn a JSONArray into a list of
 * objects.
 */
package com.belvetra.lib.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.R
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import org.json.JSONArray
import org.json.JSONObject

abstract class BaseFragment:Fragment() {
    /**
     * Becomes true after the first lazyLoad and stays true for this instance, so later resumes
     * skip lazyLoad.
     */
    private var isLoaded:Boolean = false
    private var isResume:Boolean = false

    /**
     * 创建Fragment的ViewBinding，其root作为Fragment的View
     */
    abstract fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, and this class keeps no reference to the binding, so a
        // subclass that needs it must store its own.
        val binding = initLayout(inflater, container)
        return binding.root
    }

    /**
     * Fragment的View创建后的初始化数据
     */
    open fun initPageUI(savedInstanceState: Bundle?){}
    /**
     * Fragment的View创建后的初始化事件交互等业务
     */
    open fun initPageBusiness(savedInstanceState: Bundle?){}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UI setup runs before business setup, so listeners and logic can rely on views that are
        // already filled.
        initPageUI(savedInstanceState)
        initPageBusiness(savedInstanceState)
    }

    // 不调用super，不保存任何状态
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * 懒加载
     */
    abstract fun lazyLoad()

    /**
     * Returns null when the view has no R.id.toolbar. Otherwise it sets the title and returns the
     * toolbar's R.id.btn_right, which is null if the layout lacks it. Passing icon = null leaves
     * the navigation icon and its listener untouched.
     */
    open fun initTitleBar(
        title: String, view: View, icon: Int? = R.mipmap.toolbar_back,
        onClick: View.OnClickListener? = null
    ): Button? {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            val textView = toolbar.findViewById<TextView>(R.id.title)
            textView.text = title

            if (icon != null) {
                toolbar.setNavigationIcon(icon)
                // With no onClick, an empty listener is installed, so tapping the icon does
                // nothing.
                if (onClick == null)
                    toolbar.setNavigationOnClickListener {
                    }
                else
                    toolbar.setNavigationOnClickListener(onClick)
            }
            return toolbar.findViewById<Button>(R.id.btn_right)
        } else
            return null
    }

    fun getStatusBarHeight(): Int {
        val resources = resources
        // The platform dimen is looked up by name at runtime, and the size comes back in pixels
        // for the current density.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    fun pushPage(className: Class<*>, params: String = "") {
        val intent = Intent(context, className)
        // An empty string means "no extra", so an empty param can't be sent.
        if(params!=""){
            intent.putExtra("param", params)
        }
        startActivity(intent)
    }

    /**
     * Adapts the two callback interfaces to BaseQuickAdapter. Full binds pass the holder's adapter
     * position along, and payload binds go to cpl.
     */
    fun <T> getAdapter(
        layout: Int, list: MutableList<T>, ac: AdapterConvert<in T>,
        cpl: ConvertPayloads<T>? = null
    ): BaseQuickAdapter<T, BaseViewHolder> {
        return object : BaseQuickAdapter<T, BaseViewHolder>(layout, list) {
            override fun convert(helper: BaseViewHolder, item: T) {
                ac.onConvert(helper, item, helper.adapterPosition)
            }

            override fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {
                // With no cpl, a payload-only bind changes nothing in the row.
                cpl?.convertPayloads(helper, item, payloads)
            }
        }
    }

    /**
     * Builds a list of length() entries from getJSONObject(index), keeping their order; for
     * example, three objects give a list of three. Any element that is not an object makes
     * org.json throw.
     */
    fun JSONArray.toMutableList(): MutableList<JSONObject> {
        val array = this
        return MutableList(array.length()) {
            array.getJSONObject(it)
        }
    }

    typealias AdapterConvert<T> = com.belvetra.lib.base.AdapterConvert<T>

    typealias ConvertPayloads<T> = com.belvetra.lib.base.ConvertPayloads<T>

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            lazyLoad()
            isLoaded = true
        }
    }
}
