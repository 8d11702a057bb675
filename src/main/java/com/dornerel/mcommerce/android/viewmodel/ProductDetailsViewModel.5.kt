package com.dornerel.mcommerce.android.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Status
import com.gg.uma.feature.meals.MealsRecipeDataMapper
import com.gg.uma.feature.meals.model.MealsRecipeRequest
import com.gg.uma.feature.meals.usecase.MealsUsecase
import com.gg.uma.feature.reviews.model.ProductRatingResponse
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.gg.uma.feature.search.SearchUseCase
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductDetail
import com.dornerel.mcommerce.android.model.ProductDetailGroup
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.Detail
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

open class ProductDetailsViewModel(
    private val reviewsRepository: ReviewsRepository,
    private val mealsUseCase: MealsUsecase,
    private val searchUseCase: SearchUseCase,
    private val productDetailsLiveData: MutableLiveData<DataWrapper<CatalogProduct>>,
    private val _recipeLiveData: MutableLiveData<RecyclerDataWrapper>,
) : BaseObservableViewModel() {

    /**
     * Only ever appended to here: each fetch that returns two or more recipes adds them after
     * those kept from earlier fetches, and the whole list is posted.
     */
    private var allRecipeList: MutableList<BaseUiModel> = mutableListOf()

    // The position of the "More" group in the last built product details, or -1 if there is none
    var moreSectionPosition = 0

    /**
     * Fetch Product Rating details
     */
    fun fetchProductRatingDetails(
        productBpnId: String,
        productUpcId: String,
        bannerId: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var done = false
            val product =
                reviewsRepository.fetchProductRating(productBpnId, productUpcId, bannerId)
            if (product != null) {
                if (product is ApiNetworkResult.Success) {
                    val response = product.response as ProductRatingResponse?
                    if (response != null) {
                        get_productRatingLiveData().postValue(
                            CoreDataWrapper(
                                response.summary,
                                CoreDataWrapper.STATUS.SUCCESS
                            )
                        )
                        done = true
                    }
                } else {
                    if (product is ApiNetworkResult.Error) {
                        get_productRatingLiveData().postValue(
                            CoreDataWrapper(
                                ArrayList(),
                                CoreDataWrapper.STATUS.FAILED,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                            )
                        )
                    }
                    done = true
                }
            }
            // done stays false only for a null result or a Success with a null response. Both post
            // the same empty failure as an Error does. Any other result type posts nothing.
            if (!done) {
                get_productRatingLiveData().postValue(
                    CoreDataWrapper(
                        ArrayList(),
                        CoreDataWrapper.STATUS.FAILED,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                    )
                )
            }
        }
    }

    /**
     * Fetch Meals Recipe details
     */
    fun fetchMealsRecipeV1Details() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = mealsUseCase.fetchMealsRecipe(
                MealsRecipeRequest(
                    product.bpnId,
                    product.storeId
                )
            )) {
                is ApiNetworkResult.Success -> {
                    response.response?.let { recipeResponse ->
                        val mealsDataList = MealsRecipeDataMapper().getRecipeUiData(recipeResponse)
                            .take(10)
                        // Two or more recipes join the running list. Zero or one is posted on its
                        // own and leaves the running list unchanged.
                        if (mealsDataList.isNotEmpty() && mealsDataList.size >= 2) {
                            allRecipeList.addAll(mealsDataList)
                            _recipeLiveData.postValue(
                                RecyclerDataWrapper(allRecipeList)
                            )
                        } else {
                            _recipeLiveData.postValue(RecyclerDataWrapper(mealsDataList))
                        }
                    }
                }

                is ApiNetworkResult.Error -> {
                    _recipeLiveData.postValue(RecyclerDataWrapper(arrayListOf()))
                }

                else -> {}
            }
        }
    }

    /**
     * Fetch Meals Recipe details
     */
    fun fetchMealsRecipeDetails() {
        // The flag picks the search-by-BPN source over the meals request.
        if (isRemoveRecipeCardFieldsEnabled()) fetchMealsRecipeV2Details() else fetchMealsRecipeV1Details()
    }

    /**
     * Fetch Meals Recipe Details
     */
    fun fetchMealsRecipeV2Details() {
        viewModelScope.launch(Dispatchers.IO) {
            // bpnId must be non-null here; the !! throws inside the coroutine otherwise.
            val response = searchUseCase.recipeSearchByBpn(10, 0, product.bpnId!!)
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { recipeResponse ->
                        val mealsDataList =
                            MealsRecipeDataMapper().getRecipeUiData(recipeResponse).take(10)
                        if (mealsDataList.isNotEmpty() && mealsDataList.size >= 2) {
                            allRecipeList.addAll(mealsDataList)
                            _recipeLiveData.postValue(RecyclerDataWrapper(allRecipeList))
                        } else {
                            _recipeLiveData.postValue(RecyclerDataWrapper(mealsDataList))
                        }
                    }
                }

                else -> {
                    _recipeLiveData.postValue(RecyclerDataWrapper(arrayListOf()))

                }
            }
        }
    }

    /**
     * Returns list of product details to be displayed.
     *
     * @return A list of ProductDetailGroup entries grouping the product details into sections.
     */
    fun getProductDetails(): List<ProductDetailGroup> {

        val productDetails = mutableListOf<Detail>()

        productDetailsLiveData.value?.data?.details?.let { hhcDetailsList ->
            productDetails.addAll(
                hhcDetailsList.filter {
                    // Entries with a blank header or value are dropped before any extra entries
                    // are added.
                    !it.header.isNullOrBlank() && !it.value.isNullOrBlank()
                }
            )
        }

        // Computed on the filtered list before any insertion, so it is -1 when every header is one
        // of the four named ones. For headers [Ingredients, Warnings, Description] it is 1.
        val firstMoreIndex = productDetails.indexOfFirst {
            it.header !in listOf("Ingredients", "Nutrition", "Description", "Product Details")
        }

        val product = productDetailsLiveData.value?.data

        // The link is carried in the header with an empty value, so it falls into the "More"
        // group. Inserting at firstMoreIndex puts it first among the "More" entries.
        if (product?.isHhcProduct == true &&
            product.smartLabelLink.isNotNullOrEmpty()
        ) {
            // Without a "More" entry the smart label link goes to the end
            productDetails.add(
                if (firstMoreIndex == -1) productDetails.size else firstMoreIndex,
                Detail(
                    header = product.smartLabelLink,
                    value = "",
                    isHhcProduct = true
                )
            )
        }

        // Added after the blank-value filter, so this empty-valued entry is kept. It groups under
        // "Ingredients".
        if (getNutritionFacts()?.isNotEmpty() == true) {
            productDetails.add(
                Detail(
                    header = "Nutrition",
                    value = ""
                )
            )
        }

        // Appended last, so the warning ends its group.
        if (getWarningTextAndIconVisibility()) {
            productDetails.add(
                Detail(getString(R.string.prop_65_warning), getProp65Text())
            )
        }

        // groupBy keeps groups in order of first appearance, not a fixed order. For details
        // [Description, Ingredients] the "Details" group comes before "Ingredients".
        return productDetails.map { detail ->
            ProductDetail(
                detail.header,
                SpannableStringBuilder(detail.value)
            ).apply {
                // The entry is recognised by its header text, so a provided detail with the same
                // header also gets the icon flag.
                if (detail.header == getString(R.string.prop_65_warning)) {
                    isWarningIconEnabled = getWarningTextAndIconVisibility()
                }
                if (detail.isHhcProduct == true) {
                    isUrlLink = true
                }
            }
        }.groupBy {
            when (it.title) {
                "Ingredients", "Nutrition" -> "Ingredients"
                "Description", "Product Details" -> "Details"
                else -> "More"
            }
        }.map { (groupName, detailsList) ->
            ProductDetailGroup(groupName, detailsList)
        }.also {
            // Overwritten on each call. Before the first call it still holds 0.
            moreSectionPosition = it.indexOfFirst { group -> group.groupName == "More" }
        }
    }

}
