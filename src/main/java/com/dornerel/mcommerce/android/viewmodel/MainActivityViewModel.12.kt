package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.util.UserUtils
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BaseFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UserSession
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import kotlin.reflect.KClass

class MainActivityViewModel(
    private val storeRepository: StoreRepository,
    private val tokenRepository: EcommTokenRepository?,
    private val profileRepository: ProfileRepository,
    private val ssoAccountRepository: SSOAccountRepository
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private var analyticsMfaContextData: MutableMap<String, Any>? = null
    var isFromRegistrationFlow: Boolean = false
    private var mfaAnalyticsCallList = ArrayList<String>()
    var profileCommunicationPreferences: List<Preference> = listOf()
    lateinit var isFromSignUp: ObservableField<Boolean>

    companion object {
        private const val ORDER_SUMMARY_COUNT = "OrderSummaryCount"
        internal const val CUSTOMER_STATUS = "sf.customerstatus"
        internal const val ORDER_COUNT = "sf.ordercount"
    }

    /**
     * Runs on the IO dispatcher. The seller ship methods are stored only on SUCCESS with a
     * non-empty list and an available app context. Otherwise the previously stored value is left
     * untouched.
     */
    fun getSellerShippingMethod(zipCode: String) {
        doInIo {
            val shippingMethod = storeRepository.shippingMethod(zipCode)
            if (shippingMethod.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                (shippingMethod.data as ShipMethodsResponse?)
                    ?.shipMethods
                    ?.takeIf { it.isNotEmpty() }?.let {
                        Settings.GetSingltone().appContext?.let { context ->
                            AEMSupportPreferences.getInstance(context)
                                .setSellerShipMethods(shippingMethod.data as ShipMethodsResponse)
                        }
                    }
            }
        }
    }

    val postSignInTokenLiveData = MutableLiveData<DataWrapper<OktaAccessToken>>()
    /**
     * With a registration flow, success is posted before the profile fetch even starts, and the
     * order count is never requested. Otherwise success waits for the profile response.
     */
    fun postSignIn(token: OktaAccessToken, isFromCIFlow: Boolean = false) {
        // When rawValue is null, no request is made and nothing is posted to
        // postSignInTokenLiveData. Only the customer ID step below still runs.
        token.rawValue?.let {
            if (isFromRegistrationFlow) {
                DeliveryTypePreferences(Settings.GetSingltone().appContext).setDriveUpAndGoShowFlag(
                    true
                )
                onProfileSuccess(token)
            }

            // Picks the network factory matching the requested class
            val profileFactoryClass: KClass<out BaseFactory> = UcaNetworkFactory::class
            // The requested class is fixed just above, so this always produces a
            // UcaNetworkFactory. The cast below depends on that.
            val profileFactory = when (profileFactoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as UcaNetworkFactory

            (profileFactory
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse>() {
                    override fun onSuccess(profileResponse: ProfileResponse) {
                        logDebug("", "PROFILE_SUCCESS", true)
                        callOnSuccess(profileResponse)
                    }

                    private fun callOnSuccess(profileResponse: ProfileResponse) {
                        if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                            // The stored preferences change only while the flag is on. A null list
                            // from the response becomes empty.
                            profileCommunicationPreferences =
                                profileResponse.communicationPreferences ?: emptyList()
                        }
                        ProfileRepository().saveProfileDataFromResponse(
                            profileResponse = profileResponse,
                            isFromCIFlow = isFromCIFlow
                        )
                        UserUtils.saveReferralCode(null)
                        com.dornerel.mcommerce.android.util.Utils.sendFulfillmentAndStoreID()

                        // The registration flow already called onProfileSuccess before the fetch,
                        // so it is skipped here to avoid a second success post.
                        if (!isFromRegistrationFlow) {
                            onProfileSuccess(token)
                        }

                        fetchDietaryPreferences()
                        // isFromSignUp must be initialised before a profile response arrives, or
                        // this throws. A null value also skips the marketing fetch.
                        if (isFromSignUp.get() == false)
                            fetchInAppMarketingData()

                        fetchAemZonesConfig(HandleFetchAEMZone.ScreenName.DEALS)
                        saveNPS()

                        if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) {
                            profileResponse.selfMergeAccount?.let {
                                saveSelfMergeAccountData(it)
                            }
                        }

                        if (UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()) {
                            saveAccountInfoCheckData(
                                profileResponse.emailVerificationPrompt,
                                profileResponse.phoneVerificationPrompt
                            )
                        }
                    }

                    // A failed profile fetch drops the refresh token and the local SSO account. It
                    // then posts FAILED with no token, carrying the server's error string and
                    // code.
                    override fun onError(error: NetworkError) {
                        logError(
                            "",
                            "PROFILE_FAILURE : Customer ID : " + userPreferences.safeCustUuID.orEmpty() + " : " + error.errorCode + " error string : " + error.errorString + " ",
                            true
                        )
                        tokenRepository?.clearRefreshToken()
                        ssoAccountRepository.setLocalSSOAccount(null)
                        postSignInTokenLiveData.postValue(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                } as ExternalNWDelegate) as UcaNetworkFactory).fetchProfileData(
                    getUuidFromToken(it).orEmpty(),
                    token,
                    UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled(),
                    UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() || UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()
                ).startNwConnection()

            if (!isFromRegistrationFlow) {
                // Picks the network factory matching the requested class
                val orderFactoryClass: KClass<out BaseFactory> = GeneralNetworkFactory::class
                // The class is fixed to GeneralNetworkFactory, so the else branch always runs and
                // the cast below holds.
                val orderFactory = when (orderFactoryClass) {
                    ErumsNetworkFactory::class -> ErumsNetworkFactory()
                    SLOCNetworkFactory::class -> SLOCNetworkFactory()
                    BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                    CatalogNetworkFactory::class -> CatalogNetworkFactory()
                    UcaNetworkFactory::class -> UcaNetworkFactory()
                    AEMNetworkFactory::class -> AEMNetworkFactory()
                    OSSNetworkFactory::class -> OSSNetworkFactory()
                    NimbusNetworkFactory::class -> NimbusNetworkFactory()
                    SVSSNetworkFactory::class -> SVSSNetworkFactory()
                    OSCCNetworkFactory::class -> OSCCNetworkFactory()
                    else -> GeneralNetworkFactory()
                } as GeneralNetworkFactory

                (orderFactory
                    .setCallBack(object :
                        NWHandlerBaseNetworkModule.Delegate<OrderCountResponse>() {
                        override fun onSuccess(response: OrderCountResponse) {
                            saveOrderSummaryToUserPrefs(response)
                        }

                        // A failure is recorded as zero orders (a new customer) and still
                        // completes the latch, so the MFA analytics are not held back.
                        override fun onError(error: NetworkError) {
                            LogAdapter.error(
                                ORDER_SUMMARY_COUNT,
                                "Failed to retrieve orderSummaryCount"
                            )
                            setOrderSummaryAnalyticsData(null)
                            postMfaAnalyticsDataOnApiComplete()
                        }
                    } as ExternalNWDelegate) as GeneralNetworkFactory).fetchOrderCount(
                    getGuidFromToken(it).orEmpty()
                ).startNwConnection()
            }
        }
        // Runs even when rawValue is null and no requests were made.
        UserUtils.setCustomerIdInPreferences(Settings.GetSingltone().appContext, token)
    }

    /**
     * Two-call latch. The first caller leaves a marker and the second sends the MFA analytics and
     * resets the list. Profile success and the order-count result can finish in either order, and
     * the analytics go out only once both have reported.
     */
    private fun postMfaAnalyticsDataOnApiComplete() {
        if (mfaAnalyticsCallList.size == 0) {
            mfaAnalyticsCallList.add("success")
        } else {
            mfaAnalyticsCall()
            mfaAnalyticsCallList.clear()
        }
    }

    /**
     * A null response or a missing createdOrders count as 0.
     */
    private fun getOrderCount(response: OrderCountResponse? = null): Int {
        return response?.orderSummary?.createdOrders ?: 0
    }

    private fun onProfileSuccess(token: OktaAccessToken) {
        // A failure to save profile data is reported but does not stop the sign-in from
        // completing.
        try {
            profileRepository.saveProfileData(token)
        } catch (e: Exception) {
            reportError(e)
        }

        UserSession.setLoginCredentials(true)
        // Resets the offer counter to 0 for the newly signed-in session.
        TimeStampPreferences(Settings.GetSingltone().appContext).j4UOfferts = 0
        // Counts as the profile half of the MFA analytics latch.
        postMfaAnalyticsDataOnApiComplete()
        checkAndUpdatePushNotificationPreference()
        postSignInTokenLiveData.postValue(DataWrapper(token, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Saves the Order summary count returned by API to preference data store
     */
    private fun saveOrderSummaryToUserPrefs(response: OrderCountResponse? = null) {
        // Stores the count before the analytics are built, so both see the same number.
        UserPreferences(Settings.GetSingltone().appContext).setOrderCount(getOrderCount(response))
        setOrderSummaryAnalyticsData(response)
        postMfaAnalyticsDataOnApiComplete()
    }

    private fun setOrderSummaryAnalyticsData(response: OrderCountResponse?) {
        // Does nothing while analyticsMfaContextData is null. For example, createdOrders = 3
        // stores 3 under sf.ordercount and the returning-customer label under sf.customerstatus,
        // while 0 or a missing count stores the new-customer label.
        analyticsMfaContextData?.put(ORDER_COUNT, getOrderCount(response))
        analyticsMfaContextData?.put(
            CUSTOMER_STATUS,
            if (getOrderCount(response) > 0) Settings.GetSingltone().appContext.getString(R.string.returning_customer) else Settings.GetSingltone().appContext.getString(
                R.string.new_customer
            )
        )
    }

}
