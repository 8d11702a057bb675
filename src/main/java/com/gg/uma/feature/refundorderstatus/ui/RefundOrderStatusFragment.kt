/*
 * Shows a refund order's status in a Compose view hosted inside a data-bound layout, backed by a
 * fragment-scoped view model. onCreate builds the view model, starts the status fetch when an
 * order id and the external files directory are both available, and reports an analytics state
 * whenever the collected state is a success. onViewCreated mounts the Compose page, wires its back
 * and print-label actions, registers the back-press callback, and passes the seller id to the view
 * model. Printing shares the label files through a FileProvider chooser.
 */
package com.gg.uma.feature.refundorderstatus.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.refundorderdetails.ui.NewRefundOrderDetailsFragment
import com.gg.uma.feature.refundorderstatus.states.RefundStatusUiState
import com.gg.uma.feature.refundorderstatus.ui.components.RefundOrderConfirmationPage
import com.gg.uma.feature.refundorderstatus.viewmodel.RefundOrderStatusViewModel
import com.gg.uma.feature.refundorderstatus.viewmodel.RefundOrderStatusViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRefundOrderStatusComposeBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.RefundAdobeAnalytics
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RefundOrderStatusFragment :
    BaseFragment(R.layout.fragment_refund_order_status_compose),
    DeeplinkProtocol {

    companion object {
        val TAG: String = RefundOrderStatusFragment::class.java.simpleName
        const val ARG_ORDER_ID = "arg_order_id"
        const val ARG_CONTACT_US_FLOW = "arg_contact_us_flow"
        const val ARG_SELLER_ID = "arg_seller_id"
        @JvmStatic
        fun newInstance(orderId: String, sellerId: String): RefundOrderStatusFragment {
            val fragment = RefundOrderStatusFragment()
            val args = Bundle()
            args.putBoolean(ARG_CONTACT_US_FLOW, true)
            args.putString(ARG_ORDER_ID, orderId)
            args.putString(ARG_SELLER_ID, sellerId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in initViewModel during onCreate, so onViewCreated and the UI callbacks may use it
     * only after onCreate has run.
     */
    private lateinit var refundStatusViewModel: RefundOrderStatusViewModel

    override fun getPushSection() = "magicalPush"

    /**
     * Registered in onViewCreated against viewLifecycleOwner, so it is removed when the view is
     * destroyed; the Compose back action and the public handleOnBackPressed invoke it directly.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Comparing with true makes missing arguments or a missing flag take the container
            // path below.
            if (arguments?.getBoolean(ARG_CONTACT_US_FLOW) == true) {
                (activity as? MainActivity)?.supportFragmentManager?.popBackStack("refundorder", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                // If the parent is not a BaseContainerFragment, nothing is popped.
                val mRosParentFrag = parentFragment as? BaseContainerFragment
                mRosParentFrag?.let {
                    // Tries to return to NewRefundOrderDetailsFragment with a result; when that
                    // reports false, a plain pop is done instead.
                    val isResultSent = it.popBackStackWithResult(NewRefundOrderDetailsFragment::class.java.name)
                    if (!isResultSent) {
                        it.popBackStack()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // get ros detail data state from view model and trigger adobe analytics event on success
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and starts again when
            // it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                refundStatusViewModel.rosDetailDataState.collect { state ->
                    if (state is RefundStatusUiState.Success) {
                        val refundStatus = state.data.refundStatus.statusCode
                        // The view model's map is copied into a new HashMap before it is handed to
                        // analytics.
                        RefundAdobeAnalytics.trackStateRefund(refundStatus, HashMap(refundStatusViewModel.getRefundStatusTrackStateMap(refundStatus)))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentRefundOrderStatusComposeBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.orderStatus.setContent {
            RefundOrderConfirmationPage(
                rosViewModel = refundStatusViewModel,
                backOnClick = { onBackNavigation() },
                onPrintLabelClick = { mListFiles -> onPrintShippingLabels(mListFiles) }
            )
        }
        // If accessibility is on, request focus on the compose view after a short delay
        context?.let {
            // lifecycleScope is the fragment's scope, not the view's, so the delayed focus request
            // is tied to the fragment lifecycle.
            if (Utils.isAccessibilityEnabled(it)) {
                lifecycleScope.launch {
                    delay(100)
                    binding.orderStatus.requestFocus()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // Only a non-null seller id overwrites the view model's sellerId.
        arguments?.let {
            val sellerId = it.getString(ARG_SELLER_ID)
            sellerId?.let {
                refundStatusViewModel.sellerId = sellerId
            }
        }
    }

    private fun onBackNavigation() = onBackPressedCallback.handleOnBackPressed()

    private fun onPrintShippingLabels(listFiles: List<File>?) {
        navigateToShareIntent(listFiles)
        // The analytics action is tracked even when the list is null or empty or sharing failed,
        // because navigateToShareIntent returns early or swallows errors.
        RefundAdobeAnalytics.trackActionRefund("refund|return-label-print-shipping-label", refundStatusViewModel.getMkpDataMap())
    }

    private fun navigateToShareIntent(listFiles: List<File>?) {
        // A null or empty list shares nothing.
        if (listFiles.isNullOrEmpty()) {
            return
        }

        try {
            val imageUris = ArrayList<Uri>()
            listFiles.forEach { file ->
                val uri: Uri? = context?.let { context ->
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        file
                    )
                }
                uri?.let { imageUris.add(it) }
            }
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Shipping labels")
            shareIntent.type = "image/*"
            // Can be an empty list when the context was null for every file.
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            startActivity(Intent.createChooser(shareIntent, "Open with"))
        } catch (e: Exception) {
            LogAdapter.debug(TAG, e.message ?: "Opening share intent error")
            Toast.makeText(
                context,
                Settings.GetSingltone().appContext.getString(R.string.no_supported_apps),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Lets the host forward a back press through the same logic as the system callback.
     */
    fun handleOnBackPressed() {
        onBackPressedCallback.handleOnBackPressed()
    }

    private fun initViewModel() {
        // Stored in the fragment's own viewModelStore, so it outlives configuration changes but is
        // not shared with other fragments.
        refundStatusViewModel = ViewModelProvider(
            viewModelStore,
            RefundOrderStatusViewModelFactory(requireContext())
        ).get(RefundOrderStatusViewModel::class.java)

        // The fetch runs only when an order id exists and getExternalFilesDir returns a directory;
        // since onCreate runs again when the fragment is recreated, the fetch is requested again
        // on the retained view model.
        arguments?.let {
            val orderId = it.getString(ARG_ORDER_ID)
            orderId?.let { id ->
                context?.getExternalFilesDir(null)?.let { outPutFile ->
                    refundStatusViewModel.fetchOrderStatusData(
                        orderId = id,
                        saveDirectory = outPutFile
                    )
                }
            }
        }
    }
}
