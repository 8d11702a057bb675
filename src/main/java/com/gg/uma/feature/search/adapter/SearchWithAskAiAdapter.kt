/*
 * Supplies the two pages of a ViewPager2 that pairs search with an AI assistant, one page per
 * SearchWithAskAIPage constant. Arguments stored with setArgumentsForSearchFragment are copied
 * into the search page when it is created. Each created fragment is kept by position so that
 * getItem can hand it back, falling back to restoredPage for pages the fragment manager brought
 * back.
 */
package com.gg.uma.feature.search.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.askanythingai.ui.AskAnythingAIFrag
import com.gg.uma.util.extensions.restoredPage

class SearchWithAskAiAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val itemList: SparseArray<BaseFragment> = SparseArray()
    private val bundleMapForSearchFragment: Bundle = Bundle()

    /**
     * Two pages: SEARCH at position 0 and ASK_AI at position 1, matching the ordinals tested in
     * getFragmentInstance.
     */
    override fun getItemCount(): Int = SearchWithAskAIPage.values().size

    override fun createFragment(position: Int): Fragment {
        // Makes a new fragment each time the pager asks for this position.
        return getFragmentInstance(position)
    }

    // Creates the page fragment and caches it by position.
    private fun getFragmentInstance(position: Int): BaseFragment {
        val baseFragment =
            if (position == SearchWithAskAIPage.SEARCH.ordinal) {
                SearchContainerFragment().apply {
                    val bundle = Bundle().apply {
                        putBoolean("isFromSearchWithAskAI", true)
                        // Added after the flag, so a stored key of the same name overrides it; the
                        // fragment gets its own bundle, so later setArgumentsForSearchFragment
                        // calls do not reach an already created page.
                        putAll(bundleMapForSearchFragment)
                    }
                    arguments = bundle
                }
            } else if (position == SearchWithAskAIPage.ASK_AI.ordinal) {
                AskAnythingAIFrag()
            } else {
                SearchContainerFragment()
            }

        itemList.put(position, baseFragment)
        return baseFragment
    }

    fun setArgumentsForSearchFragment(bundle: Bundle) {
        bundleMapForSearchFragment.clear()
        bundleMapForSearchFragment.putAll(bundle)
    }

    fun getItem(position: Int): BaseFragment? {
        // Null until createFragment has run for that position, or the fragment manager has
        // restored its page after a recreation.
        return itemList[position] ?: restoredPage(fragmentManager, position) as? BaseFragment
    }

    enum class SearchWithAskAIPage {
        SEARCH,
        ASK_AI
    }
}
