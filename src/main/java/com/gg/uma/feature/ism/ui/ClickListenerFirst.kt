/*
 * Function value that forwards each IsmClickAction to the fragment's onClickListener.
 */
package com.gg.uma.feature.ism.ui

class ClickListenerFirst(private val receiver: IsmHomeFragment) : Function1<IsmClickAction, Unit> {
    override fun invoke(action: IsmClickAction) {
        receiver.onClickListener(action)
    }
}
