package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData
import com.gg.uma.feature.dashboard.home.uimodel.FeatureNavigationUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class HomeViewModel : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

                /**
                 * Every index below is a position in this list. Each one is the slot right after
                 * its anchor item, so it is never negative.
                 */
                private val homeDataList: MutableList<BaseUiModel> = mutableListOf()
                /**
                 * When this is null or another experience, the quick-start anchors for EXP_B and
                 * EXP_C are skipped.
                 */
                private var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience? = null

                fun updateFlexModuleHeroCard(uiModel: AEMZoneUiModel, aemZone: AEMZone): AEMZoneUiModel {
                        // With the flag off, the card model is returned as is and zoneDataMap is
                        // left untouched.
                        if (!UtilFeatureFlagRetriever.isGAMHeroCardImprovementsEnabled()) return uiModel

                        return uiModel.containerItems
                                ?.let { items ->

                                        items.getOrNull(1)
                                                ?.bannerType
                                                ?.let { res ->
                                                        when {
                                                                // A curated right card is turned into a sponsored GAM card and the zone 0 data is updated
                                                                res == "curated" -> {
                                                                        uiModel.updateContainerItems( index = 1, bannerType = "sponsored-GAM", cardType = "zone0right1", 0).also { newUiModel ->
                                                                                val newZone = updateAemZoneUiModels( aemZone, uiModel, newUiModel)
                                                                                // As a side effect, zone 0 in zoneDataMap is
                                                                                // replaced with the rebuilt zone, while the caller
                                                                                // receives the updated card model.
                                                                                zoneDataMap[0] = newZone
                                                                        }
                                                                }

                                                                res == "sponsored-GAM" -> {
                                                                        // Only a sponsored-GAM right card with a non-empty
                                                                        // taxonomyPath hides dismiss on the first two items
                                                                        // and the container. Item 0 must exist because item
                                                                        // 1 did. Any other card comes back unchanged.
                                                                        items.getOrNull(1)?.taxonomyPath.isNotNullOrEmpty().takeIf { it }?.run { uiModel.copy( containerItems = listOf( items[0].copy(isDismissVisible = false), items[1].copy(isDismissVisible = false)), isDismissVisible = false) } ?: uiModel
                                                                }

                                                                else -> uiModel
                                                        }
                                                }
                                }
                                ?: uiModel
                }


                /**
                 * The anchor is order history, else shopping mode, else halo nav. With none of
                 * them present, the hero carousel goes to the top at 0.
                 */
                private fun getHeroCarouselIndex(): Int {
                        return homeDataList.filterIsInstance<OrderHistoryCarouselUiModel>()
                                .firstOrNull()
                                ?.let { orderHistoryUiModel ->
                                        homeDataList.indexOf(orderHistoryUiModel) + 1
                                } ?: homeDataList.filterIsInstance<ShoppingModeUiData>()
                                .firstOrNull()
                                ?.let { shoppingModeData ->
                                        homeDataList.indexOf(shoppingModeData) + 1
                                } ?: homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let { haloNavUiModel ->
                        homeDataList.indexOf(haloNavUiModel) + 1
                } ?: 0
                }

                /**
                 * With no hero carousel yet, this uses the slot where one would be inserted.
                 */
                fun getFlexModule2EqualMediumBannerIndex(): Int {
                        return homeDataList.filterIsInstance<HeroCarouselUiModel>()
                                .firstOrNull()
                                ?.let { heroCarouselUiModel ->
                                        homeDataList.indexOf(heroCarouselUiModel) + 1
                                } ?: getHeroCarouselIndex()
                }

                fun getZoneIndex(zoneNumber: Int): Int {

                        // Zone numbers outside 1 to 4, including 0, append at the end of the list.
                        return when (zoneNumber) {

                                1 -> getZone1Index()

                                2 -> getZone2Index()

                                3 -> getZone3Index()

                                4 -> getZone4Index()

                                else -> homeDataList.size
                        }
                }

                fun getZone1Index(): Int {
                        // Under EXP_B, zone 1 goes right after the quick-start last-purchase item,
                        // ahead of every other anchor.
                        if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_B) {
                                homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>()
                                        .firstOrNull()
                                        ?.let { lastPurchaseUiModel ->
                                                return homeDataList.indexOf(lastPurchaseUiModel) + 1
                                        }
                        }
                        // The fallback order is the first carousel, then the first two-equal flex
                        // module of zone 0, then the slot after the hero carousel.
                        return getCarouselUiModel()?.let { carouselUiModel -> homeDataList.indexOf(carouselUiModel) + 1 }
                                ?: homeDataList.filterIsInstance<AEMZoneUiModel>()
                                        .firstOrNull { it.isFlexModuleTwoEqualHorizontal && it.zoneNumber == 0 }
                                        ?.let { flexModuleUiModel ->
                                                homeDataList.indexOf(flexModuleUiModel) + 1
                                        }
                                ?: getFlexModule2EqualMediumBannerIndex()
                }

                /**
                 * Priority runs from product item, to popular products, to a segmented AEM
                 * carousel, to quick banner, to deals. The first kind present wins.
                 */
                private fun getCarouselUiModel(): BaseUiModel? {
                        return homeDataList.filterIsInstance<ProductItemCarouselUiModel>().firstOrNull()
                                ?: homeDataList.filterIsInstance<PopularProductsCarouselUiModel>().firstOrNull()
                                ?: homeDataList.indexOfFirst {
                                        // A result of -1 means no segmented carousel exists, so
                                        // the chain falls through to the quick banner.
                                        it is AEMZoneUiModel && it.isSegmentedCarousel
                                }.takeIf { it != -1 }?.let { index ->
                                        homeDataList[index] as? AEMZoneUiModel
                                }
                                ?: homeDataList.filterIsInstance<QuickBannerUiModel>().firstOrNull()
                                ?: homeDataList.filterIsInstance<HomeDealsCarouselUiModel>().firstOrNull()
                }

                fun getZone2Index(): Int {
                        // This counts the models stored under zoneDataMap[1], or 0 when the entry
                        // is absent or not an AEMZone. It pushes the fallback slot past them.
                        val zone2SizeExceptAEM = (zoneDataMap[1] as? AEMZone)?.aemZoneUiModels?.size ?: 0
                        // For example, a zone 1 index of 5 with 3 stored models gives 8.
                        val zone1Index = getZone1Index() + zone2SizeExceptAEM

                        val zone2Index = homeDataList.filterIsInstance<DwellBannerUiData>()
                                .firstOrNull()
                                ?.let { dwellBannerUiData ->
                                        homeDataList.indexOf(dwellBannerUiData)
                                }
                                ?: homeDataList.filterIsInstance<HomeBrowseByAisleUiData>().firstOrNull()?.let { browseByAisleUiData -> homeDataList.indexOf(browseByAisleUiData) }

                                ?: homeDataList.filterIsInstance<FeatureNavigationUiModel>().firstOrNull()?.let { featureNavigationUiModel ->
                                        homeDataList.indexOf(featureNavigationUiModel)
                                }
                                ?: run {
                                        // Under EXP_C the quick-start item is the zone 2 anchor.
                                        // The bare returns leave getZone2Index itself, so the
                                        // zone1Index fallback skips the +1 below, and an anchor
                                        // found here gets it.
                                        if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_C) {
                                                homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>().firstOrNull()?.let { lastPurchaseUiModel -> homeDataList.indexOf(lastPurchaseUiModel) } ?: return zone1Index
                                        } else {
                                                return zone1Index
                                        }
                                }
                        // The zone goes right after the anchor. A dwell banner at index 4 gives 5.
                        return zone2Index + 1
                }

                 private fun getZone3Index(): Int {
                        val zone3Index = homeDataList.filterIsInstance<WeeklyCouponCarouselUiModel>().firstOrNull()?.let { weeklyCouponUiModel ->
                                homeDataList.indexOf(weeklyCouponUiModel) + 1
                        } ?: homeDataList.filterIsInstance<MyKitchenCarouselUIModel>().firstOrNull()?.let { myKitchenUiModel ->
                                homeDataList.indexOf(myKitchenUiModel) + 1
                        } ?: getZone2Index() + ((zoneDataMap[2] as? AEMZone)?.aemZoneUiModels?.size
                                ?: 0)
                        return zone3Index
                }
        }
