/*
 * Called by a lazy view model lookup to obtain CreationExtras, deferring any activity access until
 * the view model is first requested.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras for an activity-scoped view model of [BuyItAgainFragment].
 */
class `BuyItAgainFragment$special$$inlined$activityViewModels$default$5`(private val extrasProducer: (() -> CreationExtras)?, private val thisActivityViewModels: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Falls back to the activity's defaultViewModelCreationExtras only when extrasProducer is
     * null; requireActivity throws IllegalStateException if the fragment has no host activity.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
