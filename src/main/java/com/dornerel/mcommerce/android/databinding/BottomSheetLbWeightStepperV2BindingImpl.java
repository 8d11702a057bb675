/*
 * Binds a product and a main-activity view model to a weight-stepper bottom sheet, writing text,
 * image, price and visibility onto views held by the superclass. Each setter stores its value, ORs
 * a bit into mDirtyFlags (0x1 view model, 0x2 product, 0x4 full refresh from invalidateAll) and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and
 * recomputes only the groups whose mask matches. The view model is also registered as observable
 * slot 0, so its own change notices set 0x1 through onFieldChange. The product is not registered,
 * so only another setProduct call refreshes the product-driven views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModelKt;

/**
 * Owns a single view field, the root ConstraintLayout; every other view reference is passed to the
 * superclass constructor.
 */
public class BottomSheetLbWeightStepperV2BindingImpl
extends BottomSheetLbWeightStepperV2Binding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but are filled by id lookup go to slots 8 to 12; slots 0 to 7 are
        // the tagged views the constructor reads and later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_lb_view_handle, 8);
        sViewsWithIds.put(R.id.bottom_sheet_lb_iv_close, 9);
        sViewsWithIds.put(R.id.bottom_sheet_lb_separating_line, 10);
        sViewsWithIds.put(R.id.bottom_sheet_lb_total_text, 11);
        sViewsWithIds.put(R.id.bottom_sheet_lb_np_product_weight, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings to walk root into a 13-slot array (indices 0 to 12), then hands that array
     * to the private constructor.
     */
    public BottomSheetLbWeightStepperV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomSheetLbWeightStepperV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot the view model uses; each cast
        // must line up with the superclass constructor's parameter order, or views land in the
        // wrong fields.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.dornerel.mcommerce.android.widget.WheelView) bindings[12]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Tags are reset to null only on views taken from tagged slots; the id-only views in slots
        // 8 to 12 are left as they are.
        this.bottomSheetLbAdd.setTag(null);
        this.bottomSheetLbEstimatedTotalText.setTag(null);
        this.bottomSheetLbFinalCostByWeightText.setTag(null);
        this.bottomSheetLbPricePerPoundText.setTag(null);
        this.bottomSheetLbProductImage.setTag(null);
        this.bottomSheetLbTvDescription.setTag(null);
        this.bottomSheetLbTvProductName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root as belonging to this binding, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, and 0x4 alone is enough because every mask tested in
     * executeBindings (0x7, 0x6, 0x5, 0x4) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag word counts as pending; only executeBindings resets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by id: 1228 goes to setProduct, 1888 to setViewModel, and any other id returns false
     * with nothing changed. The cast is unchecked, so an object of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ORs 0x2 so the next pass recomputes product values, notifies listeners under the same id
     * setVariable uses, then schedules executeBindings.
     */
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    /**
     * updateRegistration ties the view model to observable slot 0, which is what later routes its
     * change notices through onFieldChange.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        updateRegistration(0, ViewModel);
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot, so any other localFieldId returns false and marks
     * nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the view model dirty (0x1) and returns true; a notice with any other
     * field id is ignored.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter that runs during this pass leaves fresh
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double viewModelGetPricePerUnitOrEachProduct = null;
        java.lang.Double productOriginalPrice = null;
        boolean viewModelIsWeightedStepperForList = false;
        java.lang.String bottomSheetLbAddAndroidStringAdd = null;
        java.lang.String productDescription = null;
        boolean viewModelIsToShowSelectWeightViewProduct = false;
        boolean viewModelIsToShowPriceTextProduct = false;
        java.lang.String bottomSheetLbFinalCostByWeightTextAndroi = null;
        java.lang.String bottomSheetLbEstimatedTotalTextContentDescription = null;
        java.lang.String productName = null;
        java.lang.String productImageUrl = null;
        java.lang.String productCfTitle = null;
        java.lang.String bottomSheetLbEstimatedTotalTextAndroidStrin = null;
        java.lang.String priceUnitText = null;
        int bottomSheetLbTvDescriptionVisibility = 0;

        // Reads both inputs once, so the whole pass works from one consistent pair.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

        // Example: after setProduct alone the snapshot is 0x2; this block runs, the 0x6 part
        // recomputes product values, the view-model reads also rerun because they take the
        // product, but the 0x5 button label is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null product, name, title, original price, image URL and description stay
                // null, and those nulls are still written to the views below.
                if (product != null) {
                    // read product.cfTitle
                    productCfTitle = product.getCfTitle();
                    // read product.name
                    productName = product.getName();
                    // read product.originalPrice
                    productOriginalPrice = product.getOriginalPrice();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.description
                    productDescription = product.getDescription();
                }
                // read ProductModelKt.isMtoWeightEnable(product)
                boolean productIsMtoWeightEnable = ProductModelKt.isMtoWeightEnable(product);
                // The extra bits set from here on change only the local copy, recording which
                // branch was taken; the stored mDirtyFlags is not touched.
                if((dirtyFlags & 0x6L) != 0) {
                    if(productIsMtoWeightEnable) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8L;
                    }
                }
                // Weight mode picks the labels computed next: the estimated-total strings and
                // final-cost text, otherwise total and choose-quantity; the visible total and its
                // content description use different strings only in weight mode.
                boolean productCfTitleJavaLangObjectNull = productCfTitle == null;
                // read productIsMtoWeightEnable ? R.string.estimated_total_title_new_checkout : R.string.total
                bottomSheetLbEstimatedTotalTextAndroidStrin = productIsMtoWeightEnable ? bottomSheetLbEstimatedTotalText.getResources().getString(R.string.estimated_total_title_new_checkout) : bottomSheetLbEstimatedTotalText.getResources().getString(R.string.total);
                // read productIsMtoWeightEnable ? R.string.final_cost_by_weight : R.string.choose_quantity
                bottomSheetLbFinalCostByWeightTextAndroi = bottomSheetLbFinalCostByWeightText.getResources().getString(productIsMtoWeightEnable ? R.string.final_cost_by_weight : R.string.choose_quantity);
                // read productIsMtoWeightEnable ? R.string.estimated_total_title : R.string.total
                bottomSheetLbEstimatedTotalTextContentDescription = bottomSheetLbEstimatedTotalText.getResources().getString(productIsMtoWeightEnable ? R.string.estimated_total_title : R.string.total);
                if((dirtyFlags & 0x6L) != 0) {
                    if(productCfTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read product.cfTitle == null ? View.GONE : View.VISIBLE
                bottomSheetLbTvDescriptionVisibility = productCfTitleJavaLangObjectNull ? View.GONE : View.VISIBLE;
            }

            // With no view model the price stays null and both flags stay false, so the unit text
            // falls to "/ ea" and the price view receives false for its text flag.
            if (viewModel != null) {
                // read viewModel.getPricePerUnitOrEach(product)
                viewModelGetPricePerUnitOrEachProduct = viewModel.getPricePerUnitOrEach(product);
                // read viewModel.isToShowSelectWeightView(product)
                viewModelIsToShowSelectWeightViewProduct = viewModel.isToShowSelectWeightView(product);
                // read viewModel.isToShowPriceText(product)
                viewModelIsToShowPriceTextProduct = viewModel.isToShowPriceText(product);
            }
            // The unit text depends only on isToShowSelectWeightView: true gives "/ lb", false
            // gives "/ ea".
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsToShowSelectWeightViewProduct) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read viewModel.isToShowSelectWeightView(product) ? "/ lb" : "/ ea"
            priceUnitText = viewModelIsToShowSelectWeightViewProduct ? "/ lb" : "/ ea";

            // The add-button label depends only on the view model, so it is recomputed on bits 0x1
            // or 0x4 and not on a product change.
            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWeightedStepperForList()
                    viewModelIsWeightedStepperForList = viewModel.isWeightedStepperForList();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelIsWeightedStepperForList) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.isWeightedStepperForList() ? R.string.add : R.string.add_to_cart
                if(viewModelIsWeightedStepperForList){
                                // Example: isWeightedStepperForList true shows R.string.add;
                                // false, or a null view model, shows R.string.add_to_cart.
                                bottomSheetLbAddAndroidStringAdd = bottomSheetLbAdd.getResources().getString(R.string.add);
                            }
                            else{
                                bottomSheetLbAddAndroidStringAdd = bottomSheetLbAdd.getResources().getString(R.string.add_to_cart);
                            }
            }
        }
        // Each write group repeats the mask its values were computed under, so a view is never
        // written with a default left over from a skipped group.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetLbAdd, bottomSheetLbAddAndroidStringAdd);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetLbEstimatedTotalText, bottomSheetLbEstimatedTotalTextAndroidStrin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetLbFinalCostByWeightText, bottomSheetLbFinalCostByWeightTextAndroi);
            // Original price, price, unit and visibility all target the one price view; the
            // product-driven original price is written here, and the view-model values follow in
            // the 0x7 group.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.bottomSheetLbPricePerPoundText, productOriginalPrice);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.bottomSheetLbProductImage, productImageUrl);
            this.bottomSheetLbTvDescription.setVisibility(bottomSheetLbTvDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetLbTvDescription, productCfTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetLbTvProductName, productName);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetLbEstimatedTotalText.setContentDescription(bottomSheetLbEstimatedTotalTextContentDescription);
                this.bottomSheetLbProductImage.setContentDescription(productDescription);
            }
        }
        // Only a full pass (0x4) forces the price view's visibility adapter to false; the 0x7
        // group right after then applies setViewIsVisible with the view-model flag, in that order.
        if ((dirtyFlags & 0x4L) != 0) {
                    com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.bottomSheetLbPricePerPoundText, false);
                }
        // Runs on any dirty bit because these values mix the view model with the current product.
        if ((dirtyFlags & 0x7L) != 0) {
                com.dornerel.mcommerce.android.model.ProductModelKt.setViewIsVisible(this.bottomSheetLbPricePerPoundText, viewModelIsToShowPriceTextProduct);
                com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.bottomSheetLbPricePerPoundText, viewModelGetPricePerUnitOrEachProduct);
                com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.bottomSheetLbPricePerPoundText, priceUnitText);
                }
    }
}
