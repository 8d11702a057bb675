/*
 * Adapts a function of any value to a LiveData Observer, and compares adapters by the wrapped
 * function.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function so it can be used as a LiveData observer.
private class ShowCodeFragmentObserverAdapter(
  private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
  public override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Two adapters are equal when they wrap an equal function, so removing an observer built from
   * the same function finds the registered one. hashCode agrees with this equality.
   */
  public override fun equals(other: Any?): Boolean {
    if (other !is Observer<*>) return false
    if (other !is FunctionAdapter) return false
    return this.getFunctionDelegate() == other.getFunctionDelegate()
  }

  public override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

  public override fun getFunctionDelegate(): Function<*> = function
}
