/*
 * Turns callback-based network requests into suspending calls for OCR upload and status polling.
 * Each method opens a suspendCancellableCoroutine and registers a delegate whose onSuccess or
 * onError resumes the continuation with a Resource. It then builds and starts the request on the
 * generic factory. Network errors are not thrown to the caller; they become Resource.error with
 * the HTTP status, or -1. A status reply whose result code names a ScanOCRApiErrorType constant is
 * logged but still returned as success.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.ocr.MyListOCRGetStatusResponse
import com.gg.uma.feature.mylist.model.ocr.MyListOCRUploadResponse
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MultipartBody

class MyListOCRRepositoryImpl : MyListOCRRepository {

    /**
     * The factory returned by setCallBack is cast to GeneralNetworkFactory to reach
     * uploadOCRImageMyList, so a different runtime type would throw ClassCastException. The
     * multipart start method is used because the image travels as MultipartBody parts.
     */
    override suspend fun uploadOCRImage(
        data: String,
        requestData: List<MultipartBody.Part>
    ):
            Resource<MyListOCRUploadResponse> = suspendCancellableCoroutine { continuation ->
        (NetworkFactory.getGenericFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MyListOCRUploadResponse> {
                // A null body still yields a success Resource with null data.
                override fun onSuccess(data: MyListOCRUploadResponse?) {
                    val resource = Resource.success(data)
                    continuation.resume(resource)
                }

                override fun onError(error: NetworkError?) {
                    // Records a breadcrumb of the tag plus the HTTP status, or -1 when the error
                    // or its status is missing; for example, a 500 logs the tag followed by 500.
                    LogAdapter.verbose(
                        "",
                        "$TAG_UPLOAD_ERROR_BREADCRUMB ${error?.httpStatus ?: -1}",
                        true
                    )
                    // The server message and status go to the caller, and the cause is wrapped in
                    // a new Throwable even when it is null.
                    val resource = Resource.error<MyListOCRUploadResponse>(
                        error?.serverErrorMessage,
                        error?.httpStatus ?: -1,
                        null,
                        Throwable(error?.cause)
                    )
                    continuation.resume(resource)
                }
            }) as GeneralNetworkFactory)
            .uploadOCRImageMyList(data, requestData)
            .startMultipartNwConnection(false, false)
    }

    /**
     * Unlike upload, this needs no cast, sends only the status ID and uses the plain connection
     * start.
     */
    override suspend fun getOCRImageStatus(statusID: String): Resource<MyListOCRGetStatusResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MyListOCRGetStatusResponse> {
                    override fun onSuccess(data: MyListOCRGetStatusResponse?) {
                        // A missing result or code gives null, which matches no enum name, so
                        // nothing is logged.
                        val resultCode = data?.result?.code
                        if (getErrorStatus(resultCode)) {
                            LogAdapter.verbose("", "$TAG_STATUS_ERROR_BREADCRUMB $resultCode", true)
                        }
                        // This is returned as success even when the code matched an error type, so
                        // callers must check result.code themselves.
                        val resource = Resource.success(data)
                        continuation.resume(resource)
                    }

                    override fun onError(error: NetworkError?) {
                        LogAdapter.verbose(
                            "",
                            "$TAG_STATUS_ERROR_BREADCRUMB ${error?.httpStatus ?: -1}",
                            true
                        )
                        val resource = Resource.error<MyListOCRGetStatusResponse>(
                            error?.serverErrorMessage,
                            error?.httpStatus ?: -1,
                            null,
                            Throwable(error?.cause)
                        )
                        continuation.resume(resource)
                    }
                })
                .getOCRImageStatusMyList(statusID)
                .startNwConnection(false, false)
        }

    /**
     * Compares the code exactly and case-sensitively against each ScanOCRApiErrorType constant
     * name, returning true on the first match.
     */
    private fun getErrorStatus(errorCode: String?): Boolean {
        for (errorType in MyListScanOCRUtils.ScanOCRApiErrorType.values()) {
            if (errorType.name == errorCode) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Breadcrumb prefixes; the status or code is appended after a space.
         */
        private const val TAG_STATUS_ERROR_BREADCRUMB = "UMA Scan Ocr To List Status Failure"
        private const val TAG_UPLOAD_ERROR_BREADCRUMB = "UMA Scan Ocr To List Upload Failure"
    }
}
