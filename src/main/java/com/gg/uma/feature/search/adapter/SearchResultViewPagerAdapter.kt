package com.gg.uma.feature.search.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.search.ui.DealsSearchResultFragment
import com.gg.uma.feature.search.ui.ProductsSearchResultFragment
import com.gg.uma.feature.search.ui.RecipesSearchResultFragment
import com.gg.uma.util.extensions.restoredPage

class SearchResultViewPagerAdapter(private val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val itemList = SparseArray<BaseFragment>()

    /**
     * Creates a new fragment for this position and caches it.
     */
    override fun createFragment(position: Int): Fragment =
        getSearchInstance(position)

    /**
     * Positions match SearchPage ordinals, so reordering the enum reorders the tabs. Unknown
     * positions fall back to products.
     */
    private fun getSearchInstance(position: Int): BaseFragment = when (position) {
        SearchPage.PRODUCTS.ordinal -> ProductsSearchResultFragment()
        SearchPage.DEALS.ordinal -> DealsSearchResultFragment()
        SearchPage.RECIPE.ordinal -> RecipesSearchResultFragment()
        else -> ProductsSearchResultFragment()
    }.also { itemList.put(position, it) }

    /**
     * Returns null until createFragment has run for that position, or the fragment manager has
     * restored its page after a recreation.
     */
    fun getInstance(position: Int): BaseFragment? =
        itemList.get(position) ?: restoredPage(fragmentManager, position) as? BaseFragment

    /**
     * Must equal the number of SearchPage entries.
     */
    override fun getItemCount(): Int = 3

    companion object {
        const val THREE = 3
    }

    /**
     * Enum to define the search tab in fixed order so as to place appropriate fragments for each tab.
     */
    enum class SearchPage {
        PRODUCTS,
        DEALS,
        RECIPE
    }
}
