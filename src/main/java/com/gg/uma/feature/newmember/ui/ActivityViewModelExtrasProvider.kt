/*
 * Supplies CreationExtras for an activity-scoped ViewModel: a non-null result from the optional
 * producer wins, otherwise the host activity's default extras.
 */
package com.gg.uma.feature.newmember.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val producedExtras = extrasProducer.invoke()
            if (producedExtras != null) {
                return producedExtras
            }
        }
        // requireActivity throws when the fragment has no activity yet.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
