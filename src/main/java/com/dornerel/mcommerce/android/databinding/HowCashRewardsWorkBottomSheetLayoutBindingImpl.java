/*
 * Maps the bottom sheet's views into an array and copies strings from the UI model into them
 * whenever the model changes. A bit mask tracks stale work: 0x1 is the UI model and 0x4 is a full
 * pass. Setters set bits under a lock and request a rebind. executeBindings copies the mask,
 * clears it under the same lock, and then updates only the views whose bits were set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class HowCashRewardsWorkBottomSheetLayoutBindingImpl extends HowCashRewardsWorkBottomSheetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression, the inner layout and the close button, are found
        // by id and stored at slots 6 and 7. Slots 0 to 5 hold the root, title, description,
        // button, disclaimer and logo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.howCashRewardsWorkLayout, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The disclaimer text view has no public field, so only this class writes to it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public HowCashRewardsWorkBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 8 is the highest slot used, 7, plus one. A smaller size would leave no
        // slot for the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HowCashRewardsWorkBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the slots: 7 close, 3 button, 6 inner layout, 5 logo, 2
        // description, 1 title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so they don't stay on the
        // views.
        this.btnGotIt.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on the root
        // finds this instance.
        setRootTag(root);
        // Marks a full pass, so the first executeBindings fills every view and applies the header
        // announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. Because the 0x5 tests include 0x4,
                // this one bit also reruns the UI-model bindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a setUiModel call whose frame has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1826 is the same id that setUiModel reports to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException, and an unknown id returns false.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.reward.uimodel.HowCashRewardsWorkUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.feature.reward.ui.HowCashRewardsWorkBottomSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.reward.uimodel.HowCashRewardsWorkUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the mask, so a change
            // made during a pass isn't lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.feature.reward.ui.HowCashRewardsWorkBottomSheetFragment Listener) {
        // Only stores the reference; nothing in executeBindings reads it.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one locked step. A setter that runs afterwards sets
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelLogo = null;
        java.lang.String uiModelDescription = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelDisclaimer = null;
        java.lang.String uiModelCtaLink = null;
        // Reading the field once means all five strings come from the same model, even if
        // setUiModel runs during the pass.
        com.gg.uma.feature.reward.uimodel.HowCashRewardsWorkUiModel uiModel = mUiModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // If the model is null, all five locals stay null and the views below receive
                // null.
                if (uiModel != null) {
                    // read uiModel.logo
                    uiModelLogo = uiModel.getLogo();
                    // read uiModel.description
                    uiModelDescription = uiModel.getDescription();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.ctaLink
                    uiModelCtaLink = uiModel.getCtaLink();
                    // read uiModel.disclaimer
                    uiModelDisclaimer = uiModel.getDisclaimer();
                }
        }
        // 0x5 covers both the model bit and the full-pass bit. For example, the first pass has the
        // mask 0x4, and 0x4 & 0x5 is nonzero, so the views are written even if no model was ever
        // set.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGotIt, uiModelCtaLink);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivLogo, uiModelLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, uiModelDisclaimer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, uiModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, uiModelTitle);
        }
        // Only a full pass sets 0x4, because setUiModel sets only 0x1. The header announcement is
        // therefore applied per invalidation, not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
