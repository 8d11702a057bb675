/*
 * Hides the progress indicator by setting the view model's flag false.
 */
package com.gg.uma.feature.yourorder.viewmodel

internal class ReviewSubApproveDeclineProgressTask(
    private val model: YourOrderViewModel,
) {
    suspend fun run() {
        model.showProgress = false
    }
}
