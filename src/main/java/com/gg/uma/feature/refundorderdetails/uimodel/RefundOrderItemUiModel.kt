/*
 * Turns the MissingItem state of one refund order line into what its list row shows: description
 * text, a quantity label, a check state, a check icon and an image URL. Each method asks
 * UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled() again. With the flag on, an item counts as
 * chosen when dynamicSelectedReason is non-null. With it off, it counts as chosen when
 * selectedReason is not RefundReason.UNKNOWN. Strings and drawables are read from the Settings
 * application context at call time, so changes to the mutable fields show up on the next call.
 */
package com.gg.uma.feature.refundorderdetails.uimodel

import android.graphics.drawable.Drawable
import android.text.SpannableString

import androidx.appcompat.content.res.AppCompatResources

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.MissingItemStatus
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.RefundReason
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.plus

data class RefundOrderItemUiModel(
    var itemCode: String? = "",
    var price: String? = "",
    var itemName: String? = "",
    var quantity: String? = "",
    var itemDescription: String? = "",
    var status: MissingItemStatus? = null,
    var missingItem: MissingItem? = null,
    override var uiType: Int = R.layout.layout_refund_order_items
) : BaseUiModel {

    /**
     * Fills the refund_order_item_description template with four values in order: the description,
     * the accessibility quantity text, the price and a status phrase. The quantity text comes from
     * getFormattedQty(true) and loses its bold span through toString. IN_REVIEW and APPROVED get
     * their own phrases. Any other status, including null, gets the checked or unchecked checkbox
     * phrase by the same rule as isItemChecked.
     */
    fun getMissingItemDescription() : String{
        return String.format(
            Settings.GetSingltone().getAppContext()
                .getString(R.string.refund_order_item_description),
            this.itemDescription,
            this.getFormattedQty(true).toString(),
            this.price,
            when (status) {
                MissingItemStatus.IN_REVIEW -> Settings.GetSingltone()
                    .getAppContext().getString(R.string.refund_order_item_status_in_review_desc)
                MissingItemStatus.APPROVED -> Settings.GetSingltone()
                    .getAppContext().getString(R.string.refund_order_item_status_refunded_desc)
                else ->
                    Settings.GetSingltone().getAppContext()
                        .getString(
                            if (UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled()) {
                                if (missingItem?.dynamicSelectedReason == null) {
                                    R.string.checkbox_not_checked
                                } else {
                                    R.string.checkbox_checked
                                }
                            } else {
                                if (missingItem?.selectedReason == RefundReason.UNKNOWN) {
                                    R.string.checkbox_not_checked
                                } else {
                                    R.string.checkbox_checked
                                }
                            }
                        )
            }
        )
    }

    /**
     * Returns a bold reason followed by the quantity when the item counts as chosen, and otherwise
     * the plain quantity. isADA picks the missing_item_quantity_desc template over
     * missing_item_quantity.
     */
    fun getFormattedQty(isADA: Boolean = false): SpannableString {
        return if (UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled()) {
            // Chosen under the flag: the reason's description is bolded, then a space and the
            // template filled with selectedQuantity are appended, with 0 when that quantity is
            // absent. For example, selectedQuantity 2 fills the template with "2".
            if (missingItem?.dynamicSelectedReason != null) {
                Settings.GetSingltone().getAppContext()?.let{ appContext ->
                    val reason =  missingItem?.dynamicSelectedReason?.description.orEmpty().asSpannableString().bold()
                    reason?.plus(
                        (" " + String.format(
                            appContext.getString(
                                if (isADA) {
                                    R.string.missing_item_quantity_desc
                                } else {
                                    R.string.missing_item_quantity
                                }
                            ), (missingItem?.selectedQuantity ?: 0).toString()
                        )).asSpannableString()
                    )
                }?.asSpannableString() ?: "".asSpannableString()
            } else {
                (if (isADA) {
                    // Not chosen: with isADA the desc template is filled with totalQuantity, or 0
                    // when absent. Otherwise the raw quantity field is returned, or "0" when it is
                    // null.
                    String.format(
                        Settings.GetSingltone().getAppContext()
                            .getString(R.string.missing_item_quantity_desc),
                        missingItem?.totalQuantity ?: 0
                    )
                } else this.quantity ?: "0".orEmpty()).asSpannableString()
            }

        } else {
            // Flag off: each known reason maps to a fixed string. A reason with no mapping falls
            // to the else branch and gives an empty bold prefix before the quantity. So does a
            // null missingItem, whose null reason differs from UNKNOWN.
            if (missingItem?.selectedReason != RefundReason.UNKNOWN) {
                Settings.GetSingltone().getAppContext()?.let { applicationContext ->
                    val failedReason = (when (missingItem?.selectedReason) {
                        RefundReason.DAMAGED -> applicationContext.getString(R.string.damaged_item)
                        RefundReason.MISSING -> applicationContext.getString(R.string.missing_item)
                        RefundReason.EXPIRED -> applicationContext.getString(R.string.expired_item)
                        RefundReason.POOR_SUBSTITUTE -> applicationContext.getString(R.string.poor_substitute)
                        else -> ""
                    }).asSpannableString().bold()
                    failedReason?.plus(
                        (" " + String.format(
                            applicationContext.getString(
                                if (isADA) {
                                        R.string.missing_item_quantity_desc
                                } else {
                                        R.string.missing_item_quantity
                                }
                            ), (missingItem?.selectedQuantity ?: 0).toString()
                        )).asSpannableString()
                    )
                }?.asSpannableString() ?: "".asSpannableString()
            } else {
                (if (isADA) {
                    // Same unchosen fallback as in the flag-on branch.
                    String.format(
                        Settings.GetSingltone().getAppContext()
                            .getString(R.string.missing_item_quantity_desc),
                        missingItem?.totalQuantity ?: 0
                    )
                } else this.quantity ?: "0".orEmpty()).asSpannableString()
            }
        }
    }

    // Prefers the item's own BPN over the passed one when it is present.
    fun getImageUrl(bnp: String?): String? {
        // An empty bpnNum counts as absent, so bnp is used instead. If the chosen value is null,
        // run is skipped and the method returns null. The return inside run exits the whole
        // method: an empty value yields "" and any other value goes to
        // ProductImageDimension.CART.getImageUrl.
        return if (!missingItem?.bpnNum.isNullOrEmpty()) {
            missingItem?.bpnNum
        } else {
            bnp
        }?.run {
            return if (this.isNotEmpty()) {
                ProductImageDimension.CART.getImageUrl(this)
            } else ""
        }
    }

    /**
     * Holds the checked rule. getMissingItemDescription and getItemCheckBackgroundDrawable repeat
     * the same test inline rather than calling this method.
     */
    fun isItemChecked(): Boolean {
        return if (UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled()) {
            missingItem?.dynamicSelectedReason != null
        } else {
            missingItem?.selectedReason != RefundReason.UNKNOWN
        }
    }

    /**
     * Gives the red checked circle exactly when isItemChecked would return true: flag on with a
     * dynamic reason, or flag off with a reason other than UNKNOWN. Every other combination gets
     * the unchecked circle.
     */
    fun getItemCheckBackgroundDrawable(): Drawable? {
        return getDrawable(
            if (UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled() && missingItem?.dynamicSelectedReason != null) {
                R.drawable.ic_circle_checked_red
            } else {
                if (!UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled()) {
                    if (missingItem?.selectedReason != RefundReason.UNKNOWN) {
                        R.drawable.ic_circle_checked_red
                    } else {
                        R.drawable.ic_circle_unchecked_red
                    }
                } else {
                    R.drawable.ic_circle_unchecked_red
                }
            }
        )
    }

    /**
     * Loads the resource through AppCompatResources against the application context held by
     * Settings.
     */
    private fun getDrawable(drawableId: Int): Drawable? =
        Settings.GetSingltone().getAppContext().let {context ->
            AppCompatResources.getDrawable(context, drawableId)
        }
}
