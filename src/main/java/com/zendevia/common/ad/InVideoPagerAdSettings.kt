package com.zendevia.common.ad

/**
 * How ads are placed in the video pager: after [offset] regular elements the first time, then
 * every [interval] elements.
 */
sealed interface InVideoPagerAdSettings {
    val offset: Int
    val interval: Int

    /**
     * Ads shown between the elements of the pager.
     */
    sealed interface Interstitial : InVideoPagerAdSettings {
        /**
         * An ad video of the platform's own ad server, loaded from [adTag].
         */
        data class Fwai(
            override val offset: Int,
            override val interval: Int,
            val adTag: String,
        ) : Interstitial

        /**
         * An IMA ad played over the next video.
         */
        data class Ima(
            override val offset: Int,
            override val interval: Int,
            val adTag: String,
        ) : Interstitial
    }

    /**
     * An IMA ad before the first video; [interstitialAdSettings] place the ads after it.
     */
    data class PreRollIma(
        override val offset: Int,
        override val interval: Int,
        val adTag: String,
        val interstitialAdSettings: Interstitial?,
    ) : InVideoPagerAdSettings
}
