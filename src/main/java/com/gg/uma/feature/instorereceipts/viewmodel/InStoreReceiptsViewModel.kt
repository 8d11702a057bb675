/*
 * Runs the in-store receipts preference screen: it turns the opt choices of the selected
 * preference into list rows for the EMAIL and SMS channels and into a paperless switch state, and
 * it turns user toggles into patch requests. A toggle goes through getPatchApiRequest, which also
 * reports an analytics action, and then through updateOptChoiceToPatchApi, which calls the
 * repository on a background thread and posts the result as an event. A response passed to
 * handleAndUpdatePreferenceOnPatchCall replaces selectedPreference.
 * handlePreferenceForInStoreReceipts must then be called again to rebuild the rows. Each Bindable
 * setter notifies data binding through a fixed property id.
 */
package com.gg.uma.feature.instorereceipts.viewmodel

import android.os.Bundle
import android.text.SpannableString
import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.NewOptChoices
import com.gg.uma.feature.communicationpref.request.PushNotificationPreferences
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.gg.uma.feature.communicationpref.response.convertToNewPreferencesResponse
import com.gg.uma.feature.instorereceipts.models.InStoreOptPrefUiModel
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper.getOptInStatus
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.doInIo

/**
 * Gets its repository and user preferences through Factory below. It also acts as an OnClick
 * listener whose view-based overload opens web pages.
 */
