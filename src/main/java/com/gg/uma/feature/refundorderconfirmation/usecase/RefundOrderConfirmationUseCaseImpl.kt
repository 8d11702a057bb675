/*
 * Builds the flat list of rows for the refund confirmation screen from a submitted-refund
 * response, taking all display text from the data mapper. getRefundConfirmationData calls the
 * private builders in a fixed order: header, payment, refunded-item rows, then summary. That order
 * is the order in which the rows appear in the list. Null Boolean and count fields fall back to
 * false and zero. Amount strings that are null or not numeric are treated as 0.0. Refunded items
 * are added as the response's own MissingItem objects rather than wrapped in a new model.
 */
package com.gg.uma.feature.refundorderconfirmation.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.priceFormat
import com.gg.uma.feature.refundorderconfirmation.datamapper.RefundOrderConfirmationDataMapper
import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationHeaderUiModel
import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationItemHeaderUiModel
import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationPaymentUiModel
import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationSummaryUiModel
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse

/**
 * All header, subheader and card-ending text comes from the injected data mapper; this class only
 * parses amounts and assembles models.
 */
class RefundOrderConfirmationUseCaseImpl(
    private val refundOrderConfirmationDataMapper: RefundOrderConfirmationDataMapper
) : RefundOrderConfirmationUseCase {

    /**
     * Returns an empty list when the response is null; otherwise it returns header, payment, the
     * optional item header plus items, and summary. For example, a response with three refunded
     * items yields seven models: header, payment, item header, three items and summary.
     */
    override suspend fun getRefundConfirmationData(
        refundOrderSubmittedResponse: RefundOrderSubmittedResponse?
    ): List<BaseUiModel> {
        val uiModelList: MutableList<BaseUiModel> = mutableListOf()

        refundOrderSubmittedResponse?.let {
            /** Add confirmation header UI Model to List **/
            uiModelList.add(
                getConfirmationHeaderUiModel(
                    it.isRefundSuccessful ?: false,
                    it.marketPlace ?: false
                )
            )

            /** Add Payment View UI Model to List**/
            uiModelList.add(getPaymentUiModel(it))

            /** Add Refunded Items View UI Model to List**/
            uiModelList.addAll(
                getRefundedUiModel(
                    it.refundOrderItems.orEmpty(),
                    it.isRefundSuccessful ?: false
                )
            )

            /** OrderSummary UI Model Instantiation and adding to list*/
            uiModelList.add(getOrderSummaryUiModel(it))
        }

        return uiModelList
    }

    /**
     * Construct and return RefundOrderConfirmationHeaderUiModel for refund order.
     */
    private fun getConfirmationHeaderUiModel(
        isRefundSuccessful: Boolean,
        isMarketplaceOrder: Boolean
    ): BaseUiModel {
        // Header text depends only on refund success, while the subheader also varies with whether
        // the order is a marketplace order.
        return RefundOrderConfirmationHeaderUiModel(
            refundOrderConfirmationDataMapper.getRefundOrderConfirmationHeaderText(
                isRefundSuccessful
            ),
            refundOrderConfirmationDataMapper.getRefundOrderConfirmationSubHeaderText(
                isRefundSuccessful,
                isMarketplaceOrder
            )
        )
    }

    /**
     * Construct and return List of RefundOrderItems UI model
     */
    private fun getRefundedUiModel(
        refundedItems: List<MissingItem>,
        isRefundSuccessful: Boolean
    ): List<BaseUiModel> {
        val uiModelList: MutableList<BaseUiModel> = mutableListOf()
        // With no refunded items, neither the item header nor any item is added, so the payment
        // row is followed directly by the summary.
        if (refundedItems.isNotEmpty()) {
            /** Add Refunded Transactions Header to Items List **/
            val refundedTransactionsHeaderUiModel = RefundOrderConfirmationItemHeaderUiModel(
                refundOrderConfirmationDataMapper.getRefundedItemsHeaderText(isRefundSuccessful)
            )
            uiModelList.add(refundedTransactionsHeaderUiModel)
            // This sets isLastItem on the same MissingItem object held by the response, not on a
            // copy. Only the final item is marked, and the flag is never cleared here.
            refundedItems.lastOrNull()?.isLastItem = true
            // Items keep the response's order after the header, so the marked item is the last
            // element of the returned sublist.
            uiModelList.addAll(refundedItems)
        }
        return uiModelList
    }

    /**
     * Construct and return RefundOrderConfirmationPaymentUiModel for refund order
     */
    private fun getPaymentUiModel(response: RefundOrderSubmittedResponse): BaseUiModel {
        // Each tender amount is parsed from a string, and null or non-numeric text becomes 0.0. A
        // method counts as applied only when its amount is strictly positive. For example, "12.50"
        // gives 12.5 with applied true, while "-3" gives -3.0 and "abc" gives 0.0, both with
        // applied false.
        val ccAmount = response.ccrefundAmount?.toDoubleOrNull() ?: 0.0
        val isCCVisible: Boolean = ccAmount > 0.0

        val cashAmount = response.coarefundAmount?.toDoubleOrNull() ?: 0.0
        val isCashVisible: Boolean = cashAmount > 0.0

        val snapAmount = response.snaprefundAmount?.toDoubleOrNull() ?: 0.0
        val isSnapVisible: Boolean = snapAmount > 0.0

        val ebtAmount = response.ebtrefundAmount?.toDoubleOrNull() ?: 0.0
        val isEBTVisible: Boolean = ebtAmount > 0.0

        // A missing order id becomes an empty string, so the model never holds null here.
        val orderNumber = response.orderId.orEmpty()

        // The same gross refund amount is the payment total here and the grand total in the
        // summary, so both rows show the same figure.
        val totalRefundedAmount = response.grossRefundAmount?.toDoubleOrNull() ?: 0.0

        return RefundOrderConfirmationPaymentUiModel(
            orderNumber = orderNumber,
            totalAmount = totalRefundedAmount.priceFormat(totalRefundedAmount),
            ccType = refundOrderConfirmationDataMapper.getCardNumberEnding(
                response.creditCard?.cardType.orEmpty(),
                response.creditCard?.tokenNumber.orEmpty()
            ),
            ccHolderName = response.creditCard?.name.orEmpty(),
            ccAmount = ccAmount.priceFormat(ccAmount),
            ccApplied = isCCVisible,
            coaAmount = cashAmount.priceFormat(cashAmount),
            coaApplied = isCashVisible,
            snapAmount = snapAmount.priceFormat(snapAmount),
            snapApplied = isSnapVisible,
            ebtAmount = ebtAmount.priceFormat(ebtAmount),
            ebtApplied = isEBTVisible
        )
    }

    /**
     * Construct and return RefundOrderConfirmationSummaryUiModel for refund order
     */

    private fun getOrderSummaryUiModel(response: RefundOrderSubmittedResponse): BaseUiModel {
        // The item count comes from the response's count field, not from the size of
        // refundOrderItems, so the two can differ.
        val itemCount: Int = response.refundOrderItemsCount ?: 0

        val grandTotal = response.grossRefundAmount?.toDoubleOrNull() ?: 0.0
        // Subtotal and tax are read separately and are not summed or checked against the grand
        // total.
        val subTotal = response.grossFinalPriceBeforeTax?.toDoubleOrNull() ?: 0.0
        val taxTotal = response.grossTaxes?.toDoubleOrNull() ?: 0.0

        return RefundOrderConfirmationSummaryUiModel(
            itemCount = itemCount,
            totalAmountBeforeTax = subTotal.priceFormat(subTotal),
            taxAmount = taxTotal.priceFormat(taxTotal),
            totalAmount = grandTotal.priceFormat(grandTotal)
        )
    }
}
