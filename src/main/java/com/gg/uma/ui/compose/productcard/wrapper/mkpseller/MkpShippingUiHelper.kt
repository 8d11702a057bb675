/*
 * Builds the styled text for a marketplace seller's shipping line on a product card, plus a
 * separate "get by" and seller line. getShippingInfoText and GetByEtaText each start a fresh
 * AnnotatedString.Builder and read a ShippingInfo through its predicates. They then call small
 * fragment appenders in a fixed order, and each appender pushes its own SpanStyle and pops it so
 * colours do not leak into the next fragment. Separators follow the shared
 * ProductCardItemWrapper.isHorizontalProductCard flag: a space on horizontal cards, a newline
 * otherwise. The fragments read string resources and theme colours, so both builders must run
 * inside composition.
 */
package com.gg.uma.ui.compose.productcard.wrapper.mkpseller

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.formatPrice
import compose.PDSTheme

object MkpShippingUiHelper {

    @Composable
    fun getShippingInfoText(shippingInfo: ShippingInfo): AnnotatedString {
        val builder = AnnotatedString.Builder()
        with(shippingInfo) {
            // Only the first matching branch runs, so a positive threshold wins over a fee. For
            // example, with shippingFee 4.99 and shippingFeeThreshold 35.0, the text is the
            // free-shipping label followed by the orders-over line for 35.0, and the fee is never
            // shown.
            if (isShippingEtaAvailable()) {
                when {
                    isShippingFeeThresholdAvailable() -> {
                        FreeShippingText(builder)
                        GetSpaceOrNewLine(builder)
                        WithOrderMinText(builder, shippingFeeThresholdAmount)
                    }

                    isShippingFeeAvailable() -> {
                        ShippingFeeText(builder, shippingFee, color1F1E1E)
                    }

                    isFreeShipping() && isMinOrderAvailable() -> {
                        FreeShippingText(builder)
                        GetSpaceOrNewLine(builder)
                        WithOrderMinText(builder, minOrderAmount)
                    }

                    isFreeShipping() -> {
                        FreeShippingText(builder)
                    }

                    // Reached only when the fee is null or negative, because a positive fee and a
                    // fee of exactly 0.0 match earlier branches. The non-null assertion relies on
                    // the ETA check that guards this whole block.
                    !isShippingFeeAvailable() -> {
                        GetByETASellerText(builder, sellerName, shippingETA!!)
                    }
                }
            } else {
                // Without an ETA, the seller name is appended here in the fee, free and fallback
                // branches. The threshold and minimum-order branches leave it out, and
                // GetByEtaText supplies it in those cases.
                when {
                    isShippingFeeThresholdAvailable() -> {
                        FreeShippingText(builder)
                        GetSpaceOrNewLine(builder)
                        WithOrderMinText(builder, shippingFeeThresholdAmount)
                    }

                    isShippingFeeAvailable() -> {
                        ShippingFeeText(builder, shippingFee, color535250)
                        GetSpaceOrNewLine(builder)
                        SoldByText(builder)
                        Space(builder)
                        SellerNameText(builder, sellerName)
                    }

                    isFreeShipping() && isMinOrderAvailable() -> {
                        FreeShippingText(builder)
                        GetSpaceOrNewLine(builder)
                        WithOrderMinText(builder, minOrderAmount)
                    }

                    isFreeShipping() -> {
                        FreeShippingText(builder)
                        GetSpaceOrNewLine(builder)
                        SoldByText(builder)
                        Space(builder)
                        SellerNameText(builder, sellerName)
                    }

                    else -> {
                        // This is the fallback for a null or negative fee. Passing true selects
                        // the combined "sold and shipped by" string instead of the plain one.
                        SoldByText(builder, true)
                        Space(builder)
                        SellerNameText(builder, sellerName)
                    }
                }
            }
        }
        return builder.toAnnotatedString()
    }

    @Composable
    fun GetSpaceOrNewLine(builder: AnnotatedString.Builder) {
        // The card orientation is read from shared state at composition time, not passed in by the
        // caller.
        if (ProductCardItemWrapper.isHorizontalProductCard) {
            Space(builder)
        } else {
            NewLine(builder)
        }
    }

    @Composable
    fun GetByEtaText(shippingInfo: ShippingInfo): AnnotatedString {
        val builder = AnnotatedString.Builder()
        with(shippingInfo) {
            // Complements getShippingInfoText. With an ETA, it adds the get-by and seller line
            // only when the fee is positive or exactly zero, because those branches above show the
            // fee or free text alone. Without an ETA, it adds the seller only for the threshold
            // and minimum-order cases, which omit it above. All other cases return an empty
            // string.
            if (isShippingEtaAvailable()) {
                if (isShippingFeeAvailable() || isFreeShipping()) {
                    GetByETASellerText(builder, sellerName, shippingETA!!)
                }
            } else if ((isFreeShipping() && isMinOrderAvailable()) || isShippingFeeThresholdAvailable()) {
                SoldByText(builder)
                Space(builder)
                SellerNameText(builder, sellerName)
            }
        }
        return builder.toAnnotatedString()
    }

    /**
     * Fixed text colours: green for the free-shipping label, dark greys for labels, ETA and fee
     * text.
     */
    val color0C7D50 = Color(0xFF0C7D50)

    val color2A2928 = Color(0xFF2A2928)

    val color1F1E1E = Color(0xFF1F1E1E)

    val color535250 = Color(0xFF535250)

