/*
 * Casts the producer's result to ViewModelStoreOwner and throws ClassCastException if it is not
 * one.
 */
package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefaultOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
