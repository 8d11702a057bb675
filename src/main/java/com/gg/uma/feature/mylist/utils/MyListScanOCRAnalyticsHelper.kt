/*
 * Holds the analytics names used by the list photo-scan flow and forwards state and action events
 * to AnalyticsReporter. The constants are plain strings that callers hand in as values of their
 * event data maps. The three functions pass their arguments straight through, so a caller builds
 * its map of DataKeys first and then calls one of them. MyListScanOCRUtils uses the error-feature
 * constant and the map overload of trackReportAction when it reports a scan API error.
 */
package com.gg.uma.feature.mylist.utils

import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap

/**
 * A singleton with no state of its own; each member is either a compile-time constant or a
 * pass-through call.
 */
object MyListScanOCRAnalyticsHelper {

    const val REVIEW_PHOTO = "review-photo"
    const val TAKE_PHOTO = "take-photo"
    const val LP_MY_LIST = "lp-my-list"
    const val OCR_LIST_BANNER = "list-ocr-banner"

    const val IMPORT_LIST = "import-list"
    const val REVIEW_LIST = "review-list"

    const val SKINNY_BANNER = "skinny-banner#not-recommended#r01#s01"

    const val TAKE_PHOTO_OF_LIST = "cta:my-items:import-list|button|take-a-photo-of-list"
    const val MODAL_TAKE_PHOTO = "cta:my-items:products|button|modal-take-a-photo-of-list"
    const val SHOPPING_LIST_TAKE_PHOTO_OF_LIST = "cta:lp-my-list:import-list|button|take-a-photo-of-list"
    const val REVIEW_LIST_CTA_NAV = "cta:import-list:review-photo:review-list|button|review-list-save"
    const val SHOPPING_LIST_TAKE_A_PHOTO_FLOW = "cta:lp-my-list:import-list:take-photo|button|use-photo"
    const val ALREADY_HAVE_A_LIST = "cta:my-items:products|button|already-have-a-list"
    const val TAKE_A_PHOTO_FLOW = "cta:my-items:import-list:take-photo|button|use-photo"
    const val CHOOSE_PHOTO_FROM_GALLERY_ACTION = "import-list|choose-photo-from-library"
    const val REVIEW_LIST_CLOSE_CTA_NAV = "cta:import-list:review-photo:review-list|button|review-list-close"
    const val SHOPPING_LIST_MODAL_TAKE_PHOTO = "cta:lp-my-list|button|modal-take-a-photo-of-list"
    const val MODAL_CHOOSE_PHOTO_FROM_GALLERY_ACTION = "import-list|modal-choose-photo-from-library"
    const val MODEL_VIEW = "modalView"
    const val IMPORT_MODEL_LINK = "import-list|view"

    const val REVIEW_LIST_REMOVE_ITEM="review-list|remove-item"
    const val REVIEW_LIST_CANCEL="review-list|cancel"
    const val REVIEW_LIST_EXIT_ACTION="review-list|exit"
    const val REVIEW_LIST_CANCEL_ACTION="review-list|cancel"
    const val REVIEW_LIST_RETRY="review-list|retry"
    const val REVIEW_LIST_GO_BACK="review-list|go-back"

    const val REVIEW_LIST_ITEM_EDIT="review-list|item-edit-success"
    const val REVIEW_LIST_ADD_ITEM="review-list|add-an-item-success"
    const val REVIEW_LIST_ADD_ITEM_EMPTY="review-list|add-an-item-success-on-empty-state"

    /**
     * Holds a %s slot for the imported item count; formatting it with 3 gives
     * toast-message|success-3-items-were-imported.
     */
    const val REVIEW_LIST_IMPORTED="toast-message|success-%s-items-were-imported"
    /**
     * Sent under DataKeys.ERROR_FEATURE by MyListScanOCRUtils.trackActionOCR for every scan API
     * error it reports.
     */
    const val SCAN_OCR_MYLIST_ERROR_FEATURE="review-list-image-error"
    const val SCAN_OCR_MYLIST_API_ERROR="error"

    fun trackStateScanOCR(screen: AnalyticsScreen, analyticsKeyDataMap: HashMap<DataKeys, Any>) {
        AnalyticsReporter.trackState(
            screen, analyticsKeyDataMap
        )
    }

    fun trackReportAction(action: AnalyticsAction, dataMap: HashMap<DataKeys, Any>) {
        AnalyticsReporter.reportAction(
            action, dataMap
        )
    }

    /**
     * Overload for actions that carry no data map; both overloads end in
     * AnalyticsReporter.reportAction.
     */
    fun trackReportAction(action: AnalyticsAction) {
        AnalyticsReporter.reportAction(
            action
        )
    }

}
