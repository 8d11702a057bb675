/*
 * Holds a private factory that builds a new SingleLiveEvent on each call.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.util.SingleLiveEvent

private val handleBtnClickEventFactory =
    { SingleLiveEvent<Any>() }
