/*
 * Fills the splash-screen top-deal item views from a plain model object: an image URL, a
 * description and a buy-quantity text. The model is not observed, so the views change only when
 * setModel is called. setModel marks the model bit and requests a rebind; executeBindings then
 * reads all three getters and pushes the values into the image and the two text views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSplashScreenTopDealListItemBindingImpl extends LayoutSplashScreenTopDealListItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1: model, 0x2: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSplashScreenTopDealListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container at 0, the logo at 1, the offer text at 2 and the description
        // at 3, as the private constructor's casts assign them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSplashScreenTopDealListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.addressbookContainer.setTag(null);
        this.cameraLogo.setTag(null);
        this.itemdescription.setTag(null);
        this.offertext.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the initial-binding bit, so the
        // first pass runs even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is handled; any other id gives false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelProductImage = null;
        java.lang.String modelBuyQuantity = null;
        com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel model = mModel;
        java.lang.String modelProductDescription = null;

        // 0x3 covers both the model bit and the initial bit, so any set or first bind re-reads all
        // three values together. With a null model, all three stay null and are passed on to the
        // adapters as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.productImage
                    modelProductImage = model.getProductImage();
                    // read model.buyQuantity
                    modelBuyQuantity = model.getBuyQuantity();
                    // read model.productDescription
                    modelProductDescription = model.getProductDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.cameraLogo, modelProductImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemdescription, modelProductDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offertext, modelBuyQuantity);

            // The content descriptions mirror the displayed texts, so accessibility services read
            // the same values.
            if(getBuildSdkInt() >= 4) {
                this.itemdescription.setContentDescription(modelProductDescription);
                this.offertext.setContentDescription(modelBuyQuantity);
        }
        }
    }
}
