/*
 * Shared state and event hub for the screens of the elevated user flow and its Sincerely Health
 * steps. Callers push header and footer contents through setHeaderUIModel and setFooterUIModel,
 * which wrap them into models published on LiveData. Taps are reported through methods that post
 * string-keyed events on clickEvent or, on the phone/email screen, on phoneEmailContinueClick.
 * Per-user values such as the elevated type, screen name and A/B mbox value are plain fields set
 * by callers, and the analytics name and Sincerely Health header title are derived from them.
 * setUserType must run before getAnalyticsScreenName reaches a branch that reads userElevatedType,
 * since that lateinit field otherwise throws.
 */
package com.gg.uma.feature.elevateduserflow.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.elevateduserflow.model.ElevatedNavigationDataUiModel
import com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel
import com.gg.uma.feature.elevateduserflow.model.ElevatedUserHeaderUIModel
import com.gg.uma.feature.elevateduserflow.utils.ElevatedUserScreens
import com.gg.uma.feature.elevateduserflow.utils.ElevatedUserScreens.NOTIFICATION_PERMISSION
import com.gg.uma.feature.elevateduserflow.utils.ElevatedUserScreens.PHONE_EMAIL
import com.gg.uma.feature.elevateduserflow.utils.ElevatedUserScreens.PHONE_EMAIL_OTP_VERIFICATION
import com.gg.uma.feature.newmember.utils.getBannerReplacedText
import com.gg.uma.feature.sincerelyhealthflow.uimodel.SincerelyHealthUiModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils

class ElevatedUserContainerViewModel : BaseViewModel() {
    /**
     * Receives the showProgress flag from showOrHideProgressBar, so true means show and false
     * means hide.
     */
    val hideShProgressBar: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * Fires only from onContinueButtonClicked while screenName is PHONE_EMAIL, which keeps that
     * screen's continue tap off clickEvent.
     */
    val phoneEmailContinueClick:SingleLiveEvent<String> by lazy {SingleLiveEvent() }
    /**
     * Replaced whole by updateFooterData, while enableOrDisableFooterContinueButton changes the
     * current model in place instead.
     */
    var elevatedUserFooterUIModel = MutableLiveData<ElevatedUserFooterModel>()
    var elevatedUserHeaderUIModel = MutableLiveData<ElevatedUserHeaderUIModel>()
    /**
     * Single stream of tap keys such as CANCEL_ICON, CONTINUE and DO_LATER; only the Sincerely
     * Health completion attaches navigation data, and the other keys carry null.
     */
    val clickEvent: SingleLiveEvent<Pair<String, ElevatedNavigationDataUiModel?>> by lazy { SingleLiveEvent() }
    /**
     * Reading this before setUserType throws UninitializedPropertyAccessException; it is compared
     * with user-phone, and any other value is treated as email.
     */
    lateinit var userElevatedType: String
    lateinit var userElevatedValue: String
    /**
     * Empty by default, which matches no screen constant, so getAnalyticsScreenName returns an
     * empty string and continue goes to clickEvent.
     */
    var screenName: String = ""
    var welcomeOfferResponse: DealUiModel? = null
    /**
     * Compared case-insensitively with the mbox_content_b string to choose between earn-points and
     * no-points analytics names.
     */
    var abTestingElevatedMboxValue: String = ""
    var isPointsAllocationStatusSuccess: Boolean = false
    var sincerelyHealthFirstName: String = ""
    var sincerelyHealthLastName: String = ""
    var sincerelyHealthDobYear: String = ""
    var isIdentityVerified: Boolean = false

    /**
     * Emits either a Sincerely Health API call event or a navigate-to-last-screen event
     */
    fun initiateSincerelyHealthFlowCompletion(elevatedNavigationDataUiModel: ElevatedNavigationDataUiModel, isApiCallRequired:Boolean = false) {
        clickEvent.value = if (isApiCallRequired) Pair("sincerelyHealthApiCall", elevatedNavigationDataUiModel) else Pair("navigateToLastScreenSincerelyHealth", elevatedNavigationDataUiModel)
    }

