/*
 * Binds a substitution header row. A title string goes into one text view, and an error string
 * goes into a container plus a text view; each is shown or hidden by whether its string is empty.
 * Setters store the value, raise a dirty bit and request a rebind. executeBindings later reads and
 * clears the bits under the object lock and updates only the views whose bits are set. Bit 0x1
 * tracks the title, 0x2 tracks the error, and 0x4 means refresh everything, so the invalidateAll
 * in the constructor forces one full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class ItemReviewSubstitutionHeaderBindingImpl extends ItemReviewSubstitutionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The expiry icon is found by its id rather than by a binding tag and lands in slot 4 of
        // the bindings array; slots 0 to 3 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_review_subs_expiry, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemReviewSubstitutionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a five-slot array, and the casts in the private
        // constructor depend on these slot positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemReviewSubstitutionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags are cleared only on the tagged views once mapping is done; the icon at slot 4 was
        // found by id and is left as it is.
        this.lytRoot.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvReviewSubstitutionDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x4 alone matches both the 0x5 and 0x6 masks in
                // executeBindings, so the title and the error views are both redrawn on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any setter or invalidateAll has set a bit that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller learns the variable does not belong to this
        // layout; a value of the wrong type fails the cast with a ClassCastException.
        if (1765 == variableId) {
            setSubstitutionTitle((java.lang.String) variable);
        }
        else if (551 == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubstitutionTitle(@Nullable java.lang.String SubstitutionTitle) {
        this.mSubstitutionTitle = SubstitutionTitle;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a pass in progress
            // either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1765);
        super.requestRebind();
    }

    @Override
    public void setError(@Nullable java.lang.String Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(551);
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
            // Copying and zeroing under the lock means a setter that runs while views are being
            // updated sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String substitutionTitle = mSubstitutionTitle;
        java.lang.String error = mError;
        boolean substitutionTitleNotEmpty = false;
        boolean errorNotEmpty = false;

        // Example: after only setError, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so the title is not
        // recomputed, while 0x2 & 0x6 is 2, so the error is.
        if ((dirtyFlags & 0x5L) != 0) {
                // a null title counts as not empty
                substitutionTitleNotEmpty = !(substitutionTitle != null ? substitutionTitle.isEmpty() : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // a null error counts as not empty
                errorNotEmpty = !(error != null ? error.isEmpty() : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // An empty error string drives the container's visibility, and the error text is still
            // written even when the container is hidden.
            CustomBindingAdaptersKt.setVisibility(this.mboundView2, errorNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, error);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewSubstitutionDescription, substitutionTitle);
            CustomBindingAdaptersKt.setVisibility(this.tvReviewSubstitutionDescription, substitutionTitleNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): substitutionTitle
        flag 1 (0x2L): error
        flag 2 (0x3L): null
    flag mapping end*/
}
