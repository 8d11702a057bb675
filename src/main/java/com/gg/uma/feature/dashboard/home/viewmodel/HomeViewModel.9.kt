package com.gg.uma.feature.dashboard.home.viewmodel

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asClickableSpan
import java.util.Locale

class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val preBookRepository: PreBookRepository
) : BaseViewModel(), LifecycleObserver,
    AltPickupPersonDeeplinkState {

    companion object {
        private const val TAG = "HomeViewModel"
    }

    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()

    val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _showCartViewLiveData = SingleLiveEvent<Boolean>()
    private val _shoppingModeChanged = MutableLiveData<SpannableStringBuilder>()
    private val featuredItemsLiveData: LiveData<DataWrapper<List<ProductModel>>> = MutableLiveData()

    private var homeHeroFlexCardsABTestExperience = false

    fun getContactLessPayNavObject(): ContactLessPayNavObject = homeUseCase.getContactLessPayNavObject()

    internal fun isCorrectBanner(banner: String? = null): Boolean? {
        // Returns null for a null banner. ROOT locale keeps lowercasing independent of the device
        // language.
        return banner?.lowercase(Locale.ROOT)?.let { BannerUtils.isSameBanner(it) }
    }

    private fun showSnackBarIfShoppingModeChanged(
        updatedShoppingMode: String?,
        currentShoppingMode: String?
    ) {
        val spannableStringBuilder = SpannableStringBuilder("")
        // A stored preference type of -1 posts an empty builder instead of a message.
        if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == -1) {
            _shoppingModeChanged.value = spannableStringBuilder
        } else {
            val context = Settings.GetSingltone().appContext.applicationContext
            val cartPreferences = CartPreferences(context)
            val isCartHavingOOSItem = cartPreferences.isCartHasOOSItem
            // No message when there was no previous mode (null or empty) or the mode did not
            // change.
            if (currentShoppingMode?.isNotEmpty() == true && currentShoppingMode != updatedShoppingMode) {
                val message: String = when (updatedShoppingMode) {
                        Constants.ShoppingMode.DELIVERY.mode -> {
                            if (isCartHavingOOSItem)
                                Settings.GetSingltone().appContext.getString(R.string.shop_delivery_view_cart)
                            else
                                Settings.GetSingltone().appContext.getString(R.string.shop_delivery)
                        }
                        Constants.ShoppingMode.PICKUP.mode -> {
                            if (isCartHavingOOSItem)
                                Settings.GetSingltone().appContext.getString(R.string.shop_pickup_view_cart)
                            else
                                Settings.GetSingltone().appContext.getString(R.string.shop_pickup)
                        }
                        else -> {
                            if (isCartHavingOOSItem)
                                Settings.GetSingltone().appContext.getString(R.string.shop_instore_view_cart)
                            else
                                Settings.GetSingltone().appContext.getString(R.string.shop_instore)
                        }
                    }

                // With out-of-stock items the whole message becomes a clickable span whose tap
                // fires the one-shot cart event. The bold-mode styling is not applied in this
                // case.
                if (isCartHavingOOSItem) {
                    val buttonText = Settings.GetSingltone().appContext.getString(R.string.view_cart)
                    spannableStringBuilder.append(
                        message.asClickableSpan(
                            clickableText = buttonText,
                            onClick = {
                                _showCartViewLiveData.value = true
                            }
                        )
                    )
                } else if (updatedShoppingMode != null) {
                    // The bold span starts where the mode name first appears in the message and
                    // runs to its end. For example, if the name starts at index 13, characters 0
                    // to 12 stay plain and the rest is bold.
                    val startIndex: Int = message.indexOf(updatedShoppingMode)
                    val result = message.substringBefore(updatedShoppingMode)
                    spannableStringBuilder.append(result)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // Capture the start after the prefix is appended, so the span covers only the
                    // tail added next.
                    val start = spannableStringBuilder.length
                    val substring = message.substring(
                        if (startIndex > -1) {
                            startIndex
                        } else {
                            0
                        }
                    )
                    spannableStringBuilder.append(substring)
                    spannableStringBuilder.setSpan(
                        boldSpan,
                        start,
                        spannableStringBuilder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                _shoppingModeChanged.value = spannableStringBuilder
            }
        }
    }

    private fun addMonopolyBanner(shouldRefreshDUG: Boolean): Boolean {
        // Position of the first ContactlessPayUiData, or -1 when there is none.
        val index = homeDataList.filterIsInstance<ContactlessPayUiData>().firstOrNull()?.let { homeDataList.indexOf(it) } ?: -1
        if (index != -1){
            // Replace in place so only that row is reported as changed.
            homeDataList[index] = SpecialEventsUiData()
            _homeLiveData.value = RecyclerDataWrapper(homeDataList, changedPosition = index)
            return shouldRefreshDUG
        }
        // Without a slot to replace, the whole home screen is fetched again and false is returned,
        // whatever shouldRefreshDUG was.
        fetchDataForHomeScreen()
        return false
    }

    private fun checkIfAppInstalled() {
        homeDataList.filterIsInstance<HelpUiModel>().firstOrNull()?.let {
            val index = homeDataList.indexOf(it)
            val appInstalled = homeUseCase.wasAppInstalled(it)
            // Notify only when the use case reports true and the help item is still in the list.
            if (appInstalled.first && index != -1) {
                _homeLiveData.value = RecyclerDataWrapper(homeDataList,changedPosition = index)
            }
        }
    }

    /**
     * Adds zone UI models to the home screen data list based on the provided `AEMZone`.
     *
     * @param aemZone The `AEMZone` object containing zone configurations.
     * @param updateList Whether the updated list is posted to `_homeLiveData`.
     */
    fun addZoneUiOnList(aemZone: AEMZone,updateList: Boolean = false) {
        // Copy each zone model's subscribe-and-save flag onto its products before they are shown.
        aemZone.aemZoneUiModels?.let { aemZoneUi ->
            aemZoneUi.forEach { it.productList?.forEach { product ->
                product.displaySubscribeAndSaveLink = it.displaySubscribeAndSaveLink
            } }

            aemZoneUi.forEach { aemZone ->
                aemZone.productList?.let { it ->
                    if (it.any())
                        // The seller list is replaced only when every product is a marketplace
                        // item. any() skips empty lists, and a null parse result clears the list.
                        if (it.all { it.isMkpItem || it.isForMarketPlace }) {
                            val uiModels = SellerListItemUiModel.parseProductModelToSellerListItemUiModel(it)
                            SellerDataHelper.setAllSellersList(uiModels ?: listOf())
                        }
                }
            }

            // containsAll compares by equality, so a zone whose models are all already present is
            // not added twice.
            if (!homeDataList.containsAll(aemZoneUi)) {
                // Clamp to the list size so addAll never gets an index past the end.
                val index =
                    if (getZoneIndex(aemZone.zoneNumber) > homeDataList.size) homeDataList.size else getZoneIndex(
                        aemZone.zoneNumber
                    )

                // Zone 0 models are not inserted directly. Only the hero carousel and the flex
                // module built from them are added.
                if (aemZone.zoneNumber == 0) {
                    val filteredList = aemZoneUi.filter {
                        it.isHeroCarouselBanner || ((it.designType == "homeHeroBannerImageOnly" || it.designType in AEMZoneUtil.heroCanvasDesignTypes) && (it.isGAMBanner|| it.bannerType == "sponsored-GAM"))
                    }
                    // The carousel is added only once. Later zone-0 calls leave an existing one
                    // untouched.
                    val heroCarousel = filteredList.takeIf { it.isNotEmpty() && homeDataList.filterIsInstance<HeroCarouselUiModel>().isEmpty() }
                    heroCarousel?.let {
                        homeDataList.add(getHeroCarouselIndex(), HeroCarouselUiModel(list = it.toMutableList()))
                        ZoneLogger.log(
                            "Hero Carousel added",
                            ZoneLogger.getTag(0, TAG, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName)
                        )
                    }

                    val flexModuleEqualMedium = aemZoneUi.firstOrNull { it.isFlexModuleTwoEqualHorizontal && it.zoneNumber == 0 }?.takeUnless { it.containerItems.isNullOrEmpty() }
                    flexModuleEqualMedium?.let { uiModel ->
                        homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull { it.isFlexModuleTwoEqualHorizontal && it.zoneNumber == 0 }?.let { homeDataList.remove(it) }
                        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && homeHeroFlexCardsABTestExperience) {
                            val updatedUiModel = updateFlexModuleHeroCard(uiModel, aemZone)
                            homeDataList.add(getFlexModule2EqualMediumBannerIndex(), updatedUiModel)
                            ZoneLogger.log(
                                "Flex Module 2 Equal Medium added",
                                ZoneLogger.getTag(0, TAG, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName)
                            )
                        }
                    }

                } else {
                    try {
                        homeDataList.addAll(index, aemZoneUi)
                        updateFeaturedItems(featuredItemsList = featuredItemsLiveData.value?.data, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogAdapter.error(TAG, "addZoneUiOnList: $Unit", true)
                    }

                    ZoneLogger.log(
                        "No of models added = ${aemZoneUi.size}",
                        ZoneLogger.getTag(aemZone.zoneNumber, TAG, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName)
                    )
                }

                // Without updateList the list changes silently, and the caller must post it.
                if (updateList)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    fun updateContainerItems(
        uiModel: AEMZoneUiModel,
        index: Int,
        bannerType: String,
        placement: String = "",
        zoneNumber: Int = 0,
        showShimmer: Boolean = false
    ): AEMZoneUiModel {
        // Work on a copy so the caller's container list is not mutated. get(index) throws if index
        // is out of range.
        val uiModelContainerItemsCopy = uiModel.containerItems?.toMutableList()
        val containerItemCopy = uiModelContainerItemsCopy?.get(index)
        containerItemCopy?.let { aemZoneUiModel ->
            val updatedContainerItem = aemZoneUiModel.copy(
                zoneNumber = zoneNumber,
                containerId = index + 1,
                bannerType = bannerType,
                placement = placement,
                showShimmer = showShimmer
            )
            uiModelContainerItemsCopy[index] = updatedContainerItem
        }
        // When containerItems is null, only showShimmer changes.
        val output = uiModel.copy(containerItems = uiModelContainerItemsCopy, showShimmer = showShimmer)
        return output
    }

    fun updateAemZoneUiModels(
        aemZone: AEMZone,
        uiModel: AEMZoneUiModel,
        uiNewModel: AEMZoneUiModel
    ): AEMZone {
        val aemZoneUiModels = aemZone.aemZoneUiModels?.map {
            // Every entry equal to uiModel is swapped, not just the first. A null model list stays
            // null.
            if (it == uiModel) uiNewModel else it
        }
        return aemZone.copy(aemZoneUiModels = aemZoneUiModels)
    }

}
