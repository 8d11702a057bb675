/*
 * Drives an order-history product details screen on top of the shared product details base class.
 * Product details are fetched on the IO dispatcher into one of two base LiveData, picked from the
 * marketplace, wine and migration flags. The bindable getters recompute on each read from the base
 * class's current product. updateUI expects that product to be set, because it also starts the
 * rating request built from the product's bpnId and UPC. The ratings arrive in
 * productReviewRatingLiveData, and updateReviewRatingUI copies the first summary into the base
 * review state.
 */
package com.gg.uma.feature.itemdetails.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.itemdetails.usecase.YourOrderProductDetailsUseCase
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.meals.usecase.MealsUsecase
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.gg.uma.feature.search.SearchUseCase
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.util.roundToDecimals
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.model.getBasePricePer
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only useCase is kept as a property here; every other dependency is forwarded unchanged to
 * ProductDetailsViewModel in the same order.
 */
class YourOrderProductDetailsViewModel(
    private val useCase: YourOrderProductDetailsUseCase,
    productRepository: ProductListRepository,
    buildListRepository: BuildListRepositoryImpl,
    cartRepository: CartRepository,
    dealsRepository: DealsRepository,
    reviewsRepository: ReviewsRepository,
    sellerUseCase: SellerUseCaseImpl,
    mealsUseCase: MealsUsecase,
    searchUseCase: SearchUseCase,
    wineShopLandingUseCase: WineShopLandingUseCaseImpl,
    googleAdsUseCase: GoogleAdsUseCase,
    offerRepository: OfferRepository,
    recentlyViewProductRepository : RecentlyViewProductRepositoryImpl,
    myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    criteoRelevancyUseCase: CriteoRelevancyUseCase
) : ProductDetailsViewModel(
    productRepository,
    buildListRepository,
    cartRepository,
    dealsRepository,
    reviewsRepository,
    sellerUseCase,
    mealsUseCase,
    searchUseCase,
    wineShopLandingUseCase,
    googleAdsUseCase,
    offerRepository,
    recentlyViewProductRepository,
    myListSyncProductRepositoryImpl,
    criteoRelevancyUseCase
) {
    /**
     * getProductDetailsData sets this to true as it starts a fetch; the setter notifies data
     * binding on every assignment, even when the value is unchanged.
     */
    @get:Bindable
    var showProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1588)
        }

    var productId = ""

    /**
     * Receives the rating summaries from a background coroutine through postValue; an error or
     * null result posts an empty list rather than leaving the old value.
     */
    val productReviewRatingLiveData = MutableLiveData<List<SummaryItem>>()

    /**
     * Both conditions must hold, so a non-empty estText is still hidden when
     * showApproxBasedFromDisplayType returns false.
     */
    @get:Bindable
    val approxLabelVisibility: Boolean
        get() = !estText.isNullOrEmpty() && showApproxBasedFromDisplayType()

    /**
     * Weighted products show the per-unit base price from the parsed model, falling back to 0.0
     * when that is null; other products show productBasePrice. The product is parsed again on each
     * read.
     */
    @get:Bindable
    val originalPrice: Double
        get() = if (ProductCardItemWrapper.isWeightedProduct(ProductModel.parse(product))) {
            getBasePricePer(ProductModel.parse(product)) ?: 0.0
        } else {
            productBasePrice
        }

    @get:Bindable
    val productImagesVisibility: Boolean
        get() = productImageList.isNotEmpty()

    /**
     * Needs both the eligibility flag set in updateReviewRatingUI and the base rating visibility.
     */
    @get:Bindable
    val reviewVisibility: Boolean
        get() = reviewsEnabled && productRatingVisibility

    /**
     * Rebuilt on every read. Each URL becomes a details-size URL plus a description built from its
     * index and the list size, such as index 0 of 3. A null or empty list falls back to one
     * single-image entry, so the result has at least one element.
     */
    @get:Bindable
    val productImageList: List<MultipleImgModel>
        get() {
            val imageList = product.productImages
            return if (!imageList.isNullOrEmpty()) {
                imageList.mapIndexed { index, imageUrl ->
                    MultipleImgModel(
                        ProductImageDimension.DETAILS.getImageUrl(imageUrl),
                        getContentDescriptionForMultipleImage(index, imageList.size),
                        com.dornerel.mcommerce.android.R.drawable.placeholder
                    )
                }
            } else listOf(getSingleProductImageDetails())
        }

    @get:Bindable
    val productImageListIndicatorVisibility: Boolean
        get() = productImageList.isNotEmpty()

    /**
     * A null config value is shown as an empty tag list.
     */
    @get:Bindable
    val wellNessTagList: List<HealthClaimsAndAllergens>
        get() = wellNessTagsInConfigRes ?: emptyList()

    // Data-binding property ids refreshed whenever the product changes
    override fun notifyVariables() {
        // Every id below is re-notified so that the matching bindable getters recompute from the
        // current product; 1347 is also notified by updateReviewRatingUI.
        notifyPropertyChanged(1228)
        notifyPropertyChanged(1246)
        notifyPropertyChanged(1253)
        notifyPropertyChanged(1230)
        notifyPropertyChanged(1249)
        notifyPropertyChanged(452)
        notifyPropertyChanged(1251)
        notifyPropertyChanged(1250)
        notifyPropertyChanged(1231)
        notifyPropertyChanged(560)
        notifyPropertyChanged(1233)
        notifyPropertyChanged(1248)
        notifyPropertyChanged(1913)
        notifyPropertyChanged(1911)
        notifyPropertyChanged(1912)
        notifyPropertyChanged(83)
        notifyPropertyChanged(1099)
        notifyPropertyChanged(1239)
        notifyPropertyChanged(1240)
        notifyPropertyChanged(1242)
        notifyPropertyChanged(1241)
        notifyPropertyChanged(1347)
        notifyPropertyChanged(1910)
    }

    /**
     * Uses the base productImageUrl, and an empty description when the string lookup returns null.
     */
    private fun getSingleProductImageDetails(): MultipleImgModel {
        return MultipleImgModel(
            productImageUrl,
            useCase.getString(com.dornerel.mcommerce.android.R.string.product_image) ?: "",
            com.dornerel.mcommerce.android.R.drawable.placeholder
        )
    }

    /**
     * Returns at once; the result reaches the screen only through the LiveData passed in
     * getProductDetailsData.
     */
    fun getProductDetails(productId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getProductDetailsData(productId)
        }
    }

    /**
     * The first endpoint is used only when the product is from the marketplace or the wine
     * walled-garden program and the migration flag is off. For example, marketplace with migration
     * on goes to the V2 call.
     */
    private suspend fun getProductDetailsData(productId: String) {
        showProgress = true
        if ((isFromMarketplace || wineWalledGardenProgram) && !isPDPxAPIDataMigration) {
            useCase.getProductDetails(productDetailsLiveData, productId)
        } else {
            useCase.fetchProductDetailsByIdV2(productDetailsV2LiveData, productId)
        }
    }

    /**
     * Returns without a request when bpnId or UPC is null or empty, or when the banner id string
     * is null or empty, so the ratings LiveData keeps its previous value.
     */
    fun getProductReviewDetails() {
        when {
            product.bpnId.isNullOrEmpty() || product.getProductUpc().isNullOrEmpty() -> return
            else -> {
                val productBannerId = useCase.getString(com.dornerel.mcommerce.android.R.string.banner_id)
                if (!productBannerId.isNullOrEmpty()) {
                    getProductReviewDetails(product.bpnId, product.getProductUpc(), productBannerId)
                }
            }
        }
    }

    private fun getProductReviewDetails(bpnId: String, upcId: String, bannerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resultData = useCase.fetchProductRating(bpnId, upcId, bannerId)
            when (resultData) {
                is ApiNetworkResult.Success -> {
                    // A missing response or summary posts an empty list, the same as an error.
                    val response: List<SummaryItem> = resultData.response?.summary ?: emptyList()
                    productReviewRatingLiveData.postValue(response)
                }

                is ApiNetworkResult.Error -> {
                    productReviewRatingLiveData.postValue(emptyList())
                }

                null -> {
                    productReviewRatingLiveData.postValue(emptyList())
                }

                // Any other result leaves the ratings untouched
                else -> {}
            }
        }
    }

    /**
     * syncProduct runs first so the notified getters and the review request both read the synced
     * product.
     */
    fun updateUI() {
        syncProduct()
        notifyVariables()
        getProductReviewDetails()
    }

    /**
     * Reads the LiveData value on the calling thread and uses only the first summary. An
     * eligibility of "TRUE" or "true" enables reviews. An avgRating of "4.26" becomes "4.3", and
     * an unparsable one becomes "0.0". With no summaries, only the notification below runs.
     */
    fun updateReviewRatingUI() {
        productReviewRatingLiveData.value?.firstOrNull()?.let {
            reviewsEnabled = it.isReviewDisplayEligible?.equals("true", ignoreCase = true) == true
            setProductReviewCount(it.reviewCount)
            setProductAvgRating(
                (it.avgRating?.toDoubleOrNull() ?: 0.0).roundToDecimals(1).toString()
            )
        }
        notifyPropertyChanged(1347)
    }

}
