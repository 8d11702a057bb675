/*
 * Builds the row lists for the My Account screen and exposes them through read-only LiveData,
 * along with a navigation LiveData that carries the code of the clicked row. The init block fills
 * the preferences, legal/help and order-history lists once, and getMOrderHistory rebuilds the
 * order rows whenever it is called. A student-discount row is added to the preferences list only
 * when getSheerIdStudentContentValue's callback has set sheerIdStudentValue before getSheerId's
 * delayed task runs. removeStudentCard later drops the last preferences row.
 */
package com.gg.uma.feature.myaccount.viewmodel

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel
import com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel
import com.gg.uma.feature.myaccount.utils.ConstantsMyAccount
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class MyAccountViewModel : BaseViewModel(), OnClick<Any> {

    private val _legalHelpAboutLiveData = MutableLiveData<List<BaseUiModel>>()
    val legalHelpAboutLiveData: LiveData<List<BaseUiModel>> get() = _legalHelpAboutLiveData

    /**
     * Holds the ConstantsMyAccount code of the last clicked row; it is set only from onClick.
     */
    private val _navigationLiveData = MutableLiveData<Int>()
    val navigationLiveData : LiveData<Int> get() = _navigationLiveData

    private val _myAccountPreferencesLiveData = MutableLiveData<List<BaseUiModel>>()
    val myAccountPreferencesLiveData : LiveData<List<BaseUiModel>> get() = _myAccountPreferencesLiveData

    private val _myAccountOrderHistoryLiveData = MutableLiveData<List<BaseUiModel>>()
    val myAccountOrderHistoryLiveData : LiveData<List<BaseUiModel>> get() = _myAccountOrderHistoryLiveData

    /**
     * Both fields keep the lists built in init; later changes such as the student row go only to
     * the LiveData copies.
     */
    var mPreferences : List<BaseUiModel>
    var mLegalHelpAbout : MutableList<BaseUiModel>

    /**
     * Set to true when getSheerId appends the student row, and never reset in this class.
     */
    var isStudentCardShown = false
    /**
     * Written only by the A/B-test callback and read when getSheerId's delayed task runs.
     */
    var sheerIdStudentValue = false

    init {
//        While no birth date is stored, ask the user to complete the bio; otherwise show the default subtitle
        val preference = UserPreferences(Settings.GetSingltone().appContext)
        val birthDate = preference.dateOfBirth
        val subTitle: String = if (birthDate.isNullOrEmpty()) {
            getString(R.string.complete_your_bio_for_a_birthday_treat)
        } else {
            getString(R.string.my_account_personal_info_subtitle)
        }

        mPreferences = listOf(PreferencesMyAccountUiModel(R.drawable.ic_user_uma,
            getString(R.string.my_account_personal_info_title), subTitle,ConstantsMyAccount.PERSONAL_INFO),
        PreferencesMyAccountUiModel(R.drawable.ic_communication_preferences,
            getString(R.string.my_account_communication_title), getString(R.string.my_account_communication_subtitle),ConstantsMyAccount.COMMUNICATION_PREFERENCES),
        PreferencesMyAccountUiModel(R.drawable.ic_address_pin,
            getString(R.string.my_account_address_title), if (Utils.isAndronicosBanner() || Utils.isHaggenBanner()) if (Features.DELIVERY_AVAILABLE_HA) getString(R.string.my_account_address_subtitle) else getString(R.string.my_account_address_subtitle_ha) else getString(R.string.my_account_address_subtitle),ConstantsMyAccount.ADDRESS_DELIVERY_PICKUP),
        PreferencesMyAccountUiModel(R.drawable.ic_my_pet_card_pin,
            getString(R.string.my_account_pet_card_title), getString(R.string.my_account_pet_card_subheading_title),ConstantsMyAccount.MY_PET_CARD))

        // Rows appear in insertion order: app settings, legal, help, optional chat, sign out, then
        // account deletion.
        mLegalHelpAbout = arrayListOf<BaseUiModel>().apply {
            add(LegalHelpMyAccountUiModel(getString(R.string.my_account_app_settings_header),
                "",ConstantsMyAccount.APP_SETTINGS))
            add(LegalHelpMyAccountUiModel(getString(R.string.legal_and_about_title),
                "",ConstantsMyAccount.LEGAL_AND_ABOUT))

            add(LegalHelpMyAccountUiModel(getString(R.string.my_account_help_and_support_header),
                "",ConstantsMyAccount.HELP_AND_SUPPORT))
            // The chat row is added only when shouldShowChatBot returns true.
            if (com.dornerel.mcommerce.android.util.Utils.shouldShowChatBot())
            {
                add(LegalHelpMyAccountUiModel(getString(R.string.my_account_need_help_header),
                    getString(R.string.my_account_send_us_a_message_subheader),ConstantsMyAccount.CHAT_WITH_US))
            }
            addItemsWhenHamburgerIconIsEnabled(this, ConstantsMyAccount.SIGN_OUT)

            add(LegalHelpMyAccountUiModel(getString(R.string.my_account_account_deletion_header),
                "",ConstantsMyAccount.ACCOUNT_DELETION))

            addItemsWhenHamburgerIconIsEnabled(this, ConstantsMyAccount.DEVELOPER_SETTINGS)
        }

        // setValue must run on the main thread, so this view model has to be constructed there.
        _legalHelpAboutLiveData.value = mLegalHelpAbout
        _myAccountPreferencesLiveData.value = mPreferences
        _myAccountOrderHistoryLiveData.value = getMOrderHistory()
    }

    /**
     * Returns a new list on each call, with two rows, or three when schedule-and-save is visible,
     * in which case it comes first.
     */
    fun getMOrderHistory(): List<BaseUiModel> {
        return arrayListOf<BaseUiModel>().apply {
            if (Utils.saveAndScheduleVisibility()) {
                add(PreferencesMyAccountUiModel(R.drawable.ic_order_schedule_save,
                    getString(R.string.my_account_schedule_and_save_title), getString(R.string.my_account_schedule_and_save_subtitle),ConstantsMyAccount.SCHEDULE_SAVE))
            }

            add(PreferencesMyAccountUiModel(R.drawable.ic_order_history,
                getString(R.string.my_account_order_history_title), getString(R.string.my_account_order_history_subtitle),ConstantsMyAccount.MY_ORDERS))
            add(PreferencesMyAccountUiModel(R.drawable.ic_my_account_receipt,
                getString(R.string.title_receipts), getString(R.string.my_account_receipts_subtitle),ConstantsMyAccount.RECEIPTS))
        }
    }

    /**
     * Empty on purpose; clicks on this screen are handled by the two-argument onClick below.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    /**
     * Requires a non-null, non-empty list. The removed row is the student card only if getSheerId
     * appended it last and nothing was added after it.
     */
    fun removeStudentCard() {
        _myAccountPreferencesLiveData.value =
            myAccountPreferencesLiveData.value!!.toMutableList().apply {
                removeLast()
            }.toList()
    }

    fun getSheerId() {
        // Runs 1500 ms later on the main looper, which gives the A/B callback time to set
        // sheerIdStudentValue. The list is read when the task runs, not when it is scheduled.
        Handler(Looper.getMainLooper()).postDelayed({
            // toMutableList copies the list, so the list held in the LiveData is never changed in
            // place. distinct() drops rows that compare equal.
            val updatedList = (_myAccountPreferencesLiveData.value as MutableList<BaseUiModel>)
                .toMutableList()
                .also { dataModelList ->
                    val shouldEnableSheerId = UtilFeatureFlagRetriever.isSheerIdStudentEnabled()
                            || UtilFeatureFlagRetriever.isSheerIdUpdateURLSnapEnabled()
                    // Requires either SheerID flag plus an A/B value of "a". For example, if the
                    // flag is on but the value is "b", the list is published again unchanged.
                    if (shouldEnableSheerId
                        && sheerIdStudentValue
                    ) {
                        isStudentCardShown = true
                        val pharmacyIconImage = com.dornerel.pharmacy.R.drawable.ic_tick_mark
                        // The snap-URL flag picks the broader discount title; otherwise the
                        // student title is used.
                        val sheerIdTitle = if (UtilFeatureFlagRetriever.isSheerIdUpdateURLSnapEnabled()) {
                            R.string.profile_and_preferences_discount_title
                        } else {
                            R.string.my_account_student_discount_title
                        }
                        dataModelList.add(
                            PreferencesMyAccountUiModel(
                                pharmacyIconImage,
                                getString(sheerIdTitle),
                                getString(R.string.my_account_student_discount_subheading_title),
                                ConstantsMyAccount.STUDENT_DISCOUNT
                            )
                        )
                    }
                }.distinct()

            // Safe to call setValue here because the handler posts to the main looper.
            updatedList.let { dataModelList ->
                _myAccountPreferencesLiveData.value = dataModelList
            }
        }, 1500L)
    }

    /**
     * Starts an async fetch, and the callback sets sheerIdStudentValue. The value is true only for
     * a PrefetchShowOrHideSheerIdCard response whose value equals "a", ignoring case: "A" gives
     * true, "b" gives false, and any other response type gives false.
     */
    fun getSheerIdStudentContentValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_SHEER_ID_STUDENT.campaignId, "", true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    sheerIdStudentValue =
                        if (responseV2 is ABTestingResponseV2.PrefetchShowOrHideSheerIdCard) {
                            responseV2.abTestValue.equals("a", true)
                        } else {
                            false
                        }
                }
            })
    }

    /**
     * Only SIGN_OUT adds a row; any other code leaves the list unchanged.
     */
    private fun addItemsWhenHamburgerIconIsEnabled(mLegalHelpAbout: MutableList<BaseUiModel>, itemIndex: Int) {
        if (itemIndex == ConstantsMyAccount.SIGN_OUT) {
            mLegalHelpAbout.add(
                LegalHelpMyAccountUiModel(
                    getString(R.string.my_account_sign_out_header),
                    "",
                    itemIndex
                )
            )
        }
    }

    /**
     * Builds the order rows twice, once to publish and once to return, so the caller gets a
     * separate list instance from the one in the LiveData.
     */
    fun updateAndGetOrderData() : List<BaseUiModel> {
        _myAccountOrderHistoryLiveData.value =  getMOrderHistory()
        return getMOrderHistory()
    }
    /**
     * Performs no update and returns the existing preferences LiveData.
     */
    fun updateAndGetAccountData() : LiveData<List<BaseUiModel>> {
        return  myAccountPreferencesLiveData
    }

    /**
     * The superclass handler runs first. A row with a null itemIndex triggers no navigation.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)

        when(dataModel) {
            is LegalHelpMyAccountUiModel -> {
                dataModel.itemIndex?.let { _navigationLiveData.value = it }
                // Deletion analytics depend on the row title matching the string resource exactly,
                // not on its item index.
                if (dataModel.title.equals(getString(R.string.my_account_account_deletion_header))){
                    AnalyticsReporter.reportAction(AnalyticsAction.DELETE_ACCOUNT)
                }
            }
            is PreferencesMyAccountUiModel -> {
                dataModel.itemIndex?.let { _navigationLiveData.value = it }
            }
        }
    }

}
