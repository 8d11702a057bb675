package com.gg.uma.feature.orderdetail.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dornerel.mcommerce.android.R
import kotlinx.parcelize.Parcelize

/**
 * The buttons of the order details screen once the receipt is available, and the rows of its
 * "more" sheet: each has its title and icon, and may have a highlighted icon. The rows travel to
 * the sheet as a parcelable array.
 */
@Parcelize
enum class OrderDetailsCTA(
    @StringRes val title: Int,
    @DrawableRes val normalIcon: Int,
    @DrawableRes val highlightedIcon: Int? = null
) : Parcelable {
    REORDER(R.string.reorder, R.drawable.ic_order_details_cta_reorder),
    RECEIPT(R.string.str_view_receipt, R.drawable.ic_receipts),
    REFUND(R.string.refund, R.drawable.ic_order_details_cta_refund),
    CHAT(R.string.chat_with_us, R.drawable.ic_order_details_cta_chat),
    REFUND_STATUS(R.string.refund_status, R.drawable.ic_order_details_cta_refund_status),
    MORE(R.string.more, R.drawable.ic_more_options);

    // A row of the "more" sheet shows the button's own title and icon.
    @get:StringRes
    val bottomSheetTitle: Int get() = title

    @get:DrawableRes
    val bottomSheetIcon: Int? get() = normalIcon
}

/**
 * The name the "more" sheet gives the same buttons.
 */
typealias AdditionalListItems = OrderDetailsCTA
