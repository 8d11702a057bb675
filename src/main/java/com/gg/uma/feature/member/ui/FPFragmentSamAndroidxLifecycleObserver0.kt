/*
 * Wraps a Kotlin function as a LiveData Observer, passing every changed value straight to that
 * function.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FPFragmentSamAndroidxLifecycleObserver0(
	private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
	/**
	 * Equality and hash code follow the wrapped function, so two wrappers around one function
	 * compare equal. Any object that is not an Observer and FunctionAdapter is unequal.
	 */
	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
	}

	override fun getFunctionDelegate(): Function<*> = this.function

	override fun hashCode(): Int {
		return functionDelegate.hashCode()
	}

	override fun onChanged(value: Any?) {
		function(value)
	}
}
