/*
 * Shows the refund confirmation screen and routes the user out of it. onCreate creates the view
 * model and hands it the submitted response from the arguments. onViewCreated then binds the
 * layout to that view model and wires the toolbar, the button and system back, and only then asks
 * the view model to fetch its data. Back has two paths: the contact-us flow pops the activity's
 * "refundorder" back stack entry, and otherwise the container parent pops to whichever earlier
 * screen it still holds.
 */
package com.gg.uma.feature.refundorderconfirmation.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.itemdetails.ui.ItemDetailsFragment
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment
import com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel
import com.gg.uma.feature.refundorderconfirmation.viewmodel.RefundOrderConfirmationViewModelFactory
import com.gg.uma.feature.refundorderdetails.ui.NewRefundOrderDetailsFragment
import com.gg.uma.feature.yourorder.ui.YourOrderFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentNewRefundOrderConfirmationBinding
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.ui.MainActivity

class NewRefundOrderConfirmationFragment : BaseFragment(R.layout.fragment_new_refund_order_confirmation) {

    private lateinit var newRefundOrderConfirmationViewModel: NewRefundOrderConfirmationViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar back and system back both go through onBackPressedCallback, so the two share one
        // destination rule.
        FragmentNewRefundOrderConfirmationBinding.bind(view)?.apply {
            // The binding observes with the view lifecycle owner, so updates stop when the view is
            // destroyed while the view model lives on in the fragment's store.
            lifecycleOwner = viewLifecycleOwner
            viewModel = newRefundOrderConfirmationViewModel
            tbRefundOrderConfirmation.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            tbRefundOrderConfirmation.setNavigationOnClickListener {
                onBackPressedCallback.handleOnBackPressed()
            }
            // Goes home only when the host is MainActivity; under any other host the tap does
            // nothing.
            continueShoppingButton.setOnClickListener {
                mainActivity.apply {
                    if (this is MainActivity) {
                        clearAllSubScreensTillHome()
                        launchHomeFragment()
                    }
                }
            }
            requestFocusToBackButton(tbRefundOrderConfirmation)
            // The callback is registered against viewLifecycleOwner, so it is removed with the
            // view and registered again for a recreated view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
        // Called after the binding is set, so the layout is already attached to the view model
        // when the data arrives.
        newRefundOrderConfirmationViewModel.fetchOrderConfirmationData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before the arguments are read, because the response is stored
        // on it. A missing parcelable, or one of another type, leaves the response null.
        initViewModel()
        arguments?.apply {
            newRefundOrderConfirmationViewModel.refundOrderSubmittedResponse = getParcelable<Parcelable>(ARG_RESPONSE) as? RefundOrderSubmittedResponse
        }
    }

    private fun initViewModel() {
        // The provider keys the instance to this fragment's viewModelStore, so the same view model
        // survives configuration changes.
        newRefundOrderConfirmationViewModel = ViewModelProvider(viewModelStore, RefundOrderConfirmationViewModelFactory(requireContext())).get(
            NewRefundOrderConfirmationViewModel::class.java
        )
    }

    /**
     * Enabled from creation, so once registered it takes over system back for this screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // newInstance is the only shown code that sets this flag, and it always sets it to
            // true. Arguments without the flag, or no arguments at all, fall to the container
            // path.
            val isComingFromContactUs = arguments?.getBoolean(ARG_CONTACT_US_FLOW) ?: false
            if (isComingFromContactUs) {
                // POP_BACK_STACK_INCLUSIVE also removes the entry named "refundorder" itself, not
                // just the entries above it.
                mainActivity?.supportFragmentManager?.popBackStack(
                    "refundorder",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } else {
                // Without a BaseContainerFragment parent, back does nothing.
                val parentFragment = parentFragment as? BaseContainerFragment ?: return

                // Retrieve all fragments from the child fragment manager
                val fragments = parentFragment.childFragmentManager.fragments

                // Check the types of fragments present to determine the pop destination
                when {
                    // The order matters. When several of these screens are in the container, Item
                    // Details wins over Order Details, which wins over Your Order, and if none is
                    // present nothing is popped.
                    fragments.firstOrNull { it is ItemDetailsFragment } != null -> parentFragment.handleReviewItemFlow()
                    fragments.firstOrNull { it is OrderDetailsFragment } != null -> parentFragment.handleOrderDetailFlow()
                    fragments.firstOrNull { it is YourOrderFragment } != null -> parentFragment.handleYourOrderFlow()
                }
            }

        }
    }

    /**
     * Handles the back navigation flow when coming from Item Details.
     * Pop back to Item Details Fragment.
     */
    private fun BaseContainerFragment.handleReviewItemFlow() {
        val popTarget = ItemDetailsFragment::class.java.name
        popBackStack(popTarget)
    }
    /**
     * Handles the back navigation flow when coming from Order Details.
     * Pop back to Refund Order Details Fragment.
     */
    private fun BaseContainerFragment.handleOrderDetailFlow() {
        val popTarget = NewRefundOrderDetailsFragment::class.java.name
        popBackStack(popTarget)
    }
    /**
     * Handles the back navigation flow when coming from Your Order.
     * Pop directly back to Your Order Fragment.
     */
    private fun BaseContainerFragment.handleYourOrderFlow() {
        val popTarget = YourOrderFragment::class.java.name
        popBackStack(popTarget)
    }

    /**
     * Lets callers outside the back dispatcher run the same back routing.
     */
    fun handleOnBackPressed() {
        onBackPressedCallback.handleOnBackPressed()
    }

    companion object {
        /**
         * These Bundle keys are shared by newInstance, onCreate and the back callback.
         */
        const val ARG_RESPONSE = "arg_response"
        const val ARG_CONTACT_US_FLOW = "arg_contact_us_flow"

        @JvmStatic
        fun newInstance(response: RefundOrderSubmittedResponse?) : NewRefundOrderConfirmationFragment {
            return NewRefundOrderConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_RESPONSE, response)
                    putBoolean(ARG_CONTACT_US_FLOW, true)
                }
            }
        }
    }
}