    fun onBackPressed(){
        clickEvent.value = Pair("CANCEL_ICON", null)
    }

    fun onContinueButtonClicked(){
        // The phone/email screen handles continue through its own event, while every other screen,
        // including an unset screenName, gets the shared CONTINUE key.
        if(screenName == PHONE_EMAIL){
            phoneEmailContinueClick.value = "CONTINUE"
        }else {
            clickEvent.value = Pair("CONTINUE", null)
        }
    }

    fun onDoLaterLinkClicked(){
        clickEvent.value = Pair("DO_LATER", null)
    }

    fun updateFooterData(footerData: ElevatedUserFooterModel) {
        elevatedUserFooterUIModel.value = footerData
    }

    private fun updateHeaderData(headerData: ElevatedUserHeaderUIModel) {
        elevatedUserHeaderUIModel.value = headerData
    }

    fun setFooterUIModel(
        buttonText: String="",
        skipText: String="",
        buttonTextVisibility: Boolean = true,
        skipTextVisibility: Boolean = true,
        enableButton: Boolean = false,
        /** Accepted from the notification screen; the footer layout has one button style, so nothing reads it. */
        newButtonStyle: Boolean = false,
        /** Accepted from the welcome screen; the footer layout has no legal text, so nothing reads it. */
        isLegalEnabled: Boolean = false
    ) {
        updateFooterData(
            ElevatedUserFooterModel(
                buttonText,
                skipText,
                buttonTextVisibility,
                skipTextVisibility,
                enableButton
            )
        )
    }

    fun enableOrDisableFooterContinueButton(value: Boolean) {
        // Does nothing while no footer model is set, because of the safe calls; otherwise it calls
        // set on the existing model's continueButtonEnabled without emitting a new footer model.
        elevatedUserFooterUIModel.value?.continueButtonEnabled?.set(value)
    }

    fun setUserType(type: String) {
        userElevatedType = type
    }

    fun setUserValue(value: String) {
        userElevatedValue = value
    }

    /**
     * By default the images are 0 and the text is empty; headerImage and headingTextImage also
     * accept null.
     */
    fun setHeaderUIModel(
        headerImage: Int? = 0,
        heading: String = "",
        headerBgBottomImage: Int = 0,
        headingTextImage: Int? = 0,
        isHeadingTextImageVisible: Boolean = false,
        headerTitle: String = "",
        headerSubTitle: String = "",
        isHeaderSubTitleVisible: Boolean = false,
        headerTitleVisibility: Boolean = true,
        headerSubTitleVisibility: Boolean = true,
        headerBgBottomImageVisibility: Boolean = true,
        /** Accepted from the clip offers screen; the header layout has no know-more link, so nothing reads it. */
        enableKnowMore: Boolean = false,
        /** Accepted from the notification screen; the header layout has no guideline to align, so nothing reads it. */
        headerAlignGuideline: Boolean = false,
        /** Accepted from the phone/email screen; the header layout has no back button (only the screen's close icon), so nothing reads it. */
        shouldHideBackButton: Boolean = false,
        /** Accepted from the welcome screen; the header layout has no legal text, so nothing reads it. */
        isLegalVisibile: Boolean = true
    ) {
        updateHeaderData(
            ElevatedUserHeaderUIModel(
                headerImage,
                heading,
                headerBgBottomImage,
                headingTextImage,
                isHeadingTextImageVisible,
                headerTitle,
                headerSubTitle,
                isHeaderSubTitleVisible,
                headerTitleVisibility,
                headerSubTitleVisibility,
                headerBgBottomImageVisibility
            )
        )
    }

