/*
 * Implements the onboarding sheet binding with no variables. The only dirty bit it reads is the
 * 0x1 set by invalidateAll. When executeBindings sees that bit, it applies fixed button
 * announcements to the close, no-thanks and primary buttons, a header announcement to the title,
 * and an underline to the learn-more text. The views are located once by mapBindings and handed to
 * the parent's fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class BottomSheetBackgroundLocationOnboardingBindingImpl extends BottomSheetBackgroundLocationOnboardingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The four views with IDs but no expressions take slots 6 to 9; slots 0 to 5 hold the
        // tagged views, the root included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_line_bottom_sheet, 6);
        sViewsWithIds.put(R.id.iv_background_location_onboarding_logo, 7);
        sViewsWithIds.put(R.id.tv_background_loc_onboard_desc, 8);
        sViewsWithIds.put(R.id.tv_background_loc_onboard_app_settings_desc, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetBackgroundLocationOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root, five bound views and four ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomSheetBackgroundLocationOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order, e.g. the logo is slot 7 while the close button is
        // slot 1.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Clears the binding tags on the tagged views; the ID-only views carry no such tags.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noThanksBtn.setTag(null);
        this.primaryButton.setTag(null);
        this.tvBackgroundLocHeaderOnboard.setTag(null);
        this.tvBackgroundLocOnboardingLearnMore.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit that executeBindings reads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent invalidateAll is kept for the next
        // pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // In this class only invalidateAll sets 0x1, so these fixed adapters run after
        // construction and after any later invalidateAll call.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
