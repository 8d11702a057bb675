/*
 * Factory that returns a new SingleLiveEvent on every invocation rather than a shared one.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.util.SingleLiveEvent

object NavigateToFpCategoriesLiveEvent : Function0<SingleLiveEvent<Any>> {
    override fun invoke() = SingleLiveEvent<Any>()
}
