/*
 * Routes product-card events (stepper changes, removals, notes, substitution choices, list
 * toggles, out-of-stock picks and subscription updates) from list screens to the host activity's
 * view model. Most cart and list methods first check the current fragment, network state and
 * feature flags, then call a view-model method that returns LiveData. They observe that LiveData
 * with the activity as lifecycle owner, so the result is handled only while the activity is alive.
 * The private factories at the end wrap a response handler in BaseActivityKtSamObserver, and each
 * handler gets the values captured at the time of the call.
 */
package com.gg.uma.base.ui

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.obdaria.core.analytics.audit.addSession
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.common.container.ProductListContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.browse.BrowseFragment
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.productdetail.ui.MtoDismissibleUi
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.UMAStepperView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isStoreEligibleForMto
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.BogoProductListFragment
import com.dornerel.mcommerce.android.ui.EmailSignUpFragment
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment
import com.dornerel.mcommerce.android.ui.SearchOldFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

/**
 * Holds no state of its own; every call reads and writes through the wrapped activity and its
 * viewModel, so it must only be used while that activity is alive.
 */
internal class BaseActivityProductListener(private val activity: BaseActivity) : ProductListener {

    /**
     * Handles a quantity or weight change for a cart item. It first checks the made-to-order
     * limit, then runs analytics, the email sign-up prompt, haptics, the offline check, Criteo
     * tracking and the search notification, in that order, before sending the cart update. An
     * out-of-range position with a stepper present only resets the stepper to the model.
     */
    override fun onAmountUpdate(
        stepper: BaseStepperView?,
        products: List<ProductModel>,
        productModel: ProductModel,
        quantity: Int,
        weight: Float,
        position: Int,
        setChannelToShop: Boolean
    ) {
        // Captured before anything else runs and passed to the response handler as previousQty, so
        // the handler can compare against the quantity as it was when the event arrived.
        val productQtyBeforeUpdate = productModel.qty
        // With the enhanced search flag on, the product is recorded as recently viewed; wine,
        // marketplace and made-to-order items are never recorded.
        if(UtilFeatureFlagRetriever.listEnhancedSearchV2Enabled()){
            if(!productModel.isForWine && !productModel.isForMarketPlace && !productModel.isMadeToOrderProduct)
                activity.viewModel.insertRecentlyViewProduct(productModel.id, productModel.name)
        }
        // Made-to-order limit rules apply only to eligible, non-customised made-to-order products,
        // and never while a cart screen is current.
        val isMtoProduct = isStoreEligibleForMto(productModel.isMadeToOrderProduct, productModel.serviceDeptNum) && !productModel.isMtoCustomizeProduct && com.gg.uma.api.util.Utils.getCurrentFragment(activity) !is CartFragmentV2 && com.gg.uma.api.util.Utils.getCurrentFragment(activity) !is CartMarketPlaceFragment
        // By Kotlin precedence this reads as isMtoProduct && ((stepper limit exceeded && stepper
        // present && its add button was tapped) || (horizontal-card limit exceeded && the card add
        // button was tapped)), so plain quantity changes on an item already in the cart pass
        // through.
        if (isMtoProduct &&
            (activity.viewModel.isMtoCartCountExceedsLimit() && stepper != null && (stepper as UMAStepperView).addButtonClick || (activity.viewModel.isMtoCartCountExceedsLimitForHorizontalCard() && ProductCardItemWrapper.addButtonClick))
        ) {
            val itemLimitToastSnackbar = MtoDismissibleUi.itemLimitToastSnackbar
            // The toast is shown only when none exists or the existing one is hidden, so repeated
            // taps do not stack toasts.
            if (itemLimitToastSnackbar == null || !itemLimitToastSnackbar.isShown) {
                MtoDismissibleUi.showItemLimitToast(activity.appMainBinding.root, null, AEMSupportPreferences.getInstance(activity).madeToOrderInfo?.maxItemMessage)
            }
            // Marks the product for refresh so the card shows its real cart quantity again, then
            // returns without any cart call.
            activity.viewModel.updateProductIdsToBeRefreshed(productModel, true)
            return
        }
        // A null stepper always takes this path, even for a bad position, so in the else branch
        // the stepper is known to be non-null and the position is out of range.
        if ((position in products.indices) || stepper == null) {
            // Compares the model's current quantity with the requested one before the cart call;
            // for example qty 2 and quantity 3 gives true.
            val isQuantityIncreased = productModel.qty < quantity
            activity.setAnalytics(productModel)

            val currentSelectedWeight = productModel.selectedWeight
            val incrementWeight = productModel.incrementWeight
            // 3 is the weighted display type
            val isSoldByWeight = productModel.displayType == 3

            // Reads as (weighted and weight > 0) || (qty == 0 && quantity > 0): any weighted
            // change with a positive weight, or the first unit of a counted item, sets evar14 and
            // records it in the audit session before the add.
            if ((isSoldByWeight && weight > 0.0) || productModel.qty == 0 && productModel.qty < quantity) {
                // UI-only rows are stripped and nulls dropped so the analytics data is built from
                // real products only.
                val productsForAnalytics: List<ProductModel> = activity.removeUiObjects(products).filterNotNull()
                activity.setEvar14ForAnalytics(productModel, productsForAnalytics)
                productModel.productModelForAnalytics?.evar14?.let {
                    addSession("Before Add To Cart", it)
                }
            }
            // The email sign-up drawer opens only when the first unit of a non-marketplace product
            // is added and Utils allows it; it is hosted in the child fragment manager of the UMA
            // container.
            if (productModel.qty == 0 && !productModel.isForMarketPlace && Utils.showEmailSignUpDrawer()) {
                activity.supportFragmentManager.findFragmentById(R.id.fragment_uma_container)?.let { navHostFragment ->
                    navHostFragment.childFragmentManager?.let {
                        EmailSignUpFragment.newInstance(EmailSignUpFragment.ACTIONS.ADD_TO_CART.actionTrigger)
                            .show(it, "EmailSignUpFragment")
                    }
                }
            }


            // Trigger haptic feedback
            activity.viewModel.addToCartHapticFeedback()

            // When offline, analytics and haptics have already run; the product is flagged for
            // refresh with false and no cart call is made.
            if (Utils.showNetworkNotAvailableError()) {
                activity.viewModel.updateProductIdsToBeRefreshed(productModel, false)
                return
            }

            val currentDisplayingFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity)
            // A dynamic carousel counts as a sponsored placement only while DFTA is active in the
            // view model.
            val isDftaCarousel = activity.viewModel.isDftaActive && productModel.isDynamicCarousel

            // Check if Criteo Event needs to be called or not
            if ((currentDisplayingFragment is HomeFragment
                        || currentDisplayingFragment is SeeAllAemFragment
                        || currentDisplayingFragment is SearchContainerFragment
                        || currentDisplayingFragment is SearchWithAskAiFragment
                        || currentDisplayingFragment is BrowseFragment
                        || currentDisplayingFragment is ProductListContainerFragment
                        || currentDisplayingFragment is ProductDetailsFragment
                        || isDftaCarousel
                        || activity.isSpaCarousel(currentDisplayingFragment)
                        ) &&
                productModel.showSponsored) {
                // Fires only on the first add: a weighted item going from weight 0 to exactly one
                // increment (for example increment 0.5 and weight 0.5), or a counted item going
                // from 0 to 1.
                if ((isSoldByWeight && currentSelectedWeight == 0.0f && weight == incrementWeight) || (productModel.qty == 0 && quantity == 1)) {
                    activity.trackCriteoOnClickEvent(productModel)
                }
            }

            // Notify visible search screens of the first unit added through the add button
            if (stepper is UMAStepperView && ((currentDisplayingFragment is SearchContainerFragment && currentDisplayingFragment.isFragmentAppearing) ||
                        (currentDisplayingFragment is SearchWithAskAiFragment && currentDisplayingFragment.isFragmentAppearing)) &&
                quantity == 1 && stepper.addButtonClick && !activity.viewModel.isRelevancyCallDisabled) {
                // Set with value rather than postValue, so observers get the position and product
                // at once on the main thread.
                activity.viewModel.productAddedToCartLiveData.value = Pair(position, productModel)
            }

            // Receives the old and new weight and quantity together before the update is sent, so
            // the view model can judge whether a price-change toast is due.
            activity.viewModel.isEligibleForPriceChangeToastDisplay(isSoldByWeight, weight, currentSelectedWeight, quantity, productModel.qty)
            // Each call registers a new observer on the LiveData returned for this update; the
            // handler receives every value captured above, including the fragment that was on
            // screen when the event arrived.
            activity.viewModel.updateItemInCart(products, quantity, weight, position, false, false, productModel, false, setChannelToShop, false)
                .observe(activity, onAmountUpdateObserver(stepper, activity, productModel, this, products, weight, position, setChannelToShop, quantity, isMtoProduct, isSoldByWeight, productQtyBeforeUpdate, isQuantityIncreased, currentDisplayingFragment))
        } else {
            // Undoes the stepper's local change so it matches the model again; weighted items also
            // get their weight reset.
            if (productModel.displayType == 3) {
                stepper.weight = productModel.selectedWeight
            }
            stepper.quantity = productModel.qty
            stepper.onApiFinished()
        }
    }

    /**
     * Returns true only when the view model allows quantity updates. Otherwise it launches sign-in
     * and returns false, so the caller drops the action.
     */
    override fun isSignInRequired(): Boolean {
        if (activity.viewModel.enableQuantityUpdate()) {
            return true
        }
        // The source tag passed to sign-in is chosen by the current fragment's type; anything else
        // that is a BaseFragment gets "shopbyaislepod", and a current fragment that is not a
        // BaseFragment launches nothing.
        com.gg.uma.api.util.Utils.getCurrentFragment(activity)?.let {
            if (it is BaseFragment) {
                when (it) {
                    is PromoCodeDetailsFragment -> {
                        Utils.launchSignin(it, "promolistdetails")
                    }
                    is SearchOldFragment -> {
                        Utils.launchSignin(it, "searchflow")
                    }
                    is BogoProductListFragment -> {
                        Utils.launchSignin(it, "bogodetails")
                    }
                    is ProductDetailsFragment -> {
                        Utils.launchSignin(it, "productdetail")
                    }
                    is LastOrderLandingFragmentMVVM ->{
                        Utils.launchSignin(it, "shopbyhistory")
                    }
                    else -> {
                        Utils.launchSignin(it, "shopbyaislepod")
                    }
                }
            }
        } ?: run {
            Utils.launchSignin(null, "signInToContinue")
            return false
        }
        return false
    }

    /**
     * Removes the item at position from the cart by sending quantity 0 and weight 0 with no
     * product model; swipeRemove is passed on to both the view model and the response handler.
     */
    override fun onItemRemoved(
        products: List<ProductModel>,
        position: Int,
        swipeRemove: Boolean
    ) {
        // Offline, or a position outside the list, does nothing.
        if (Utils.showNetworkNotAvailableError()) return
        if (position !in products.indices) return
        val currentFragment = com.gg.uma.api.util.Utils.getCurrentFragment(activity)
        // On the cart screen the progress indicator is shown and the old quantity and weight are
        // saved before the call, so the removal can be undone with the values the item had.
        if (currentFragment is CartFragmentV2) {
            currentFragment.showCartV2Progress(null)
            currentFragment.originalItemQuantityForUndoRemove =
                products[position].qty
            currentFragment.originalItemWeightForUndoRemove =
                products[position].selectedWeight
        }
        // Only weighted made-to-order items whose sellByWeight is "P" (any case) copy their added
        // flag to the activity before removal.
        if (products[position].isMadeToOrderProduct && products[position].sellByWeight.equals("P",true) && (products[position].displayType == 3)) {
            activity.isMTOItemAdded = products[position].isItemAdded
        }
        activity.viewModel.updateItemInCart(products, 0, 0.0f, position, swipeRemove, false, null, false, false, false)
            .observe(
                activity, onItemRemovedObserver(
                    activity,
                    currentFragment,
                    products,
                    position,
                    this,
                    swipeRemove
                )
            )
    }

    /**
     * Saves an item's note together with a substitution code taken from the radio group, and
     * observes the cart update so onSuccess can run once the handler accepts the response.
     */
    override fun onSaveNotes(
        radioGroup: RadioGroup,
        productModel: ProductModel,
        newComment: String,
        onSuccess: () -> Unit
    ) {
        activity.setAnalytics(productModel)
        // Substitution preference code sent with the cart update
        val productAction: String = when (radioGroup.checkedRadioButtonId) {
            R.id.rb_no_sub -> {
                "NS"
            }
            R.id.rb_same_size -> {
                "MC"
            }
            else -> {
                "TS"
            }
        }
        activity.viewModel.updateItemInCart(
            productModel,
            newComment,
            productAction,
            null
        )
            .observe(
                activity, onSaveNotesObserver(
                    productModel,
                    newComment,
                    productAction,
                    onSuccess,
                    activity
                )
            )
    }

    /**
     * Toggles the no-substitution choice while keeping the item's existing comment; checked sends
     * "NS" and unchecked sends "TS", and onResponse reports the loading state back to the card.
     */
    override fun onNoSubsValueChange(
        checked: Boolean,
        productModel: ProductModel,
        onResponse: (isAPILoading: Boolean) -> Unit
    ) {
        activity.setAnalytics(productModel)
        val productAction = if (checked) "NS" else "TS"

        activity.viewModel.updateItemInCart(
            productModel,
            productModel.comment,
            productAction,
            null
        ).observe(
            activity,
            onNoSubsValueChangeObserver(
                productModel,
                productAction,
                onResponse,
                activity,
                checked
            )
        )
    }

    /**
     * Adds the product to or removes it from the shopping list depending on checked. In either
     * case the product model's list status is set to checked at once, before any response arrives.
     */
    override fun onAddToProductListClicked(
        checked: Boolean,
        productModel: ProductModel,
        toggleButton: ToggleButton?,
        onResponse: (isAPILoading: Boolean) -> Unit
    ) {
        if (checked) {
            // The same LiveData is passed to the handler as well as observed, so the handler can
            // reach the source it is attached to.
            val addToListResponse = activity.viewModel.addToProductList(productModel, false, true, null)
            addToListResponse
                .observe(
                    activity,
                    onAddToProductListObserver(
                        activity,
                        productModel,
                        onResponse,
                        toggleButton,
                        this,
                        addToListResponse
                    )
                )
        } else {
            // When an out-of-stock product id is stored, the product is dropped from the
            // view-similar selection; ifEmpty turns an empty selection into null so remove is
            // skipped.
            Settings.getOosProductId()?.run {
                if(this.isNotEmpty()){
                    activity.viewModel.isItemSelectedFromViewSimilar.apply {
                        (this.ifEmpty { null })?.remove(productModel.id)
                    }
                }
            }

            // The observer is attached before deleteFromProductList runs so the delete result is
            // caught; the custom-list V1 path uses the full delete handler and the legacy path
            // only reports through onResponse.
            if (activity.viewModel.isCustomListV1Enabled) {
                activity.viewModel.deleteMyListResponseLiveData.observe(
                    activity,
                    onDeleteFromProductListObserver(
                        activity,
                        toggleButton,
                        productModel,
                        onResponse,
                        this
                    )
                )
                activity.viewModel.deleteFromProductList(
                    id = productModel.id
                )

            } else {
                activity.viewModel.deleteMyListResponseLiveData.observe(
                    activity,
                    onLegacyDeleteFromProductListObserver(activity, onResponse)
                )
                activity.viewModel.deleteFromProductList(
                    id = productModel.id
                )
            }
        }

        activity.viewModel.updateStatusInProductModel(productModel, checked)
    }

    /**
     * Moves a cart item to the shopping list: it removes the item from the cart first (quantity 0,
     * weight 0), and the observer adds it to the list only after the removal succeeds.
     */
    override fun onAddItemToProductList(
        products: List<ProductModel>,
        position: Int,
        productModel: ProductModel
    ) {
        if (Utils.showNetworkNotAvailableError()) return
        // Only negative positions are rejected here; a position past the end of products is not
        // checked before the cart call.
        if (position < 0) return
        if (com.gg.uma.api.util.Utils.getCurrentFragment(activity) is CartFragmentV2) {
            val currentFragment =
                com.gg.uma.api.util.Utils.getCurrentFragment(activity) as CartFragmentV2
            currentFragment.showCartV2Progress(null)
        }
        activity.viewModel.updateItemInCart(products, 0, 0.0f, position, false, false, null, false, false, false)
            .observe(
                activity, onAddItemToProductListObserver(
                    activity,
                    productModel,
                    products,
                    position,
                    this
                )
            )
    }

    /**
     * Acts only for the marketplace global-search skinny banner layout, opening the marketplace
     * FAQ page in the in-app web view with marketplace colours and the marketplace page flag.
     */
    override fun onMkpFaqSkinnyBannerClicked(productModel: ProductModel) {
        if(productModel.uiType == R.layout.viewholder_mkp_global_search_skinny_banner) {
            val args = Bundle()
            args.putParcelable(
                "url",
                WebviewData(
                    AllWebviewUrl.getMkpFaqURL(),
                    activity.applicationContext.getString(R.string.marketplace_FAQs),
                    R.color.marketplace_color,
                    false,
                    ""
                )
            )
            args.putBoolean(
                "CHANGES_FOR_MKP_RELATED_PAGE_FLAG",
                true
            )
            // Navigates from the fragment currently on screen; if there is none, nothing happens.
            com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity)?.also {
                NavHostFragment.findNavController(it).navigate(R.id.action_homeFragment_to_umaWebview, args)
            }
        }
    }

    /**
     * Applies a stepper change to the shopping list rather than the cart. Quantity 0 deletes the
     * entry, 1 adds it, and anything higher updates the stored quantity. The stepper is reset to
     * the model's quantity right away, before any response.
     */
    override fun onAmountUpdateForAddToList(
        stepper: BaseStepperView?,
        productModel: ProductModel,
        onResponse: (isAPILoading: Boolean) -> Unit
    ) {
        if (productModel.qty == 0) {
            // Only the custom-list V1 path waits for the delete result through an observer; the
            // legacy path reports success at once.
            if (activity.viewModel.isCustomListV1Enabled) {
                activity.viewModel.deleteMyListResponseLiveData.observe(
                    activity,
                    onAmountUpdateForAddToListObserver(
                        activity,
                        stepper,
                        productModel,
                        onResponse,
                        this
                    )
                )
                activity.viewModel.deleteFromProductList(
                    id = productModel.id
                )
            } else {
                activity.viewModel.deleteFromProductList(
                    id = productModel.id
                )
                onResponse.invoke(true)
            }
        } else if (productModel.qty == 1) {
            // Quantity 1 means the item has just entered the list, so it is added and the result
            // is observed, unlike higher quantities, which only update the local store.
            val addToListResponse = activity.viewModel.addToProductList(productModel, false, true, null)
            addToListResponse
                .observe(
                    activity,
                    onAddToListObserver(activity, productModel, stepper, onResponse, this, addToListResponse)
                )
        } else {
            activity.viewModel.updateQuantityIntoDB(productModel)
            onResponse.invoke(true)
        }

        if (stepper != null) {
            stepper.quantity = productModel.qty
            stepper.onApiFinished()
        }
    }

    /**
     * Only resyncs the stepper to the model's quantity and ends its loading state; nothing is
     * saved.
     */
    override fun onSwapItemAddToList(
        stepper: BaseStepperView,
        productModel: ProductModel
    ) {
        stepper.quantity = productModel.qty
        stepper.onApiFinished()
    }

    /**
     * Records which similar item is picked to replace an out-of-stock product. A product with an
     * id and a positive list quantity becomes the selection at its position; anything else clears
     * it and posts index -1.
     */
    override fun onItemSelectedForOOS(
        stepper: BaseStepperView?,
        productModel: ProductModel,
        position: Int
    ) {
        stepper?.quantity = productModel.quantityAddedInProductList
        stepper?.onApiFinished()
        if (productModel.id != null && productModel.quantityAddedInProductList > 0) {
            activity.viewModel.selectedSimilarItemForOOS = productModel
            // postValue delivers the index on the main thread later, while
            // selectedSimilarItemForOOS is set at once.
            activity.viewModel.selectedSimilarItemForOOSIndex.postValue(position)
        } else {
            activity.viewModel.selectedSimilarItemForOOS = null
            activity.viewModel.selectedSimilarItemForOOSIndex.postValue(-1)
        }
    }

    /**
     * The weighted version of onItemSelectedForOOS: a positive selected list weight means the item
     * is picked; weight 0 clears the selection and posts -1.
     */
    override fun onWeightedItemSelectedForOOS(
        stepper: BaseWeightStepperView,
        productModel: ProductModel,
        position: Int
    ) {
        stepper.weight = productModel.selectedWeightInProductList.toDouble()
        stepper.onApiFinished()
        if (productModel.id != null && productModel.selectedWeightInProductList > 0.0f) {
            activity.viewModel.selectedSimilarItemForOOS = productModel
            activity.viewModel.selectedSimilarItemForOOSIndex.postValue(position)
        } else {
            activity.viewModel.selectedSimilarItemForOOS = null
            activity.viewModel.selectedSimilarItemForOOSIndex.postValue(-1)
        }
    }

    /**
     * Handles a weight change for a cart item. It follows onAmountUpdate without the made-to-order
     * limit, haptics, Criteo and search steps, and never sets channel-to-shop.
     */
    override fun onWeightUpdate(
        stepper: BaseWeightStepperView?,
        products: List<ProductModel>,
        productModel: ProductModel,
        quantity: Int,
        weight: Float,
        position: Int
    ) {
        val currentSelectedWeight = productModel.selectedWeight
        // Unlike onAmountUpdate, made-to-order products are recorded as recently viewed here too.
        if(UtilFeatureFlagRetriever.listEnhancedSearchV2Enabled())
            if(!productModel.isForWine && !productModel.isForMarketPlace)
                activity.viewModel.insertRecentlyViewProduct(productModel.id, productModel.name)

        // For a position outside the list, a weight the card has already added is set back to 0 on
        // the model, and the product is flagged for refresh; no cart call is made.
        if ((position !in products.indices)) {
            if (productModel.isWeightAdded) {
                productModel.selectedWeight = 0.0f
            }
            activity.viewModel.updateProductIdsToBeRefreshed(productModel, true)
            return
        }
        activity.setAnalytics(productModel)
        // 3 is the weighted display type
        val isSoldByWeight = productModel.displayType == 3
        // Same rule as onAmountUpdate: a positive weight on a weighted item, or the first unit
        // from quantity 0, records evar14 before the add.
        if ((isSoldByWeight && weight > 0.0) || productModel.qty == 0 && productModel.qty < quantity) {
            val productsForAnalytics: List<ProductModel> =
                    activity.removeUiObjects(products).filterNotNull()

            activity.setEvar14ForAnalytics(productModel, productsForAnalytics)

            val evar14 = productModel.productModelForAnalytics!!.evar14
            if (evar14 != null) {
                addSession("Before Add To Cart", evar14)
            }
        }

        // When offline the product is flagged for refresh with false and the update is not sent.
        if (Utils.showNetworkNotAvailableError()){
            activity.viewModel.updateProductIdsToBeRefreshed(productModel, false)
            return
        }

        activity.viewModel.isEligibleForPriceChangeToastDisplay(isSoldByWeight, weight, currentSelectedWeight, quantity, productModel.qty)
        activity.viewModel.updateItemInCart(
                products,
                quantity,
                weight, position,
                false, false,
                productModel,
                false, false, false
        ).observe(activity, onWeightUpdateObserver(stepper, activity, productModel, weight, quantity, this, products, position))

    }

    /**
     * Stores a weighted item's list weight: 0 deletes the entry and any other weight updates it in
     * the local store. The stepper is then set to the model's weight without waiting for a
     * response.
     */
    override fun onWeightUpdateForAddToList(
        stepper: BaseWeightStepperView?,
        productModel: ProductModel,
        showToastMessage: Boolean
    ) {
        if (productModel.selectedWeight == 0.0f) {
            activity.viewModel.deleteFromProductList(
                id = productModel.id
            )
        } else {
            activity.viewModel.updateWeightIntoDB(productModel)
        }
        // The snackbar appears only with custom list V1 and when the caller asks for it; the flag
        // after false reports whether the item is still on the list (weight non-zero).
        if (activity.viewModel.isCustomListV1Enabled && showToastMessage) {
            Util.customListSnackbar(
                activity.viewModel,
                stepper as View?,
                productModel.description,
                productModel.id,
                ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                false,
                productModel.selectedWeight != 0.0f,
                null,
                null
            )
        }
        if (stepper != null) {
            stepper.weight = productModel.selectedWeight.toDouble()
            stepper.onApiFinished()
        }
    }

    /**
     * Sends a schedule-and-save subscription change for one product. The cart screen, when
     * current, shows progress text first; the request list is built by the view model from the
     * given fields, and the handler gets isSnsSub.
     */
    override fun onScheduleAndSaveStatusUpdate(
        productId: String,
        isFirstTimeSnsSub: Boolean?,
        isSnsSub: Boolean?,
        unit: String?,
        count: Int?,
        quantity: Int?,
        subscriptionPreferences: String?,
        comments: String?
    ) {
        if (com.gg.uma.api.util.Utils.getCurrentFragment(activity) is CartFragmentV2) {
            (com.gg.uma.api.util.Utils.getCurrentFragment(activity) as CartFragmentV2?)?.run {
                this.showCartV2Progress(getString(R.string.cartv2_progress_text))
            }
        }

        activity.viewModel.updateItemInCart(
            activity.viewModel.getProductRequestListForSNS(
                productId,
                isFirstTimeSnsSub,
                isSnsSub,
                unit,
                count,
                quantity,
                subscriptionPreferences,
                comments
            )
            ).observe(
                activity,
                onScheduleAndSaveStatusUpdateObserver(
                    activity,
                    isSnsSub
                ))
    }

    /**
     * Forwards every argument, in the same order, to AmountUpdateResponseHandler and wraps it as
     * the observer for the cart update.
     */
    private fun onAmountUpdateObserver(
        stepper: BaseStepperView?, activity: BaseActivity, productModel: ProductModel,
        listener: BaseActivityProductListener, products: List<ProductModel>, weight: Float,
        position: Int, setChannelToShop: Boolean, quantity: Int, isNonCustomiseMtoProduct: Boolean,
        isWeightType: Boolean, previousQty: Int, isAddingProductDftaCarousel: Boolean,
        currentDisplayingUMAFragment: Fragment?
    ) = BaseActivityKtSamObserver(
        AmountUpdateResponseHandler(
            stepper, activity, productModel, listener, products, weight, position, setChannelToShop,
            quantity, isNonCustomiseMtoProduct, isWeightType, previousQty, isAddingProductDftaCarousel,
            currentDisplayingUMAFragment
        )
    )

    /**
     * The fragment passed in is the one that was current when the removal started, not when the
     * response arrives.
     */
    private fun onItemRemovedObserver(
        activity: BaseActivity, currentFragment: Fragment?, products: List<ProductModel>,
        position: Int, listener: BaseActivityProductListener, swipeRemove: Boolean
    ) = BaseActivityKtSamObserver(
        ItemRemovedResponseHandler(activity, currentFragment, products, position, listener, swipeRemove)
    )

    private fun onSaveNotesObserver(
        productModel: ProductModel, newComment: String, newSubstitutionValue: String,
        onSuccess: () -> Unit, activity: BaseActivity
    ) = BaseActivityKtSamObserver(
        SaveNotesResponseHandler(productModel, newComment, newSubstitutionValue, onSuccess, activity)
    )

    private fun onNoSubsValueChangeObserver(
        productModel: ProductModel, newSubstitutionValue: String, onResponse: (Boolean) -> Unit,
        activity: BaseActivity, checked: Boolean
    ) = BaseActivityKtSamObserver(
        NoSubsValueChangeHandler(productModel, newSubstitutionValue, onResponse, activity, checked)
    )

    /**
     * The toggle follows the product model, which the handler refreshes when the add fails.
     */
    private fun onAddToProductListObserver(
        activity: BaseActivity, productModel: ProductModel, onResponse: (Boolean) -> Unit,
        toggleButton: ToggleButton?, listener: BaseActivityProductListener, addToListResponse: LiveData<*>
    ) = BaseActivityKtSamObserver(
        AddToListResponseHandler(activity, productModel, null, onResponse, listener, addToListResponse)
    )

    private fun onDeleteFromProductListObserver(
        activity: BaseActivity, toggleButton: ToggleButton?, productModel: ProductModel,
        onResponse: (Boolean) -> Unit, listener: BaseActivityProductListener
    ) = BaseActivityKtSamObserver(
        DeleteMyListStatusHandler(activity, null, productModel, onResponse, listener)
    )

    /**
     * The legacy delete path only reports to onResponse through AddToProductListResponseHandler.
     */
    private fun onLegacyDeleteFromProductListObserver(
        activity: BaseActivity, onResponse: (Boolean) -> Unit
    ) = BaseActivityKtSamObserver(AddToProductListResponseHandler(activity, onResponse))

    /**
     * Once the item has left the cart it is added to the list; the cart screens update as for any
     * removal.
     */
    private fun onAddItemToProductListObserver(
        activity: BaseActivity, productModel: ProductModel, products: List<ProductModel>,
        position: Int, listener: BaseActivityProductListener
    ) = BaseActivityKtSamObserver<DataWrapper<*>> { response ->
        ItemRemovedResponseHandler(
            activity, com.gg.uma.api.util.Utils.getCurrentFragment(activity), products, position, listener, false
        ).invoke(response)
        // The list add is sent only after the removal handler has run and the response status is
        // SUCCESS; any other status leaves the list unchanged.
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            activity.viewModel.addToProductList(productModel, false, true, null)
        }
    }

    /**
     * Shares DeleteMyListStatusHandler with the toggle path, but passes the stepper so the handler
     * can update it.
     */
    private fun onAmountUpdateForAddToListObserver(
        activity: BaseActivity, stepper: BaseStepperView?, productModel: ProductModel,
        onResponse: (Boolean) -> Unit, listener: BaseActivityProductListener
    ) = BaseActivityKtSamObserver(
        DeleteMyListStatusHandler(activity, stepper, productModel, onResponse, listener)
    )

    /**
     * Same handler as the toggle add, with the stepper supplied in place of null.
     */
    private fun onAddToListObserver(
        activity: BaseActivity, productModel: ProductModel, stepper: BaseStepperView?,
        onResponse: (Boolean) -> Unit, listener: BaseActivityProductListener, addToListResponse: LiveData<*>
    ) = BaseActivityKtSamObserver(
        AddToListResponseHandler(activity, productModel, stepper, onResponse, listener, addToListResponse)
    )

    /**
     * Wraps WeightUpdateCallback with the stepper, weight, quantity and position captured when the
     * weight update was sent.
     */
    private fun onWeightUpdateObserver(
        stepper: BaseWeightStepperView?, activity: BaseActivity, productModel: ProductModel,
        weight: Float, quantity: Int, listener: BaseActivityProductListener,
        products: List<ProductModel>, position: Int
    ) = BaseActivityKtSamObserver(
        WeightUpdateCallback(stepper, activity, productModel, weight, quantity, listener, products, position)
    )

    /**
     * The handler gets only the activity and the new subscription flag.
     */
    private fun onScheduleAndSaveStatusUpdateObserver(activity: BaseActivity, isSnsSub: Boolean?) =
        BaseActivityKtSamObserver(ScheduleAndSaveStatusUpdateCallback(activity, isSnsSub))
}
