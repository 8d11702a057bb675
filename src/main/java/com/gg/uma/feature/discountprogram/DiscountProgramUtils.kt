/*
 * Turns discount program segment data into values for the UI. It filters segments by store, maps
 * step strings to program types, and picks the CTA link, title and subtitle strings from string
 * resources through BannerUtils. The CurrentStep enum holds the step strings that every mapping
 * compares against. CurrentStep.fromString returns null for an empty or unknown step, so those
 * cases fall through to each when's else branch.
 */
package com.gg.uma.feature.discountprogram

import com.gg.uma.feature.newmember.model.DiscountProgramUiModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.authenticator.util.makeFirstLetterCharCaps
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Segment
import com.dornerel.mcommerce.android.model.SegmentsInfo
import com.dornerel.mcommerce.android.util.BannerUtils

object DiscountProgramUtils {

    /**
     * This function finds the segment names based on the storeId.
     * It filters the segments based on storeIds and returns the segment names.
     * If the list of segments is null, it returns null.
     */
    fun findSegmentName(segments: List<Segment>?, storeId: Int?): List<SegmentsInfo>? {
        // A null list gives null, while a list with no segment for the store gives an empty list,
        // so callers can tell the two apart.
        if (segments == null) return null
        // The == true check drops segments whose storeId is null as well as those whose storeId
        // does not contain the store. For example, storeId [1, 2] with store 2 is kept. Only the
        // segment name is copied into each SegmentsInfo.
        return segments.asSequence().filter { it.storeId?.contains(storeId) == true }
            .map { SegmentsInfo(segment = it.segment.toString()) }
            .toList()
    }

    /**
     * This function maps the currentStep to the DiscountProgramType.
     * It uses a switch case to determine the type based on the currentStep value.
     *
     * @param currentStep the current step of the discount program
     * @return the corresponding DiscountProgramType
     */
    fun mapCurrentStepToProgramType(currentStep: String?): DiscountProgramUiModel.DiscountProgramType {
        // Matching is exact and case-sensitive, so "expiringSoon" gives EXPIRING_SOON while
        // "ExpiringSoon", null or any other value gives NONE.
        return when (currentStep) {
            CurrentStep.SUCCESS.step -> DiscountProgramUiModel.DiscountProgramType.SUCCESS
            CurrentStep.DOC_UPLOAD.step -> DiscountProgramUiModel.DiscountProgramType.DOC_UPLOAD
            CurrentStep.PENDING.step -> DiscountProgramUiModel.DiscountProgramType.PENDING
            CurrentStep.EXPIRED.step -> DiscountProgramUiModel.DiscountProgramType.EXPIRED
            CurrentStep.EXPIRING_SOON.step -> DiscountProgramUiModel.DiscountProgramType.EXPIRING_SOON
            CurrentStep.ABANDONED.step -> DiscountProgramUiModel.DiscountProgramType.ABANDONED
            else -> DiscountProgramUiModel.DiscountProgramType.NONE
        }
    }

    /**
     * The default "" matches no step, so calling this with no argument, or with an unknown step,
     * returns the verify link. PENDING returns null, meaning no link.
     */
    fun getCTALink(currentStep: String = ""): String? {
        return when (CurrentStep.fromString(currentStep)) {
            CurrentStep.SUCCESS -> BannerUtils.getString(R.string.cta_link_goToDeals)
            CurrentStep.DOC_UPLOAD -> BannerUtils.getString(R.string.cta_link_docUpload)
            CurrentStep.EXPIRED -> BannerUtils.getString(R.string.cta_link_expired)
            CurrentStep.EXPIRING_SOON -> BannerUtils.getString(R.string.cta_link_expiringSoon)
            CurrentStep.ABANDONED -> BannerUtils.getString(R.string.cta_link_abandoned)
            CurrentStep.PENDING -> null
            else -> BannerUtils.getString(R.string.cta_link_verify)
        }
    }

    /**
     * A segment equal to the low_income_title string, ignoring case, is shown with snap_title
     * instead. Any other segment has its first letter capitalized, and a null segment gives "".
     */
    fun getSegmentTitle(segment: String?): String {
        return if (segment.equals(
                BannerUtils.getString(R.string.low_income_title),
                ignoreCase = true
            )
        ) BannerUtils.getString(R.string.snap_title)
        else segment?.makeFirstLetterCharCaps() ?: ""
    }

    fun getSubtitle(segment: SegmentsInfo?): String? {
        // A null segment or currentStep becomes "", which matches no step and makes the result
        // null.
        val currentStep = CurrentStep.fromString(segment?.currentStep ?: "")
        val expiresAt = segment?.expiresAt
        return when (currentStep) {
            CurrentStep.SUCCESS -> {
                // With an expiry date the text is verified_until formatted with that date; without
                // one it is the plain verified text.
                expiresAt?.let { BannerUtils.getString(R.string.verified_until, it) }
                    ?: BannerUtils.getString(R.string.verified)
            }

            CurrentStep.DOC_UPLOAD -> BannerUtils.getString(R.string.more_documents_needed)
            CurrentStep.PENDING -> BannerUtils.getString(R.string.reviewing_documents)
            // This string comes from a different module's R class than the other subtitles.
            CurrentStep.EXPIRED -> BannerUtils.getString(com.dornerel.andztp.R.string.expired)
            CurrentStep.EXPIRING_SOON -> {
                // With no expiry date, reverify_by is still formatted, using an empty date.
                val date = expiresAt?.let { DateConversionUtils.convertDateToMMdd(it) } ?: ""
                BannerUtils.getString(R.string.reverify_by, date)
            }

            CurrentStep.ABANDONED -> BannerUtils.getString(R.string.unable_to_verify)
            else -> null
        }
    }

    enum class CurrentStep(val step: String) {
        SUCCESS("success"),
        DOC_UPLOAD("docUpload"),
        PENDING("pending"),
        EXPIRED("expired"),
        EXPIRING_SOON("expiringSoon"),
        ABANDONED("abandoned");

        companion object {
            /**
             * Returns the first entry whose step string equals the input exactly, or null if none
             * does.
             */
            fun fromString(step: String): CurrentStep? {
                return entries.firstOrNull { it.step == step }
            }
        }
    }
}
