/*
 * Hosts a two-page script picker in a ViewPager2 that cannot be swiped and is switched by a tab
 * control. chooseScript opens ScriptDetailActivity for a result. When that returns RESULT_OK with
 * a script, this activity hands the script and player count to its own caller and finishes. The
 * launcher is registered in initEarlyPage, so it must run before chooseScript.
 */
package com.belvetra.mike.activity.busniess.script

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setOnClickDelay
import com.belvetra.mike.databinding.ActivityScriptLibraryBinding
import com.belvetra.mike.fragment.MyScriptsLibFragment
import com.belvetra.mike.fragment.TabScriptFragment
import java.io.Serializable

class ScriptLibraryActivity : BaseActivity() {

    lateinit var mBinding: ActivityScriptLibraryBinding
    /**
     * Read once, on first access, from the launching intent; it defaults to 0 and is only
     * forwarded to the detail page.
     */
    val mType by lazy { intent.getIntExtra("param_type", 0) }
    private lateinit var fgUnPlay: TabScriptFragment
    private lateinit var fgWantPlay: MyScriptsLibFragment
    /**
     * List order is page order: index 0 backs the first tab, index 1 the second.
     */
    private val mFragments = mutableListOf<Fragment>()
    private lateinit var selectScriptActivityResult: ActivityResultLauncher<Intent>

    override fun initLayout(): ViewBinding {
        mBinding = ActivityScriptLibraryBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initEarlyPage(savedInstanceState: Bundle?) {
        super.initEarlyPage(savedInstanceState)
        // Passes the script picked on the detail page back to the caller
        selectScriptActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val scriptModel: Serializable? = result.data?.getSerializableExtra("param")
                val playerNum: Int? = result.data?.getIntExtra("player_num", 0)
                // Without a "param" extra nothing happens and this activity stays open; player_num
                // falls back to 0 when absent.
                scriptModel?.let {
                    val intent = Intent()
                    intent.putExtra("param", it)
                    intent.putExtra("player_num", playerNum)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        initFragment()

        mBinding.ivBack.setOnClickDelay { finish() }
        mBinding.ivSearch.setOnClickListener { pushPage(ScripSearchActivity::class.java) }
        val tabList = arrayListOf<String>().apply {
            add("剧本库")
            add("我的剧本")
        }
        // The callback gets the tapped tab index and shows the page with the same index, without
        // animation.
        mBinding.ctvTab.setTabs(tabList) {
            mBinding.vp.setCurrentItem(it, false)
        }
    }

    private fun initFragment() {
        fgUnPlay = TabScriptFragment()
        fgWantPlay = MyScriptsLibFragment(3)
        mFragments.addAll(arrayOf(fgUnPlay, fgWantPlay))

        // Swiping is off, so pages change only through the tab control.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = mFragments.size
            // Returns the instances created above instead of building new ones.
            override fun createFragment(position: Int): Fragment = mFragments[position]
        }
        // With two fragments the limit is 2, which keeps both pages alive.
        mBinding.vp.offscreenPageLimit = mFragments.size
    }

    /**
     * Calling this before initEarlyPage throws, because the lateinit launcher is still unset.
     */
    fun chooseScript(sid: String) {
        val activityToScript = Intent(this, ScriptDetailActivity::class.java)
        activityToScript.putExtra("param_type", mType)
        activityToScript.putExtra("param_id", sid)
        selectScriptActivityResult.launch(activityToScript)
    }
}
