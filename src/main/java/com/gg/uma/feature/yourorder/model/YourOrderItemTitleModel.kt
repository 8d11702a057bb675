/*
 * Builds the heading text for sections of the your-order list from the wrapped header model.
 * getTitle first maps the header's item type to a YourOrderUIType through getHeadingType, then
 * picks a string resource for that type. While the live-order-update phase 2 flag is on, most
 * types get a pluralized item count appended by getCombinedTitle. The flag and the app context
 * from the Settings singleton are read again on every call.
 */
package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.UUID

/**
 * A list row for a section heading. itemCount feeds the count suffix and enableLiveOrderUpdates
 * selects the in-progress title, while uiType stays HEADING whatever title is shown.
 */
data class YourOrderItemTitleModel(
    var headingModel: ItemDetailsTwoWayHeaderUiModel,
    val enableLiveOrderUpdates: Boolean = false,
    var itemCount: Int = 0,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.HEADING
) : BaseItemModel {
    /**
     * The text is resolved again on each call, so changing itemCount or headingModel changes the
     * next result.
     */
    fun getTitle(): String {
        return when (getHeadingType()) {
            YourOrderUIType.SHOPPING_IN_PROGRESS -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                    // A header past picking reads as shopped, even under the in-progress type. The
                    // result is compared to true, so null falls through to the next check.
                    if (headingModel.isPostPickingEvent() == true) {
                        getCombinedTitle(R.string.your_order_title_shopped, itemCount)
                    } else if (enableLiveOrderUpdates) {
                        getCombinedTitle(R.string.your_order_title_shopping_in_progress, itemCount)
                    } else {
                        // With live updates off, the in-progress section falls back to the generic
                        // other-items label, with no count.
                        Settings.GetSingltone().getAppContext()?.getString(R.string.other_items) ?: ""
                    }
                } else {
                    Settings.GetSingltone().getAppContext()?.getString(R.string.other_items) ?: ""
                }
            }

            YourOrderUIType.SHOPPED -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                    getCombinedTitle(R.string.your_order_title_shopped, itemCount)
                } else {
                    Settings.GetSingltone().getAppContext()?.getString(R.string.other_items) ?: ""
                }
            }

            YourOrderUIType.SUBSTITUTION -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                    Settings.GetSingltone().getAppContext().getString(R.string.your_order_title_substitution)
                } else {
                    // This path passes the count as a string argument, for example itemCount 2
                    // becomes "2".
                    Settings.GetSingltone().getAppContext().getString(R.string.items_to_review, itemCount.toString())
                }
            }

            YourOrderUIType.APPROVED_SUBSTITUTION -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                    getCombinedTitle(R.string.your_order_title_approved_substitution, itemCount)
                } else {
                    Settings.GetSingltone().getAppContext().getString(R.string.two_way_reviewed_substitutions)
                }
            }

            YourOrderUIType.OUT_OF_STOCK -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                    getCombinedTitle(R.string.oos_small, itemCount)
                } else {
                    Settings.GetSingltone().getAppContext().getString(R.string.oos_small)
                }
            }

            YourOrderUIType.ORDER_SUMMARY -> Settings.GetSingltone().getAppContext()?.getString(R.string.order_summary_text) ?: ""

            YourOrderUIType.PAYMENT_SUMMARY -> Settings.GetSingltone().getAppContext()?.getString(com.dornerel.andztp.R.string.payment) ?: ""

            else -> ""
        }
    }


    /**
     * Appends the pluralized item count to a title string resource.
     *
     * @param title String resource ID for the section title
     * @param numberOfItems Number of items used for the quantity text
     * @return Combined string, or empty string if context is null
     */

    private fun getCombinedTitle(title: Int, numberOfItems: Int): String {
        // The title and the plural text are joined with no separator. For example, numberOfItems 3
        // picks the plural form for 3 and also fills in 3 as the format argument.
        return Settings.GetSingltone().getAppContext()?.let { context ->
            context.getString(title) + context.resources.getQuantityString(
                R.plurals.your_order_number_of_items, numberOfItems, numberOfItems
            )
        } ?: ""
    }

    /**
     * SUBS_TO_REVIEW and SUB_WITHOUT_REPLACEMENT share SUBSTITUTION, while SUBSTITUTED becomes
     * APPROVED_SUBSTITUTION.
     */
    fun getHeadingType(): YourOrderUIType = when (headingModel.type) {

        OrderDetailsObject.OrderDetailsItemType.SUBSTITUTED -> {
            YourOrderUIType.APPROVED_SUBSTITUTION
        }

        OrderDetailsObject.OrderDetailsItemType.SUBS_TO_REVIEW,
        OrderDetailsObject.OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT -> {
            YourOrderUIType.SUBSTITUTION
        }

        OrderDetailsObject.OrderDetailsItemType.ORDER_ITEMS -> {
            YourOrderUIType.SHOPPING_IN_PROGRESS
        }
        OrderDetailsObject.OrderDetailsItemType.SHOPPED -> {
            YourOrderUIType.SHOPPED
        }
        OrderDetailsObject.OrderDetailsItemType.OUT_OF_STOCK -> {
            YourOrderUIType.OUT_OF_STOCK
        }
        else -> {
            // Every unlisted item type is treated like ORDER_ITEMS and shown as shopping in
            // progress.
            YourOrderUIType.SHOPPING_IN_PROGRESS
        }
    }

    fun showSubTitle(): Boolean {
        // With the phase 2 flag on, a subtitle shows only for the out-of-stock type, and only if
        // the header allows one. With the flag off, the header alone decides.
        return if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
            headingModel.showSubTitle() && headingModel.type == OrderDetailsObject.OrderDetailsItemType.OUT_OF_STOCK
        } else {
            headingModel.showSubTitle()
        }
    }
}
