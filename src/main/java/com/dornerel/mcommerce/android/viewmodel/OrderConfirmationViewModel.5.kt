package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.isNull
import java.text.NumberFormat
import java.util.Locale

/**
 * Builds the bindable rows of the order confirmation screen from mPlaceOrderResponse;
 * isCheckoutMode picks checkout wording over edit-order wording.
 */
class OrderConfirmationViewModel(private val mContext: Context) : BaseObservableViewModel() {

    private lateinit var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>
    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    private var isCheckoutMode: Boolean = false
    @Bindable
    fun getEbtTransactionTitle(): String {
        val transactionId = mPlaceOrderResponse?.order?.payments?.filter {
            it?.type == MethodsInPaymentV2.EBT.nameInResponse
        }?.getOrNull(0)?.token?.takeLast(4) ?: return ""
        return if (isCheckoutMode)getString(
            R.string.ebt_transaction_title_order_confirmation,
            transactionId) else  getString(R.string.ebt_transaction_title_edit_order_confirmation,transactionId)
    }

    @Bindable
    fun getEbtTransactionDetailsList(): List<EstimatedItem> {
        val ebtTransactionDetailsList = mutableListOf<EstimatedItem>()
        // Locale.US fixes the currency format whatever the device locale, so 12.5 becomes
        // "$12.50".
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        ebtTransactionDetailsList.addAll(createTransactionDetailsBlock(numberFormat))
        return ebtTransactionDetailsList
    }

    /**
     * Shown only for a "DUG" service type (any case) when the bag toggle is exactly true; a null
     * toggle counts as off.
     */
    fun shouldShowBYOBBanner(): Boolean =
        mPlaceOrderResponse?.order?.serviceType.equals("DUG", true) && getBagPrefToggleEnabled()

    fun isPointsForServiceEnabled(): Boolean {
        return UtilFeatureFlagRetriever.isPointsForServiceEnabled()
    }

    fun getBagPrefToggleEnabled() = mPlaceOrderResponse?.order?.bagFeePreference?.toggleEnabled == true

    /**
     * Unlike getBagPrefToggleEnabled, this passes the isNull check whether the toggle is true or
     * false.
     */
    fun isCustomerBagPreferenceAvailable(): Boolean =
        !mPlaceOrderResponse?.order?.bagFeePreference?.toggleEnabled.isNull() && mPlaceOrderResponse?.order?.serviceType.equals(
            "DUG", true
        )

