/*
 * Loads a refund order's status through the use case and publishes it as UI state. When the mapped
 * model lists shipping label URLs, it then downloads those labels and publishes a second state
 * that carries the same model with its label files attached. fetchOrderStatusData drives both
 * steps. It resets the detail state to Loading, maps a successful response, and only then starts
 * the label download, so the label state stays Loading when there are no URLs. The remaining
 * methods build analytics maps from sellerId and a refund status code.
 */
package com.gg.uma.feature.refundorderstatus.viewmodel

import androidx.lifecycle.viewModelScope

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.refundorderstatus.states.DownloadResult
import com.gg.uma.feature.refundorderstatus.states.RefundStatusUiState
import com.gg.uma.feature.refundorderstatus.uimodel.RefundDataStatus
import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel
import com.gg.uma.feature.refundorderstatus.usecase.RefundOrderStatusUseCase
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.RefundOrderStatusResponse
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RefundOrderStatusViewModel(private val refundOrderStatusUseCase: RefundOrderStatusUseCase) :
    BaseViewModel() {
    companion object {
        /**
         * Captures three hyphen-separated digit groups of lengths 1, 3 and 4, so 1-234-5678 yields
         * groups 1, 234 and 5678. The pattern is unanchored, so it also matches inside longer
         * text.
         */
        const val PHONE_NUMBER_PATTERN = "(\\d{1})-(\\d{3})-(\\d{4})"
    }

    /**
     * Read by getMkpDataMap. While it is null, the seller key is left out of every analytics map.
     */
    var sellerId: String? = null

    /**
     * Goes back to Loading at the start of each fetchOrderStatusData call, before the request is
     * made.
     */
    private val _rosDetailDataState =
        MutableStateFlow<RefundStatusUiState>(RefundStatusUiState.Loading)
    var rosDetailDataState: StateFlow<RefundStatusUiState> = _rosDetailDataState.asStateFlow()

    /**
     * Changes only when a fetch finds label URLs. After that it takes a new value for each result
     * list that the download emits.
     */
    private val _rosShippingLabelsDataState =
        MutableStateFlow<RefundStatusUiState>(RefundStatusUiState.Loading)
    val rosShippingLabelsDataState = _rosShippingLabelsDataState.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * The flag is read on the first call to isHSAFSAEnabled and cached for the ViewModel's
     * lifetime, so later flag changes are not seen.
     */
    private val isHSAFSAEnabledDelegate by lazy { UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() }

    fun isHSAFSAEnabled(): Boolean = isHSAFSAEnabledDelegate

    fun fetchOrderStatusData(orderId: String, saveDirectory: File) {
        viewModelScope.launch {
            _rosDetailDataState.update {
                RefundStatusUiState.Loading
            }

            val rosDataResponse: DataWrapper<RefundOrderStatusResponse> =
                refundOrderStatusUseCase.fetchRefundOrderStatus(orderId)

            when {
                // A FAILED status and a null payload both end in Error, and a null message becomes
                // an empty string.
                rosDataResponse.status == DataWrapper.STATUS.FAILED || rosDataResponse.data == null -> {
                    _rosDetailDataState.update {
                        RefundStatusUiState.Error(rosDataResponse.message ?: "")
                    }
                }

                else -> {
                    rosDataResponse.data?.let {
                        val uiModel = refundOrderStatusUseCase.getRefundStatusUiData(it)
                        val shippingLabelUrls = uiModel.shippingLabelUrls
                        // Success is emitted before the labels download, so the details can show
                        // without waiting for images.
                        _rosDetailDataState.update {
                            RefundStatusUiState.Success(uiModel)
                        }

                        if (shippingLabelUrls.isNotEmpty()) {
                            fetchShippingLabelsData(shippingLabelUrls, uiModel, saveDirectory)
                        }
                    }
                }
            }
        }
    }

    private fun fetchShippingLabelsData(
        shippingLabelUrls: List<String>,
        uiModel: RefundStatusUiModel,
        saveDirectory: File
    ) {
        viewModelScope.launch {
            // Runs upstream on the IO dispatcher. A thrown error only clears the model's files,
            // and the label state keeps its prior value.
            val downloadImagesFlow = refundOrderStatusUseCase.getDownloadedLabelImages(shippingLabelUrls,saveDirectory)
            downloadImagesFlow
                .flowOn(Dispatchers.IO)
                .catch { throwable ->
                    uiModel.shippingLabelFiles = emptyList()
                }
                .collectLatest { results ->
                    val errorResults = results.filterIsInstance<DownloadResult.Error>().orEmpty()
                    if (errorResults.isNotEmpty()) {
                        // uiModel is the same object already published in the detail Success
                        // state, so setting its files also changes what that state holds.
                        uiModel.shippingLabelFiles = emptyList()
                        _rosShippingLabelsDataState.update {
                            RefundStatusUiState.Error("Images download error")
                        }
                    } else {
                        val successResults = results.filterIsInstance<DownloadResult.Success>()
                        val imageDownloadInfo = successResults.orEmpty().map { it.data }

                        uiModel.shippingLabelFiles = imageDownloadInfo
                        _rosShippingLabelsDataState.update {
                            RefundStatusUiState.Success(uiModel)
                        }
                    }
                }
        }
    }

    /**
     * Returns a new map on each call. With sellerId "42" it returns {SELLER_ID: "42"}, and with
     * null it returns an empty map.
     */
    fun getMkpDataMap(): HashMap<DataKeys, Any> {
        val dataMap = hashMapOf<DataKeys, Any>()
        sellerId?.run {
            dataMap[DataKeys.SELLER_ID] = this
        }
        return dataMap
    }

    fun getRefundStatusTrackStateMap(status: String): HashMap<DataKeys, Any> {
        val modifiedStatus = getModifiedRefundStatus(status)
        val dataMap = getMkpDataMap()
        // REFUND_REJECTED gives "cta:home|button|refund-not-issued-view-refund", while an unknown
        // status gives "cta:home|button|-view-refund".
        val navTemplate = "cta:home|button|%s-view-refund".replace("%s", modifiedStatus)
        dataMap[DataKeys.NAV] = navTemplate
        return dataMap
    }

    /**
     * Any code not listed maps to an empty string.
     */
    private fun getModifiedRefundStatus(status: String): String {
        return when (status) {
            RefundDataStatus.REFUND_APPROVED.statusCode -> {
                "refund-issued"
            }

            RefundDataStatus.AWAITING_SHIPPING_LABEL.statusCode -> {
                "refund-requested"
            }

            RefundDataStatus.AWAITING_SHIPPING_RETURN.statusCode -> {
                "return-label-created"
            }

            RefundDataStatus.REFUND_PARTIALLY_APPROVED.statusCode -> {
                "partial-refund-issued"
            }

            RefundDataStatus.REFUND_REJECTED.statusCode -> {
                "refund-not-issued"
            }

            else -> ""
        }
    }
}
