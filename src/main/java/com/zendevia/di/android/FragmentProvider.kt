package com.zendevia.di.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl

/**
 * Lazy is used in case the [ViewModel] creation needs to be delayed until first used.
 * The [ViewModel] is stored in this [ScopeAwareFragment].
 *
 * The factory is summoned from the fragment's scope, see [summonFactory].
 *
 * @param qualifier Custom qualifier.
 * @param paramsHolder Optional holder for parameters in cases in which generic parameters are not provided.
 * @param lock Optional lock to synchronize the initialization on.
 */
public inline fun <reified T : ViewModel> ScopeAwareFragment.lazyViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = null
): Lazy<T> =
    SynchronizedLazyImpl(
        initializer = {
            val key = createKey(qualifier, T::class.java)
            ViewModelProvider(
                this,
                summonFactory(key, paramsHolder) as ViewModelProvider.Factory
            ).get<T>(
                getViewModelKey(key, scope.scopeId),
                T::class.java
            )
        },
        lock = lock
    )

/**
 * Lazy is used in case the [ViewModel] creation needs to be delayed until first used.
 * The [ViewModel] is stored in the hosting [ScopeAwareActivity].
 *
 * The factory is summoned from the fragment's scope, see [summonFactory].
 *
 * @param qualifier Custom qualifier.
 * @param paramsHolder Optional holder for parameters in cases in which generic parameters are not provided.
 * @param lock Optional lock to synchronize the initialization on.
 */
public inline fun <reified T : ViewModel> ScopeAwareFragment.lazySharedViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = null
): Lazy<T> =
    SynchronizedLazyImpl(
        initializer = {
            val key = createKey(qualifier, T::class.java)
            ViewModelProvider(
                requireScopeAwareActivity()!!,
                summonFactory(key, paramsHolder) as ViewModelProvider.Factory
            ).get<T>(
                getViewModelKey(key, scope.scopeId),
                T::class.java
            )
        },
        lock = lock
    )

/**
 * [ViewModel] creation is immediate and the [ViewModel] is stored in this [ScopeAwareFragment].
 *
 * The factory is summoned from the fragment's scope, see [summonFactory].
 *
 * @param qualifier Custom qualifier.
 * @param paramsHolder Optional holder for parameters in cases in which generic parameters are not provided.
 */
public inline fun <reified T : ViewModel> ScopeAwareFragment.viewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T {
    // The key joins the qualifier and the class. It picks the factory and, together with the scope
    // id, the stored instance, so each qualifier gets its own instance.
    val key = createKey(qualifier, T::class.java)
    // The cast throws ClassCastException if summonFactory returns anything other than a
    // ViewModelProvider.Factory.
    val viewModelProvider = ViewModelProvider(
        this,
        summonFactory(key, paramsHolder) as ViewModelProvider.Factory
    )
    // The store key also carries this fragment's scope id. If an instance already exists under
    // that key, it is returned and the factory is not called again.
    return viewModelProvider.get(
        getViewModelKey(key, scope.scopeId),
        T::class.java
    )
}

/**
 * [ViewModel] creation is immediate and the [ViewModel] is stored in the hosting [ScopeAwareActivity].
 *
 * The factory is summoned from the fragment's scope, see [summonFactory].
 *
 * @param qualifier Custom qualifier.
 * @param paramsHolder Optional holder for parameters in cases in which generic parameters are not provided.
 */
public inline fun <reified T : ViewModel> ScopeAwareFragment.sharedViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T {
    // This reads scope.scopeId, and bindDi only runs in onCreate, so call this after onCreate.
    val key = createKey(qualifier, T::class.java)
    // This throws when the fragment is detached (requireActivity) or when the host is not a
    // ScopeAwareActivity (!!). The instance lives in the activity's store and outlives this
    // fragment.
    val viewModelProvider = ViewModelProvider(
        requireScopeAwareActivity()!!,
        summonFactory(key, paramsHolder) as ViewModelProvider.Factory
    )
    // The key still carries this fragment's scope id, so fragments share the instance only when
    // their scope ids match.
    return viewModelProvider.get(
        getViewModelKey(key, scope.scopeId),
        T::class.java
    )
}

/**
 * Same as [viewModel].
 *
 * @param qualifier Custom qualifier.
 * @param paramsHolder Optional holder for parameters in cases in which generic parameters are not provided.
 */
public inline fun <reified T : ViewModel> ScopeAwareFragment.findViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T {
    val key = createKey(qualifier, T::class.java)
    val viewModelProvider = ViewModelProvider(
        this,
        summonFactory(key, paramsHolder) as ViewModelProvider.Factory
    )
    return viewModelProvider.get(
        getViewModelKey(key, scope.scopeId),
        T::class.java
    )
}

/**
 * Same as [sharedViewModel].
 *
 * @param qualifier Custom qualifier.
 * @param paramsHolder Optional holder for parameters in cases in which generic parameters are not provided.
 */
public inline fun <reified T : ViewModel> ScopeAwareFragment.findSharedViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): T {
    val key = createKey(qualifier, T::class.java)
    // Same preconditions as sharedViewModel: the fragment must be attached to a ScopeAwareActivity
    // host.
    val viewModelProvider = ViewModelProvider(
        requireScopeAwareActivity()!!,
        summonFactory(key, paramsHolder) as ViewModelProvider.Factory
    )
    return viewModelProvider.get(
        getViewModelKey(key, scope.scopeId),
        T::class.java
    )
}

/**
 * Get the hosting [ScopeAwareActivity] - requires Fragment to be attached to an activity.
 * Returns null if the activity is not a [ScopeAwareActivity].
 */
public fun Fragment.requireScopeAwareActivity(): ScopeAwareActivity? {
    // requireActivity throws IllegalStateException when the fragment is detached. A host of any
    // other type yields null.
    return requireActivity() as? ScopeAwareActivity
}
