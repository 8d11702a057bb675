/*
 * Binds one onboarding carousel item by pushing a carousel data object's image resource,
 * description and accessibility flag onto a single image view inside a ConstraintLayout root.
 * setCarouselData stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the object lock, reads the three values and hands
 * them to the image view. The constructor maps the two views and then calls invalidateAll, so the
 * first pass applies values even before any data is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMtoOnboardingCarouselBindingImpl extends ItemMtoOnboardingCarouselBinding  {

    /**
     * There are no included layouts and no views located by id, so both bound views are found only
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMtoOnboardingCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the view tree: slot 0 is the ConstraintLayout
        // root and slot 1 is the image view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMtoOnboardingCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The binding tags have served their purpose once mapBindings has run, so they are cleared
        // here and on the root below.
        this.appCompatImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x2 instead of ORing them, and the 0x3 masks in
                // executeBindings treat that bit the same as a data change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id leaves the state untouched and returns false.
        if (177 == variableId) {
            // A variable of another type throws ClassCastException at this cast.
            setCarouselData((com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarouselData(@Nullable com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2 CarouselData) {
        this.mCarouselData = CarouselData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable routes here is reported to property listeners before the
        // rebind is scheduled.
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
        // The flags are read and zeroed in one locked step, so a setter running during the pass
        // sets fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carouselDataImageDesc = null;
        int carouselDataImageResId = 0;
        // The field is read once into a local, so every value in this pass comes from the same
        // object.
        com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2 carouselData = mCarouselData;
        boolean carouselDataImportantForAccessibility = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults stay (resource id 0, description null, accessibility
                // false), and they are still applied to the view below.
                if (carouselData != null) {
                    // read carouselData.imageDesc
                    carouselDataImageDesc = carouselData.getImageDesc();
                    // read carouselData.imageResId
                    carouselDataImageResId = carouselData.getImageResId();
                    // read carouselData.importantForAccessibility
                    carouselDataImportantForAccessibility = carouselData.isImportantForAccessibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.appCompatImageView, carouselDataImageResId);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.appCompatImageView, carouselDataImportantForAccessibility);
            // The content description is set only when the build SDK int is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.appCompatImageView.setContentDescription(carouselDataImageDesc);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselData
        flag 1 (0x2L): null
    flag mapping end*/
}
