/*
 * Wraps a function as a LiveData Observer that calls it on each change. Equality and hash follow
 * the wrapped function, so two wrappers of one function count as the same observer.
 */
package com.android.safeway.andwallet.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function:(T)->Unit) : Observer<T>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> = function

	override fun equals(other: Any?): Boolean =
		other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

	override fun hashCode(): Int = functionDelegate.hashCode()

	override fun onChanged( value: T) {
		function(value)
	}
}
