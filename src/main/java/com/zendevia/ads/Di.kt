package com.zendevia.ads

import com.zendevia.ads.internal.AdSettingsRepositoryImpl
import com.zendevia.ads.internal.AdsRepositoryImpl
import com.zendevia.common.ad.AdOption
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module

/**
 * The ads of a player scope: the ad settings in force and the repository that builds ad elements.
 */
val adsServiceScopedModule: DiModule
    get() = module {
        singleProvide<AdSettingsRepository> {
            AdSettingsRepositoryImpl(adOption = provideOrNull<AdOption>())
        }
        singleProvide<AdsRepository> {
            AdsRepositoryImpl(adSettingsRepository = provide())
        }
    }
