/*
 * Implements the onboarding binding with a single bound variable, the fragment, and no observed
 * fields. setFragment sets bit 0x1 and requests a rebind; executeBindings then asks the fragment
 * for its carousel data and hands that list to the onboarding view. Because nothing is observed,
 * later changes inside the carousel list reach the view only when setFragment or invalidateAll
 * runs again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class FragmentWineShopOnboardingBindingImpl extends FragmentWineShopOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks the fragment and 0x2 marks invalidate-all. The field starts at -1, meaning all
     * bits set, until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentWineShopOnboardingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the ConstraintLayout root at 0 and the onboarding view at 1. Both are found
        // by tag, since no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWineShopOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so nothing is ever registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenOnBoardingView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.walledGardenView.setTag(null);
        setRootTag(root);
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
        // 677 is the same fragment variable id that the landing binding uses for its fragment.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.wineshop.ui.WineShopOnBoardingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.wineshop.ui.WineShopOnBoardingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(677);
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
        com.gg.uma.feature.wineshop.ui.WineShopOnBoardingFragment fragment = mFragment;
        List fragmentCarouselData = null;

        // 0x3 covers both bits. With a null fragment the carousel data stays null, and null is
        // passed to the onboarding view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (fragment != null) {
                    // read fragment.getCarouselData()
                    fragmentCarouselData = fragment.getCarouselData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.walledGardenView.setOnBoardCarouselData(fragmentCarouselData);
        }
    }
}
