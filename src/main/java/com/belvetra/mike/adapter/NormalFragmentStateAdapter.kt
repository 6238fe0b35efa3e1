/*
 * Serves ViewPager2 pages from the datas list.
 */
package com.belvetra.mike.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class NormalFragmentStateAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    var datas: List<Fragment> = ArrayList()

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Returns the stored instance rather than creating one, so datas must be filled before the
     * pager asks for pages.
     */
    override fun createFragment(position: Int): Fragment {
        return datas[position]
    }
}
