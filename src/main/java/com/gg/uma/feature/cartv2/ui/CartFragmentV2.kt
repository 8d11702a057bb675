package com.gg.uma.feature.cartv2.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gg.uma.common.BaseBottomSheetFlowContainerFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.common.container.NewCheckoutScreens
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.UmaSlideToRevealInterface
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.widget.UmaAlertBottomSheet
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.SubstitutionType
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

/**
 * Base of the cart screens (the marketplace cart and the edit-order cart). It holds what both
 * share: the cart progress dialog, the remove-item undo state, the navigation the cart view model
 * asks for, and the substitution callbacks of the substitution sheet. Each subclass inflates its
 * own binding, provides its view model and loads its cart.
 */
abstract class CartFragmentV2 : BaseFragment(), UmaSlideToRevealInterface, BottomSheetPageAction {

    /** The view model class the subclass creates for [cartViewModelV2]. */
    abstract val viewModelClass: KClass<out CartViewModelV2>

    abstract val cartViewModelV2: CartViewModelV2

    val mainActivityViewModel: MainActivityViewModel by activityViewModels { MainActivityViewModel.Factory() }

    /** The FLOW_ARG argument the cart was opened with, or "" when there is none. */
    var flowArg: String = ""

    /** The snackbar offering to undo the last removal, while it is shown. */
    var removeItemSnackbar: CustomSnackbar? = null

    /**
     * Quantity and weight of the item before it was removed, so the undo restores them. The
     * activity stores them before it sends the removal.
     */
    var originalItemQuantityForUndoRemove: Int = 0
    var originalItemWeightForUndoRemove: Float = 0f

    /**
     * Observes the place-order result. The default only hides the progress; the edit cart, which
     * places orders, replaces it.
     */
    open val mOrderObserver: Observer<DataWrapper<PlaceOrderResponse>> = Observer {
        cartViewModelV2.hideProgressBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flowArg = arguments?.getString("FLOW_ARG") ?: ""
    }

    /** Binds the views of the subclass layout. */
    abstract fun prepareViews(fragmentBinding: ViewDataBinding)

    /** Loads the cart; the bundle carries the analytics nav data under NAV_DATA. */
    abstract fun fetchCartData(analyticsNavData: Bundle? = null)

    /** Shows and hides the cart progress from the view model's progress state. */
    abstract fun observeProgressDialog()

    /** Updates the listed products from an item update result. */
    abstract fun refreshProductList(dataWrapper: Any?)

    /** Saves a shopper note for the item at pos. */
    abstract fun addNotes(pos: Int, data: ProductModel, newNote: String)

    /** Opens order confirmation for the order just placed. */
    abstract fun openOrderConfirmationPage()

    /**
     * Called after an item was removed or its quantity updated, with the new cart summary.
     */
    open fun onItemRemoveOrUpdate(
        productModel: List<ProductModel>,
        cartSummary: NewCartSummary?,
        waAlcDisclaimer: WAAlcDisclaimer?,
    ) {
        dismissCartV2Progress()
    }

    /** Builds the undo snackbar for a removed item; null when the screen offers no undo. */
    open fun createRemoveItemSnackbar(pm: ProductModel): CustomSnackbar? = null

    fun showCartV2Progress(progressTitle: String?) {
        context?.let { CartProgressDialog.createAndDisplayDialog(it, loadingText = progressTitle) }
    }

    fun dismissCartV2Progress() {
        CartProgressDialog.dismiss()
    }

    open fun dismissAllSnackbars() {
        removeItemSnackbar?.dismiss()
        removeItemSnackbar = null
    }

    /** The remove-item snackbar carries an accessibility anchor, so it is kept here. */
    open fun dismissAllNonADASnackbars() {
    }

    /**
     * Shows the errors of the cart calls: with a message a retry dialog that refetches the cart,
     * without one the generic error dialog.
     */
    open fun configureApiStateObserver() {
        cartViewModelV2.apiProgressLiveData.observe(viewLifecycleOwner) { state ->
            if (state.status == Status.ERROR) {
                dismissCartV2Progress()
                if (state.message.isNullOrEmpty()) {
                    showGenericErrorDialog()
                } else {
                    displayError(state.errorCodeString, state.message,
                        { _, _ -> fetchCartData() },
                        { dialogInterface, _ -> dialogInterface.dismiss() },
                        Gravity.CENTER
                    )
                }
            }
        }
    }

