/*
 * Renders the EBT payment rows of the order confirmation screen in Compose.
 * EBTTransactionsComponent walks a list of EstimatedItem entries and draws name/value rows through
 * EBTTransactionListItem. EBTOrderDetailsComponent reads the payment details inside
 * OrderDetailsData. When their visibility flag is set, it draws a title with the card's last
 * digits through EBTOrderTitle, then one EBTItem line for each SNAP or cash debit that has an
 * amount. A preview feeds two sample entries to the list component.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.checkout.compose.summary.size1dp
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem

import compose.PDSGlobal
import compose.PDSTheme

@Composable
 fun EBTTransactionsComponent(
    modifier: Modifier = Modifier,
    ebtTransactionDetailsList: List<EstimatedItem>
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each parent's own row comes before its nested rows, so nested entries appear directly
        // under their parent, flattened with no indentation. Nested entries skip the name check
        // and are drawn even when their name is empty.
        ebtTransactionDetailsList.forEach { item ->
            //item.name can be "" or null, hence adding condition
            if (item.name.isNotNullOrEmpty()){
                EBTTransactionListItem(item)
            }
            item.estimatedItems?.forEach { ebtItem ->
                EBTTransactionListItem(ebtItem)
            }
        }
    }
}

@Composable
fun EBTTransactionListItem( item: EstimatedItem) {
    // IntrinsicSize.Min makes the row as tall as its tallest text. SpaceBetween pins the name to
    // the start and the value to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
            PDSText(
                text = item.name,
                modifier = Modifier
                    .padding(vertical = PDSGlobal.space100)
                    .align(Alignment.CenterVertically)
                    .semantics(mergeDescendants = true) {
                        contentDescription = item.name
                    },
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Large,
                weight = if (item.isNameExtraBold) TextToken.Weight.Bold
                else if (item.isNameBold) TextToken.Weight.SemiBold
                else TextToken.Weight.Regular
            )

        PDSText(
            text = item.value,
            modifier = Modifier
                .padding(start = PDSGlobal.space100)
                .semantics(
                    mergeDescendants = true
                ) {
                    contentDescription = item.value
                },
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Large,
            weight = if (item.isValueBold) TextToken.Weight.SemiBold else TextToken.Weight.Regular
        )
    }
}

@Composable
fun EBTOrderDetailsComponent(orderDetailsData: OrderDetailsData) {

    // When the flag is false this composable emits nothing, not even the title.
    if (orderDetailsData.paymentDetailsData.isEbtTransactionVisibleAndROKTEnabled) {
        EBTOrderTitle(last4Digits = orderDetailsData.paymentDetailsData.last4Digits)

        // The debit amount is formatted into the string resource. The balance is passed separately
        // and may be null even when the amount is present.
        orderDetailsData.paymentDetailsData.foodDebtAmount?.let {
            EBTItem(
                stringResource(R.string.ebt_transaction_snap_debit, it),
                orderDetailsData.paymentDetailsData.foodDebtBalance
            )
        }
        orderDetailsData.paymentDetailsData.cashDebtAmount?.let {
            EBTItem(
                stringResource(R.string.ebt_transaction_cash_debit, it),
                orderDetailsData.paymentDetailsData.cashDebtBalance)
        }
    }
}

@Composable
private fun EBTOrderTitle(last4Digits: String?) {
    // A null last4Digits is formatted as an empty string, so the title never shows the word null.
    val titleText = stringResource(R.string.ebt_transaction_title_charges, last4Digits.orEmpty())

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(
            start = PDSGlobal.space400,
            top = PDSGlobal.space200,
        ).semantics(
            mergeDescendants = true
        ) {
            contentDescription = titleText
        }

    ) {
        PDSText(text = titleText, modifier = Modifier
            .wrapContentWidth(Alignment.Start),
        size = TextToken.Size.Large,
            weight = TextToken.Weight.Bold)
    }
}

@Composable
private fun EBTItem(debitString: String, debtBalance: String?) {
    // A null balance gives empty text. That drops the balance from the spoken description and
    // hides the divider and balance text further down.
    val balanceText =
        if (debtBalance == null) "" else
            stringResource(R.string.ebt_transaction_balance, debtBalance)
    // Debit and balance are joined with no separator so the whole row is read as one announcement.
    val debitDescription = debitString + balanceText

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(
            start = PDSGlobal.space400,
            top = PDSGlobal.space100,
        ).semantics(
            mergeDescendants = true
        ) {
            contentDescription = debitDescription
        }
    ) {
        PDSText(
            text = debitString,
            modifier = Modifier.wrapContentWidth(Alignment.Start),
            size = TextToken.Size.Large
            )
        // The divider and balance text appear only when there is non-blank balance text. Otherwise
        // the row holds just the debit text.
        if (balanceText.isNotBlank()) {
            Spacer(modifier = Modifier.width(PDSGlobal.space100))
            // The divider has a fixed height of 20dp and does not follow the height of the text.
            VerticalDivider(
                modifier = Modifier
                    .height(20.dp)
                    .width(1.dp),
                thickness = size1dp,
                color = PDSTheme.colorOutlineNeutralLow
            )
            Spacer(modifier = Modifier.width(PDSGlobal.space100))
            PDSText(
                text = balanceText,
                modifier = Modifier.wrapContentWidth(Alignment.Start),
                size = TextToken.Size.Large
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun EBTTransactionsComponentPreview() {
    // Only the first entry sets isNameBold, so its name renders SemiBold. The second keeps default
    // flags and renders Regular. Neither has nested entries.
    val ebtTransactionDetailsList = listOf(
        EstimatedItem(name = "Item 1", value = "$10.00", isNameBold = true, topLine = true),
        EstimatedItem(name = "Item 2", value = "$20.00")
    )
    EBTTransactionsComponent(ebtTransactionDetailsList = ebtTransactionDetailsList)
}
