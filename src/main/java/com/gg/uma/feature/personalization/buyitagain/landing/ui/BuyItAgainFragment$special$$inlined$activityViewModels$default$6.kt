/*
 * Hands a lazy view model lookup the host activity's defaultViewModelProviderFactory, read at call
 * time rather than construction.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the factory for an activity-scoped view model of [BuyItAgainFragment].
 */
class `BuyItAgainFragment$special$$inlined$activityViewModels$default$6`(private val thisActivityViewModels: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * run only while attached.
     */
    override fun invoke(): ViewModelProvider.Factory = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
