/*
 * Carries the sign-in module's settings between Android components as a Parcelable: login and
 * banner state, host URL, build type, two SSO settings objects, analytics data, customer identity
 * strings, an optional onboarding list, feature flags and an optional referral request.
 * writeToParcel writes every field in a fixed order, and Creator.createFromParcel reads them back
 * in that same order. The sequence of writes and reads is the whole format, so any field added,
 * removed or moved in one must change the other in the same place. CREATOR in the companion object
 * is the field Android looks up to rebuild instances.
 */
package com.dornerel.authenticator.oktamfa.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.authenticator.oktamfa.model.OktaMfaAnalyticsData
import com.dornerel.authenticator.oktamfa.model.OnBoardingData
import com.dornerel.authenticator.oktamfa.model.ReferralRequest
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.config.SSOSettings
import java.util.ArrayList

/**
 * Several properties are var, so a holder of an instance can change hostUrl, buildType, the
 * customer strings, androidId, envType and referralRequest after construction. As a data class,
 * its equals, hashCode and copy cover all thirty primary-constructor parameters.
 */
data class MfaModuleConfig(
    val loginState: Boolean = false,
    val bannerUri: String? = null,
    var hostUrl: String? = null,
    var buildType: Int = 0,
    val ssoAccountListSettings: SSOAccountListSettings,
    val ssoSettings: SSOSettings,
    val bannerName: String? = null,
    val analyticsSettings: OktaMfaAnalyticsData = OktaMfaAnalyticsData(),
    val tempEmail: String = "",
    val tempPhoneNumber: String = "",
    var hhid: String? = "",
    var zipCode: String? = "",
    var storeNumber: String? = "",
    var cardNumber: String? = "",
    var customerId: String? = "",
    var customerStatus: String? = "",
    var orderCount: String? = "",
    var customerUUID: String? = "",
    val emailOnly: Boolean = false,
    val alternateOnBoardingDataList: ArrayList<OnBoardingData>? = null,
    val isUMAApp: Boolean = true,
    val isAccountOptimizationSignInSignupEnabled:Boolean = false,
    val isUMARedirectToB2BWebEnabled:Boolean = false,
    val isAccountOptimizationInStoreSignIn:Boolean = false,
    val isTrackAppDCodeIssuesEnabled: Boolean = false,
    val isNetworkErrorTrackingAIEnabled: Boolean = false,
    val isVeracodeHashingIncreasedIterationEnabled: Boolean = false,
    var androidId: String? = "",
    var envType: String? = "",
    var referralRequest: ReferralRequest? = null,
): Parcelable {

    // Variant without the onboarding fields: email-only off, no alternate onboarding list, UMA app on
    constructor(
        loginState: Boolean = false,
        bannerUri: String? = null,
        hostUrl: String? = null,
        buildType: Int = 0,
        ssoAccountListSettings: SSOAccountListSettings,
        ssoSettings: SSOSettings,
        bannerName: String? = null,
        analyticsSettings: OktaMfaAnalyticsData = OktaMfaAnalyticsData(),
        tempEmail: String = "",
        tempPhoneNumber: String = "",
        hhid: String? = "",
        zipCode: String? = "",
        storeNumber: String? = "",
        cardNumber: String? = "",
        customerId: String? = "",
        customerStatus: String? = "",
        orderCount: String? = "",
        customerUUID: String? = "",
        isAccountOptimizationSignInSignupEnabled: Boolean = false,
        isUMARedirectToB2BWebEnabled: Boolean = false,
        isAccountOptimizationInStoreSignIn:Boolean = false,
        isTrackAppDCodeIssuesEnabled: Boolean = false,
        isNetworkErrorTrackingAIEnabled: Boolean = false,
        isVeracodeHashingIncreasedIterationEnabled: Boolean = false,
        androidId: String? = "",
        envType: String? = "",
        referralRequest: ReferralRequest? = null,
    ) : this(
        loginState = loginState,
        bannerUri = bannerUri,
        hostUrl = hostUrl,
        buildType = buildType,
        ssoAccountListSettings = ssoAccountListSettings,
        ssoSettings = ssoSettings,
        bannerName = bannerName,
        analyticsSettings = analyticsSettings,
        tempEmail = tempEmail,
        tempPhoneNumber = tempPhoneNumber,
        hhid = hhid,
        zipCode = zipCode,
        storeNumber = storeNumber,
        cardNumber = cardNumber,
        customerId = customerId,
        customerStatus = customerStatus,
        orderCount = orderCount,
        customerUUID = customerUUID,
        emailOnly = false,
        alternateOnBoardingDataList = null,
        isUMAApp = true,
        isAccountOptimizationSignInSignupEnabled = isAccountOptimizationSignInSignupEnabled,
        isUMARedirectToB2BWebEnabled = isUMARedirectToB2BWebEnabled,
        isAccountOptimizationInStoreSignIn = isAccountOptimizationInStoreSignIn,
        isTrackAppDCodeIssuesEnabled = isTrackAppDCodeIssuesEnabled,
        isNetworkErrorTrackingAIEnabled = isNetworkErrorTrackingAIEnabled,
        isVeracodeHashingIncreasedIterationEnabled = isVeracodeHashingIncreasedIterationEnabled,
        androidId = androidId,
        envType = envType,
        referralRequest = referralRequest,
    )

    /**
     * Each write here is matched by the read at the same position in createFromParcel; the parcel
     * carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        parcel.writeInt(if (loginState) 1 else 0)
        parcel.writeString(bannerUri)
        parcel.writeString(hostUrl)
        parcel.writeInt(buildType)
        // Both SSO objects are written inline through their own writeToParcel, with no class name
        // or null marker, so the reader must call their CREATOR directly at this same point.
        ssoAccountListSettings.writeToParcel(parcel, flags)
        ssoSettings.writeToParcel(parcel, flags)
        parcel.writeString(bannerName)
        // writeParcelable writes the class name before the contents and also accepts null, which
        // is why the reader uses readParcelable with a class loader here.
        parcel.writeParcelable(analyticsSettings, flags)
        parcel.writeString(tempEmail)
        parcel.writeString(tempPhoneNumber)
        parcel.writeString(hhid)
        parcel.writeString(zipCode)
        parcel.writeString(storeNumber)
        parcel.writeString(cardNumber)
        parcel.writeString(customerId)
        parcel.writeString(customerStatus)
        parcel.writeString(orderCount)
        parcel.writeString(customerUUID)
        // `== true` on a non-null Boolean gives the same result as the value itself.
        parcel.writeInt(if (emailOnly == true) 1 else 0)
        // The list is encoded as a presence flag, then a size, then the items. A null list writes
        // only 0. A two-item list writes 1, 2, item one, item two. An empty list writes 1, 0, so
        // it comes back as an empty list, not null.
        if (alternateOnBoardingDataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alternateOnBoardingDataList.size)
            // Items are written inline with no per-item null marker or class name, matching the
            // reader's direct use of OnBoardingData.CREATOR.
            alternateOnBoardingDataList.forEach { onboardingData ->
                onboardingData.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isUMAApp == true) 1 else 0)
        parcel.writeInt(if (isAccountOptimizationSignInSignupEnabled == true) 1 else 0)
        parcel.writeInt(if (isUMARedirectToB2BWebEnabled == true) 1 else 0)
        parcel.writeInt(if (isAccountOptimizationInStoreSignIn == true) 1 else 0)

        // These three flags, together with the four above, must stay in the same order as the
        // seven flag reads in createFromParcel.
        parcel.writeInt(if (isTrackAppDCodeIssuesEnabled == true) 1 else 0)
        parcel.writeInt(if (isNetworkErrorTrackingAIEnabled == true) 1 else 0)
        parcel.writeInt(if (isVeracodeHashingIncreasedIterationEnabled == true) 1 else 0)
        parcel.writeString(androidId)
        parcel.writeString(envType)
        // referralRequest may be null; writeParcelable records that case, and readParcelable
        // returns null for it.
        parcel.writeParcelable(referralRequest, flags)
    }

    /**
     * Returning 0 sets no content flags, such as the one for file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<MfaModuleConfig> {
        override fun createFromParcel(parcel: Parcel): MfaModuleConfig {
            val loginState = parcel.readInt() != 0
            val bannerUri = parcel.readString()
            val hostUrl = parcel.readString()
            val buildType = parcel.readInt()
            // These reads mirror the inline writes of the SSO objects, so the parcel position must
            // sit right after buildType.
            val ssoAccountListSettings = SSOAccountListSettings.CREATOR.createFromParcel(parcel)
            val ssoSettings = SSOSettings.CREATOR.createFromParcel(parcel)
            val bannerName = parcel.readString()
            // Uses this class's class loader to resolve the class name that writeParcelable
            // stored.
            val analyticsSettings = parcel.readParcelable<OktaMfaAnalyticsData>(MfaModuleConfig::class.java.classLoader)
            // readString is typed as nullable, so tempEmail and tempPhoneNumber are asserted
            // non-null when the constructor is called.
            val tempEmail = parcel.readString()
            val tempPhoneNumber = parcel.readString()
            val hhid = parcel.readString()
            val zipCode = parcel.readString()
            val storeNumber = parcel.readString()
            val cardNumber = parcel.readString()
            val customerId = parcel.readString()
            val customerStatus = parcel.readString()
            val orderCount = parcel.readString()
            val customerUUID = parcel.readString()
            val emailOnly = parcel.readInt() != 0
            var alternateOnBoardingDataList: ArrayList<OnBoardingData>? = null
            // If this flag is 0, nothing more was written for the list and it stays null.
            val isOnboardingAvailable = parcel.readInt() != 0
            if (isOnboardingAvailable) {
                val listSize = parcel.readInt()
                // The list is created with capacity listSize, then filled by reading that many
                // items in sequence.
                val finalList: ArrayList<OnBoardingData> = ArrayList(listSize)
                repeat(listSize) {
                    val onBoardingData =
                        OnBoardingData.CREATOR.createFromParcel(parcel)
                    finalList.add(onBoardingData)
                }
                alternateOnBoardingDataList = finalList
            }
            // Seven flags follow in the same order writeToParcel wrote them.
            val isUMAApp = parcel.readInt() != 0
            val isAccountOptimizationSignInSignupEnabled = parcel.readInt() != 0
            val isUMARedirectToB2BWebEnabled = parcel.readInt() != 0
            val isAccountOptimizationInStoreSignIn = parcel.readInt() != 0
            val isTrackAppDCodeIssuesEnabled = parcel.readInt() != 0
            val isNetworkErrorTrackingAIEnabled = parcel.readInt() != 0
            val isVeracodeHashingIncreasedIterationEnabled = parcel.readInt() != 0
            val androidId = parcel.readString()
            val envType = parcel.readString()
            val referralRequest = parcel.readParcelable<ReferralRequest>(MfaModuleConfig::class.java.classLoader)
            // The call passes thirty arguments, so it resolves to the primary constructor rather
            // than the twenty-seven-parameter one. `!!` on analyticsSettings, tempEmail and
            // tempPhoneNumber throws NullPointerException if the parcel yields null for any of
            // them. A parcel produced by writeToParcel always holds non-null values there, because
            // those properties are non-null types.
            return MfaModuleConfig(
                loginState,
                bannerUri,
                hostUrl,
                buildType,
                ssoAccountListSettings,
                ssoSettings,
                bannerName,
                analyticsSettings!!,
                tempEmail!!,
                tempPhoneNumber!!,
                hhid,
                zipCode,
                storeNumber,
                cardNumber,
                customerId,
                customerStatus,
                orderCount,
                customerUUID,
                emailOnly,
                alternateOnBoardingDataList,
                isUMAApp = isUMAApp,
                isAccountOptimizationSignInSignupEnabled,
                isUMARedirectToB2BWebEnabled,
                isAccountOptimizationInStoreSignIn,
                isTrackAppDCodeIssuesEnabled,
                isNetworkErrorTrackingAIEnabled,
                isVeracodeHashingIncreasedIterationEnabled,
                androidId,
                envType,
                referralRequest,
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<MfaModuleConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MfaModuleConfig> = Creator()
    }
}
