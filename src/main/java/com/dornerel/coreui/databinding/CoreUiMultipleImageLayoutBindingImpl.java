/*
 * Applies the two visibility flags to the product image views. Each setter stores its value, sets
 * bit 0x1 or 0x2 and requests a rebind. executeBindings later pushes each changed flag to its
 * views. The pager receives multipleImageVisibility and the single image its negation, so the two
 * always get opposite values in the same pass. Bit 0x4, set by invalidateAll, makes a pass update
 * all three views.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The product images: the pager shown for several images (multipleImageVisibility), else the single
 * image, and the dots shown when dotIndicatorVisibility is set.
 */
public class CoreUiMultipleImageLayoutBindingImpl extends CoreUiMultipleImageLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map is left empty, so every view, the root included, is found by its binding tag
        // rather than by ID.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CoreUiMultipleImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, then the image at 1, the dots at 2 and the pager at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoreUiMultipleImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 1, 3 to fit the base constructor's order of dotIndicator,
        // productImage, pager.
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.dotsIndicator.UMAScrollableDotIndicator) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.dotIndicator.setTag(null);
        this.productImage.setTag(null);
        this.productImageViewPager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is in both masks executeBindings tests, so any
                // dropped 0x1 or 0x2 bit is still covered.
                mDirtyFlags = 0x4L;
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
        if (com.dornerel.coreui.BR.dotIndicatorVisibility == variableId) {
            // Casting an Object to boolean unboxes a Boolean: null throws NullPointerException and
            // any other type throws ClassCastException.
            setDotIndicatorVisibility((boolean) variable);
        }
        else if (com.dornerel.coreui.BR.multipleImageVisibility == variableId) {
            setMultipleImageVisibility((boolean) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setDotIndicatorVisibility(boolean DotIndicatorVisibility) {
        this.mDotIndicatorVisibility = DotIndicatorVisibility;
        synchronized(this) {
            // ORs so the other pending bits stay set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.coreui.BR.dotIndicatorVisibility);
        super.requestRebind();
    }
    public void setMultipleImageVisibility(boolean MultipleImageVisibility) {
        this.mMultipleImageVisibility = MultipleImageVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.coreui.BR.multipleImageVisibility);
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock; a setter running during the pass sets
            // its bit again and requests another pass.
            mDirtyFlags = 0;
        }
        // Stays false when neither bit 0x2 nor 0x4 is set. The image is updated only under that
        // same mask, so this default never reaches it.
        boolean multipleImageVisibilityBooleanFalseBooleanTrue = false;
        // Both flags are read on every pass; only the masks below decide which views receive them.
        boolean dotIndicatorVisibility = mDotIndicatorVisibility;
        boolean multipleImageVisibility = mMultipleImageVisibility;

        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // read !multipleImageVisibility
                    multipleImageVisibilityBooleanFalseBooleanTrue = !multipleImageVisibility;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 means the dots flag changed or a full pass is due. For example, after
            // setMultipleImageVisibility alone, 0x2 & 0x5 = 0, so the dots are left as they are.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dotIndicator, dotIndicatorVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6: with multipleImageVisibility true the pager gets true and the image false,
            // and with false the reverse.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productImageViewPager, multipleImageVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productImage, multipleImageVisibilityBooleanFalseBooleanTrue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dotIndicatorVisibility
        flag 1 (0x2L): multipleImageVisibility
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
