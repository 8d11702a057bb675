package com.dornerel.andexperimentation.utility

import android.content.Context
import com.dornerel.andexperimentation.AndExperimentation
import com.dornerel.andexperimentation.datalayer.uabexperimentationlocalstorage.UABPreferences
import java.util.concurrent.TimeUnit

object UABUtils {

    /**
     * An on-demand call for the page is due when the page made none within the last
     * onDemandCacheLimitInMin minutes. A due call is stamped at once, so the page is not asked
     * again until the limit has passed.
     */
    fun isValidForXEROnDemandNetworkCall(
        uabPreferences: UABPreferences,
        pageType: AndExperimentation.PageType,
        onDemandCacheLimitInMin: Int
    ): Boolean {
        val now = System.currentTimeMillis()
        val isDue = isLimitPassed(uabPreferences.getOnDemandTime(pageType.name), now, onDemandCacheLimitInMin)
        if (isDue) {
            uabPreferences.setOnDemandTime(pageType.name, now)
        }
        return isDue
    }

    /**
     * A prefetch is due when nothing was prefetched yet or the stored results are older than
     * prefetchCacheLimitInMin minutes.
     */
    fun isValidForXerPrefetchNetworkCall(context: Context, prefetchCacheLimitInMin: Int): Boolean {
        return isLimitPassed(UABPreferences(context).prefetchTime, System.currentTimeMillis(), prefetchCacheLimitInMin)
    }

    private fun isLimitPassed(lastTime: Long, now: Long, limitInMin: Int): Boolean {
        return lastTime == 0L || now - lastTime >= TimeUnit.MINUTES.toMillis(limitInMin.toLong())
    }
}
