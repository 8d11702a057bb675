package com.gg.uma.feature.dashboard.home.viewmodel

import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.webkit.URLUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.aem_parity.HaloNavAEMZoneResponse
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.util.NetworkUtil
import com.google.gson.Gson
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.GreetingMessage
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class HomeViewModel(val homeUseCase: HomeUseCase, private val preBookRepository: PreBookRepository, private val productListRepository: ProductListRepository,
                                        private val loginPreferences: LoginPreferences,
                                        private val aemSupportPreferences: AEMSupportPreferences,
                                        private val userPreferences: UserPreferences,
                                        private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
                                        private var timeStampPreferences: TimeStampPreferences
) : BaseViewModel(),LifecycleObserver, AltPickupPersonDeeplinkState {

    private val _homeGreetingsMsg = MutableLiveData<SpannableStringBuilder>()

    private val queueExecutor = QueueExecutor()

    var placementBeaconsLiveData = MutableLiveData<PlacementBeacons>()

    private fun callClippedDealsApi() {
        // The sync time is stamped before the network check, so it is updated even when the device
        // is offline.
        if (UtilFeatureFlagRetriever.handleMyListAPICall())
        {
            timeStampPreferences.myListLastSyncTime = System.currentTimeMillis()
        }
       val context =  Settings.GetSingltone().getAppContext()
        if (NetworkUtil.isNetworkAvailable(context)) {
            doInIo {
                // Without a selected store, no clipped deals call is made.
                val store = homeUseCase.fetchSelectedStoreInfo() ?: return@doInIo
                val response = homeUseCase.fetchClippedDealsData(store.locactionId)
                // Inside the coroutine the log tag is the scope's type name
                when (response.status) {
                    Status.SUCCESS -> {
                        response.data?.let { clippedDealsUiModel ->
                            LogAdapter.debug("CoroutineScope", "Clipped deal count in home ${clippedDealsUiModel.count}")
                        }
                    }

                    else -> {
                        LogAdapter.debug("CoroutineScope", "Clipped deal API failure in home", true)
                    }
                }
            }
        } else {
            LogAdapter.debug("HomeViewModel", "Clipped deal API no internet in home")
        }
    }


    /**
     * Fetches the store delivery window from the API and saves it locally.
     *
     * This function launches a coroutine in the `viewModelScope` and performs
     * the work on the IO dispatcher.
     */
    fun fetchStoreDeliveryWindowFromAPIAndSaveLocal(): Job {
        // The Job is returned so callers can join or cancel the save.
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                saveStoreDeliveryWindowFromApi()
            }
        }
    }


    /**
     * Fetches featured sponsored products into the featured items live data when the
     * sponsored featured carousel flag is on and the featured items zone is present.
     */
    fun fetchFeaturedItems() {

        // Both the flag and the featured items zone are required. Results and beacons are posted
        // into the two LiveData objects passed in.
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled() && getFeaturedItems() != null) {
            viewModelScope.launch(Dispatchers.IO) {
                productListRepository.getSponsoredProducts(
                    get_featuredItemsLiveData(),
                    pageName = "home", placementBeaconsLiveData = placementBeaconsLiveData
                )
            }
        }
    }

    fun getAemHaloNavList(): List<HaloItemUiModel> {
        val aemHaloNavResponse = aemSupportPreferences.aemHaloNavList
        // An empty stored list falls back to the bundled guest JSON asset.
        val list = if (aemHaloNavResponse.isEmpty()) getAemHaloNavListFromAsset() else aemHaloNavResponse
        return  filterHaloNavListForBrand(convertNavOptionsToHaloItemUiModel(list))
    }


    private fun getAemHaloNavListFromAsset():List<NavOptions> {
        return try  {
            val json = AssetUtils.getJsonDataFromAsset( Settings.GetSingltone().appContext,"aem_halonav_guest_list.json")
            val aemHaloNavResponse = json?.let { Gson().fromJson(it, HaloNavAEMZoneResponse::class.java) }
            // When no item has type "halo_nav", get(0) throws, and the catch below turns that into
            // an empty list.
            val haloNavAEMZoneResponse = aemHaloNavResponse?.items?.filter { it?.type == "halo_nav" }?.get(0)
            haloNavAEMZoneResponse?.navOptions ?: emptyList()
        }catch (e:Exception){
            e.printStackTrace()
            LogAdapter.error("error",Unit.toString())
            emptyList()
        }
    }

    /**
     * Converts a list of [NavOptions] to a list of [HaloItemUiModel].
     *
     * @param navOptionsList List of [NavOptions] to convert.
     * @return List of [HaloItemUiModel] representing the converted items.
     */
    private fun  convertNavOptionsToHaloItemUiModel(navOptionsList: List<NavOptions>): List<HaloItemUiModel> {
        return navOptionsList.map { navOption ->
            // New label shows for logged-in users unless the stored map marks it as seen
            val isNewlyAdded = if (loginPreferences.isLoggedIn() && navOption.newLabel) {
                // The map is keyed first by customer GUID, then by option name. A missing user
                // entry or a missing name both count as new.
                aemSupportPreferences.haloNewLabelMap[userPreferences.safeCustGuID]
                    ?.getOrDefault(navOption.name, true) ?: true
            } else {
                false
            }
            HaloItemUiModel(
                navOption.name,
                 if (URLUtil.isValidUrl(navOption.imageUrl)) navOption.imageUrl else Settings.getBannerHostURL() + navOption.imageUrl,
                navOption.position,
                navOption.pushSection,
                isShowForStoreMode = isInIsm(),
                altText=  navOption.altText,
                pushSectionType =  navOption.pushSectionType,
                pushSectionTitle = navOption.pushSectionTitle,
                isNewlyAdded = isNewlyAdded,
                programType = navOption.programType
            )
        }
    }

    private fun filterHaloNavListForBrand(haloNavList: List<HaloItemUiModel>): MutableList<HaloItemUiModel> {
        // Removals go to a copy, so the list being iterated is never changed during the loop.
        val haloItems = haloNavList.toMutableList() // Convert to MutableList

        haloNavList.forEach { forEach ->
            if (ismWrapperEnabledESSF().not()
                && forEach.name?.contains("Store Mode") == true) {
                // Store Mode entries are removed only when ismWrapperEnabledESSF() is off.
                haloItems.remove(forEach)
            }
        }
          return haloItems
    }

    fun getNotificationReminderDurationForFlashReserveSlot(reminderTime: Int, timeType: Int) =
        preBookRepository.getNotificationReminderDurationForFlashReserveSlot(
            reminderTime,
            timeType
        )

    fun getNotificationReminderDurationForReserveSlot(reserveSlotExpireDate: Date) =
        preBookRepository.getNotificationReminderDurationForReserveSlot(reserveSlotExpireDate)


    fun getGreetingMessage() {
        if (userPreferences.ismState) {
            // Use local welcome message when ISM is active
            _homeGreetingsMsg.postValue(
                SpannableStringBuilder(
                    Settings.GetSingltone().appContext.resources.getString(R.string.welcome_banner_title1)
                )
            )
        } else {
            // Use remote/local greeting and update LiveData
            Handler(Looper.getMainLooper()).postDelayed({
                // The handler runs on the main looper, which is why setting value directly is
                // allowed here. The ISM branch uses postValue, so it can be called from any
                // thread.
                _homeGreetingsMsg.value = SpannableStringBuilder(
                    findDynamicGreetingMsg()?.message ?: getLocalMsg()
                )
            }, 500L)
        }
    }

    private fun getLocalMsg() =
        Settings.GetSingltone().appContext.resources.getStringArray(R.array.day_part_type)[Utils.getDayPart().which]

    /**
     * Evaluates welcome messages and returns the matching dynamic greeting message,
     * or null when none matches or the match is of the default type.
     */
    private fun findDynamicGreetingMsg(): GreetingMessage? {
        // The list is scanned in stored order. A DEFAULT entry placed before a timed entry hides
        // the timed one.
        if (aemSupportPreferences.greetingMessage.isEmpty()) return null

        // Loop through and find the first valid greeting message
        val message = aemSupportPreferences.greetingMessage.firstOrNull {
            // A missing startTime counts as 0, so only endTime limits the window. A missing
            // endTime counts as 0, so that entry only matches if it is DEFAULT.
            it.type == Constants.GreetingMessageType.DEFAULT.which ||
                    (System.currentTimeMillis() > (it.startTime?.toLong() ?: 0L) &&
                            System.currentTimeMillis() < (it.endTime?.toLong() ?: 0L))
        }

        // Strip special characters if type is MESSAGEWITHNAME
        return message?.takeIf {  it.type !=  Constants.GreetingMessageType.DEFAULT.which }?.also {
            if (it.type ==  Constants.GreetingMessageType.MESSAGEWITHNAME.which) {
                // This changes the stored message object in place. For example, "Hi #Name@!"
                // becomes "Hi Name!".
                it.message = it.message?.replace(Regex("[#$@]"), "")
            }
        }
    }

    /**
     * Flash title and fulfillment text are joined with a single space.
     */
    fun reservationReminderFlashTitle() = "${bannerDisclaimerPreferences.flashTitle} ${Utils.getFulfillment()}"

    fun reservationReminderTitle() = Utils.getFulfillment()

    /**
     * Maps a carousel title to its corresponding SF navigation value.
     *
     * @param carouselTitle The title of the carousel being interacted with
     * @return A string representing the SF navigation value, or an empty string if no mapping exists
     */
    fun getSFNavData(carouselTitle : String ="") : String{
        val context = Settings.GetSingltone().appContext
        // Titles are compared with localized strings at call time, so a caller must pass the same
        // resource text. Any other title, including the default "", maps to "".
        return when (carouselTitle) {
            context.getString(R.string.exclusive_store_title) -> "Save-on-our-brands"
            context.getString(R.string.items_you_may_like_title) -> "coupon-carousel"
            context.getString(R.string.weekly_ad_coupons) -> "weekly-ads"
            else -> ""
        }

    }

    fun enterISM() {
        // ISM state is set before the refetch so the home data load sees it.
        userPreferences.ismState = true
        fetchDataForHomeScreen()
    }

    fun exitISM() {
        AdobeAnalytics.isISMEnable(false)
        // All ISM flags are cleared before the refetch. Queued tasks are cancelled after the
        // refetch is started.
        userPreferences.ismState = false
        userPreferences.fromCheckoutStoreInISM = false
        userPreferences.manualEnterISM = false
        fetchDataForHomeScreen()
        queueExecutor.cancelTasks()

        // The saved in-store address is cleared only when one exists.
        if (isInStoreAddressSaved()) {
            clearInStoreSavedAddress()
        }
    }
}
