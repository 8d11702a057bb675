/*
 * Turns a list of tender items into one display string, one line per item joined by newlines. Each
 * item uses its own text when either the FSA/HSA checkout flag or the banner cash checkout flag is
 * on and that text is non-empty. Otherwise the private helper formats a label from the item's
 * payment type, using string resources from the app-wide context. If that context is null, the
 * item adds an empty line.
 */
package com.gg.uma.feature.itemdetails.utils

import android.content.Context
import com.gg.uma.feature.orderdetail.model.PaymentType
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

fun List<TenderItem>.getPaymentText(): String {
    val tenderTexts = mutableListOf<String>()

    forEach { card ->
        val tenderText = if (
            (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()
                    || UtilFeatureFlagRetriever.enableBannerCashCheckout())
            && card.text.isNullOrEmpty().not()) {
            tenderTexts.add(card.text.orEmpty())
        } else {
            val context = Settings.GetSingltone().appContext
            context?.let {
                val getTenderValue = getTenderTypeDisplayText(card.getPaymentTypeValue(), card, it)
                tenderTexts.add(getTenderValue)
            } ?: tenderTexts.add("")
        }
    }
    // An empty list gives an empty string. Items that produce empty text still add a line: for
    // example, a card label followed by one empty entry yields the label and a trailing "\n".
    return tenderTexts.joinToString("\n")
}

/**
 * The credit card label combines the card type name from Util with the token number. The e-wallet
 * label formats the type's own string resource with the card type and the masked email. The
 * benefit card label is a fixed string. Every other type uses its resource unformatted, or an
 * empty string when it has none.
 */
private fun getTenderTypeDisplayText(value: PaymentType, tenderItem: TenderItem, context: Context): String {
    return when (value) {
        PaymentType.CREDIT_CARD -> {
            context.getString(
                R.string.cart_type_ending_in_masked_number,
                Util.getDefaultCardTypeForPayment(tenderItem.cardType,context),
                tenderItem.tokenNumber.orEmpty(),
            )
        }

        PaymentType.E_WALLET -> {
            value.paymentType?.let {
                context.getString(
                    it,
                    tenderItem.cardType.orEmpty(),
                    tenderItem.maskedEmail.orEmpty()
                )
            }.orEmpty()
        }
        PaymentType.BENEFIT_CARD -> {
            context.getString(R.string.payment_v2_benefit_card)
        }
        else -> {
            value.paymentType?.let {
                context.getString(it)
            }.orEmpty()
        }
    }
}
