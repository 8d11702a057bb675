/*
 * Developer-settings screen for EOT tags, whose layout is data-bound to an activity-scoped view
 * model and to the fragment itself. When the view model signals showBottomSheet, the fragment
 * opens an EOTBottomSheetFragment. While the screen is shown, its menu hides cart, search and scan
 * and uses a custom action bar with its own title.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsEotTagsBinding
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel

class DeveloperSettingsEOTTags : BaseFragment() {
    lateinit var mBinding: DeveloperSettingsEotTagsBinding

    /**
     * Scoped to the activity, so its state outlives this fragment and is shared with any fragment
     * that requests it the same way.
     */
    private val viewModelDevSettings: DeveloperSettingsEOTTagsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.developer_settings_eot_tags,
            container,
            false
        )
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after inflation so the layout's binding expressions can reach both the view model
        // and this fragment.
        mBinding.viewmodel = viewModelDevSettings
        mBinding.fragment = this
        // Each emission opens a new sheet under this fragment's child manager, with an empty tag.
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModelDevSettings.showBottomSheet.observe(viewLifecycleOwner, Observer {
            val fragmentManager = childFragmentManager
            val fragment = EOTBottomSheetFragment()
            fragment.show(fragmentManager, "")
        })
    }

    /**
     * Runs each time the menu is prepared, so the items are hidden again after every rebuild.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.let { it.isVisible = false }
        menu.findItem(R.id.menu_search)?.let { it.isVisible = false }
        menu.findItem(R.id.menu_scan)?.let { it.isVisible = false }
        showCustomActionBar(
            true,
            this,
            null,
            ActionBarProperties(
                View.VISIBLE,
                View.GONE,
                View.GONE,
                context?.getString(R.string.developer_settings_eot_tags)
            )
        )
    }

}
