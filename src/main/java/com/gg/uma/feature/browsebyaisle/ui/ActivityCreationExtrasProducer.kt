package com.gg.uma.feature.browsebyaisle.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the CreationExtras from the given producer, falling back to the default
 * CreationExtras of the activity which the fragment is attached to.
 */
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's defaults are used only when no producer was passed; requireActivity
        // throws if detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
