package com.zendevia.di.android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.di.scope.ScopeRegistry
import com.zendevia.di.scope.findFactory

const val DI_PARENT_SCOPE_ID_ARG = "DI_PARENT_SCOPE_ID_ARG"

/**
 * Builds the value of the factory registered under [key] in the component's scope or its
 * parents; for view models that is a ViewModelProvider.Factory. A missing factory throws.
 */
fun ScopeComponent.summonFactory(key: Key<*>, paramsHolder: ParametersHolder): Any =
    summonFactory(this, key, paramsHolder)

@JvmName("summonFactoryOf")
fun summonFactory(component: ScopeComponent, key: Key<*>, paramsHolder: ParametersHolder): Any {
    val factory = component.scope.findFactory(key)
        ?: throw IllegalStateException("No factory found for $key")
    return factory.build(paramsHolder)
        ?: throw IllegalStateException("Factory for $key built null")
}

/**
 * The key of a view model in a ViewModelStore: the binding key together with the scope id.
 */
@JvmName("viewModelKeyOf")
fun getViewModelKey(key: Key<*>, scopeId: String): String =
    "${key.clazz.name}:${key.qualifier}:$scopeId"

fun Key<*>.getViewModelKey(scopeId: String): String = getViewModelKey(this, scopeId)

/**
 * Whether the component's scope is bound now.
 */
fun ScopeComponent.scopeBounded(): Boolean = ScopeRegistry.isBound(scope)

/**
 * The scope id a fragment's scope is bound under: the one passed in its arguments, else the
 * scope of the nearest parent fragment or activity that has one.
 */
fun Fragment.findParentScopeId(): String? {
    arguments?.getString(DI_PARENT_SCOPE_ID_ARG)?.let { return it }
    var parent: Fragment? = parentFragment
    while (parent != null) {
        if (parent is ScopeComponent) return parent.scope.scopeId
        parent = parent.parentFragment
    }
    return (activity as? ScopeComponent)?.scope?.scopeId
}

/**
 * The scope id a view's scope is bound under: the nearest enclosing scoped view, else the
 * fragment or activity that holds the view.
 */
fun View.findParentScopeId(): String? {
    var parent = parent
    while (parent is View) {
        if (parent is ViewScopeComponent) return parent.scope.scopeId
        parent = parent.parent
    }
    val fragment = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
    if (fragment != null) {
        if (fragment is ScopeComponent) return fragment.scope.scopeId
        fragment.findParentScopeId()?.let { return it }
    }
    return (context.findActivity() as? ScopeComponent)?.scope?.scopeId
}

/**
 * The ViewModelStoreOwner nearest to the view: its view tree owner, else the fragment holding
 * it, else its activity.
 */
fun View.findNearestViewModelStoreOwner(): ViewModelStoreOwner? {
    findViewTreeViewModelStoreOwner()?.let { return it }
    runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()?.let { return it }
    return context.findActivity() as? ViewModelStoreOwner
}

private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * Resolves from the component's scope on first access; a missing binding throws.
 */
inline fun <reified T : Any> ScopeComponent.lazyInject(
    rawKey: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): Lazy<T> = SynchronizedLazyImpl({
    scope.provideOrNull(createKey(rawKey, T::class.javaObjectType), paramsHolder)
        ?: throw IllegalStateException("No value found for type ${T::class.javaObjectType}")
}, null)

/**
 * The view model of a scoped view, kept in the nearest ViewModelStoreOwner under the scope id.
 */
inline fun <reified T : ViewModel> ViewScopeComponent.lazyViewModel(
    qualifier: String = "",
    paramsHolder: ParametersHolder = ParametersHolder(),
    lock: Any? = null
): Lazy<T> =
    SynchronizedLazyImpl(
        initializer = {
            val key = createKey(qualifier, T::class.java)
            val owner = requireNotNull(view.findNearestViewModelStoreOwner()) {
                "Cannot find ViewModelStoreOwner"
            }
            ViewModelProvider(
                owner,
                summonFactory(key, paramsHolder) as ViewModelProvider.Factory
            ).get(
                getViewModelKey(key, scope.scopeId),
                T::class.java
            )
        },
        lock = lock
    )
