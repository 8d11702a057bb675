/*
 * Shows a bottom-sheet list of substitution choices, either for one cart item or for all items,
 * and passes the user's choice back to the container fragment that hosts it. onViewCreated decides
 * the mode, asks the view model to load data, and wires touch, scroll and accessibility handling.
 * Three LiveData observers then react to toast events, navigation events and API failures.
 * Navigation events are turned into calls on the parent SubstitutionV2FlowContainerFragment:
 * confirming a substitute, updating cart data, or dismissing the sheet. Every path that reaches
 * the parent relies on this fragment being a child of that container.
 */
package com.gg.uma.feature.cartv2.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModelFactory
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSubstitutionv2PreferenceBinding
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.CheckoutAnalyticsConstants

/**
 * The view model may come through the constructor (from getInstance) or, when the argument is
 * null, from the parent fragment's ViewModelProvider.
 */
class SubstitutionV2PreferenceFragment(viewModel: SubstitutionV2FlowViewModel? = null) :
    BaseFragment(R.layout.fragment_substitutionv2_preference) {
    /**
     * The fragment the system recreates after a rotation or a process restore, through the
     * no-argument constructor, shares the view model of the flow container that hosts it.
     */
    private val viewModel: SubstitutionV2FlowViewModel by lazy {
        // The lazy block runs on first access, which happens in onViewCreated, so
        // requireParentFragment and requireContext are already valid there.
        viewModel ?: ViewModelProvider(
            requireParentFragment(), SubstitutionV2FlowViewModelFactory(requireContext())
        )[SubstitutionV2FlowViewModel::class.java]
    }
    companion object {
        val TAG = "SubstitutionV2PreferenceFragment"

        fun getInstance(viewModel: SubstitutionV2FlowViewModel): SubstitutionV2PreferenceFragment {
            return SubstitutionV2PreferenceFragment(viewModel)
        }

        /**
         * Delay in milliseconds before the auto-select announcement is posted on the root view's
         * handler.
         */
        private const val ANNOUNCEMENT_DELAY = 500L
    }

    /**
     * Nullable so that the binding?. calls below, including those in delayed callbacks, become
     * no-ops when no view is set.
     */
    private var binding: FragmentSubstitutionv2PreferenceBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubstitutionv2PreferenceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Elvis binds tighter than ||, so this reads as (flag or false) || proactive. With no
        // arguments and proactive subs enabled, the result is true. With the flag false and
        // proactive subs disabled, the result is false.
        viewModel.showSubsForAll =
            arguments?.getBoolean("ARG_IS_MULTIPLE_SUBSTITUTION_ENABLED") ?: false ||
                    viewModel.isProActiveSubsEnabled()
        binding?.apply {
            substitutionV2FlowViewModel = viewModel
            // Focus moves to the close button and a focused event is sent, so screen readers start
            // on it when the sheet opens.
            ctaClose.contentDescription = viewModel.getSubstitutionCloseDescription()
            ctaClose.requestFocus()
            ctaClose.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            rvSubstitutionItemList.isNestedScrollingEnabled = false
            // In all-items mode the close button's description can also change later through the
            // delegate, and the view model tracks the view.
            if (viewModel.showSubsForAll) {
                viewModel.getSubstitutionForAll()
                changeContentDescriptionForCloseCta()
                viewModel.substitutionAllViewTrackAction()
            } else {
                viewModel.getSubstitutionForItem()
            }

            // The bottom sheet may only be dragged while the list shows its first item fully. On
            // ACTION_UP, dragging is re-enabled. Returning false leaves the touch with the list,
            // so scrolling still works.
            rvSubstitutionItemList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    if (e.action == MotionEvent.ACTION_UP) {
                        setBottomSheetDragDisableState(false)

                    } else {
                        val linearLayoutManager =
                            rvSubstitutionItemList.layoutManager as LinearLayoutManager
                        // If no item is fully visible, RecyclerView returns NO_POSITION (-1).
                        // Because that differs from 0, dragging stays disabled.
                        val firstPosition =
                            linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        setBottomSheetDragDisableState(firstPosition != 0)
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            })
            // Adds pagination only in all-items mode. The item-level list gets no scroll listener.
            setSubstitutionForAllPaginationProperties()
        }
        // LiveData hands a new observer its latest value once it becomes active, so results set by
        // the load requests above still arrive here.
        attachObservers()
        configureErrorAndProgressStateObserver()
    }

    private fun attachObservers() {
        // Only the two known keys show a snackbar. Any other value is ignored.
        viewModel.displayToastObserver.observe(viewLifecycleOwner) {
            when (it) {
                "DONT_SUBSTITUTION_CLICKED" -> {
                    showToast(getString(R.string.got_it_wont_sub))
                }

                "CONFIRM_AND_APPEND_PRODUCT" -> {
                    showToast(getString(R.string.subs_save_for_this_item))
                }
            }
        }
        observeScreenNavigation()
    }

    private fun showToast(message: String) {
        view?.let {
            // The snackbar is anchored above the divider line. If the binding is already gone,
            // View.NO_ID is passed instead. make may return null, in which case nothing is shown.
            CustomSnackbar.make(
                it,
                SpannableStringBuilder().append(message),
                CustomSnackbar.Type.CHECK,
                resIdForImage = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                resIDForBgHorMargins = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                resIDForWhiteBgTopPadding = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_10),
                contentDescription = SpannableStringBuilder().append(message),
                anchorId = binding?.dividerLine?.id ?: View.NO_ID
            )?.show()
        }
    }

    /**
     * Custom accessibility delegate is applied to the root view.
     * When accessibility focus is cleared from an ImageButton inside the root view, the content
     * description of the close Cta is replaced with R.string.substitution_all_close
     */
    private fun changeContentDescriptionForCloseCta() {
        binding?.root?.apply {
            ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
                override fun onRequestSendAccessibilityEvent(
                    host: ViewGroup,
                    child: View,
                    event: AccessibilityEvent
                ): Boolean {
                    // The description set in onViewCreated is replaced the first time an
                    // ImageButton child loses accessibility focus. Nothing in this class restores
                    // it afterwards.
                    if (child is ImageButton && event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                        binding?.ctaClose?.contentDescription =
                            getString(R.string.substitution_all_close)
                    }
                    return super.onRequestSendAccessibilityEvent(host, child, event)
                }
            })
        }
    }

    private fun setSubstitutionForAllPaginationProperties() {
        if (viewModel.showSubsForAll) {
            binding?.rvSubstitutionItemList?.apply {
                val linearLayoutManager = layoutManager as LinearLayoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Loads the next page when the last fully visible item is within two of
                        // the end. For example, with 20 items, reaching position 18 triggers the
                        // load. The isPaginationInProgress check stops repeated scroll callbacks
                        // from starting another request while one is already running.
                        if (!viewModel.isPaginationInProgress && linearLayoutManager.findLastCompletelyVisibleItemPosition() >= linearLayoutManager.itemCount - 2) {
                            viewModel.showProgressView()
                            viewModel.getSubstitutionForAll()
                        }
                    }
                })
            }
        }
    }

    private fun observeScreenNavigation() {
        viewModel.screenNavigationObserver.observe(this.viewLifecycleOwner) { event ->
            if (this.isScreenVisible()) {
                val content = event.getContentIfNotHandled()
                content?.screenNavigationAction?.let { action ->
                    when (action) {
                        // Confirm the selected substitute
                        3023 -> {
                            // Confirms only when a product model is selected. The hard cast
                            // assumes the parent is the flow container; any other parent throws
                            // ClassCastException.
                            viewModel.selectedProductModel?.let {
                                (parentFragment as SubstitutionV2FlowContainerFragment).confirmSubstitution(
                                    viewModel.selectedSubstituteItemId,
                                    viewModel.selectedSubstituteItemAlgoType, it
                                )
                            }
                        }

                        // Substitute auto-selected: announce it and update the cart data
                        3034 -> {
                            // Both values come from the event's extras Bundle. If there is no
                            // "data_model", neither the announcement nor the cart update happens,
                            // even when a title is present.
                            val activityModel = content?.extraData
                                ?.getParcelable<CartV2UiModel?>("data_model")
                            val productTitle =
                                content?.extraData?.getString("product_title")
                            activityModel?.let {
                                val accessibilityMessage =
                                    String.format(
                                        requireContext().getString(R.string.substitution_autoselect_success),
                                        productTitle
                                    )

                                sendAutoSelectAccessibilityMessage(accessibilityMessage)
                                (parentFragment as? SubstitutionV2FlowContainerFragment)?.updateCartDataWithSubstitution(
                                    it
                                )
                            }
                        }

                        // Pass the substitution status to the order confirmation page and close
                        3081 -> {
                            // This local shadows the parentFragment property. If the parent is not
                            // the container, nothing is passed on and nothing is dismissed.
                            val parentFragment =
                                parentFragment as? com.gg.uma.feature.cartv2.ui.SubstitutionV2FlowContainerFragment
                            if (parentFragment != null) {
                                val orderConfirmationReference =
                                    (parentFragment.parentPage as? NewOrderConfirmationFragment)
                                if (orderConfirmationReference != null) {
                                    val subsStatus =
                                        content?.extraData?.get("SUBS_STATUS") as? Constants.SubstitutionStatus
                                    subsStatus?.let {
                                        orderConfirmationReference.handleSubstitutionV2Flow(
                                            it
                                        )
                                    }
                                }
                                // Dismisses whenever the container exists, even if the page is not
                                // an order confirmation or no status was sent.
                                parentFragment.dismiss()
                            }
                        }

                        // Update the cart data and close
                        3035 -> {
                            val activityModel = content?.extraData
                                ?.getParcelable<CartV2UiModel?>("data_model")
                            // The cart is updated only when a model came with the event, but the
                            // sheet is dismissed in either case.
                            activityModel?.let {
                                (parentFragment as? SubstitutionV2FlowContainerFragment)?.updateCartDataWithSubstitution(
                                    it
                                )
                            }
                            (parentFragment as? SubstitutionV2FlowContainerFragment)?.dismiss()
                        }
                    }
                }
            }
        }
    }


    private fun configureErrorAndProgressStateObserver() {
        this.viewModel.apiProgressAndErrorLiveData.observe(
            this.viewLifecycleOwner
        ) { event: DataWrapper<out Any> ->
            if (event.status === DataWrapper.STATUS.FAILED) {
                // The cart flag is checked first, so when both flags are set the page name is
                // "cart". The feature string then becomes "PN:cart#F:substitution#A:cart#M:alert".
                // When neither flag is set, no analytics values are written.
                if (CartAnalyticsConstants.isFromCartPage) {
                    AnalyticsErrorTracking.currentErrorFeature =
                        String.format(
                            "PN:%s#F:%s#A:%s#M:%s",
                            "cart",
                            "substitution",
                            "cart",
                            "alert"
                        )
                    AnalyticsErrorTracking.currentErrorCode =
                        event.errorCode ?: ""
                } else if (CheckoutAnalyticsConstants.isFromCheckoutAndOrder) {
                    AnalyticsErrorTracking.currentErrorFeature =
                        String.format(
                            "PN:%s#F:%s#A:%s#M:%s",
                            "checkout-landing",
                            "substitution",
                            "cart",
                            "alert"
                        )
                    AnalyticsErrorTracking.currentErrorCode =
                        event.errorCode ?: ""
                }
                // Both network codes show the same no-internet dialog. They differ only in what
                // its OK button does.
                if (event.errorCode == "NETWORK_NOT_AVAILABLE" || event.errorCode == "ALL_SUBS_NETWORK_NOT_AVAILABLE") {
                    Utils.showMessageDialog(
                        requireContext().getString(R.string.network_problem_title),
                        Utils.formatNoInternetMessages(
                            requireContext().getString(R.string.no_internet_connection),
                            requireContext()
                        ),
                        getRetryDialogButton({ dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            // Only the item-level network error closes the whole flow. The
                            // all-items variant just dismisses the dialog and leaves the sheet
                            // open.
                            if (event.errorCode == "NETWORK_NOT_AVAILABLE") {
                                (parentFragment as SubstitutionV2FlowContainerFragment).dismiss()
                            }
                        }, requireContext().getString(R.string.ok)),
                        null,
                        null,
                        Gravity.CENTER
                    )
                } else {
                    // Title and message switch to the proactive-subs strings when that feature is
                    // on.
                    displayError(
                        getString(if (viewModel.isProActiveSubsEnabled()) R.string.service_problem else R.string.service_problem_title),
                        getString(if (viewModel.isProActiveSubsEnabled()) R.string.pp_service_problem_message else R.string.service_problem_text_new),
                        tryAgainListener = { dialogInterface: DialogInterface?, which: Int ->
                            if (viewModel.showSubsForAll && event.errorCode == "ALL_SUBS_API_ERROR") {
                                viewModel.callGetAllSubstitutionApi()
                            } else if (event.errorCode == "CONFIRM_DONT_SUBS_ALL_API_ERROR") {
                                viewModel.performDoNotSubForAll()
                            } else if (event.errorCode == "CONFIRM_ALL_SUBS_API_ERROR") {
                                viewModel.confirmSubstitution()
                            } else if (viewModel.showSubsForAll) {
                                viewModel.getSubstitutionForAll()
                            } else {
                                viewModel.getSubstitutionForItem()
                            }
                        },
                        dismissListener = { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            if (event.errorCode != "ALL_SUBS_API_ERROR" && event.errorCode != "CONFIRM_ALL_SUBS_API_ERROR" && event.errorCode != "CONFIRM_DONT_SUBS_ALL_API_ERROR") {
                                (parentFragment as SubstitutionV2FlowContainerFragment).dismiss()
                            }
                        },
                        gravity = Gravity.CENTER
                    )
                }
            }
        }
    }

    /**
     * Receives the already formatted announcement text; a null value posts nothing.
     * View.getHandler is null while the view is detached, in which case nothing is scheduled.
     */
    private fun sendAutoSelectAccessibilityMessage(productTitle: String?) {
        if (productTitle != null)
            binding?.root?.handler?.postDelayed({
                val accessibilityManager: AccessibilityManager? =
                    mainActivity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                // The announcement is sent only when an accessibility service is on at the moment
                // the delayed callback runs, not when it was posted.
                if (accessibilityManager?.isEnabled == true) {
                    val accessibilityEvent =
                        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                    accessibilityEvent.packageName = mainActivity?.getPackageName()
                    accessibilityEvent.text.add(productTitle)
                    accessibilityEvent.action
                    accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
                }
            }, ANNOUNCEMENT_DELAY)
    }

    /**
     * A safe cast, so the call does nothing if the parent is not the flow container.
     */
    private fun setBottomSheetDragDisableState(isDragDisable: Boolean) {
        (parentFragment as? SubstitutionV2FlowContainerFragment)?.setDisableBottomSheetDrag(
            isDragDisable
        )
    }
}
