/*
 * Binds one product row of a list: it sets the model, position and view model on the data binding,
 * then wires the coupon view and the quantity stepper to the view model and the ProductListener.
 * Each offer action and each stepper update first checks `listener?.isSignInRequired() == true`,
 * so with a null listener none of them do anything. The callbacks capture `productModel`,
 * `position` and `products` as they were when `bind` ran. `onBindData` is empty, so callers must
 * use `bind` with its full set of arguments.
 */
package com.dornerel.mcommerce.android.adapters

import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.mcommerce.android.customviews.CouponView
import com.dornerel.mcommerce.android.databinding.ProductItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ProductViewHolder(private val binding: ProductItemBinding) : BaseViewHolder<ProductModel>(binding.root) {

    fun bind(viewModel: MainActivityViewModel, listener: ProductListener?, showDivider: Boolean,
             productModel: ProductModel, products: List<ProductModel>, position : Int){
        // This mutates the shared model before it is handed to the binding, so the divider flag is
        // already set when the layout reads it.
        productModel.productModelForView.showDivider = showDivider
        binding.product = productModel
        binding.position = position
        binding.viewModel = viewModel
        alignTopCouponView(binding)

        // A new listener object is created on every bind, so a recycled holder never keeps
        // callbacks that point at its previous product.
        binding.offer.onClickListener = object : CouponView.OnClickListener {
            override fun onClipped(offer: OfferObject) {
                if (listener?.isSignInRequired() == true) {
                    // The offer is tagged with this row's product id before it is passed to
                    // `clipOffer`.
                    offer.productId = productModel.id
                    viewModel.clipOffer(offer, product = productModel, position = position)
                }
            }

            override fun onClicked(offer: OfferObject) {
                if (listener?.isSignInRequired() == true) {
                    viewModel.offerDrawerAnalytics()
                    // The product's image, UPC and promo end date are copied onto the offer so the
                    // details screen can show them.
                    offer.productImageUrl = productModel.imageUrl
                    offer.productUpc = productModel.upc
                    offer.cmsBogoEndDate = productModel.promoEndDate
                    viewModel.openOfferDetails(offer)
                }
            }

            override fun onMultipleClicked() {
                if (listener?.isSignInRequired() == true) {
                    viewModel.offerDrawerAnalytics()
                    viewModel.openMultiOffers(productModel)
                }
            }
        }

        // The stepper gets the cart-wide item total from the view model, not this product's
        // quantity.
        binding.stepper.total = viewModel.getTotalItemsInCart()
        binding.stepper.listener = object : BaseStepperView.StepperListener {
            override fun enableQuantityUpdate(): Boolean {
                // A null listener yields false, which turns off quantity changes for the row.
                return listener?.isSignInRequired() ?: false
            }

            override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int,
                                        singleWeight: Float) {
                listener?.onAmountUpdate(stepper, products, productModel, quantity, singleWeight, position)
            }
        }
        // Forces the pending binding to run now rather than on the next frame, so a recycled row
        // does not briefly show the previous product.
        binding.executePendingBindings()
    }

    /**
     * Left empty; all binding happens in `bind`.
     */
    override fun onBindData(data: ProductModel) {
    }

}
