package com.gg.uma.feature.productdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.customcake.model.Artifact
import com.gg.uma.feature.customcake.model.CreateCollectionRequest
import com.gg.uma.feature.customcake.model.MetaInfo
import com.gg.uma.feature.productdetail.MTOCustomCakeImageDownloader
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.model.Summary
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.model.Badge
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpGuaranteedFreshUiData
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpHeaderUiModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpReviewRating
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpUiModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.roundToDecimals
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

/**
 * Product detail screen model for made-to-order cakes: loads ratings and product details and sends
 * the custom cake preview image as a collection.
 */
class MTOCakeProductDetailsViewModel(
    val reviewsRepository: ReviewsRepository,
) : BaseViewModel(), OnClick<Any> {

    val mtoProductDetailsV2LiveData: MutableLiveData<DataWrapper<ProductDetailResponseV2>> =
        MutableLiveData<DataWrapper<ProductDetailResponseV2>>()

    /**
     * Cached header pieces; every rebuild of pdpUiModel reads these, so whatever is set here last
     * shows in the header.
     */
    var productAvgRating: String? = null
    private var pdpReviewRating: PdpReviewRating? = null
    private var pdpGuaranteedFreshUiData: PdpGuaranteedFreshUiData? = null
    private var badgeList: List<Badge>? = null
    private var descData: String? = null

    //for custom cakes
    var productModel: ProductModel? = null
    private var previewImageFile: File? = null
    private var refId: String? = null

    fun fetchProductRatingDetails(productBpnId: String, productUpcId: String, bannerId: String) {
        // Runs on the IO dispatcher, so results reach observers through postValue, and the cached
        // rating fields are written off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val productRatingResult =
                reviewsRepository.fetchProductRating(productBpnId, productUpcId, bannerId)
            productRatingResult?.let { result ->
                when (result) {
                    is ApiNetworkResult.Success -> {
                        val productRatingResponse = result.response
                        productRatingResponse?.let { response ->
                            val summaryItem = response.summary?.firstOrNull()
                            summaryItem?.let { SummaryItem ->
                                val reviewCount = SummaryItem.reviewCount
                                // Comparing the string form accepts any type whose text is "true"
                                // in any case; a null flag becomes "null" and counts as false.
                                reviewsEnabled = if (SummaryItem.isReviewDisplayEligible
                                        .toString().equals("true", ignoreCase = true)
                                ) {
                                    true
                                } else {
                                    false
                                }

                                productReviewCount = reviewCount
                                productAvgRating = roundToDecimals(
                                    SummaryItem.avgRating.toDouble(),
                                    1
                                ).toString()
                                val summary = Summary(
                                    avgRating = productAvgRating,
                                    reviewDisplayEligible = SummaryItem.isReviewDisplayEligible,
                                    reviewCount = productReviewCount.toString(),
                                )
                                pdpReviewRating = PdpReviewRating(
                                    summary = listOf(summary)
                                )
                                val pdpHeaderUiModel = PdpHeaderUiModel(
                                    guaranteedFresh = pdpGuaranteedFreshUiData,
                                    pdpReviewRating = pdpReviewRating,
                                    badges = badgeList
                                )
                                pdpUiModel = PdpUiModel(
                                    header = pdpHeaderUiModel,
                                    modifiedProductDesc = descData
                                )
                            }
                            // Success is posted whenever the response body is non-null, even when
                            // the summary list is empty or null; in that case the rating fields
                            // and pdpUiModel keep their previous values.
                            _productRatingUpdatedLiveData.postValue(
                                CoreDataWrapper(
                                    true,
                                    CoreDataWrapper.STATUS.SUCCESS
                                )
                            )
                        }
                    }

                    else -> {
                        // On a failed call the header is still rebuilt from the cached fresh data,
                        // badges and description, so the page renders without a rating block.
                        val pdpHeaderUiModel = PdpHeaderUiModel(
                            guaranteedFresh = pdpGuaranteedFreshUiData,
                            pdpReviewRating = pdpReviewRating,
                            badges = badgeList
                        )
                        pdpUiModel = PdpUiModel(
                            header = pdpHeaderUiModel,
                            modifiedProductDesc = descData
                        )
                        _productRatingUpdatedLiveData.postValue(
                            CoreDataWrapper(
                                false,
                                CoreDataWrapper.STATUS.FAILED,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                            )
                        )
                    }
                }
            } ?: kotlin.run {
                // A null result from the repository is reported with the same empty-response error
                // as a failed call.
                _productRatingUpdatedLiveData.postValue(
                    CoreDataWrapper(
                        false,
                        CoreDataWrapper.STATUS.FAILED,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                    )
                )
            }
        }
    }

    /**
     * Triggers the product detail API call for the given product IDs.
     *
     * @param productIds Product IDs to fetch
     * @param baseModifier Optional base modifier
     */
    fun triggerProductDetailV1OrV2ApiCall(productIds: String, baseModifier: String? = null) {
        // The call runs on the IO dispatcher with this model passed as the receiver for its
        // results.
        viewModelScope.launch(Dispatchers.IO) {
            runProductDetailV1OrV2ApiCall(productIds, this@MTOCakeProductDetailsViewModel, baseModifier)
        }
    }

    fun createCollection(imageFile: File) {
        // Kept so the preview image stays available after the request is sent.
        previewImageFile = imageFile
        val metaInfo = MetaInfo("300px")

        val artifact = Artifact(
            null,
            "jpeg",
            "custom-cake-preview-image",
            "2025-12-31T23:59:59Z",
            metaInfo
        )
        val request = CreateCollectionRequest(
            listOf(artifact),
            "before-cart",
            refId = UUID.randomUUID().toString(),
            collectionType = "custom-cake-design"
        )

        viewModelScope.launch(Dispatchers.IO) {
            sendCollectionRequest(request, imageFile, this@MTOCakeProductDetailsViewModel)
        }
    }

    fun downloadCustomPreviewCakeImage() {
        // The application context is read before the coroutine starts, so the download never needs
        // an Activity.
        val context = Settings.GetSingltone().getAppContext()

        viewModelScope.launch(Dispatchers.IO) {
            val imageUrl = productModel?.imageUrl
            val imageFile = if (imageUrl != null) {
                MTOCustomCakeImageDownloader.downloadCustomCakeImage(
                    context = context,
                    url = imageUrl,
                    headers = emptyMap()
                )
            } else {
                null
            }
            // A missing image URL or a null download result ends here quietly, and no collection
            // request is sent.
            imageFile?.let {
                // createCollection starts its own IO coroutine, so this only builds the request
                // and returns.
                createCollection(it)
            }
        }
    }

    fun uploadImage(imageFile: File) {
        val metaInfo = MetaInfo("300px")
        val artifact = Artifact(
            null,
            "jpeg",
            "custom-cake-preview-image",
            "2025-12-31T23:59:59Z",
            metaInfo
        )
        val request =
            CreateCollectionRequest(listOf(artifact), "before-cart", refId, "custom-cake-design")

        // The same image is sent as five form parts named customer1..customer5
        val artifacts = listOf(imageFile, imageFile, imageFile, imageFile, imageFile)
        val parts = artifacts.mapIndexed { index, file ->
            val requestBody = RequestBody.create(
                "image/jpeg".toMediaTypeOrNull(),
                file
            )
            // Every part carries the same file name because all five are built from imageFile.
            MultipartBody.Part.createFormData(
                "customer${index + 1}",
                imageFile.name,
                requestBody
            )
        }

        viewModelScope.launch(Dispatchers.IO) {
            sendUploadRequest(request, imageFile, parts, this@MTOCakeProductDetailsViewModel)
        }
    }

    /**
     * Does nothing until a V2 detail response has been loaded into the live data.
     */
    fun mapDataOnUi(isClearSelection: Boolean) {
        val productDetailV2Response =
            mtoProductDetailsV2LiveData.value?.data ?: return
        mapProductDetailsV2ResponseOnUi(productDetailV2Response, isClearSelection)
    }

}