    /** Shows the cart progress while a cart call is loading and hides it when the call ends. */
    open fun configureErrorAndProgressStateObserver() {
        cartViewModelV2.apiProgressLiveData.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.LOADING -> showCartV2Progress(null)
                else -> dismissCartV2Progress()
            }
        }
    }

    fun showGenericErrorDialog() {
        displayError(null, null,
            { _, _ -> fetchCartData() },
            { dialogInterface, _ -> dialogInterface.dismiss() },
            Gravity.CENTER
        )
    }

    /** Refreshes the target content (such as the legal message) shown on the cart. */
    fun performAdobeTargetFetch() {
        mainActivityViewModel.callAdobeTargetPrefetch()
    }

    /**
     * Opens checkout. Without addCartFragToBackStack the cart leaves the back stack first, so
     * back from checkout does not return to it.
     */
    open fun launchCheckout(
        extraData: Bundle?,
        addCartFragToBackStack: Boolean = true,
        isFromOrderConfirmation: Boolean = false,
    ) {
        dismissCartV2Progress()
        activity as? MainActivity ?: return
        if (!addCartFragToBackStack) {
            parentFragmentManager.popBackStack()
        }
        // Over the cart in the global container, where MainActivity.handleScreenChange shows checkout
        addFragment(CheckoutContainerFragment.newInstance().apply { arguments = extraData }, "checkout", tag)
    }

    /**
     * Handles the navigation the cart view models share; subclasses handle their own actions
     * first and pass the rest here.
     */
    open fun navigate(screenNavigation: ScreenNavigation, isFromOrderConfirmation: Boolean) {
        val extraData = screenNavigation.extraData
        when (screenNavigation.screenNavigationAction) {
            R.id.navigateToCheckout -> launchCheckout(extraData, true, isFromOrderConfirmation)
            R.id.navigateBackToCheckout -> launchCheckout(extraData, false, isFromOrderConfirmation)
            // The checkout graph's confirmation, over the cart in the global container, as checkout
            R.id.navigateToOrderConfirmation -> addFragment(
                CheckoutContainerFragment.newInstance(NewCheckoutScreens.NEW_CONFIRMATION_SCREEN, extraData), "checkout", tag
            )
            R.id.navigateToCartSubstitutionV2 -> {
                if (cartViewModelV2.isSubstitutionV2Enabled()) {
                    showSheet(
                        SubstitutionV2FlowContainerFragment.getInstance().apply { arguments = extraData },
                        SubstitutionV2FlowContainerFragment.TAG
                    )
                } else {
                    CartSubstitutionFragmentV2.getInstance(cartViewModelV2).apply { arguments = extraData }
                        .show(childFragmentManager, CartSubstitutionFragmentV2.TAG)
                }
            }
            R.id.navigateToInfoBottomSheet, R.id.navigateToWarningBottomsheet -> {
                InfoBottomSheetFragment.getInstance().apply { arguments = extraData }
                    .show(childFragmentManager, InfoBottomSheetFragment.TAG)
            }
        }
    }

    override fun showSheet(pageSheet: BaseBottomSheetFlowContainerFragment, tag: String) {
        // The sheet calls back into this cart through its parent page.
        pageSheet.parentPage = this
        pageSheet.show(childFragmentManager, tag)
    }

    /** Sets or clears "do not substitute" for the whole cart. */
    fun updateCartSubsValue(checked: Boolean) {
        cartViewModelV2.updateGlobalSub(checked)
    }

    /** The shopper declined substitutions for all items. */
    fun doNotSubstituteForAll() {
        cartViewModelV2.updateGlobalSub(true)
    }

    /**
     * Saves the substitute chosen in the substitution sheet for dataModel. For a new cart the
     * view model may then offer to apply the choice to all items.
     */
    fun confirmSubstitution(
        itemId: String?,
        algoType: String?,
        dataModel: ProductModel,
        substitutionType: SubstitutionType,
    ) {
        cartViewModelV2.substitutionType = substitutionType
        cartViewModelV2.updateSubstitutionForItem(itemId, algoType, dataModel) { bundle ->
            UmaAlertBottomSheet.getInstance().apply { arguments = bundle }
                .show(childFragmentManager, "UmaAlertBottomSheet")
        }
    }

    /** Takes the cart returned by the substitution sheet. */
    fun updatedCartData(cartData: CartV2UiModel) {
        cartViewModelV2.updateCartAfterSubstitution(cartData)
    }

    /**
     * Shows the UMA spinner as the pull-to-refresh icon. Runs in the view lifecycle scope, so it
     * must be called once the view exists.
     */
    protected fun setIconForSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
        viewLifecycleOwner.lifecycleScope.launch {
            val circleImageView = withContext(Dispatchers.Default) {
                try {
                    swipeRefreshLayout.children.firstOrNull { it is ImageView } as? ImageView
                } catch (ignore: Throwable) {
                    null
                }
            }
            circleImageView?.apply {
                setImageResource(R.drawable.ic_uma_spinner)
                setBackgroundResource(com.dornerel.pharmacy.R.color.transparent_white)
                val swipeIconPadding = Utils.dpToPx(SWIPE_ICON_PADDING)
                setPadding(swipeIconPadding, swipeIconPadding, swipeIconPadding, swipeIconPadding)
            }
        }
    }

    companion object {
        /** Delay before the subscription list is refetched after an order with subscriptions. */
        const val ALL_SUBSCRIPTIONS_API_DELAY = 3000L

        private const val SWIPE_ICON_PADDING = 6
    }
}
