package com.gg.uma.base.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a successful resource holding a list to a success resource; anything else becomes
 * an error resource carrying the original message and error code.
 * */
class FetchCompanionOfferResourceMapper(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as Resource<*>).run {
            // Non-list data throws ClassCastException here, even when the status is not SUCCESS.
            val data = this.data as List<*>?
            if (status == Status.SUCCESS && data != null)
                Resource.success(data)
            else {
                // The error is logged only while this flag is off.
                if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                    LogAdapter.error(
                        BaseDealUseCase.TAG,
                        "GalleryOffer $errorCode $message - fetchCompanionOfferData",
                        true
                    )
                }
                // A SUCCESS with null data also lands here. The error always carries an empty
                // list, never null data.
                Resource.error(message, errorCode, emptyList<Any?>(), Exception())
            }
        })
    }
}
