package com.ixvavel.movie.mi.model.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvavel.movie.mi.datasource.bean.MainTitleBean
import com.ixvavel.movie.mi.model.main.fragment.CommonFragment
import com.ixvavel.movie.mi.model.main.fragment.FreshFragment
import com.ixvavel.movie.mi.model.main.fragment.MineFragment

class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Replacing the list rebuilds every page through notifyDataSetChanged.
     */
    var items: List<MainTitleBean> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun createFragment(position: Int): Fragment {
        // The nav type picks the page: nav_mine and nav_fresh have their own fragments, any other
        // type falls back to CommonFragment keyed by navId. CommonlyUsedFragment is the same page
        // in an older form (same view model, endpoint and navId argument, the same row numbers for
        // 2, 7 and 11), without the rows 0 and 19-23 the server sends: CommonFragment stands for it.
        return when (items[position].type) {
            "nav_mine" -> MineFragment.newInstance(items[position].navId.toString())
            "nav_fresh" -> FreshFragment.newInstance(items[position].title.orEmpty(), items[position].navId.toString())
            else -> CommonFragment.newInstance(items[position].navId.toString())
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
