/*
 * Builds a HomeViewModel by hand for ViewModelProvider, wiring up every preference, repository,
 * data mapper and use case it needs from one Context. The create method first checks the requested
 * class. It then builds the dependencies bottom-up: preferences and Room-backed repositories
 * first, then data mappers, then use cases such as rewards, shopping list and HomeUseCaseImpl, and
 * finally passes them all into the HomeViewModel constructor. Some instances are built once and
 * handed to several consumers, while others are created fresh at each point of use. Objects
 * constructed directly in create are new on every call, and the navigation manager is resolved
 * lazily.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCaseImpl
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.changestore.datamapper.SelectedStoreDataMapper
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCaseImpl
import com.gg.uma.feature.dashboard.help.datamapper.HelpDataMapper
import com.gg.uma.feature.dashboard.home.repository.HomeRepositoryImpl
import com.gg.uma.feature.dashboard.home.repository.IHomeRepository
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCaseImpl
import com.gg.uma.feature.dashboard.ordersummary.datamapper.OrderStatusDataMapper
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryDbConverter
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryRepositoryImpl
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.ism.repository.IsmGeoPromotionalNotificationRepository
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedCommunicationUseCase
import com.gg.uma.feature.mykitchen.repository.MyKitchenRepository
import com.gg.uma.feature.mykitchen.repository.MyKitchenRepositoryImpl
import com.gg.uma.feature.mykitchen.usecase.MyKitchenUsecaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.personalization.splashscreen.repository.P13NRecommendationsRepositoryImpl
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepo
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepo
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.ui.map.abwayfinder.di.Di

/**
 * Holds only the Context, which is used to build every Context-dependent dependency inside create.
 * Nothing is cached on the factory itself, so each create call assembles a new object graph apart
 * from what the getInstance and init calls hand back.
 */
