/*
 * Turns a MergeAccountInfoModel into the look of one merge-account row. Setting the model sets a
 * dirty bit and requests a rebind; on the next frame executeBindings takes and clears the dirty
 * bits under a lock, reads every value from the model once, works out layout values such as
 * elevation, padding, margins and background from the logged-in, recommended and selection-type
 * flags, and then pushes them all onto the views. Both the model bit (0x2) and the full-invalidate
 * bit (0x4) lead to the same complete refresh, because every view update is gated by the mask 0x6.
 * A null model binds every view from Java default values.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class MergeAccountInfoViewBindingImpl extends MergeAccountInfoViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has no binding tag, so it is found by id and placed at slot 9, after the
        // tagged views in slots 0 to 8.
        sViewsWithIds.put(R.id.barrier, 9);
    }

    public MergeAccountInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 10 views, indexed by the
        // layout's binding tags and by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MergeAccountInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to its expected widget type; a layout whose tags or ids no
        // longer match these positions will fail here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the binding tags placed by inflation so the tags stay free for other uses once
        // the views are mapped.
        this.cbMemberButton.setTag(null);
        this.memberLayout.setTag(null);
        this.mergeAccountRadioBtn.setTag(null);
        this.tvEmail.setTag(null);
        this.tvFreshpass.setTag(null);
        this.tvLastActive.setTag(null);
        this.tvLoggedInUser.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRecommended.setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // Forces a first full bind; this also replaces the all-ones initial value of mDirtyFlags
        // with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending model bit is dropped, but 0x4 alone
                // still passes the 0x6 mask and refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the unreferenced bits of the initial all-ones value,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so callers can tell the variable does not belong to this
        // layout.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit, sends no property notification and requests
     * no rebind.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setUiModel(@Nullable com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; the lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the model property changed, before the views are
        // refreshed.
        notifyPropertyChanged(1826);
        // Schedules executeBindings rather than binding at once, so several quick setter calls
        // fold into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter call during binding
            // is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelGetSelectionType = null;
        java.lang.String selectionTypeNoneName = null;
        // Reads the field once into a local so the whole pass uses one model even if the setter
        // runs meanwhile.
        com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel uiModel = mUiModel;
        int uiModelUpdateRadioBtnVisibility = 0;
        android.text.SpannableStringBuilder uiModelFormattedLastActive = null;
        android.text.SpannableStringBuilder uiModelFormattedEmail = null;
        boolean uiModelRecommendedVisible = false;
        boolean uiModelIsLoggedIn = false;
        boolean uiModelIsButtonChecked = false;
        android.text.SpannableStringBuilder uiModelFormattedPhone = null;
        int uiModelUpdateCurrentlySignedInUserLabelColor = 0;
        int uiModelUpdateCheckBoxVisibility = 0;
        boolean uiModelFreshPassVisible = false;
        int uiModelButtonIcon = 0;
        boolean uiModelIsButtonEnabled = false;
        int uiModelUpdateAccountInfoColor = 0;
        boolean selectionTypeIsNone = false;
        int importantForAccessibility = 0;
        float tvEmailPaddingTop = 0;
        float tvEmailMarginStart = 0;
        float tvLoggedInUserMarginStart = 0;
        float memberLayoutElevation = 0;
        float memberLayoutPaddingBottom = 0;
        android.graphics.drawable.Drawable memberLayoutBackground = null;

        // Every value is computed only when the model or full-invalidate bit is set.
        if ((dirtyFlags & 0x6L) != 0) {
                selectionTypeNoneName = com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel.SelectionType.NONE.name();

                // If the model is null the locals keep their defaults: false, 0 or null. Example:
                // isLoggedIn stays false, giving accessibility value 1, the unselected background
                // and zero elevation, and recommendedVisible stays false, giving the 16 padding
                // bottom.
                if (uiModel != null) {
                    // read uiModel.isButtonChecked()
                    uiModelIsButtonChecked = uiModel.isButtonChecked();
                    // read uiModel.getSelectionType()
                    uiModelGetSelectionType = uiModel.getSelectionType();
                    // read uiModel.updateAccountInfoColor()
                    uiModelUpdateAccountInfoColor = uiModel.updateAccountInfoColor();
                    // read uiModel.isLoggedIn()
                    uiModelIsLoggedIn = uiModel.isLoggedIn();
                    // read uiModel.getFormattedPhone()
                    uiModelFormattedPhone = uiModel.getFormattedPhone();
                    // read uiModel.isRecommendedVisible()
                    uiModelRecommendedVisible = uiModel.isRecommendedVisible();
                    // read uiModel.updateCurrentlySignedInUserLabelColor()
                    uiModelUpdateCurrentlySignedInUserLabelColor = uiModel.updateCurrentlySignedInUserLabelColor();
                    // read uiModel.updateRadioBtnVisibility()
                    uiModelUpdateRadioBtnVisibility = uiModel.updateRadioBtnVisibility();
                    // read uiModel.getFormattedEmail()
                    uiModelFormattedEmail = uiModel.getFormattedEmail();
                    // read uiModel.getFormattedLastActive()
                    uiModelFormattedLastActive = uiModel.getFormattedLastActive();
                    // read uiModel.getButtonIcon()
                    uiModelButtonIcon = uiModel.getButtonIcon();
                    // read uiModel.isButtonEnabled()
                    uiModelIsButtonEnabled = uiModel.isButtonEnabled();
                    // read uiModel.updateCheckBoxVisibility()
                    uiModelUpdateCheckBoxVisibility = uiModel.updateCheckBoxVisibility();
                    // read uiModel.getFreshPassVisible()
                    uiModelFreshPassVisible = uiModel.getFreshPassVisible();
                    // read uiModel.isButtonChecked()
                    uiModelIsButtonChecked = uiModel.isButtonChecked();
                }
                if(uiModelIsLoggedIn) {
                        dirtyFlags |= 0x14500L;
                }
                else {
                        dirtyFlags |= 0xa280L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(uiModelRecommendedVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

            // reference comparison, as the binding expression is compiled
            selectionTypeIsNone = uiModelGetSelectionType == selectionTypeNoneName;
            // Uses View's IMPORTANT_FOR_ACCESSIBILITY values: 2 (no) when logged in, 1 (yes)
            // otherwise, applied to both the checkbox and the radio button.
            importantForAccessibility = ((uiModelIsLoggedIn) ? (2) : (1));
            // Dimensions come from the view's own resources, so density and configuration are
            // resolved at bind time; a logged-in row gets padding_3 above the email and others get
            // 0.
            tvEmailPaddingTop = ((uiModelIsLoggedIn) ? (tvEmail.getResources().getDimension(R.dimen.padding_3)) : (tvEmail.getResources().getDimension(R.dimen.dimen_0_dp)));
            memberLayoutElevation = memberLayout.getResources().getDimension(uiModelIsLoggedIn ? R.dimen.dimen_8_dp : R.dimen.dimen_0_dp);
            memberLayoutBackground = AppCompatResources.getDrawable(memberLayout.getContext(), uiModelIsLoggedIn ? R.drawable.bg_selected_member_ract : R.drawable.bg_unselected_member_ract);
            // A visible recommended label gets the smaller 8 bottom padding, otherwise 16.
            memberLayoutPaddingBottom = ((uiModelRecommendedVisible) ? (memberLayout.getResources().getDimension(R.dimen.padding_8)) : (memberLayout.getResources().getDimension(R.dimen.padding_16)));
            if ((dirtyFlags & 0x6L) != 0) {
                if(selectionTypeIsNone) {
                        dirtyFlags |= 0x1040L;
                }
                else {
                        dirtyFlags |= 0x820L;
                }
            }
            // With a null model the selection type is null, not NONE, so both start margins take
            // margin_16.
            tvEmailMarginStart = ((selectionTypeIsNone) ? (tvEmail.getResources().getDimension(R.dimen.margin_0)) : (tvEmail.getResources().getDimension(R.dimen.margin_16)));
            tvLoggedInUserMarginStart = ((selectionTypeIsNone) ? (tvLoggedInUser.getResources().getDimension(R.dimen.margin_0)) : (tvLoggedInUser.getResources().getDimension(R.dimen.margin_16)));
        }

        // Every view update shares this one gate, so one changed model value still rewrites all
        // the views.
        if ((dirtyFlags & 0x6L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setButtonDrawable(this.cbMemberButton, uiModelButtonIcon);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMemberButton, uiModelIsButtonChecked);
            this.cbMemberButton.setEnabled(uiModelIsButtonEnabled);
            // The int goes straight to setVisibility, so the model must return a View visibility
            // constant; a null model gives 0, which is VISIBLE.
            this.cbMemberButton.setVisibility(uiModelUpdateCheckBoxVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.memberLayout, memberLayoutBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.memberLayout, memberLayoutPaddingBottom);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mergeAccountRadioBtn, uiModelIsButtonChecked);
            this.mergeAccountRadioBtn.setVisibility(uiModelUpdateRadioBtnVisibility);
            CustomBindingAdapters.setMarginStart(this.tvEmail, tvEmailMarginStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.tvEmail, tvEmailPaddingTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, uiModelFormattedEmail);
            // A color int is applied directly; with a null model it is 0, a fully transparent
            // color.
            this.tvEmail.setTextColor(uiModelUpdateAccountInfoColor);
            this.tvFreshpass.setTextColor(uiModelUpdateCurrentlySignedInUserLabelColor);
            // These boolean adapters take the place of int visibility constants for the freshpass,
            // logged-in and recommended labels.
            CustomBindingAdaptersKt.setVisibility(tvFreshpass, uiModelFreshPassVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastActive, uiModelFormattedLastActive);
            this.tvLastActive.setTextColor(uiModelUpdateAccountInfoColor);
            CustomBindingAdapters.setMarginStart(this.tvLoggedInUser, tvLoggedInUserMarginStart);
            this.tvLoggedInUser.setTextColor(uiModelUpdateCurrentlySignedInUserLabelColor);
            CustomBindingAdaptersKt.setVisibility(tvLoggedInUser, uiModelIsLoggedIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, uiModelFormattedPhone);
            this.tvPhone.setTextColor(uiModelUpdateAccountInfoColor);
            CustomBindingAdaptersKt.setVisibility(tvRecommended, uiModelRecommendedVisible);
            // Guards APIs added in API 16 and API 21; on older builds those values are skipped.
            if (getBuildSdkInt() >= 16) {
                this.cbMemberButton.setImportantForAccessibility(importantForAccessibility);
                this.mergeAccountRadioBtn.setImportantForAccessibility(importantForAccessibility);
            }
            if (getBuildSdkInt() >= 21) {
                this.memberLayout.setElevation(memberLayoutElevation);
            }
        }
    }
    /**
     * Declared after the constructor but set before its body runs; the constructor's invalidateAll
     * then replaces this value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