class InStoreReceiptsViewModel(private val mCommunicationPrefRepository: CommunicationPrefRepository,
                               private val userPreferences: UserPreferences): BaseViewModel(), OnClick<Any> {

    /**
     * Two paths set this value: handlePreferenceForInStoreReceipts sets it from server data, and
     * onPaperlessSwitchChanged sets it from the switch. The setter notifies binding every time,
     * even when the value does not change.
     */
    @get:Bindable
    var paperLessSwitchState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1115)
        }

    /**
     * Every row and request is built from this preference. While it is null,
     * handlePreferenceForInStoreReceipts does nothing, and requests carry an empty preference id.
     */
    @get:Bindable
    var selectedPreference: NewPreferences? = null
        set(preference) {
            field = preference
            notifyPropertyChanged(1422)
        }

    private val _receiptsItemsLiveData = MutableLiveData<List<BaseUiModel>>()
    val receiptsItemsLiveData: LiveData<List<BaseUiModel>> get() =_receiptsItemsLiveData

    /**
     * Backed by SingleLiveEvent, so each posted patch result is delivered as a one-time event
     * rather than held as lasting state.
     */
    val patchApiResponseLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>>
            = SingleLiveEvent()

    @get:Bindable
    var smsText:SpannableString = SpannableString("")
        set(value){
            field = value
            notifyPropertyChanged(1676)
            }

    @get:Bindable
    var legalTextUpdated:SpannableString = SpannableString("")
        set(value){
            field = value
            notifyPropertyChanged(893)
        }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    override fun onClick(view: View, dataModel: Any?) {
        // Only Int payloads, used as string resource ids, are handled. Any other payload is
        // ignored.
        if (dataModel is Int){
            // Maps the clicked label resource to its URL resource. Unmatched ids give an empty
            // URL, and navigation still happens with it.
            val navigationUrl = when (dataModel) {
                R.string.notice_link -> {
                    BannerUtils.getString(R.string.com_pref_financial_incentive_with_flag)
                }

                com.dornerel.andztp.R.string.loyalty_program_link -> {
                    BannerUtils.getString(com.dornerel.andztp.R.string.url_loyalty_program_disclosure)
                }
                R.string.terms_of_use_checkbox -> {
                    BannerUtils.getString(R.string.com_pref_terms_use)

                }
                com.dornerel.andztp.R.string.privacy_policy -> {
                    BannerUtils.getString(R.string.com_pref_privacy_policy)
                }
                else -> ""
            }
            // Opens the webview destination with a WebviewData under the key "url". It holds the
            // resolved URL, the clicked label's own text, and the white colour resource.
            screenNavigationLiveData.value = ScreenNavigation(R.id.umaWebview,
                Bundle().apply {
                    putParcelable("url", WebviewData(
                        navigationUrl,
                        BannerUtils.getString(dataModel),
                        com.obrelia.sdk.R.color.white
                    ))
                })
        }

    }

    fun handlePreferenceForInStoreReceipts() {
        selectedPreference?.let { pref ->
            val itemList = arrayListOf<BaseUiModel>()
            pref.optChoices.forEach { choice ->
                if (choice.channel == "EMAIL" || choice.channel == "SMS") {
                    itemList.add(
                        InStoreOptPrefUiModel(
                            choice.channelDescription,
                            getOptPrefSubTitle(choice.channel),
                            choice, pref,
                            choice.channel == "EMAIL" && !userPreferences.email.isNullOrEmpty() ||
                                    choice.channel == "SMS" && !userPreferences.phoneNumber.isNullOrEmpty()
                        )
                    )
                }
                // PAPERLESS is matched ignoring case. The switch is on only when the choice text
                // equals the opt_in string resource.
                if (choice.channel.equals("PAPERLESS", true)) {
                    paperLessSwitchState = choice.choice == BannerUtils.getString(R.string.opt_in)
                }
            }
            // postValue lets this run from any thread. The new list replaces the old one and is
            // empty when there are no EMAIL or SMS choices.
            _receiptsItemsLiveData.postValue(itemList)
        }
    }

    private fun getOptPrefSubTitle(channel: String?) : String {
        // A null channel, or any channel other than EMAIL or SMS, gives an empty subtitle.
        return channel?.let {
            when (channel) {
                "EMAIL" -> {
                    BannerUtils.getString(R.string.txt_get_copy_of_receipt_by_email)

                }
                "SMS" -> {
                    // With a stored number, the subtitle shows it formatted. Otherwise it asks the
                    // user to add a phone number.
                    if (userPreferences.phoneNumber.isNotEmpty())
                        BannerUtils.getString(R.string.sub_title_text_message,
                            StringUtils.formatPhoneNumber(userPreferences.phoneNumber))
                    else BannerUtils.getString(R.string.add_phone_number_receipts_message)
                }
                else ->  {
                    ""
                }
            }
        } ?: ""
    }


    fun onPaperlessSwitchChanged(view: View?, isChecked: Boolean) {
        paperLessSwitchState = isChecked
        // The switch state always follows isChecked, but a request is sent only when the view is
        // pressed. Changes from binding therefore do not trigger a patch.
        if (view?.isPressed == true)
            updateOptChoiceToPatchApi(getPatchApiRequest(isChecked,
            "PAPERLESS"))
    }

    fun getPatchApiRequest(checked:Boolean, mChannel:String): PushNotificationRequest {
        val optChoiceList = ArrayList<NewOptChoices>()
        // These filters split the current choices by their present status. Turning paperless off
        // uses the opted-in ones, and opting into EMAIL or SMS uses the opted-out ones.
        val optInChoice = selectedPreference?.optChoices
            ?.filter { choice -> choice.choice == getOptInStatus(true) }.orEmpty()
        val optOutChoice = selectedPreference?.optChoices
            ?.filter { choice -> choice.choice == getOptInStatus(false) }.orEmpty()

        when (mChannel) {
            "PAPERLESS" -> {
                // Turning paperless on opts PAPERLESS in. It also opts EMAIL in when the user has
                // an email on file.
                if (checked) {
                    optChoiceList.apply {
                        add(
                            NewOptChoices(
                                "PAPERLESS",
                                getOptInStatus(true), getOptInStatus(false)
                            )
                        )
                        if (!userPreferences.email.isNullOrEmpty())
                            add(
                                NewOptChoices(
                                    "EMAIL",
                                    getOptInStatus(true), getOptInStatus(false)
                                )
                            )
                    }
                } else {
                    // Turning paperless off opts out every channel that is currently opted in, not
                    // just PAPERLESS. For example, PAPERLESS and EMAIL in with SMS out gives two
                    // opt-out entries, one for PAPERLESS and one for EMAIL.
                    optInChoice.forEach { choice ->
                        optChoiceList.add(
                            NewOptChoices(
                                choice.channel, getOptInStatus(false),
                                getOptInStatus(true)
                            )
                        )
                    }
                }
            }

            "EMAIL","SMS"-> {
                if (checked) {
                    // Opting into EMAIL or SMS while PAPERLESS is opted out also opts PAPERLESS
                    // in, within the same request.
                    val paperlessPreference = optOutChoice.find { choice -> choice.channel == "PAPERLESS" }
                    if(paperlessPreference != null){
                        optChoiceList.addAll(listOf(
                            NewOptChoices(
                                "PAPERLESS",
                                getOptInStatus(true), getOptInStatus(false)
                            ),
                            NewOptChoices(mChannel, getOptInStatus(true),
                                getOptInStatus(false))))
                    }else{
                        optChoiceList.add(
                            NewOptChoices(
                                mChannel, getOptInStatus(true),
                                getOptInStatus(false)
                            )
                        )
                    }
                } else {
                    // Opting out changes only the given channel. A channel value not listed in
                    // this when leaves the choice list empty.
                    optChoiceList.add(NewOptChoices(mChannel, getOptInStatus(false),
                        getOptInStatus(true)))
                }
            }
        }
        // The request always holds exactly one preference entry, keyed by the selected
        // preference's definition id, or by an empty id if none is selected.
        val allItemList = arrayListOf(
            PushNotificationPreferences(
                selectedPreference?.preferenceDefId.orEmpty(),
                optChoiceList
            )
        )
        // Analytics is reported each time a request is built, before and whether or not it is
        // sent.
        trackAction(optChoiceList)
        return PushNotificationRequest("PORT", allItemList)
    }

    private fun trackAction(optChoiceList: ArrayList<NewOptChoices>) {
        val actionName = filterAndGetActionName(optChoiceList)
        // An empty action name means the change is not tracked.
        if(actionName.isNotEmpty()) AdobeAnalytics.trackAction(actionName,HashMap<String, Any?>())
    }

    fun updateOptChoiceToPatchApi(request: PushNotificationRequest) {
        // doInIo runs the repository call away from the main thread, which is why the result goes
        // out through postValue.
        doInIo {
            val patchApiResponse = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
                userPreferences.safeCustUuID.orEmpty(), request
            )
            patchApiResponseLiveData.postValue(patchApiResponse)
        }
    }

    fun handleAndUpdatePreferenceOnPatchCall(resultData: PushNotificationInfoResponse?) {
        // Keeps only ORDERS / STORE_RECEIPTS preferences that have opt choices.
        val storeRecPref = resultData?.preferences?.convertToNewPreferencesResponse()?.filter { newPreferences ->
            (newPreferences.subCategory == "ORDERS" &&
                    newPreferences.type == "STORE_RECEIPTS" && newPreferences.optChoices.isNotEmpty())
        }
        // If any step in the chain above yields null, selectedPreference is left unchanged. If
        // nothing matches, it becomes null, because firstOrNull finds no element.
        storeRecPref?.let { this.selectedPreference = it.firstOrNull() }
    }

    // Builds the analytics action name from the channels and choices being sent.
    fun filterAndGetActionName(optChoiceList: ArrayList<NewOptChoices>): String {
        // Choice statuses are compared against the literal strings "OPT_IN" and "OPT_OUT".
        val optInList = optChoiceList.filter { it.choice == "OPT_IN" }
        val optOutList = optChoiceList.filter { it.choice == "OPT_OUT" }
        val paperless = optChoiceList.any { it.channel.equals("PAPERLESS", true) }
        val isEmail = optChoiceList.any { it.channel.equals("EMAIL", true) }
        val isSMS = optChoiceList.any { it.channel.equals("SMS", true) }
        // Branch order matters: any opt-in entry wins over opt-out entries. For example, PAPERLESS
        // and EMAIL both OPT_IN gives "receipts-paperless-email|toggle-on". In that opt-in branch
        // EMAIL is checked before SMS, so a list holding both reports only email.
        return when {
            (paperless && optInList.isNotEmpty()) -> when {
                (isEmail) -> "receipts-paperless-email|toggle-on"
                (isSMS) -> "receipts-paperless-sms|toggle-on"
                else -> "receipts-paperless|toggle-on"
            }

            // These two branches cover lists without PAPERLESS. A single EMAIL OPT_IN gives
            // "instore-receipts-email|toggle-on".
            isEmail && optInList.isNotEmpty() -> "instore-receipts-email|toggle-on"
            isSMS && optInList.isNotEmpty() -> "instore-receipts-sms|toggle-on"

            (paperless && optOutList.isNotEmpty()) -> when {
                (isEmail && isSMS) -> "receipts-paperless-email-sms|toggle-off"
                (isEmail) -> "receipts-paperless-email|toggle-off"
                (isSMS) -> "receipts-paperless-sms|toggle-off"
                else -> "receipts-paperless|toggle-off"
            }

            // This point is reached only with no opt-in entries. For example, PAPERLESS, EMAIL and
            // SMS all OPT_OUT give "receipts-paperless-email-sms|toggle-off" above, while a lone
            // SMS OPT_OUT gives "instore-receipts-sms|toggle-off".
            isEmail && optOutList.isNotEmpty() -> "instore-receipts-email|toggle-off"
            isSMS && optOutList.isNotEmpty() -> "instore-receipts-sms|toggle-off"
            else -> ""
        }
    }

    class Factory(
        private val communicationPrefRepository: CommunicationPrefRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not consulted: every call builds an InStoreReceiptsViewModel from the two
         * stored dependencies and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InStoreReceiptsViewModel(communicationPrefRepository, userPreferences) as T
        }
    }
}
