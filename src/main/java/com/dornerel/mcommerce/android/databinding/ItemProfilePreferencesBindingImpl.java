/*
 * Pushes a ProfilePreferencesUiModel into a single UMASectionExpandableView. setUiModel stores the
 * model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the lock, reads each model property once, then
 * calls nine setters on the view. A null model leaves every local at its default, so the view
 * still receives a full set of values instead of keeping the previous ones.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an expandable profile section to its model through the section view's setters: icon,
 * title and subtitle, expanded state, loader, the arrow's description, the profile-completion label
 * (shown unless hideProfileCompletionLabel) with its text, and the "new" label.
 */
public class ItemProfilePreferencesBindingImpl extends ItemProfilePreferencesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-mapped views: the root and expandableView are found through their view tags, which
        // the constructor clears after the lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemProfilePreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and expandableView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProfilePreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.UMASectionExpandableView) bindings[1]
            );
        // expandableView is the parent's field, so the super call must run first to assign it
        // before its tag can be cleared.
        this.expandableView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it replaces a pending 0x1, but
                // executeBindings tests both bits with mask 0x3, so the view is fully rebound
                // either way.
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
        // Only the uiModel id is accepted; a non-null value of another type under that id makes
        // the cast throw ClassCastException.
        if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel UiModel) {
        // Stored before the dirty bit is set, so the rebind that follows reads this model.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that uiModel changed.
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
        // Schedules executeBindings rather than running it now, so several calls made before it
        // runs are handled in one pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local once, so every read below sees the same model even if setUiModel is
        // called during the pass.
        com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel uiModel = mUiModel;
        java.lang.Integer uiModelImage = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelSubTitle = null;
        java.lang.String uiModelTitleJavaLangObjectNullJavaLangString = null;
        java.lang.String uiModelSubTitleJavaLangObjectNullJavaLangString = null;
        java.lang.Boolean uiModelIsExpanded = null;
        java.lang.Boolean uiModelIsProgressBarVisible = null;
        java.lang.String uiModelGetExpandArrowContentDescription = null;
        java.lang.Boolean uiModelHideProfileCompletionLabel = null;
        java.lang.String uiModelProfileCompletionStatusLabel = null;
        java.lang.String uiModelNewLabel = null;

        // Example: after setUiModel alone the flags are 0x1, after invalidateAll they are 0x2, and
        // after invalidateAll followed by setUiModel they are 0x3; each gives a nonzero result
        // with 0x3, so any change rereads every property.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every read is skipped, the locals stay null, and only the title
            // and subtitle fallbacks produce values (empty strings).
            if (uiModel != null) {
                // read uiModel.image
                uiModelImage = uiModel.getImage();
                // read uiModel.title
                uiModelTitle = uiModel.getTitle();
                // read uiModel.subTitle
                uiModelSubTitle = uiModel.getSubTitle();
                // read uiModel.isExpanded
                uiModelIsExpanded = uiModel.isExpanded();
                // read uiModel.isProgressBarVisible
                uiModelIsProgressBarVisible = uiModel.isProgressBarVisible();
                // read uiModel.getExpandArrowContentDescription()
                uiModelGetExpandArrowContentDescription = uiModel.getExpandArrowContentDescription();
                // read uiModel.hideProfileCompletionLabel()
                uiModelHideProfileCompletionLabel = uiModel.hideProfileCompletionLabel();
                // read uiModel.profileCompletionStatusLabel
                uiModelProfileCompletionStatusLabel = uiModel.getProfileCompletionStatusLabel();
                // read uiModel.newLabel
                uiModelNewLabel = uiModel.getNewLabel();
            }
            // read uiModel.title ?? ""
            uiModelTitleJavaLangObjectNullJavaLangString = ((uiModelTitle) != (null) ? (uiModelTitle) : (""));
            // read uiModel.subTitle ?? ""
            uiModelSubTitleJavaLangObjectNullJavaLangString = ((uiModelSubTitle) != (null) ? (uiModelSubTitle) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Integer into 0 and the null Booleans below into false, so a
            // null model yields image 0 and every flag false instead of a NullPointerException.
            this.expandableView.setSectionExpandableViewImage(androidx.databinding.ViewDataBinding.safeUnbox(uiModelImage));
            this.expandableView.setSectionExpandableViewTitle(uiModelTitleJavaLangObjectNullJavaLangString);
            this.expandableView.setSectionExpandableViewSubTitle(uiModelSubTitleJavaLangObjectNullJavaLangString);
            this.expandableView.setIsExpanded(androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsExpanded));
            this.expandableView.setShowProgressBar(androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsProgressBarVisible));
            // A null description becomes an empty string, as title and subtitle did above.
            this.expandableView.setExpandArrowContentDescription(((uiModelGetExpandArrowContentDescription) != (null) ? (uiModelGetExpandArrowContentDescription) : ("")));
            this.expandableView.setIsProfileComplete(androidx.databinding.ViewDataBinding.safeUnbox(uiModelHideProfileCompletionLabel));
            // A null status label is likewise replaced with an empty string.
            this.expandableView.setProfileCompleteStatusLabel(((uiModelProfileCompletionStatusLabel) != (null) ? (uiModelProfileCompletionStatusLabel) : ("")));
            // newLabel has no fallback, so null reaches the view's setter unchanged.
            this.expandableView.setNewLabel(uiModelNewLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
