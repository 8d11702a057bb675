/*
 * Builds a MemberViewModelV2 and every repository, preferences wrapper, data mapper and use case
 * it needs, and each call to create makes a new set. One Room database handle from
 * RoomDataBaseProvider goes to every repository built here that takes a database. Some single
 * instances are handed to several use cases and to the view model at once, so changing how one is
 * built affects all of them. Any class that fails the type check is rejected with an exception.
 */
package com.gg.uma.feature.newmember.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.help.datamapper.HelpDataMapper
import com.gg.uma.feature.dashboard.home.repository.HomeRepositoryImpl
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCaseImpl
import com.gg.uma.feature.dashboard.ordersummary.datamapper.OrderStatusDataMapper
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryDbConverter
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryRepositoryImpl
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.discountprogram.repository.DiscountProgramRepository
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCase
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.newmember.datamapper.MemberV2DataMapper
import com.gg.uma.feature.newmember.usecase.MemberV2UseCaseImpl
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings

class MemberViewModelFactoryV2(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is MemberViewModelV2 or one of its supertypes,
        // so asking for a supertype also returns a MemberViewModelV2. The unchecked cast to T at
        // the end relies on this check.
        if (modelClass.isAssignableFrom(MemberViewModelV2::class.java)) {
            // This single database handle is passed to the order summary, reward summary, gallery
            // offer, deals, aisle and shopping list repositories, so they all work against the
            // same Room database.
            val albertsonDataBase: AlbertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val umaPreferences: UMASystemPreference = UMASystemPreference.getInstance(context)
            val deliveryTypePreferences = DeliveryTypePreferences(context)
            val userPreferences = UserPreferences(context)
            val loginPreferences = LoginPreferences(context)
            val orderPreferences = OrderPreferences(context)
            val bannerDisclaimerPreferences = BannerDisclaimerPreferences(context)
            val rewardDataMapper = RewardDataMapper(context)
            val dealsDataMapper = DealsDataMapper(context)
            val aisleRepository = AisleRepository()
            val aisleDataMapper = AisleDataMapper(context)
            val helpDataMapper = HelpDataMapper(context)
            // Used only as the second argument of the ShoppingListUseCase below.
            val mylistrepository = MyListRepository()
            val shoppingListDataMapper = ShoppingListDataMapper()
            val fpRepository = FPRepository()
            val discountProgramRepository =
                DiscountProgramRepository(userPreferences)
            val zoneRepository = ZonesRepositoryImpl()
            val selecServiceTypeRepository = SelectServiceTypeRepository()
            val storeRepository = StoreRepository()
            val cartPreferences = CartPreferences(context)
            // instanceWeek is the application context held by Settings, not the factory's context,
            // and only AEMSupportPreferences is built from it.
            val instanceWeek = Settings.GetSingltone().appContext
            val aemSupportPreferences = AEMSupportPreferences.getInstance(instanceWeek)
            val orderSummaryDbConvertor = OrderSummaryDbConverter(albertsonDataBase)
            // context.let only passes the context through. This RewardSummaryRepoImpl instance is
            // shared by RewardsUseCaseImpl, MemberV2UseCaseImpl and the view model.
            val rewardSummaryRepoImpl = context.let {
                RewardSummaryRepoImpl(
                    it, albertsonDataBase
                )
            }
            val galleryOfferRewardRepoImpl = GalleryOfferRewardRepoImpl(
                context, albertsonDataBase, umaPreferences
            )
            // The same deals repository goes to HomeUseCaseImpl, LoyaltyHubDealsUseCaseImpl and
            // ClipOfferUseCaseImpl.
            val dealsRepositoryImpl = DealRepositoryImpl(
                context, umaPreferences, albertsonDataBase
            )

            val aisleDataRepositoryImpl = AisleDataRepositoryImpl(albertsonDataBase)
            val homeRepositoryImpl = HomeRepositoryImpl(
                context, umaPreferences, deliveryTypePreferences
            )
            val orderSummaryRepositoryImpl = OrderSummaryRepositoryImpl(
                orderSummaryDbConvertor, userPreferences, albertsonDataBase
            )
            val casSharedPrefWrapper = context.let { CasSharedPrefWrapper(it) }
            val orderStatusDataMapper = OrderStatusDataMapper(
                context, orderPreferences, deliveryTypePreferences,
                bannerDisclaimerPreferences, casSharedPrefWrapper
            )
            val rewardsUseCaseImpl = RewardsUseCaseImpl(
                rewardDataMapper, galleryOfferRewardRepoImpl,
                rewardSummaryRepoImpl
            )
            // This ShoppingListRepository is constructed directly with both databases, the
            // in-memory unread count source and its own ClipOfferDataMapper. ClipOfferUseCaseImpl
            // below obtains its repository through ShoppingListRepository.getInstance instead.
            val sluc = ShoppingListUseCase(
                ShoppingListRepository(
                    context,
                    umaPreferences,
                    albertsonDataBase,
                    MyListDatabase.instanceOfDB,
                    MemoryUnreadCountDataSource,
                    ClipOfferDataMapper()
                ), mylistrepository, shoppingListDataMapper
            )
            // The mapper gets its own UserPreferences, built from the Settings application
            // context, rather than the userPreferences instance passed to the other objects.
            val memberV2DataMapper = MemberV2DataMapper(
                UserPreferences(Settings.GetSingltone().appContext)
            )
            val profileRepository = ProfileRepository()
            // fpRepository and profileRepository are the same instances later handed to the view
            // model.
            val memberV2UseCase = MemberV2UseCaseImpl(
                memberV2DataMapper, fpRepository, discountProgramRepository, rewardSummaryRepoImpl,
                profileRepository
            )

            // Takes most of the objects built above, including sluc and rewardsUseCaseImpl, so all
            // of them must be created before this call.
            val homeUseCase = HomeUseCaseImpl(
                dealsRepositoryImpl,
                dealsDataMapper,
                aisleRepository,
                aisleDataRepositoryImpl,
                aisleDataMapper, helpDataMapper, homeRepositoryImpl,
                orderSummaryRepositoryImpl,
                orderStatusDataMapper, rewardsUseCaseImpl,
                userPreferences,
                orderPreferences,
                deliveryTypePreferences, loginPreferences, sluc, zoneRepository,
                selecServiceTypeRepository,
                storeRepository, cartPreferences, aemSupportPreferences, umaPreferences, casSharedPrefWrapper
            )
            val loyaltyHubDealsUseCase: LoyaltyHubDealsUseCase = LoyaltyHubDealsUseCaseImpl(
                dealsRepositoryImpl, aisleDataRepositoryImpl, loginPreferences, userPreferences
            )
            val clipOfferUseCase: ClipOfferUseCase = ClipOfferUseCaseImpl(
                ShoppingListRepository.getInstance(context),
                dealsRepositoryImpl,
                ClipOfferDataMapper()
            )

            // SavingsRepository and OrderRepository are created here for the view model alone. Its
            // DeliveryTypePreferences is a separate instance built from the Settings application
            // context, not the one given to HomeUseCaseImpl.
            return MemberViewModelV2(
                homeUseCase, userPreferences, SavingsRepository(), bannerDisclaimerPreferences,
                OrderRepository(), fpRepository, rewardSummaryRepoImpl, profileRepository,
                DeliveryTypePreferences(Settings.GetSingltone().appContext),
                memberV2UseCase, loyaltyHubDealsUseCase, clipOfferUseCase
            ) as T
        }
        // Reached for every class that fails the isAssignableFrom check.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
