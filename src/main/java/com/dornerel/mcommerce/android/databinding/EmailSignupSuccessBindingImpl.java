/*
 * Binds the email signup success layout. A static table maps three view ids to slots 1 to 3 of the
 * bindings array, and the constructor casts those slots into the base class's image view and two
 * text views, with the root ConstraintLayout at slot 0. Dirty state is one long of flag bits:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether any bit is still set. The view model setter only stores the object, and no view
 * in this class reads from it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class EmailSignupSuccessBindingImpl extends EmailSignupSuccessBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, and the constructor's casts depend
        // on these indices; for example, check_mark at 3 becomes the AppCompatImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.success_tv, 1);
        sViewsWithIds.put(R.id.success_label, 2);
        sViewsWithIds.put(R.id.check_mark, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // holder for activeFlags
    private long mDirtyFlags = -1;

    public EmailSignupSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills 4 slots: slot 0 for the root and one
        // slot per id in sViewsWithIds. The size must be at least the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmailSignupSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the base tracks, and slot 0 is the only one
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the view model's field bit 0x1, so setting it alone marks a full
                // refresh rather than a field change.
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
        // Returns false for any id other than the view model's, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 1888: viewModel
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed. The method sets bit 0x1 and returns true so a
        // rebind is scheduled; any other field id returns false.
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
        synchronized(this) {
            // Clears every dirty bit, because no view property here depends on them.
            mDirtyFlags = 0;
        }
    }
}
