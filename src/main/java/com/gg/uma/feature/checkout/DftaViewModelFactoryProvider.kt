/*
 * Supplies a new DftaViewModel factory on each call; the factory takes no constructor arguments.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel

internal object DftaViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = DftaViewModel.Factory()
}
