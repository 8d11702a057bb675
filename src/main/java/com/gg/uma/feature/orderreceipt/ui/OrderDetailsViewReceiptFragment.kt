/*
 * Shows an order's receipt screen. When the view is created, it binds the layout to a
 * ViewReceiptViewModel, sets up toolbar back navigation and accessibility focus, and asks the view
 * model to fetch the receipt with the order and store ids from the fragment arguments. It then
 * observes pdfData; when the fetch yields null, it shows a service-problem dialog whose dismiss
 * button navigates back. The binding exists only between onViewCreated and onDestroyView. The
 * landing analytics state is reported in onCreate, once per fragment instance.
 */
package com.gg.uma.feature.orderreceipt.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.orderreceipt.viewmodel.ViewReceiptViewModel
import com.gg.uma.feature.orderreceipt.viewmodel.ViewReceiptViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentOrderDetailsViewReceiptBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Utils

import kotlin.LazyThreadSafetyMode

class OrderDetailsViewReceiptFragment : BaseFragment(R.layout.fragment_order_details_view_receipt) {

    private var binding: FragmentOrderDetailsViewReceiptBinding? = null

    /**
     * The view model is scoped to this fragment's own ViewModelStore, so it and its pdfData
     * survive view recreation but not the fragment itself.
     */
    private val viewReceiptViewModel: ViewReceiptViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val vm = ViewModelProvider(viewModelStore, ViewReceiptViewModelFactory())
        vm[ViewReceiptViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be collected while the fragment
        // stays on the back stack.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsReporter.trackState(AnalyticsScreen.VIEW_RECEIPT_SCREEN_LANDING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = viewReceiptViewModel
            tbViewReceipt.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            tbViewReceipt.isFocusable = true
            tbViewReceipt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            tbViewReceipt.setNavigationOnClickListener {
                activity?.let {
                    (it as MainActivity).onBackPressed()
                }
            }
            // Missing arguments skip the fetch entirely, and a missing key falls back to an empty
            // id.
            arguments?.run {
                viewReceiptViewModel.fetchOrderReceiptData(
                    getString(ARG_ORDER_ID, ""),
                    getString(ARG_STORE_ID, "")
                )
            }
        }
        addObservers()
    }

    private fun addObservers() {
        viewReceiptViewModel.pdfData.removeObservers(viewLifecycleOwner)
        viewReceiptViewModel.pdfData.observe(viewLifecycleOwner) {
            // A null value marks a failed fetch; this observer handles only that case.
            if(it == null) {
                Utils.showMessageDialog(
                    getString(R.string.service_problem_title),
                    getString(R.string.service_problem_text_new),
                    getDismissDialogButton({ dialog, _ ->
                        dialog.dismiss()
                        activity?.let {
                            (it as MainActivity).onBackPressed()
                        }
                    }), null, null, Gravity.CENTER
                )
            }
        }
    }

}
const val ARG_ORDER_ID = "ORDER_ID"
const val ARG_STORE_ID = "STORE_ID"
