/*
 * Binds the cart summary row of a cart list: the subtotal or estimated-total line, savings rows,
 * optional tax and fee rows, express-checkout payment info and the move-to-list, empty-cart and
 * accepted-payments sections. onBindData runs the whole pass and fills the savings and tax
 * containers through createCartSavingsView, which inflates one row per map entry. Several choices
 * depend on whether the OnClick listener is a MarketplaceViewModel: express-checkout visibility
 * switches the total label and amount and turns on tax rows, and its basket and list flags gate
 * the lower sections. The savings-highlight flag is compared against the mbox_content_b and
 * mbox_content_c strings to pick colours and padding.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.strikeThru
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutCartSavingsV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderCartSummaryV2Binding
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.isMTOOrderEnabled
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.util.isNull

class CartSummaryV2ViewHolder(
    val viewBinding: ViewholderCartSummaryV2Binding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /**
     * Casts without a check, so data must be a CartSummaryV2UiModel or the cast throws
     * ClassCastException.
     */
    override fun onBindData(data: BaseUiModel) {
        val cartSummaryV2UiModel = data as CartSummaryV2UiModel
        val rootView = viewBinding.root
        with(viewBinding) {
            this.cartSummaryV2UiModel = data
            onClickListener = onClick
            // Hidden on every bind, so tax info shows only when displayTaxAndFees finds tax
            // details in this bind.
            cartTaxInfo.visibility = View.GONE
            tvEstSubtotal.text = getEstimatedTotalText(rootView.context, cartSummaryV2UiModel)
            tvEstSubtotalValue.text = getEstimatedTotal(rootView.context, cartSummaryV2UiModel)
            // Savings section highlight depends on the order savings experiment variant
            var savingsBannerColor = com.obrelia.sdk.R.color.white
            // The header gets the highlight colour only for the mbox_content_b value with savings
            // present, and savingsBannerColor follows it in that case.
            val headerTopColor = if (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_b) && cartSummaryV2UiModel.isAnySavingsEnabled()) {
                savingsBannerColor = R.color.exp_d_bg_color
                R.color.exp_d_bg_color
            } else com.obrelia.sdk.R.color.white

            // The same condition picks padding_4 for all four sides, otherwise padding_0.
            val paddingSize = if (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_b) && cartSummaryV2UiModel.isAnySavingsEnabled()) {
                com.dornerel.andztp.R.dimen.padding_4
            } else R.dimen.padding_0

            // Both mbox_content_b and mbox_content_c tint the savings value. For example, with
            // mbox_content_c and savings present, the header stays white with zero padding, but
            // tvEstimatedSavingsValue gets exp_d_bg_color.
            if ((UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_c) || UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_b)) && cartSummaryV2UiModel.isAnySavingsEnabled()
            ) {
                savingsBannerColor = R.color.exp_d_bg_color
            }
            // Applies the resolved colour as a tint on a rounded-corner drawable rather than as a
            // flat colour.
            setBackgroundColor(
                Settings.GetSingltone().appContext,
                viewBinding.layoutEstimatedSavings,
                Settings.GetSingltone().appContext.getColor(headerTopColor)
            )
            viewBinding.tvEstimatedSavingsValue.setBackgroundColor(
                Settings.GetSingltone().appContext.getColor(savingsBannerColor)
            )
            viewBinding.layoutEstimatedSavings.setPadding(
                Settings.GetSingltone().appContext.resources.getDimension(paddingSize).toInt(),
                Settings.GetSingltone().appContext.resources.getDimension(paddingSize).toInt(),
                Settings.GetSingltone().appContext.resources.getDimension(paddingSize).toInt(),
                Settings.GetSingltone().appContext.resources.getDimension(paddingSize).toInt()
            )
            val iterator = cartSummaryV2UiModel.cartSavingsList?.entries?.iterator()
            // Both containers are cleared before rows are added, so binding the same holder again
            // does not append duplicate rows.
            llCartSavings.removeAllViews()
            llCartTax.removeAllViews()
            tvCartItems.text = getItemsText(rootView, cartSummaryV2UiModel).orEmpty()
            // Each savings value must be a Double, or the cast throws. Rows appear in the map's
            // iteration order.
            iterator?.forEach { entry ->
                createCartSavingsView(
                    rootView as ConstraintLayout,
                    entry.key,
                    (entry.value as Double).formatPrice(),
                    llCartSavings
                )
            }
            // A safe cast, so for any other listener type the when falls to null and leaves
            // payment-info visibility unchanged.
            val paymentInfoExpressCheckout = onClick as? MarketplaceViewModel
            when (paymentInfoExpressCheckout?.expressCheckoutVisibility) {
                // With express checkout on, tax rows are added and payment info is shown only when
                // card info is non-empty. Otherwise clPaymentInfo keeps its current visibility.
                true -> {
                    displayTaxAndFees(cartSummaryV2UiModel)
                    if (paymentInfoExpressCheckout.getExpressCheckoutCCPaymentInfo().isNotEmpty()) {
                        tvPaymentValue.text = paymentInfoExpressCheckout.getExpressCheckoutCCPaymentInfo()
                        clPaymentInfo.visibility = View.VISIBLE
                    }
                    viewBinding.tvPaymentDescription.text =
                        AEMWebAppMessagesPreference(Settings.GetSingltone().appContext).cartExpressCheckoutPayment
                }
                false -> clPaymentInfo.visibility = View.GONE
                null -> Unit
            }

            // Shown only when the view model allows cart-to-list and the category is a banner cart
            // category.
            layoutTrashMoveAllToList.root.visibility =
                if ((onClick as? MarketplaceViewModel)?.isCartToListVisible == true &&
                    CartCategory.isBannerCartCategory(cartSummaryV2UiModel.cartCategory)
                ) View.VISIBLE else View.GONE
            // Reads the visibility set just above, so it must run after it. The empty-cart button
            // needs that section visible and a single-basket cart.
            layoutTrashMoveAllToList.layoutEmptyCartBtn.visibility =
                if (layoutTrashMoveAllToList.root.visibility == View.VISIBLE && (onClick as? MarketplaceViewModel)?.isSingleBasketCart() == true) View.VISIBLE else View.GONE
            // Needs the accepted-payments flag, a banner cart category and a single-basket cart
            // all at once.
            layoutAcceptedPaymentsView.root.visibility =
                if (UtilFeatureFlagRetriever.isAcceptedPaymentsEnabled() && CartCategory.isBannerCartCategory(cartSummaryV2UiModel.cartCategory) && ((onClick as? MarketplaceViewModel)?.isSingleBasketCart() == true)) View.VISIBLE else View.GONE
            // Pushes the binding variables set above into the views right away instead of on the
            // next frame.
            executePendingBindings()
        }
    }

    /**
     * If the drawable cannot be loaded, the view's background is set to null.
     */
    fun setBackgroundColor(context: Context, view: View, color: Int) {
        val roundedCornerDrawable =
            context.getDrawable(R.drawable.uma_rounded_corner_4)?.let { DrawableCompat.wrap(it) }
        roundedCornerDrawable?.let { DrawableCompat.setTint(it, color) }
        view.background = roundedCornerDrawable
    }

    /**
     * Does nothing when taxDetails is null or empty, leaving the tax section hidden.
     */
    private fun displayTaxAndFees(cartSummaryV2UiModel: CartSummaryV2UiModel) {
        if (cartSummaryV2UiModel.taxDetails?.isNotEmpty() == true) {
            val iterator = cartSummaryV2UiModel.taxDetails?.entries?.iterator()
            viewBinding.cartTaxInfo.visibility = View.VISIBLE
            viewBinding.infoImg.visibility = View.VISIBLE
            // Each entry's first part is the amount and its second is an optional sub value shown
            // struck through. Rows go into llCartTax with no negative sign.
            iterator?.forEach {
                createCartSavingsView(
                    viewBinding.root as ConstraintLayout,
                    it.key,
                    (it.value.first as Double).formatPrice(),
                    viewBinding.llCartTax,
                    if (UtilFeatureFlagRetriever.isPointsForServiceEnabled()) it.value.second.isNull() else true,
                    false,
                    it.value.second
                )
            }
        }
    }

    /**
     * Wraps the formatted amount in the cartv2_dollar string. The amount is the final transaction
     * total under express checkout and the cart subtotal otherwise.
     */
    private fun getEstimatedTotal(
        context: Context,
        cartSummaryV2UiModel: CartSummaryV2UiModel,
    ): String =
        context.getString(
            R.string.cartv2_dollar,
            if ((onClick as? MarketplaceViewModel)?.expressCheckoutVisibility == true) {
                cartSummaryV2UiModel.finalTransactionTotal.formatPrice()
            } else {
                cartSummaryV2UiModel.cartEstSubTotal.formatPrice()
            }
        )

    /**
     * Pairs with getEstimatedTotal, so the label and the amount switch together on
     * express-checkout visibility.
     */
    private fun getEstimatedTotalText(
        context: Context,
        cartSummaryV2UiModel: CartSummaryV2UiModel,
    ): String {
        var estimateTotal = context.getString(R.string.cartv2_subtotal_content_desc)
        if ((onClick as? MarketplaceViewModel)?.expressCheckoutVisibility == true) {
            estimateTotal = context.getString(com.dornerel.andztp.R.string.estimated_total)
        }
        return estimateTotal
    }

    /**
     * Picks the title source in order: the deli text for MTO carts, then the wine title, then the
     * seller's name, and finally the current banner's display name when the seller or its name is
     * null. Only the seller case uses the marketplace_cartv2_items_title format.
     */
    fun getItemsText(root: View, cartSummaryV2UiModel: CartSummaryV2UiModel): String? =
        if (isMTOOrderEnabled(cartSummaryV2UiModel.cartCategory)) root.context?.getString(
            R.string.marketplace_cartv2_items_title_lower,
            root.context?.getString(R.string.mto_safeway_deli_text),
            cartSummaryV2UiModel.cartItemsCount
        )
        else if (isWineShippingEnabled(cartSummaryV2UiModel.cartCategory)) root.context?.getString(
            R.string.marketplace_cartv2_items_title_lower,
            root.context?.getString(R.string.vine_and_cellar_wine_title),
            cartSummaryV2UiModel.cartItemsCount
        ) else cartSummaryV2UiModel.seller?.sellerName?.let { sellerName ->
            root.context?.getString(
                R.string.marketplace_cartv2_items_title,
                sellerName,
                cartSummaryV2UiModel.cartItemsCount
            )
        } ?: root.context?.getString(
            R.string.marketplace_cartv2_items_title_lower,
            BannerUtils.getString(Banners.currentBanner.displayName),
            cartSummaryV2UiModel.cartItemsCount
        )

    /**
     * Inflates one label and value row into viewGroup. Defaults give a savings row, shown negative
     * and without a colour reset or sub value.
     */
    private fun createCartSavingsView(
        rootView: ConstraintLayout?,
        cartSaving: String,
        cartSavingValue: String,
        viewGroup: LinearLayout,
        resetValueColor: Boolean = false,
        showNegativeValue: Boolean = true,
        subValue: Double? = null
    ) {
        // rootView supplies layout params only, since attachToRoot is false. The row is attached
        // to viewGroup at the end instead.
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.layout_cart_savings_v2,
            rootView,
            false
        )?.also { view ->
            val viewBinding: LayoutCartSavingsV2Binding? = DataBindingUtil.bind(view)
            viewBinding?.tvCartSavings?.setTextColor(
                Settings.GetSingltone().appContext.getColor(
                    R.color.neutral_brown_text_color
                )
            )
            // Hidden by default and shown only when the points flag is on and subValue is
            // non-null.
            viewBinding?.tvSubValue?.visibility = View.GONE
            if (UtilFeatureFlagRetriever.isPointsForServiceEnabled()) {
                subValue?.let {
                    viewBinding?.cartSubValue = subValue.formatPrice()
                    viewBinding?.tvSubValue?.strikeThru(true)
                    viewBinding?.tvSubValue?.visibility = View.VISIBLE
                }
            }
            viewBinding?.cartSaving = cartSaving
            viewBinding?.showNegativeValue = showNegativeValue
            viewBinding?.cartSavingValue = cartSavingValue
            if (resetValueColor) {
                viewBinding?.tvCartSavingsValue?.setTextColor(
                    Settings.GetSingltone().appContext.getColor(
                        R.color.neutral_brown_text_color
                    )
                )
            }
            // Applies the bound values before the row joins the container, so it does not first
            // render with empty text.
            viewBinding?.executePendingBindings()
            viewGroup.addView(view)
        }
    }
}
