package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's ViewModelStore for an activity-scoped view model of [BuyItAgainFragment].
 */
class `BuyItAgainFragment$special$$inlined$activityViewModels$default$7`(private val thisActivityViewModels: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * The activity's store keeps a single instance that survives this fragment and is shared with
     * sibling fragments.
     */
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
