/*
 * Builds one request handler object per profile, account, household, preference and merge-account
 * network operation, handing each handler the factory's current delegate together with the
 * caller's arguments. Methods that call nwDelegate() without a type argument get the delegate's
 * response type from the handler's constructor parameter. Explicit type arguments followed by !!
 * and plain `delegate as` casts both need a non-null delegate of the network module delegate type
 * before the method is called. The other methods pass whatever the nullable cast yields.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.communicationpref.handler.HandlePushNotificationCommPreference
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.dietarypreferences.handler.HandleDietaryPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.fulfillment.handler.HandleUcaFulfilmentPreferences
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.mergeaccount.model.MatchingProfileResponse
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIRequest
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountSkipStatusResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountStatusResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountsRequest
import com.gg.uma.feature.mergeaccount.model.MergeAccountsResponse
import com.gg.uma.feature.progressiveprofiling.handler.HandleEmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.handler.HandleEmailSearchV2
import com.gg.uma.feature.progressiveprofiling.handler.HandlePPResendOtp
import com.gg.uma.feature.progressiveprofiling.handler.HandlePhoneNoSearch
import com.gg.uma.feature.progressiveprofiling.handler.HandlePhoneNumberReinstate
import com.gg.uma.feature.progressiveprofiling.handler.PPHandleMobileOtpRequest
import com.gg.uma.feature.progressiveprofiling.handler.PPHandleMobileOtpVerifyRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.specialoccasion.model.SaveSpecialOccasionsRequest
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.SelectedAddressList
import com.dornerel.mcommerce.android.model.account.Profile

/**
 * Every method constructs a new handler, so two calls return two separate handlers that report to
 * the same delegate; the factory adds no state of its own.
 */
class UcaNetworkFactory : BaseFactory<UcaNetworkFactory>() {

    // Casts the factory's delegate to the network module delegate type the handler expects.
    @Suppress("UNCHECKED_CAST")
    private fun <T> nwDelegate(): NWHandlerBaseNetworkModule.Delegate<T>? =
        delegate as NWHandlerBaseNetworkModule.Delegate<T>?

    fun fetchDeliverySubscriptionPaymentDetails(customerId: String): HandleDeliverySubscriptionPaymentDetails = HandleDeliverySubscriptionPaymentDetails(nwDelegate(), customerId)

    /**
     * With no config model the handler receives null, because the parameter defaults to null.
     */
    fun fetchDeliverySubscriptionPaymentWalletDetails(
        fpPaymentApiConfigModel: FpPaymentApiConfigModel? = null,
    ): HandleGetPaymentWalletDetails = HandleGetPaymentWalletDetails(nwDelegate(), fpPaymentApiConfigModel)

    /**
     * The token, the factors flag and the self-merge check are optional, so a plain profile fetch
     * needs only the customer id.
     */
    fun fetchProfileData(
        customerId: String,
        token: OktaAccessToken? = null,
        isFactorsToAdd: Boolean = false,
        checkForSelfMergeAccount: Boolean = false,
    ): HandleUcaProfile = HandleUcaProfile(nwDelegate(), customerId, token, isFactorsToAdd, checkForSelfMergeAccount)

    /**
     * getPointsAllocationStatus defaults to false, so callers opt in to asking for the points
     * allocation status when the birthday is updated.
     */
    fun fetchUpdateBirthdayData(
        customerId: String,
        birthdayDate: String,
        getPointsAllocationStatus: Boolean = false,
    ): HandleUcaUpdateBirthday = HandleUcaUpdateBirthday(nwDelegate(), customerId, birthdayDate, getPointsAllocationStatus)

    /**
     * The first name and last name go to the handler as two separate arguments, in that order,
     * with the points status flag defaulting to false.
     */
    fun updateFullName(
        customerId: String,
        firstName: String,
        lastName: String,
        getPointsAllocationStatus: Boolean = false,
    ): HandleUpdateFullName = HandleUpdateFullName(nwDelegate(), customerId, firstName, lastName, getPointsAllocationStatus)

    /**
     * The delegate is typed to String and forced non-null, so a missing delegate throws here. hhId
     * has a default but the parameters after it do not, so callers must use named arguments to
     * omit it.
     */
    fun saveFeedbackData(
        topic: String,
        email: String,
        comments: String,
        hhId: String? = null,
        phoneNumber: String?,
        clubCardNumber: String?,
        postalCode: String?,
        storeId: String,
    ): HandleUcaFeedback = HandleUcaFeedback(nwDelegate<String>()!!, topic, email, comments, hhId, phoneNumber, clubCardNumber, postalCode, storeId)

