/*
 * Creates a new CriteoAdRepositoryImpl on every call, so no two callers receive the same instance.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl

internal object CriteoAdRepoFactory : () -> CriteoAdRepositoryImpl {
    override fun invoke(): CriteoAdRepositoryImpl = CriteoAdRepositoryImpl()
}
