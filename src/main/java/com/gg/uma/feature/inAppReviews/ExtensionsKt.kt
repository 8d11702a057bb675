package com.gg.uma.feature.inAppReviews

import android.app.Activity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val TAG = "AppRatings"
/**
 * onComplete runs when the flow finishes or the request fails, but not when an exception is thrown
 * synchronously.
 */
fun Activity.launchInAppReview(onComplete: (() -> Unit)? = null) {
    try {
        val reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { requestTask ->
            if (requestTask.isSuccessful) {
                val reviewInfo = requestTask.result
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    onComplete?.invoke()
                    InAppReviewUtils.configurationAfterInAppReviewDialogShown(UserPreferences(Settings.GetSingltone().appContext))
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
            } else {
                // There was some problem, log or handle the error code.
                val reviewErrorCode = (requestTask.exception as? ReviewException)?.errorCode ?: requestTask.exception?.message
                LogAdapter.error(TAG, "In-AppReview Request failed with error code: $reviewErrorCode")
                onComplete?.invoke()
                // A failed request still records a shown dialog, so the 120-day wait starts
                // anyway.
                InAppReviewUtils.configurationAfterInAppReviewDialogShown(UserPreferences(Settings.GetSingltone().appContext))
            }
        }
    } catch (ex: Exception) {
        // Exceptions caught here skip onComplete and leave the last-shown time and version
        // untouched.
        LogAdapter.error(TAG, "Launch In-App Review failed: $ex")
    }
}
