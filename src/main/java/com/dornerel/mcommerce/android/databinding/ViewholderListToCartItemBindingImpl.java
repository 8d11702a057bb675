/*
 * Binds one list-to-cart row by pushing a ProductModel, a MainActivityViewModel and a
 * MyListToCartViewModel into the row's image, price view, description, checkbox, stepper and
 * weight labels. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * The two view models are also registered as observables, so their change notifications arrive
 * through onFieldChange and set bits too. executeBindings then takes and clears the bits under the
 * lock, and recomputes and reapplies only the groups of values whose inputs are marked. Every read
 * and write of mDirtyFlags happens inside synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class ViewholderListToCartItemBindingImpl extends ViewholderListToCartItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but take no bound value are keyed by id to their slot in the
        // bindings array (slots 9 to 12), so mapBindings can still place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepper_overlay, 9);
        sViewsWithIds.put(R.id.stepper_constraint_layout, 10);
        sViewsWithIds.put(R.id.select_weight_stepper, 11);
        sViewsWithIds.put(R.id.divider_line, 12);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderListToCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, one slot per view in the layout, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewholderListToCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: updateRegistration uses slot 0 for the
        // MyListToCartViewModel and slot 1 for the MainActivityViewModel.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign) bindings[6]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (com.dornerel.coreui.customviews.StepperViewV2) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Each bound view's tag is cleared once the views are mapped, and setRootTag then ties the
        // root view to this binding.
        this.ivProductImage.setTag(null);
        this.listBasketItem.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.productCheckBox.setTag(null);
        this.productDesc.setTag(null);
        this.stepperV2.setTag(null);
        this.tvPricePerQuantity.setTag(null);
        this.tvSelectWeight.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every view is filled before the row is shown with data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20, the full-refresh bit, is set; the masks 0x24, 0x26, 0x31, 0x35 and
                // 0x20 all include it, so every group is recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including the all-ones starting value that exists
            // before the constructor's invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException from the cast, and an unknown id returns false with no side effects.
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (242 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (998 == variableId) {
            setMylistToCartViewModel((com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        // Product is kept as a plain field and is not observed, so changes inside the same
        // ProductModel show only after setProduct is called again or the row is invalidated.
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x4 is in masks 0x24, 0x26 and 0x35 but not 0x31, so a new product recomputes
            // product fields, view-model answers and max quantity, while moduleType is not
            // reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
    }
    @Override
    public void setMylistToCartViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel MylistToCartViewModel) {
        // Registering in slot 0 makes this object's property notifications come back through
        // onFieldChange with localFieldId 0, and passing another object replaces the previous
        // registration.
        updateRegistration(0, MylistToCartViewModel);
        this.mMylistToCartViewModel = MylistToCartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(998);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Slot 1 ties the MainActivityViewModel's notifications to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, and any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMylistToCartViewModel((com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMylistToCartViewModel(com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel MylistToCartViewModel, int fieldId) {
        // fieldId 0 is the whole-object notification, and it marks the same bit as
        // setMylistToCartViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 685) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only the whole-object notification counts here; any other field returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a setter that runs during the bind
        // marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works from one consistent set of inputs.
        ProductModel product = mProduct;
        MyListToCartViewModel mylistToCartViewModel = mMylistToCartViewModel;
        MainActivityViewModel viewModel = mViewModel;
        float productSelectedWeight = 0f;
        String pricePerQuantityText = null;
        String selectWeightText = null;
        int pricePerQuantityVisibility = 0;
        int stepperVisibility = 0;
        int selectWeightViewVisibility = 0;
        boolean descriptionNotEmpty = false;
        int productDisplayType = 0;
        int productQty = 0;
        boolean priceApproxVisible = false;
        Double pricePerUnitOrEach = null;
        String selectedWeightType = null;
        Double productOriginalPrice = null;
        float productMaxWeight = 0f;
        String productDisplayEstimateText = null;
        String productImageUrl = null;
        float productIncrementWeight = 0f;
        String priceUnit = null;
        boolean offerTextVisible = false;
        boolean priceTextVisible = false;
        String productDescription = null;

        // 0x26 groups everything that depends on the product or the main view model: product 0x4,
        // view model 0x2 and full refresh 0x20.
        if ((dirtyFlags & 0x26L) != 0) {
            // A new view model alone (0x2) skips this product block and leaves its locals at their
            // defaults, but those locals are applied only under the same 0x24 mask below.
            if ((dirtyFlags & 0x24L) != 0) {
                String productWeightString = null;
                String productName = null;
                boolean productSelectWeightVisibility = false;
                Double productPricePer = null;
                // With a null product every local keeps its default: zero weights and quantity,
                // null strings, and select-weight mode off.
                if (product != null) {
                    productWeightString = product.getWeightString();
                    productName = product.getName();
                    productSelectedWeight = product.getSelectedWeight();
                    selectedWeightType = product.getSelectedWeightType();
                    productSelectWeightVisibility = product.getSelectWeightVisibility();
                    productDisplayType = product.getDisplayType();
                    productQty = product.getQty();
                    productPricePer = product.getPricePer();
                    productOriginalPrice = product.getOriginalPrice();
                    productMaxWeight = product.getMaxWeight();
                    productDisplayEstimateText = product.getDisplayEstimateText();
                    productImageUrl = product.getImageUrl();
                    productDescription = product.getDescription();
                    productIncrementWeight = product.getIncrementWeight();
                }
                // These bits, and the ones set further down, go only into the local copy; of them,
                // only 0x100 is tested later, to decide whether the maximum purchase quantity is
                // read.
                if (productSelectWeightVisibility) {
                        dirtyFlags |= 0x8800L;
                }
                else {
                        dirtyFlags |= 0x4400L;
                }

                // Formatting still runs for a null product, passing a null weight string, weight 0
                // and a null name as arguments.
                pricePerQuantityText = String.format(tvPricePerQuantity.getResources().getString(R.string.product_price_per_unit), productWeightString);
                selectWeightText = String.format(tvSelectWeight.getResources().getString(R.string.my_list_product_weight_selected), Float.valueOf(productSelectedWeight), productName);
                // the stepper and the select weight label are shown alternately
                stepperVisibility = productSelectWeightVisibility ? View.GONE : View.VISIBLE;
                selectWeightViewVisibility = productSelectWeightVisibility ? View.VISIBLE : View.GONE;
                // safeUnbox turns a null price-per into 0.0, so a null, zero or negative value
                // hides the per-quantity label, while a value such as 2.5 shows it.
                boolean hasPricePer = ViewDataBinding.safeUnbox(productPricePer) > 0.0;
                descriptionNotEmpty = !TextUtils.isEmpty(productDescription);
                if (hasPricePer) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                pricePerQuantityVisibility = hasPricePer ? View.VISIBLE : View.GONE;
            }

            boolean showSelectWeightView = false;
            if (viewModel != null) {
                // Each question receives the product, which may be null. With no view model every
                // flag stays false, the price stays null and the unit falls back to " ea".
                priceApproxVisible = viewModel.isToShowPriceApprox(product);
                showSelectWeightView = viewModel.isToShowSelectWeightView(product);
                offerTextVisible = viewModel.isToShowOfferText(product);
                priceTextVisible = viewModel.isToShowPriceText(product);
                pricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
            }
            if (showSelectWeightView) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            // For example, isToShowSelectWeightView returning true gives "/ lb", and false gives "
            // ea".
            priceUnit = showSelectWeightView ? "/ lb" : " ea";
        }

        boolean fromProductList = false;
        int moduleType = 0;
        // 0x35 covers the list view model 0x1, its field change 0x10, the product 0x4 and the full
        // refresh 0x20; a null list view model counts as not from the product list.
        if ((dirtyFlags & 0x35L) != 0) {
            if (mylistToCartViewModel != null) {
                fromProductList = mylistToCartViewModel.isFromProductList();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (fromProductList) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                if (fromProductList) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // For example, fromProductList true gives module type 2, and false gives 1.
                moduleType = fromProductList ? 2 : 1;
            }
        }
        int productMaxPurchaseQty = 0;
        // 0x100 is set above only when fromProductList is false, so the product's maximum purchase
        // quantity is read only when it will be used; a null product or a null value unboxes to 0.
        if ((dirtyFlags & 0x100L) != 0) {
            productMaxPurchaseQty = ViewDataBinding.safeUnbox(product != null ? product.getMaxPurchaseQty() : null);
        }
        // items coming from the product list are capped at 20
        int maxQuantity = 0;
        if ((dirtyFlags & 0x35L) != 0) {
            // For example, a row not from the product list with a product maximum of 5 gets 5, and
            // a null maximum gives 0.
            maxQuantity = fromProductList ? 20 : productMaxPurchaseQty;
        }

        // Views are written only after all values are computed. Each write block uses the same
        // mask as the block that filled its values, so no view receives a default left by a
        // skipped computation.
        if ((dirtyFlags & 0x24L) != 0) {
            ProductModelKt.setProductImageUrl(this.ivProductImage, productImageUrl);
            this.price.setApproxLabelText(productDisplayEstimateText);
            ProductPriceViewKt.bindOriginalPrice(this.price, productOriginalPrice);
            TextViewBindingAdapter.setText(this.productDesc, productDescription);
            CustomBindingAdaptersKt.setInvisible(this.productDesc, descriptionNotEmpty);
            BaseStepperViewKt.setDisplayType(this.stepperV2, productDisplayType);
            BaseStepperViewKt.setMaxWeight(this.stepperV2, productMaxWeight);
            BaseStepperViewKt.setQuantity(this.stepperV2, productQty);
            BaseStepperViewKt.setStepperFor(this.stepperV2, productDescription);
            BaseStepperViewKt.setWeight(this.stepperV2, productSelectedWeight);
            BaseStepperViewKt.setWeightIncrement(this.stepperV2, productIncrementWeight);
            BaseStepperViewKt.setWeightType(this.stepperV2, selectedWeightType);
            this.stepperV2.setVisibility(stepperVisibility);
            TextViewBindingAdapter.setText(this.tvPricePerQuantity, pricePerQuantityText);
            this.tvPricePerQuantity.setVisibility(pricePerQuantityVisibility);
            this.tvSelectWeight.setVisibility(selectWeightViewVisibility);
            // Content descriptions are set only when the build SDK is 4 or later, and both the row
            // and the checkbox announce the product description.
            if (getBuildSdkInt() >= 4) {
                this.listBasketItem.setContentDescription(productDescription);
                this.productCheckBox.setContentDescription(productDescription);
                this.tvPricePerQuantity.setContentDescription(pricePerQuantityText);
                this.tvSelectWeight.setContentDescription(selectWeightText);
            }
        }
        // Price view state depends on both the product and the view model, so it is refreshed when
        // either one changes.
        if ((dirtyFlags & 0x26L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.offer, offerTextVisible);
            ProductModelKt.setViewIsVisible(this.price, priceTextVisible);
            ProductPriceViewKt.setInvisible(this.price, priceApproxVisible);
            ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            BaseStepperViewKt.setMaxQuantity(this.stepperV2, maxQuantity);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.stepperV2.setModuleType(moduleType);
        }
        // This runs only on a full refresh, since no setter or notification sets 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSelectWeight, true);
        }
    }
}
