/*
 * Builds an IsmViewModel by wiring its whole dependency graph by hand each time create is called.
 * Three pieces come from the factory's constructor and are passed through unchanged: the home use
 * case, the hero carousel cache and the string-formatting function. Everything else is made inside
 * create from the application context held by Settings, using the Room database and
 * UMASystemPreference singletons. Repositories and data mappers are built first, then the rewards
 * use case, then the deals use case that depends on it, and finally IsmUseCaseImpl and the view
 * model itself.
 */
package com.gg.uma.feature.ism.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.ism.analytics.appdynamics.IsmAppDynamicsAnalyticsHelper
import com.gg.uma.feature.ism.analytics.appdynamics.IsmComponentsAnalyticsTracker
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.ism.usecase.IsmUseCaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl
import com.dornerel.mcommerce.android.util.Settings

/**
 * A factory for creating IsmViewModel instances with manual dependency injection.
 *
 * @param homeUseCase The use case for home-related operations.
 */
class IsmViewModelFactory(private val homeUseCase: HomeUseCase,
                          private val ismHeroCarouselCache: IsmHeroCarouselCache,
                          private val asString: (Int, Array<out Any?>) -> String)
  : ViewModelProvider.Factory {

  /**
   * Creates a new instance of the given ViewModel class.
   *
   * @param modelClass The ViewModel class to create.
   * @return A new ViewModel instance.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The non-null assertion throws a NullPointerException if Settings has no application context
    // yet, so this factory must only be asked for a view model after that context has been set.
    val context = Settings.GetSingltone().appContext!!

    // This one repository instance is shared: it goes into DealsUseCaseImpl below and also into
    // IsmUseCaseImpl as dealsRepository, so both use cases read deals through the same object.
    val dealHomeRespository = DealRepositoryImpl(context, UMASystemPreference.getInstance(context),
      RoomDataBaseProvider.getInstance(context).albertsonDataBase)

    // Manual Dependency Injection
    val dealsDataMapper = DealsDataMapper(context)
    // The same dealsDataMapper instance is handed to this repository and later to
    // DealsUseCaseImpl.
    val promoRepository = PromoRepositoryImpl(context, UMASystemPreference.getInstance(context), dealsDataMapper,
      RoomDataBaseProvider.getInstance(context).albertsonDataBase)
    // Argument order differs from PromoRepositoryImpl above: here the database comes before the
    // preference, and the same holds for GalleryOfferRewardRepoImpl.
    val bogoRepository = BogoDealsRepositoryImpl(context,
      RoomDataBaseProvider.getInstance(context).albertsonDataBase, UMASystemPreference.getInstance(context))

    val aisleDataRepository = AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
    val featureDataMapper = FeatureDataMapper(context)
    val galleryOfferRewardRepo = GalleryOfferRewardRepoImpl(context,
      RoomDataBaseProvider.getInstance(context).albertsonDataBase, UMASystemPreference.getInstance(context))
    val rewardsDataMapper = RewardDataMapper(context)
    val rewardsSummaryRepo = RewardSummaryRepoImpl(context, RoomDataBaseProvider.getInstance(context).albertsonDataBase)
    // Must be built before dealsUseCase, which takes it as its last constructor argument.
    val rewardsUseCase = RewardsUseCaseImpl(rewardsDataMapper, galleryOfferRewardRepo, rewardsSummaryRepo)
    val aisleDataMapper = AisleDataMapper(context)
    // Arguments are positional, so their order must match the DealsUseCaseImpl constructor: deal,
    // promo and bogo repositories, deals mapper, aisle mapper and repository, feature mapper, then
    // rewards use case.
    val dealsUseCase = DealsUseCaseImpl(
        dealHomeRespository,
        promoRepository,
        bogoRepository,
        dealsDataMapper,
        aisleDataMapper,
        aisleDataRepository,
        featureDataMapper,
        rewardsUseCase)
    // modelClass is never consulted, and the unchecked cast to T always returns an IsmViewModel,
    // so this factory should only be used to request IsmViewModel. Login preferences reuse the
    // existing instance when getLoginPreferences returns one and construct a new one from the
    // context only when it returns null; every other preference, repository and tracker here is
    // created fresh on each call.
    return IsmViewModel(homeUseCase,
                        IsmUseCaseImpl(dealsRepository = dealHomeRespository,
                                       dealsUseCase = dealsUseCase,
                                       myListRepository = MyListRepository(),
                                       shoppingListDataMapper = ShoppingListDataMapper(),
                                       dataSource = ShoppingListRepository(context,
                                                                                 UMASystemPreference.getInstance(context),
                                                                                 RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                                                                                 MyListDatabase.instanceOfDB,
                                                                                 MemoryUnreadCountDataSource,
                                                                                 ClipOfferDataMapper())),
                        myListSyncProductUseCase = MyListSyncProductUseCaseImpl(),
                        loginPreferences = LoginPreferences.getLoginPreferences() ?: LoginPreferences(context),
                        userPreferences = UserPreferences(context),
                        cartPreferences = CartPreferences(context),
                        aemSupportPreferences = AEMSupportPreferences.getInstance(context),
                        storeRepository = StoreRepository(),
                        ismAppDynamicsAnalyticsHelper = IsmAppDynamicsAnalyticsHelper(),
                        ismHeroCarouselCache = ismHeroCarouselCache,
                        googleAdsUseCase = GoogleAdsUseCaseImpl(GoogleAdsRepositoryImpl()),
                        ismComponentsAnalyticsTracker = IsmComponentsAnalyticsTracker(),
                        asString = asString
                        ) as T
  }
}
