/*
 * Binds a flag-review form layout to a FlagReviewViewModel. Views are found once, then each change
 * in the view model sets bits in a dirty mask, and a later executeBindings pass copies only the
 * affected values into the views. setViewModel makes the view model the one observed field,
 * onFieldChange turns its property notifications into dirty bits, and executeBindings reads the
 * getters whose bits are set and applies them. Edits in the email and comment boxes flow back
 * through two inverse listeners. Taps on the flag button and the container reach the view model
 * through _internalCallbackOnClick. Every read and write of the dirty mask synchronizes on the
 * binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class FragmentFlagReviewsBindingImpl extends FragmentFlagReviewsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that are referenced only by id to fixed slots 9–23 of the
     * bindings array; slots 0–8 hold the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_handle, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.issue_tv, 11);
        sViewsWithIds.put(R.id.rg_issue_type, 12);
        sViewsWithIds.put(R.id.rb_profanity, 13);
        sViewsWithIds.put(R.id.rb_wrong_product, 14);
        sViewsWithIds.put(R.id.rb_duplicate, 15);
        sViewsWithIds.put(R.id.rb_copyright_violation, 16);
        sViewsWithIds.put(R.id.rb_product_review, 17);
        sViewsWithIds.put(R.id.rb_customer_image, 18);
        sViewsWithIds.put(R.id.rb_other, 19);
        sViewsWithIds.put(R.id.view_div, 20);
        sViewsWithIds.put(R.id.email_title_tv, 21);
        sViewsWithIds.put(R.id.comments_tv, 22);
        sViewsWithIds.put(R.id.tv_character_count, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback540;
    /**
     * Click proxies built in the constructor: mCallback540 carries source id 2 and is set on the
     * flag button, mCallback539 carries source id 1 and is set on the container. Both call back
     * into _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback539;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener commentsEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the comments box text changes, once setTextWatcher has installed it on the
        // full-rebind pass; with no view model set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.comments
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentsEd);
            // Reads mViewModel once, so the null check and the setter call use the same object
            // even if setViewModel runs meanwhile.
            com.gg.uma.feature.reviews.FlagReviewViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setComments(textString);
            }
        }
    };
    /**
     * Same pattern for the email box, installed alongside the comments listener on the full-rebind
     * pass.
     */
    private androidx.databinding.InverseBindingListener emailEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.email
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEd);
            com.gg.uma.feature.reviews.FlagReviewViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(textString);
            }
        }
    };

    public FragmentFlagReviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 24-slot array: slots 0–8 are filled from the views' binding tags
        // and slots 9–23 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentFlagReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count because the view model, under local field id 0, is
        // the only observable this binding tracks; each array slot is cast to the typed view field
        // the superclass declares.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            , (com.dornerel.coreui.customviews.UMARadioButton) bindings[16]
            , (com.dornerel.coreui.customviews.UMARadioButton) bindings[18]
            , (com.dornerel.coreui.customviews.UMARadioButton) bindings[15]
            , (com.dornerel.coreui.customviews.UMARadioButton) bindings[19]
            , (com.dornerel.coreui.customviews.UMARadioButton) bindings[17]
            , (com.dornerel.coreui.customviews.UMARadioButton) bindings[13]
            , (com.dornerel.coreui.customviews.UMARadioButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RadioGroup) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that mapBindings used to locate the expression-bearing views, once they
        // have been found.
        this.btnFlag.setTag(null);
        this.commentsEd.setTag(null);
        this.containerReviews.setTag(null);
        this.emailEd.setTag(null);
        this.emailErrorTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressSpinner.setTag(null);
        this.reportTitle.setTag(null);
        this.tvLengthExceeded.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback540 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback539 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; without it the click proxies and text listeners, which
        // are set only under bit 0x200, would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x200 rather than ORing it in; every mask tested in
                // executeBindings includes 0x200, so this one bit makes every value reload.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised after the last pass started, means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is accepted; any other id returns false so the caller
        // knows this layout has no such variable.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.reviews.FlagReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.reviews.FlagReviewViewModel ViewModel) {
        // Moves the observation to the new view model under local field id 0, so its property
        // notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone re-reads every view-model getter, since each mask in executeBindings
            // except the setup-only 0x200 includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; a notification for any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.reviews.FlagReviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.reviews.FlagReviewViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and raises 0x1; each other recognised id
        // raises one property bit listed in the flag mapping, and an unknown id returns false so
        // no rebind follows. For example, fieldId 500 sets 0x2, and executeBindings then refreshes
        // emailEd through mask 0x203.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 500) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 502) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 504) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1544) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so a change that arrives
        // during this pass sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model is null, every getter read below is skipped, so views receive null
        // text and background and false flags: spinner and email error GONE, button disabled.
        java.lang.CharSequence viewModelEmailError = null;
        boolean viewModelIsEmailErrorShown = false;
        boolean viewModelIsAllFieldsValidated = false;
        boolean viewModelDataLoadingState = false;
        android.graphics.drawable.Drawable viewModelCommentsBackground = null;
        boolean viewModelShowError = false;
        java.lang.String viewModelEmail = null;
        android.text.TextWatcher viewModelEmailEtWatcher = null;
        java.lang.String viewModelComments = null;
        com.gg.uma.feature.reviews.FlagReviewViewModel viewModel = mViewModel;
        int viewModelIsEmailErrorShownViewVISIBLEViewGONE = 0;
        int viewModelDataLoadingStateViewVISIBLEViewGONE = 0;

        // 0x3ff covers bits 0–9, the only bits that need view-model reads.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask joins the full-rebind bit 0x200 and the whole-object bit 0x1 with at most
            // one property bit. For example, 0x205 reloads the email error after invalidateAll,
            // after a new view model, or when only emailError (0x4) changed.
            if ((dirtyFlags & 0x201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailEtWatcher()
                        viewModelEmailEtWatcher = viewModel.emailEtWatcher();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailError()
                        viewModelEmailError = viewModel.getEmailError();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCommentsBackground()
                        viewModelCommentsBackground = viewModel.getCommentsBackground();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowError()
                        viewModelShowError = viewModel.getShowError();
                    }
            }
            // dataLoadingState true shows the progress spinner with VISIBLE; false hides it with
            // GONE, so it takes no space.
            if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDataLoadingState()
                            viewModelDataLoadingState = viewModel.getDataLoadingState();
                        }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(viewModelDataLoadingState) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.getDataLoadingState() ? View.VISIBLE : View.GONE
                    viewModelDataLoadingStateViewVISIBLEViewGONE = ((viewModelDataLoadingState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x203L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getComments()
                        viewModelComments = viewModel.getComments();
                    }
            }
            // The email error text is shown with VISIBLE when isEmailErrorShown is true and
            // removed from the layout with GONE otherwise.
            if ((dirtyFlags & 0x209L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEmailErrorShown()
                            viewModelIsEmailErrorShown = viewModel.isEmailErrorShown();
                        }
                    if((dirtyFlags & 0x209L) != 0) {
                        if(viewModelIsEmailErrorShown) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.isEmailErrorShown() ? View.VISIBLE : View.GONE
                    viewModelIsEmailErrorShownViewVISIBLEViewGONE = ((viewModelIsEmailErrorShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAllFieldsValidated()
                        viewModelIsAllFieldsValidated = viewModel.isAllFieldsValidated();
                    }
            }
        }
        // Writes to views happen only for the bits found dirty, so a change to one property
        // touches just the views that depend on it.
        if ((dirtyFlags & 0x281L) != 0) {

            // The flag button is enabled only while isAllFieldsValidated returns true.
            this.btnFlag.setEnabled(viewModelIsAllFieldsValidated);
        }
        // One-time wiring, run only on a full rebind: the two click proxies, the inverse text
        // listeners that keep the view model in step with typing, and the header announcement on
        // the title.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnFlag.setOnClickListener(mCallback540);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentsEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentsEdandroidTextAttrChanged);
            this.containerReviews.setOnClickListener(mCallback539);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEdandroidTextAttrChanged);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.reportTitle, true);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.commentsEd, viewModelCommentsBackground);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentsEd, viewModelComments);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEd, viewModelEmail);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // Runs under mask 0x201, so the view model's own watcher is attached on a full rebind
            // or when a new view model is set, not on single property changes.
            this.emailEd.addTextChangedListener(viewModelEmailEtWatcher);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailErrorTv, viewModelEmailError);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.emailErrorTv.setVisibility(viewModelIsEmailErrorShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.progressSpinner.setVisibility(viewModelDataLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // Passes showError as a boolean to the project's visibility adapter for the
            // length-exceeded notice.
            CustomBindingAdaptersKt.setVisibility(this.tvLengthExceeded, viewModelShowError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from the flag button and submits the flag; source id 1 comes from the
        // container and hides the keyboard. A tap while no view model is set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.reviews.FlagReviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.submitProductReviewFlag();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.reviews.FlagReviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.hideKeyboard();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.emailError
        flag 3 (0x8L): viewModel.isEmailErrorShown
        flag 4 (0x10L): viewModel.commentsBackground
        flag 5 (0x20L): viewModel.comments
        flag 6 (0x40L): viewModel.showError
        flag 7 (0x80L): viewModel.isAllFieldsValidated
        flag 8 (0x100L): viewModel.dataLoadingState
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isEmailErrorShown ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isEmailErrorShown ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.dataLoadingState ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.dataLoadingState ? View.VISIBLE : View.GONE
    flag mapping end*/
}
