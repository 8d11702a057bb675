/*
 * Fills a carousel item's image from MyListOnBoardingCarouselData. setCarouselData stores the data
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads the image resource id
 * and description whenever either bit is pending. There are no listeners and no observed fields,
 * so only these two paths trigger work.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.model.MyListOnBoardingCarouselData;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

public class ViewholderMyListOnboardingCarouselItemBindingImpl extends ViewholderMyListOnboardingCarouselItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both views come from the two-slot array built by
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderMyListOnboardingCarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderMyListOnboardingCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.appCompatImageView.setTag(null);
        // The ConstraintLayout root is kept only so its tag can be cleared; no binding writes to
        // it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation sets 0x2, which the 0x3 mask covers, so the constructor's call
                // applies the image even before any data is set.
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
        // Only id 177, the one setCarouselData reports, is handled; any other id returns false.
        if (177 == variableId) {
            setCarouselData((MyListOnBoardingCarouselData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarouselData(@Nullable MyListOnBoardingCarouselData CarouselData) {
        this.mCarouselData = CarouselData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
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
            // Reading and clearing under the lock lets a concurrent setter mark a bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        MyListOnBoardingCarouselData CarouselData = mCarouselData;
        java.lang.String carouselDataImageDesc = null;
        int carouselDataImageResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the resource id stays 0 and the description stays null, and both
                // are still applied, so the image adapter gets 0 and the description is cleared.
                if (CarouselData != null) {
                    // read carouselData.imageDesc
                    carouselDataImageDesc = CarouselData.getImageDesc();
                    // read carouselData.imageResId
                    carouselDataImageResId = CarouselData.getImageResId();
                }
        }
        // Repeats the same 0x3 test, so reading and applying always happen together: data with
        // image id R and description d loads R and sets d.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdaptersKt.loadImage(this.appCompatImageView, carouselDataImageResId);
            // The description is set directly on the view, behind the SDK level check.
            if(getBuildSdkInt() >= 4) {
                this.appCompatImageView.setContentDescription(carouselDataImageDesc);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselData
    flag mapping end*/
}
