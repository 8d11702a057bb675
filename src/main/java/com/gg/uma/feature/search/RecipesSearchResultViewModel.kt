/*
 * Runs paged recipe searches for a query and exposes the loaded results, the total result count
 * and error messages as LiveData. It also fetches a separate popular-recipes response that can be
 * turned into a carousel. recipeSearch fetches one page of up to ten recipes from startIndex on
 * the IO dispatcher. The first page replaces the list and later pages are appended to it. The
 * posted count and startIndex together decide shouldFetchNextRecipesPage, and fetchNextRecipesPage
 * resets startIndex from the loaded list size before searching again.
 */
package com.gg.uma.feature.search

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.meals.MealsRecipeDataMapper
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter
import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.coreui.customviews.carousel.model.Carousel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecipesSearchResultViewModel(val searchUseCase: SearchUseCase) :
    BaseViewModel() {
    /**
     * Holds every page loaded so far for the current query, because recipeSearch appends to this
     * value whenever startIndex is above zero.
     */
    val _recipeLiveData = MutableLiveData<List<MealsRecipeUiModel>>()
    private val _recipesCountLiveData = MutableLiveData<Int>()
    private val _popularRecipeLiveData = MutableLiveData<RecipeSearchResponse>()
    /**
     * Posted only when a failed search carries a message; otherwise a failure gives observers no
     * event.
     */
    private var _isErrorMsg = SingleLiveEvent<DataWrapper<Any>>()

    val isErrorMsg: SingleLiveEvent<DataWrapper<Any>>
        get() = _isErrorMsg

    /**
     * Set true after a successful search and false after a failed one, so it stays false until the
     * first search completes.
     */
    var isFetchNewRecipeSuccess : Boolean = false

    /**
     * Used as the page size for each search request and as the cap on carousel items.
     */
    private val MEALS_RECIPE_MAX_LIMIT = 10

    private val CAROUSEL_POPULAR_RECIPES = "CAROUSEL_POPULAR_RECIPES"

    @get:Bindable
    var progressBarShown: Boolean = false
        set(value) {
            // Notifying only on a real change keeps repeated assignments of the same value from
            // triggering rebinds.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.progressBarShown)
            }
        }

    val recipeLiveData: LiveData<List<MealsRecipeUiModel>>
        get() = _recipeLiveData

    val recipesCountLiveData: LiveData<Int>
        get() = _recipesCountLiveData

    val popularRecipeLiveData: LiveData<RecipeSearchResponse> get() = _popularRecipeLiveData

    /**
     * Offset of the next page to request; after each successful search it equals the size of the
     * loaded list.
     */
    @get:Bindable
    var startIndex = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.startIndex)
            }
        }

    @get:Bindable
    val shouldFetchNextRecipesPage: Boolean
        get() = recipesCountLiveData.value?.let { count ->
            val remainingItems = count - startIndex
            // Example: with 25 results and startIndex 20, 5 remain, so this is true. Once all
            // 25 are loaded nothing remains, so it is false, and so is having no count yet.
            remainingItems > 0
        } ?: false

    fun recipeSearch(searchQuery: String) {
        progressBarShown = true
        // startIndex is read inside this coroutine, so the request uses its value when the IO work
        // starts, not when this method is called.
        viewModelScope.launch(Dispatchers.IO) {
            val recipeSearchResponse: Resource<RecipeSearchResponse> = async {
                searchUseCase.recipeSearch(searchQuery, MEALS_RECIPE_MAX_LIMIT, startIndex)
            }.await()
            when (recipeSearchResponse.status) {
                Status.SUCCESS -> {
                    recipeSearchResponse.data?.let { recipeSearchResponseData ->
                        // Update the total recipe count live data value
                        _recipesCountLiveData.postValue(recipeSearchResponseData.totalCount ?: 0)
                        // Example: with 10 recipes loaded and startIndex 10, a page of 10 gives a
                        // list of 20. If no list has been set yet, the appended page is dropped
                        // and the result is empty.
                        val newList: List<MealsRecipeUiModel> = if (startIndex == 0) {
                            MealsRecipeDataMapper().getRecipeUiData(recipeSearchResponseData)
                        } else {
                            val currentList = _recipeLiveData.value?.toMutableList()
                            currentList?.addAll(MealsRecipeDataMapper().getRecipeUiData(recipeSearchResponseData))
                            currentList ?: emptyList()
                        }
                        _recipeLiveData.postValue(newList)
                        // Launched on the scope's main dispatcher because the setter notifies data
                        // binding; the new list size becomes the next offset, for example 20.
                        viewModelScope.launch { startIndex = newList.size }
                    }
                    // A successful response with no data still lowers the progress bar and counts
                    // as success, leaving the count and list unchanged.
                    progressBarShown = false
                    isFetchNewRecipeSuccess = true
                }

                else -> {
                    progressBarShown = false
                    recipeSearchResponse.message?.let {
                        _isErrorMsg.postValue(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                it
                            )
                        )
                    }
                    isFetchNewRecipeSuccess = false
                }
            }
        }
    }

    fun recipeSearchByCookBookID() {
        // Loads one fixed cookbook without touching the progress bar or the error event.
        viewModelScope.launch(Dispatchers.IO) {
            val recipeSearchResponse: Resource<RecipeSearchResponse> = async {
                searchUseCase.recipeSearchByCookbookID("COOKBK01HD4EFKPSAZ753M72P22WHSDC")
            }.await()
            when (recipeSearchResponse.status) {
                Status.SUCCESS -> {
                    recipeSearchResponse.data?.let {
                        // Only a successful response with data reaches observers; a failure posts
                        // nothing.
                        viewModelScope.launch { _popularRecipeLiveData.postValue(it) }
                    }
                }

                else -> {
                    recipeSearchResponse.errorCode
                    recipeSearchResponse.message
                }
            }
        }
    }

    fun fetchNextRecipesPage(searchQuery: String) {
        // Example: with 20 recipes loaded, the next request starts at offset 20; with nothing
        // loaded, it starts from zero.
        startIndex = _recipeLiveData.value?.size ?: 0
        recipeSearch(searchQuery)
    }

    fun getRecipeCarousel(
        onRecipeClick: OnClick<BaseUiModel>,
        data: RecipeSearchResponse,
        onViewAllClicked: (List<MealsRecipeUiModel>) -> Unit,
    ): Carousel {
        // Maps the full response, but the carousel shows only the first ten. With 15 mapped
        // recipes, 10 are shown and View all receives all 15.
        val allRecipes = MealsRecipeDataMapper().getRecipeUiData(data)
        val recipes = allRecipes.take(MEALS_RECIPE_MAX_LIMIT)
        // Only the shown recipes decide whether the adapter marks sponsored content.
        val isSponsored = recipes.any { it.isSponsored == true }

        return Carousel(
            id = CAROUSEL_POPULAR_RECIPES,
            title = data.title.orEmpty(),
            withShadow = false,
            viewAllVisible = true,
            viewAllAction = { onViewAllClicked(allRecipes) },
            list = recipes,
            adapterSettings = Carousel.AdapterSettings(
                adapter = RecipeCarouselAdapter(
                    itemList = recipes.toMutableList(),
                    onClick = onRecipeClick,
                    onPlusClick = null,
                    shouldShowLabel = true,
                    isSponsoredAvailable = isSponsored,
                    isSearchRecipe = true
                ),
                listSetter = { adapter, _ -> (adapter as RecipeCarouselAdapter).setRecipesList(recipes.toMutableList()) }
            ),
            status = Carousel.Status.DONE,
            listLeftPadding = com.dornerel.andztp.R.dimen.padding_16,
            listTopPadding = com.dornerel.andztp.R.dimen.padding_16,
            listRightPadding = com.dornerel.andztp.R.dimen.padding_16,
            listItemSpacing = com.dornerel.pharmacy.R.dimen.padding_12,
            leftDrawableShapeColor = com.obrelia.sdk.R.color.white
        )

    }
}
