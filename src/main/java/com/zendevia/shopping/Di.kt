package com.zendevia.shopping

import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.shopping.internal.ShoppingImpl

/**
 * The SDK's one shopping entry ([Shopping]), which keeps the host app's settings and listeners.
 */
val shoppingFeatureModule: DiModule = module {
    singleProvide(ShoppingImpl::class.java, "") {
        ShoppingImpl(purchaseTracker = provide())
    }
    singleProvide(Shopping::class.java, "") {
        provide<ShoppingImpl>()
    }
}

/**
 * The shopping of a player scope: the view options the host app set when the scope asks for them.
 */
val shoppingFeatureScopedModule: DiModule
    get() = module {
        factoryProvide(ShoppingViewOptions::class.java, "") {
            provide<ShoppingImpl>().viewOptions.value
        }
    }
