/*
 * Connects a ReviewSubstitutionsViewModel to the review substitutions screen. The approve button's
 * enabled state and text color follow the model's continue-button status, and the title gets a
 * header announcement once. setReviewSubstitutionsViewModel registers the model as observed local
 * field 0. Later property changes then reach onFieldChange, which sets dirty bits, and a true
 * return lets the library schedule executeBindings. Dirty bits live in mDirtyFlags under the
 * object lock: 0x1 means the model was replaced or all its properties changed, 0x2 means the one
 * watched property changed, and 0x4 means a full invalidate.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentReviewSubstitutionsBindingImpl extends FragmentReviewSubstitutionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views are found by id into slots 3 to 7. Slot 0 (the root) and slots 1 and 2 (the
        // title and the approve button) are found by their binding tags instead.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_sheet_head, 3);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ivBackButton, 4);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_review_substitutions_list, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.lyt_approve_wrapper, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.uma_progress_dialog, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReviewSubstitutionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7: the five mapped above plus the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReviewSubstitutionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            );
        // Clears the tags that were used to locate these views.
        this.btnApprove.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReviewSubstitutionsTitle.setTag(null);
        setRootTag(root);
        // Bit 0x4 also falls inside the 0x7 mask, so the first pass sets up both the button and
        // the title.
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
        if (1346 == variableId) {
            setReviewSubstitutionsViewModel((com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewSubstitutionsViewModel(@Nullable com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel ReviewSubstitutionsViewModel) {
        // Drops observation of any previous model and starts observing this one as local field 0.
        // A null model only removes the observation.
        updateRegistration(0, ReviewSubstitutionsViewModel);
        this.mReviewSubstitutionsViewModel = ReviewSubstitutionsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1346);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only one, so any other id is reported as not handled.
            case 0 :
                return onChangeReviewSubstitutionsViewModel((com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewSubstitutionsViewModel(com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel ReviewSubstitutionsViewModel, int fieldId) {
        // Field id 0 means any property of the model may have changed, so it sets the same bit as
        // a model swap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 323) {
            // One specific property id sets bit 0x2. Every other property change returns false and
            // requests no rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, changes arriving during this
            // pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int reviewSubstitutionsViewModelGetContinueButtonStatusViewR_boolColorApproveButtonSwitch = 0;
        boolean reviewSubstitutionsViewModelGetContinueButtonStatus = false;
        com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel reviewSubstitutionsViewModel = mReviewSubstitutionsViewModel;

        // Any of the three bits forces a fresh read of the status, because the button depends on
        // both the model reference and its property.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, the status stays false, so the button ends up disabled with grey
            // text.
            if (reviewSubstitutionsViewModel != null) {
                // read reviewSubstitutionsViewModel.getContinueButtonStatus()
                reviewSubstitutionsViewModelGetContinueButtonStatus = reviewSubstitutionsViewModel.getContinueButtonStatus();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(!reviewSubstitutionsViewModelGetContinueButtonStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read !reviewSubstitutionsViewModel.getContinueButtonStatus() ? @color/neutral_coffee_grey_text_color : @color/white
            reviewSubstitutionsViewModelGetContinueButtonStatusViewR_boolColorApproveButtonSwitch = ((!reviewSubstitutionsViewModelGetContinueButtonStatus) ? (getColorFromResource(btnApprove, R.color.neutral_coffee_grey_text_color)) : (getColorFromResource(btnApprove, R.color.white)));
        }
        // Example: a status of true gives white text and enabled = true; a status of false gives
        // the neutral grey text color and a disabled button.
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnApprove.setTextColor(reviewSubstitutionsViewModelGetContinueButtonStatusViewR_boolColorApproveButtonSwitch);
            this.btnApprove.setEnabled(reviewSubstitutionsViewModelGetContinueButtonStatus);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidate, normally once after construction, because the title
            // does not depend on the model.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvReviewSubstitutionsTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
