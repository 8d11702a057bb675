/*
 * Turns errors from the list-scan OCR API into a typed error, reports them to analytics, shows the
 * matching dialog, and keeps the shared state of the scan flow. getErrorType maps a status code
 * and a response message to a ScanOCRApiErrorType. showAlert then sorts that type by its code into
 * one of three dialog shapes, calling trackActionOCR first so that each dialog shown is also
 * reported through MyListScanOCRAnalyticsHelper. The mutable fields live on the singleton, so
 * every screen that reads or writes them sees the same values for the life of the process.
 * generateFunText picks a random line from a string-array resource.
 */
package com.gg.uma.feature.mylist.utils

import android.content.DialogInterface
import android.view.Gravity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.R

import kotlin.random.Random

object MyListScanOCRUtils {

    /**
     * Process-wide flags set and read only by callers; nothing in this object resets them.
     */
    var isScanOcrReviewItemsScreenClosed: Boolean = false;

    var keepScanOCRBottomSheetOpen = false
    var scanOCRReviewItemsSavedCount = 0 // number of items saved from review items screen

    /**
     * Each string is the errorCode of the enum entry of the same name, and getErrorType searches
     * for it as a substring of the API error message.
     */
    const val OCR_NO_TEXT = "OcrNoText"
    const val IMAGE_SIZE_LIMIT = "ImageSizeLimit"
    const val BAD_MIME_TYPE = "BadMimeType"
    const val UPLOAD_FAILED = "UploadFailed"
    const val IMAGE_DIMENSIONS_INVALID = "ImageDimensionsInvalid"
    const val BAD_REQUEST_ERROR = "BadRequest"
    /**
     * Unlike the other codes this one is an Int: getErrorType compares it with the HTTP status
     * code, and the InternalServerError entry stores it as the text 500.
     */
    const val INTERNAL_SERVER_ERROR = 500
    const val GENERIC_ERROR = "GenericError"
    const val CC_DETECTED = "CcDetected"
    const val OCR_PARSE = "OcrParse"
    const val OCR_ENHANCE_NO_COMPLETION = "OcrEnhanceNoCompletion"
    const val OCR_ENHANCE = "OcrEnhance"
    const val RAW_OCR_READ = "RawOcrRead"
    const val FILE_NOT_FOUND = "FileNotFound"
    const val XSS_DETECTED = "XssDetected"
    const val PII_DETECTED = "PiiDetected"
    const val IMAGE_CONTENT_NOT_ACCEPTED = "ImageContentNotAccepted"
    const val IMAGE_SAFETY_CHECK = "ImageSafetyCheck"
    const val TEXT_SAFETY_CHECK = "TextSafetyCheck"
    const val IMAGE_CHECKING = "ImageChecking"
    const val OCR_WORD_LIMIT = "OcrWordLimit"
    const val UNEXPECTED_ERROR = "UnexpectedError"
    const val EMPTY_RESPONSE = "EmptyResponse"

    /**
     * The rows of the last finished scan. The OCR status check fills it and the review screen
     * starts from it (a state list, so the screen edits it in place), then clears it when its view
     * goes away.
     */
    var myListOCRScanDetails: SnapshotStateList<MyListScanOcrUiModel> = mutableStateListOf()

