/*
 * Backs a communication preferences screen: it keeps the "OFFERS" preferences in a bindable list,
 * reports whether system notifications are enabled, builds legal text with tappable links, and
 * turns a toggle change into an update request. sortPreferencesList refills the shared
 * preferencesList that data binding reads. For a toggle change, getUpdateRequestObj compares the
 * new state with the stored choice, writes the new choice into selectedPreference and returns a
 * request, which updateOptInChoice passes to the repository. Link taps go through onClick, which
 * posts a web view destination to screenNavigationLiveData.
 */
package com.gg.uma.feature.communicationpref.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.OptChoiceRequest
import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.request.UpdatedPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.communicationpref.response.Preferences
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.asClickableSpan

class CommunicationPrefViewModel(private val context: Context,
                                 private val mCommunicationPrefRepository: CommunicationPrefRepository,
                                 private val userPreferences: UserPreferences) : BaseViewModel(), OnClick<Any> {

    val _isAPILoading = MutableLiveData<Boolean>()
    fun isAPILoading(): LiveData<Boolean> = _isAPILoading

    /*Set the value of Opt-in/Opt-out according to the value of the toggle switch*/
    fun getOptInStatus(checked: Boolean): String =
        if (checked) context.getString(R.string.opt_in)
        else context.getString(R.string.opt_out)

    @get:Bindable
    var preferencesList: List<Preferences> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.preferencesList)
        }
    val offers = "OFFERS"
    var optInChangeLiveData: MutableLiveData<DataWrapper<Any?>> = MutableLiveData()
    fun sortPreferencesList(preferences: List<Preferences>?) {
        (preferencesList as MutableList).clear()
        preferences?.filter { it.subCategoryCode == offers }?.toMutableList()?.apply {
            // Entries are ordered by sequenceNumber, so a list of sequence numbers 3, 1, 2 is
            // bound as 1, 2, 3.
            if (size > 1) {
                sortBy { it.sequenceNumber }
            }
            //replace '&' character with 'and'
            for (each in this) {
                // This edits the passed Preferences objects in place, so a name like "Food &
                // Drink" becomes "Food and Drink" for every holder of that object.
                if(each.name?.contains("&") == true) {
                    each.name = each.name?.replace("&", "and")
                }
            }

        }?.let {
            (preferencesList as MutableList).addAll(it)
            notifyPropertyChanged(BR.preferencesList)
        }
    }


    /**
     * The value is read from the system each time binding asks, so it reflects the current
     * notification permission rather than a stored flag.
     */
    @Bindable
    fun isPushSwitch() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun onPushSwitchChanged(v: View) {
        Utils.openInAppNotificationSettings(v, context)
    }

    fun onPushSwitchClick(view: View) {
        // Returning true only for ACTION_MOVE consumes drag gestures, so the switch cannot be slid
        // while taps still reach it.
        view.setOnTouchListener { _, motionEvent ->
            motionEvent.actionMasked == MotionEvent.ACTION_MOVE
        }
    }

    fun updatePushNotification() {
        // Raising the pushSwitch change makes binding call isPushSwitch again, picking up a
        // permission the user changed in system settings.
        notifyPropertyChanged(BR.pushSwitch)
    }



    fun getLegalText(): SpannableString {
        val legalInfoStr = context.getString(R.string.str_legal_text)
        // Each chained asClickableSpan call adds a link for one of the three link strings, and
        // every handler passes that string's resource id to onClick as the data model.
        val legalInfoSpo = SpannableString.valueOf(
            legalInfoStr.asClickableSpan(
                context.getString(R.string.terms_of_use_checkbox),
                clickHandler = { onClick(it, R.string.terms_of_use_checkbox) })
                .asClickableSpan(
                    context.getString(com.dornerel.andztp.R.string.privacy_policy),
                    clickHandler = { onClick(it, com.dornerel.andztp.R.string.privacy_policy) })
                .asClickableSpan(
                    context.getString(R.string.notice_link),
                    clickHandler = { onClick(it, R.string.notice_link) }))

        return legalInfoSpo
    }

    override fun onClick(view: View, dataModel: Any?) {
        // Data that is not an Int is ignored, while an Int that matches none of the three link ids
        // throws.
        val titleStringId = dataModel as? Int ?: return
        val modelTitle = when (titleStringId) {
            R.string.notice_link -> {
                val title = context.getString(R.string.com_pref_financial_incentive)
                title
            }
            R.string.terms_of_use_checkbox -> {
                val title = context.getString(R.string.com_pref_terms_use)
                title
            }
            com.dornerel.andztp.R.string.privacy_policy -> {
                val title = context.getString(R.string.com_pref_privacy_policy)
                title
            }

            else -> throw IllegalArgumentException("view id: ${view.id} with Model: $dataModel is not handled!")
        }
        // The bundle carries the screen title chosen above and the tapped link's own string, so
        // tapping the notice link opens a page titled with com_pref_financial_incentive.
        screenNavigationLiveData.value =
            ScreenNavigation(
                R.id.umaWebview,
                Bundle().apply {
                    putParcelable("url", WebviewData(modelTitle, context.getString(titleStringId), com.obrelia.sdk.R.color.white))
                })
    }

    @get:Bindable
    var selectedPreference: Preferences? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedPreference)
        }

    private var isPushSwitch: Boolean = false

    fun setPushSwitch(isPushSwitch: Boolean) {
        this.isPushSwitch = isPushSwitch
    }


    fun getUpdateRequestObj(checked: Boolean, optChoice: OptChoices, preference: Preferences?): PreferencesRequest? {
        var updatedPreferencesRequest: PreferencesRequest? = null
        // With checked true the new status is the opt_in string; if optChoice.choice already holds
        // that string, no request is built and null is returned.
        if (getOptInStatus(checked) != optChoice.choice) {
            // selectedPreference must hold an opt choice on the same channel, because first throws
            // when nothing matches.
            selectedPreference?.optChoices?.first { it.channel == optChoice.channel }?.choice = getOptInStatus(checked)
            updatedPreferencesRequest = PreferencesRequest(userPreferences.safeCustUuID, arrayListOf(UpdatedPreferences(preference?.preferenceDefId, arrayListOf(
                OptChoiceRequest().apply {
                    channel = optChoice.channel
                    choice = getOptInStatus(checked)
                    // The old choice is taken as the opposite of the new state rather than read
                    // from optChoice.
                    oldChoice = getOptInStatus(!checked)
                }))))
        }
        return updatedPreferencesRequest
    }

    fun updateOptInChoice(prefRequest: PreferencesRequest) {
        // The field is replaced by the repository's return value, so observers attached to an
        // earlier instance only see results if the same object comes back.
        optInChangeLiveData = mCommunicationPrefRepository.updatePreferences(optInChangeLiveData, prefRequest) as MutableLiveData<DataWrapper<Any?>>
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    class Factory(
        private val context: Context,
        private val communicationPrefRepository: CommunicationPrefRepository,
        private val userPreferences: UserPreferences
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Whatever class is requested, this view model is returned through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (CommunicationPrefViewModel(
                context,
                communicationPrefRepository,
                userPreferences
            ) as T)
    }
}
