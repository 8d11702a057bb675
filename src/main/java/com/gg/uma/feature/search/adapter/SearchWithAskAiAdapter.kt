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

/**
 * Page positions follow the SearchWithAskAIPage declaration order.
 */
class SearchWithAskAiAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val itemList: SparseArray<BaseFragment> = SparseArray()
    private val bundleMapForSearchFragment: Bundle = Bundle()

    /**
     * The page count is tied to the enum, so a new constant adds a page that falls into the plain
     * SearchContainerFragment branch unless handled.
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
                        // Added after the flag, so a stored "isFromSearchWithAskAI" key overrides
                        // true.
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
        // Cleared first so keys from an earlier call don't linger; only search fragments created
        // afterwards see the new values.
        bundleMapForSearchFragment.clear()
        bundleMapForSearchFragment.putAll(bundle)
    }

    fun getItem(position: Int): BaseFragment? {
        // Null until createFragment has run for that position. A page the fragment manager restored
        // after a recreation, which createFragment never made, is found by the tag
        // FragmentStateAdapter gives its pages ("f" and the item id).
        return itemList[position] ?: fragmentManager.findFragmentByTag("f${getItemId(position)}") as? BaseFragment
    }

    enum class SearchWithAskAIPage {
        SEARCH,
        ASK_AI
    }
}
