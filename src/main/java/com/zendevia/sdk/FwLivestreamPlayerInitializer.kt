package com.zendevia.sdk

import com.zendevia.di.module.DiModule

/**
 * Brings a livestream player into the SDK: its module is added to the SDK's modules at start.
 */
interface FwLivestreamPlayerInitializer {
    val livestreamPlayerModule: DiModule
}
