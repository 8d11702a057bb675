/*
 * Concrete binding for the alert bottom sheet that locates the views, records which of its two
 * Boolean variables changed as bits in a dirty-flag set, and applies only the affected updates
 * when executeBindings runs. Each setter stores its value, sets a bit and requests a rebind.
 * executeBindings then takes the flags and resets them to zero under the lock before reading the
 * fields. Bit 0x1 stands for close-button visibility, 0x2 for title visibility and 0x4 for a full
 * refresh, which the constructor sets through invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentUmaAlertBottomsheetBindingImpl extends FragmentUmaAlertBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views reached by id rather than through a binding expression, each with its
        // slot in the bindings array; slots 0 to 3 are the root, title, close button and message,
        // which the constructor casts from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBsHandle, 4);
        sViewsWithIds.put(R.id.alert_icon, 5);
        sViewsWithIds.put(R.id.primaryButton, 6);
        sViewsWithIds.put(R.id.secondaryButton, 7);
    }

    public FragmentUmaAlertBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each view index from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUmaAlertBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Clears the tags on the four views in slots 0 to 3 once they are found; setRootTag then
        // links the root view back to this binding.
        this.clUmaAlertBottomSheet.setTag(null);
        this.ctaClose.setTag(null);
        this.dialogMessage.setTag(null);
        this.dialogTitle.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call narrows it to 0x4 and schedules the
        // first pass; 0x4 alone is enough because every update block in executeBindings tests it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 336 and 427 are the ids this class pairs with its two variables; any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (336 == variableId) {
            setCtaCloseVisibility((Boolean) variable);
        }
        else if (427 == variableId) {
            setDialogTitleVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCtaCloseVisibility(@Nullable Boolean CtaCloseVisibility) {
        this.mCtaCloseVisibility = CtaCloseVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is set under the lock before observers are notified and a rebind is scheduled,
        // so the next pass updates only the close button unless other bits are also pending.
        notifyPropertyChanged(336);
        super.requestRebind();
    }
    public void setDialogTitleVisible(@Nullable Boolean DialogTitleVisible) {
        this.mDialogTitleVisible = DialogTitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(427);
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
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ctaCloseVisibility = mCtaCloseVisibility;
        java.lang.Boolean dialogTitleVisible = mDialogTitleVisible;
        // 0x6 is the title bit 0x2 or the full-refresh bit 0x4. For example, after
        // setDialogTitleVisible(null) the flags are 0x2, safeUnbox turns null into false, and
        // R.id.ctaClose is chosen.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean androidXBindingViewDataBindingDialogTitleVisibleBooleanTypeUnboxed = false;
            androidXBindingViewDataBindingDialogTitleVisibleBooleanTypeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dialogTitleVisible);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidXBindingViewDataBindingDialogTitleVisibleBooleanTypeUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // the message is traversed after the title when it is visible, otherwise after the close button
            mboundView0androidStringIdDialogTitleCtaClose = ((androidXBindingViewDataBindingDialogTitleVisibleBooleanTypeUnboxed) ? (R.id.dialogTitle) : (R.id.ctaClose));
        }
        // 0x5 is the close bit 0x1 or the full-refresh bit 0x4, so a change to the title alone
        // leaves the close button untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.ctaClose, ctaCloseVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 22

            if (getBuildSdkInt() >= 22) {
                // setAccessibilityTraversalAfter exists only from API level 22, so older devices
                // still get the title visibility update but no traversal order.
                this.dialogMessage.setAccessibilityTraversalAfter(mboundView0androidStringIdDialogTitleCtaClose);
            }
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.dialogTitle, dialogTitleVisible);
        }
        // Runs only on a full refresh, so the title is set up as an announced header once for each
        // invalidateAll and not again when either variable changes.
        if ((dirtyFlags & 0x4L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.dialogTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Keeps the traversal anchor between passes; it is written and applied only inside blocks
     * guarded by 0x6 in the same pass, so it is never applied stale.
     */
    private int mboundView0androidStringIdDialogTitleCtaClose;
}
