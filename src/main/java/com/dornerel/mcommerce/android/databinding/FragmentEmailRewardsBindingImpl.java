/*
 * Binds an email-and-rewards screen to a PPEmailRewardsViewModel and a PPEmailRewardsFragment with
 * AndroidX data binding. Changes to the view model's observable properties and to its three
 * observed ObservableFields set bits in one shared dirty mask and request a rebind.
 * executeBindings then takes and clears that mask under the object lock and pushes only the
 * affected values into the views. Text typed into the email and phone fields flows back into the
 * view model through two inverse listeners. Taps on the two close controls reach the fragment
 * through _internalCallbackOnClick, which is the only place the fragment is used.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the click-callback Listener lets both click listeners share one dispatch method,
 * _internalCallbackOnClick, keyed by a source id.
 */
public class FragmentEmailRewardsBindingImpl extends FragmentEmailRewardsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots (12 to 16) in the bindings array for views that have an id but
     * no binding expression; the other slots are filled by mapBindings from the layout's binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 12);
        sViewsWithIds.put(R.id.ppRewardsPointsText, 13);
        sViewsWithIds.put(R.id.learnMoreArrow, 14);
        sViewsWithIds.put(R.id.groupContainer, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Installed on emailText at the first full rebind and run on each text change. It reads the
     * current text and writes it into viewModel.getLinkedEmail(). If the view model or that field
     * is null, the edit is not stored anywhere. The set() call notifies
     * onChangeViewModelLinkedEmail, which sets bit 0x4. The rebind that follows writes the same
     * string back, and the text adapter skips unchanged text, so this does not loop.
     */
    private InverseBindingListener emailTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLinkedEmail()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLinkedEmail()
            androidx.databinding.ObservableField<java.lang.String> viewModelLinkedEmail = null;
            // viewModel
            com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLinkedEmail = viewModel.getLinkedEmail();

                if (viewModelLinkedEmail != null) {
                    // write the edited text back into viewModel.getLinkedEmail()
                    viewModelLinkedEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the email listener, for phoneNumberTxt and
     * viewModel.getLoggedPhoneNumber(). A change here marks bit 0x2, which re-applies the phone
     * text at the end of executeBindings.
     */
    private InverseBindingListener phoneNumberTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLoggedPhoneNumber()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberTxt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLoggedPhoneNumber()
            androidx.databinding.ObservableField<java.lang.String> viewModelLoggedPhoneNumber = null;
            // viewModel
            com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLoggedPhoneNumber = viewModel.getLoggedPhoneNumber();

                if (viewModelLoggedPhoneNumber != null) {
                    // write the edited text back into viewModel.getLoggedPhoneNumber()
                    viewModelLoggedPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // OnClickListener
    private final android.view.View.OnClickListener mCallback314;
    /**
     * Each callback carries a source id, 1 for close and 2 for closeBtn, that
     * _internalCallbackOnClick switches on. Both are created once in the constructor and attached
     * only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback315;
    /**
     * Bit mask of pending work. 0x1, 0x2 and 0x4 mark the content-description, phone and email
     * ObservableFields. 0x8 means the view model was replaced or notified all properties, and 0x10
     * means the fragment changed. 0x20 to 0x4000 mark single view-model properties, as mapped in
     * onChangeViewModel. 0x8000 forces everything. It starts as -1, but the constructor's
     * invalidateAll replaces that with 0x8000. Bits above 0x8000 are only set on executeBindings'
     * local copy.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 17 slots, which must be one more than
     * the highest index used (16).
     */
    public FragmentEmailRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observable slots; it matches localFieldId 0 to 3 in
     * onFieldChange and in the updateRegistration calls. Each cast must match the view type at
     * that index in the layout, or inflation fails with a ClassCastException.
     */
    private FragmentEmailRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[16]
            );
        // The binding tags have served their purpose once mapBindings has located the views, so
        // they are cleared from every bound view.
        this.close.setTag(null);
        this.closeBtn.setTag(null);
        this.emailRewardPhoneInfo.setTag(null);
        this.emailText.setTag(null);
        this.linkDescription.setTag(null);
        this.linkHeading.setTag(null);
        this.marketCommunicationCheckbox.setTag(null);
        this.marketCommunicationDescription.setTag(null);
        this.marketCommunicationDescriptionSubText.setTag(null);
        // The root ScrollView at slot 0 is held only by this class, not passed to super.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumberTxt.setTag(null);
        this.ppRewardsEarnPointsSubTitle.setTag(null);
        // Associates this binding object with the root view.
        setRootTag(root);
        // listeners
        mCallback314 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback315 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Called last, after the click callbacks are assigned, because the full rebind it
        // schedules attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x8000, so
            // this single bit forces every block to run, and any older pending bits are covered by
            // it.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the fragment-only bit 0x10, counts as pending; there are
            // no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A false result tells the caller that the variable id does not belong to this layout.
        boolean variableSet = true;
        // fragment
        if (677 == variableId) {
            // Id 677 is the fragment variable and 1888 the view model; an object of the wrong type
            // here throws a ClassCastException.
            setFragment((com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment) variable);
        }
        // viewModel
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment Fragment) {
        // Bit 0x10 is excluded by the 0xffef mask in executeBindings, so the rebind requested here
        // updates no view. The new fragment is only read when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel ViewModel) {
        // Moves observer slot 3 to the new view model, dropping any earlier registration, so its
        // property notifications arrive in onFieldChange case 3. It is done before mViewModel is
        // assigned; passing null just unregisters.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot and fieldId the property id, where 0 means all
     * properties. Returning true makes the base class schedule a rebind; false ignores the
     * notification.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentDescForMarketCommunicationCheckboxDescTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoggedPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLinkedEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentDescForMarketCommunicationCheckboxDescTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelContentDescForMarketCommunicationCheckboxDescTxt, int fieldId) {
        // ObservableField.set notifies with property id 0, so only that id marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelLoggedPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkedEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkedEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notification sets 0x8, and every view-model read in executeBindings tests
     * 0x8, so all properties are reloaded. Each named property sets its own bit. For example,
     * showPointsAllocationText (1585) sets only 0x20, which selects just the styling block.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showPointsAllocationText
        else if (fieldId == 1585) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // setClubInfoChanges
        else if (fieldId == 1441) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // signUpFlowDescText
        else if (fieldId == 1651) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // progressiveDescriptionText
        else if (fieldId == 1271) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // pointsAllocationSubTitle
        else if (fieldId == 1197) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // marketCommunicationCheckboxTitle
        else if (fieldId == 936) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // mobilePointsAllocationFlow
        else if (fieldId == 970) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // marketCommunicationCheckboxDesc
        else if (fieldId == 933) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // marketCommunicationCheckboxSubText
        else if (fieldId == 934) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // saveButtonText
        else if (fieldId == 1375) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Property ids this layout does not use return false, so no rebind happens.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock. A change arriving while views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        PPEmailRewardsViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model is null. Text becomes null
        // and the flags are false; for example, linkVisibility ends up VISIBLE and the points
        // sub-title GONE.
        java.lang.String viewModelSaveButtonText = null;
        java.lang.String viewModelMarketCommunicationCheckboxSubText = null;
        java.lang.String viewModelPointsAllocationSubTitle = null;
        java.lang.String viewModelContentDescForMarketCommunicationCheckboxDescTxt = null;
        java.lang.String viewModelLoggedPhoneNumber = null;
        java.lang.String viewModelLinkedEmail = null;
        java.lang.String viewModelMarketCommunicationCheckboxDesc = null;
        java.lang.String viewModelMarketCommunicationCheckboxTitle = null;
        java.lang.String viewModelProgressiveDescriptionText = null;
        java.lang.String viewModelSignUpFlowDescText = null;
        // setClubInfoChanges ? R.string.club_account_info : R.string.email_rewards_header
        java.lang.String linkHeadingText = null;
        // setClubInfoChanges ? signUpFlowDescText : progressiveDescriptionText
        java.lang.String linkDescriptionText = null;
        boolean viewModelSetClubInfoChanges = false;
        boolean viewModelShowPointsAllocationText = false;
        boolean viewModelIsMobilePointsAllocationFlow = false;
        int ppRewardsEarnPointsSubTitleVisibility = 0;
        int linkVisibility = 0;
        int emailRewardPhoneInfoVisibility = 0;
        int emailTextColor = 0;
        int phoneNumberTxtColor = 0;
        int marketCommunicationDescriptionSubTextColor = 0;
        float emailRewardPhoneInfoPaddingStart = 0;
        float marketCommunicationCheckboxPaddingStart = 0;
        float marketCommunicationCheckboxTextSize = 0;
        float marketCommunicationDescriptionPaddingStart = 0;
        float marketCommunicationDescriptionTextSize = 0;
        float marketCommunicationDescriptionSubTextPaddingStart = 0;

        // 0xffef is every bit from 0x1 to 0x8000 except the fragment bit 0x10, so a fragment-only
        // change skips all the reads.
        if ((dirtyFlags & 0xffefL) != 0) {
            // 0x81c8 combines full invalidate, progressiveDescriptionText, signUpFlowDescText,
            // setClubInfoChanges and the view model. Changing either description text therefore
            // re-reads the club flag, because that flag decides which text is shown.
            if ((dirtyFlags & 0x81c8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSetClubInfoChanges()
                    viewModelSetClubInfoChanges = viewModel.getSetClubInfoChanges();
                }
                // 0x8048 narrows this to the club flag itself (plus the view model and full
                // invalidate), the only inputs of the heading.
                if ((dirtyFlags & 0x8048L) != 0) {
                    if (viewModelSetClubInfoChanges) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Records which description source is needed: 0x80000000 for the club text and
                // 0x40000000 for the progressive text. The reads at the end then fetch only the
                // text that will be displayed.
                if ((dirtyFlags & 0x81c8L) != 0) {
                    if (viewModelSetClubInfoChanges) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x8048L) != 0) {
                    // Resource strings are resolved through the heading view's own Resources.
                    linkHeadingText = ((viewModelSetClubInfoChanges) ? (linkHeading.getResources().getString(R.string.club_account_info)) : (linkHeading.getResources().getString(R.string.email_rewards_header)));
                }
            }
            // 0xc008 is full invalidate, saveButtonText (0x4000) or the view model; the same mask
            // later applies the text to closeBtn.
            if ((dirtyFlags & 0xc008L) != 0 && viewModel != null) {
                // read viewModel.getSaveButtonText()
                viewModelSaveButtonText = viewModel.getSaveButtonText();
            }
            if ((dirtyFlags & 0xa008L) != 0 && viewModel != null) {
                // read viewModel.getMarketCommunicationCheckboxSubText()
                viewModelMarketCommunicationCheckboxSubText = viewModel.getMarketCommunicationCheckboxSubText();
            }
            // 0x8009 includes 0x1, so either replacing the view model or the field's own set()
            // refreshes the description's content description.
            if ((dirtyFlags & 0x8009L) != 0) {
                ObservableField<java.lang.String> contentDescForMarketCommunicationCheckboxDescTxt = null;
                if (viewModel != null) {
                    contentDescForMarketCommunicationCheckboxDescTxt = viewModel.getContentDescForMarketCommunicationCheckboxDescTxt();
                }
                // Re-registering slot 0 on whatever field the view model now returns keeps a
                // replaced ObservableField observed. A null field unregisters the slot.
                updateRegistration(0, contentDescForMarketCommunicationCheckboxDescTxt);
                if (contentDescForMarketCommunicationCheckboxDescTxt != null) {
                    // read contentDescForMarketCommunicationCheckboxDescTxt.get()
                    viewModelContentDescForMarketCommunicationCheckboxDescTxt = contentDescForMarketCommunicationCheckboxDescTxt.get();
                }
            }
            if ((dirtyFlags & 0x800aL) != 0) {
                ObservableField<java.lang.String> loggedPhoneNumber = null;
                if (viewModel != null) {
                    loggedPhoneNumber = viewModel.getLoggedPhoneNumber();
                }
                // Same re-registration for the phone field in slot 1, which the inverse phone
                // listener also writes through.
                updateRegistration(1, loggedPhoneNumber);
                if (loggedPhoneNumber != null) {
                    // read loggedPhoneNumber.get()
                    viewModelLoggedPhoneNumber = loggedPhoneNumber.get();
                }
            }
            if ((dirtyFlags & 0x8208L) != 0 && viewModel != null) {
                // read viewModel.getPointsAllocationSubTitle()
                viewModelPointsAllocationSubTitle = viewModel.getPointsAllocationSubTitle();
            }
            // All twelve styling values below derive from this one flag. For example, true gives
            // the sub-title VISIBLE and the link views GONE, with margin_32 indents; false gives
            // the reverse visibility with margin_45 indents.
            if ((dirtyFlags & 0x8028L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowPointsAllocationText()
                    viewModelShowPointsAllocationText = viewModel.getShowPointsAllocationText();
                }
                if ((dirtyFlags & 0x8028L) != 0) {
                    if (viewModelShowPointsAllocationText) {
                        dirtyFlags |= 11725833895936L;
                    }
                    else {
                        dirtyFlags |= 5862916947968L;
                    }
                }
                // The points sub-title and the link heading/description are always shown opposite
                // to each other.
                ppRewardsEarnPointsSubTitleVisibility = ((viewModelShowPointsAllocationText) ? (View.VISIBLE) : (View.GONE));
                marketCommunicationDescriptionPaddingStart = ((viewModelShowPointsAllocationText) ? (marketCommunicationDescription.getResources().getDimension(R.dimen.margin_32)) : (marketCommunicationDescription.getResources().getDimension(R.dimen.margin_45)));
                marketCommunicationDescriptionSubTextColor = ((viewModelShowPointsAllocationText) ? (getColorFromResource(this.marketCommunicationDescriptionSubText, R.color.neutral_high)) : (getColorFromResource(this.marketCommunicationDescriptionSubText, R.color.light_gray_CI)));
                linkVisibility = ((viewModelShowPointsAllocationText) ? (View.GONE) : (View.VISIBLE));
                // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the
                // size in pixels.
                marketCommunicationDescriptionTextSize = marketCommunicationDescription.getResources().getDimension((viewModelShowPointsAllocationText) ? (R.dimen.text_size_tiny) : (R.dimen.text_size_10));
                emailTextColor = ((viewModelShowPointsAllocationText) ? (getColorFromResource(this.emailText, R.color.neutral_high)) : (getColorFromResource(this.emailText, R.color.uma_neutral_1)));
                phoneNumberTxtColor = getColorFromResource(phoneNumberTxt, (viewModelShowPointsAllocationText) ? (R.color.neutral_high) : (R.color.uma_neutral_1));
                marketCommunicationCheckboxPaddingStart = ((viewModelShowPointsAllocationText) ? (marketCommunicationCheckbox.getResources().getDimension(R.dimen.margin_8)) : (marketCommunicationCheckbox.getResources().getDimension(R.dimen.margin_16)));
                marketCommunicationCheckboxTextSize = marketCommunicationCheckbox.getResources().getDimension((viewModelShowPointsAllocationText) ? (R.dimen.text_size_14) : (R.dimen.text_size_12));
                emailRewardPhoneInfoPaddingStart = ((viewModelShowPointsAllocationText) ? (emailRewardPhoneInfo.getResources().getDimension(R.dimen.margin_32)) : (emailRewardPhoneInfo.getResources().getDimension(R.dimen.margin_45)));
                marketCommunicationDescriptionSubTextPaddingStart = ((viewModelShowPointsAllocationText) ? (this.marketCommunicationDescriptionSubText.getResources().getDimension(R.dimen.margin_32)) : (this.marketCommunicationDescriptionSubText.getResources().getDimension(R.dimen.margin_45)));
            }
            if ((dirtyFlags & 0x800cL) != 0) {
                ObservableField<java.lang.String> linkedEmail = null;
                if (viewModel != null) {
                    linkedEmail = viewModel.getLinkedEmail();
                }
                // Slot 2 follows the email field the inverse email listener writes to, so an edit
                // comes back as bit 0x4.
                updateRegistration(2, linkedEmail);
                if (linkedEmail != null) {
                    // read linkedEmail.get()
                    viewModelLinkedEmail = linkedEmail.get();
                }
            }
            if ((dirtyFlags & 0x9008L) != 0 && viewModel != null) {
                // read viewModel.getMarketCommunicationCheckboxDesc()
                viewModelMarketCommunicationCheckboxDesc = viewModel.getMarketCommunicationCheckboxDesc();
            }
            // The mobile flow flag only decides whether emailRewardPhoneInfo is shown.
            if ((dirtyFlags & 0x8808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isMobilePointsAllocationFlow()
                    viewModelIsMobilePointsAllocationFlow = viewModel.isMobilePointsAllocationFlow();
                }
                if ((dirtyFlags & 0x8808L) != 0) {
                    if (viewModelIsMobilePointsAllocationFlow) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                emailRewardPhoneInfoVisibility = ((viewModelIsMobilePointsAllocationFlow) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x8408L) != 0 && viewModel != null) {
                // read viewModel.getMarketCommunicationCheckboxTitle()
                viewModelMarketCommunicationCheckboxTitle = viewModel.getMarketCommunicationCheckboxTitle();
            }
        }
        // Runs only when the club flag was false and a description input was dirty, so the
        // progressive text is fetched only when it is displayed.
        if ((dirtyFlags & 0x40000000L) != 0 && viewModel != null) {
            // read viewModel.getProgressiveDescriptionText()
            viewModelProgressiveDescriptionText = viewModel.getProgressiveDescriptionText();
        }
        // The counterpart for the club case; the text not chosen stays null and is never shown.
        if ((dirtyFlags & 0x80000000L) != 0 && viewModel != null) {
            // read viewModel.getSignUpFlowDescText()
            viewModelSignUpFlowDescText = viewModel.getSignUpFlowDescText();
        }
        // Example: with setClubInfoChanges true and only 0x100 dirty, the club flag is re-read and
        // the sign-up text is chosen. The heading, under 0x8048, is left untouched.
        if ((dirtyFlags & 0x81c8L) != 0) {
            linkDescriptionText = ((viewModelSetClubInfoChanges) ? (viewModelSignUpFlowDescText) : (viewModelProgressiveDescriptionText));
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
                // These run only on a full invalidate: the click callbacks, the accessibility
                // announcements and both text watchers are attached once. Each watcher has null
                // before/on/after callbacks and only the inverse listener.
                this.close.setOnClickListener(this.mCallback314);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.close, true);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailText, null, null, null, emailTextandroidTextAttrChanged);
                CustomBindingAdaptersKt.addHeaderAnnounce(this.linkHeading, true);
                this.closeBtn.setOnClickListener(this.mCallback315);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberTxt, null, null, null, phoneNumberTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
                // closeBtn shows saveButtonText. A click on it goes to callback 2, which passes
                // true to onCloseClicked.
                TextViewBindingAdapter.setText(this.closeBtn, viewModelSaveButtonText);
        }
        if ((dirtyFlags & 0x8028L) != 0) {
                // Applies the twelve styling values computed together under mask 0x8028, so they
                // always change as one set.
                ViewBindingAdapter.setPaddingStart(this.emailRewardPhoneInfo, emailRewardPhoneInfoPaddingStart);
                this.emailText.setTextColor(emailTextColor);
                this.linkDescription.setVisibility(linkVisibility);
                this.linkHeading.setVisibility(linkVisibility);
                ViewBindingAdapter.setPaddingStart(this.marketCommunicationCheckbox, marketCommunicationCheckboxPaddingStart);
                TextViewBindingAdapter.setTextSize(this.marketCommunicationCheckbox, marketCommunicationCheckboxTextSize);
                ViewBindingAdapter.setPaddingStart(this.marketCommunicationDescription, marketCommunicationDescriptionPaddingStart);
                TextViewBindingAdapter.setTextSize(this.marketCommunicationDescription, marketCommunicationDescriptionTextSize);
                ViewBindingAdapter.setPaddingStart(this.marketCommunicationDescriptionSubText, marketCommunicationDescriptionSubTextPaddingStart);
                this.marketCommunicationDescriptionSubText.setTextColor(marketCommunicationDescriptionSubTextColor);
                this.phoneNumberTxt.setTextColor(phoneNumberTxtColor);
                this.ppRewardsEarnPointsSubTitle.setVisibility(ppRewardsEarnPointsSubTitleVisibility);
        }
        if ((dirtyFlags & 0x8808L) != 0) {
                this.emailRewardPhoneInfo.setVisibility(emailRewardPhoneInfoVisibility);
        }
        if ((dirtyFlags & 0x800cL) != 0) {
                // Uses the same mask as the email read. An echo from the inverse listener lands
                // here with unchanged text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelLinkedEmail);
        }
        if ((dirtyFlags & 0x81c8L) != 0) {
                // Receives whichever description was chosen at the club-flag branch above.
                TextViewBindingAdapter.setText(this.linkDescription, linkDescriptionText);
        }
        if ((dirtyFlags & 0x8048L) != 0) {
                TextViewBindingAdapter.setText(this.linkHeading, linkHeadingText);
        }
        if ((dirtyFlags & 0x8408L) != 0) {
                // api target 4
                if(getBuildSdkInt() >= 4) {
                        // The checkbox's content description is the same string as its title.
                        this.marketCommunicationCheckbox.setContentDescription(viewModelMarketCommunicationCheckboxTitle);
                }
                TextViewBindingAdapter.setText(this.marketCommunicationCheckbox, viewModelMarketCommunicationCheckboxTitle);
        }
        if ((dirtyFlags & 0x9008L) != 0) {
                TextViewBindingAdapter.setText(this.marketCommunicationDescription, viewModelMarketCommunicationCheckboxDesc);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
                // api target 4
                if(getBuildSdkInt() >= 4) {
                        // Unlike the checkbox, the description's content description comes from a
                        // separate ObservableField, not from its visible text.
                        this.marketCommunicationDescription.setContentDescription(viewModelContentDescForMarketCommunicationCheckboxDescTxt);
                }
        }
        if ((dirtyFlags & 0xa008L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationDescriptionSubText, viewModelMarketCommunicationCheckboxSubText);
        }
        if ((dirtyFlags & 0x800aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberTxt, viewModelLoggedPhoneNumber);
        }
        if ((dirtyFlags & 0x8208L) != 0) {
                TextViewBindingAdapter.setText(this.ppRewardsEarnPointsSubTitle, viewModelPointsAllocationSubTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCloseClicked(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCloseClicked(true);
                }
                break;
            }
        }
    }
}
