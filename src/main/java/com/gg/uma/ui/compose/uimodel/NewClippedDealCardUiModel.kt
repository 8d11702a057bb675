package com.gg.uma.ui.compose.uimodel

import java.util.Objects

/**
 * UI model representing a "New Clipped Deal" as shown in the Compose UI.
 *
 * - [uniqueIdForHealthCoupon]: Key used by [getUniqueDealIdForHashmap] for health coupons instead of [dealId].
 * - [isExpandedTrackActionTriggered]: Whether the expand track action was already triggered.
 * - [isCollapsedTrackActionTriggered]: Whether the collapse track action was already triggered.
 */
data class NewClippedDealCardUiModel(
    val dealId: String,
    val dealTagType: DealTagType,
    val dealImageUrl: String,
    val priceText: String,
    val regularPrice: String? = null,
    val dealName: String,
    val description: String,
    val descriptionAnnouncement: String? = null,
    val expiresText: String,
    val expiringSoonLabelText: String,
    val dealType: DealType,
    val bonusPathState: BonusPathState? = null,
    val bonusPathChallengeText: String? = null,
    val challengePercentage: Double? = null,
    val qualificationBehavior: String? = null,
    val qualificationBehaviorLinkText: String? = null,
    val expiry: String? = null,
    val expiryAnnouncement: String = "",
    var isHealthCoupon: Boolean = false,
    var clipTs: String? = null,
    var clipId: String? = null,
    val hasUPCs: Boolean = false,
    val uniqueIdForHealthCoupon: String? = null,
    var isExpandedTrackActionTriggered: Boolean = false,
    var isCollapsedTrackActionTriggered: Boolean = false,
) {
    /**
     * Compares only dealId, bonusPathState, bonusPathChallengeText and isHealthCoupon.
     */
    override fun equals(other: Any?): Boolean {
        // Fields outside this check, such as prices, texts, clipTs and the track flags, never
        // affect equality, so two cards that differ only there count as equal.
        return (other is NewClippedDealCardUiModel && dealId == other.dealId && bonusPathState == other.bonusPathState
                && bonusPathChallengeText == other.bonusPathChallengeText && isHealthCoupon == other.isHealthCoupon)
    }

    override fun hashCode(): Int {
        // Must hash exactly the fields equals compares; isHealthCoupon is a var, so changing it
        // changes the hash.
        return Objects.hash(dealId, bonusPathState, bonusPathChallengeText, isHealthCoupon)
    }

    fun getUniqueDealIdForHashmap(): String {
        // A health coupon without uniqueIdForHealthCoupon yields an empty key, never dealId.
        return if (isHealthCoupon) uniqueIdForHealthCoupon ?: "" else dealId
    }
}
