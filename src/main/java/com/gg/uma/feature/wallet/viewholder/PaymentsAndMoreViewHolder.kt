/*
 * Binds a wallet row that shows either a contactless pay model or a payments model, and wires in
 * the shared click listener. The layout's data binding draws the row from those variables. When
 * the section headers feature flag is on, the same bind also fills two Compose views with
 * title-only headers for payments and receipts. Both headers are themed with MaterialTheme and
 * read their text from string resources.
 */
package com.gg.uma.feature.wallet.viewholder

import androidx.compose.material.MaterialTheme
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wallet.model.ContactlessPayModel
import com.gg.uma.feature.wallet.model.ContactlessPayModelUI
import com.gg.uma.feature.wallet.model.PaymentsModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderPaymentsAndMoreBinding
import com.dornerel.mcommerce.android.ui.compose.member.MyAccountTabSectionHeaderTitleOnlyView
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class PaymentsAndMoreViewHolder(
    private val binding: ViewholderPaymentsAndMoreBinding,
    private val clickListener: OnGotoPaymentsAndMoreClickListener?

) : BaseViewHolder<ContactlessPayModelUI>(binding.root) {

    override fun onBindData(data: ContactlessPayModelUI) {

        // The concrete subtype picks which binding variable is set. The other variable is left as
        // it was.
        if (data is ContactlessPayModel) {
            binding.contactlessPayModel = data
        } else if (data is PaymentsModel) {
            binding.paymentsModel = data
        }
        binding.listener = clickListener
        // Applies the new variables right away rather than on the next frame, so the row measures
        // with current data.
        binding.executePendingBindings()

        // With the flag off, this method gives the two ComposeViews no content. With it on,
        // setContent replaces their content on every bind.
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
            // Strings come from the application context held by Settings, not from the view's
            // context.
            val appContext = Settings.GetSingltone().getAppContext()
            // Payments section header
            binding.paymentsSectionHeaderComposeView.setContent {
                MaterialTheme {
                    MyAccountTabSectionHeaderTitleOnlyView(
                        text = appContext.getString(R.string.payments_and_more),
                        contentDescription = appContext.getString(R.string.payments_and_more),
                    )
                }
            }
            // Receipts section header
            binding.receiptsSectionHeaderComposeView.setContent {
                MaterialTheme {
                    MyAccountTabSectionHeaderTitleOnlyView(
                        text = appContext.getString(R.string.receipts_and_more),
                        contentDescription = appContext.getString(R.string.receipts_and_more),
                    )
                }
            }
        }
    }
}
