/*
 * Lists developer-settings categories and opens the matching settings screen when one is tapped.
 * The view model is created in onCreate and the binding is inflated in onCreateView. Only in
 * onViewCreated are the binding variables set and the adapter built from the view model's
 * selection flags. The adapter reports taps back through onClickAction, which swaps in either the
 * local-flags screen or the EOT tags screen.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.gg.uma.base.listener.OnClickAction
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DevSettingsSelectionAdapter
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsSelectionBinding
import com.dornerel.mcommerce.android.model.DevSettingsUIModel
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsSelectionViewModel

class DeveloperSettingsSelection : BaseFragment(), OnClickAction<DevSettingsUIModel> {

    private lateinit var mBinding: DeveloperSettingsSelectionBinding
    private lateinit var viewModelDevSettings: DeveloperSettingsSelectionViewModel
    private lateinit var adapter: DevSettingsSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?)  {
     super.onCreate(savedInstanceState)
     // Created in onCreate so it already exists when onViewCreated hands it to the binding and the
     // adapter.
     viewModelDevSettings = ViewModelProviders.of(this).get(DeveloperSettingsSelectionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.developer_settings_selection, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(mBinding)
        // Runs after initViews. The adapter takes this fragment as its OnClickAction, so taps are
        // delivered to onClickAction below.
        setUpAdapter()
    }

    private fun initViews(binding: DeveloperSettingsSelectionBinding) {
        super.initViews(binding.root)
        mBinding.fragment = this
        mBinding.viewModel = viewModelDevSettings
    }

    private fun setUpAdapter() {
        adapter = DevSettingsSelectionAdapter(viewModelDevSettings.getSelectionFlags(), this)
        mBinding.settingsSelectionListView.setAdapter(adapter)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchItem = menu.findItem(R.id.menu_cart)
        searchItem?.isVisible = false
        val menu_search = menu.findItem(R.id.menu_search)
        menu_search?.isVisible = false
        val menu_scan = menu.findItem(R.id.menu_scan)
        menu_scan?.isVisible = false
        // Uses the same menu handling as the local-flags screen, but the title is the general
        // developer settings string.
        showCustomActionBar(true, this, null, ActionBarProperties(
            0, 8, 8, context?.getString(R.string.developer_settings)))
    }

    override fun onClickAction(model: DevSettingsUIModel, tag: String?) {
        super.onClickAction(model, tag)
        // Opens the settings screen whose title matches the tapped entry
        when (model.title) {
            // Titles are matched against localized strings, so a title equal to neither string
            // falls through and nothing opens. Each branch passes this screen's tag and a tag for
            // the new screen to replaceFragment.
            context?.getString(R.string.developer_settings_local_flags) -> {
                replaceFragment(DeveloperSettingsFragment(), "developerSettingsSelection", "developerSettings")
            }
           context?.getString(R.string.developer_settings_eot_tags) -> {
                replaceFragment(DeveloperSettingsEOTTags(), "developerSettingsSelection", "developerSettingsEot")
            }
        }
    }
}
