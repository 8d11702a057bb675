/*
 * Shows the refund details for one order and hands a submitted refund on to the next screen. In
 * onCreate, the order number, banner and delivery date are copied from the arguments into a
 * fragment-scoped view model. onViewCreated then binds the layout, registers the LiveData
 * observers and requests the order details. A checked missing item opens the reason dialog. A
 * submit response is tracked in analytics and then either navigates to a confirmation or status
 * screen or, when it is null, moves accessibility focus to the error text. The contact-us flag
 * decides whether that navigation adds a fragment directly or follows a navigation-graph action.
 */
package com.gg.uma.feature.refundorderdetails.ui

import com.dornerel.mcommerce.android.util.analytics.DataKeys
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.refundorderconfirmation.ui.NewRefundOrderConfirmationFragment
import com.gg.uma.feature.refundorderconfirmation.ui.RefundOrderReasonDialog
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModelFactory
import com.gg.uma.feature.refundorderstatus.ui.RefundOrderStatusFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRefundOrderDetailsBinding
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.RefundAdobeAnalytics

class NewRefundOrderDetailsFragment : BaseFragment(R.layout.fragment_refund_order_details) {

    /**
     * Stays null until onViewCreated binds the inflated view, so every use goes through a safe
     * call.
     */
    private var binding: FragmentRefundOrderDetailsBinding? = null
    /**
     * Assigned by initViewModel in onCreate; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var refundOrderViewModel: NewRefundOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the arguments block, because that block writes into the view model.
        initViewModel()
        // Without arguments, the view model keeps its own default order number, banner and date.
        arguments?.let { bundle ->
            refundOrderViewModel.orderNumber =
                bundle.getString(ARG_ORDER_NUMBER) ?: ""
            // A missing banner argument is looked up as an empty name.
            refundOrderViewModel.banner = Banners.findByBannerName(
                Settings.GetSingltone().appContext,
                bundle.getString(ARG_BANNER) ?: ""
            )
            // Reformats the incoming year-month-day string into full month name, two-digit day,
            // comma and four-digit year for display.
            refundOrderViewModel.orderDate =
                TimeUtil.formattedDate(
                    bundle.getString(
                        ARG_DELIVERY_DATE
                    ) ?: "",
                    "yyyy-MM-dd",
                    "MMMM dd, yyyy"
                )
        }
    }

    private fun initViewModel() {
        val factory = NewRefundOrderViewModelFactory(requireContext())
        // Scoping to this fragment's viewModelStore keeps the view model across configuration
        // changes without sharing it with other fragments.
        refundOrderViewModel = ViewModelProvider(viewModelStore, factory).get(NewRefundOrderViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind is used rather than inflate because BaseFragment already inflates the layout id
        // passed to its constructor.
        binding = DataBindingUtil.bind<FragmentRefundOrderDetailsBinding>(view)
        binding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = refundOrderViewModel
            initViews(binding)
        }
        (this.activity as MainActivity).showBottomNavigationBar(false)
        // The seller id may be null when the argument was never set.
        refundOrderViewModel.trackState(arguments?.getString(ARG_SELLER_ID))
        initObservers()
        // Called after initObservers so the observers are in place when the view model responds.
        refundOrderViewModel.fetchOrderDetails()
    }

    fun initViews(binding: FragmentRefundOrderDetailsBinding) {
        setHasOptionsMenu(true)
        binding.viewModel = refundOrderViewModel
        binding.reportAnIssueToolBar.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
        // The toolbar's navigation icon uses the activity's normal back handling.
        binding.reportAnIssueToolBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initObservers() {
        // Null emissions are ignored, so the dialog opens only for a concrete missing item.
        refundOrderViewModel.onMissingItemChecked.observe(viewLifecycleOwner) {
            it?.let { missingItem ->
                showRefundReasonDialog(missingItem)
            }
        }
        refundOrderViewModel.submitRefundResponse.observe(viewLifecycleOwner) {
            submitRefundResponse(it)
        }
    }

    private fun submitRefundResponse(submitRefundData: RefundOrderSubmittedResponse?) {
        // Analytics fires on every emission, success or failure, before the branch below; null
        // refund descriptions are dropped first.
        RefundAdobeAnalytics.trackActionRefund(
            "refund-submitted|",
            refundOrderViewModel.getMkpDataMap() as HashMap<DataKeys, Any>,
            refundOrderViewModel.getRefundDescriptionsList().filterNotNull()
        )
        if (submitRefundData != null) {
            navigateToOrderConfirmation(submitRefundData)
        } else {
            // If the error view is absent nothing happens; otherwise focus is requested on its
            // handler after DELAY milliseconds.
            binding?.errorTextView?.let { view ->
                // Move accessibility focus to the error message after a short delay
                view.handler.postDelayed({
                    view.requestFocus()
                    view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }, DELAY)
            }
        }
    }

    /**
     * When a fragment transaction shows this fragment again, the details are reloaded so the
     * screen reflects any refund that was submitted.
     */
    override fun onHiddenChanged(isHidden: Boolean) {
        if (!isHidden) {
            refundOrderViewModel.fetchOrderDetails()
        }
    }

