/*
 * Holds the content of a sticky in-app marketing banner and passes it between Android components
 * through a hand-written Parcelable. That content is its text, colors, images, call-to-action
 * link, an optional nested disclaimer banner, the screens it may appear on, and analytics data.
 * Three getters turn HTML-formatted text into trimmed display text. Two checks decide whether the
 * banner or its disclaimer reacts to taps, and one conversion hands the CTA fields to an
 * AEMZoneUiModel. writeToParcel and Creator.createFromParcel must agree exactly on field order and
 * presence markers, so a new field has to be added at the same position in both.
 */
package com.gg.uma.feature.inappmarketing.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.google.gson.annotations.SerializedName
import com.dornerel.coreui.util.fromHtml

/**
 * The CTA fields, ctaText and toastMessage are var, so they can be changed after construction, and
 * because this is a data class those changes also affect equals and hashCode.
 */
data class StickyBannerUiModel(
    val title: String? = null,
    val subtitle: String? = null,
    var ctaText: String? = null,
    val badgeText: String? = null,
    val fontColor: Int? = null,
    val badgeTextColor: Int? = null,
    val badgeBackgroundColor: Int? = null,
    val backgroundColor: Int? = null,
    val smallImage: String? = null,
    val largeImage: String? = null,
    val disclaimerUiModel: StickyBannerUiModel? = null,
    var ctaLinkType: String? = null,
    var ctaLink: AEMCTALinkModel? = null,
    var ctaLandingPgTitle: String? = null,
    var toastMessage: String? = null,
    val eyebrow: String? = null,
    val designType: String? = null,
    val displayScreen: Set<DisplayScreen>? = null,
    val promotionID: String? = null,
    override var uiType: Int = -1,
    val analyticsTag: String? = null,
    @SerializedName("p13nAdobeMetrics") val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    @SerializedName("dataSource") val dataSource: String? = null,
) : BaseUiModel, Parcelable {

    /**
     * Returns null when title is null; otherwise the HTML is parsed and whitespace around the
     * result is trimmed. The subtitle and eyebrow getters below follow the same rule.
     */
    fun getTitleFromHTML(): CharSequence? = title?.fromHtml()?.trim()

    fun getSubtitleFromHTML(): CharSequence? = subtitle?.fromHtml()?.trim()

    fun getEyebrowFromHTML(): CharSequence? = eyebrow?.fromHtml()?.trim()

    /**
     * Only the three CTA fields are copied, and every other AEMZoneUiModel parameter is left at
     * its default.
     */
    fun convertAsAEMZoneUiModel(): AEMZoneUiModel {
        return AEMZoneUiModel(
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            ctaLink = ctaLink
        )
    }

    /**
     * All three conditions must hold. The link type must be non-empty, it must not be "none" in
     * any letter case, and at least one of the seven ctaLink targets must be non-null. For
     * example, "NONE" with brand set gives false, and any other type with a null ctaLink gives
     * false because every list entry is then null.
     */
    fun isBannerClickable(): Boolean {
        return !this.ctaLinkType.isNullOrEmpty() && !this.ctaLinkType.equals("none", ignoreCase = true) && (listOf(this.ctaLink?.brand,
                                                                                                                        this.ctaLink?.categoryId,
                                                                                                                        this.ctaLink?.deals,
                                                                                                                        this.ctaLink?.nutrition,
                                                                                                                        this.ctaLink?.departmentName,
                                                                                                                        this.ctaLink?.offerType,
                                                                                                                        this.ctaLink?.query)).any { it != null }
    }

    /**
     * Applies the same rule to disclaimerUiModel. A null disclaimer yields a null ctaLinkType, so
     * isNullOrEmpty is true and the result is false.
     */
    fun isDisclaimerBannerClickable(): Boolean {
        return !this.disclaimerUiModel?.ctaLinkType.isNullOrEmpty() && !this.disclaimerUiModel?.ctaLinkType.equals("none", ignoreCase = true) && (listOf(this.disclaimerUiModel?.ctaLink?.brand,
                                                                                                                                                            this.disclaimerUiModel?.ctaLink?.categoryId,
                                                                                                                                                            this.disclaimerUiModel?.ctaLink?.deals,
                                                                                                                                                            this.disclaimerUiModel?.ctaLink?.nutrition,
                                                                                                                                                            this.disclaimerUiModel?.ctaLink?.departmentName,
                                                                                                                                                            this.disclaimerUiModel?.ctaLink?.offerType,
                                                                                                                                                            this.disclaimerUiModel?.ctaLink?.query)).any { it != null }
    }

    /**
     * Zero reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings rely on writeString's own null handling. Nullable Ints, nested parcelables and the
     * set are each preceded by a 0/1 presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(ctaText)
        out.writeString(badgeText)
        // A null color writes only 0. A set color writes 1 and then the value, so the reader must
        // consume the flag before deciding whether to read a value.
        if (fontColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fontColor)
        }
        if (badgeTextColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badgeTextColor)
        }
        if (badgeBackgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badgeBackgroundColor)
        }
        if (backgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundColor)
        }
        out.writeString(smallImage)
        out.writeString(largeImage)
        // The disclaimer is written recursively with this same layout, directly inline, so the
        // reader recurses into createFromParcel at the same point.
        if (disclaimerUiModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            disclaimerUiModel.writeToParcel(out, flags)
        }
        out.writeString(ctaLinkType)
        if (ctaLink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ctaLink?.writeToParcel(out, flags)
        }
        out.writeString(ctaLandingPgTitle)
        out.writeString(toastMessage)
        out.writeString(eyebrow)
        out.writeString(designType)
        // Written as flag, element count, then each element in iteration order.
        if (displayScreen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(displayScreen.size)
            for (displayScreen in displayScreen) {
                displayScreen.writeToParcel(out, flags)
            }
        }
        out.writeString(promotionID)
        // uiType is non-nullable, so it is written without a flag, and the default -1 round-trips
        // as-is.
        out.writeInt(uiType)
        out.writeString(analyticsTag)
        if (p13NPersonalizationAdobeMetrics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            p13NPersonalizationAdobeMetrics.writeToParcel(out, flags)
        }
        out.writeString(dataSource)
    }

    /**
     * Kotlin evaluates named arguments in the order they appear at the call site. That makes this
     * argument list the read order, and each presence flag is consumed before its value.
     */
    class Creator : Parcelable.Creator<StickyBannerUiModel> {
        override fun createFromParcel(`in`: Parcel): StickyBannerUiModel {
            // A field read out of order shifts every later read, so the result would be corrupted
            // values or a failed nested read.
            return StickyBannerUiModel(
                title = `in`.readString(),
                subtitle = `in`.readString(),
                ctaText = `in`.readString(),
                badgeText = `in`.readString(),
                fontColor = if (`in`.readInt() == 0) null else `in`.readInt(),
                badgeTextColor = if (`in`.readInt() == 0) null else `in`.readInt(),
                badgeBackgroundColor = if (`in`.readInt() == 0) null else `in`.readInt(),
                backgroundColor = if (`in`.readInt() == 0) null else `in`.readInt(),
                smallImage = `in`.readString(),
                largeImage = `in`.readString(),
                disclaimerUiModel = if (`in`.readInt() == 0) null else createFromParcel(`in`),
                ctaLinkType = `in`.readString(),
                ctaLink = if (`in`.readInt() == 0) null else AEMCTALinkModel.CREATOR.createFromParcel(
                    `in`
                ),
                ctaLandingPgTitle = `in`.readString(),
                toastMessage = `in`.readString(),
                eyebrow = `in`.readString(),
                designType = `in`.readString(),
                displayScreen = if (`in`.readInt() == 0) null else run {
                    // The count is read only when the preceding flag was 1, matching the writer.
                    val displayScreenSize = `in`.readInt()
                    // The LinkedHashSet keeps the written order, and the count sets its initial
                    // capacity. Equal elements in the parcel would collapse into one entry.
                    val displayScreen = LinkedHashSet<DisplayScreen>(displayScreenSize)
                    for (i in 0 until displayScreenSize) {
                        displayScreen.add(DisplayScreen.CREATOR.createFromParcel(`in`))
                    }
                    displayScreen
                },
                promotionID = `in`.readString(),
                uiType = `in`.readInt(),
                analyticsTag = `in`.readString(),
                p13NPersonalizationAdobeMetrics = if (`in`.readInt() == 0) null
                else PersonalizationAdobeMetrics.CREATOR.createFromParcel(`in`),
                dataSource = `in`.readString(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<StickyBannerUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StickyBannerUiModel> = Creator()
    }
}
