/*
 * A bottom sheet dialog that binds a list of extra order actions, passed in its arguments, to its
 * layout and acts on the option the user picks. onCreate logs a modal view, applies the sheet
 * theme and builds the view model, filling its moreOptionList from the arguments. onViewCreated
 * then binds that view model to the layout and observes its navigation events. Two action ids
 * close the sheet and hand a string back to the screen below through saved state; any other action
 * navigates directly.
 */
package com.gg.uma.feature.orderdetail.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.feature.orderdetail.model.AdditionalListItems
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsMoreOptionListViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentOrdersMoreOptionBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class OrderDetailsMoreOptionListFragment : BottomSheetDialogFragment() {

  private lateinit var fragmentOrdersMoreOptionBinding: FragmentOrdersMoreOptionBinding
  private lateinit var orderDetailsMoreOptionListViewModel: OrderDetailsMoreOptionListViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is tracked in onCreate, so it fires again whenever the fragment itself is re-created.
    AdobeAnalytics.trackAction(
      "modalView",
      AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "order-details-more-drawer|view"),
    )
    setStyle(STYLE_NORMAL, R.style.DriverTipCustomBottomSheetDialogTheme)
    // This must run before onViewCreated, because initViews and addObservers read the lateinit
    // view model and would throw if it were still unset.
    setupViewModel()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // initViews depends on this lateinit binding, so it has to be assigned here first.
    fragmentOrdersMoreOptionBinding =
      FragmentOrdersMoreOptionBinding.inflate(inflater, container, false)
    return fragmentOrdersMoreOptionBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    addObservers()
  }

  private fun addObservers() {
    val screenNavigationLiveDataObserver =
      orderDetailsMoreOptionListViewModel.screenNavigationLiveDataObserver
    // Events that arrive when there is no view are dropped by the view?.let guard below.
    screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
      view?.let { view ->
        // Chat and refund actions are handed back to the order details screen.
        when (navigation.screenNavigationAction) {
          // On these two raw ids the sheet is dismissed and the choice is written back instead of
          // navigating from here.
          3054 -> {
            dismiss()
            navigateToMoreItemsSection("chat-with-us")
          }
          3067 -> {
            dismiss()
            navigateToMoreItemsSection("refund")
          }
          else ->
            view.navigateSafely(
              navigation.screenNavigationAction,
              navigation.extraData,
            )
        }
      }
    }
  }

  private fun navigateToMoreItemsSection(navigationType: String) {
    // Writes the string into the entry below this sheet under the same key as
    // NAVIGATION_KEY_ORDER_DETAILS_MORE_OPTION, for example "refund" for id 3067. If there is no
    // previous entry, the safe calls turn this into a no-op.
    findNavController()
      .previousBackStackEntry
      ?.savedStateHandle
      ?.set("navigation_key_order_details_more_option", navigationType)
  }

  private fun setupViewModel() {
    val factory = OrderDetailsMoreOptionListViewModel.Factory()
    orderDetailsMoreOptionListViewModel =
      ViewModelProvider(this, factory).get(
        OrderDetailsMoreOptionListViewModel::class.java,
      )
    // If the arguments or the array are missing, moreOptionList keeps its current value. The
    // unchecked cast assumes that every parcelable element is an AdditionalListItems.
    arguments?.let {
      it.getParcelableArray(ORDER_DETAILS_MORE_OPTION_LIST)?.toList()?.let { additionalListItem ->
        @Suppress("UNCHECKED_CAST")
        orderDetailsMoreOptionListViewModel.moreOptionList =
          additionalListItem as List<AdditionalListItems>
      }
    }
  }

  private fun initViews() {
    fragmentOrdersMoreOptionBinding.apply {
      // The lifecycle owner lets LiveData in the layout update the views. executePendingBindings
      // applies the first values immediately.
      lifecycleOwner = viewLifecycleOwner
      viewModel = orderDetailsMoreOptionListViewModel
      executePendingBindings()
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    dialog.apply {
      setContentView(R.layout.fragment_orders_more_option)
      // The sheet's container only exists once the dialog is shown, so it is changed in the show
      // listener. With skipCollapsed, the sheet opens at full height and hides without stopping at
      // the collapsed height.
      setOnShowListener { di ->
        (di as? BottomSheetDialog)?.let { d ->
          d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
              state = BottomSheetBehavior.STATE_EXPANDED
              skipCollapsed = true
            }
          }
        }
      }
    }
    return dialog
  }

  companion object {
    val TAG: String = "OrderDetailsMoreOptionListFragment"
    /**
     * This is the argument key for the Parcelable array that setupViewModel reads.
     */
    const val ORDER_DETAILS_MORE_OPTION_LIST = "ORDER_DETAILS_MORE_OPTION_LIST"
  }
}

/**
 * This must stay equal to the literal key used in navigateToMoreItemsSection, because that method
 * writes the literal and not this constant.
 */
const val NAVIGATION_KEY_ORDER_DETAILS_MORE_OPTION = "navigation_key_order_details_more_option"

private const val TRACK_ORDER_DETAILS_MORE_DRAWER_MODEL_VIEW = "order-details-more-drawer|view"
