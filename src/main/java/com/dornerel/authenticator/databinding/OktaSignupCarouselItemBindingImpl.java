/*
 * Shows one sign-up carousel page by copying the image resource, image description and
 * accessibility importance of the carousel data onto an ImageView. setCarouselData stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the mask. When either bit is set, it reads all three properties and applies
 * them together.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a page of the sign-up carousel: its image (carouselData.imageResId) with the image's
 * description and whether it is important for accessibility.
 */
public class OktaSignupCarouselItemBindingImpl extends OktaSignupCarouselItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OktaSignupCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the two bound views: the root layout at index 0 and the image at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OktaSignupCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots: the carousel data is only stored, never registered.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, so the first pass applies either the
                // defaults or data that was set before it.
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
        // Only the carouselData id is accepted; other ids return false, and a value of another
        // type fails the cast.
        if (com.dornerel.authenticator.BR.carouselData == variableId) {
            setCarouselData((com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarouselData(@Nullable com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData CarouselData) {
        this.mCarouselData = CarouselData;
        synchronized(this) {
            // Any call, even with the same object or null, marks the page for a full reapply.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.carouselData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setCarouselData that arrives
            // during the pass sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData carouselData = mCarouselData;
        int carouselDataImageResId = 0;
        java.lang.String carouselDataImageDesc = null;
        boolean carouselDataImportantForAccessibility = false;
        int carouselDataImportantForAccessibilityViewIMPORTANTFORACCESSIBILITYYESViewIMPORTANTFORACCESSIBILITYNO = 0;

        // 0x3 covers both a new carouselData and full invalidation, so either one reapplies all
        // three properties.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data the defaults stay: resource id 0, no description and
            // IMPORTANT_FOR_ACCESSIBILITY_NO.
            if (carouselData != null) {
                // read carouselData.imageResId
                carouselDataImageResId = carouselData.getImageResId();
                // read carouselData.imageDesc
                carouselDataImageDesc = carouselData.getImageDesc();
                // read carouselData.importantForAccessibility
                carouselDataImportantForAccessibility = carouselData.isImportantForAccessibility();
            }
            // read carouselData.importantForAccessibility ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO
            carouselDataImportantForAccessibilityViewIMPORTANTFORACCESSIBILITYYESViewIMPORTANTFORACCESSIBILITYNO = ((carouselDataImportantForAccessibility) ? (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES) : (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(carouselDataImageResId);
            // The boolean becomes IMPORTANT_FOR_ACCESSIBILITY_YES when true and _NO when false, so
            // false hides the image from accessibility services.
            this.mboundView1.setImportantForAccessibility(carouselDataImportantForAccessibilityViewIMPORTANTFORACCESSIBILITYYESViewIMPORTANTFORACCESSIBILITYNO);
            // api target 4
            if(getBuildSdkInt() >= 4) {
            
                // Runs only when getBuildSdkInt() reports 4 or higher; a null description clears
                // any previous one.
                this.mboundView1.setContentDescription(carouselDataImageDesc);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