class HomeViewModelFactory(
    private val context: Context
):ViewModelProvider.Factory {

    /**
     * Creates a [HomeViewModel] together with all of its dependencies.
     *
     * @param modelClass a `Class` whose instance is requested
     * @return a newly created ViewModel
     * @throws IllegalArgumentException if [modelClass] is not assignable from [HomeViewModel]
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is HomeViewModel or one of its supertypes. For
        // example, create(ViewModel::class.java) passes, while a subclass of HomeViewModel or an
        // unrelated ViewModel falls through to the exception below. When the check passes, the
        // returned HomeViewModel is a T, so the unchecked cast at the end succeeds.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)){
            // This single UMASystemPreference instance is reused as sharedPreferences by the
            // deals, home and gallery-reward repositories, HomeUseCaseImpl,
            // LocationBasedCommunicationUseCase and the P13N repository.
            val sharedPreferences = UMASystemPreference.getInstance(context)
            // The same delivery-type preferences go to OrderStatusDataMapper, HomeRepositoryImpl
            // and HomeUseCaseImpl, so all three read through one object.
            val deliveryTypePreferences = DeliveryTypePreferences(context)
            val loginPreferences = LoginPreferences(context)
            // The Room database is looked up again through RoomDataBaseProvider at each place it
            // is needed rather than being held in one local.
            val dealsRepository: DealsRepository =
                DealRepositoryImpl(context, sharedPreferences, RoomDataBaseProvider.getInstance(context).albertsonDataBase)

            val dealsDataMapper = DealsDataMapper(context)

            val aisleDataMapper = AisleDataMapper(context)
            // This AisleRepository is handed to HomeUseCaseImpl and is not reassigned afterwards.
            var aisleRepository = AisleRepository()

            val aisleDataRepository: AisleDataRepository =
                AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)

            val userPreferences = UserPreferences(context)
            val cartPreferences = CartPreferences(context)
            // Unlike the other preferences, this one is obtained from the application context held
            // by Settings instead of the factory's context. The resulting instance is shared by
            // HomeUseCaseImpl, HomeViewModel and LocationBasedCommunicationUseCase.
            val aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

            val converterDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            // The repository receives the database twice: once wrapped in OrderSummaryDbConverter
            // via converterDataBase, and once directly from a fresh provider lookup.
            val orderSummaryRepository =
                OrderSummaryRepositoryImpl(
                    OrderSummaryDbConverter(converterDataBase),
                    userPreferences,
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase
                )

            val helpDataMapper = HelpDataMapper(context)

            val orderPreferences = OrderPreferences(context)
            // The same wrapper instance reaches OrderStatusDataMapper, HomeUseCaseImpl and
            // HomeViewModel.
            val casSharedPrefWrapper = CasSharedPrefWrapper(context)
            val orderStatusDataMapper =
                OrderStatusDataMapper(
                    context,
                    orderPreferences,
                    deliveryTypePreferences,
                    BannerDisclaimerPreferences(context),
                  casSharedPrefWrapper
                )


            val homeRepositoryImpl: IHomeRepository =
                     HomeRepositoryImpl(
                    context,
                    sharedPreferences,
                    deliveryTypePreferences
                )


            val rewardSummaryRepo: RewardSummaryRepo =
                RewardSummaryRepoImpl(
                    context,
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase
                )
            val rewardsDataMapper = RewardDataMapper(context)
            val galleryOfferRewardRepo: GalleryOfferRewardRepo =
                GalleryOfferRewardRepoImpl(
                    context,
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                    sharedPreferences
                )
            // The rewards use case combines the reward mapper with both reward repositories. Those
            // three objects must therefore be built before this line, and this use case is only
            // consumed by HomeUseCaseImpl.
            val rewardsUseCase: RewardsUseCase =
                    RewardsUseCaseImpl(
                        rewardsDataMapper,
                        galleryOfferRewardRepo,
                        rewardSummaryRepo
                    )

            // The shopping list data source combines the Room database, the list-services
            // database, the in-memory unread count object and its own new ClipOfferDataMapper.
            val shoppingListDataSource : ShoppingListDataSource = ShoppingListRepository(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                MyListDatabase.instanceOfDB,
                MemoryUnreadCountDataSource,
                ClipOfferDataMapper()
            )

            val myListRepository = MyListRepository()
            // This build-list repository is not used by the home use case. It is passed straight
            // to HomeViewModel as buildListRepository.
            val lastBuildOnline =
                BuildListRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)


            val shoppingListDataMapper =  ShoppingListDataMapper()

            // The use case is built from the data source, the list-services repository and the
            // mapper created just above. It then feeds HomeUseCaseImpl.
            val shoppingListUseCase = ShoppingListUseCase(shoppingListDataSource, myListRepository, shoppingListDataMapper)

            val zonesRepository = ZonesRepositoryImpl()
            val selectServiceTypeRepository = SelectServiceTypeRepository()
            val myKitchenRepository: MyKitchenRepository = MyKitchenRepositoryImpl()
            val storeRepository = StoreRepository()

            // The HomeUseCase stored in viewModel takes 22 positional arguments, so their order
            // has to match HomeUseCaseImpl's parameter order. This instance is later passed as
            // HomeViewModel's first argument. The StoreRepository and SelectServiceTypeRepository
            // given here are the locals above, not the separate instances created later for
            // HomeViewModel and UCAandStoreUseCaseImpl.
            val viewModel : HomeUseCase = HomeUseCaseImpl(dealsRepository,dealsDataMapper,aisleRepository, aisleDataRepository,aisleDataMapper,helpDataMapper,
                homeRepositoryImpl,orderSummaryRepository, orderStatusDataMapper,rewardsUseCase, userPreferences,  orderPreferences,deliveryTypePreferences,
                loginPreferences, shoppingListUseCase, zonesRepository, selectServiceTypeRepository, storeRepository, cartPreferences, aemSupportPreferences, sharedPreferences, casSharedPrefWrapper)

            // The clip use case takes its shopping list repository from
            // ShoppingListRepository.getInstance rather than the shoppingListDataSource built
            // above. It shares dealsRepository with HomeUseCaseImpl and gets its own
            // ClipOfferDataMapper.
            val clipOfferUseCase: ClipOfferUseCase = ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), dealsRepository, ClipOfferDataMapper())

            // One product list repository is shared between HomeViewModel and
            // LocationBasedCommunicationUseCase.
            val productListRepository = ProductListRepository()

            // The first two arguments are positional and the rest are named. Several arguments
            // here are fresh instances rather than the locals built above: StoreRepository,
            // LoginPreferences, BannerDisclaimerPreferences, UserPreferences, and the repositories
            // inside UCAandStoreUseCaseImpl.
            return HomeViewModel(
                viewModel,
                clipOfferUseCase,
                preBookRepository = PreBookRepository(),
                productListRepository = productListRepository,
                storeRepository = StoreRepository(),
                loginPreferences = LoginPreferences(context),
                geoRepo = GeoFenceRepository.init(context),
                selectedStoreUseCase = SelectedStoreUseCaseImpl(
                    SelectedStoreDataMapper(context),
                    SelectedStoreRepositoryImpl(
                        context,
                        UMASystemPreference.getInstance(context)
                    )
                ), aemSupportPreferences = aemSupportPreferences,
                bannerDisclaimerPreferences = BannerDisclaimerPreferences(context),
                orderRepository = OrderRepository(),
                UCAandStoreUseCase = UCAandStoreUseCaseImpl(
                    selectServiceTypeRepository = SelectServiceTypeRepository(),
                    prebookRepository = PreBookRepository(),
                    storeRepository = StoreRepository()
                ),
                locationBasedCommunicationUseCase = LocationBasedCommunicationUseCase(
                    offerRepository = OfferRepository(),
                    productListRepository = productListRepository,
                    aemSupportPreferences = aemSupportPreferences,
                    loginPreferences = loginPreferences,
                    umaSystemPreference = sharedPreferences,
                    userPreferences = userPreferences,
                    navigationManager = lazy {
                        // This lazy block runs only the first time the use case reads
                        // navigationManager, so Di is not touched while the ViewModel is being
                        // created. The isInitialized check keeps initialize from running again
                        // when Di was already set up elsewhere.
                        if (!Di.isInitialized()) {
                            Di.initialize()
                        }
                        // Kotlin's default lazy is synchronized, so the block runs at most once
                        // for this use case and later reads return the cached navigation manager.
                        Di.navigationManager
                    }
                ),
                ismGeoPromotionalNotificationRepository = IsmGeoPromotionalNotificationRepository(),
                myKitchenUseCaseImpl = MyKitchenUsecaseImpl(myKitchenRepository=myKitchenRepository),
                userPreferences = UserPreferences(context),
                buildListRepository = lastBuildOnline,
                p13NRecommendationsUseCaseImpl = P13NRecommendationsUseCaseImpl(
                    P13NRecommendationsRepositoryImpl(context, sharedPreferences),
                    userPreferences),
                casSharedPrefWrapper = casSharedPrefWrapper
            ) as T
        }


        // The exception is reached for any class that fails the assignability check. Its message
        // includes the requested class to identify which one was asked for.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
