package com.zendevia.ads.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.ads.player.ima.internal.ImaAdsPlayerViewModel
import com.zendevia.ads.player.internal.log.AdsPlayerLogger
import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import java.util.UUID

/**
 * The scope of the page of a video with an IMA ad: its play id and video id, its logger, and the
 * factory of its view model, built with the ad element the page passes.
 */
fun imaAdsPlayerFeatureScope(videoId: String): DiScope = scope {
    module {
        singleProvide<String>("playId") { UUID.randomUUID().toString() }
        singleProvide<String>("feedElementId") { videoId }
        singleProvide<AdsPlayerLogger> { AdsPlayerLogger() }
        val module = this
        factories[createKey("", ImaAdsPlayerViewModel::class.java)] = TypeFactory<ViewModelProvider.Factory> { paramsHolder ->
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = ImaAdsPlayerViewModel(
                    feedElement = requireNotNull(paramsHolder.getOrNull(BeforeVideoAd::class.java, "")) {
                        "No ad element given"
                    },
                    overlay = module.provide(),
                    fullscreenChecker = module.provide(),
                    storyBlock = module.provide(),
                ) as T
            }
        }
    }
}
