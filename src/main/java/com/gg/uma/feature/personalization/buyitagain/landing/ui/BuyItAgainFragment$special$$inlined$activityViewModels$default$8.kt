/*
 * Supplies CreationExtras on demand to a lazy view model lookup, reading nothing from the activity
 * until invoked.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras for an activity-scoped view model of [BuyItAgainFragment].
 */
class `BuyItAgainFragment$special$$inlined$activityViewModels$default$8`(private val extrasProducer: (() -> CreationExtras)?, private val thisActivityViewModels: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Uses extrasProducer when given; a null producer selects the activity's default extras, and
     * requireActivity throws IllegalStateException if no activity is attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