    private fun navigateToOrderConfirmation(data: RefundOrderSubmittedResponse?) {
        // The contact-us flag is only ever set by newInstance, so null arguments fall through to
        // the navigation-graph branch.
        if (arguments != null && requireArguments().getBoolean(ARG_CONTACT_US_FLOW, false)) {
            // A marketplace response with easy returns enabled goes to the status screen, keyed by
            // order id and seller id; everything else goes to the confirmation screen with the
            // whole response.
            if (UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled() && data != null && data.marketPlace == true) {
                Utils.addFragment(
                    requireActivity() as? MainActivity,
                    RefundOrderStatusFragment.newInstance(
                        data.orderId ?: "",
                        refundOrderViewModel.sellerId ?: ""
                    ),
                    "refundorderconfirmation",
                    "refundorderdetails"
                )
            } else {
                Utils.addFragment(
                    requireActivity() as? MainActivity,
                    NewRefundOrderConfirmationFragment.newInstance(data),
                    "refundorderconfirmation",
                    "refundorderdetails"
                )
            }
        } else {
            // The bundle keys here, "arg_order_id", ARG_SELLER_ID and "arg_response", must match
            // the argument names the graph destinations read.
            if (UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled() && data != null && data.marketPlace == true) {
                navigateSafely(
                    this, R.id.action_orderDetailsFragment_to_refundStatusFragment,
                    Bundle().apply {
                        putString("arg_order_id", data.orderId ?: "")
                        putString(ARG_SELLER_ID, refundOrderViewModel.sellerId ?: "")
                    })
            } else {
                navigateSafely(
                    this,
                    R.id.action_orderDetailsFragment_to_refundConfirmationFragment,
                    Bundle().apply {
                        putParcelable("arg_response", data)
                    })
            }
        }
    }

    private fun showRefundReasonDialog(missingItem: MissingItem) {
        // Skips the dialog when the activity is already finishing, since there is no live window
        // to show it on.
        activity?.let { activity ->
            if(!activity.isFinishing) RefundOrderReasonDialog.createAndDisplayDialog(activity, missingItem, refundOrderViewModel)
        }
    }

    companion object {

        const val ARG_ORDER_NUMBER = "arg_order_number"
        const val ARG_BANNER = "arg_banner"
        const val ARG_DELIVERY_DATE = "arg_order_date"
        const val ARG_DELIVERY_TYPE = "arg_order_type"
        const val ARG_SELLER_ID = "arg_seller_id"
        const val ARG_CONTACT_US_FLOW = "arg_contact_us_flow"
        /**
         * Milliseconds to wait before moving accessibility focus to the error text.
         */
        private const val DELAY = 500L

        @JvmStatic
        fun newInstance(order: RefundOrder) = NewRefundOrderDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ORDER_NUMBER, order.orderId)
                putString(ARG_BANNER, order.banner)
                putString(ARG_DELIVERY_DATE, order.deliveryDate)
                putString(ARG_DELIVERY_TYPE, order.deliveryType)
                putString(ARG_SELLER_ID, order.sellerId)
                putBoolean(ARG_CONTACT_US_FLOW, true)
            }
        }
    }
}
