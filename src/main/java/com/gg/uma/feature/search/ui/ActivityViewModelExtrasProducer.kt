package com.gg.uma.feature.search.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] producer for Activity-scoped ViewModels.
 *
 * Resolves creation extras from the optional [extrasProducer] or falls back to the
 * Activity's default creation extras.
 */
class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * Explicit extras take precedence. The activity's defaults, which need an attached fragment,
     * are read only when no producer is given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
