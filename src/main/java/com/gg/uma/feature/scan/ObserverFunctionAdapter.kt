package com.gg.uma.feature.scan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter that wraps a function as an Observer implementation.
 * 
 * @param function The function to be wrapped as an observer
 */
internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    
    /**
     * Any observer adapter wrapping the same function counts as equal, so two wrapper instances
     * around one lambda are treated as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && 
                other is FunctionAdapter &&
                this.functionDelegate == (other as FunctionAdapter).functionDelegate)
    }
    
    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    
    override fun onChanged(value: Any?) {
        function(value)
    }
}
