/*
 * Holds the display data for one ad banner tile, which may be backed by a Google native
 * custom-format ad. It turns its HTML text fields into trimmed text for the view, builds a spoken
 * description for accessibility, and passes impression tracking to the Google ad object.
 * Parcelling is written by hand: writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order with the same presence flags, so a new field has to be added to both in
 * step. The native ad object is not carried across a parcel, so after unparcelling googleAdObject
 * is null and no impression can be recorded.
 */
package com.dornerel.andzonecomponent.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.andzonecomponent.R
import com.dornerel.coreui.util.fromHtml

/**
 * uiType defaults to a layout resource id, which suggests the adapter uses it to pick the view
 * holder.
 */
@Suppress("MaxLineLength")
data class AdsUIModel(
    val isGAMBanner: Boolean = false,
    var bannerImage: String? = "",
    val title: String? = null,
    var subTitle: String? = null,
    var ctaText: String? = null,
    var ctaLinkType: String? = null,
    val designType: String? = null,
    val placement: String? = null,
    var ctaLink: CTALinkModel? = null,
    val bannerType: String? = null,
    var backgroundColor: Int? = 0,
    val fontColor: Int? = null,
    val zoneNumber: Int? = null,
    val spot: Int? = null,
    val showShimmer: Boolean = false,
    val googleAdObject: NativeCustomFormatAd? = null,
    var uiType: Int = R.layout.viewholder_medium_banner_google,
    var aemZoneAnalytics: String? = null
) : Parcelable {

    /**
     * With no arguments every other field takes its default, so bannerImage is "" and
     * backgroundColor is 0 rather than null.
     */
    constructor(): this(
      isGAMBanner = false
    )
    fun getTitleFromHTML(): CharSequence? {
        return title?.fromHtml()?.trim()
    }

    fun getSubTextFromHTML(): CharSequence? {
        return subTitle?.fromHtml()?.trim()
    }

    /**
     * The inner returns exit this function directly. For example, "Shop now today" (14 chars)
     * becomes "Shop now t...", while text of 10 chars or fewer comes back unchanged. A null
     * ctaText gives null.
     */
    fun getCTATextFromHTML(): CharSequence? {

        // Cuts CTA text longer than 10 characters and appends an ellipsis
        return ctaText?.fromHtml()?.trim()?.let {
            if (it.length > 10) {
                val ellipsis: CharSequence = "..."
                return SpannableStringBuilder(it.subSequence(0, 10)).apply {
                    append(ellipsis)
                }
            } else {
                return it
            }
        }
    }

    fun isSponsoredBanner(): Boolean {
        // The match is exact and case-sensitive, and a null bannerType gives false.
        return bannerType == "sponsored"
    }

    fun titleBodyCtaTextContentDescription(): String {
        // For example, title "Sale", subtitle null and ctaText "Go" give "Sale \n Tap on button:
        // Go". The CTA part uses the raw ctaText, not the parsed HTML or the shortened text.
        return (title?.fromHtml()?.toString()?.plus(" \n ") ?: "")
          .plus(subTitle?.fromHtml()?.toString()?.plus(" \n ") ?: "")
          .plus(if (ctaText.isNullOrBlank()) "" else "Tap on button: " + ctaText)
    }

    /**
     * Returns null and records nothing when there is no ad object.
     */
    fun trackGoogleAdsImpression() = googleAdObject?.recordImpression()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as the ints 1 and 0, and the reader treats any non-zero value as
        // true.
        dest.writeInt(if (isGAMBanner) 1 else 0)
        dest.writeString(this.bannerImage)
        dest.writeString(this.title)
        dest.writeString(this.subTitle)
        dest.writeString(this.ctaText)
        dest.writeString(this.ctaLinkType)
        dest.writeString(this.designType)
        dest.writeString(this.placement)
        // Each nullable non-string field is written as a 0/1 presence flag, followed by its value
        // only when present. The reader checks the flag before it reads the value, so the later
        // fields stay in line.
        if (this.ctaLink == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.ctaLink?.writeToParcel(dest, flags)
        }
        dest.writeString(this.bannerType)
        if (this.backgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.backgroundColor?.let { dest.writeInt(it) }
        }
        if (this.fontColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.fontColor?.let { dest.writeInt(it) }
        }
        if (this.zoneNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.zoneNumber?.let { dest.writeInt(it) }
        }
        if (this.spot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.spot?.let { dest.writeInt(it) }
        }
        dest.writeInt(if (showShimmer) 1 else 0)
        // The native ad object cannot be parcelled, so null is written in its place.
        dest.writeValue(null)
        dest.writeInt(this.uiType)
        dest.writeString(this.aemZoneAnalytics)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsUIModel> = object : Parcelable.Creator<AdsUIModel> {
            override fun createFromParcel(source: Parcel): AdsUIModel {
                // Named arguments are evaluated in the order they are written, so this list must
                // match the order in writeToParcel exactly. Swapping two lines would read the
                // wrong values.
                return AdsUIModel(
                  isGAMBanner = source.readInt() != 0,
                  bannerImage = source.readString(),
                  title = source.readString(),
                  subTitle = source.readString(),
                  ctaText = source.readString(),
                  ctaLinkType = source.readString(),
                  designType= source.readString(),
                  placement= source.readString(),
                  ctaLink = if (source.readInt() == 0) null else CTALinkModel.CREATOR.createFromParcel(source),
                  bannerType = source.readString(),
                  backgroundColor = if (source.readInt() == 0) null else source.readInt(),
                  fontColor = if (source.readInt() == 0) null else source.readInt(),
                  zoneNumber = if (source.readInt() == 0) null else source.readInt(),
                  spot = if (source.readInt() == 0) null else source.readInt(),
                  showShimmer = source.readInt() != 0,
                  googleAdObject = source.readValue(AdsUIModel::class.java.classLoader) as NativeCustomFormatAd?,
                  uiType = source.readInt(),
                  aemZoneAnalytics = source.readString(),
                )
            }

            // Platform hook that builds a typed array when a parcel holds an array of these
            // models.
            override fun newArray(size: Int): Array<AdsUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