    /**
     * A null fee, threshold or minimum order is treated as 0.0 by the predicates below.
     */
    data class ShippingInfo(
        val sellerName: String,
        val shippingFee: Double?,
        val shippingETA: String?,
        val minOrder: Double?,
        val shippingFeeThreshold: Double?
    ) {
        fun isShippingEtaAvailable() = shippingETA.isNotNullOrEmptySafeCheck()

        // A null fee becomes 0.0 and fails the check, and a negative fee also counts as
        // unavailable.
        fun isShippingFeeAvailable() = (shippingFee ?: 0.0) > 0.0

        // This is exact equality, so a null fee counts as neither free shipping nor a paid fee.
        fun isFreeShipping() = shippingFee == 0.0

        fun isShippingFeeThresholdAvailable() = (shippingFeeThreshold ?: 0.0) > 0.0

        val shippingFeeThresholdAmount
            get() = shippingFeeThreshold ?: 0.0

        // A null minOrder reads as 0.0, so only a positive amount enables the orders-over text.
        fun isMinOrderAvailable() = minOrderAmount > 0.0

        val minOrderAmount
            get() = minOrder ?: 0.0
    }

    @Composable
    fun FreeShippingText(
        builder: AnnotatedString.Builder,
    ) {
        val color = color0C7D50
        val text = stringResource(id = R.string.marketplace_free_shipping_text)
        val style = SpanStyle(color = color)
        // pushStyle returns the index of the pushed style. Popping that index in finally keeps the
        // builder's style stack balanced even if append throws.
        val myInlineSpanStyle = builder.pushStyle(style)
        try {
            builder.append(text)
        } finally {
            builder.pop(myInlineSpanStyle)
        }
    }

    @Composable
    fun ShippingFeeText(
        builder: AnnotatedString.Builder,
        shippingFee: Double?,
        textColor: Color,
    ) {
        val text = stringResource(
            id = R.string.marketplace_seller_shipping_fee,
            shippingFee.formatPrice()
        )
        // withStyle applies the same push-then-pop bracketing, so the caller's colour covers only
        // this fee text.
        builder.withStyle(SpanStyle(color = textColor)) {
            append(text)
        }
    }

    @Composable
    fun Space(
        builder: AnnotatedString.Builder,
    ) {
        builder.append(" ")
    }

    @Composable
    fun NewLine(
        builder: AnnotatedString.Builder,
    ) {
        builder.append("\n")
    }

    @Composable
    fun Comma(
        builder: AnnotatedString.Builder,
    ) {
        builder.append(",")
    }

    @Composable
    fun GetByETASellerText(
        builder: AnnotatedString.Builder,
        sellerName: String,
        shippingETA: String,
    ) {
        GetByText(builder)
        Space(builder)
        ShippingEtaText(builder, shippingETA)
        // The comma appears only on horizontal cards, where the separator that follows is a space.
        // This yields "Get by ETA, Sold by seller" on one line; vertical cards break the line
        // after the ETA with no comma.
        if (ProductCardItemWrapper.isHorizontalProductCard) {
            Comma(builder)
        }
        GetSpaceOrNewLine(builder)
        SoldByText(builder)
        Space(builder)
        SellerNameText(builder, sellerName)
    }

    @Composable
    fun GetByText(
        builder: AnnotatedString.Builder,
    ) {
        val color = color2A2928
        val text = stringResource(id = R.string.seller_landing_header_order_order_get_by)
        val style = SpanStyle(color = color)
        val myInlineSpanStyle = builder.pushStyle(style)
        try {
            builder.append(text)
        } finally {
            builder.pop(myInlineSpanStyle)
        }
    }

    @Composable
    fun ShippingEtaText(
        builder: AnnotatedString.Builder,
        shippingETA: String,
    ) {
        val color = color2A2928
        val text = shippingETA
        // Only the ETA value is bold; the surrounding labels share its colour but use normal
        // weight.
        val style = SpanStyle(color = color, fontWeight = FontWeight.Bold)
        val myInlineSpanStyle = builder.pushStyle(style)
        try {
            builder.append(text)
        } finally {
            builder.pop(myInlineSpanStyle)
        }
    }

    @Composable
    fun SoldByText(
        builder: AnnotatedString.Builder,
        displaySoldAndShippingByTxt: Boolean = false,
    ) {
        val color = color2A2928
        val text = stringResource(
            id = if (displaySoldAndShippingByTxt) R.string.sold_amp_shipped_by else R.string.txt_sold_by
        )
        val style = SpanStyle(color = color)
        val myInlineSpanStyle = builder.pushStyle(style)
        try {
            builder.append(text)
        } finally {
            builder.pop(myInlineSpanStyle)
        }
    }

    @Composable
    fun SellerNameText(
        builder: AnnotatedString.Builder,
        sellerName: String,
    ) {
        // The seller name takes the theme's primary foreground colour with an underline, unlike
        // the fixed colours used elsewhere in this helper.
        val color = PDSTheme.colorForegroundPrimary
        val text = sellerName
        val style = SpanStyle(color = color, textDecoration = TextDecoration.Underline)
        val myInlineSpanStyle = builder.pushStyle(style)
        try {
            builder.append(text)
        } finally {
            builder.pop(myInlineSpanStyle)
        }
    }

    @Composable
    fun WithOrderMinText(
        builder: AnnotatedString.Builder,
        minOrder: Double,
    ) {
        // The amount passed in is already non-null, since callers use shippingFeeThresholdAmount
        // or minOrderAmount, which default to 0.0.
        val text = stringResource(
            id = R.string.marketplace_seller_on_orders_over,
            minOrder.formatPrice()
        )
        builder.withStyle(SpanStyle(color = color2A2928)) {
            append(text)
        }
    }
}
