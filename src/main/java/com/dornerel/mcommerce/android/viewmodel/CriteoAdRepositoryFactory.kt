/*
 * Builds a fresh CriteoAdRepositoryImpl each time the factory function is invoked.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl

/**
 * Creates the Criteo ad repository.
 */
private object CriteoAdRepositoryFactory : () -> CriteoAdRepositoryImpl {
    override fun invoke(): CriteoAdRepositoryImpl = CriteoAdRepositoryImpl()
}
