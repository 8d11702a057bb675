/*
 * Builds the text, image and flags for a merge-account flow screen and keeps the logged-in account
 * chosen by callers. buildUiModel picks every header, label and image from string and drawable
 * resources by matching a flow-type string, inserts the stored first name into titles, and records
 * the flow type in screenName. The Factory creates preferences from the app context, which may be
 * missing; in that case the name, email, phone and uuid all fall back to empty or null values.
 * getMergeAccountInfoModel fills a model from stored contact details, and
 * updateMergeAccountSkipStatus passes the stored uuid to the repository inside doInIo.
 */
package com.gg.uma.feature.mergeaccount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils

class MergeAccountContainerViewModel(
    private val profileRepository: ProfileRepository, private val userPreferences: UserPreferences?
) : BaseViewModel() {

    /**
     * Stays null until setLoggedInAccount is called; this class never fills it itself.
     */
    private var loggedInAccount: MergeAccountInfoModel? = null

    fun getLoggedInAccount(): MergeAccountInfoModel? = loggedInAccount

    fun setLoggedInAccount(loggedInAccount: MergeAccountInfoModel?) {
        this.loggedInAccount = loggedInAccount
    }

    class Factory(
        private val profileRepository: ProfileRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Null when Settings has no app context, so firstName becomes "" and the skip update sends
         * an empty uuid.
         */
        private val userPreferences = Settings.GetSingltone().getAppContext()?.let { UserPreferences(it) }
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MergeAccountContainerViewModel(
                profileRepository, userPreferences
            ) as T
        }
    }

    fun buildUiModel(flowType: String): MergeAccountInfoUiModel {
        // Side effect: the last flow type built is kept as the screen name.
        this.screenName = flowType
        // The name gets a leading space so it reads after the title text, e.g. "Ana" gives " Ana";
        // an empty name gives " ", which is blank, so "" is passed instead.
        val mbHeader = when (flowType) {
            "FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT" -> BannerUtils.getString(R.string.ma_max_limit_title)
            "FLOW_TYPE_COMPLETED" -> BannerUtils.getString(
                R.string.merge_account_completed_title, " $firstName"
                    .let { if (it.isBlank()) "" else it })

            else -> BannerUtils.getString(
                R.string.merge_account_info_title, " $firstName"
                    .let { if (it.isBlank()) "" else it })
        }

        // The completed flow shows no secondary link, so its label is an empty string rather than
        // null.
        val mbStartShopping = when (flowType) {
            "FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT" -> BannerUtils.getString(R.string.ma_back_to_shopping)
            "FLOW_TYPE_COMPLETED" -> ""
            else -> BannerUtils.getString(R.string.will_do_this_later)
        }

        val secondaryHeader = when (flowType) {
            "FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT" -> BannerUtils.getString(R.string.ma_max_limit_desc)
            "FLOW_TYPE_COMPLETED" -> BannerUtils.getString(R.string.ma_completed_deals)
            else -> BannerUtils.getString(R.string.merge_account_info_desc)
        }

        val primaryBtnTxt = when (flowType) {
            "FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT" -> BannerUtils.getString(R.string.ma_contact_support)
            "FLOW_TYPE_COMPLETED" -> BannerUtils.getString(R.string.start_shopping)
            else -> BannerUtils.getString(R.string.merge_account_get_started)
        }

        // Only the completed flow gets this text and the next one; every other flow passes null.
        val completedPrimaryTxt = when (flowType) {
            "FLOW_TYPE_COMPLETED" -> BannerUtils.getString(R.string.ma_completed_use_phone)
            else -> null

        }
        val completedSecondaryTxt = when (flowType) {
            "FLOW_TYPE_COMPLETED" -> BannerUtils.getString(R.string.ma_completed_active_sub)
            else -> null
        }

        // False only for the completed flow; any other string, including unknown ones, gives true.
        val finalScreenName = when (flowType) {
            "FLOW_TYPE_COMPLETED" -> false
            else -> true
        }

        // Unrecognized flow types fall to else and get the same image as the default info screen.
        val image = when (flowType) {
            "FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT" -> R.drawable.ic_merge_account_img
            "FLOW_TYPE_COMPLETED" -> R.drawable.ic_member
            else -> R.drawable.ic_merge_account
        }

        // Arguments are positional, so their order must match the MergeAccountInfoUiModel
        // constructor.
        return MergeAccountInfoUiModel(
            mbHeader,
            secondaryHeader,
            primaryBtnTxt, mbStartShopping,
            finalScreenName, flowType, image, completedPrimaryTxt, completedSecondaryTxt
        )
    }

    var screenName: String = ""

    /**
     * Read from preferences on each access, so it reflects the current stored value.
     */
    val firstName: String
        get() = userPreferences?.firstName ?: ""

    fun getMergeAccountInfoModel(): MergeAccountInfoModel {
        val email = userPreferences?.firstEmail
        // A missing phone number becomes "" before formatting.
        val cellNumber = StringUtils.formatPhoneNumber(userPreferences?.phoneNumber.orEmpty())
        // Only email and cell number come from preferences; the other fields are fixed defaults.
        return MergeAccountInfoModel(
            email, cellNumber, null, null, null, null, 0,
            false, false, false, false, false, false, false, "NONE"
        )
    }

    fun updateMergeAccountSkipStatus() {
        doInIo {
            // Missing preferences or uuid give "", and the repository call is still made.
            val uuid = userPreferences?.safeCustUuID ?: ""
            profileRepository.updateMergeAccountSkipStatus(uuid)
        }
    }

}
