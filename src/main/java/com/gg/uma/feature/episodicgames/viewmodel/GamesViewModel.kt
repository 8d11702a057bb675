/*
 * Routes the episodic games screens: click tags from data-bound views become ScreenNavigation
 * values posted on screenNavigationLiveData, opening the how-it-works screen, the opt-in screen,
 * an AEM landing page or a webview dialog. Enrollment runs in updatePlayNowEnrollment on an IO
 * coroutine. Success refreshes the profile into profileLiveData and posts dismissOptIn; failure
 * posts a two-item list on optInError. Flags set by the hosting screen (from games details, from
 * how it works, current game opted in) steer both the navigation targets and the button text.
 * Bindable setters notify data binding so layouts re-read the value.
 */
package com.gg.uma.feature.episodicgames.viewmodel

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.OptInArrayFailed
import com.gg.uma.feature.episodicgames.repository.GamesRepository
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING")
open class GamesViewModel (private var gamesRepository: GamesRepository, private val profileRepository: ProfileRepository) : BaseViewModel(), OnClick<Any> {
    /**
     * Resolved as soon as the view model is built, because aemSupportPreferences on the next line
     * reads it during construction; all string lookups here go through this application context.
     */
    private val context by lazy { Settings.GetSingltone().appContext }
    val aemSupportPreferences = AEMSupportPreferences.getInstance(context)
    /**
     * Holds two strings whose order depends on the path: the parsed path gives [code, message],
     * while errorMessageDefault gives [generic message, status code].
     */
    var optInError: MutableLiveData<ArrayList<String>> = MutableLiveData()
    /**
     * Mirrors the opt-in checkbox state, updated by the GAMES_CHECK_CLICK tag.
     */
    var verificationChecked = MutableLiveData(false)
    val hideKeyboardOnOutsideClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    var areFieldsValid = MutableLiveData(false)
    /**
     * Set to true only after a successful enrollment call.
     */
    var dismissOptIn = MutableLiveData(false)
    val onClosePressed: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>()
    }
    /**
     * Created as MutableLiveData so fetchFullProfile can cast it and hand it to ProfileRepository
     * for filling, while observers only see the read-only type.
     */
    val profileLiveData: LiveData<DataWrapper<ProfileData?>> = MutableLiveData()
    /**
     * When non-empty, the opt-in official rules link is built from this value through
     * getGamesOfficialRulesOrFAQ; otherwise the fixed gamesOfficialRules URL is used.
     */
    var gamesOfficialRulesURL = ""

    /**
     * Exposed to bindings through isFromGamesDetails and changed by setFromGamesDetails.
     */
    private var isFromGamesDetails = false

    /**
     * Chooses between closing and moving on in the connect-account flow, and picks the
     * how-it-works button label.
     */
    private var isFromHowItWorks = false

    /**
     * Decides whether "start playing" opens the participating products page or the how-it-works
     * screen.
     */
    private var isCurrentGameOptedIn = false

    private var participatingProductsUrl: String = ""

    /**
     * Starts with this fixed value until setProgramCode replaces it.
     */
    private var programCode: String = "NORCAL_GIANTS_2023"

    /**
     * Navigates by tag alone; a tag that no branch matches leaves screenNavigationLiveData
     * unchanged.
     */
    override fun onClick(pos: Int, tag: String){

        when (tag) {
            "GAMES_START_PLAYING" -> {
                // Opted-in players go to an AEM landing page whose link is the URL stored by
                // setParticipatingProductsUrl, so that setter must run first or the link is empty.
                if (isCurrentGameOptedIn()) {
                    screenNavigationLiveData.value =
                        ScreenNavigation(R.id.action_gamesDetailsFragment_to_aemLandingPageFragment,
                            Bundle().apply {
                                putParcelable(
                                    "aem_landing_page_data", AEMZoneUiModel(
                                        title = context.getString(R.string.games_aem_zone_title_participating_products),
                                        apiData = emptyList(),
                                        apiConfig = AEMCTALinkModel(getParticipatingProductsUrl())
                                    )
                                )
                            })
                } else {
                    val bundle = Bundle().apply {
                        // False here and true under GAMES_HOW_IT_WORKS, which lets the
                        // how-it-works screen tell which button opened it.
                        putBoolean("isFromHowItWorksGames", false)
                    }
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            R.id.action_gamesDetailsFragment_to_faHowItWorksDynamicFragment,
                            bundle
                        )
                }

            }
            "GAMES_HOW_IT_WORKS" -> {
                val bundle = Bundle().apply {
                    putBoolean("isFromHowItWorksGames", true)
                }
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            R.id.action_gamesDetailsFragment_to_faHowItWorksDynamicFragment,
                            bundle
                        )
            }
            "GAMES_FAQ",
            "GAMES_OFFICIAL_RULES" -> {
                // FAQ and official rules share one branch; each ternary picks the FAQ URL and
                // title for GAMES_FAQ and the official rules URL and title for anything else.
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        R.id.UMAWebviewDialogFragment, Bundle().apply {
                            putParcelable(
                                "url", WebviewData(
                                    if (tag == "GAMES_FAQ") AllWebviewUrl.gamesFAQ else
                                        AllWebviewUrl.gamesOfficialRules,
                                    if (tag == "GAMES_FAQ") context.getString(
                                        R.string.faqs_title
                                    )
                                    else context.getString(R.string.official_rules_title),
                                    R.color.white,
                                    false, if (tag == "GAMES_FAQ") context.getString(R.string.faqs_title) else context.getString(
                                        R.string.official_rules_title
                                    )
                                )
                            )
                            // Passed with every webview dialog opened from this class.
                            putBoolean(
                                "BOTTOM_NAVIGATION_FLAG",
                                false
                            )
                        })
            }
            "GAMES_FA_HOW_IT_WORKS_CONNECT_ACCOUNT"->{
                (Settings.GetSingltone().appContext).let {
                    // Logged in: the analytics state is tracked, then the player goes to opt-in,
                    // or the screen closes when opened from how it works. Logged out: the screen
                    // closes first, and sign-in is launched on MainActivity with the toolbar
                    // hidden unless opened from how it works.
                    if (LoginPreferences(it).isLoggedIn) {
                        triggerConnectAccountLoadTrackState()
                        if(!isFromHowItWorks()){
                            screenNavigationLiveData.value= ScreenNavigation(R.id.action_faHowItWorksDynamicFragment_to_gamesOptInFragment)
                        }
                        else{
                            onClosePressed.call()
                        }
                    }
                    else {
                        onClosePressed.call()
                        if(!isFromHowItWorks()) {
                            (Settings.GetSingltone().uiContext as MainActivity).launchSignInToContinue(
                                true
                            )
                            (Settings.GetSingltone().uiContext as MainActivity).toolbar.visibility =
                                View.GONE
                        }


                    }
                }
            }
            "GAMES_PRIVACY_POLICY_VERIFICATION" ->
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        R.id.action_gamesOptInFragmentPrivacyPolicy_to_umaWebviewDialog, Bundle().apply {
                            // The privacy policy URL comes from a string resource, not from
                            // AllWebviewUrl.
                            putParcelable(
                                "url", WebviewData(
                                    context.getString(R.string.com_pref_privacy_policy),
                                    context.getString(R.string.privacy_policy_title), R.color.white
                                ))

                            putBoolean("BOTTOM_NAVIGATION_FLAG", false,)
                        }
                    )

            "GAMES_OFFICIAL_RULES_VERIFICATION" ->
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        R.id.action_gamesOptInFragmentOfficalRules_to_umaWebviewDialog, Bundle().apply {
                            // Unlike GAMES_OFFICIAL_RULES in the branch above, this link prefers
                            // the dynamic gamesOfficialRulesURL when one is set.
                            putParcelable(
                                "url", WebviewData(
                                    if (gamesOfficialRulesURL.isNotNullOrEmpty())
                                        AllWebviewUrl.getGamesOfficialRulesOrFAQ(gamesOfficialRulesURL)  else
                                        AllWebviewUrl.gamesOfficialRules,
                                    context.getString(R.string.official_rules_title),
                                    R.color.white,
                                )
                            )

                            putBoolean(
                                "BOTTOM_NAVIGATION_FLAG",
                                false,
                            )
                        }
                    )

        }
    }
    // Opens the FAQ or official rules page from a dynamic URL

     fun handleDynamicURLOnClick(tag: String, url: String?){
        when (tag) {
            "GAMES_FAQ",
            "GAMES_OFFICIAL_RULES" -> {
                // A null url navigates nowhere. A non-null one always passes through
                // getGamesOfficialRulesOrFAQ, whereas onClick uses the fixed URLs for the same
                // tags.
                url?.let { urlValue ->
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            R.id.UMAWebviewDialogFragment, Bundle().apply {
                                putParcelable(
                                    "url", WebviewData(
                                        AllWebviewUrl.getGamesOfficialRulesOrFAQ(urlValue),
                                        if (tag == "GAMES_FAQ") context.getString(
                                            R.string.faqs_title
                                        )
                                        else context.getString(R.string.official_rules_title),
                                        R.color.white,
                                        false, if (tag == "GAMES_FAQ") context.getString(R.string.faqs_title) else context.getString(
                                            R.string.official_rules_title
                                        )
                                    )
                                )
                                putBoolean(
                                    "BOTTOM_NAVIGATION_FLAG",
                                    false
                                )
                            })
                }

            }
        }
    }



    //region Analytics
    fun triggerConnectAccountLoadTrackState() {
        // Sends three state segments, with the last one read from a localized string resource.
        LoyaltyAnalytics.loyaltyTrackState(
            *arrayOf(
                "shop",
                "flavoradventure",
                Settings.GetSingltone().appContext.getString(R.string.almost_there_analytics)
            )
        )
    }
    //endregion

    fun fetchFullProfile() {
        // The repository fills the cast profileLiveData; it is called after enrollment succeeds so
        // observers get the updated profile.
        profileRepository.fetchProfile(
            profileLiveData as MutableLiveData<DataWrapper<ProfileData>>,
            needsToCheckSession = true,
            isForToday = false
        )
    }

    fun hideKeyboard() {
        // Fires the one-shot event that the hosting view observes to hide the keyboard.
        hideKeyboardOnOutsideClick.call()
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when(tag) {
            "GAMES_CHECK_CLICK" -> {
                // Any view arriving with this tag is cast to CheckBox. postValue means observers
                // see the change on a later main-thread pass.
                verificationChecked.postValue((view as CheckBox).isChecked)
            }
        }
    }

    fun updatePlayNowEnrollment(episodicEnrollmentModel: EpisodicEnrollmentModel) {
        // The network call runs on Dispatchers.IO, which is why every LiveData update in this
        // block uses postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val listError = arrayListOf<String>()
            // A null response leaves every LiveData untouched: nothing is dismissed and no error
            // is shown.
            val responseNonPharmaNow =
                gamesRepository.enrollmentPlayerNew(episodicEnrollmentModel)
            responseNonPharmaNow?.let { result ->
                when (result) {
                    is ApiNetworkResult.Success -> {
                        fetchFullProfile()
                        dismissOptIn.postValue(true)
                    }
                    is ApiNetworkResult.Error -> {
                        try {
                            // Gson returns null for a null body; in that case, and when neither
                            // list has entries, the code falls back to errorMessageDefault.
                            val error = Gson().fromJson(
                                result.errorMsg,
                                OptInArrayFailed::class.java
                            )
                            // errors takes priority over serviceErrors. Example: errors empty and
                            // serviceErrors [{code "E1", message null}] gives listError ["E1",
                            // ""].
                            val listOfErrors =
                                if (!error?.errors.isNullOrEmpty())
                                    error?.errors
                                else if (!error?.serviceErrors.isNullOrEmpty())
                                    error?.serviceErrors
                                else emptyList()
                            if (listOfErrors?.isNotEmpty() == true) {
                                // Only the first entry is used. A missing code falls back to the
                                // HTTP status, so a 400 with a null code posts ["400", message].
                                listError.add(
                                    listOfErrors[0]?.code
                                        ?: result.statusCode.toString()
                                )
                                listError.add(listOfErrors[0]?.message ?: "")
                                optInError.postValue(listError)
                            } else {
                                errorMessageDefault(
                                    listError,
                                    result.statusCode.toString()
                                )
                            }
                        } catch (e: JsonSyntaxException) {
                            // A malformed body is handled like an empty one: generic message plus
                            // status code.
                            errorMessageDefault(
                                listError,
                                result.statusCode.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the generic message first and the status code second, the reverse of the parsed
     * path's order, so observers must know which path produced the list.
     */
    fun errorMessageDefault(listError : ArrayList<String>, statusCode : String) {
        listError.add(context.getString(R.string.error_message_generic_flavor_game))
        listError.add(statusCode)
        optInError.postValue(listError)
    }

    fun onClosePressed() {
        // A plain function that fires the event property of the same name, for callers that cannot
        // reach the property directly.
        onClosePressed.call()
    }

    @Bindable
    fun isFromGamesDetails(): Boolean {
        return isFromGamesDetails
    }

    open fun isFromHowItWorks(): Boolean {
        return isFromHowItWorks
    }

    fun setFromGamesDetails(value: Boolean) {
        isFromGamesDetails = value
        // Notifies data binding with a fixed property id; only bindings registered under that same
        // id are refreshed.
        notifyPropertyChanged(684)
    }

    open fun setFromHowItWorks(value: Boolean) {
        // No change notification is sent; onClick and setTextHowItWorksBtn read the flag on
        // demand.
        isFromHowItWorks = value

    }

    open fun setCurrentGameOptedIn(value: Boolean) {
        isCurrentGameOptedIn = value
        // Notifies bindings so opted-in state changes, such as the start playing target, show
        // without a rebind.
        notifyPropertyChanged(342)
    }

    @Bindable
    open fun isCurrentGameOptedIn(): Boolean {
        return isCurrentGameOptedIn
    }

    @get:Bindable
    open val setTextHowItWorksBtn: String
        get() {
            // Shows "start playing" when not opened from how it works, and "got it" when it was.
            return if (!isFromHowItWorks()) {
                context.getString(R.string.games_details_start_playing)
            } else if (isFromHowItWorks()) {
                context.getString(R.string.common_text_got_it)
            }
            else
                context.getString(R.string.fa_how_it_works_continue_btn)
        }

    open fun setParticipatingProductsUrl(value: String) {
        participatingProductsUrl = value
        // Must be set before GAMES_START_PLAYING for opted-in players, since that branch reads
        // this value.
        notifyPropertyChanged(1120)
    }

    @Bindable
    open fun getParticipatingProductsUrl(): String {
        return participatingProductsUrl
    }

    open fun setProgramCode(value: String) {
        programCode = value
        // Replaces the default program code and notifies bindings under its id.
        notifyPropertyChanged(1263)
    }

    @Bindable
    open fun getProgramCode(): String {
        return programCode
    }

}
