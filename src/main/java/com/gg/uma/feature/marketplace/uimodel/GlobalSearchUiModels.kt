/*
 * Builds styled heading text for marketplace search and carousel sections as
 * SpannableStringBuilder values, colouring each piece with a ForegroundColorSpan. Two of the
 * functions also set a font through the font extension. They build two parts separately and append
 * each, as a SpannedString copy, to a fresh result builder. Colours, fonts and the context come
 * from resources and the Settings singleton, and the shipping wording comes from the shared AEM
 * preferences value.
 */
package com.gg.uma.feature.marketplace.uimodel

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gg.uma.util.Util.font
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

/**
 * Fetched once, when this file's top-level properties are initialized; shippingSpannableString
 * reads its carousel titles from it on every call.
 */
val aemSupportPreferences: AEMSupportPreferences =
    AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

/**
 * Uses hard-coded colours instead of resources; the lead-in "Find more from our partners via" is
 * 31 characters, so it is coloured over 0..31 and " Marketplace" over 31..43.
 */
fun getSpannableString(): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    builder.append("Find more from our partners via")
    builder.setSpan(ForegroundColorSpan(Color.parseColor("#2A2928")),
        0,builder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val start = builder.length
    builder.append(" ").append("Marketplace")
    builder.setSpan(ForegroundColorSpan(Color.parseColor("#7B1A27")),
        start,builder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/**
 * The first part is "Find more on " in a light font and the heading colour. The second part is
 * bold and red: the current banner's display name as returned by BannerUtils.getString, followed
 * by " Marketplace".
 */
fun findMoreSpannableString(): SpannableStringBuilder {
    val spannableStringBuilderObj = SpannableStringBuilder()
    val builder = SpannableStringBuilder()
    val firstStringColor = ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.marketplace_category_heading_color)
    val firstStringColorSpan = ForegroundColorSpan(firstStringColor)
    // The builder is new, so the start is 0 and the colour span covers everything appended inside
    // the font block.
    val firstStringStart = builder.length
    builder.font(ResourcesCompat.getFont(Settings.GetSingltone().appContext, com.dornerel.andztp.R.font.nunito_sans_light)) {
        append("Find more on ")
    }
    builder.setSpan(firstStringColorSpan, firstStringStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // Appending copies this part's text and spans into the combined result, so each part keeps its
    // own font and colour.
    spannableStringBuilderObj.append(SpannedString(builder))

    val builder1 = SpannableStringBuilder()
    val secondStringColor = ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.marketplace_red_text_color)
    val secondStringColorSpan = ForegroundColorSpan(secondStringColor)
    val secondStringStart = builder1.length
    builder1.font(ResourcesCompat.getFont(Settings.GetSingltone().appContext, com.dornerel.andztp.R.font.nunito_sans_bold)) {
        append(BannerUtils.getString(Banners.getCurrentBanner().displayName) + " Marketplace")
    }
    builder1.setSpan(secondStringColorSpan,
        secondStringStart,builder1.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    spannableStringBuilderObj.append(SpannedString(builder1))
    return spannableStringBuilderObj
}

/**
 * Follows the same two-part pattern, with a bold green title and then a light title preceded by a
 * space. Missing AEM titles become empty text, so when both are null the result is a single space.
 */
fun shippingSpannableString(): SpannableStringBuilder {
    val spannableStringBuilderObj = SpannableStringBuilder()
    val builder = SpannableStringBuilder()
    val firstStringColor = ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.marketplace_free_shipping_color)
    val firstStringColorSpan = ForegroundColorSpan(firstStringColor)
    val firstStringStart = builder.length
    builder.font(ResourcesCompat.getFont(Settings.GetSingltone().appContext, com.dornerel.andztp.R.font.nunito_sans_bold)) {
        append(aemSupportPreferences.crossSellerCarousel?.sellerCarousel?.greenTitle ?: "")
    }
    builder.setSpan(firstStringColorSpan, firstStringStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    spannableStringBuilderObj.append(SpannedString(builder))

    val builder1 = SpannableStringBuilder()
    val secondStringColor = ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.marketplace_category_heading_color)
    val secondStringColorSpan = ForegroundColorSpan(secondStringColor)
    val secondStringStart = builder1.length
    builder1.font(ResourcesCompat.getFont(Settings.GetSingltone().appContext, com.dornerel.andztp.R.font.nunito_sans_light)) {
        append(" " + (aemSupportPreferences.crossSellerCarousel?.sellerCarousel?.lightTitle ?: ""))
    }
    builder1.setSpan(secondStringColorSpan, secondStringStart, builder1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    spannableStringBuilderObj.append(SpannedString(builder1))

    return spannableStringBuilderObj
}
