/*
 * Holds the state of the cart screen and derives from it the checkout and strike-through flags,
 * the title strings, and the fee or minimum-order banner text and colour. The banner helpers share
 * one set of predicates: minimumText picks a message in priority order, and getFeeTextColor and
 * isMinimumTextViewVisible use the same tests, so colour and visibility match the chosen text.
 * writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order. Each
 * nullable Double is preceded by a 0/1 presence int, and each Boolean travels as an int.
 */
package com.gg.uma.feature.cartv2.uimodel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.checkout.CustomerPreferences
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.model.marketplace.SlotInfo
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

data class CartV2UiModel(
    var cartCount: Int = 0,
    var cartListData: List<BaseUiModel> = emptyList(),
    var cartEstSubTotal: Double? = null,
    var cartStrikeThroughPrice: Double? = null,
    var cartMinimumThreshold: Double? = null,
    var enableWYSIWYG1B: Boolean = false,
    val isEditMode: Boolean = false,
    val isSubstitutionV2Enabled: Boolean = false,
    override var uiType: Int = 0,
    var orderId: String? = null,
    var serviceFee: String? = null,
    var minCartThresholdValue: String? = null,
    var isMinOrderFeeMessageEnabled: Boolean = false,
    var cartSummary: NewCartSummary? = null,
    var isEpeEcomPromoEnabled: Boolean = false,
    val slotInfo: SlotInfo? = null,
    var customerPreferences: CustomerPreferences? = null,
    val hasAlcohol: Boolean = false,
    val editLevel: String? = null,
    val savingsOnServiceFee: String? = null,
    val gift: Gift? = null
): BaseUiModel, Parcelable {
    /**
     * Enabled when the subtotal is above zero, or when the threshold is exactly 0.0. For example,
     * a null subtotal with a 0.0 threshold gives true, while a 0.0 subtotal with a null threshold
     * gives false.
     */
    fun isCheckoutEnabled(): Boolean {
        return (cartEstSubTotal != null && cartEstSubTotal!! > 0.0) || cartMinimumThreshold == 0.0
    }

    fun isCartStrikeThroughPriceEnabled(): Boolean{
        return cartStrikeThroughPrice != null && cartStrikeThroughPrice!! > 0
    }

    /**
     * Returns an empty string without a context. Otherwise edit mode chooses the edit template,
     * and cartCount is passed as the format argument.
     */
    fun getTitle(context: Context?): String {
        return if (context != null) {
            if (isEditMode) {
                context.getString(R.string.cartv2_edit_title, cartCount)
            } else {
                context.getString(R.string.cartv2_value_title, cartCount)
            }
        } else {
            ""
        }
    }

    /**
     * Mirrors getTitle, but returns the accessibility description instead of the visible title.
     */
    fun getTitleContentDesc(context: Context?): String {
        return if (context != null) {
            if (isEditMode) {
                context.getString(R.string.cart_edit_header_content_description, cartCount)
            } else {
                context.getString(R.string.cart_header_content_description, cartCount)
            }
        } else {
            ""
        }
    }

    /**
     * Needs the feature flag, plus an editLevel that is non-empty and not the literal "NA".
     */
    fun isOrderAmendsEnabled() : Boolean {
        return UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled() && !editLevel.isNullOrEmpty() && editLevel != "NA"
    }

    /**
     * A null threshold reads as 0.0.
     */
    fun getCartMinimumThresholdValue(): Double {
        return cartMinimumThreshold?.toDouble() ?: 0.0
    }

    /**
     * The branches are tried in order: savings text first, then fee-plus-threshold, then the
     * threshold-only alert, else empty. When savingsOnServiceFee is non-blank, the savings message
     * wins even if serviceFee is also set. The chosen string is parsed as legacy HTML.
     */
    fun minimumText(): Spanned =
        Html.fromHtml(
            when {
                isPFSEnabled() -> {
                    BannerUtils.getString(R.string.cartv2_fee_nom_savings).format(savingsOnServiceFee)
                }
                isMinimumTextEnabled() -> {
                    BannerUtils.getString(R.string.cartv2_fee_will_apply).format(serviceFee, minCartThresholdValue)
                }
                isOrderMinimumAlertEnabled() -> {
                    Settings.GetSingltone().getAppContext().getString(R.string.marketplace_order_minimum_threshold, minCartThresholdValue)
                }
                else -> {
                    ""
                }
            },
            Html.FROM_HTML_MODE_LEGACY
        )

    /**
     * Uses the same test as the first branch of minimumText, so the positive colour appears only
     * with the savings message.
     */
    fun getFeeTextColor() = if(isPFSEnabled()) {
        Settings.GetSingltone().getAppContext().getColor(R.color.foreground_positive)
    } else {
        Settings.GetSingltone().getAppContext().getColor(R.color.neutral_brown_text_color)
    }
    /**
     * Needs the flag and a threshold value, plus a non-blank serviceFee. It differs from
     * isOrderMinimumAlertEnabled only in the serviceFee test, so at most one of the two is true.
     */
    fun isMinimumTextEnabled(): Boolean {
        return isMinOrderFeeMessageEnabled && !minCartThresholdValue.isNullOrBlank() && !serviceFee.isNullOrBlank()
    }

    /**
     * Same as isMinimumTextEnabled, except that serviceFee must be blank.
     */
    fun isOrderMinimumAlertEnabled(): Boolean {
        return isMinOrderFeeMessageEnabled && !minCartThresholdValue.isNullOrBlank() && serviceFee.isNullOrBlank()
    }

    /**
     * Fills the template with cartMinimumThreshold, serviceFee and minCartThresholdValue in that
     * order. It is empty whenever isMinimumTextEnabled is false.
     */
    fun getDFTAMinServiceFees() = if (isMinimumTextEnabled())
        BannerUtils.getString(R.string.dfta_service_fee_will_apply).format(cartMinimumThreshold, serviceFee, minCartThresholdValue)
    else
        ""

    /**
     * True exactly when minimumText takes a non-empty branch.
     */
    fun isMinimumTextViewVisible() = isMinimumTextEnabled() || isOrderMinimumAlertEnabled() || isPFSEnabled()

    fun isPFSEnabled() = !savingsOnServiceFee.isNullOrBlank()

    /**
     * Needs both the gifting flag and gift?.isGift equal to true. A null gift therefore gives
     * false.
     */
    fun isGiftingEnabled() = if (UtilFeatureFlagRetriever.isGiftingEnabled().and(gift?.isGift == true)) {
        true
    } else {
        false
    }

    /**
     * Joins the "gift for" label and the recipient with a space, and only when gifting is enabled.
     */
    fun giftingContentDesc(): String{
        return if (isGiftingEnabled()) {
            "${Settings.GetSingltone().getAppContext().getString(R.string.gifting_gift_for)} ${gift?.giftDetails?.to}"
        } else {
            ""
        }
    }

    /**
     * The write order here is the contract that createFromParcel reads back positionally.
     * Reordering or adding a field in one place without the other shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cartCount)
        // Writing the size followed by each element with writeValue is the layout that
        // Parcel.readList consumes.
        parcel.writeInt(cartListData.size)
        cartListData.forEach { parcel.writeValue(it) }
        // Writes 0 alone for null, or 1 followed by the value. The reader checks this int before
        // reading a double.
        if (cartEstSubTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cartEstSubTotal!!)
        }
        if (cartStrikeThroughPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cartStrikeThroughPrice!!)
        }
        if (cartMinimumThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cartMinimumThreshold!!)
        }
        // Booleans are stored as 1 or 0 ints; the reader treats any non-zero value as true.
        parcel.writeInt(if (enableWYSIWYG1B) 1 else 0)
        parcel.writeInt(if (isEditMode) 1 else 0)
        parcel.writeInt(if (isSubstitutionV2Enabled) 1 else 0)
        parcel.writeInt(uiType)
        parcel.writeString(orderId)
        parcel.writeString(serviceFee)
        parcel.writeString(minCartThresholdValue)
        parcel.writeInt(if (isMinOrderFeeMessageEnabled) 1 else 0)
        parcel.writeValue(cartSummary)
        parcel.writeInt(if (isEpeEcomPromoEnabled) 1 else 0)
        parcel.writeValue(slotInfo)
        // customerPreferences and gift go through Java serialization, unlike cartSummary and
        // slotInfo, which use writeValue.
        parcel.writeSerializable(customerPreferences)
        parcel.writeInt(if (hasAlcohol) 1 else 0)
        parcel.writeString(editLevel)
        parcel.writeString(savingsOnServiceFee)
        parcel.writeSerializable(gift)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android Parcelable framework looks up a static field named CREATOR, which is why the
     * companion object has that name.
     */
    companion object CREATOR : Parcelable.Creator<CartV2UiModel> {
        override fun createFromParcel(parcel: Parcel): CartV2UiModel {
            // The constructor arguments are positional and follow the field order of writeToParcel
            // one for one.
            return CartV2UiModel(
                parcel.readInt(),
                arrayListOf<BaseUiModel>().apply { parcel.readList(this, CartV2UiModel::class.java.classLoader) },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readValue(CartV2UiModel::class.java.classLoader) as NewCartSummary?,
                parcel.readInt() != 0,
                parcel.readValue(CartV2UiModel::class.java.classLoader) as SlotInfo?,
                parcel.readSerializable() as CustomerPreferences?,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Gift?
            )
        }

        /**
         * Returns an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<CartV2UiModel?> {
            return arrayOfNulls(size)
        }
    }
}
