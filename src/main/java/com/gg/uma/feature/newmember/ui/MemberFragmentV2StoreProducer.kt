/*
 * Returns the view-model store of the lazily resolved owner, resolving that owner on the first
 * call.
 */
package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class MemberFragmentV2StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
