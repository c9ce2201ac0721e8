/*
 * Hands a ViewPager2 a fixed list of page fragments, hosted by either an activity or a parent
 * fragment. The page count and each page come straight from the list given to the constructor.
 */
package com.fenravio.indoor.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MonitorFragmentAdapter : FragmentStateAdapter {
    private var fragments: List<Fragment>

    constructor(fragmentActivity: FragmentActivity,fragments: List<Fragment>) : super(
        fragmentActivity
    ) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment,fragments: List<Fragment>) : super(
        fragment
    ) {
        this.fragments = fragments
    }


    override fun getItemCount(): Int {
        return this.fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the list entry as it is, so the same Fragment object comes back each time a
        // position is asked for; position must lie in 0 until size.
        return this.fragments[position]
    }

}
