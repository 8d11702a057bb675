package com.gg.uma.feature.reward.handler

import com.gg.uma.api.util.BaseEnv

object GalleryOfferRewardEnv : BaseEnv() {

    fun getHeaders(): List<Pair<String, String>> {
        // Copies commonHeaders first so adding the token header leaves the shared list unchanged.
        return ArrayList(commonHeaders).apply {
            add(oktaTokenHeader)
        }
    }

    private const val PRODUCTION_URL = "/abs/pub/xapi/ocrp/rewards/galleryoffers"

    private const val QA3_URL = "/abs/perfpub/xapi/ocrp/rewards/galleryoffers"

    private const val QA2_URL = "/abs/acceptancepub/xapi/ocrp/rewards/galleryoffers"

    private const val QA1_URL = "/abs/qapub/xapi/ocrp/rewards/galleryoffers"

    /**
     * Build types other than PROD and QA1 to QA3 fall back to the production path, joined to the
     * base URL that BaseEnv gives for the same build.
     */
    fun getUrl(): String {
        val endPoint = when (com.gg.uma.constants.UMABuildConfig.BUILD) {
            com.gg.uma.constants.UMABuildTypes.PROD -> PRODUCTION_URL
            com.gg.uma.constants.UMABuildTypes.QA1 -> QA1_URL
            com.gg.uma.constants.UMABuildTypes.QA2 -> QA2_URL
            com.gg.uma.constants.UMABuildTypes.QA3 -> QA3_URL
            else -> PRODUCTION_URL
        }
        return getAkamaiBaseURL(com.gg.uma.constants.UMABuildConfig.BUILD) + endPoint
    }
}