    /**
     * this method returns sfNav as per sub-section
     */
    fun getSfNavForAnalytics(arg:String, subSection: String): String {
        // Joins the current page's context values with colons in the map's iteration order; for
        // example, values shop and home with subSection welcome and arg continue give
        // cta:shop:home|button|welcome-continue.
        return  "cta:${ AdobeAnalytics.getCurrentPage().adobeContextMap.values.joinToString(":") {
            it.toString()
        }}|button|$subSection-${arg}"
    }

    /**
     * function to get screen name as per user elevated type,screen name and mbox value
     */
    fun getAnalyticsScreenName(): String{
        // Compared case-insensitively, so a stored value that differs only in case from
        // mbox_content_b still counts as B.
        val isMboxValueB = abTestingElevatedMboxValue.equals(BannerUtils.getString(R.string.mbox_content_b), true)
        when(screenName){
            PHONE_EMAIL -> {
                // Any type other than exactly user-phone falls to the email names; for example,
                // user-phone with mbox B gives phone-number-earn-points, and user-email with any
                // other mbox gives email-id-no-points.
                return if(userElevatedType == "user-phone")
                    if (isMboxValueB) "phone-number-earn-points" else "phone-number-no-points"
                else
                    if (isMboxValueB) "email-id-earn-points" else "email-id-no-points"
            }
            PHONE_EMAIL_OTP_VERIFICATION -> {
                return if(userElevatedType == "user-phone")
                    if (isMboxValueB) "verify-phone-number-earn-points" else "verify-phone-number-no-points"
                else
                    if (isMboxValueB) "verify-email-id-earn-points" else "verify-email-id-no-points"
            }
            // From here on the names ignore the mbox value, and only POINTS_SUCCESS still reads
            // userElevatedType.
            NOTIFICATION_PERMISSION -> {
                return "update-notifications"
            }
            ElevatedUserScreens.POINTS_SUCCESS -> {
                return if(userElevatedType == "user-phone") "phone-earned-points" else "email-earned-points"
            }
            ElevatedUserScreens.CLIP_OFFERS -> {
                return "thanks-for-joining-for-you"
            }
            ElevatedUserScreens.WELCOME_SCREEN -> {
                return  "you-are-all-set"
            }
            else -> return ""
        }
    }

    /**
     * Referral entries get the banner-replaced welcome message, and all others get the clip-deal
     * header formatted with the safeway string.
     */
    fun getHeadingText(fromReferralLink: Boolean) : String{
        return if (fromReferralLink) {
            BannerUtils.getString(R.string.profile_and_preferences_refer_earn_referral_welcome_msg).getBannerReplacedText()
        }else {
            BannerUtils.getString(
                R.string.elevated_clip_deal_header,
                BannerUtils.getString(R.string.safeway)
            )
        }
    }

    fun getHeadingSubtitle() : String{
        return BannerUtils.getString(R.string.elevated_clip_deal_title)
    }

    /**
     * Function to return header title for sincerely health screens
     */
    fun getSincerelyHeaderTitle(screens: SincerelyHealthUiModel.SincerelyHealthScreens, isPointsSuccess: Boolean): String{
        // The second format argument is 2 when isPointsSuccess is true and 3 otherwise; FULL_NAME
        // passes 1 and BIRTHDAY passes 2 as the first, so BIRTHDAY without points success formats
        // sincerely_health_title with 2 and 3, and any other screen gives an empty string.
        val flowFromVerify = if(isPointsSuccess) "2" else "3"
        return when(screens){
            SincerelyHealthUiModel.SincerelyHealthScreens.FULL_NAME ->
                BannerUtils.getString(
                    R.string.sincerely_health_title,
                    "1",
                    flowFromVerify
                )
            SincerelyHealthUiModel.SincerelyHealthScreens.BIRTHDAY ->
                BannerUtils.getString(
                    R.string.sincerely_health_title,
                    "2",
                    flowFromVerify
                )
            else -> ""
        }
    }

    fun showOrHideProgressBar(showProgress: Boolean = false) {
        // Uses postValue, unlike the other emitters in this class, which assign value directly.
        hideShProgressBar.postValue(showProgress)
    }


    /**
     * Ignores modelClass and always builds a new ElevatedUserContainerViewModel, so the unchecked
     * cast holds only when that class is requested.
     */
    class Factory() : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ElevatedUserContainerViewModel() as T
        }
    }
}
