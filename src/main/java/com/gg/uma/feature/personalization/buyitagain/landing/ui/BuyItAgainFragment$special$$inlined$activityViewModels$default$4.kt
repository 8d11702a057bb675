package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's ViewModelStore for an activity-scoped view model of [BuyItAgainFragment].
 */
class `BuyItAgainFragment$special$$inlined$activityViewModels$default$4`(private val thisActivityViewModels: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Using the activity's store shares one instance across that activity's fragments, and the
     * instance outlives this fragment.
     */
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
