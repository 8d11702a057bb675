package com.gg.uma.feature.reward.handler

import com.gg.uma.api.util.BaseEnv

object GalleryOfferRewardEnv : BaseEnv() {

    fun getHeaders(): List<Pair<String, String>> {
        // Copies commonHeaders first so adding the token header leaves the shared list unchanged.
        return ArrayList(commonHeaders).apply {
            add(oktaTokenHeader)
        }
    }
}
