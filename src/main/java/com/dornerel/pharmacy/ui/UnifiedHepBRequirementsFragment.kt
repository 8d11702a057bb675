/*
 * Shows a requirements screen whose layout is data-bound to the view model, and opens the store
 * locator whenever the view model's nextPage emits. The fragment is also the layout's
 * item-selected listener, so row checks come back to onItemCheck for accessibility focus. The same
 * analytics screen is recorded both from onFragmentShown and when the fragment is unhidden.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.ItemSelected
import com.dornerel.pharmacy.databinding.UnifiedHepbRequirementsFragmentBinding
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.UnifiedHepBRequirementsViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class UnifiedHepBRequirementsFragment : VaccineSchedulerBaseFragment(), ItemSelected {

  private lateinit var binding: UnifiedHepbRequirementsFragmentBinding
  private val viewModel: UnifiedHepBRequirementsViewModel by viewModel<UnifiedHepBRequirementsViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = UnifiedHepbRequirementsFragmentBinding.inflate(inflater)
    binding.viewModel = viewModel
    // Binding to the view lifecycle lets LiveData expressions in the layout update and stop with
    // the view.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.itemSelectedListener = this

    setObservers()

    return binding.root
  }

  private fun setObservers() {
    // Each emission navigates, whatever its value.
    viewModel.nextPage.observe(
      viewLifecycleOwner,
      {
        navigateToStoreLocation()
      }
    )
  }

  private fun navigateToStoreLocation() {
    replaceFragment(
      fragment = UnifiedStoreLocatorFragment.newInstance(),
      backStackName = "UnifiedCovidVaccineRequirementsFragment",
      containerId = R.id.pharmacy_fragment_container
    )
  }


  override fun onFragmentShown() {
    PharmacyDataHelper.trackState(AnalyticsScreen.ADDITIONAL_INFO_SCREEN)
  }

  // Moves accessibility focus to the selected item and announces the selection
  override fun onItemCheck(position: Int, selectView: View) {
    binding.recyclerView?.let { recyclerView ->
      if (recyclerView.adapter == null || recyclerView.isComputingLayout || recyclerView.scrollState != 0) return

      // Only a check that the row at position is laid out; the found view itself is unused.
      recyclerView.layoutManager?.findViewByPosition(position) ?: return
      // Posting defers focus until current event handling ends; a detached view has no handler, so
      // nothing happens.
      selectView.handler?.post {
        selectView.requestFocus()
        selectView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityMessage(resources.getString(R.string.pharmacy_selected))
      }
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (hidden.not()) {
      PharmacyDataHelper.trackState(AnalyticsScreen.ADDITIONAL_INFO_SCREEN)
    }
  }

  companion object {
    fun newInstance() = UnifiedHepBRequirementsFragment()
  }
}
