/*
 * RefundOrder models one refund order deserialized by Gson, plus list-row state, and exposes
 * display values that are recomputed on every property access. The getters turn raw fields into a
 * currency total, banner logos, formatted delivery dates, accessibility text, a row background and
 * a seller image URL. The isFirstItem and isLastItem flags are mutable so the list owner can set
 * them after parsing, and they decide the background shape. The marketplace and wine flags take
 * precedence over the banner for the label and image. uiType defaults to the new_refund_item
 * layout.
 */
package com.dornerel.mcommerce.android.model

import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import com.gg.uma.base.BaseUiModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.google.gson.annotations.SerializedName
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

import java.text.NumberFormat
import java.util.Locale

data class RefundOrder(
    @SerializedName("storeNumber") val storeNumber: String? = null,
    @SerializedName("refundCount") val refundCount: Int? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("deliveryType") val deliveryType: String? = null,
    @SerializedName("orderStatus") val orderStatus: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("missingItemsAPIRefundCount") val missingItemsAPIRefundCount: Int? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("divisionId") val divisionId: String? = null,
    @SerializedName("deliveryDate") val deliveryDate: String? = null,
    @SerializedName("isRefundEligible") val isRefundEligible: Boolean? = null,
    @SerializedName("orderTotal") val orderTotal: String? = null,
    @SerializedName("cardType") val cardType: String? = null,
    @SerializedName("sellerID") val sellerId: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("isMarketPlace") val isMarketPlace: Boolean = false,
    @SerializedName("isWine") val isWine: Boolean = false,
    @SerializedName("scheduleAndSave") val scheduleAndSave: Boolean? = false,
    var isLastItem: Boolean = false,
    var isFirstItem: Boolean = false,
    var hasItems: Boolean = false,
    val headerView: ProductModelForView = ProductModelForView(),
    override var uiType: Int = R.layout.new_refund_item
) : BaseUiModel {
    val formattedTotal: String
        get(){
            // orderTotal is parsed as a Double and formatted as US currency, so "12.5" becomes
            // "$12.50". A null total formats as $0.00.
            return NumberFormat.getCurrencyInstance(Locale.US).format(orderTotal?.toDouble() ?: 0)
        }

    val storeBannerImage: Int
        get() {
        // A null or empty banner falls back to a fixed logo; otherwise the banner text, trimmed of
        // whitespace, picks the image.
        return if (banner.isNullOrEmpty()) R.drawable.logo_w_color_banner else
        BannerUtils.getBannerImage(banner.toString().trim())
      }

    val displayDate: String
        get() {
        // Reformats a yyyy-MM-dd delivery date with an abbreviated month name. A null date is
        // passed in as an empty string, and a null result becomes an empty string.
        return DateConversionUtils.getFormattedDate(
            deliveryDate ?: "",
            "yyyy-MM-dd",
            "MMM dd, yyyy") ?: ""
        }

    val displayDateV2: String
        get(){
            // Same conversion as displayDate, but with the full month name.
            // newContentDescriptionText uses this one.
            return DateConversionUtils.getFormattedDate(
                deliveryDate ?: "",
                "yyyy-MM-dd",
                "MMMM dd, yyyy") ?: ""
        }

    val contentDescriptionText: String
        get(){
        return (banner + " " + displayDeliveryType + " " + displayDate + " Order Number " + orderId +
                " Total: " + formattedTotal)
        }

    val newContentDescriptionText: String
        get(){
            // The leading label is the seller name for marketplace orders (empty if absent), the
            // wine string for wine orders, and the banner otherwise. Unlike
            // contentDescriptionText, it leaves out the delivery type and the total.
            return ((if (isMarketPlace) sellerName ?: "" else if (isWine) Settings.GetSingltone().appContext.getString(R.string.wine_and_cellar) else banner).toString() + " " + displayDateV2 + " Order Number " + orderId)
        }

    val displayDeliveryType: String
        get() {
        // Both Attended and Unattended collapse to "Delivery". Any other value passes through
        // unchanged, and null becomes an empty string.
        return if (deliveryType == "Attended" || deliveryType == "Unattended") "Delivery"
        else deliveryType ?: ""
        }

    val logoDrawable: Int
    get() {
        // Goes through bannerName, so an empty banner still yields the current app banner's logo.
        return BannerUtils.getSmallLogoDrawableForBanner(bannerName)
    }

    val bannerName: String?
    get() {
        // A null or empty banner is replaced by the current banner's alternative name.
        return if (banner.isNullOrEmpty()) BannerUtils.getString(Banners.getCurrentBanner().alternativeBannerName) else banner
    }

    val cellBackgroundDrawable: Drawable?
    get() {
        return AppCompatResources.getDrawable(
            Settings.GetSingltone().appContext, when {
                // The case where both flags are set must come first. Otherwise a single-row list
                // would match the isFirstItem branch and miss the fully rounded drawable.
                isFirstItem && isLastItem -> {
                    R.drawable.bg_full_border_rounded_corner
                }

                isFirstItem -> {
                    R.drawable.bg_full_border_bottom_less_rounded_corner
                }

                isLastItem -> {
                    R.drawable.bg_full_border_top_less_rounded_corner
                }

                else -> {
                    R.drawable.bg_full_border_top_bottom_less_rounded_corner
                }
            }
        )
    }

    val sellerImageUrlForMarketplaceOrder: String?
    get() {
        // Marketplace is checked before wine, so an order with both flags uses the seller logo.
        // Orders with neither flag get null.
        return if (isMarketPlace) {
            Util.addPresetToMkpImageUsingSellerId(sellerId,
                Util.MKPImagePresetType.SELLER_LOGO)
        } else if (isWine) {
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).wineLogoUrl
        } else null
    }
}
