package com.zendevia.player.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule

/**
 * Binds the view model [VM] of a player module: the module gets, under [VM]'s key, a
 * ViewModelProvider.Factory that builds it with [create], which resolves its dependencies from the
 * module when the view model is created.
 */
inline fun <reified VM : ViewModel> DiModule.viewModel(noinline create: (DiModule) -> VM) {
    val module = this
    factories[createKey("", VM::class.java)] = TypeFactory<ViewModelProvider.Factory> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create(module) as T
        }
    }
}

/**
 * Binds one instance of [T], built on the first request.
 */
inline fun <reified T : Any> DiModule.single(noinline create: () -> T) {
    singleProvide(T::class.javaObjectType, "") { create() }
}

/**
 * Resolves [T] under [qualifier] from the module, or from its scope.
 */
inline fun <reified T : Any> DiModule.get(qualifier: String = ""): T = provide(qualifier)
