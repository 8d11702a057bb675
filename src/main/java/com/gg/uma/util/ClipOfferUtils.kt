/*
 * Writes the clip status of locally stored companion offers through the companion offer DAO. Each
 * public method launches its own coroutine on the IO dispatcher and returns the Job at once,
 * without waiting. Single-offer updates can also store a clip timestamp, while bulk updates split
 * id lists into chunks of LIST_CHUNK_SIZE. The weekly routine starts an unclip pass over "WS"
 * offers missing from the list and a clip pass over the listed ids at the same time, so neither is
 * guaranteed to finish first.
 */
package com.gg.uma.util

import android.content.Context
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.companion_offer.OfferStatus
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Caps the ids passed to one DAO call, so each IN query binds at most 500 values.
 */
private const val LIST_CHUNK_SIZE = 500

object ClipOfferUtils{
    fun updateClipStateForLocalOffer(
        context: Context,
        offerId: String?,
        clipped: Boolean = true,
        clipTs: String? = System.currentTimeMillis().toString(),
        isFromDuplicateClip: Boolean = false
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val dealsFeaturesUtils = DealsFeaturesUtils
            // The timestamp path runs only when the new clipped UI is on and the call is not a
            // duplicate clip; otherwise only the status changes.
            val shouldUpdateClipTs = dealsFeaturesUtils.isNewClippedUiEnabled && !isFromDuplicateClip
            if (shouldUpdateClipTs) {
                // A null offerId or clipTs becomes an empty string, so the update still runs
                // instead of being skipped.
                RoomDataBaseProvider.getInstance(context).albertsonDataBase.provideCompanionOfferDao()
                    .updateStatusWithClipTs(
                        clipTs.orEmpty(),
                        (if(clipped) OfferStatus.CLIPPED else OfferStatus.UNCLIPPED).apiValue,
                        listOf(offerId.orEmpty())
                    )
            } else {
                RoomDataBaseProvider.getInstance(context).albertsonDataBase.provideCompanionOfferDao()
                    .updateStatus(offerId.orEmpty(), (if(clipped) OfferStatus.CLIPPED else OfferStatus.UNCLIPPED).apiValue)
            }
        }
    }

    fun updateClipStateForLocalOffers(context: Context, offerIds: List<String>, clipped: Boolean = true, couponType: String) : Job{
        return CoroutineScope(Dispatchers.IO).launch {
            val dao = RoomDataBaseProvider.getInstance(context).albertsonDataBase.provideCompanionOfferDao()
            // With 1,201 ids, chunked(500) gives calls of 500, 500 and 201 ids; an empty list
            // makes no DAO call.
            offerIds.chunked(LIST_CHUNK_SIZE).forEach { chunk ->
                dao.updateStatusIn(chunk, (if(clipped) OfferStatus.CLIPPED else OfferStatus.UNCLIPPED).apiValue, couponType)
            }
        }
    }

    fun removeOfferStatusNotIn(context: Context, offerIds: List<String>, couponType: String): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val dao = RoomDataBaseProvider.getInstance(context).albertsonDataBase.provideCompanionOfferDao()
            // The ids to unclip are picked here, so each IN query binds at most 500 values.
            val kept = offerIds.toHashSet()
            // The filtering runs in memory over the rows getCompanionOfferV2 returns; holding the
            // kept ids in a HashSet makes each membership check constant time.
            dao.getCompanionOfferV2().filter { it.couponType == couponType && it.offerId !in kept }
                .map { it.offerId }.chunked(LIST_CHUNK_SIZE).forEach { chunk ->
                    dao.updateOfferStatus(chunk, OfferStatus.UNCLIPPED.apiValue)
                }
        }
    }

    // Unclips weekly-special offers missing from the list and marks the listed ones clipped
    fun updateWeeklyOffersStatus(offerIds: List<String>) : List<Job> {
        // Both jobs are already launched when the list is returned, so callers can join each one
        // to wait.
        return listOf(
            removeOfferStatusNotIn(Settings.GetSingltone().appContext, offerIds, "WS"),
            updateClipStateForLocalOffers(Settings.GetSingltone().appContext, offerIds, true, "WS"),
        )
    }
}
