/*
 * Binds one cart row. It passes the product, position, view model and first cart position to the
 * data-binding layout, then wires the row's controls. Removal, quantity changes, no-substitution
 * toggles and saved notes go to the ProductListener. Expanding preferences, cancelling and tapping
 * offers go through the model, the owning ProductAdapter or MainActivityViewModel. Holders are
 * recycled, so bind reassigns the row's listeners on every call and finishes by executing pending
 * bindings.
 */
package com.dornerel.mcommerce.android.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.CouponView
import com.dornerel.mcommerce.android.databinding.ProductCartItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ProductCartViewHolder(private val binding: ProductCartItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the watcher added by the last bind, so the next bind can remove it before adding a new
     * one.
     */
    private var noteWatcher: TextWatcher? = null

    fun bind(
        viewModel: MainActivityViewModel,
        listener: ProductListener?,
        showDivider: Boolean,
        productModel: ProductModel,
        products: List<ProductModel>,
        position: Int
    ) {
        // The first cart item position is shared across holders and only recorded once
        cartItemFirstPosition = if (cartItemFirstPosition == -1) position else cartItemFirstPosition
        // The divider flag is stored on the model's view data before the model is handed to the
        // layout.
        productModel.productModelForView.showDivider = showDivider
        binding.product = productModel
        binding.position = position
        binding.cartItemFirstPosition = cartItemFirstPosition
        binding.viewModel = viewModel
        binding.etNote.requestFocus()

        binding.removeCartItem.setOnClickListener {
            // Uses the position captured at bind time, not the holder's current adapter position.
            listener?.onItemRemoved(products, position)
        }
        // The stepper's total is refreshed from the view model's cart count on each bind.
        binding.stepper.total = viewModel.getTotalItemsInCart()
        // Unlike click listeners, text watchers stack up. Without this removal, a recycled row
        // would run one counter update per past bind.
        noteWatcher?.let { binding.etNote.removeTextChangedListener(it) }
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    with(binding.tvCharacterCount) {
                        // The counter text and its spoken form are rebuilt from the note length on
                        // every change. For example, 12 typed characters pass 12 to both strings.
                        text = context.getString(R.string.text_forty_new, s.length)
                        contentDescription = context.getString(R.string.characters_with_space, s.length)
                        announceForAccessibility(contentDescription)
                    }
                }
            }
        }.also { noteWatcher = it })

        binding.tvRemove.setOnClickListener {
            (bindingAdapter as? ProductAdapter)?.removeItem(products, position)
        }

        binding.noSubstitutionCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                listener?.apply {
                    // If the listener reports success, the row is re-bound at the model's current
                    // index. If it reports failure, the checkbox is flipped back without calling
                    // the listener again.
                    onNoSubsValueChange(isChecked, productModel) { updateFlag ->
                        if (updateFlag) (bindingAdapter as? ProductAdapter)?.notifyItemChanged(getPositionBasedOnItem(productModel))
                        else binding.noSubstitutionCheckbox.isChecked = !isChecked
                    }
                }
            }
        }

        binding.tvPreferences.setOnClickListener {
            // Toggles the expanded flag, then has the adapter re-bind this row at the model's
            // current index.
            productModel.preferenceViewExpanded = !productModel.preferenceViewExpanded
            binding.etNote.requestFocus()
            (bindingAdapter as? ProductAdapter)?.apply {
                notifyItemChanged(getPositionBasedOnItem(productModel))
            }
        }

        binding.buttonSave.setOnClickListener {
            listener?.onSaveNotes(
                binding.rgSubstitution,
                productModel,
                if (binding.etNote.text.isNullOrEmpty()) "" else binding.etNote.text.toString()
            ) {
                // After a successful save, the checkbox is synced to the model, the preference
                // group is hidden and the collapsed description is announced.
                binding.noSubstitutionCheckbox.isChecked = productModel.noSubstitutionChecked
                binding.group.visibility = View.GONE
                with(binding.tvPreferences) {
                    contentDescription = context.getString(R.string.contentDescItemPrefCollapsedItem,
                            (binding.description.text ?: "").toString().replace("-", "hyphen"))
                    announceForAccessibility(contentDescription)
                }
            }
            // The keyboard is hidden as soon as Save is tapped, whether or not onSuccess runs
            // later.
            CoreUIUtils.hideKeyboard(it.context, it)
        }
        binding.buttonCancel.setOnClickListener {
            // Cancel collapses the group directly and resets the flag, without notifying the
            // adapter.
            productModel.preferenceViewExpanded = false
            binding.group.visibility = View.GONE
            with(binding.tvPreferences) {
                contentDescription = context.getString(R.string.contentDescItemPrefCollapsedItem,
                                (binding.description.text ?: "").toString().replace("-", "hyphen"))
                announceForAccessibility(contentDescription)
            }
        }
        binding.stepper.listener = object : BaseStepperView.StepperListener {
            override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                listener?.onAmountUpdate(stepper, products, productModel, quantity, weight, position)
            }

            override fun enableQuantityUpdate(): Boolean {
                // Falls back to false when no listener is set.
                return listener?.isSignInRequired() ?: false
            }
        }
        binding.offer.onClickListener = object : CouponView.OnClickListener {
            override fun onClicked(offer: OfferObject) {
                // Analytics are sent first. The offer is then filled with the product's UPC, image
                // and promo end date, plus title and image for CMS BOGO offers, and opened.
                viewModel.offerDrawerAnalytics()
                offer.productUpc = productModel.upc
                offer.productImageUrl = productModel.imageUrl
                offer.cmsBogoEndDate = productModel.promoEndDate
                if (offer.isCMSBogo) {
                    offer.title = productModel.description
                    offer.image = productModel.imageUrl
                }
                viewModel.openOfferDetails(offer)
            }

            // Multiple-offer taps and clip events are ignored in this row.
            override fun onMultipleClicked() {
            }

            override fun onClipped(offer: OfferObject) {
            }
        }
        // Applies the new variables now rather than on the next frame, so the row is measured with
        // the current product.
        binding.executePendingBindings()
    }

    private fun getPositionBasedOnItem(model: ProductModel): Int {
        // Matches by ProductModel equality. The result is -1 if the item is absent or the adapter
        // is not a ProductAdapter.
        return (bindingAdapter as? ProductAdapter)?.products?.indexOf(model) ?: -1
    }
}
