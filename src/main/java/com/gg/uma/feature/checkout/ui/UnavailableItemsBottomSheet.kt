/*
 * Shows a checkout bottom sheet that lists unavailable items and opens fully expanded. When the
 * view is created, it copies the item list, message and checkout item count from the fragment
 * arguments into a view model. The data-bound layout reads from that view model. The review button
 * pops two back stack entries on the hosting MainActivity. It then either fires the activity view
 * model's landing trigger, when every item is unavailable, or opens the cart, and finally
 * dismisses the sheet.
 */
package com.gg.uma.feature.checkout.ui

import com.dornerel.mcommerce.android.model.checkout.UnavailableItems
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.feature.checkout.adapter.UnavailableItemsAdapter
import com.gg.uma.feature.checkout.viewmodel.UnavailableItemsViewModel
import com.gg.uma.feature.checkout.viewmodel.UnavailableItemsViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.MaxCountLayoutManager
import com.dornerel.mcommerce.android.databinding.LayoutCheckoutMtoUnavailableItemsBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class UnavailableItemsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and null before it, so later uses go through safe calls.
     */
    var binding: LayoutCheckoutMtoUnavailableItemsBinding? = null

    /**
     * Resolved on first access, which happens inside the review button handler. It requires the
     * host context to be a MainActivity.
     */
    protected val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    private val unavailableItemsAdapter: UnavailableItemsAdapter by lazy {
        UnavailableItemsAdapter()
    }

    /**
     * Scoped to this fragment, but its fields are overwritten from the arguments each time the
     * view is created.
     */
    private val unavailableItemsViewModel: UnavailableItemsViewModel by viewModels {
        UnavailableItemsViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, so that the theme applies
        // to it.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Show the sheet fully expanded
        dialog.setOnShowListener {
            val design_bottom_sheet =
                (it as BottomSheetDialog).findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            design_bottom_sheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutCheckoutMtoUnavailableItemsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the list and message fall back to empty, while the count is left null.
        unavailableItemsViewModel.unavailableItemsList =
            arguments?.getParcelableArrayList<UnavailableItems>("ARG_UNAVAILABLE_ITEMS_LIST") ?: emptyList()
        unavailableItemsViewModel.description =
            arguments?.getString("ARG_UNAVAILABLE_ITEMS_ERROR_STRING", "") ?: ""
        unavailableItemsViewModel.totalItemsCountAtCheckout = arguments?.getInt("ARG_UNAVAILABLE_ITEMS_COUNT", 0)
        binding?.apply {
            viewModel = unavailableItemsViewModel
            InstrumentationCallbacks.setOnClickListenerCalled(dismissDialog) { dialog?.dismiss() }
            InstrumentationCallbacks.setOnClickListenerCalled(btnReviewOrder) {
                // Both branches pop the back stack twice before navigating. Only the target
                // differs: the landing trigger or the cart.
                if (unavailableItemsViewModel.allItemsUnavailable()) {
                    (activity as? MainActivity)?.run {
                        supportFragmentManager.popBackStack()
                        supportFragmentManager.popBackStack()
                        this@UnavailableItemsBottomSheet.mainActivityViewModel.triggerLaunchMTOLanding.call()
                    }
                } else {
                    (activity as? MainActivity)?.run {
                        supportFragmentManager.popBackStack()
                        supportFragmentManager.popBackStack()
                        navigateCartFragment(null)
                    }
                }
                dialog?.dismiss()
            }
            // Rows are handled by a layout manager configured with MAX_COUNT, 20.
            rvUnavailableItems.layoutManager =
                MaxCountLayoutManager(context).apply { setMaxCount(MAX_COUNT) }
            rvUnavailableItems.adapter = unavailableItemsAdapter
        }
    }

    companion object {
        val TAG = "UnavailableItemsBottomSheet"
        const val MAX_COUNT = 20

        /**
         * Returns a sheet with no arguments, so the caller must supply them before showing it, or
         * the empty defaults above apply.
         */
        fun getInstance(): UnavailableItemsBottomSheet {
            return UnavailableItemsBottomSheet()
        }
    }
}
