/*
 * Builds the title, legal text and description shown on a flash marketing banner, and records in
 * user preferences that the banner was shown. A caller sets flashMarketingBannerModel, then calls
 * setFlashMarketingBannerDetails. That call picks the DUG or the delivery branch, sets
 * isFlashDugType, fills the three text fields from string resources and bumps the matching display
 * counter. The Factory builds the view model with preference objects made from a context.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerModel
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerType
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils

class FlashMarketingBannerViewModel(
    private val userPreferences: UserPreferences,
    private var bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseViewModel() {

    /**
     * Must be set before setFlashMarketingBannerDetails is called, because every text choice reads
     * it. The three text fields below stay null until that call.
     */
    var flashMarketingBannerModel: FlashMarketingBannerModel? = null
    var flashMarketingBannerDescription: String? = null
    var flashMarketingBannerTitle: String? = null
    var flashMarketingBannerLegal: String? = null
    /**
     * Reassigned on every call, so it always reflects the branch taken most recently.
     */
    var isFlashDugType: Boolean = false

    fun setFlashMarketingBannerDetails() {
        // A null model or any type other than FLASH_DUG falls through to the delivery branch.
        if (flashMarketingBannerModel?.bannerType == FlashMarketingBannerType.FLASH_DUG) {
            isFlashDugType = true
            setMessageForFlashDugMarketingBanner()
            // The counter is bumped on every call, so calling this twice for one display counts it
            // twice.
            incrementFlashDugMarketingBannerCounter()
        } else {
            isFlashDugType = false
            setMessageForFlashDeliveryMarketingBanner()
            incrementFlashDeliveryMarketingBannerCounter()
        }
    }

    private fun setMessageForFlashDugMarketingBanner() {
        flashMarketingBannerTitle =
            BannerUtils.getString(R.string.flash_dug_marketing_banner_title)
        flashMarketingBannerLegal =
            BannerUtils.getString(R.string.flash_dug_marketing_banner_legal)
        // A null isFreshPassUser picks the non-fresh-pass text. maxItemCount is passed into the
        // format as it is, even when the model is null.
        flashMarketingBannerDescription =
            if (flashMarketingBannerModel?.isFreshPassUser == true) String.format(
                BannerUtils.getString(R.string.flash_dug_fresh_pass_marketing_banner_description),
                flashMarketingBannerModel?.maxItemCount
            )
            else String.format(
                BannerUtils.getString(R.string.flash_dug_marketing_banner_description),
                flashMarketingBannerModel?.maxItemCount
            )
    }

    private fun setMessageForFlashDeliveryMarketingBanner() {
        // A missing flash title is shown as an empty string
        (bannerDisclaimerPreferences.getFlashTitle() ?: "").let { flashTitle ->
            flashMarketingBannerTitle = String.format(
                BannerUtils.getString(R.string.now_delivering_flash),
                flashTitle
            )
            // The legal text gets the same flash title substitution as the title above.
            flashMarketingBannerLegal = String.format(
                BannerUtils.getString(R.string.flash_legal),
                flashTitle
            )
            flashMarketingBannerDescription = if (flashMarketingBannerModel?.isFreshPassUser == true)
                String.format(
                    BannerUtils.getString(R.string.fresh_pass_flash_info_message),
                    flashMarketingBannerModel?.maxItemCount
                )
            else String.format(
                BannerUtils.getString(R.string.flash_info_message),
                flashMarketingBannerModel?.maxItemCount
            )
        }
    }

    private fun incrementFlashDugMarketingBannerCounter() {
        // Read-modify-write on the stored count, for example 2 becomes 3.
        userPreferences.flashDugMarketingBannerDisplayCount += 1
        userPreferences.hasFlashDugMarketingBannerDisplayedForCurrentSession = true
    }

    private fun incrementFlashDeliveryMarketingBannerCounter() {
        userPreferences.currentFlashSessionCount += 1
        userPreferences.hasDisplayedFlashMarketing = true
    }

    /**
     * Each call to create builds new UserPreferences and BannerDisclaimerPreferences from the
     * given context.
     */
    class Factory(val context: Context): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FlashMarketingBannerViewModel(UserPreferences(context), BannerDisclaimerPreferences(context)) as T
        }
    }
}
