/*
 * Yields the host activity's view-model store, so view models obtained through it are shared by
 * that activity's fragments.
 */
package com.gg.uma.feature.aemlandingpage.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

@Suppress("FunctionName")
internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
