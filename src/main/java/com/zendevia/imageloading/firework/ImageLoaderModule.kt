package com.zendevia.imageloading.firework

import android.content.Context
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.imageloading.ImageLoader

/**
 * Binds the ImageLoader of a scope: the host app's loader when it supplied one, else the SDK's own
 * loader. A new module on every read, so each scope that installs it gets its own binding.
 */
val imageLoaderModule: DiModule
    get() = module {
        singleProvide<ImageLoader> {
            provideOrNull<ImageLoader>(qualifier = "HOST_APP_IMAGE_LOADER_QUALIFIER")
                ?: FireworkImageLoaderFactory.createInstance(provide<Context>())
        }
    }
