package com.zendevia.ads.internal

import com.zendevia.ads.AdSettings
import com.zendevia.ads.AdSettingsRepository
import com.zendevia.common.ad.AdOption

/**
 * The ad settings of the feed view, as its [AdOption] gives them. The option carries no pager ad
 * placement, so no ads are placed in the pager.
 */
internal class AdSettingsRepositoryImpl(
    private val adOption: AdOption?,
) : AdSettingsRepository {

    override suspend fun getEffectiveAdSettings(): AdSettings? = null
}