    /**
     * Both the new and the old email are forwarded, new first, exactly as the caller supplies
     * them.
     */
    fun updateEmail(
        customerId: String,
        newEmail: String,
        oldEmail: String,
    ): HandleUcaUpdateEmail = HandleUcaUpdateEmail(nwDelegate(), customerId, newEmail, oldEmail)

    /**
     * Needs only the user's email address; no customer id is involved.
     */
    fun resetPasswordByEmail(userEmail: String): HandleUcaResetPasswordByEmail =
        HandleUcaResetPasswordByEmail(nwDelegate(), userEmail)

    /**
     * The handler takes oldPhoneNumber, phoneNumber and phoneType before emailId, so its argument
     * order differs from this method's parameter order. A null delegate throws at the !! because
     * the delegate is typed to Profile.
     */
    fun updatePhoneNumber(
        customerId: String,
        emailId: String?,
        oldPhoneNumber: String?,
        phoneNumber: String,
        phoneType: String,
    ): HandleUcaUpdatePhoneNumber = HandleUcaUpdatePhoneNumber(nwDelegate<Profile>()!!, customerId, oldPhoneNumber, phoneNumber, phoneType, emailId)

    /**
     * A null address is passed on unchanged to the type-ahead handler.
     */
    fun checkoutAddressTypeAhead(address: String?): HandleCheckoutAddressTypeAhead = HandleCheckoutAddressTypeAhead(nwDelegate(), address)

    /**
     * A null customerId is sent as an empty string, so the handler always receives a non-null id.
     */
    fun fetchSavings(customerId: String?): HandleUcaSavingBlocks = HandleUcaSavingBlocks(nwDelegate(), customerId ?: "")

    /**
     * The delegate is typed to ProfileResponse and forced non-null. Both flags default to false,
     * so a plain call is a non-marketplace update without a points status request.
     */
    fun updateOrAddDeliveryAddress(
        customerId: String,
        address: Address?,
        isMarketplace: Boolean = false,
        getPointsAllocationStatus: Boolean = false,
    ): HandleUcaUpdateOrAddDeliveryAddress = HandleUcaUpdateOrAddDeliveryAddress(
        nwDelegate<ProfileResponse>()!!,
        customerId,
        address,
        isMarketplace,
        getPointsAllocationStatus,
    )

    /**
     * The address may be null and is passed through as given.
     */
    fun deleteDeliveryAddress(customerId: String, address: Address?): HandleDeleteDeliveryAddress =
        HandleDeleteDeliveryAddress(nwDelegate(), customerId, address)

    /**
     * The delegate is typed to SelectedAddressList, not ProfileResponse, so the delegate must
     * accept that response type. purposeName says which SelectedAddress purpose the chosen address
     * is recorded for.
     */
    fun updateSelectedDeliveryAddress(
        customerId: String,
        address: Address?,
        selectedBannerName: String?,
        purposeName:
        SelectedAddress.PurposesName,
    ): HandleUcaUpdateSelectedDeliveryAddress = HandleUcaUpdateSelectedDeliveryAddress(
        nwDelegate<SelectedAddressList>()!!,
        customerId,
        address,
        selectedBannerName,
        purposeName,
    )

    /**
     * Arguments are forwarded in declaration order, with isWine defaulting to false. The delegate
     * is typed to ProfileResponse and must be non-null.
     */
    fun updateDeliveryPreferences(
        zipCode: String,
        banner: String,
        customerId: String,
        storeId: String,
        forDelivery: Boolean,
        forInStore: Boolean,
        isWine: Boolean = false,
    ): HandleUCADeliveryPreferences =
        HandleUCADeliveryPreferences(
            nwDelegate<ProfileResponse>()!!,
            zipCode,
            banner,
            customerId,
            storeId,
            forDelivery,
            forInStore, isWine
        )

    /**
     * The phase-two geo-coordinates flag is passed straight through, which lets the handler vary
     * the request when the flag is set.
     */
    fun fetchDeliveryAddress(customerId: String, isDeliveryGeoCoordinatesPhase2Enabled: Boolean):
        HandleUcaGetDeliveryAddress = HandleUcaGetDeliveryAddress(nwDelegate<ProfileResponse>()!!, customerId, isDeliveryGeoCoordinatesPhase2Enabled)

    /**
     * Reads preferences by passing only selectedOnly by name. The handler's other parameters keep
     * their defaults, which is what separates this read from the update below.
     */
    fun getDietaryPreferences(uuid: String, selectedOnly: Boolean):
        HandleDietaryPreferences = HandleDietaryPreferences(nwDelegate<DietaryPreferencesResponse>()!!, uuid, selectedOnly = selectedOnly)

    /**
     * Uses the same handler as the read above, but passes true as the third positional argument
     * and the body as the fourth. A null preferenceBody is forwarded as null.
     */
    fun updateDietaryPreferences(uuid: String, preferenceBody: DietaryPreferencesResponse?):
        HandleDietaryPreferences = HandleDietaryPreferences(nwDelegate<DietaryPreferencesResponse>()!!, uuid, true, preferenceBody)

