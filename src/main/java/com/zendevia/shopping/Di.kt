package com.zendevia.shopping

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.shopping.internal.AvailabilityChecker
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.productdetails.ProductDetailsSharedViewModel
import com.zendevia.shopping.internal.productdetails.ProductDetailsViewModel
import com.zendevia.shopping.internal.productoptions.ProductOptionsViewModel
import com.zendevia.shopping.internal.products.ProductsViewModel
import com.zendevia.shopping.internal.shared.SharedViewModel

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
        singleProvide(SharedViewModel::class.java, "") { SharedViewModel() }
        singleProvide(AvailabilityChecker::class.java, "") { AvailabilityChecker() }
        singleProvide(ProductDetailsSharedViewModel::class.java, "") {
            ProductDetailsSharedViewModel(sharedViewModel = provide())
        }
        viewModel {
            ProductDetailsViewModel(
                productDetailsSharedViewModel = it.provide(),
                imageLoader = it.provideOrNull(),
            )
        }
        viewModel {
            ProductsViewModel(
                sharedViewModel = it.provide(),
                shoppingImpl = it.provide(),
            )
        }
        viewModel {
            ProductOptionsViewModel(
                shoppingSharedViewModel = it.provide(),
                availabilityChecker = it.provide(),
                shoppingImpl = it.provide(),
            )
        }
    }

/**
 * Registers the factory that builds the view model [T] of a shopping screen from this module.
 */
private inline fun <reified T : ViewModel> DiModule.viewModel(crossinline buildViewModel: (DiModule) -> T) {
    val module = this
    // Made in build: a field holding the inner object fails once inlined (NoSuchFieldError).
    factories[createKey("", T::class.java)] = object : TypeFactory<ViewModelProvider.Factory> {
        override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = buildViewModel(module) as VM
        }
    }
}
