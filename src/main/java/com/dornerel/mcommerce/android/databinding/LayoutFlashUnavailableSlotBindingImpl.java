/*
 * Implements the flash unavailable-slot binding with one dirty bit per variable: 0x1 for the
 * after-hours flag, 0x2 for the label text, 0x4 for the error message, 0x8 for the slot time and
 * 0x10 for invalidateAll. Each setter stores its value, sets its bit, notifies the property id and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then writes only
 * the views whose mask shares a bit with them. 0x10 is in every mask, so a full invalidate
 * rewrites all four bound views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class LayoutFlashUnavailableSlotBindingImpl extends LayoutFlashUnavailableSlotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have no binding expression and are found by id at slots 4 and 5; slots 0
        // to 3 come from binding tags, giving the 6 slots mapBindings is asked for.
        sViewsWithIds.put(R.id.unavailableTextView, 4);
        sViewsWithIds.put(R.id.dividerLine, 5);
    }
    /**
     * The root ConstraintLayout, kept here because the parent binding has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutFlashUnavailableSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFlashUnavailableSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // Tags are cleared only on the tag-mapped views; the id-mapped views at slots 4 and 5 are
        // left untouched.
        this.flashSlotLabelTextView.setTag(null);
        this.flashSlotTimeTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toastErrorMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Each known id is routed to its typed setter, so a value of the wrong type fails the
        // cast; an unknown id returns false.
        if (784 == variableId) {
            setIsFlashWindowAfterHours((Boolean) variable);
        }
        else if (624 == variableId) {
            setFlashText((String) variable);
        }
        else if (627 == variableId) {
            setFlashUnavailableErrorMessage((String) variable);
        }
        else if (618 == variableId) {
            setFlashSlotDateTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFlashWindowAfterHours(@Nullable Boolean IsFlashWindowAfterHours) {
        this.mIsFlashWindowAfterHours = IsFlashWindowAfterHours;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(784);
        super.requestRebind();
    }
    public void setFlashText(@Nullable String FlashText) {
        this.mFlashText = FlashText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(624);
        super.requestRebind();
    }
    public void setFlashUnavailableErrorMessage(@Nullable String FlashUnavailableErrorMessage) {
        this.mFlashUnavailableErrorMessage = FlashUnavailableErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(627);
        super.requestRebind();
    }
    public void setFlashSlotDateTime(@Nullable String FlashSlotDateTime) {
        this.mFlashSlotDateTime = FlashSlotDateTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(618);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFlashWindowAfterHours = mIsFlashWindowAfterHours;
        String flashText = mFlashText;
        String flashUnavailableErrorMessage = mFlashUnavailableErrorMessage;
        String flashSlotDateTime = mFlashSlotDateTime;
        // Stays false unless the after-hours bit or invalidateAll is pending, and is then used
        // only under that same mask.
        boolean notFlashWindowAfterHours = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // the slot time is only shown outside the after-hours window
                notFlashWindowAfterHours = !ViewDataBinding.safeUnbox(isFlashWindowAfterHours);
        }
        // Example: after only setFlashText, dirtyFlags is 0x2, so only this 0x12 test passes and
        // just the label is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.flashSlotLabelTextView, flashText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.flashSlotTimeTextView, flashSlotDateTime);
        }
        // safeUnbox treats a null flag as false, so with no flag set, notFlashWindowAfterHours is
        // true.
        if ((dirtyFlags & 0x11L) != 0) {
            CustomBindingAdapters.setVisibility(this.flashSlotTimeTextView, notFlashWindowAfterHours);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.toastErrorMessage, flashUnavailableErrorMessage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is no field change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
