/*
 * Keeps the signed-in customer's profile in step with the server and with local preference stores.
 * Each request is built the same way: take the UCA factory, attach a callback delegate, call a
 * request method, then startNwConnection; results come back on the delegate. Profile responses are
 * filtered by the app banner's host name and passed to saveProfileData, which writes names,
 * contact details, household subscriptions, fulfillment preference, store id and addresses across
 * several preference stores. The token overload of saveProfileData writes the GUID and UUID that
 * the login checks and almost every request's customer id read, so it must run before profile
 * calls can succeed. Suspend methods wrap the callback requests with suspendCancellableCoroutine
 * and resume with a DataWrapper marked SUCCESS or FAILED.
 */
package com.dornerel.mcommerce.android.repository

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.analytics.VisitorIdAuthState
import com.obdaria.core.analytics.analytics.syncIdentifiers
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.auth0.android.jwt.JWT
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.Constants.ShoppingMode
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.mergeaccount.model.MatchingProfileResponse
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIRequest
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountSkipStatusResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountsRequest
import com.gg.uma.feature.mergeaccount.model.MergeAccountsResponse
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.model.profile.Factor
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.FAILED
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS
import com.dornerel.mcommerce.android.util.AIUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ProfileRepository {

    /**
     * Every preference store is built from the singleton app context when the repository is
     * constructed. They are all var, so they can be reassigned after construction, and they are
     * the only state the methods share.
     */
    var userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    var loginPreferences: LoginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
    var deliveryPreferences: DeliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
    var timeStampPreferences: TimeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
    var ssoAccountRepository = SSOAccountRepository(Settings.GetSingltone().appContext);
    var pharmacyPreferences: PharmacyPreferences = PharmacyPreferences(Settings.GetSingltone().appContext)

    /**
     * True only when the login flag is set and the stored GUID is neither null nor blank; paired
     * with the UUID check below, a request goes out if either id is present.
     */
    @SuppressLint("VisibleForTests")
    private fun isUserLoggedWithGuid(): Boolean =
        loginPreferences.isLoggedIn && !userPreferences.safeCustGuID.isNullOrBlank()

    @SuppressLint("VisibleForTests")
    private fun isUserLoggedWithUuid(): Boolean =
        loginPreferences.isLoggedIn && !userPreferences.safeCustUuID.isNullOrBlank()

    fun fetchProfile() = this.fetchProfile(MutableLiveData(), false)

    fun fetchProfile(init: MutableLiveData<DataWrapper<ProfileData>>) =
        this.fetchProfile(init, false)

    fun fetchProfile(init: MutableLiveData<DataWrapper<ProfileData>>, save: Boolean
    ) =
        this.fetchProfile(init, save, false)

    fun fetchProfile(init: MutableLiveData<DataWrapper<ProfileData>>, save: Boolean, orderCount: Boolean) =
        this.fetchProfile(init, save, orderCount, false)

    fun fetchProfile(init: MutableLiveData<DataWrapper<ProfileData>>, save: Boolean, orderCount: Boolean, isFactorToAdd: Boolean) =
        this.fetchProfile(init, save, orderCount, isFactorToAdd, false)

    fun fetchProfile(
        init: MutableLiveData<DataWrapper<ProfileData>> = MutableLiveData(),
        save: Boolean = false,
        orderCount: Boolean = false,
        isFactorToAdd: Boolean = false,
        checkForSelfMergeAccount:Boolean=false,
        /** Passed by the games screen; the login check above runs on every call, so nothing more acts on it. */
        needsToCheckSession: Boolean = false,
        /** Passed by the games screen; the profile request has no date, so it is kept only. */
        isForToday: Boolean = false,
        // What the account and address screens ask to come with the profile; accepted only, the
        // profile request is the same.
        showUserBanner: Boolean = true,
        fetchPharmacy: Boolean = true,
        fetchOfferData: Boolean = false,
        refresh: Boolean = true,
        forDeliveryAddress: Boolean = false
    ) {
        // The request always sends the UUID as the customer id and falls back to an empty string,
        // even when only the GUID check passed. The delegate receives orderCount, this repository,
        // the live data and the save flag. When neither id is present, only a debug line is logged
        // and init never receives a value, so observers wait with nothing.
        if (isUserLoggedWithGuid() || isUserLoggedWithUuid()) {
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(FetchProfileDelegate(orderCount, this, init, save))
                .fetchProfileData(userPreferences.safeCustUuID ?: "",null,isFactorToAdd,checkForSelfMergeAccount)
                .startNwConnection()
        } else {
            LogAdapter.debug(TAG, "User is not logged-in, or GUID is empty/null for some reason.")
        }
    }

    @JvmOverloads
    fun fetchFullProfile(profileResponseCallback: MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData(),
                         isFactorsToAdd: Boolean = false) {

        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                override fun onSuccess(profileResponse: ProfileResponse) {
                    logDebug(TAG, PROFILE_SUCCESS, true)
                    callOnSuccess(profileResponse)
                }

                // The profile is saved before the value is posted, so observers that read the
                // preference stores on notification already see the new data.
                private fun callOnSuccess(profileResponse: ProfileResponse) {
                    saveProfileDataFromResponse(profileResponse)
                    profileResponseCallback.postValue(DataWrapper(profileResponse, SUCCESS))
                }

                // On failure the data is null and the wrapper carries the network error string and
                // code. The log line also records the UUID used for the request.
                override fun onError(error: NetworkError) {
                    profileResponseCallback.postValue(
                        DataWrapper(
                            null, FAILED, error.errorString, error.errorCode
                        )
                    )
                    logError(
                        TAG,
                        "$PROFILE_FAILURE : Customer ID : ${userPreferences.safeCustUuID ?: ""} :  ${error.errorCode} error string : ${error.errorString} ",
                        true
                    )
                }
            })
            .fetchProfileData(userPreferences.safeCustUuID ?: "", null,isFactorsToAdd, false)
            .startNwConnection()
    }


    internal fun saveOrderSummaryToUserPrefs(response: OrderCountResponse) {
        // If orderSummary or createdOrders is missing, the stored count is 0, not the previous
        // value.
        val orderCount: Int = response.orderSummary?.createdOrders ?: 0
        // Saving created order count to prefs for later use
        userPreferences.orderCount=orderCount
    }

    /**
     * Filtering uses the current banner's host name. isDeliveryAddressOnly defaults to true, and
     * saveProfileDataFromResponse always relies on that default.
     */
    @VisibleForTesting
    internal fun getProfileDataFromResponse(
        profileResponse: ProfileResponse,
        isDeliveryAddressOnly: Boolean = true
    ) = profileResponse.getFilteredData(
        Settings.GetSingltone().getAppBanner().hostName,
        isDeliveryAddressOnly)

    /**
     * apply returns the filtered ProfileData itself, with storeChanged set from saveProfileData.
     * Callers can then read whether the saved home store id differs from the one stored before.
     */
    fun saveProfileDataFromResponse(profileResponse: ProfileResponse, isFromCIFlow: Boolean = false) =
        getProfileDataFromResponse(profileResponse).apply {
            storeChanged = saveProfileData(this, isFromCIFlow)
        }

    /**
     * Reads the GUID, household id and club card from preferences, so it gives current values only
     * after they have been written, as the token overload of saveProfileData does just before
     * calling it. The identifiers are sent with the authenticated state.
     */
    fun syncVisitorIdentifiers() {
        val identifiers = mutableMapOf<String, String?>()
        identifiers["guid"] = userPreferences.safeCustGuID
        identifiers["hhid"] = userPreferences.hhid
        identifiers["clubcardnumber"] = userPreferences.clubCard
        @Suppress("UNCHECKED_CAST")
        syncIdentifiers(identifiers as Map<String, String>, VisitorIdAuthState.AUTHENTICATED)
    }

    /**
     * These are the rules used to define if the home store data changed or not.
     *
     * There are only 3 options to differentiate fulfillments:
     * 1. DELIVERY where your address and store is stored at `deliveryData` property
     * 2. DUG where your address and store is stored at `dugStore` property
     * 3. J4U where your address and store are stored at `inStoreData` property
     *
     * If preference is DUG you should use the storeId inside `dugStore` property as your preference
     * else if preference is J4U then use storeId inside `inStoreData` property
     * else it is DELIVERY and use the storeId inside `deliveryData` property
     *
     * @return true if store has changed else false
     */
    fun saveProfileData(filteredData: ProfileData, isFromCIFlow: Boolean = false): Boolean {
        LogAdapter.info(TAG, "Filtered Profile Data: $filteredData")

        var storeChanged = false

        val dugStore = filteredData.dugStore
        val deliveryData = filteredData.deliveryData
        val inStoreData = filteredData.inStoreData
        // The previous-store snapshot takes the DUG store first, then the delivery store data,
        // then the in-store data. It is saved before any field below is changed.
        val deliveryStore = dugStore ?: filteredData.deliveryStoreData ?: inStoreData
        var homeStoreAddressZip: String? = null
        var storeId = ""
        deliveryPreferences.savePreviousSelectedStoreInfo(deliveryStore)
        // isEcomStore is written only when in-store data and its flag are both present; otherwise
        // the earlier value stays.
        inStoreData?.isErumStore?.let {
            userPreferences.isEcomStore = it
        }
        userPreferences.isRegistered = true
        userPreferences.hasAddresses= filteredData.isFullyRegistered
        userPreferences.accountBrand = filteredData.accountBrand
        // -1 means no recognised fulfillment type. It stays -1 when the preference string is not
        // DELIVERY, J4U or DUG, which then sets the show flag and stores -1 as the selected type.
        // The show flag is reset to false here, and later branches turn it back on.
        var preference = -1
        deliveryPreferences.driveUpAndGoShowFlag = false
        // deliveryData is used without a null check, so the geocode is overwritten on every save,
        // even with empty values from the response.
        deliveryPreferences.geoCodeLatitude = deliveryData.geoCodeLat
        deliveryPreferences.geoCodeLongitude = deliveryData.geoCodeLng
        deliveryData.storeId?.let { userPreferences.deliveryStoreId = it }

        // A plain let runs its block even when the value is null. A missing first name, last name
        // or birth date therefore clears the stored value to an empty string. Only a non-null
        // first name reaches the pharmacy store, which keeps its old value otherwise.
        filteredData.accountDetails?.firstName.let {
            if (it != null) {
                userPreferences.firstName=it
                pharmacyPreferences.userFirstName = it
            } else {
                userPreferences.firstName =""
            }
        }
        filteredData.accountDetails?.lastName.let {
            if (it != null) {
                userPreferences.lastName=it
            } else {
                userPreferences.lastName =""
            }
        }
        filteredData.accountDetails?.dateOfBirth.let {
            if (it != null) {
                userPreferences.dateOfBirth=it
            } else {
                userPreferences.dateOfBirth=""
            }
        }
        // customerType is overwritten only when the response has one; otherwise the old value
        // stays.
        filteredData.accountDetails?.let {
            it.customerType?.let {
                userPreferences.customerType = it
            }
        }
        // If a phone number is present, it is copied to the user, SSO and pharmacy stores. If it
        // is missing, the phone is cleared and its factor verification reset, so a removed number
        // cannot stay marked as verified.
        filteredData.accountDetails?.phoneNumberUsedInStore?.let {
            userPreferences.phoneNumber = it
            ssoAccountRepository.setLocalSSOPhone(it)
            pharmacyPreferences.userPhone = it
        } ?: run {
            userPreferences.phoneNumber =""
            userPreferences.isPhoneFactorVerified =false
        }
        // apply returns the non-null email, so the run block executes only when the email is
        // missing. That block clears the address and resets email verification, just as the phone
        // block does.
        filteredData.accountDetails?.email?.apply {
            ssoAccountRepository.setLocalSSOAccountEmail(this)
            userPreferences.email = this
            pharmacyPreferences.userEmail = this
        } ?: run {
            userPreferences.email =""
            userPreferences.isEmailFactorVerified =false
        }
            // First email and club card are written only when present, so missing values keep the
            // previous ones. A missing contact phone is cleared instead.
            filteredData.accountDetails?.firstEmail?.let { userPreferences.firstEmail= it }
            filteredData.accountDetails?.clubCardNumber?.let { userPreferences.setSafeWayCard(it) }
            filteredData.accountDetails?.contactPhoneNumber?.let { userPreferences.userContactNumber= it } ?: kotlin.run{
                userPreferences.userContactNumber=""
            }

            // This must run after the phone and email are stored above, because
            // updateFactorVerification reads them back from userPreferences.
            if (UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()) {
                updateFactorVerification(filteredData)
            }
            // Recomputed on every save, including when accountDetails is null, so enrollment
            // follows the latest response.
            userPreferences.isPetCardEnrolled =filteredData.accountDetails?.petCardNumberIds.isNotNullOrEmpty()


        filteredData.accountDetails?.let {
            it.hhid?.let { hhid ->
                userPreferences.hhid = hhid
            }
        }

        // The first alternate id whose type matches "uuid", ignoring case, replaces the stored
        // UUID. For example, among types "GUID" and "UUID" the second is chosen. A matching entry
        // with a null value stores an empty string, and the UUID login check then fails.
        filteredData.alternateIds?.let {
            it.find { ids -> "uuid".equals(ids.type, true) }?.let { idsData ->
                userPreferences.safeCustUuID = idsData.value ?: ""
            }
        }

        filteredData.houseHoldAccount?.let {
            //Household Program Subscriptions
            if (it.householdProgramSubscriptions?.isNotEmpty() == true) {
                // Merges the response into the stored map instead of replacing it. For a stored
                // empty map with subscriptions A:ACTIVE and B:INACTIVE, the first pass creates
                // {A:ACTIVE} and the second puts B into it. A later duplicate name overwrites an
                // earlier one, and stored names absent from the response are kept.
                var householdSubscriptionsHashMap =
                    userPreferences.subscriptionsStatusHashMap
                for (subscriptions in it.householdProgramSubscriptions){
                    if (!householdSubscriptionsHashMap.isNullOrEmpty()) {
                        householdSubscriptionsHashMap?.put(
                            subscriptions.name.orEmpty(),
                            subscriptions.status.orEmpty()
                        )
                    } else {
                        householdSubscriptionsHashMap = hashMapOf(
                            subscriptions.name.orEmpty() to subscriptions.status.orEmpty()
                        )
                    }
                }

                userPreferences.subscriptionsStatusHashMap = householdSubscriptionsHashMap

            }
        }

        filteredData.preference?.let { preferenceString ->
            filteredData.isFulfillmentTypeMatchingWithLocal = checkForFulfillmentTypeMatch(filteredData)
            // A locally chosen type (2 for DELIVERY, 6 for DUG, 3 for J4U) wins over the server
            // preference when they differ. For example, local 6 with server "DELIVERY" sets the
            // show flag and returns false at once, skipping the store id, addresses, PDP address
            // and the saved log. An unrecognised preference string matches no clause and
            // continues.
            if (deliveryPreferences.selectedDeliveryPreferenceType != -1) {
                if (((preferenceString == "DELIVERY" && deliveryPreferences.selectedDeliveryPreferenceType != 2) ||
                            (preferenceString == "DUG" && deliveryPreferences.selectedDeliveryPreferenceType != 6) ||
                            (preferenceString == "J4U" && deliveryPreferences.selectedDeliveryPreferenceType != 3))
                ) {
                    deliveryPreferences.driveUpAndGoShowFlag = true
                    return false
                }
            }
            // Each branch takes the type code, zip and store id from its own source. If that store
            // id is null, storeId stays empty, storeChanged stays false, and only a warning is
            // logged.
            when (preferenceString) {
                "DELIVERY" -> {
                    preference = 2
                    homeStoreAddressZip = deliveryData.zipCode
                    deliveryData.storeId?.let {
                        storeId = it
                        storeChanged = saveStoreId(storeId)
                    } ?: kotlin.run {
                        LogAdapter.warning(TAG, "For some reason the delivery storeId is null")
                    }
                }

                "J4U" -> {
                    preference = 3
                    homeStoreAddressZip = inStoreData?.address?.zipCode
                    inStoreData?.storeId?.let {
                        storeId = it
                        storeChanged = saveStoreId(storeId)
                    } ?:kotlin.run{
                        LogAdapter.warning(TAG, "For some reason the in store is null")
                    }
                }

                "DUG" -> {
                    preference = 6
                    homeStoreAddressZip = dugStore?.address?.zipCode
                    dugStore?.storeId?.let {
                        storeId = it
                        storeChanged = saveStoreId(storeId)
                    } ?:kotlin.run{
                        LogAdapter.warning(TAG, "For some reason the dug store is null")
                    }

                }
            }

            // A store change clears every timestamp except the app-update alert time. That value
            // is read before the clear and written back afterwards.
            if (storeChanged) {
                val appUpdateTimeStamp = timeStampPreferences.appUpdateAlertTimestamp
                timeStampPreferences.clear()
                timeStampPreferences.appUpdateAlertTimestamp = appUpdateTimeStamp
            }

            // A missing store id or unrecognised preference asks the UI to show the fulfillment
            // prompt through the show flag.
            if (storeId.isBlank() || preference == -1) {
                deliveryPreferences.driveUpAndGoShowFlag = true
            }

            deliveryPreferences.selectedDeliveryPreferenceType = preference

            // The unrecognised code -1 falls back to delivery mode. For the address, code 2 uses
            // the delivery store's address, while the fallback uses the customer's own delivery
            // address.
            val shoppingModeString = when (preference) {
                2 -> ShoppingMode.DELIVERY.mode
                3 -> ShoppingMode.IN_STORE.mode
                6 -> ShoppingMode.PICKUP.mode
                else -> ShoppingMode.DELIVERY.mode
            }
            val accountBrand = filteredData.accountBrand
            val storeAddress = when (preference) {
                3 -> inStoreData?.address?.fullAddress
                6 -> dugStore?.address?.fullAddress
                2 -> filteredData.deliveryStoreData?.address?.fullAddress
                else -> deliveryData.address?.fullAddress
            }

            //Save the selectedStore.
            val selectedStoreJson =
                Gson().toJson(
                    SelectedStoreInfo(
                        storeId,
                        "",
                        null,
                        null,
                        "",
                        storeAddress,
                        homeStoreAddressZip,
                        shoppingModeString,
                        accountBrand, preference == 2
                    )
                )
            UserUtils.setUserShoppingModeInPreferences(
                Settings.GetSingltone().getAppContext(),
                selectedStoreJson
            )

        } ?: kotlin.run {
            // With no preference, the type is forced to delivery (2) unless this is the CI flow.
            // The show flag is always set in this branch.
            if (!isFromCIFlow)
                deliveryPreferences.selectedDeliveryPreferenceType = 2
            deliveryData.storeId?.let {
                storeId = it
                storeChanged = saveStoreId(storeId)
            }
            // CI flow without a delivery store id: the stored id is passed back in, so it compares
            // equal and saveStoreId returns false. The negation therefore makes storeChanged true.
            if (deliveryData.storeId == null && isFromCIFlow) {
                storeChanged = !saveStoreId(userPreferences.storeId)
            }
            deliveryPreferences.driveUpAndGoShowFlag = true
        }

        // Formats the address as "address1 address2", a newline, then "city, state, zip", with
        // missing parts left empty. For example, address1 "1 Main", address2 null, city "X", state
        // "CA" and zip "9" give "1 Main \nX, CA, 9".
        dugStore?.address?.let {
            deliveryPreferences.selectedDugStoreZip = it.zipCode ?: ""
            deliveryPreferences.driveUpAndGoAddress = ((it.address1 ?: "") + " " + (it.address2 ?: "") + "\n" + (it.city
                ?: "") + ", " + (it.state ?: "") + ", " + (it.zipCode ?: ""))
        }

        dugStore?.storeId?.let {
            deliveryPreferences.selectedDugStoreNumber = it
        }

        // Only a present zip updates the home zip. The same zip and the delivery preferences are
        // passed to checkForFilteredZip.
        deliveryData.zipCode?.let {
            deliveryPreferences.homeAddressZipCode = it
            StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, it)
        }

        deliveryData.address?.let {
            // Unlike the DUG and in-store formats, state and zip are joined here by a space, not a
            // comma.
            deliveryPreferences.deliveryHomeAddress = (it.address1 ?: "") + " " + (it.address2 ?: "") + "\n" + (it.city
                ?: "") + ", " + (it.state ?: "") + " " + (it.zipCode ?: "")
            deliveryPreferences.deliveryHomeAddress1 = it.address1
            deliveryPreferences.deliveryHomeAddress2 = it.address2
            deliveryPreferences.deliveryHomeAddressCity = it.city
            deliveryPreferences.deliveryHomeAddressState = it.state
            // Only an address type whose name is "2" counts as Business; any other name, including
            // a missing type, is Residential.
            deliveryPreferences.deliveryHomeAddressType =
                if (it.addressType()?.name == "2") "Business" else "Residential"
            deliveryPreferences.deliveryAddressZipCoverage = it.zipCoverage
            deliveryPreferences.deliveryAddressId = it.addressId
        }

        // True only when there is no delivery store id (null or blank) but the DUG store has one.
        deliveryPreferences.isOnlyDUG =
            ((deliveryData.storeId.isNullOrBlank()) && dugStore?.storeId != null)

        // homeStoreAddressZip is set only inside the preference branch, so postal code keeps its
        // old value when there is no preference or the source has no zip.
        homeStoreAddressZip?.let {
            userPreferences.postalCode = it
        }
        inStoreData?.address?.let {
            deliveryPreferences.selectedInStoreZip = it.zipCode ?: ""
            deliveryPreferences.inStoreAddress = (it.address1 ?: "") + " " + (it.address2 ?: "") + "\n" + (it.city
                ?: "") + ", " + (it.state ?: "") + ", " + (it.zipCode ?: "")
        }

        // Reads the type back through a new DeliveryTypePreferences after it was written above.
        // Type 2 clears the PDP address, types 3 and 6 format the in-store or DUG address (empty
        // if missing), and any other value leaves it unchanged.
        when (DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
            .selectedDeliveryPreferenceType) {

            2 -> {
                deliveryPreferences.storeAddressForPDP = ""
            }
            3 -> {
                deliveryPreferences.storeAddressForPDP = inStoreData?.address?.let {
                    (it.address1 ?: "") + " " + (it.address2 ?: "") + "\n" +
                            (it.city ?: "") + ", " + (it.state ?: "") + ", " + (it.zipCode ?: "")
                } ?: ""
            }
            6 -> {
                deliveryPreferences.storeAddressForPDP = dugStore?.address?.let {
                    (it.address1 ?: "") + " " + (it.address2 ?: "") + "\n" + (it.city
                        ?: "") + ", " + (it.state ?: "") + ", " + (it.zipCode ?: "")
                } ?: ""
            }
        }
        logDebug(TAG, PROFILE_SAVED, true)
        return storeChanged
    }

    @VisibleForTesting
    fun updateFactorVerification(filteredData: ProfileData) {
        // A factor is checked only when its contact value is stored and not already verified, so
        // this method never turns a verified flag back to false. Only the first email's or phone's
        // factor counts, and its status must equal "ACTIVE" exactly.
        if (userPreferences.email.isNotEmpty() && userPreferences?.isEmailFactorVerified != true) {
            val emailFactor = filteredData.emails?.firstOrNull()?.factor
            userPreferences.isEmailFactorVerified = getFactorStatus(emailFactor) == "ACTIVE"
        }
        if (userPreferences.phoneNumber.isNotEmpty() && userPreferences?.isPhoneFactorVerified != true) {
            val phoneFactor = filteredData.phones?.firstOrNull()?.factor
            userPreferences.isPhoneFactorVerified = getFactorStatus(phoneFactor) == "ACTIVE"
        }
    }

    private fun getFactorStatus(factor: Factor?): String {
        // A missing factor or status gives an empty string, which never equals "ACTIVE".
        return factor?.status.orEmpty()
    }

    /**
     * Compares the shopping mode in the stored selected-store JSON with the mode mapped from the
     * profile preference. It returns true when there is no app context or the stored JSON parses
     * to null, which Gson does for null or empty input.
     */
    private fun checkForFulfillmentTypeMatch(profileData: ProfileData): Boolean {
        Settings.GetSingltone().getAppContext()?.let {
            val selectedStoreInfo = Gson().fromJson(
                UMASystemPreference.getInstance(it).selectedStore,
                SelectedStoreInfo::class.java
            )
            selectedStoreInfo?.let { storeInfo ->
                val fulfillmentTypeFromPreference = storeInfo.shoppingMode
                val fulfillmentTypeFromProfile = getShoppingMode(profileData.preference ?: "")
                return fulfillmentTypeFromPreference == fulfillmentTypeFromProfile
            }
        }
        return true
    }

    /**
     * Anything other than DELIVERY or DUG, including "J4U" and an empty string, maps to in-store
     * mode.
     */
    private fun getShoppingMode(fulfillmentType: String): String {
        return when (fulfillmentType) {
            "DELIVERY" -> ShoppingMode.DELIVERY.mode
            "DUG" -> ShoppingMode.PICKUP.mode
            else -> ShoppingMode.IN_STORE.mode
        }
    }

    /**
     * Always writes the new id and reports whether it differs. For example, stored "100" and new
     * "100" give false; stored "100" and new "205" give true.
     */
    private fun saveStoreId(storeId: String): Boolean {
        // Getting previously saved store id
        val prevStoreId = userPreferences.storeId
        userPreferences.storeId = storeId
        return storeId != prevStoreId
    }

    fun getUserStoreId(): String? {
        return userPreferences.storeId
    }

    /**
     * Nothing happens when the token has no raw value. A missing gid, hid or uuid claim is stored
     * as an empty string, but a missing aln claim stores null as the club card. A non-empty bid
     * claim turns the box-top opt-in flag on.
     */
    fun saveProfileData(accessToken: OktaAccessToken) {
        val rawValue = accessToken.rawValue
        rawValue?.let {
            val jwt = JWT(rawValue)
            val boxed770 = jwt.getClaim("bid").asString()
            val clubCardNumber = jwt.getClaim("aln").asString()
            val characteristicsGuid = jwt.getClaim("gid").asString() ?: ""
            val characteristicsHousehold = jwt.getClaim("hid").asString() ?: ""
            val uuid = jwt.getClaim("uuid").asString() ?: ""
            userPreferences.coremaClubCardNumber = clubCardNumber
            userPreferences.safeCustGuID = characteristicsGuid
            userPreferences.safeCustUuID = uuid
            userPreferences.hhid = characteristicsHousehold
            userPreferences.isUserBoxTopOfferOptInFlag = !TextUtils.isEmpty(boxed770)
            // Runs only after the ids above are stored, because syncVisitorIdentifiers reads them
            // from userPreferences.
            syncVisitorIdentifiers()
            // add guid to progressive profile map with false if it is not stored yet
            saveGUIDForProgressiveProfile(characteristicsGuid);
        }
    }

    /**
     * Suspends until the callback resumes it. When neither login check passes, it resumes at once
     * with FAILED and no error text or code. The birth date is stored locally only after the
     * server accepts it.
     */
    suspend fun updateUserDOBApi(
        birthdayDate: String, getPointsAllocationStatus: Boolean = false
    ): DataWrapper<ProfileResponse> = suspendCancellableCoroutine { continuation ->
        if (isUserLoggedWithGuid() || isUserLoggedWithUuid()) {
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                    override fun onSuccess(profileResponse: ProfileResponse) {
                        userPreferences.dateOfBirth = birthdayDate
                        continuation.resume(
                            DataWrapper(
                                profileResponse, SUCCESS
                            )
                        )
                    }

                    override fun onError(error: NetworkError) {
                        // The failure log records the profile patch API version name, the error
                        // code and string, and the birth date that was sent.
                        logDebug(
                            TAG, AIUtils.formAppDProfileApiError(
                                UCAHandlerBase.getVersionForProfilePatchAPI().name,
                                error.errorCode,
                                error.errorString,
                                birthdayDate
                            ), true
                        )
                        continuation.resume(
                            DataWrapper(
                                null,
                                FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                })
                .fetchUpdateBirthdayData(
                    userPreferences.safeCustUuID ?: "",
                    birthdayDate,
                    getPointsAllocationStatus
                )
                .startNwConnection()
        } else {
            LogAdapter.debug(TAG, "User is not logged-in, or GUID is empty/null for some reason.")
            continuation.resume(DataWrapper(null, FAILED))
        }
    }

    private fun saveGUIDForProgressiveProfile(characteristicsGuid: String) {
        // Adds the GUID with false only if no map is stored yet or the stored map lacks that GUID,
        // so a status already recorded for it is never overwritten here.
        val guidIsProgressiveProfileMap: HashMap<String, Boolean> = HashMap()

        guidIsProgressiveProfileMap.put(characteristicsGuid, false)
        val existingGuidProgressiveProfileMap = UserUtils.getCustomerGUIDIsProgressiveProfileMap(
            Settings.GetSingltone().getAppContext()
        )

        if (existingGuidProgressiveProfileMap != null) {
            if (!existingGuidProgressiveProfileMap.containsKey(characteristicsGuid)) {
                callSaveCustomerGUIDIsProgressiveProfileStatus(guidIsProgressiveProfileMap)
            }
        } else {
            callSaveCustomerGUIDIsProgressiveProfileStatus(guidIsProgressiveProfileMap)
        }
    }

    private fun callSaveCustomerGUIDIsProgressiveProfileStatus(guidIsProgressiveProfileMap: HashMap<String, Boolean>) {
        UserUtils.saveCustomerGUIDIsProgressiveProfileStatus(
            Settings.GetSingltone().getAppContext(), guidIsProgressiveProfileMap
        )
    }

    /**
     * @param liveData: MutableLiveData
     * @param firstName: String
     * @param lastName: String
     * @param getPointsAllocationStatus:Boolean
     */
    fun updateFullName(
        liveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        firstName: String,
        lastName: String,
        getPointsAllocationStatus: Boolean = false
    ): MutableLiveData<DataWrapper<ProfileResponse>> {
        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                override fun onSuccess(body: ProfileResponse) {
                    userPreferences.firstName = firstName
                    userPreferences.lastName = lastName
                    liveData.postValue(DataWrapper(body, SUCCESS))
                }

                override fun onError(error: NetworkError?) {
                    liveData.postValue(
                        DataWrapper(
                            null,
                            FAILED,
                            error?.serverErrorMessage,
                            error?.errorCode
                        )
                    )
                }

            })
        .updateFullName(userPreferences.safeCustUuID ?: "", firstName, lastName, getPointsAllocationStatus)
            .startNwConnection()
        return liveData
    }

    /**
     * fetch family member details from the API
     */
    suspend fun fetchFamilyMembersDetails(): DataWrapper<FamilyMembersDetailsResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(FetchFamilyMembersDetailsDelegate(continuation))
                .fetchFamilyMembersDetails(userPreferences.safeCustUuID ?: "")
                .startNwConnection()
        }

    suspend fun callSendInviteApi(
        householdId: String, userId: String, firstName: String = ""
    ): DataWrapper<FamilyMembersDetailsResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getUcaFactoryInstance().setCallBack(SendInviteDelegate(continuation))
            .callSendInviteApi(
                userPreferences.safeCustUuID ?: "",
                householdId,
                userId,
                firstName
            ).startNwConnection()
    }

    /**
     * Family Members Management:
     * Remove a family member from the Household of an Account
     * Remove Family Member and Decline Family Invitation Workflow
     */
    suspend fun removeOrDeclineHouseholdMember(
        memberCustomerId: String,
        householdId: String,
        invitationId: String,
        isRemoveMember: Boolean
    ): DataWrapper<Any> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(RemoveOrDeclineHouseholdMemberDelegate(continuation))
            .removeOrDeclineHouseholdMember(
                userPreferences.safeCustUuID ?: "",
                memberCustomerId,
                householdId,
                invitationId,
                isRemoveMember
            ).startNwConnection()
    }

    /**
     * accepting the family invitation by hitting this api
     */
    suspend fun callAcceptInviteApi(
        invitationId: String
    ): DataWrapper<FamilyMembersDetailsResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getUcaFactoryInstance().setCallBack(AcceptInviteDelegate(continuation))
            .callAcceptInviteApi(
                userPreferences.safeCustUuID ?: "",
                invitationId
            ).startNwConnection()
    }

    suspend fun hhInvitationSentStatus(
        householdId: String,
        invitationId: String
    ): DataWrapper<Any> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(HhInvitationSentStatusDelegate(continuation))
            .householdInvitationSentStatus(
                userPreferences.safeCustUuID ?: "",
                householdId,
                invitationId
            ).startNwConnection()
    }

    suspend fun fetchMatchingAccounts(): DataWrapper<MatchingProfileResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(FetchMatchingAccountsDelegate(continuation))
                .fetchMatchingAccounts(userPreferences.safeCustUuID ?: "")
                .startNwConnection()
        }

    /**
     * The customer and account ids come from the caller, not from preferences. The same holds for
     * mergeAccounts, updateMergeAccountSkipStatus and verifyProfilePatchApi below.
     */
    suspend fun verifyMatchingProfileForEmailOrPhone(
        request: MatchingProfileVerifyAPIRequest,
        customerId: String,
        accountId: String
    ): DataWrapper<MatchingProfileVerifyAPIResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(VerifyMatchingProfileDelegate(continuation))
                .verifyMatchingProfile(request, customerId, accountId)
                .startNwConnection()
        }

    suspend fun mergeAccounts(
        request: MergeAccountsRequest,
        customerId: String,
        accountId: String
    ): DataWrapper<MergeAccountsResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(MergeAccountsDelegate(continuation))
                .mergeAccounts(request, customerId, accountId)
                .startNwConnection()
        }

    suspend fun updateMergeAccountSkipStatus(
        customerId: String
    ): DataWrapper<MergeAccountSkipStatusResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(UpdateMergeAccountSkipStatusDelegate(continuation))
                .updateMergeAccountSkipStatus(customerId)
                .startNwConnection()
        }

    suspend fun verifyProfilePatchApi(
        customerId: String,
        email: String,
        phoneNumber: String
    ): DataWrapper<ProfileResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(VerifyProfilePatchDelegate(continuation))
                .verifyProfilePatchApi(customerId, email, phoneNumber)
                .startNwConnection()
        }

    companion object {
        /**
         * The tag labels log lines; the three constants are the messages logged when a profile
         * fetch succeeds, when it is saved, and when a fetch fails.
         */
        val TAG = "ProfileRepository"
        const val PROFILE_SUCCESS = "PROFILE_SUCCESS"
        const val PROFILE_SAVED = "PROFILE_SAVED"
        const val PROFILE_FAILURE = "PROFILE_FAILURE"
    }
}
