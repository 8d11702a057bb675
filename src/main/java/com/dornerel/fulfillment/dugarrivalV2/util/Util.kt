package com.dornerel.fulfillment.dugarrivalV2.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.dornerel.fulfillment.dugarrival.utils.GeoExt

object Util {
    /**
     * Any exception from the service lookup or the show request is caught and dropped, so a failure here
     * does not reach the caller.
     */
    fun showKeyboard(context: Context, v: View?) {
        try {
            val inputMethodManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Without a window token the view is not attached, so no keyboard is requested.
            if (null != v?.windowToken) {
                inputMethodManager.showSoftInput(v!!, InputMethodManager.SHOW_FORCED)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * @param view - view from which visibility should be calculated
     * @param minPercentageViewed - minimum visibility in percentage required to be considered as visible
     */
    fun isVisible(view: View?,
                    minPercentageViewed: Int = 50): Boolean {
        if (!GeoExt.isNull((view)) && view?.visibility == View.VISIBLE && null != view.getParent()) {
            val rect = Rect()
            val isVisible = view.getGlobalVisibleRect(rect)
            if (!isVisible) {
                return false
            }
            // Only height is compared, so a view clipped only sideways still counts as fully
            // visible. For example, a measured height of 200 with 100 pixels on screen gives 50%,
            // which fails the default check because it is not greater than 50.
            val totalViewArea: Int = view.getMeasuredHeight()
            val visibleViewArea: Int = rect.height()
            val percentageVisible = visibleViewArea.toDouble() / totalViewArea * 100
            return percentageVisible > 0 && percentageVisible > minPercentageViewed
        }
        return false
    }
}
