/*
 * Concrete offers binding that shows or hides the whole root layout according to a feature flag
 * read during binding. The three setters only store their values. Property changes from the two
 * view models, routed through onFieldChange, set bits 0x1 and 0x2. executeBindings reads the flag
 * and sets visibility only when the full-rebind bit is present. As a result, visibility is decided
 * on the first pass or after invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ItemMtoOffersBindingImpl extends ItemMtoOffersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header compose view takes slot 1 and the RecyclerView slot 2; the root constraint
        // layout fills slot 0.
        sViewsWithIds.put(R.id.mto_offer_on_this_section_header_compose_view, 1);
        sViewsWithIds.put(R.id.offers_rv, 2);
    }

    public ItemMtoOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the highest index used, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMtoOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 for the main view model and slot 1 for the product
        // details view model, as handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root doubles as mtoOfferConstraintLayout here, so clearing its tag is the only tag
        // cleanup needed.
        this.mtoOfferConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and the only bit that makes executeBindings change a
                // view.
                mDirtyFlags = 0x8L;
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
        // Each numeric id selects one setter; an unknown id returns false and stores nothing.
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel UiModel) {
        this.mUiModel = UiModel;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to the main view model and slot 1 to the product details view model; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only fieldId 0 counts as a change; other ids leave the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 Viewmodel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXSafewayMcommerceAndroidUtilUtilFeatureFlagRetrieverIsMtoDealSupportEnabled = false;

        // 0xf spans bits 0x1 through 0x8. For example, a view model change alone gives dirty 0x1:
        // it passes this test, but every inner 0x8 test fails, so no view changes.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0x8L) != 0) {

                    // The flag is queried only on a full rebind, so a change in its value shows up
                    // after the next invalidateAll.
                    androidXSafewayMcommerceAndroidUtilUtilFeatureFlagRetrieverIsMtoDealSupportEnabled = com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isMtoDealSupportEnabled();
                }
            if((dirtyFlags & 0x8L) != 0) {
                if(androidXSafewayMcommerceAndroidUtilUtilFeatureFlagRetrieverIsMtoDealSupportEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            if ((dirtyFlags & 0x8L) != 0) {
                // VISIBLE when the flag is true; otherwise GONE, so the whole offers section takes
                // no space in its parent.
                this.mtoOfferConstraintLayout.setVisibility(androidXSafewayMcommerceAndroidUtilUtilFeatureFlagRetrieverIsMtoDealSupportEnabled ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mainViewModel
        0x2L: viewmodel
        0x8L: full rebind
        0x10L: MTO deal support disabled
        0x20L: MTO deal support enabled
    flag mapping end*/
}
