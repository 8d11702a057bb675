/*
 * Produces view-model creation extras, preferring the supplied producer and falling back to the
 * host activity's defaults.
 */
package com.gg.uma.feature.aemlandingpage.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("FunctionName")
internal class ActivityViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * requireActivity throws when the fragment has no activity.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
