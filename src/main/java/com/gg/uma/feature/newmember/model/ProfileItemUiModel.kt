/*
 * Holds the display state of one profile row and derives from it the accessibility text, whether
 * the upper or lower status view shows, and whether an add label shows. Each of these checks the
 * row's item index, treating a null index as 0. Status views need the index to be a
 * verified-status item, and the add label also depends on a feature flag and a global constant.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

data class ProfileItemUiModel(
    val title: String?,
    var subtitle: String?,
    val itemIndex: Int?,
    var isVerified: Boolean = false,
    var isDefaultText: Boolean = false,
    var verifyUnVerifyLabel: String = "",
    var showLowerStatusView: Boolean = false,
    var showUpperStatusView: Boolean = false,
    var newLabel: String = "",
    /** The email row: its verification is needed before delivery orders. */
    val isDeliveryVerificationRequired: Boolean = false,
    /** The primary phone row: its verification is needed before purchases. */
    val isPurchasingVerificationRequired: Boolean = false,
    override var uiType: Int = R.layout.item_profile_itemview,
) : BaseUiModel {

    val contentDescription: String
        get() = title + " " +
                (if (showAddLabel()) BannerUtils.getString(com.dornerel.andztp.R.string.add) else "") +
                " " + subtitle + " " +
                when {
                    isVerified -> verifyUnVerifyLabel
                    // An unverified verified-status row reads its label only when its text is not
                    // default; a verified row always reads it.
                    !isDefaultText && ProfileConstants.isVerifiedStatusItem(
                        this.itemIndex ?: 0
                    ) && !isVerified -> verifyUnVerifyLabel

                    else -> ""
                }

    fun showUpperVerifiedStatusView(): Boolean {
        return showStatusView() && showUpperStatusView
    }

    fun showLowerVerifiedStatusView(): Boolean {
        return showStatusView() && showLowerStatusView
    }

    private fun showStatusView(): Boolean {
        // The else branch reduces to isVerified or not isDefaultText, so an unverified row with
        // default text gets false, while the same row with real text gets true.
        return if (!ProfileConstants.isVerifiedStatusItem(itemIndex ?: 0)) {
            false
        } else {
            (isVerified || !isDefaultText && !isVerified)
        }
    }

    /**
     * True only when the feature flag, the index category check, isDefaultText and the global
     * constant all hold.
     */
    fun showAddLabel(): Boolean {
        return (UtilFeatureFlagRetriever.isProfileCompletionBar()
                && ProfileConstants.isCategoryForShowingAddLabel(
            this.itemIndex ?: 0
        )
                && isDefaultText && Constants.elevatedUserMboxExperience)
    }
}
