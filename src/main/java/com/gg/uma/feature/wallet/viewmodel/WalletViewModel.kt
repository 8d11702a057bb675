/*
 * Holds the payment wallet screen's state and publishes it to observers through LiveData and one
 * bindable property. Rewards and clipped-deal counts come from the use cases inside viewModelScope
 * coroutines, and an InProgress marker stands in while a result is loading or missing.
 * fetchZtpProfile sets the payment and wallet flags and then requests details for the last synced
 * store into storeDetailsLiveData. fetchAccessToken asks the token repository for a token and
 * publishes it, or an empty string, on the main thread. A click on a pet card model starts a timer
 * and posts navigation with the model in a Bundle.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.wallet.model.ContactlessPayModelUI
import com.gg.uma.feature.wallet.model.InProgress
import com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.PetCardMemberUiModel
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

/**
 * Class for handling all the function related to Payment Wallet Module
 * This class contains variable declarations along with getter/setter method.
 * Apis are called from Usecase class and response is notified to fragment using livedata.
 * @param context pass context through the constructor
 */
class WalletViewModel(
    val context: Context,
    private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val umaSystemPreference: UMASystemPreference,
    private val dealsUseCase: DealsUseCase? = null,
) :
    BaseViewModel(), OnClick<Any> {

    /**
     * The setter has no equality check, so every assignment calls notifyPropertyChanged and
     * refreshes bound views, even when the count is unchanged.
     */
    @get:Bindable
    var dealsCount = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.dealsCount)
        }

    /**
     * fetchAccessToken sets this from its updateBarcode argument before the token request starts,
     * so it holds the flag of the most recent call.
     */
    var updatingBarcodeFlow = false

    /**
     * Bundle key under which onClick stores the pet card model passed to the details screen.
     */
    private val PET_CARD_MODEL = "petCardModel"
    private val _petLiveData = MutableLiveData<PetCardMemberUiModel>()
    private val _walletLiveData = MutableLiveData<ContactlessPayModelUI>()
    val petLiveData: LiveData<PetCardMemberUiModel>
        get() = _petLiveData

    val snackBarLiveData = MutableLiveData<Boolean>()
    val walletLiveData: LiveData<ContactlessPayModelUI>
        get() = _walletLiveData
    val storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()

    /**
     * Fired with no payload by onSeeInWalletClick, and created only on first access.
     */
    val navToClippedDeals: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    /**
     * Each field holds either a loaded model or an InProgress marker; the public getters below
     * expose them as MutableLiveData.
     */
    private val _redeemedRewards = MutableLiveData<MyGroceryRewardsAndDealsUiModel>()
    private val _clippedDeals = MutableLiveData<MyGroceryRewardsAndDealsUiModel>()

    /**
     * MyGroceryRewards v2 api consumed in this method.
     */
    fun fetchMyGroceryRewards() {
        // When offline, nothing is posted, so redeemedRewards keeps whatever value it already
        // held.
        val isConnected = NetworkUtil.isNetworkAvailable(context)
        if (isConnected) {
           viewModelScope.launch {
               val rewardsAndDeals = myGroceryRewardsUseCase.fetchMyGroceryRewardsV2()
               // A null data payload posts InProgress(false), so observers still get an update
               // that loading has ended.
               rewardsAndDeals.data?.let {
                   _redeemedRewards.value = it
               } ?: run {
                   _redeemedRewards.value = InProgress(false)
               }
            }
        }
    }

    fun onSeeInWalletClick() {
        navToClippedDeals.call()
    }

    fun fetchMyListData() {
        // Loading is marked before the network check, and every exit path below clears it with
        // InProgress(false).
        _clippedDeals.value = InProgress(true)
        val isConnected = NetworkUtil.isNetworkAvailable(context)
        if (isConnected) {
            viewModelScope.launch {
                // Without a selected store, loading is cleared and the coroutine returns before
                // any deals request is made.
                val selectedStoreInfo = dealsUseCase?.fetchSelectedStoreInfo() ?: run {
                    _clippedDeals.value = InProgress(false)
                    return@launch
                }
                 // flowOn moves the upstream work to IO, while collection stays in viewModelScope,
                 // so the LiveData assignments run where the coroutine was launched; each emission
                 // clears loading first.
                 dealsUseCase?.getAllDealsUiData(selectedStoreInfo.locactionId, false)
                    ?.flowOn(Dispatchers.IO)?.collect { dealsResource ->
                        _clippedDeals.value = InProgress(false)
                        if (dealsResource.status == Status.SUCCESS) {
                            dealsResource.data?.let {
                                val allDeals = (it as AllDealsUiModel).data
                                // Both filters compare against true, so a null flag counts as
                                // false; for deals A (clipped, clippable), B (clipped, not
                                // clippable) and C (not clipped), the count posted is 1.
                                val clippedDeals = allDeals.filter {
                                    it.isClipped == true
                                }
                                val clippableDeals = clippedDeals.filter {
                                    it.isClippable == true
                                }
                                _clippedDeals.value =
                                    MyGroceryDealsUiModel(clippableDeals.size)
                            }
                        } else {
                            // Any status other than SUCCESS leaves loading cleared and posts no
                            // count.
                            _clippedDeals.value = InProgress(false)
                        }
                    }
            }
        } else {
            _clippedDeals.value = InProgress(false)
        }
    }

    private val _ztpPayment = MutableLiveData(false)
    private val _ztpWalletStore = MutableLiveData(false)

    // ZTP access token live data
    private val _accessTokenLiveData = MutableLiveData<String>()
    val ztpPaymentLiveData: LiveData<Boolean>
        get() = _ztpPayment

    /**
     * The two flags are set synchronously before the store details request is launched.
     */
    fun fetchZtpProfile() {
        _ztpPayment.value = Utils.isPaymentAvailable(context)
        _ztpWalletStore.value =
            UtilFeatureFlagRetriever.isDigitalWallet()
        fetchZtpStore()
    }

    fun getPetData(){
        // Only the first petInfo entry is used; a null or empty list, or a null first element,
        // posts nothing.
        AEMSupportPreferences.getInstance(context).petInfo?.takeIf { it.isNotEmpty() }?.let { petInfo ->
            petInfo[0]?.let {
                // postValue lets this run off the main thread, and the enrollment flag is read
                // through the application context from Settings, not this view model's context.
                _petLiveData.postValue(PetCardMemberUiModel(
                    it.title,
                    it.discountCopy, it.discountCopyAdded,
                    it.disclaimerCopy,
                    UserPreferences(Settings.GetSingltone().appContext).isPetCardEnrolled))
            }
        }
    }
    /**
     * Built once when the view model is constructed and shared by every fetchAccessToken call.
     */
    private val tokenRepository = TokenRepository(
        context,
    )

    /**
     * Fetch access token and publish it through accessTokenLiveData
     */
    fun fetchAccessToken(updateBarcode: Boolean = false) {
        updatingBarcodeFlow = updateBarcode
        viewModelScope.launch(Dispatchers.IO) {
            // The customer id is saved whenever outputContent is present, before the error check
            // and whether or not an error was returned.
            val result = tokenRepository.getAccessToken(false, bannerHost = Settings.getBannerHost())
            result.outputContent?.let {
                UserUtils.setCustomerIdInPreferences(context, it)
            }
            // The switch to Main is needed because LiveData.value may only be set on the main
            // thread.
            withContext(Dispatchers.Main) {
                if (result.error == null) {
                    // On success the session token's raw value is published; a missing token or an
                    // error both publish an empty string, so observers always receive a value.
                    _accessTokenLiveData.value = UserSession.token?.rawValue ?: ""
                } else {
                    _accessTokenLiveData.value = ""
                }
            }
        }
    }

    val ztpWalletStoreLiveData: LiveData<Boolean>
        get() = _ztpWalletStore

    val accessTokenLiveData: LiveData<String>
        get() = _accessTokenLiveData

    /**
     * Get details of the last synced store
     */

    private fun fetchZtpStore() {
        // storeId is read when the coroutine runs, from the last synced store, and the repository
        // writes its result into storeDetailsLiveData.
        viewModelScope.launch {
                StoreRepository().getStoreDetailsByStoreId(
                    storeDetailsLiveData,
                    storeId
                )
        }
    }

    /**
     * These getters read the preferences again on each access, and orEmpty turns a missing entry
     * into an empty string.
     */
    val clubCardNumber: String
        get() = umaSystemPreference.getString("customerClubCard").orEmpty()

    val customerGuID: String
        get() = umaSystemPreference.getString("customerguid").orEmpty()

    /**
     * storeId comes from the last synced store in the shopping list use case, while
     * currentSelectedStore reads UserPreferences, so the two can differ.
     */
    val storeId: String get() = shoppingListUseCase.fetchLastSyncedStoreId().orEmpty()
    val zipCode: String get() = shoppingListUseCase.fetchStoreZipCode().orEmpty()
    val currentSelectedStore: String get() = UserPreferences(context).storeId.orEmpty()

    private fun Boolean?.falseIfNull() = this == true // extension function

    /**
     * Rebuilt on each read as comma-separated parts ending with a period; the last part is the
     * error description when clubCardNumber is empty and the normal description otherwise.
     */
    val loyaltyCardContentDescription: String
        get() {
            val loyaltyText = StringBuilder()
            loyaltyText.append(context.resources.getString(R.string.member_card))
            loyaltyText.append(", ")
            loyaltyText.append("examplegrocer")
            loyaltyText.append(", ")
            loyaltyText.append(context.resources.getString(R.string.member_qr_code))
            loyaltyText.append(", ")
            if (clubCardNumber.isEmpty()) {
                loyaltyText.append(context.resources.getString(R.string.loyalty_card_desc_error))
            } else {
                loyaltyText.append(context.resources.getString(R.string.loyalty_card_desc))
            }
            loyaltyText.append(".")
            return loyaltyText.toString()
        }

    val clippedDeals: MutableLiveData<MyGroceryRewardsAndDealsUiModel>
        get() = _clippedDeals

    val redeemedRewards: MutableLiveData<MyGroceryRewardsAndDealsUiModel>
        get() = _redeemedRewards


    /**
     * Only PetCardMemberUiModel is handled; pos, tag and view are ignored, and other models do
     * nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {

        when (dataModel) {
            is PetCardMemberUiModel -> {
                val petCardMemberUiModel = Bundle()
                petCardMemberUiModel.putParcelable(PET_CARD_MODEL, dataModel)
                // The timer is started before the navigation event is posted.
                startRecordingPetCardLoading()
                screenNavigationLiveData.postValue(
                    ScreenNavigation(
                        3061, // pet card details screen
                        petCardMemberUiModel
                    )
                )

            }
            else -> {
            }
        }
    }

    private fun startRecordingPetCardLoading() {
        startTimer("Pet Card Sheet View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }
}
