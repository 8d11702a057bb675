/*
 * Lets callers push a value of type T into an implementing adapter.
 */
package com.dornerel.authenticator.sso.adapter

interface BindableAdapter<T> {
    fun setData(data: T)
}
