/*
 * Shows the tracking orders passed in the fragment arguments as a list in a bottom sheet, and
 * opens a web view when the view model emits a navigation event. onCreate sets the sheet style and
 * copies the arguments into the view model. onCreateView inflates the binding, and onViewCreated
 * binds the view model and starts observing navigation events. onCreateDialog expands the sheet
 * when it is shown, and caps its height at 60% of the window when there are more than six orders.
 * The view model is created first, because the observer and the dialog's show listener both read
 * it.
 */
package com.gg.uma.feature.orderdetail.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.orderdetail.model.TrackingOrdersObject
import com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentOrdersTrackOrderBinding

/**
 * The https prefix must be checked before this one, because every https URL also starts with
 * "http".
 */
private const val PROTOCOL_HTTP = "http"
private const val PROTOCOL_HTTPS = "https"
class TrackOrderListFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreate by setupViewModel, so reading it earlier throws an
     * uninitialized-property exception.
     */
    private lateinit var trackOrderListViewModel: TrackOrderListViewModel
    /**
     * Assigned in onCreateView, so initViews and setScrollViewHeightZero only work after the view
     * is inflated.
     */
    private lateinit var fragmentOrdersTrackOrderBinding: FragmentOrdersTrackOrderBinding

    companion object {
        /**
         * TRACKING_ORDERS_LIST and TRACK_ORDER_SELLER_ID are read from the fragment arguments,
         * while TRACK_ORDER_URL is read from the extra data of a navigation event.
         */
        const val TRACKING_ORDERS_LIST = "TRACKING_ORDERS_LIST"
        const val TRACK_ORDER_URL = "TRACK_ORDER_URL"
        const val TRACK_ORDER_SELLER_ID = "TRACK_ORDER_SELLER_ID"
        val TAG: String = "TrackOrderListFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DriverTipCustomBottomSheetDialogTheme)
        // Runs in onCreate so the list is already filled when the dialog's show listener checks
        // its size.
        setupViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentOrdersTrackOrderBinding = FragmentOrdersTrackOrderBinding.inflate(
            inflater, container,
            false
        )
        return fragmentOrdersTrackOrderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        addObservers()
    }

    private fun addObservers(){
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // the null check skips events that arrive while there is no view.
        trackOrderListViewModel.screenNavigationLiveDataObserver.observe( viewLifecycleOwner, Observer { screenNavigation ->
                if (view != null)
                {
                    // Only action 3059 is handled, and any other action is ignored.
                    when (screenNavigation.screenNavigationAction) {
                        // Open the web view tracking from the track order list
                        3059 -> {
                            // The sheet is dismissed first. A missing URL becomes "", so no
                            // navigation follows.
                            dismiss()
                            openWebViewFragment(screenNavigation.extraData?.getString(TRACK_ORDER_URL) ?: "")
                        }
                    }
                }
        })
    }

    private fun openWebViewFragment(trackOrderUrl: String){
        if (trackOrderUrl.isNotEmpty()) {

            val bundle = Bundle()

            val inputTrackOrderUrl = when {
                trackOrderUrl.startsWith(PROTOCOL_HTTPS) -> {
                    // If it already starts with "https", use it as is.
                    trackOrderUrl
                }
                trackOrderUrl.startsWith(PROTOCOL_HTTP) -> {
                    // If it starts with "http" but not "https", replace "http" with "https".
                    trackOrderUrl.replaceFirst(PROTOCOL_HTTP, PROTOCOL_HTTPS)
                }
                else -> {
                    // If it doesn't start with "http", use it as is.
                    trackOrderUrl
                }
            }

            // The web view reads its URL, its title (the shipment tracker string) and a white
            // color resource from the "url" key.
            bundle.putParcelable(
                "url", WebviewData(
                    inputTrackOrderUrl, getString(R.string.shipment_tracker), com.obrelia.sdk.R.color.white
                )
            )
            navigateSafely(
                this,
                R.id.action_orderDetailsFragment_to_webView,
                bundle
            )
        }

    }

    private fun setupViewModel() {
        trackOrderListViewModel =
            ViewModelProvider(this, TrackOrderListViewModel.Factory()
            )[TrackOrderListViewModel::class.java]

        this.arguments?.let {
            // filterIsInstance drops any array entries that are not TrackingOrdersObject. If the
            // array is missing, the view model's list keeps its previous value.
            it.getParcelableArray(TRACKING_ORDERS_LIST)?.let { list ->
                trackOrderListViewModel.trackingOrdersList = list.filterIsInstance<TrackingOrdersObject>()
            }
        }

        this.arguments?.let {
            // If no seller id is given, sellerId keeps its current value.
            it.getString(TRACK_ORDER_SELLER_ID)?.let { list ->
                trackOrderListViewModel.sellerId = list
            }
        }



    }

    private fun initViews() {
        // The lifecycle owner lets binding expressions follow LiveData. executePendingBindings
        // applies them right away, before the divider is added.
        fragmentOrdersTrackOrderBinding.lifecycleOwner = viewLifecycleOwner
        fragmentOrdersTrackOrderBinding.viewModel = trackOrderListViewModel
        fragmentOrdersTrackOrderBinding.executePendingBindings()
        fragmentOrdersTrackOrderBinding.trackOrdersListRecyclerView.addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        )

        InstrumentationCallbacks.setOnClickListenerCalled(fragmentOrdersTrackOrderBinding.bottomSheetClose, View.OnClickListener {
            dismiss()
        })
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass returns a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_orders_track_order)
        // Runs once the dialog is shown, when the sheet container can be found by its id.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            bottomSheetDialog?.let { sheet ->
                val bottomSheet =
                    sheet.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // With 7 or more entries, the height is fixed. With 6 or fewer, the sheet
                    // keeps its layout height.
                    if (trackOrderListViewModel.trackingOrdersList.size > 6) {
                        setupBottomSheetHeight(it)
                    }
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // skipCollapsed means a downward drag hides the sheet instead of collapsing
                    // it.
                    behavior.skipCollapsed = true
                }
            }
        }
        return dialog
    }

    /**
     * This method will force open to specific height on bottom sheet dialog.
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // The height is written back through setLayoutParams so the new value is applied.
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
        setScrollViewHeightZero()
    }

    /**
     * Calculate the height of the BottomSheet based on the device's window height.
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer arithmetic that multiplies before dividing. For example, 2000 px × 60 / 100
        // gives 1200 px.
        return getWindowHeight() * 60 / 100
    }

    /**
     * Determine the height of the device's window. This value is used to calculate
     * the height of the BottomSheet dialog.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fully opened state.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // If there is no activity, the metrics are never filled and this returns 0.
        return displayMetrics.heightPixels
    }

    private fun setScrollViewHeightZero() {
        val layoutParams = fragmentOrdersTrackOrderBinding.scrollView.layoutParams
        // Only reached through setupBottomSheetHeight, so this applies only when the sheet height
        // has been fixed.
        layoutParams.height = 0
        fragmentOrdersTrackOrderBinding.scrollView.layoutParams = layoutParams
    }

}
