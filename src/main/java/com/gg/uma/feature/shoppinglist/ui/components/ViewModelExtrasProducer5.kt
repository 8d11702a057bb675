/*
 * A zero-argument function that supplies CreationExtras for building a ViewModel. It uses the
 * optional producer passed in, and otherwise the host activity's default extras.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ViewModelExtrasProducer5(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback applies when the producer is null or returns null. requireActivity throws
        // IllegalStateException if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
