package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.Lambda

/**
 * Forwards a manage list click to the fragment.
 */
class ManageListLambda(private val fragment: ShoppingListProductsFragment) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Always sends OnManageListClicked; nothing from the caller reaches the fragment.
     */
    override fun invoke() {
        fragment.onClickListener(ShoppingListClickAction.OnManageListClicked)
    }
}