    /**
     * Each entry pairs the string resource that is shown to the user and logged as the error
     * message with the code matched in responses. Several entries share one message resource, so
     * XssDetected and OcrWordLimit, for example, show the same text and differ only in the code
     * sent as the error ID.
     */
    enum class ScanOCRApiErrorType(val errorMessageResId: Int, val errorCode: String) {
        OcrNoText(com.dornerel.mcommerce.android.R.string.ocr_no_text, OCR_NO_TEXT),
        ImageSizeLimit(com.dornerel.mcommerce.android.R.string.image_size_limit, IMAGE_SIZE_LIMIT),
        BadMimeType(com.dornerel.mcommerce.android.R.string.bad_mime_type, BAD_MIME_TYPE),
        UploadFailed(com.dornerel.mcommerce.android.R.string.upload_failed, UPLOAD_FAILED),
        ImageDimensionsInvalid(com.dornerel.mcommerce.android.R.string.image_dimensions_invalid, IMAGE_DIMENSIONS_INVALID),
        BadRequest(com.dornerel.mcommerce.android.R.string.bad_request, BAD_REQUEST_ERROR),
        InternalServerError(com.dornerel.mcommerce.android.R.string.internal_server_error, INTERNAL_SERVER_ERROR.toString()),
        GenericError(com.dornerel.mcommerce.android.R.string.ocr_unexpected_error, GENERIC_ERROR),
        CcDetected(com.dornerel.mcommerce.android.R.string.ocr_cc_detected, CC_DETECTED),
        OcrParse(com.dornerel.mcommerce.android.R.string.ocr_ocr_parse, OCR_PARSE),
        OcrEnhanceNoCompletion(com.dornerel.mcommerce.android.R.string.ocr_ocr_enhance_no_completion, OCR_ENHANCE_NO_COMPLETION),
        OcrEnhance(com.dornerel.mcommerce.android.R.string.ocr_enhance, OCR_ENHANCE),
        RawOcrRead(com.dornerel.mcommerce.android.R.string.ocr_enhance, RAW_OCR_READ),
        FileNotFound(com.dornerel.mcommerce.android.R.string.ocr_file_not_found, FILE_NOT_FOUND),
        XssDetected(com.dornerel.mcommerce.android.R.string.ocr_xss_detected, XSS_DETECTED),
        PiiDetected(com.dornerel.mcommerce.android.R.string.ocr_xss_detected, PII_DETECTED),
        ImageContentNotAccepted(com.dornerel.mcommerce.android.R.string.ocr_xss_detected, IMAGE_CONTENT_NOT_ACCEPTED),
        ImageSafetyCheck(com.dornerel.mcommerce.android.R.string.ocr_xss_detected, IMAGE_SAFETY_CHECK),
        TextSafetyCheck(com.dornerel.mcommerce.android.R.string.ocr_xss_detected, TEXT_SAFETY_CHECK),
        ImageChecking(com.dornerel.mcommerce.android.R.string.ocr_xss_detected, IMAGE_CHECKING),
        OcrWordLimit(com.dornerel.mcommerce.android.R.string.ocr_xss_detected, OCR_WORD_LIMIT),
        UnexpectedError(com.dornerel.mcommerce.android.R.string.ocr_unexpected_error, UNEXPECTED_ERROR),
        EmptyResponse(com.dornerel.mcommerce.android.R.string.ocr_enhance, EMPTY_RESPONSE)
    }

