/*
 * Builds the ordered list of year-end review slides and publishes it through the listOfSlides
 * LiveData. getYearEndReview chooses between fetching through the use case and rebuilding from
 * values cached in preferences, and isLoading lets only one load run at a time. Both paths run on
 * the IO dispatcher and pass a response to prepareListOfSlides, which keeps each item only when
 * the data its slide needs is present in the shared fields. The remaining methods read nav
 * options, banner options and deeplink eligibility straight from the stored review.
 */
package com.gg.uma.feature.personalization.yearendreview.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.personalization.yearendreview.getContext
import com.gg.uma.feature.personalization.yearendreview.model.AccountBannerOption
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.gg.uma.feature.personalization.yearendreview.model.YearEndNavOptions
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewFavouriteProduct
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewRecipe
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
import com.gg.uma.feature.personalization.yearendreview.preferences.YearEndReviewPreferences
import com.gg.uma.feature.personalization.yearendreview.usecase.YearEndReviewUseCaseImpl
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class UMAYearEndReviewViewModel(
    internal val yearEndReviewUseCase: YearEndReviewUseCaseImpl,
    private val userPreferences: UserPreferences,
    private val yearEndReviewPreferences: YearEndReviewPreferences,
) : BaseViewModel() {
    companion object {
        private const val TAG = "UMAYearEndReviewViewModel"
    }

    /**
     * Set after a successful fetch or any local read; prepareListOfSlides posts nothing while it
     * is false.
     */
    private var yearEndReviewResponseLoaded: Boolean = false
    val listOfSlides: MutableLiveData<List<YearEndItem>> = MutableLiveData()
    var recipeModelList: MutableList<YearEndReviewRecipe> = mutableListOf()
    var yearEndFavoriteCategory: ArrayList<CustomAisleObject> = arrayListOf()
    var favouriteProduct: YearEndReviewFavouriteProduct? = null
    var yearEndFavoriteAisle: AisleObject? = null
    var favouriteProductFallback: YearEndReviewFavouriteProduct? = null
    var currentYearSavingsValue = 0.0
    var isFromDeepLink: Boolean = false
    /**
     * Set by getYearEndReview and cleared only at the end of prepareListOfSlides.
     */
    private var isLoading: Boolean = false

    /**
     * A call made while a load is still in flight does nothing, because isLoading stays true until
     * prepareListOfSlides finishes.
     */
    fun getYearEndReview() {
        try {
            if (!isLoading) {
                isLoading = true
                // The use case decides whether a fresh fetch is due; otherwise the slides are
                // rebuilt from cached preferences.
                if (yearEndReviewUseCase.shouldCallYearEndReviewAPI()) {
                    callApiAndPrepareData()
                } else {
                    prepareDataLocally()
                }
            }
        } catch (e: Exception) {
            // Errors are ignored.
        }
    }

    private fun prepareDataLocally() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val yearEndReviewData = yearEndReviewPreferences.yearEndReview
                // Missing savings default to 0.0, which matches none of the three savings slides.
                currentYearSavingsValue = userPreferences.getSavings?.savings?.currentYearSavings ?: 0.0
                favouriteProduct = yearEndReviewPreferences.yearEndReviewFavouriteProduct
                favouriteProductFallback =
                    yearEndReviewPreferences.yearEndReviewFavouriteProductFallback
                // Cleared before refilling so repeated local loads do not duplicate recipes.
                recipeModelList.clear()
                yearEndReviewPreferences.yearEndReviewRecipeModelList?.let {
                    recipeModelList.addAll(it)
                }
                // Must be set before prepareListOfSlides, which posts only while this flag is
                // true.
                yearEndReviewResponseLoaded = true
                prepareListOfSlides(yearEndReviewData)
            } catch (e: Exception) {
                // Errors are ignored.
            }
        }
    }

    private fun callApiAndPrepareData() {
        viewModelScope.launch(Dispatchers.IO) {
            // A single async call is wrapped in a list, so awaitAll returns one result and it[0]
            // is the use case's response.
            val apiCalls = listOf(
                async { yearEndReviewUseCase.getYearEndReview() },
            )

            apiCalls.awaitAll().let {
                try {
                    val yearEndReviewResponse = it[0]
                    if (yearEndReviewResponse.status == Status.SUCCESS) {
                        Log.d(TAG, "YearEndReview: ${yearEndReviewResponse.data}")
                        // A non-success status leaves the flag unchanged, so on a first load no
                        // slides are posted, though isLoading is still cleared and the fetch time
                        // is still recorded.
                        yearEndReviewResponseLoaded = true
                    }
                    yearEndReviewUseCase.setLastFetchedTime(System.currentTimeMillis())
                    prepareListOfSlides(yearEndReviewResponse.data)
                } catch (e: Exception) {
                    // Errors are ignored.
                }
            }
        }
    }

    /**
     * Items are kept in the order the response lists them. Items with null or unmatched slide
     * names are dropped, as is every "thankyou" item.
     */
    private fun prepareListOfSlides(yearEndReviewData: YearEndReviewResponse?) {
        if (yearEndReviewResponseLoaded) {
            val listOfSlides = mutableListOf<YearEndItem>()
            yearEndReviewData?.items?.forEach { item ->
                if (item.slideName != null) {
                    when (item.slideName) {
                        "welcome" -> {
                            listOfSlides.add(item)
                        }

                        "favoriteProduct" -> {
                            favouriteProduct?.let {
                                listOfSlides.add(item)
                            }
                        }
                        "favoriteProductFallback" -> {
                            // The fallback appears only when there is no main favourite product,
                            // so at most one of the two product slides is shown.
                            if (favouriteProductFallback != null && favouriteProduct == null) {
                                listOfSlides.add(item)
                            }
                        }
                        "favoriteRecipe" -> {
                            if (recipeModelList.size > 0)
                                listOfSlides.add(item)
                        }

                        "favoriteRecipeFallback" -> {
                            // When no recipes were loaded, the fallback item's meal variants
                            // become the recipe list. A "favoriteRecipe" item later in the same
                            // response would then pass its size check if any variants were mapped.
                            if (recipeModelList.size == 0) {
                                recipeModelList.addAll(
                                    item.mealsRecipeVariants?.map { mealsRecipeData ->
                                        YearEndReviewRecipe(
                                            recipeId = mealsRecipeData.variantId,
                                            name = mealsRecipeData.name,
                                            image = mealsRecipeData.images.thumbnailImageUrl
                                        )
                                    }?.toMutableList() ?: arrayListOf()
                                )
                                listOfSlides.add(item)
                            }
                        }

                        "loyaltySavingsHigh" -> {
                            // The savings bands overlap at the top. At exactly 450.00 both this
                            // slide and the medium slide are added, because the medium range
                            // 50.00..450.00 is closed. At 50.00 only the medium slide is added, at
                            // 10.00 only the low slide, and at 0.0 none of them.
                            if (currentYearSavingsValue >= 450.00) {
                                listOfSlides.add(item)
                            }
                        }

                        "loyaltySavingsMedium" -> {
                            if (currentYearSavingsValue in 50.00..450.00) {
                                listOfSlides.add(item)
                            }
                        }

                        "loyaltySavingsLow" -> {
                            if (currentYearSavingsValue > 0.00 && currentYearSavingsValue < 50.00) {
                                listOfSlides.add(item)
                            }
                        }

                        "topAisle" -> {
                            // Requires at least one favourite category and personalized sorting to
                            // be turned on.
                            if(yearEndFavoriteCategory.isNotEmpty() && userPreferences.isPersonalizedSorting) {
                                listOfSlides.add(item)
                            }
                        }

                        "favoriteAisle" -> {
                            // The block runs only when a favourite aisle is set, and even then the
                            // slide needs personalized sorting.
                            yearEndFavoriteAisle?.run {
                                if (userPreferences.isPersonalizedSorting) {
                                    listOfSlides.add(item)
                                }
                            }
                        }

                        "transitional" -> {
                            listOfSlides.add(item)
                        }

                        "sustainability" -> {
                            listOfSlides.add(item)
                        }

                        "thankyou" -> {

                        }

                        "thankyouFallback" -> {
                            listOfSlides.add(item)
                        }
                    }
                }
            }
            // postValue is used because this runs on an IO dispatcher thread, not the main thread.
            this.listOfSlides.postValue(listOfSlides)
        }
        // Cleared for every response, loaded or not, so a failed fetch does not block later loads.
        isLoading = false
    }

    fun getFirstName(): String? {
        return userPreferences.firstName
    }

    /**
     * Reads a fresh preferences instance obtained from the given context instead of the injected
     * yearEndReviewPreferences.
     */
    fun getNavOptions(context: Context): YearEndNavOptions? {
        val preferences = YearEndReviewPreferences.getInstance(context)
        val yearEndReviewData = preferences.yearEndReview
        return yearEndReviewData?.navOptions
    }

    /**
     * Uses the package-level getContext() to obtain the preferences instance.
     */
    private fun getYearEndReviewItems(): List<YearEndItem>? {
        val preferences = YearEndReviewPreferences.getInstance(getContext())
        val yearEndReviewData = preferences.yearEndReview
        return yearEndReviewData?.items
    }

    fun getAccountBannerOption(context: Context): AccountBannerOption? {
        val navOptions = getNavOptions(context)
        return navOptions?.accountBannerOption
    }

    fun shouldCallYearEndReviewAPI(): Boolean {
        return yearEndReviewUseCase.shouldCallYearEndReviewAPI()
    }

    /**
     * Eligible whenever the stored review holds at least one item, even if none of those items
     * would pass the slide filters.
     */
    fun isEligibleForDeeplink(): Boolean {
        val yearEndReviewItems = getYearEndReviewItems()
        return !yearEndReviewItems.isNullOrEmpty()
    }

    /**
     * Returns a constant false regardless of the stored data.
     */
    fun shouldShowEntryPoint(): Boolean = false
}
