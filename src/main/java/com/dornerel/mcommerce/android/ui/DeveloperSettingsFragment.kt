/*
 * Shows the local feature-flag list for developers and saves edits back through
 * DeveloperSettingsViewModel. onCreateView inflates the binding and obtains the view model.
 * initViews then hands the fragment and view model to the binding, loads the data and attaches an
 * adapter with this fragment as its click listener. Adapter actions arrive in onAction and are
 * forwarded to the view model, and saveDevSettings stores the flags and leaves the screen.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DevSettingsAdapter
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsBinding
import com.dornerel.mcommerce.android.model.DevSettingsObject
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel

class DeveloperSettingsFragment : BaseFragment(),
    DevSettingsAdapter.OnSettingItemClickListener {

    private lateinit var adapter: DevSettingsAdapter
    private lateinit var viewModel: DeveloperSettingsViewModel
    private lateinit var mBinding: DeveloperSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.developer_settings, container, false)
        // Must be assigned before initViews, which reads viewModel; reading the lateinit property
        // earlier would throw. The instance is scoped to this fragment.
        viewModel = ViewModelProviders.of(this).get(DeveloperSettingsViewModel::class.java)
        mBinding.executePendingBindings()
        initViews(mBinding)
        return mBinding.root
    }

    private fun initViews(binding: DeveloperSettingsBinding) {
        super.initViews(binding.root)
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        viewModel.setData()
        setUpAdapter()
    }

    private fun setUpAdapter() {
        adapter = DevSettingsAdapter()
        mBinding.settingsListView.setAdapter(adapter)
        adapter.clickListener = this
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchItem = menu.findItem(R.id.menu_cart)
        searchItem?.isVisible = false
        val menu_search = menu.findItem(R.id.menu_search)
        menu_search?.isVisible = false
        val menu_scan = menu.findItem(R.id.menu_scan)
        menu_scan?.isVisible = false
        showCustomActionBar(
            true, this, null, ActionBarProperties(
                0, 8, 8, context?.getString(R.string.developer_settings_local_flags)
            )
        )
    }

    fun saveDevSettings() {
        viewModel.saveUpdatedFeatureFlags()
        // Pops the back stack right after saving, which returns to the screen that pushed this
        // one.
        activity.supportFragmentManager.popBackStack()
    }

    /**
     * Receives the adapter's current list on each item action and lets the view model decide
     * button visibility from it.
     */
    override fun onAction(list: java.util.ArrayList<DevSettingsObject>) {
        viewModel.buttonVisible(list)
    }
}