    /**
     * Returns the first type, in the order listed, whose code appears anywhere in the message, so
     * a message holding two codes maps to the earlier one. The message wins over the status: a 500
     * response whose message contains ImageSizeLimit yields ImageSizeLimit.
     */
    fun getErrorType(
        responseStatusCode: Int, errorMessageFromResponse: String
    ): ScanOCRApiErrorType = when {
        errorMessageFromResponse.contains(ScanOCRApiErrorType.OcrNoText.errorCode) -> ScanOCRApiErrorType.OcrNoText
        errorMessageFromResponse.contains(ScanOCRApiErrorType.ImageSizeLimit.errorCode) -> ScanOCRApiErrorType.ImageSizeLimit
        errorMessageFromResponse.contains(ScanOCRApiErrorType.UploadFailed.errorCode) -> ScanOCRApiErrorType.UploadFailed
        errorMessageFromResponse.contains(ScanOCRApiErrorType.ImageDimensionsInvalid.errorCode) -> ScanOCRApiErrorType.ImageDimensionsInvalid
        errorMessageFromResponse.contains(ScanOCRApiErrorType.BadMimeType.errorCode) -> ScanOCRApiErrorType.BadMimeType
        errorMessageFromResponse.contains(ScanOCRApiErrorType.CcDetected.errorCode) -> ScanOCRApiErrorType.CcDetected
        errorMessageFromResponse.contains(ScanOCRApiErrorType.OcrParse.errorCode) -> ScanOCRApiErrorType.OcrParse
        // OcrEnhanceNoCompletion must be tested before OcrEnhance because the shorter code is a
        // substring of the longer one; swapping them would report every OcrEnhanceNoCompletion
        // message as OcrEnhance.
        errorMessageFromResponse.contains(ScanOCRApiErrorType.OcrEnhanceNoCompletion.errorCode) -> ScanOCRApiErrorType.OcrEnhanceNoCompletion
        errorMessageFromResponse.contains(ScanOCRApiErrorType.OcrEnhance.errorCode) -> ScanOCRApiErrorType.OcrEnhance
        errorMessageFromResponse.contains(ScanOCRApiErrorType.RawOcrRead.errorCode) -> ScanOCRApiErrorType.RawOcrRead
        errorMessageFromResponse.contains(ScanOCRApiErrorType.FileNotFound.errorCode) -> ScanOCRApiErrorType.FileNotFound
        errorMessageFromResponse.contains(ScanOCRApiErrorType.XssDetected.errorCode) -> ScanOCRApiErrorType.XssDetected
        errorMessageFromResponse.contains(ScanOCRApiErrorType.PiiDetected.errorCode) -> ScanOCRApiErrorType.PiiDetected
        errorMessageFromResponse.contains(ScanOCRApiErrorType.ImageContentNotAccepted.errorCode) -> ScanOCRApiErrorType.ImageContentNotAccepted
        errorMessageFromResponse.contains(ScanOCRApiErrorType.ImageSafetyCheck.errorCode) -> ScanOCRApiErrorType.ImageSafetyCheck
        errorMessageFromResponse.contains(ScanOCRApiErrorType.TextSafetyCheck.errorCode) -> ScanOCRApiErrorType.TextSafetyCheck
        errorMessageFromResponse.contains(ScanOCRApiErrorType.ImageChecking.errorCode) -> ScanOCRApiErrorType.ImageChecking
        errorMessageFromResponse.contains(ScanOCRApiErrorType.OcrWordLimit.errorCode) -> ScanOCRApiErrorType.OcrWordLimit
        errorMessageFromResponse.contains(ScanOCRApiErrorType.UnexpectedError.errorCode) -> ScanOCRApiErrorType.UnexpectedError
        errorMessageFromResponse.contains(ScanOCRApiErrorType.BadRequest.errorCode) -> ScanOCRApiErrorType.BadRequest
        errorMessageFromResponse.contains(ScanOCRApiErrorType.EmptyResponse.errorCode) -> ScanOCRApiErrorType.EmptyResponse
        // The status code is used only when no code matched the message; any other status with no
        // match, including an empty message, yields GenericError.
        responseStatusCode == INTERNAL_SERVER_ERROR -> ScanOCRApiErrorType.InternalServerError
        else -> ScanOCRApiErrorType.GenericError
    }

    /**
     * True only for the codes whose dialog offers Retry; a null code gives false. Codes are
     * compared by equality, not by substring, so the input must be an exact errorCode, such as 500
     * for InternalServerError.
     */
    fun isMatchingWithScanOCRApiTechnicalDifficultiesCodes(errorCode: String?) = errorCode?.let {
        listOf(
            ScanOCRApiErrorType.UploadFailed.errorCode,
            ScanOCRApiErrorType.InternalServerError.errorCode,
            ScanOCRApiErrorType.OcrParse.errorCode,
            ScanOCRApiErrorType.OcrEnhanceNoCompletion.errorCode,
            ScanOCRApiErrorType.UnexpectedError.errorCode
        ).contains(it)
    } ?: false

    /**
     * True for the codes shown with their own message and a single go-back button; null gives
     * false. This list and the technical one share no code, and between them they cover every
     * entry except GenericError.
     */
    private fun isMatchingWithScanOCRApiInlineCodes(errorCode: String?) = errorCode?.let {
        listOf(
            ScanOCRApiErrorType.OcrNoText.errorCode,
            ScanOCRApiErrorType.ImageSizeLimit.errorCode,
            ScanOCRApiErrorType.BadMimeType.errorCode,
            ScanOCRApiErrorType.ImageDimensionsInvalid.errorCode,
            ScanOCRApiErrorType.BadRequest.errorCode,
            ScanOCRApiErrorType.EmptyResponse.errorCode,
            ScanOCRApiErrorType.OcrEnhance.errorCode,
            ScanOCRApiErrorType.CcDetected.errorCode,
            ScanOCRApiErrorType.RawOcrRead.errorCode,
            ScanOCRApiErrorType.FileNotFound.errorCode,
            ScanOCRApiErrorType.XssDetected.errorCode,
            ScanOCRApiErrorType.PiiDetected.errorCode,
            ScanOCRApiErrorType.ImageContentNotAccepted.errorCode,
            ScanOCRApiErrorType.ImageSafetyCheck.errorCode,
            ScanOCRApiErrorType.TextSafetyCheck.errorCode,
            ScanOCRApiErrorType.ImageChecking.errorCode,
            ScanOCRApiErrorType.OcrWordLimit.errorCode,
        ).contains(it)
    } ?: false

