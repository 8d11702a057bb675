package com.gg.uma.feature.browsebyaisle.ui

import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Supplies the factory used to create the activity's [MainActivityViewModel].
 */
internal object ActivityViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    /**
     * Each call builds a new factory instance rather than reusing one.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return MainActivityViewModel.Factory()
    }

}
