/*
 * Bundles a product, its position and the isProp65Clicked flag with several isFrom origin flags.
 * Every flag after isProp65Clicked defaults to false.
 */
package com.dornerel.mcommerce.android.model

data class ProductDetailsNavigationWrapper(
    val product: ProductModel,
    val position: Int,
    val isProp65Clicked: Boolean,
    val isProductFromWineOrder: Boolean = false,
    val isFromQuickAdd: Boolean = false,
    val isFromBiaSns: Boolean = false,
    val isFromGlobalCrossSellerSearch: Boolean = false,
    val isFromLandingPage: Boolean = false,
    val isFromShoppingList: Boolean=false,
    val isFromBIAModification: Boolean = false,
)