    /**
     * Reports the error and then shows a centered dialog whose buttons depend on the type. Inline
     * codes get one go-back button wired to the cancel listener, technical codes get Retry and
     * Cancel, and anything else gets the unexpected-error text with a go-back button. The
     * listeners may be null and are passed to DialogButton as given. Nothing is shown if
     * Utils.showMessageDialog returns null.
     */
    fun showAlert(
        scanOCRApiErrorType: ScanOCRApiErrorType,
        retryOperationClickListener: DialogInterface.OnClickListener?,
        cancelOperationClickListener: DialogInterface.OnClickListener?,
        title: String
    ) {
        val matchingWithScanOCRApiInlineCodes = isMatchingWithScanOCRApiInlineCodes(scanOCRApiErrorType.errorCode)

        if(matchingWithScanOCRApiInlineCodes) {
            trackActionOCR(scanOCRApiErrorType)
            Utils.showMessageDialog(
                title,
                Settings.GetSingltone().appContext.getString(scanOCRApiErrorType.errorMessageResId),
                DialogButton(Settings.GetSingltone().appContext.getString(R.string.go_back), cancelOperationClickListener),
                null,
                null,
                Gravity.CENTER
            )?.show()
        } else {
            if (isMatchingWithScanOCRApiTechnicalDifficultiesCodes(scanOCRApiErrorType.errorCode)) {
                // The error ID is sent for every technical code except InternalServerError; for a
                // 500 only the feature and the message are logged.
                trackActionOCR(
                    scanOCRApiErrorType,
                    scanOCRApiErrorType != ScanOCRApiErrorType.InternalServerError
                )
                Utils.showMessageDialog(
                    title,
                    Settings.GetSingltone().appContext.getString(scanOCRApiErrorType.errorMessageResId),
                    DialogButton(
                        Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.retry),
                        retryOperationClickListener
                    ),
                    DialogButton(
                        Settings.GetSingltone().appContext.getString(com.dornerel.andztp.R.string.cancel), cancelOperationClickListener
                    ), null, Gravity.CENTER
                )?.show()
            } else {
                // Only GenericError reaches this branch, so no error ID is logged, and the text
                // comes from the unexpected-error resource, the same one GenericError already
                // names.
                trackActionOCR(scanOCRApiErrorType, false)
                Utils.showMessageDialog(
                    title,
                    Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.ocr_unexpected_error),
                    DialogButton(Settings.GetSingltone().appContext.getString(R.string.go_back), cancelOperationClickListener),
                    null,
                    null,
                    Gravity.CENTER
                )?.show()
            }
        }
    }

    /**
     * Builds the data map for a MYLIST_OCR_API_ERROR action: the fixed error feature, the message
     * resolved from the type's resource and, when sendErrorID is true, the type's code as the
     * error ID. The message goes through the app context, so it is the resolved resource text
     * rather than the code.
     */
    private fun trackActionOCR(
        scanOCRApiErrorType: ScanOCRApiErrorType,
        sendErrorID: Boolean = true
    ) {
        val map = hashMapOf<DataKeys, Any>(
            Pair(DataKeys.ERROR_FEATURE, MyListScanOCRAnalyticsHelper.SCAN_OCR_MYLIST_ERROR_FEATURE),
            Pair(
                DataKeys.ERROR_MESSAGE,
                Settings.GetSingltone().appContext.getString(scanOCRApiErrorType.errorMessageResId)
            )
        )
        if (sendErrorID) {
            map[DataKeys.ERROR_ID] = scanOCRApiErrorType.errorCode
        }
        MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MYLIST_OCR_API_ERROR, map)
    }

    fun generateFunText(): String {
        val funTextArray =
            Settings.GetSingltone().appContext.resources
                .getStringArray(com.dornerel.mcommerce.android.R.array.scan_ocr_review_fun_text).toList()
        // nextInt takes an exclusive upper bound, so with three lines the index is 0, 1 or 2; an
        // empty array throws, because the bound must be above the lower one.
        val index = Random.nextInt(0, funTextArray.size)
        return funTextArray[index]
    }


}
