/*
 * Concrete binding for the edit-cart bottom sheet. The constructor lets mapBindings fill an
 * eight-slot array from the root view, passes the slots to the base constructor in its parameter
 * order, then requests a first binding pass. The state shared across methods is mDirtyFlags,
 * guarded by synchronized(this): invalidateAll sets bit 0x2, and executeBindings takes and clears
 * the flags. If that bit was set, it applies accessibility content descriptions to the close
 * button and the continue-editing text, then calls addHeaderAnnounce on the title. setFragment
 * only stores its argument and sets no flag, so it never schedules a pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentEditCartBottomSheetBindingImpl extends FragmentEditCartBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id get fixed slots 4 to 7; slots 0 to 3 hold the views whose tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btmSheetHeader, 4);
        sViewsWithIds.put(R.id.viewBsHandle, 5);
        sViewsWithIds.put(R.id.viewDetails, 6);
        sViewsWithIds.put(R.id.btnLeaveAnyway, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditCartBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one past the highest index used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditCartBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared. The casts must follow the parameter order, not
        // slot order: for example, ctaClose is the third view argument but comes from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ctaClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContinueEditing.setTag(null);
        this.viewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 is the only bit executeBindings tests.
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
        // 677 is the generated id of the "fragment" variable
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.cartv2.ui.EditCartBottomSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.cartv2.ui.EditCartBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means an invalidateAll that lands afterwards
        // sets the bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                if (getBuildSdkInt() >= 4) {
                    // The close-button template is formatted with the leave-without-saving title
                    // as its argument.
                    this.ctaClose.setContentDescription(java.lang.String.format(ctaClose.getResources().getString(R.string.info_bottomsheet_close),ctaClose.getResources().getString(R.string.leave_without_saving_title)));
                    // The two strings are joined with no separator added between them.
                    this.tvContinueEditing.setContentDescription(tvContinueEditing.getResources().getString(R.string.continue_editing) + tvContinueEditing.getResources().getString(R.string.ada_announce_button));
                }
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.viewTitle, true);
        }
    }
    /**
     * Starts with every bit set; the field initializer runs before the constructor body, so the
     * constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
