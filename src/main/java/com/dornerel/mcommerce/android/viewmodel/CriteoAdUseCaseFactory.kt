/*
 * Builds a fresh CriteoAdUseCaseImpl on each call, each one wired to its own newly created
 * CriteoAdRepositoryImpl.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl

internal object CriteoAdUseCaseFactory : () -> CriteoAdUseCaseImpl {
    override fun invoke(): CriteoAdUseCaseImpl =
        CriteoAdUseCaseImpl(CriteoAdRepositoryImpl())
}
