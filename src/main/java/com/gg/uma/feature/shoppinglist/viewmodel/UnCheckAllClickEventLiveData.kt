/*
 * A function value that creates a new SingleLiveEvent on each call instead of sharing one.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.util.SingleLiveEvent

val UnCheckAllClickEventLiveData:()-> SingleLiveEvent<Any> = {
    SingleLiveEvent()
}
