/*
 * Binds a fragment as a two-argument function that forwards a bottom sheet click type and an
 * optional tool model to its onManageListClick, letting the manage list sheet call the fragment
 * directly.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [ShoppingListProductsFragment.onManageListClick].
 */
class ManageListClickReference(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, ShoppingListProductsFragment::class.java, "onManageListClick", "onManageListClick(Lcom/gg/uma/feature/shoppinglist/utils/ShoppingListBottomSheetClickType;Lcom/gg/uma/feature/mylist/model/MyListToolUiModel;)V", 0), Function2<ShoppingListBottomSheetClickType, MyListToolUiModel?, Any?> {
    /**
     * The tool model may be null and is passed on unchanged; the receiver must be the fragment or
     * the cast throws.
     */
    override fun invoke(p1: ShoppingListBottomSheetClickType, p2: MyListToolUiModel?) {
        (this.receiver as ShoppingListProductsFragment).onManageListClick(p1, p2)
    }
}
