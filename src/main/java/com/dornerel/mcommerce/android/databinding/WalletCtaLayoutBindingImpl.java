/*
 * Binds three variables, a deal count, a visibility flag and a click listener, onto a wallet
 * call-to-action layout using the Android data binding pattern. Each setter stores its value, ORs
 * a bit into mDirtyFlags under the instance lock, notifies observers and schedules a rebind.
 * executeBindings later swaps the flags out and updates only the views whose bits are set. Bit 0x8
 * stands for a full invalidation, which the constructor requests so that the first pass writes
 * every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class WalletCtaLayoutBindingImpl extends WalletCtaLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without a binding tag are found by id and stored at the given index of the
        // six-slot bindings array; slots 0 to 2 are filled from tagged views.
        sViewsWithIds.put(R.id.scissorButton, 3);
        sViewsWithIds.put(R.id.barrier9, 4);
        sViewsWithIds.put(R.id.barrier8, 5);
    }

    public WalletCtaLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WalletCtaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has anything to
        // report; the array casts must match the indexes assigned by mapBindings.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags after mapBindings has read them keeps them out of the view
        // tree; setRootTag then links the root back to this binding.
        this.btnInfo.setTag(null);
        this.layoutDealButton.setTag(null);
        this.txtButtonName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because 0x8 makes every mask tested in
                // executeBindings nonzero, since 0x9, 0xa and 0xc all contain it.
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
        // Each id is the generated variable id that the matching setter also passes to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type fails
        // with ClassCastException at the cast.
        if (374 == variableId) {
            setDealsCount((java.lang.Integer) variable);
        }
        else if (843 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (1061 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealsCount(@Nullable java.lang.Integer DealsCount) {
        this.mDealsCount = DealsCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1061);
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
            // Reading and zeroing the flags in one synchronized block means a setter that runs
            // during this pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dealsCountText = null;
        java.lang.Boolean IsVisible = null;
        boolean isVisibleValue = false;
        android.view.View.OnClickListener OnClick = null;
        java.lang.String goToWalletText = null;
        boolean isVisibleNull = false;
        java.lang.Integer DealsCount = null;

        DealsCount = mDealsCount;
        IsVisible = mIsVisible;
        OnClick = mOnClick;
        // 0x9 is dealsCount or full invalidation. For example, setDealsCount(3) after the first
        // pass leaves only 0x1, so the text is rebuilt while visibility and the listener stay as
        // they were. safeUnbox turns a null count into 0, which then picks the plural form and
        // fills the placeholder.
        if ((dirtyFlags & 0x9L) != 0) {
            // read dealsCount.intValue()
            dealsCountText = txtButtonName.getResources().getQuantityString(R.plurals.clipped_deals_count_with_text, androidx.databinding.ViewDataBinding.safeUnbox(DealsCount), androidx.databinding.ViewDataBinding.safeUnbox(DealsCount));
            // The formatted wallet text is used only as the content description further down.
            goToWalletText = String.format(txtButtonName.getResources().getString(R.string.go_to_wallet), dealsCountText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read isVisible == null
            isVisibleNull = ((IsVisible) == (null));
            if(isVisibleNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Guarding with isVisibleNull lets booleanValue run only on a non-null Boolean.
        if ((dirtyFlags & 0xaL) != 0 && !isVisibleNull) {
            // a null isVisible leaves the button hidden
            isVisibleValue = IsVisible.booleanValue();
        }

        if ((dirtyFlags & 0x8L) != 0) {
                // The info button text depends on no variable, so it is written only on a full
                // invalidation, with the format placeholder filled by an empty string.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnInfo, String.format(btnInfo.getResources().getString(R.string.go_to_wallet), ""));
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtButtonName, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is onClick or full invalidation; the view and the listener are handed to the
            // instrumentation callback rather than set here directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.layoutDealButton, OnClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutDealButton, isVisibleValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (getBuildSdkInt() >= 4) {
                txtButtonName.setContentDescription(goToWalletText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtButtonName, dealsCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealsCount
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): onClick
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): isVisible != null
        flag 5 (0x20L): isVisible == null
    flag mapping end
    */

}
