/*
 * Binds one cart product row to a ProductModel, covering its quantity stepper, coupon view,
 * substitution, remove and more-options controls, deli options accordion and
 * unavailable-ingredient warnings. onBindData is the entry point: it sets binding variables, picks
 * visibility from the product, the view model type and feature flags, runs pending bindings, lists
 * the chosen options, then hands off to CartAdapterUtils.bindSNS, whose callback refreshes the
 * coupon data. announceOffersChange is state shared across these steps: it is reset on every bind,
 * set by the stepper callback, and read when the coupon view is refreshed. The remaining overrides
 * let the adapter toggle swiping and clickability, close the slider and restore accessibility
 * focus.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.android.safeway.andwallet.util.regainAdaFocus
import com.gg.uma.feature.cartv2.UMASlideToRevealViewHolder
import com.gg.uma.feature.cartv2.adapter.CartAdapterUtils
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isDigitalDeli
import com.dornerel.mcommerce.android.model.isInStoreAvailableForCartToList
import com.dornerel.mcommerce.android.model.isToShowSubstitutionAndPrefs
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class CartV2ItemViewHolder(
    private val viewBinding: ViewholderCartItemBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isSubstitutionV2Enabled: Boolean,
    private val mainActivityViewModel: MainActivityViewModel,
    private val cartViewModelV2: CartViewModelV2,
    stepperFlags: MutableMap<String, Boolean>
) : BaseCartV2ItemViewHolder(viewBinding, mainActivityViewModel, cartViewModelV2, stepperFlags),
    UMASlideToRevealViewHolder {

    /**
     * Set to true once the stepper reports a change on this row, so the coupon view can announce
     * the offer update.
     */
    private var announceOffersChange = false
    val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().getAppContext())

    /**
     * Casts the model to ProductModel without a check, so binding any other BaseUiModel throws
     * ClassCastException.
     */
    override fun onBindData(data: BaseUiModel) {
        viewBinding.product = data as ProductModel
        // Stores the product in the inherited productModel property as well as in the binding.
        productModel = data
        viewBinding.position = itemPosition
        CartAdapterUtils.setButtonRole(viewBinding.flCartItemOverlay)
        viewBinding.isSubsV2Enabled = isSubstitutionV2Enabled
        viewBinding.viewModel = mainActivityViewModel
        viewBinding.listener = onClick
        CartAdapterUtils.bindSubstitutionUI(
            binding = viewBinding,
            pM = data,
            cartViewModelV2 = cartViewModelV2,
            isSubstitutionV2Enabled = isSubstitutionV2Enabled,
            mainActivityViewModel = mainActivityViewModel,
            onClick = onClick
        )
        bindCartTalkBack(viewBinding.slideToRefresh)
        // Reset on each bind so a recycled row does not carry over the flag from its previous
        // product. The bindSNS lambda captures the variable itself, so a later stepper change
        // makes its coupon refresh see true.
        announceOffersChange = false
        viewBinding.offerScp.onClickListener = CouponClickListener(data)
        viewBinding.ivRemoveCartItemCard.let { removeItem ->
            setRemoveItemCardListener(removeItem)
        }
        // The stepper total comes from the view model's running MTO cart count.
        viewBinding.stepper.total = mainActivityViewModel.getTotalMtoCartCount()
        // The callback marks the offers change and updates the overlay's content description with
        // the stepper's target text.
        viewBinding.stepper.listener = CartItemStepperListener(data = data,
                overlayContentDescriptionCallback = {
                    announceOffersChange = true
                    viewBinding.stepperOverlay.contentDescription =
                        viewBinding.root.context.getString(
                            com.dornerel.andztp.R.string.coreui_stepper_view_dismiss,
                            viewBinding.stepper.stepperFor
                        )
                })
        viewBinding.groupDeliEdit.isVisible =
            ((data as ProductModel)).isDigitalDeli()
        viewBinding.optionsAccordion.isVisible = (data as ProductModel).isDigitalDeli()
        viewBinding.apply {
            // The accordion is visible only for digital deli products, so options are rendered
            // only for them.
            if (optionsAccordion.isVisible) {
                data.let {
                    renderProductOptionsCompose(
                        pM = it,
                        composeView = optionsAccordion
                    )
                }
            }
        }
        // Falls back to false when the view model gives no answer.
        viewBinding.offerScp.isVisible = (data as? ProductModel)
            ?.let { mainActivityViewModel.isToShowOfferText(it) }
            ?: false

        viewBinding.apply {
            clMoveToListInStore.isVisible = (data as ProductModel).isInStoreAvailableForCartToList()

            // True when the product shows substitutions and preferences. Otherwise it is true only
            // for a MarketplaceViewModel whose cart UI model exists and is not in edit mode. A
            // null cartV2UiModel gives null == false, which is false.
            val shouldShowMenu =
                if ((data as ProductModel).isToShowSubstitutionAndPrefs()) {
                    true
                } else {
                    when (val vm = cartViewModelV2) {
                        is MarketplaceViewModel -> vm.cartV2UiModel?.isEditMode == false
                        else -> false
                    }
                }
            // This group and groupRemove depend on opposite states of the in-store flag, so at
            // most one of them is shown.
            groupSubstitutionNew.isVisible = UtilFeatureFlagRetriever.enableECommerceInStore() &&
                !UtilFeatureFlagRetriever.enablePastChoiceSubstitution() && shouldShowMenu

            groupRemove.isVisible = !UtilFeatureFlagRetriever.enableECommerceInStore() && shouldShowMenu

            // handleOutOfIngredientsViews may later set this to INVISIBLE when an option is
            // unavailable.
            divider.isVisible =
                clMoveToListInStore.isVisible.not()

            groupTvRemove.isVisible = !UtilFeatureFlagRetriever.enableECommerceInStore()
            tvAddNotes.isVisible = !UtilFeatureFlagRetriever.enableECommerceInStore() &&
                ((data as ProductModel).isToShowSubstitutionAndPrefs() || mainActivityViewModel.isInEditMode)
            groupEllipsis.isVisible = UtilFeatureFlagRetriever.enableECommerceInStore()
            tvMoveToListInStore.setOnClickListener {
                (getMainActivityInstance() as? MainActivity)?.productListener?.onAddItemToProductList(
                    productList, itemPosition, data as ProductModel
                )
            }
            // Copies this adapter's list into the shared view model list before notifying the
            // listener. Both this handler and the more-options one throw if productList is null.
            tvRemove.setOnClickListener {
                mainActivityViewModel.productListForListToCart.clear()
                mainActivityViewModel.productListForListToCart.addAll(productList!!)
                (getMainActivityInstance() as? MainActivity)?.productListener?.onItemRemoved(
                    mainActivityViewModel.productListForListToCart,
                    itemPosition, false
                )
            }
            tvMoreItems.setOnClickListener {
                mainActivityViewModel.productListForListToCart.clear()
                mainActivityViewModel.productListForListToCart.addAll(productList!!)
                val product = data as ProductModel
                cartViewModelV2.navigateToMoreOptions(product, itemPosition)
            }

            // Shows the change label only when a V2 preference is already set and V2 substitution
            // is enabled.
            tvSubstitutionNew.text = if (data.isSubstitutionV2PreferenceSet
                && isSubstitutionV2Enabled
            ) {
                tvSubstitutionNew.rootView.context.getString(R.string.cartv2_change_substitution)
            } else {
                tvSubstitutionNew.rootView.context.getString(R.string.cartv2_substitution_label)
            }

            // Unlike shouldShowMenu, the marketplace case here requires edit mode to be on.
            tvSubstitutionNew.isVisible =     data.isToShowSubstitutionAndPrefs() || ((cartViewModelV2 as? MarketplaceViewModel)?.cartV2UiModel?.isEditMode == true)

            tvSubstitutionNew.setOnClickListener {
                // Position is always passed as 0. The string tag tells the click handler which
                // action was taken.
                onClick.onClick(data, 0, "CARTV2_SUBSTITUTION", it)
            }
        }
        // Applies pending binding expressions now, so the views reflect this product before the
        // manual view updates below run.
        viewBinding.executePendingBindings()
        handleOutOfIngredientsViews(data)

        // The product is passed as both data and pM. The trailing lambda refreshes the coupon view
        // using the current announceOffersChange value.
        CartAdapterUtils.bindSNS(
            enableECommerceInStore = UtilFeatureFlagRetriever.enableECommerceInStore(),
            binding = viewBinding,
            data = data,
            pM = data,
            cartViewModelV2 = cartViewModelV2,
            mainActivityViewModel = mainActivityViewModel,
            onClick = onClick,
            announceOffersChange = announceOffersChange,
        ) {
            viewBinding.offerScp.setCouponViewData(
                getCouponData(data as ProductModel), true,
                announceOffersChange
            )
        }
    }

    /**
     * Builds a comma-separated summary of the chosen options and adds one red warning line for
     * each option that is not available.
     */
    private fun handleOutOfIngredientsViews(productModel: ProductModel) {
        var strOptions = mutableListOf<String>()
        // Clears warnings from a previous bind so a recycled row does not show duplicates.
        viewBinding.ingredientsLl.removeAllViews()
        productModel.optionsItem?.forEach {

            // A null or zero price gives the bare name. For example, options priced 0.0 and 1.5
            // give "Name" and "Name (+$…)" with the formatted price. A null name becomes the text
            // "null".
            strOptions.add(if (it.price?.toFloat() ?: 0.0f > 0.0f) "${it.name} (+$${it.price?.toDouble().formatPrice()})" else it.name.toString())

            // isAvailable of null counts as unavailable.
            if (it.isAvailable != true) {
                // INVISIBLE keeps the divider's space in the layout while hiding it.
                viewBinding.divider.visibility = View.INVISIBLE
                // Uses the application context, so no warning view is added if that context is
                // null.
                Settings.GetSingltone().getAppContext()?.let { context ->
                    val appCompatTextView = AppCompatTextView(context)
                    appCompatTextView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    appCompatTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.mto_required_error_txt_color
                        )
                    )
                    // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so it is
                    // not scaled a second time.
                    appCompatTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.text_size_14).toFloat()
                    )
                    appCompatTextView.text = context.getString(
                        R.string.mto_out_of_ingredients_each_item,
                        it.name
                    )

                    viewBinding.ingredientsLl.addView(appCompatTextView)
                }
            }
        }
        // Both views are hidden for digital deli products, which show their options in the
        // accordion instead.
        viewBinding.ingredientsLl.visibility =
            if (productModel.isDigitalDeli()) View.GONE else View.VISIBLE
        viewBinding.tvCartIngredientsDescription.visibility =
            if (productModel.isDigitalDeli()) View.GONE else View.VISIBLE
        viewBinding.tvCartIngredientsDescription.text = strOptions.joinToString(", ")
    }
    /**
     * A request for the root view is sent to the card overlay. If the stepper is collapsed and the
     * target is not the root, the stepper is expanded first and focus waits stepperReFocusDelay
     * plus 200 ms. For example, with a 300 ms delay, focus returns after 500 ms.
     */
    override fun regainAdaFocus(viewId: Int?) {
        // Focus on the root is redirected to the card overlay
        val currentViewId =
            viewBinding.flCartItemOverlay.id.takeIf { viewBinding.root.id == viewId } ?: viewId
        when {
            viewId == viewBinding.root.id || viewBinding.stepper.isStepperExpanded -> {
                viewBinding.regainAdaFocus(currentViewId)
            }
            else -> {
                viewBinding.stepper.expand(true)
                viewBinding.regainAdaFocus(viewId, stepperReFocusDelay + 200L)
            }
        }
    }

    override fun setSlideToRevealEnabled(enable: Boolean) {
        viewBinding.slideToRefresh.isSlideEnabled = enable
    }

    /**
     * Toggles the tappable child views together. When clicks are disabled, the stepper overlay is
     * shown so it can take touches.
     */
    override fun setClickableProperties(clickable: Boolean) {
        // Set overall properties for clickable views
        viewBinding.apply {
            offerScp.setClickable(clickable)
            tvProp.setClickable(clickable)
            tvSubstitution.setClickable(clickable)
            tvAddNotes.setClickable(clickable)
            flCartItemOverlay.setClickable(clickable)
            // Posted to the root so the overlay change runs after the current message finishes,
            // not during it.
            root.post{
                stepperOverlay.isVisible = !clickable
            }
        }
    }

    override fun closeSlider() {
        viewBinding.slideToRefresh.close()
    }
}
