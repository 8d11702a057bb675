/*
 * Function object that returns a new SingleLiveEvent on every call.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.util.SingleLiveEvent

object UnCheckAllClickEventFactory : () -> SingleLiveEvent<Any> {
    override fun invoke(): SingleLiveEvent<Any> {
        return SingleLiveEvent<Any>()
    }
}
