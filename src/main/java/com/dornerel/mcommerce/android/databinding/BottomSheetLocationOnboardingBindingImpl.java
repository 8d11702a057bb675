/*
 * Supplies the concrete location onboarding binding. It maps the inflated layout into an 11-slot
 * view array, hands the views to the parent constructor, and applies fixed accessibility and
 * underline adapters during executeBindings. There are no variables and no observed fields, so
 * setVariable and onFieldChange set no flags, and the only dirty bit is 0x1 from invalidateAll. As
 * a result, executeBindings does work only after construction or after another invalidateAll call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class BottomSheetLocationOnboardingBindingImpl extends BottomSheetLocationOnboardingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views go to slots 6 to 10; the tagged views fill slots 0 to 5.
        sViewsWithIds.put(R.id.iv_top_line_bottom_sheet, 6);
        sViewsWithIds.put(R.id.iv_location_onboarding_logo, 7);
        sViewsWithIds.put(R.id.tv_background_loc_onboard_desc, 8);
        sViewsWithIds.put(R.id.tv_background_loc_onboard_app_settings_desc, 9);
        sViewsWithIds.put(R.id.cb_do_not_ask_again, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetLocationOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, covering indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetLocationOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags are reset only on views taken from tagged slots; slots 6 to 10 are left alone.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noThanksBtn.setTag(null);
        this.primaryButton.setTag(null);
        this.tvBackgroundLocHeaderOnboard.setTag(null);
        this.tvBackgroundLocOnboardingLearnMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1, the single bit executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The field starts as all ones and the constructor sets 0x1, so a new binding reports pending
     * work until its first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable is registered, so a change notice never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so an invalidateAll during the pass is kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each adapter gets the literal true, so repeat passes apply the same settings; the
        // learn-more text uses a different adapter class from the three button calls and the one
        // header call.
        if ((dirtyFlags & 0x1L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivClose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.noThanksBtn, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.primaryButton, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvBackgroundLocHeaderOnboard, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvBackgroundLocOnboardingLearnMore, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
