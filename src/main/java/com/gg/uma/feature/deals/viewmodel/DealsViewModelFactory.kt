/*
 * Builds one set of repositories, data mappers and use cases on each `create` call, then
 * constructs whichever supported view model the caller asked for. Everything hangs off a single
 * Room database instance and a single `DealsRepository`, which are shared by the deals,
 * loyalty-hub, clip-offer and search use cases. Dependencies are created in the order they are
 * needed, since later use cases take earlier ones as arguments. The `when` block matches the
 * requested class against five view model types and throws for anything else.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCase
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCaseImpl
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.gg.uma.misc.criteorelevancy.CriteoRelevancyRepositoryImpl
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl
import com.dornerel.mcommerce.android.util.Settings

/**
 * Keeps the given `Context` for the factory's lifetime and passes it to most repositories, mappers
 * and view models it creates.
 */
class DealsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * Every call rebuilds the full dependency graph, even though each branch below uses only part
     * of it. Nothing is cached between calls, so two view models from the same factory do not
     * share use case instances.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The database is looked up once, and that same instance is handed to the aisle, reward,
        // deals, promo and bogo repositories.
        val albertsonDataBase =
            RoomDataBaseProvider.getInstance(context).albertsonDataBase
        val aisleDataRepository: AisleDataRepository =
            AisleDataRepositoryImpl(albertsonDataBase)
        // Built before `dealsUseCase` because it is passed into `DealsUseCaseImpl` as
        // `rewardsUseCase`.
        val rewardsUseCase = RewardsUseCaseImpl(
            rewardDataMapper = RewardDataMapper(context),
            galleryOfferRewardRepo = GalleryOfferRewardRepoImpl(
                context,
                albertsonDataBase,
                UMASystemPreference.getInstance(context)
            ),
            rewardSummaryRepo = RewardSummaryRepoImpl(
                context,
                albertsonDataBase
            )
        )

        // Typed as the `DealsRepository` interface and reused by `dealsUseCase`,
        // `loyaltyHubDealsUseCase`, `clipOfferUseCase` and `searchUseCase`. All of them therefore
        // work through this one repository object.
        val dealsRepository: DealsRepository = DealRepositoryImpl(
            context,
            UMASystemPreference.getInstance(context),
            albertsonDataBase
        )
        // One mapper instance is given both to `PromoRepositoryImpl` and to `DealsUseCaseImpl`.
        val dealsDataMapper = DealsDataMapper(context)
        val dealsUseCase:DealsUseCase = DealsUseCaseImpl(
            dealsRepository = dealsRepository,
            promoRepository = PromoRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                dealsDataMapper,
                albertsonDataBase
            ),
            bogoDealsRepository = BogoDealsRepositoryImpl(
                context, albertsonDataBase,
                UMASystemPreference.getInstance(context)
            ),
            dealsDataMapper = dealsDataMapper,
            aisleDataMapper = AisleDataMapper(context),
            aisleDataRepository = aisleDataRepository,
            featureDataMapper = FeatureDataMapper(context),
            rewardsUseCase = rewardsUseCase
        )

        // `LoginPreferences` is built from the application context held by `Settings`, not from
        // the factory's `context`.
        val loyaltyHubDealsUseCase: LoyaltyHubDealsUseCase = LoyaltyHubDealsUseCaseImpl(
            dealsRepository,
            aisleDataRepository,
            LoginPreferences(Settings.GetSingltone().getAppContext())
        )

        val clipOfferUseCase = ClipOfferUseCaseImpl(
            ShoppingListRepository.getInstance(context),
            dealsRepository, ClipOfferDataMapper()
        )

        val googleAdsUseCase = GoogleAdsUseCaseImpl(
            GoogleAdsRepositoryImpl()
        )

        val searchUseCase = SearchUseCaseImpl(SearchRepositoryImpl(), dealsRepository)

        val sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())

        // Kept in a variable so that `SearchResultsViewModel` receives this same repository both
        // directly as `criteoAdRepo` and wrapped inside `CriteoAdUseCaseImpl`.
        val criteoAdRepositoryImpl = CriteoAdRepositoryImpl()

        val criteoRelevancyUseCase = CriteoRelevancyUseCaseImpl(CriteoRelevancyRepositoryImpl())

        // The `as T` casts are unchecked. Each branch only runs when `isAssignableFrom` has shown
        // that `T` can hold the class being constructed.
        @Suppress("UNCHECKED_CAST")
        return when {
            // `isAssignableFrom` is true when `modelClass` is that class or one of its supertypes.
            // Branches are tried top to bottom and the first match wins, so a request for
            // `ViewModel::class.java` itself returns a `DealsViewModel`.
            modelClass.isAssignableFrom(DealsViewModel::class.java) -> {
                DealsViewModel(
                    dealsUseCase=dealsUseCase, clipOfferUseCase=clipOfferUseCase
                ) as T
            }

            // Same use cases as `DealsViewModel`, plus the context and the Google Ads use case.
            modelClass.isAssignableFrom(DealsAllViewModel::class.java) -> {
                DealsAllViewModel(
                    context = context,
                    dealsUseCase = dealsUseCase,
                    clipOfferUseCase = clipOfferUseCase,
                    googleAdsUseCase = googleAdsUseCase,
                ) as T
            }

            modelClass.isAssignableFrom(RelatedOffersViewModel::class.java) -> {
                RelatedOffersViewModel(
                    context = context,
                    dealsUseCase = dealsUseCase,
                    clipOfferUseCase = clipOfferUseCase,
                ) as T
            }

            // This is the only branch that uses the search, seller and Criteo dependencies,
            // although all of them are built on every call.
            modelClass.isAssignableFrom(SearchResultsViewModel::class.java) -> {
                SearchResultsViewModel(
                    dealsUseCase = dealsUseCase,
                    clipOfferUseCase = clipOfferUseCase,
                    searchUseCase = searchUseCase,
                    criteoRelevancyUseCase = criteoRelevancyUseCase,
                    criteoAdUseCase = CriteoAdUseCaseImpl(criteoAdRepository = criteoAdRepositoryImpl),
                    criteoAdRepo = criteoAdRepositoryImpl,
                    sellerUseCase = sellerUseCase
                ) as T
            }

            // After the named `context`, the remaining arguments are positional and must stay in
            // this order. A class matching none of these branches reaches `else`, which throws
            // `IllegalArgumentException` naming the class.
            modelClass.isAssignableFrom(ForUAboutPageViewModel::class.java) -> {
                ForUAboutPageViewModel(
                    context = context,
                    dealsUseCase,
                    clipOfferUseCase,
                    loyaltyHubDealsUseCase
                ) as T
            }

            else -> throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