    @Bindable
    fun getEstimatedTotalList(): List<EstimatedItem> {
        val estimatedTotalList = mutableListOf<EstimatedItem>()
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        mPlaceOrderResponse?.wysiwygOrderSummary?.let {
            // A null quantity counts as zero, so no subtotal row is added for an empty or missing
            // summary.
            if ((it.totalItemQuantity ?: 0) > 0) {
                // The branch order sets priority: ROKT placement wording beats MTO, which beats
                // seller or banner wording.
                val totalPrimaryItems = if (isOrderConfirmationROKTPlacementEnabled()) {
                    getString(R.string.estimated_subtotal_title_sentence_case)
                } else if (isMTOOrder()) {
                    String.format(
                        mContext.getString(R.string.mto_items_txt),
                        getBannerName(),
                        getString(R.string.deli),
                        mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                    )
                } else if (!isWineOrder()) {
                    if (isMarketplaceSellerOrder()) {
                        String.format(
                            mContext.getString(R.string.marketplace_items_txt),
                            getSellerName(),
                            mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                        )
                    } else {
                        String.format(
                            mContext.getString(R.string.marketplace_items_txt),
                            getBannerName(),
                            mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                        )
                    }
                } else if (isWineOrder()) {
                    String.format(
                        getString(R.string.marketplace_items_txt),
                        getString(R.string.vine_and_cellar_wine_title),
                        mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                    )
                } else {
                    String.format(
                        mContext.getString(
                            R.string.marketplace_items_txt,
                            getBannerName(),
                            mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                        )
                    )
                }

                estimatedTotalList.add(
                    EstimatedItem(
                        primaryText = totalPrimaryItems,
                        value = numberFormat.format(mPlaceOrderResponse?.wysiwygOrderSummary?.totalBasePrice ?: 0.0),
                        isAddUpgrade = true,
                        isRegularTextHeaderAddUpgrade = true
                    )
                )
            }
        }

        val savings = mPlaceOrderResponse?.wysiwygOrderSummary?.totalSavingsWithPromo(isEpeEcomPromoEnabled()) ?: 0.0
        // The savings row appears only for a positive total, and its value is negated to read as a
        // deduction: 3.5 shows as "-$3.50".
        if (savings > 0.0) {
            var savingsList = if(isCheckoutMode){
                Util.capitalizeFirstCharacter(mContext.getString(R.string.estimated_savings_title))
            }else {
                getString(R.string.estimated_savings_title)
            }
            var value = numberFormat.format(-(mPlaceOrderResponse?.wysiwygOrderSummary?.totalSavingsWithPromo(isEpeEcomPromoEnabled()) ?: 0.0))
            estimatedTotalList.add(
                EstimatedItem(
                    primaryText = savingsList,
                    value = value,
                    isAddUpgrade = true,
                    isRegularTextHeaderAddUpgrade = true,
                    isTotalSavings = !isOrderConfirmationROKTPlacementEnabled(),
                    secondaryValue = null,
                    isExpandable = true,
                    addUpgradeType = AnalyticsAction.ORDERS_SAVINGS_SUMMARY,
                    secondaryList = if(isEpeEcomPromoEnabled()) {createItemsForSavings()?.toMutableList()?.plus(
                        createListItemsForWYSIWYGPromos(numberFormat)
                    )}else{createItemsForSavings()?.toMutableList()}
                )
            )
        }
        estimatedTotalList.addAll(createTaxAndFeeBlock(mPlaceOrderResponse?.wysiwygOrderSummary, numberFormat))
        if (showDriverTipSection(mPlaceOrderResponse?.wysiwygOrderSummary)) {
            estimatedTotalList.addAll(createDriverTipBlock(mPlaceOrderResponse?.wysiwygOrderSummary, numberFormat))
        }
        // The subscription type is read here but its value is not used.
        mPlaceOrderResponse?.wysiwygOrderSummary?.subscriptionDetails?.subscriptionType
        // With the EPE promo flag on, promos are already nested in the savings row's secondary
        // list, so they are added as top-level rows only when the flag is off. This keeps them
        // from being listed twice.
        if(isEpeEcomPromoEnabled().not()) {
            estimatedTotalList.addAll(createListItemsForWYSIWYGPromos(numberFormat))
        }
        // In ROKT placement mode, rows follow in this order: credit on account, tender allocation
        // (skipped for MTO), subscription note, then the full authorization message.
        if (isOrderConfirmationROKTPlacementEnabled()) {
            if (isBannerCashCheckoutEnabled() && MethodsInPaymentV2.CreditOnAccount.enabled) {
                val coaEstimatedItem = createCOAEstimatedItem(mPlaceOrderResponse?.wysiwygOrderSummary,numberFormat)
                coaEstimatedItem?.let {
                    estimatedTotalList.add(coaEstimatedItem)
                }
            }
            if(!isMTOOrder()) {
                estimatedTotalList.addAll(createTenderAllocationSummaryBlockV2(numberFormat))
            }

            if (getSubscriptionDiscount()) {
                val subscriptionText = getSubscriptionText()
                estimatedTotalList.add(
                    EstimatedItem(
                        primaryText = subscriptionText,
                        value = "",
                        isTotalSavings = true,
                        isFullAuthMsg = true
                    )
                )
            }

            val fullAuthorizationMessage = getFullAuthorizationMessage()
            estimatedTotalList.add(
                EstimatedItem(
                    primaryText = fullAuthorizationMessage,
                    value = "",
                    isFullAuthMsg = true
                )
            )
        }
        //Showing BannerCash in tender section.
        else if(isBannerCashCheckoutEnabled()) {
            // Without ROKT placement, banner cash replaces the tender allocation block with the
            // credit on account row alone. No row is added if that item is null.
            var coaEstimatedItem: EstimatedItem? = null
            if(MethodsInPaymentV2.CreditOnAccount.enabled) {
                coaEstimatedItem = createCOAEstimatedItem(mPlaceOrderResponse?.wysiwygOrderSummary, numberFormat)
                coaEstimatedItem?.let {
                    estimatedTotalList.add(coaEstimatedItem)
                }
            }
        }else{
            estimatedTotalList.addAll(createTenderAllocationSummaryBlock(numberFormat))
        }
        // The estimated total row is added last, and only outside ROKT placement mode.
        if(isOrderConfirmationROKTPlacementEnabled().not())
            estimatedTotalList.add(createEstimateTotalItemBlock(numberFormat))
        return estimatedTotalList
    }

    fun getTotalSavingsFormatted(): String {
        val value = mPlaceOrderResponse?.wysiwygOrderSummary?.totalSavingsWithPromo(isEpeEcomPromoEnabled())
        // A zero total is turned into null, so it is formatted the same way as a missing summary.
        return formatCurrency(value.takeIf { it == null || it != 0.0 })
    }

    fun isBannerCashCheckoutEnabled() = UtilFeatureFlagRetriever.enableBannerCashCheckout()

}