    /**
     * The whole search request object goes to the handler unchanged; nothing is checked here.
     */
    fun searchEmailV2(
        customerEmailSearchRequest: CustomerEmailSearchRequest,
    ): HandleEmailSearchV2 = HandleEmailSearchV2(nwDelegate(), customerEmailSearchRequest)

    /**
     * Phone search works like the email search: the request object is forwarded as is.
     */
    fun searchPhoneNo(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
    ): HandlePhoneNoSearch = HandlePhoneNoSearch(nwDelegate(), customerPhoneNoSearchRequest)

    /**
     * The handler takes factorType before customerID, the reverse of this method's parameter
     * order.
     */
    fun requestMobileOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        customerID: String,
        factorType: String,
    ): PPHandleMobileOtpRequest = PPHandleMobileOtpRequest(
        nwDelegate(),
        customerPhoneNoSearchRequest,
        factorType,
        customerID,
    )

    /**
     * The handler takes factorId before customerId, and the points allocation flag defaults to
     * false.
     */
    fun requestVerifyOtp(
        requestBody: PPMobileVerifyRequestBody,
        customerId: String,
        factorId: String,
        getPointAllocationStatus: Boolean = false,
    ): PPHandleMobileOtpVerifyRequest = PPHandleMobileOtpVerifyRequest(
        nwDelegate(),
        requestBody,
        factorId,
        customerId,
        getPointAllocationStatus,
    )

    /**
     * A resend needs only the customer id and the factor id from an earlier OTP request.
     */
    fun requestResendMobileOtp(customerId: String, factorId: String): HandlePPResendOtp =
        HandlePPResendOtp(nwDelegate(), customerId, factorId)

    /**
     * Only passes the delegate when it is a NWHandlerBaseNetworkModule.Delegate; any other
     * delegate type becomes null here instead of failing the cast. A null requestData is replaced
     * with an empty ProfileResponse, so the handler always gets an instance. Because requestData
     * has a default but later parameters do not, callers must use named arguments to omit it.
     * alcoholFlag (wine or marketplace shopping) is accepted only; the handler sends no such field.
     */
    fun updateFulfilmentPreferences(
        customerId: String, requestData: ProfileResponse? = null,
        zipCode: String, banner: String, storeId: String, forDelivery: Boolean, forInStore: Boolean,
        shouldSendEmptyPreference: Boolean = false, isMarketplace: Boolean = false,
        pointAllocationStatus: Boolean = false,
        alcoholFlag: Boolean = false,
    ): HandleUcaFulfilmentPreferences =
        HandleUcaFulfilmentPreferences(
            if (delegate is NWHandlerBaseNetworkModule.Delegate<*>) nwDelegate() else null,
            customerId, requestData ?: ProfileResponse(), zipCode, banner, storeId,
            forDelivery, forInStore, shouldSendEmptyPreference, isMarketplace
            , pointAllocationStatus
        )

    /**
     * Uses a direct non-null cast instead of nwDelegate(), so a null delegate, or one that is not
     * a network module delegate, throws at the cast.
     */
    fun fetchFamilyMembersDetails(customerId: String): HandleFamilyMemberDetails =
        HandleFamilyMemberDetails(delegate as NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>, customerId)

    /**
     * firstName defaults to an empty string, so an invite built without a name still sends a
     * non-null value.
     */
    fun callSendInviteApi(
        customerId: String, householdId: String, userId: String, firstName: String = "",
    ): HandleFamilyMemberSendInvite =
        HandleFamilyMemberSendInvite(delegate as NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>, customerId, householdId, userId, firstName)

    /**
     * Accepting an invite needs the invitation id together with the accepting customer's id.
     */
    fun callAcceptInviteApi(customerId: String, invitationId: String): HandleFamilyMemberAcceptInvite =
        HandleFamilyMemberAcceptInvite(delegate as NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>, customerId, invitationId)

    /**
     * One handler serves both removing a member and declining an invite, and isRemoveMember picks
     * the case. The delegate is typed to Any.
     */
    fun removeOrDeclineHouseholdMember(
        customerId: String, memberCustomerId: String, householdId: String, invitationId: String,
        isRemoveMember: Boolean,
    ):HandleHouseholdRemoveOrDeclineMember = HandleHouseholdRemoveOrDeclineMember(
        delegate as NWHandlerBaseNetworkModule.Delegate<Any> , customerId, memberCustomerId , householdId ,
        invitationId , isRemoveMember,
    )

    /**
     * Updates an invitation's status for a household. The delegate is cast to Delegate<Any>, which
     * throws if it is null.
     */
    fun householdInvitationSentStatus(
        customerId: String, householdId: String, invitationId: String,
    ):HandleHouseholdUpdateInvitationStatus = HandleHouseholdUpdateInvitationStatus(
        delegate as NWHandlerBaseNetworkModule.Delegate<Any> , customerId , householdId , invitationId
    )

    /**
     * The special occasions request is forwarded whole together with the customer id.
     */
    fun saveSpecialOccasions(customerId: String, saveSpecialOccasionsRequest: SaveSpecialOccasionsRequest):
    HandleSaveSpecialOccasions = HandleSaveSpecialOccasions(
        delegate as NWHandlerBaseNetworkModule.Delegate<Any>,customerId,saveSpecialOccasionsRequest,
    )
    /**
     * isGetPushInfo picks a read or an update of push settings. The request is nullable because a
     * read may not need one.
     */
    fun updateOrGetPushNotificationInfo(customerId: String, request: PushNotificationRequest?, isGetPushInfo: Boolean)
    : HandlePushNotificationCommPreference = HandlePushNotificationCommPreference(nwDelegate(),customerId,
        request,isGetPushInfo,
    )

    /**
     * The handler takes factorType ahead of customerId, the reverse of this method's parameter
     * order.
     */
    fun callPhoneNumberReinstateApi(customerId: String, factorType: String):
    HandlePhoneNumberReinstate = HandlePhoneNumberReinstate(
        nwDelegate(), factorType, customerId,
    )

    /**
     * The request object comes first, then factorType, then customerID, which differs from the
     * parameter order here.
     */
    fun requestEmailOtp(
        emailOtpRequest: EmailOtpRequest,
        customerID: String,
        factorType: String,
    ): HandleEmailOtpRequest = HandleEmailOtpRequest(
        nwDelegate(),
        emailOtpRequest,factorType,customerID,
    )

    /**
     * Like the household methods, this casts the delegate directly, here to the matching profile
     * response type.
     */
    fun fetchMatchingAccounts(customerId: String):
    HandleMatchingProfile = HandleMatchingProfile(delegate as NWHandlerBaseNetworkModule.Delegate<MatchingProfileResponse>, customerId)

    /**
     * The verify request, the customer id and the matching account id are forwarded in that order.
     */
    fun verifyMatchingProfile(request: MatchingProfileVerifyAPIRequest,
                                    customerId: String, accountId: String):
    HandleMatchingProfileVerifyAPI = HandleMatchingProfileVerifyAPI(delegate as NWHandlerBaseNetworkModule.Delegate<MatchingProfileVerifyAPIResponse>,
                                                                    request, customerId, accountId)

    /**
     * The merge request carries the same customer and account id pairing used by
     * verifyMatchingProfile.
     */
    fun mergeAccounts(request: MergeAccountsRequest, customerId: String, accountId: String):
    HandleMergeAccounts = HandleMergeAccounts(delegate as NWHandlerBaseNetworkModule.Delegate<MergeAccountsResponse>, request, customerId, accountId)

    /**
     * Only the customer id is needed to ask for the merge status.
     */
    fun getMergeAccountStatus(customerId: String) : HandleMergeAccountStatus =
        HandleMergeAccountStatus(delegate as NWHandlerBaseNetworkModule.Delegate<MergeAccountStatusResponse>, customerId)

    /**
     * Records the skip status for the customer; the delegate is typed to the skip status response.
     */
    fun updateMergeAccountSkipStatus(customerId: String) : HandleMergeAccountSkipStatus =
        HandleMergeAccountSkipStatus(delegate as NWHandlerBaseNetworkModule.Delegate<MergeAccountSkipStatusResponse>, customerId)

    /**
     * Email and phone number are both nullable and passed through, so either may be left out of
     * the patch.
     */
    fun verifyProfilePatchApi(customerId: String, email: String?, phoneNumber: String?):
    HandleVerifyProfilePatchApi =  HandleVerifyProfilePatchApi(delegate as NWHandlerBaseNetworkModule.Delegate<ProfileResponse>,
        customerId, email, phoneNumber)

    /**
     * The two-argument constructor is used for reading; updateSubscriptionsData uses the same
     * handler with more arguments.
     */
    fun fetchSubscriptionsData(customerId: String): HandleUcaSubscriptions =
        HandleUcaSubscriptions(nwDelegate(), customerId)

    /**
     * Adding subscriptionCode and subscriptionStatus to the constructor call turns the same
     * handler into an update of a single subscription.
     */
    fun updateSubscriptionsData(customerId: String, subscriptionCode: String, subscriptionStatus: Boolean): HandleUcaSubscriptions =
        HandleUcaSubscriptions(nwDelegate(), customerId, subscriptionCode, subscriptionStatus)
}
