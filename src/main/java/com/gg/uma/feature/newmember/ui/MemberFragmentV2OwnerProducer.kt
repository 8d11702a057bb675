/*
 * Casts the wrapped producer's result to a ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.ViewModelStoreOwner

class MemberFragmentV2OwnerProducer(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
