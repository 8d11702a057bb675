/*
 * Shows a full-height bottom sheet where the user reviews the substitutions on an order, approves
 * or refunds each item, and confirms the choices. The arguments bundle supplies the order details
 * and any earlier approve response to a view model scoped to this fragment. Two LiveData observers
 * drive the screen: one rebuilds the list adapter and tracks each approve or refund tap, and the
 * other handles the confirm call's result. On success that result is written to a back stack
 * entry's saved state under a pickup or delivery key before the sheet closes; any other outcome
 * shows an error dialog. Analytics are tracked when the sheet opens, on confirm, and on every
 * dismissal.
 */
package com.gg.uma.feature.reviewsubstitutions.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment
import com.gg.uma.feature.reviewsubstitutions.adapter.ReviewSubstitutionsAdapter
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.repository.ReviewSubstitutionRepositoryImpl
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCaseImpl
import com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionViewModelFactory
import com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentReviewSubstitutionsBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import java.util.Locale

class ReviewSubstitutionsFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and never cleared here; every use goes through a safe call, so a null
     * binding just skips that UI update.
     */
    private var binding: FragmentReviewSubstitutionsBinding? = null
    /**
     * Built on first access, usually in onViewCreated but possibly in onDismiss. NONE skips
     * locking, which is fine only because all access happens on the main thread.
     * ViewModelProvider(this) scopes the instance to this fragment, and the factory injects the
     * use case and a shared-prefs wrapper made from the app context.
     */
    private val reviewSubstitutionsViewModel: ReviewSubstitutionsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val repositoryOfReviewSubsUseCase = ReviewSubstitutionUseCaseImpl(ReviewSubstitutionRepositoryImpl())
        val context = Settings.GetSingltone().getAppContext()
        val sharedPrefs = CasSharedPrefWrapper(context)
        ViewModelProvider(
            this,
            ReviewSubstitutionViewModelFactory(repositoryOfReviewSubsUseCase, sharedPrefs)
        )[ReviewSubstitutionsViewModel::class.java]
    }


    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setTitle(getString(R.string.empty_string_ADA))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Custom bottom sheet dialog theme
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = FragmentReviewSubstitutionsBinding.inflate(inflater, container, false)
        binding?.tvReviewSubstitutionsTitle?.let {
            // Applies the header style in code, so it overrides any text appearance set in the
            // layout.
            TextViewCompat.setTextAppearance(it, R.style.outOfStockHeaderTitleTheme)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes the view model to the layout's data-binding expressions.
        binding?.reviewSubstitutionsViewModel = reviewSubstitutionsViewModel
        initObservers()
        binding?.let {
            it.btnApprove.setOnClickListener {
                handleContinueSubstitution()
            }
        }
        // With no arguments, no order details are set and no open analytics are tracked.
        arguments?.let { countArg ->
            reviewSubstitutionsViewModel.setOrderDetails(countArg.getParcelable<OrderDetailsObject>(ARG_ORDER_DETAIL_OBJECT)!!)
            // The earlier approve response is optional and may be passed to the view model as
            // null.
            val updateSubstitutionResponse = countArg.getParcelable<UpdateSubstitutionResponse>(ARG_APPROVE_SUBSTITUTION_OBJECT)
            reviewSubstitutionsViewModel.setPreviousApproveResponse(updateSubstitutionResponse)

            handlePushEventAnalytics(countArg)
        }
    }

    /**
     * Tracks the screen launch analytics.
     *
     * Push event data is tracked when the screen was opened from a push notification.
     * When opened through review substitutions navigation, the landing state is tracked;
     * otherwise the tracking is handed to the view model.
     */
    private fun handlePushEventAnalytics(args: Bundle) {
        val contextData: HashMap<DataKeys, Any?> = HashMap()
        val pushEvent = args.getString(ARG_PUSH_EVENT)

        // The push keys are added only when a push event is present. The match ignores case
        // because both sides are lowercased, so "REVIEWSUBS" counts as "reviewSubs".
        if (pushEvent != null) {

            if (pushEvent.lowercase() == "reviewSubs".lowercase()) {
                contextData[DataKeys.PUSH_CAMPAIGN] = args.getString(ARG_CAMPAIGN)
                contextData[DataKeys.PUSH_IDS] = args.getString(ARG_PUSH_NOTIFICATION_MESSAGE_ID)
            } else if (pushEvent.lowercase() == "reviewRealTimeSubs".lowercase()) {
                contextData[DataKeys.PUSH_CAMPAIGN] = args.getString(ARG_CAMPAIGN)
                contextData[DataKeys.SUB_PAGE1] = "shop"
                contextData[DataKeys.SUB_PAGE2] = "orders"
                contextData[DataKeys.SUB_PAGE3] = "order-details"
                contextData[DataKeys.SUB_PAGE4] = "substitutions-review"
                AdobeAnalytics.trackAction("deepLink", contextData)
                ServerSideTagAgent.trackState(
                    ServerSideTrackingHelper.generateUAEContextDataForCmpIdDeepLink(
                        args.getString(
                            ARG_CAMPAIGN
                        )
                    )
                )
            }
            // Runs for any non-null push event, including an unmatched one, in which case
            // contextData may still be empty.
            OrdersAnalytics.trackActionOrders(
                "substitutions-review|view",
                contextData
            )
        }

        // Null when there are no arguments; getBoolean returns false when the key is missing.
        val reviewSubsNav = arguments?.let {
            it.getBoolean("reviewSubNav")
        }

        // Reuses the same contextData, so if a push event was also present its keys go out again
        // here and the view action is tracked a second time.
        if (reviewSubsNav == true) {
            contextData[DataKeys.NAV] = true
            arguments?.getString("order_number")?.let { orderNumber ->
                contextData[DataKeys.ORDER_NUM] = orderNumber
            }
            AnalyticsReporter.trackState(AnalyticsScreen.VIEW_REVIEW_SUBSTITUTION_LANDING, contextData)
            OrdersAnalytics.trackActionOrders("substitutions-review|view", contextData)
            return
        }
        // Reached only when the sheet was not opened through review navigation; the whole bundle,
        // possibly null, goes to the view model.
        reviewSubstitutionsViewModel.handleReviewSubsAnalytics(arguments)
    }

    private fun handleContinueSubstitution(){
        // Runs before the expiry check, so the shown flag is stored even when the sheet just
        // closes.
        reviewSubstitutionsViewModel.markCasShownAlready()
        // The check returns a nullable Boolean, so null counts as not expired.
        if(reviewSubstitutionsViewModel.hasDeliverySubsExpired() == true) {
            dismiss()
            return
        }
        trackAnalyticsForConfirmClick()
        // The spinner stays up until the API observer hides it after any response.
        binding?.umaProgressDialog?.visibility = View.VISIBLE
        reviewSubstitutionsViewModel.handlePerformSubstitutions()

    }

    private fun initObservers() {
        // Uses the fragment itself as the lifecycle owner, not viewLifecycleOwner.
        reviewSubstitutionsViewModel.substitutionsViewItemsWithOutOfStockData.observe(this) { substitutionsItems ->
            // Type 2 marks a substitution item row
            if (substitutionsItems.none { it.type == 2 }) {
                binding?.tvReviewSubstitutionsTitle?.text =
                    context?.getString(R.string.items_to_review_title)
            }
            binding?.rvReviewSubstitutionsList?.apply {
                // A new adapter is built on every emission. Its click callback turns the tapped
                // button's id into an action name, and the from_home_page argument picks the
                // alternate names.
                adapter = ReviewSubstitutionsAdapter(substitutionsItems) { view ->
                    val action = when (view.id) {
                        R.id.btn_approve -> {
                            if(arguments?.getBoolean("from_home_page") == true){
                                "cas-items-to-review|substitutions-approve"
                            }else{
                                "substitutions-review|approve"
                            }
                        }
                        R.id.btn_refund -> {
                            if(arguments?.getBoolean("from_home_page") == true){
                                "cas-items-to-review|substitutions-decline"
                            }else {
                                "substitutions-review|refund"
                            }
                        }
                        else -> {
                            // Taps on other views are not tracked and do not refresh the continue
                            // button.
                            null
                        }
                    }

                    action?.let {
                        // Continue visibility is refreshed before the tap is tracked.
                        reviewSubstitutionsViewModel.updateContinueVisibility()
                        val contextData = reviewSubstitutionsViewModel.checkProductHashMapData(
                            substitutionsItems
                        )
                        contextData[DataKeys.ACTION] = it
                        // The page name is "appand:" plus the lowercased string resource with its
                        // hyphens removed; a value of "ab-c" gives
                        // "appand:abc:shop:orders:order-details:substitutions-review".
                        contextData[DataKeys.DEFAULT_PAGE_NAME] = "appand" + ":" +
                                AdobeAnalytics._context.getString(R.string.safeway)
                                    .lowercase(Locale.getDefault()).replace("-", "") + ":shop:orders:order-details:substitutions-review"
                        // Null if the order details or their ossClient are missing.
                        contextData[DataKeys.ORDER_ID] = reviewSubstitutionsViewModel.getOrderDetails()?.ossClient?.orderNumber
                        OrdersAnalytics.trackActionOrders(it, contextData)
                    }
                }
            }
            // Refreshes the continue button after every list update, not just after taps.
            reviewSubstitutionsViewModel.updateContinueVisibility()
        }

        reviewSubstitutionsViewModel.reviewSubscriptionApiObserver.observe(this){ wrapperResponse->
            when (wrapperResponse?.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    try{
                        // Hands the response back to the screen below under a key chosen by
                        // isPickup, then pops this destination.
                        findNavController().previousBackStackEntry
                            ?.savedStateHandle
                            ?.set(if (reviewSubstitutionsViewModel.isPickup()) STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS else STATUS_ITEM_SUBSTITUTION_SUCCESS, wrapperResponse.data)
                        findNavController().popBackStack()
                    }catch (ex : Exception){
                        (parentFragment as? OrderDetailsFragment)?.findNavController()?.currentBackStackEntry
                            ?.savedStateHandle
                            ?.set(if (!reviewSubstitutionsViewModel.isPickup()) STATUS_ITEM_SUBSTITUTION_SUCCESS else STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS, wrapperResponse.data)
                        dismiss()
                    }
                }
                else -> {
                   showError()
                }
            }
            // Hidden on success and on failure alike.
            binding?.umaProgressDialog?.visibility = View.GONE
        }
    }

    private fun showError(){
        // A centered dialog whose single OK button only dismisses it; the other button slots are
        // null.
        Utils.showMessageDialog(
            this@ReviewSubstitutionsFragment.context?.getString(R.string.service_problem),
            this@ReviewSubstitutionsFragment.context?.getString(R.string.service_problem_text_new),
            DialogButton(context?.getString(R.string.ok)) { dialog, which ->
                dialog.dismiss()
            }, null, null, Gravity.CENTER
        )?.show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // To manage height of bottomsheet
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            // Material's sheet container exists only once the dialog is shown, which is why sizing
            // happens in the show listener.
            val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                setupBottomSheetHeight(it)
            }
        }

        // The listener gets both the key-down and key-up events for back; either one clears
        // from_home_page if arguments exist.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK){
                arguments?.putBoolean(
                   "from_home_page", false)

            }
            // Returning false leaves the back press unconsumed, so the default handling still
            // closes the sheet.
            return@setOnKeyListener false
        }
        return dialog
    }

    // Function to dynamically adjust bottom sheet height
    @VisibleForTesting
    internal fun setupBottomSheetHeight(bottomSheet: View) {
        // Throws IllegalArgumentException if the view is not a child of a CoordinatorLayout with a
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Match the bottom sheet height to the window height
        val params = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        // A full-window height combined with the expanded state makes the sheet open at full
        // screen rather than at its peek height.
        params.height = windowHeight
        bottomSheet.layoutParams = params

        // Set initial state
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
    // Utility function to get the screen height
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If the fragment has no activity, the metrics are never filled and the height returned is
        // 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Holds the argument keys read in onViewCreated and the saved-state keys used to return the
     * confirm result.
     */
    companion object {
        const val ARG_APPROVE_SUBSTITUTION_OBJECT = "UpdateSubstitutionResponse"
        const val ARG_ORDER_DETAIL_OBJECT = "orderDetailsObject"
        const val STATUS_ITEM_SUBSTITUTION_SUCCESS = "STATUS_ITEM_SUBSTITUTION_SUCCESS"
        const val STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS = "STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS"
        const val ARG_PUSH_EVENT = "ARG_PUSH_EVENT"

        /**
         * Method to get the name for each fragment -
         * Whenever there is a call to create a fragment
         * or show a fragment - do it from here
         *
         * @return String - tag to be used while adding
         * or loading fragments
         */
        val TAG: String = ReviewSubstitutionsFragment::class.java.simpleName

        /**
         * Get instance of the review substitutions page
         *
         * @return Instance of the review substitutions page
         */
        fun getInstance(): ReviewSubstitutionsFragment {
            // Returns the fragment without arguments. If the caller sets arguments, they must
            // include ARG_ORDER_DETAIL_OBJECT, or onViewCreated throws.
            return ReviewSubstitutionsFragment()
        }

        const val ARG_CAMPAIGN = "ARG_CAMPAIGN"
        const val ARG_PUSH_NOTIFICATION_MESSAGE_ID = "ARG_PUSH_NOTIFICATION_MESSAGE_ID"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from back, a tap outside, the expired path, or after a
        // successful confirm.
        trackAnalyticsForCloseClick()
    }

    private fun trackAnalyticsForCloseClick() {
        // An expired review reports only the expiry message, or an empty string when there is no
        // context, and skips the product list.
        if(reviewSubstitutionsViewModel.hasDeliverySubsExpired() == true) {
            // Track the close of the expired substitutions review
            val contextData = HashMap<DataKeys, Any>()
            contextData[DataKeys.USER_MESSAGES] = context?.let{
                reviewSubstitutionsViewModel.getDeliverySubsExpiryMessage(it)
            }?: run{ "" }
            AdobeAnalytics.trackAction("substitutions-review-expired|close", contextData)
            return
        }
        // Reads substitutionsViewItems, not the out-of-stock list. Rows with ordered ids 11 and 22
        // give ";11;;;;eVar194=best-available,;22;;;;eVar194=best-available", and a missing id
        // prints as "null".
        reviewSubstitutionsViewModel.substitutionsViewItems.value?.let { substitutionsModel ->
            val productIds = substitutionsModel.filter { item ->
                item.type == 2
            }.joinToString(separator = ",") { item ->
                ";" + (item.data?.substitutionStatus?.orderedItemId)+";;;;eVar194=best-available"
            }
            val contextDataErrorTracking: HashMap<DataKeys, Any> = HashMap()
            contextDataErrorTracking[DataKeys.PRODUCT_ID] = productIds
            AdobeAnalytics.trackAction("substitutions-review|close", contextDataErrorTracking)
        }
    }

    private fun trackAnalyticsForConfirmClick() {
        // Nothing is tracked while the list has no value.
        reviewSubstitutionsViewModel.substitutionsViewItemsWithOutOfStockData.value?.let { substitutionsModel ->
            val productIds = substitutionsModel.filter { item ->
                item.type == 2
            }.joinToString(separator = ",") { item ->
                val index = (substitutionsModel.filter { it.type == 2 }.indexOf(item))
                // The one-based position among type-2 rows, padded to two digits: index 0 gives
                // "01" and index 9 gives "10". indexOf returns the first equal row, so rows that
                // compare equal share a number.
                val itemNumber = if (index + 1 < 10) "0${index + 1}" else "${index + 1}"
                // Approved rows record the last replacement's item id; every other status is
                // recorded as do-not-substitute.
                if(item.data?.updatedSubstitutionStatus == Constants.SubstitutionItemStatus.APPROVED.value) {
                    ";" + (item.data?.substitutionStatus?.orderedItemId) + ";;;;eVar194=" +
                            "[substitute:" + (item.data?.substitutionStatus?.replacedItems?.lastOrNull()?.itemId) + "]" +
                            "|eVar96=substitution-substitute-r$itemNumber#s01"
                }else{
                    ";" + (item.data?.substitutionStatus?.orderedItemId)+";;;;eVar194=[dont-substitute]|eVar96=[]"
                }
            }
            // The context may be null here if the fragment is detached.
            reviewSubstitutionsViewModel.analyticsForConfirmClick(context)
        }
    }
}
