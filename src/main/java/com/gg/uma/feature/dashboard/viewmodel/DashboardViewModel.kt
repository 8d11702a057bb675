package com.gg.uma.feature.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.FirstOfferClipUseCase
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCase
import com.gg.uma.feature.mylist.unread.usecase.MyListUnreadCountUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.util.ClipOfferUtils
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val myListUnreadCountUseCase: MyListUnreadCountUseCase,
    private val firstOfferClipUseCase: FirstOfferClipUseCase,
    private val selectedStoreUseCase: SelectedStoreUseCase,
    private val myListRepository: MyListRepository,
    private val shoppingListUseCase: ShoppingListUseCase
) : ViewModel() {

    companion object {
        private const val TAG = "DashboardViewModel"
    }

    private val _showFirstOfferClippedSnackbar = SingleLiveEvent<Void>()
    /**
     * Emits once for each value from observeFirstOfferClip, not when an item is added to a list.
     */
    val showItemAddedToListMessage: LiveData<Void> = _showFirstOfferClippedSnackbar
    private val _screenUiItemActionObserver: SingleLiveEvent<BaseUiModel> = SingleLiveEvent()
    val screenUiItemActionObserver: LiveData<BaseUiModel> = _screenUiItemActionObserver
    private val _screenUiResetObserver: SingleLiveEvent<Int> = SingleLiveEvent()
    val screenUiResetObserver: LiveData<Int> = _screenUiResetObserver

    private val _myListScreenUiResetObserver: SingleLiveEvent<Int> = SingleLiveEvent()
    val myListScreenUiResetObserver: LiveData<Int> = _myListScreenUiResetObserver
    private val _showSnackBarMessage = SingleLiveEvent<String>()
    val showSnackBarMsg: LiveData<String> = _showSnackBarMessage
    private val _dismissSnackBarMessage = SingleLiveEvent<Void>()
    val dismissSnackBarMessage: LiveData<Void> = _dismissSnackBarMessage
    var isFromBottomNavClick: Boolean = false
    var accountCoachMarkClick: Boolean = false
    /**
     * Created on first access only.
     */
    val bottomNavigationBarClicked: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    var isNavigationFromCart: Boolean = false

    private val _screenNavigationObserver = SingleLiveEvent<ScreenNavigation>()
    val screenNavigationObserver: LiveData<ScreenNavigation> = _screenNavigationObserver
    private val _screenNavigationObserverForDeals = SingleLiveEvent<ScreenNavigation>()
    val screenNavigationObserverForDeals: LiveData<ScreenNavigation> = _screenNavigationObserverForDeals
    private val _bottomHomeNavigationItemSelectedTitle = SingleLiveEvent<String>()
    val bottomHomeNavigationItemSelectedTitle: LiveData<String> = _bottomHomeNavigationItemSelectedTitle
    private val _showGenericSnackBar = SingleLiveEvent<Int>()
    val showGenericSnackBar: LiveData<Int> = _showGenericSnackBar

    var isNavigatingFromDealsDeepLink: Boolean = false

    private val _screenNavigation: SingleLiveEvent<Int> = SingleLiveEvent()
    val screenNavigation: LiveData<Int> get() = _screenNavigation

    fun updateScreenNavigation(screenNavigation: ScreenNavigation, isDeals: Boolean = false) {
        // Deals navigation has its own observer, so only listeners of
        // screenNavigationObserverForDeals react to it.
        if(isDeals)
            _screenNavigationObserverForDeals.value = screenNavigation
        else
            _screenNavigationObserver.value = screenNavigation
    }

    /**
     * This is a plain MutableLiveData, so the last selected tab is replayed to any new observer.
     */
    private val tabNavigationLiveData = MutableLiveData<Int>()

    val tabNavigationLiveDataObserver: LiveData<Int> = tabNavigationLiveData

    fun selectTab(tabId: Int) {
        tabNavigationLiveData.value = tabId
    }

    fun setBottomHomeNavigationItemTitleSelected(title: String) {
        _bottomHomeNavigationItemSelectedTitle.value = title
    }
    /**
     * Holds 0 until observeUnreadCount first emits.
     */
    private val _unreadCount = MutableLiveData(0)
    val unreadCount: LiveData<Int> = _unreadCount


    /**
     * All three start on construction, and the two observers collect until viewModelScope is
     * cancelled when the ViewModel is cleared.
     */
    init {
        startMyListUnreadCount()
        startFirstOfferClip()
        fetchShoppingListDataV2()
    }

    private fun startFirstOfferClip() {
        viewModelScope.launch {
            firstOfferClipUseCase.observeFirstOfferClip().collect {
                // Only the arrival of a value matters here; its content is ignored.
                _showFirstOfferClippedSnackbar.call()
            }
        }
    }

    private fun startMyListUnreadCount() {
        viewModelScope.launch {
            myListUnreadCountUseCase.observeUnreadCount().collect { count ->
                _unreadCount.value = count
            }
        }
    }


    fun fetchShoppingListDataV2() {
        // The sync runs on the IO dispatcher. A null result ends the coroutine without logging or
        // emitting anything.
        viewModelScope.launch(Dispatchers.IO) {
            val wrapper = MyListSyncHelper.syncShoppingListDataV2(
                Settings.GetSingltone().appContext,
                UserPreferences(Settings.GetSingltone().appContext).storeId ?:""
            ) ?: return@launch
            // A failure is only logged; no snackbar or other UI event is raised.
            if (wrapper.status == DataWrapper.STATUS.FAILED) {
                LogAdapter.error(
                    TAG,
                    "ShoppingListAPI " + wrapper.errorCode + " " + wrapper.message
                )
            }
            else if(!wrapper.data.isNull()){
                (wrapper.data as? List<ShoppingListEntity>)?.filter { !it.offerId.isNull() }
                    ?.mapNotNull { it.offerId }?.let {
                        ClipOfferUtils.updateWeeklyOffersStatus(it)
                    }
            }
        }
    }

    fun showSnackBarMessage(it: String) {
        _showSnackBarMessage.value = it
    }


    fun dismissSnackBarMessage() {
        _dismissSnackBarMessage.call()
    }

    fun setScreenUiItemActionObserver(baseUiModel: BaseUiModel){
        _screenUiItemActionObserver.value = baseUiModel
    }

    fun setScreenUiResetObserver(reset: Int){
        _screenUiResetObserver.value = reset
    }

    fun setMyListScreenUiResetObserver(reset: Int){
        _myListScreenUiResetObserver.value = reset
    }

    fun resetDeeplink() {
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    fun showGenericSnackbar(it: Int?) {
        _showGenericSnackBar.value = it
    }

    /**
     * [showTooltipOnMemberTab] returns the condition true if the user click on the member tab and the
     * user is in logged state
     * */
    fun showTooltipOnMemberTab(title: CharSequence, notFromBottomNavClick: Boolean): Boolean {
        // Returns false when no app context is available.
        return Settings.GetSingltone().appContext?.let {
            // The coach-mark check is consulted only for a logged-in user who tapped the member
            // tab from bottom navigation. Any other case returns false.
            if (LoginPreferences(it).isLoggedIn && title == BannerUtils.getString(R.string.dashboard_member) && !notFromBottomNavClick) {
                UserUtils.shouldShowHamburgerCoachOverLayMemberClick(it)
            }
            else {
                false
            }
        } ?: false
    }

    fun navigateToMTOLandingPageFromSearch() {
        // postValue lets this be called off the main thread. Returning MTO users go to the landing
        // page, and first-time users go to onboarding.
        _screenNavigation.postValue(if (UserPreferences(Settings.GetSingltone().appContext).isNotFirstTimeMTOUser()
        ) R.id.mtoLandingFragment
        else R.id.mtoOnboardingFragmentV2
        )
    }

    fun navigateToCustomCakePageFromSearch() {
        _screenNavigation.postValue(
            R.id.customCakeInterstitialFragment
        )
    }

    /**
     * A new single-entry list is built on each call, so callers may change it freely.
     */
    fun getTooltipForMemberTab(): ArrayList<TooltipData> {
        val listOfCoachMarks = ArrayList<TooltipData>()
        listOfCoachMarks.add(
            TooltipData(
                R.string.member_tab_v2_tooltip_message,
                R.id.walletContainerFragment,
                dismissMsg = BannerUtils.getString(R.string.member_tab_tooltip_dismiss_message)
            )
        )
        return listOfCoachMarks
    }
}
