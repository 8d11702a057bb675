/*
 * Binds ProductInfoProvider to a ProductInfoProviderImpl through singleProvide in the common
 * service module.
 */
package com.zendevia.common.productinfo

import com.zendevia.common.productinfo.internal.ProductInfoProviderImpl
import com.zendevia.di.module.module

val commonServiceModule = module {
    singleProvide(ProductInfoProvider::class.java, "") {
        ProductInfoProviderImpl()
    }
}
