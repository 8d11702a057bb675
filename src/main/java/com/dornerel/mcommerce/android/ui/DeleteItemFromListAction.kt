/*
 * Clears the view model's added flag, then asks it to delete the product from the list.
 */
package com.dornerel.mcommerce.android.ui

class DeleteItemFromListAction(private val fragment: ProductDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.isAddedToProductList = false
        fragment.viewModel.deleteFromProductList()
    }
}
