/*
 * Pushes a UserProfileCompleteHeaderUIModel into the profile-completion header. Three text views
 * get their text, content description and visibility, a sheet title gets text and description, and
 * a ComposeView has only its visibility bound. Setting the model or invalidating sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits, reads every
 * model property once and applies them all together. No observable fields are watched, so changes
 * inside a model reach the views only when setUiModel or invalidateAll runs again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class UserProfileCompleteHeaderBindingImpl extends UserProfileCompleteHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The close button is located by its resource id and goes into slot 6, while the other
        // views are found by tag.
        sViewsWithIds.put(R.id.btn_bottom_sheet_header_close, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserProfileCompleteHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers slots 0 to 6, with slot 6 holding the close button registered
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserProfileCompleteHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 observable slots means the model is read only through plain getters.
        // Slots map as follows: 6 is the close button, 3 the points text, 5 the subtitle, 4 the
        // title, 2 the Compose indicator and 1 the sheet title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileCompletePointsText.setTag(null);
        this.profileCompletionHeaderSubTitle.setTag(null);
        this.profileCompletionHeaderTitle.setTag(null);
        this.profileCompletionIndicatorComposeView.setTag(null);
        this.tvBottomSheetHeaderTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind with flag 0x2, so every bound view is set once even before a
        // model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so any pending 0x1 is replaced; both bits lead to the same
                // single update block anyway.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only this variable id, the same one setUiModel announces, and returns false for
        // any other id.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel UiModel) {
        // Flag 0x1 marks the model as changed. notifyPropertyChanged informs listeners on this
        // binding, and requestRebind schedules executeBindings.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered (the constructor passes 0 slots), so no
        // field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set during the view updates
            // wait for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelProfileSubTitleText = null;
        boolean uiModelProfileCompletionIndicatorVisibility = false;
        java.lang.String uiModelProfileCompletePointsText = null;
        java.lang.String uiModelProfileSubTitleTextContentDesc = null;
        int uiModelProfileCompletionIndicatorVisibilityViewGONEViewVISIBLE = 0;
        int uiModelProfileHeaderTitleTextVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String uiModelProfileCompletePointsTextDesc = null;
        java.lang.String uiModelProfileHeaderTitleTextContentDesc = null;
        boolean uiModelProfileHeaderTitleTextVisibility = false;
        java.lang.String uiModelProfileHeaderTitleText = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel uiModel = mUiModel;
        boolean uiModelProfileHeaderSubTitleTextVisibility = false;
        java.lang.String uiModelProfileHeaderMainTitleText = null;
        int uiModelProfileCompletePointsTextVisibilityViewGONEViewVISIBLE = 0;
        boolean uiModelProfileCompletePointsTextVisibility = false;
        java.lang.String uiModelProfileHeaderMainTitleContentDesc = null;
        int uiModelProfileHeaderSubTitleTextVisibilityViewGONEViewVISIBLE = 0;

        // Flags 0x1 and 0x2 lead to the same work: every property is read and every bound view is
        // set, with no partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model each String stays null and each visibility boolean stays
                // false. The points text, subtitle, title and Compose indicator then all become
                // GONE, while the sheet title only gets null text.
                if (uiModel != null) {
                    // read uiModel.profileHeaderMainTitleText
                    uiModelProfileHeaderMainTitleText = uiModel.getProfileHeaderMainTitleText();
                    // read uiModel.profileSubTitleText
                    uiModelProfileSubTitleText = uiModel.getProfileSubTitleText();
                    // read uiModel.profileSubTitleTextContentDesc
                    uiModelProfileSubTitleTextContentDesc = uiModel.getProfileSubTitleTextContentDesc();
                    // read uiModel.profileCompletePointsTextVisibility
                    uiModelProfileCompletePointsTextVisibility = uiModel.getProfileCompletePointsTextVisibility();
                    // read uiModel.profileHeaderTitleText
                    uiModelProfileHeaderTitleText = uiModel.getProfileHeaderTitleText();
                    // read uiModel.profileCompletePointsTextDesc
                    uiModelProfileCompletePointsTextDesc = uiModel.getProfileCompletePointsTextDesc();
                    // read uiModel.profileHeaderMainTitleContentDesc
                    uiModelProfileHeaderMainTitleContentDesc = uiModel.getProfileHeaderMainTitleContentDesc();
                    // read uiModel.profileCompletePointsText
                    uiModelProfileCompletePointsText = uiModel.getProfileCompletePointsText();
                    // read uiModel.profileHeaderTitleTextContentDesc
                    uiModelProfileHeaderTitleTextContentDesc = uiModel.getProfileHeaderTitleTextContentDesc();
                    // read uiModel.profileHeaderSubTitleTextVisibility
                    uiModelProfileHeaderSubTitleTextVisibility = uiModel.getProfileHeaderSubTitleTextVisibility();
                    // read uiModel.profileCompletionIndicatorVisibility
                    uiModelProfileCompletionIndicatorVisibility = uiModel.getProfileCompletionIndicatorVisibility();
                    // read uiModel.profileHeaderTitleTextVisibility
                    uiModelProfileHeaderTitleTextVisibility = uiModel.getProfileHeaderTitleTextVisibility();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(uiModelProfileCompletePointsTextVisibility) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(uiModelProfileHeaderSubTitleTextVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(uiModelProfileCompletionIndicatorVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(uiModelProfileHeaderTitleTextVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read uiModel.profileCompletePointsTextVisibility ? View.VISIBLE : View.GONE
                uiModelProfileCompletePointsTextVisibilityViewGONEViewVISIBLE = ((uiModelProfileCompletePointsTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiModel.profileHeaderSubTitleTextVisibility ? View.VISIBLE : View.GONE
                uiModelProfileHeaderSubTitleTextVisibilityViewGONEViewVISIBLE = ((uiModelProfileHeaderSubTitleTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiModel.profileCompletionIndicatorVisibility ? View.VISIBLE : View.GONE
                uiModelProfileCompletionIndicatorVisibilityViewGONEViewVISIBLE = ((uiModelProfileCompletionIndicatorVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiModel.profileHeaderTitleTextVisibility ? View.VISIBLE : View.GONE
                uiModelProfileHeaderTitleTextVisibilityViewGONEViewVISIBLE = ((uiModelProfileHeaderTitleTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each text view gets its visibility, then its text, then a content description that is
        // applied only when getBuildSdkInt reports 4 or more. Example: if
        // profileCompletePointsTextVisibility is true and profileHeaderTitleTextVisibility is
        // false, the points text shows and the title is GONE, which also gives up its layout
        // space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.profileCompletePointsText.setVisibility(uiModelProfileCompletePointsTextVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompletePointsText, uiModelProfileCompletePointsText);
            if (getBuildSdkInt() >= 4) {
                this.profileCompletePointsText.setContentDescription(uiModelProfileCompletePointsTextDesc);
            }
            this.profileCompletionHeaderSubTitle.setVisibility(uiModelProfileHeaderSubTitleTextVisibilityViewGONEViewVISIBLE);
            // The subtitle's text comes from profileSubTitleText, while its visibility comes from
            // profileHeaderSubTitleTextVisibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompletionHeaderSubTitle, uiModelProfileSubTitleText);
            if (getBuildSdkInt() >= 4) {
                this.profileCompletionHeaderSubTitle.setContentDescription(uiModelProfileSubTitleTextContentDesc);
            }
            this.profileCompletionHeaderTitle.setVisibility(uiModelProfileHeaderTitleTextVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompletionHeaderTitle, uiModelProfileHeaderTitleText);
            if (getBuildSdkInt() >= 4) {
                this.profileCompletionHeaderTitle.setContentDescription(uiModelProfileHeaderTitleTextContentDesc);
            }

            // Only visibility is bound on the ComposeView; this binding sets no content on it.
            this.profileCompletionIndicatorComposeView.setVisibility(uiModelProfileCompletionIndicatorVisibilityViewGONEViewVISIBLE);
            // The sheet title gets text and a description but no visibility binding, so its
            // visibility is never changed here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomSheetHeaderTitle, uiModelProfileHeaderMainTitleText);
            if (getBuildSdkInt() >= 4) {
                this.tvBottomSheetHeaderTitle.setContentDescription(uiModelProfileHeaderMainTitleContentDesc);
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 0x2. Bits
     * 0x4 and above are only ever set in the local copy in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
        flag 2 (0x4L): uiModel.profileHeaderSubTitleTextVisibility ? View.VISIBLE : View.GONE
        flag 3 (0x8L): uiModel.profileHeaderSubTitleTextVisibility ? View.VISIBLE : View.GONE
        flag 4 (0x10L): uiModel.profileCompletionIndicatorVisibility ? View.VISIBLE : View.GONE
        flag 5 (0x20L): uiModel.profileCompletionIndicatorVisibility ? View.VISIBLE : View.GONE
        flag 6 (0x40L): uiModel.profileHeaderTitleTextVisibility ? View.VISIBLE : View.GONE
        flag 7 (0x80L): uiModel.profileHeaderTitleTextVisibility ? View.VISIBLE : View.GONE
        flag 8 (0x100L): uiModel.profileCompletePointsTextVisibility ? View.VISIBLE : View.GONE
        flag 9 (0x200L): uiModel.profileCompletePointsTextVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
