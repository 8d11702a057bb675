/*
 * Exposes the fragment's asString as a function value, forwarding the id and argument array
 * unchanged.
 */
package com.gg.uma.feature.ism.ui

class AsStringReference(private val receiver: IsmHomeFragment) : Function2<Int, Array<Any?>, String> {
    override fun invoke(id: Int, list: Array<Any?>): String {
        return receiver.asString(id, list)
    }
}
