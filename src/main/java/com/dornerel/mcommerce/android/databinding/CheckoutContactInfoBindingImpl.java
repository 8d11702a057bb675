/*
 * Keeps the views of a checkout contact-info layout in step with a ContactInfoFragment and two
 * view models, ProgressiveFlowViewModel and ContactInfoViewModel. Setters and property-change
 * notifications only set bits in mDirtyFlags and schedule a rebind. executeBindings later takes
 * and clears those bits, re-reads only the getters whose bits are set and pushes the values into
 * the matching views. The two buttons are wired once, on the full-invalidation pass, to shared
 * click listeners. Those listeners call back into _internalCallbackOnClick, which forwards each
 * click to whatever fragment is set at that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implementing the OnClickListener.Listener callback lets one method serve both buttons, told
 * apart by the integer id each listener was created with.
 */
public class CheckoutContactInfoBindingImpl extends CheckoutContactInfoBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout embeds no included layouts, so mapBindings has nothing extra
     * to inflate or bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 to 23 of the bindings array, for views that have an id but no
     * binding expression; slots 0 to 17 are filled by mapBindings from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index used for that view in the private
        // constructor's super call, or the wrong view would be cast into the field.
        sViewsWithIds.put(R.id.bottom_sheet_head, 18);
        sViewsWithIds.put(R.id.backgroundContactInfo, 19);
        sViewsWithIds.put(R.id.txt_all_fields_required, 20);
        sViewsWithIds.put(R.id.barrierTopConstraintMobileNumber, 21);
        sViewsWithIds.put(R.id.guidelineTopBtnSaveContactInfo, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener created with source id 2 and attached to the save button, so its clicks reach case
     * 2 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    /**
     * Listener created with source id 1 and attached to the close button, so its clicks reach case
     * 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback171;

    /**
     * One bit per dirty input: 0x1 progressive view model, 0x2 contact view model, 0x4 fragment,
     * 0x8 through 0x10000 single contact view model properties, 0x20000 full invalidation; guarded
     * by synchronized(this) because notifications and setters may arrive off the binding thread.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 24 passed to mapBindings is the array length, one slot for each index 0 through 23 used
     * below; sIncludes and sViewsWithIds steer how the slots are filled.
     */
    public CheckoutContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands each typed view to the parent class; every cast
     * must agree with the view type at that slot in the layout, or a ClassCastException is thrown
     * here.
     */
    private CheckoutContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the registration slots 0 and 1
        // used by the two view model setters and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[6]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[4]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[5]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[11]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, leaving the views' tags free for other use.
        this.btnClose.setTag(null);
        this.btnSaveContactInfo.setTag(null);
        this.etNewEmail.setTag(null);
        this.etNewFirstName.setTag(null);
        this.etNewLastName.setTag(null);
        this.etNewMobileNumber.setTag(null);
        this.ivBackButton.setTag(null);
        // The root ConstraintLayout sits at index 0 and has no binding expressions, so it is kept
        // privately rather than exposed through the parent class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchOrderStatusUpdates.setTag(null);
        this.tvAccountSettingsInfo.setTag(null);
        this.tvContactInfoTitle.setTag(null);
        this.tvEmail.setTag(null);
        this.tvOrderStatusUpdates.setTag(null);
        this.tvOrderStatusUpdatesSubtext.setTag(null);
        this.tvYourEmailHint.setTag(null);
        this.tvYourName.setTag(null);
        this.tvYourNameHint.setTag(null);
        this.viewSeparator.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback172 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Both listeners point back at this object; the ids 1 and 2 are the only values
        // _internalCallbackOnClick handles.
        mCallback171 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only the full-invalidation bit and schedules the first executeBindings. Every block
        // there tests a mask that includes 0x20000, so the first pass writes every view once.
        invalidateAll();
    }

    /**
     * Replaces, not ORs, the flags with 0x20000. Any pending finer bits are dropped safely, since
     * 0x20000 already selects every read and every view write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; with no included layouts, no child
     * bindings need checking.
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
     * Routes a variable id to its typed setter and returns false for any other id. The cast is
     * unchecked, so a value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment) variable);
        }
        else if (1273 == variableId) {
            setProgressiveViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) variable);
        }
        else if (299 == variableId) {
            setContactInfoViewModel((com.gg.uma.feature.progressiveflow.ContactInfoViewModel) variable);
        }
        else {
            // Unknown ids are reported back to the caller instead of throwing, so callers can
            // offer variables this layout does not use.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is stored but not observed, so later changes inside the fragment refresh
     * nothing; only calling this again sets bit 0x4, which makes executeBindings re-read
     * setCTAText.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Dirty bit 0x1 selects the edit-mode title and the visibility of the order-status switch, its
     * two texts and the separator.
     */
    @Override
    public void setProgressiveViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel ProgressiveViewModel) {
        // Registers this binding on slot 0 so property changes on the new view model reach
        // onFieldChange; the library drops the listener on any earlier object in that slot.
        updateRegistration(0, ProgressiveViewModel);
        this.mProgressiveViewModel = ProgressiveViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1273);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is part of every mask that reads contact view model getters, so replacing the view
     * model re-reads all of them.
     */
    @Override
    public void setContactInfoViewModel(@Nullable com.gg.uma.feature.progressiveflow.ContactInfoViewModel ContactInfoViewModel) {
        // Slot 1 is the registration that onFieldChange treats as the contact view model.
        updateRegistration(1, ContactInfoViewModel);
        this.mContactInfoViewModel = ContactInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot; a true return tells the library a rebind is needed, and an
     * unknown slot returns false so nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressiveViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) object, fieldId);
            case 1 :
                return onChangeContactInfoViewModel((com.gg.uma.feature.progressiveflow.ContactInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which the data binding library uses for a change to all properties, is
     * handled; any other notification from this view model returns false and triggers no rebind.
     */
    private boolean onChangeProgressiveViewModel(com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel ProgressiveViewModel, int fieldId) {
        // Setting 0x1 again re-reads edit mode and status-update visibility together, since both
        // depend on that single bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each field id to one dirty bit, so a single property notification refreshes only the
     * views fed by that property.
     */
    private boolean onChangeContactInfoViewModel(com.gg.uma.feature.progressiveflow.ContactInfoViewModel ContactInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 948) {
            // Worked example: field id 948 sets 0x8, and only the 0x2000a mask tests that bit, so
            // only getMaxFirstNameLength is re-read and applied to the first-name field.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 295) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 950) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1782) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 300) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            // Field id 84 sets 0x10000, which only the 0x30002 masks test, so it re-reads form
            // validity and updates the save button's enabled state and text colour.
            return true;
        }
        // Notifications for field ids with no mapped bit do nothing.
        return false;
    }

    /**
     * Every local starts at null, false or 0, and each read sits behind a null check. A null view
     * model or fragment therefore pushes those defaults into the views instead of failing; for
     * example, a null contact view model leaves the save button disabled with the uma_neutral_2
     * colour.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a notification arriving during
        // the rest of this method sets fresh bits and schedules another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps this pass consistent even if a setter replaces a
        // field partway through.
        com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment fragment = mFragment;
        java.lang.String fragmentSetCTAText = null;
        boolean progressiveViewModelEditOrderMode = false;
        boolean progressiveViewModelOrderStatusUpdatesVisible = false;
        java.lang.String tvContactInfoTitleText = null;
        com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel progressiveViewModel = mProgressiveViewModel;
        com.gg.uma.feature.progressiveflow.ContactInfoViewModel contactInfoViewModel = mContactInfoViewModel;
        java.lang.String contactInfoViewModelEmailAddress = null;
        java.lang.String contactInfoViewModelLastName = null;
        java.lang.String contactInfoViewModelFirstName = null;
        java.lang.String contactInfoViewModelInitialPhoneNumber = null;
        boolean contactInfoViewModelProgressiveFlow = false;
        boolean contactInfoViewModelInitialNotificationEnabled = false;
        boolean contactInfoViewModelCanEmailEditFieldDisplayed = false;
        boolean contactInfoViewModelAreAllContactFormFieldsValid = false;
        int btnSaveContactInfoTextColor = 0;
        boolean contactInfoViewModelCanNameEditFieldDisplayed = false;
        int contactInfoViewModelContactInfoLastNameSelected = 0;
        boolean contactInfoViewModelCanNameLabelDisplayed = false;
        int contactInfoViewModelMaxLastNameLength = 0;
        int contactInfoViewModelContactInfoPhoneSelected = 0;
        int contactInfoViewModelContactInfoFirstNameSelected = 0;
        boolean contactInfoViewModelCanEmailLabelDisplayed = false;
        java.lang.String contactInfoViewModelAccountSettingsInfo = null;
        int contactInfoViewModelMaxFirstNameLength = 0;
        java.lang.String contactInfoViewModelTermsOfUseContactInfoForm = null;
        java.lang.String contactInfoViewModelContactName = null;
        boolean contactInfoViewModelCanAccountSettingsHintDisplayed = false;

        // Mask 0x20004 is the fragment bit or full invalidation; the CTA text is read only then.
        if ((dirtyFlags & 0x20004L) != 0) {

                if (fragment != null) {
                    // read fragment.setCTAText()
                    fragmentSetCTAText = fragment.setCTAText();
                }
        }
        // Both progressive values come from bit 0x1, so edit mode and visibility are always
        // refreshed together.
        if ((dirtyFlags & 0x20001L) != 0) {

                if (progressiveViewModel != null) {
                    // read progressiveViewModel.isEditOrderMode()
                    progressiveViewModelEditOrderMode = progressiveViewModel.isEditOrderMode();
                    // read progressiveViewModel.isOrderStatusUpdatesVisible()
                    progressiveViewModelOrderStatusUpdatesVisible = progressiveViewModel.isOrderStatusUpdatesVisible();
                }
            if((dirtyFlags & 0x20001L) != 0) {
                if(progressiveViewModelEditOrderMode) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // With a null progressive view model, edit mode stays false, so the title falls
                // back to the contact_info string.
                if (progressiveViewModelEditOrderMode) {
                    tvContactInfoTitleText = tvContactInfoTitle.getResources().getString(R.string.edit_contact_info);
                }
                else {
                    tvContactInfoTitleText = tvContactInfoTitle.getResources().getString(R.string.contact_info);
                }
        }
        // 0x3fffa covers 0x2 and every property bit from 0x8 to 0x20000 but leaves out 0x1 and
        // 0x4. Changes that touch only the progressive view model or the fragment skip all contact
        // view model reads.
        if ((dirtyFlags & 0x3fffaL) != 0) {

            // Email, names, phone, progressive-flow flag and initial notification state have no
            // property bit of their own, so they are re-read only when the whole view model is
            // replaced or invalidated.
            if ((dirtyFlags & 0x20002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getEmailAddress()
                        contactInfoViewModelEmailAddress = contactInfoViewModel.getEmailAddress();
                        // read contactInfoViewModel.getLastName()
                        contactInfoViewModelLastName = contactInfoViewModel.getLastName();
                        // read contactInfoViewModel.getFirstName()
                        contactInfoViewModelFirstName = contactInfoViewModel.getFirstName();
                        // read contactInfoViewModel.getInitialPhoneNumber()
                        contactInfoViewModelInitialPhoneNumber = contactInfoViewModel.getInitialPhoneNumber();
                        // read contactInfoViewModel.isProgressiveFlow()
                        contactInfoViewModelProgressiveFlow = contactInfoViewModel.isProgressiveFlow();
                        // read contactInfoViewModel.getInitialNotificationEnabled()
                        contactInfoViewModelInitialNotificationEnabled = contactInfoViewModel.getInitialNotificationEnabled();
                    }
            }
            if ((dirtyFlags & 0x20102L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getCanEmailEditFieldDisplayed()
                        contactInfoViewModelCanEmailEditFieldDisplayed = contactInfoViewModel.getCanEmailEditFieldDisplayed();
                    }
            }
            // Validity drives two outputs. When valid the button text is uma_white, otherwise
            // uma_neutral_2, and the colour is resolved from the button's own resources here so
            // that the write below only applies it.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getAreAllContactFormFieldsValid()
                        contactInfoViewModelAreAllContactFormFieldsValid = contactInfoViewModel.getAreAllContactFormFieldsValid();
                    }
                if((dirtyFlags & 0x30002L) != 0) {
                    if(contactInfoViewModelAreAllContactFormFieldsValid) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read contactInfoViewModelAreAllContactFormFieldsValid ? @color/uma_white : @color/uma_neutral_2
                    btnSaveContactInfoTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(btnSaveContactInfo, contactInfoViewModelAreAllContactFormFieldsValid ? R.color.uma_white : R.color.uma_neutral_2);
            }
            if ((dirtyFlags & 0x20022L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getCanNameEditFieldDisplayed()
                        contactInfoViewModelCanNameEditFieldDisplayed = contactInfoViewModel.getCanNameEditFieldDisplayed();
                    }
            }
            if ((dirtyFlags & 0x20082L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getContactInfoLastNameSelected()
                        contactInfoViewModelContactInfoLastNameSelected = contactInfoViewModel.getContactInfoLastNameSelected();
                    }
            }
            if ((dirtyFlags & 0x20802L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getCanNameLabelDisplayed()
                        contactInfoViewModelCanNameLabelDisplayed = contactInfoViewModel.getCanNameLabelDisplayed();
                    }
            }
            if ((dirtyFlags & 0x20042L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getMaxLastNameLength()
                        contactInfoViewModelMaxLastNameLength = contactInfoViewModel.getMaxLastNameLength();
                    }
            }
            if ((dirtyFlags & 0x20202L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getContactInfoPhoneSelected()
                        contactInfoViewModelContactInfoPhoneSelected = contactInfoViewModel.getContactInfoPhoneSelected();
                    }
            }
            if ((dirtyFlags & 0x20012L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getContactInfoFirstNameSelected()
                        contactInfoViewModelContactInfoFirstNameSelected = contactInfoViewModel.getContactInfoFirstNameSelected();
                    }
            }
            if ((dirtyFlags & 0x22002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getCanEmailLabelDisplayed()
                        contactInfoViewModelCanEmailLabelDisplayed = contactInfoViewModel.getCanEmailLabelDisplayed();
                    }
            }
            if ((dirtyFlags & 0x24002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getAccountSettingsInfo()
                        contactInfoViewModelAccountSettingsInfo = contactInfoViewModel.getAccountSettingsInfo();
                    }
            }
            // Mask 0x2000a combines the 0x8 property bit with the view model and full-invalidation
            // bits, the same pattern every mask below follows with its own bit.
            if ((dirtyFlags & 0x2000aL) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getMaxFirstNameLength()
                        contactInfoViewModelMaxFirstNameLength = contactInfoViewModel.getMaxFirstNameLength();
                    }
            }
            if ((dirtyFlags & 0x20402L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getTermsOfUseContactInfoForm()
                        contactInfoViewModelTermsOfUseContactInfoForm = contactInfoViewModel.getTermsOfUseContactInfoForm();
                    }
            }
            if ((dirtyFlags & 0x21002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getContactName()
                        contactInfoViewModelContactName = contactInfoViewModel.getContactName();
                    }
            }
            if ((dirtyFlags & 0x28002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.getCanAccountSettingsHintDisplayed()
                        contactInfoViewModelCanAccountSettingsHintDisplayed = contactInfoViewModel.getCanAccountSettingsHintDisplayed();
                    }
            }
        }

        // Listeners and the content description are set only on the full-invalidation pass, since
        // nothing else in this class changes them.
        if ((dirtyFlags & 0x20000L) != 0) {

            // The listener is attached through InstrumentationCallbacks.setOnClickListenerCalled
            // rather than by calling setOnClickListener directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback171);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnSaveContactInfo, mCallback172);

            // The content description is set only when the build SDK level reported by
            // getBuildSdkInt is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.btnSaveContactInfo.setContentDescription(btnSaveContactInfo.getResources().getString(R.string.continue_to_review_order));
            }
        }
        // The enabled state and text colour share the 0x30002 mask with the validity read, so they
        // always reflect the same value.
        if ((dirtyFlags & 0x30002L) != 0) {

            this.btnSaveContactInfo.setEnabled(contactInfoViewModelAreAllContactFormFieldsValid);
            this.btnSaveContactInfo.setTextColor(btnSaveContactInfoTextColor);
        }
        // The save button text comes from the fragment, so a null fragment sets the text to null.
        if ((dirtyFlags & 0x20004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSaveContactInfo, fragmentSetCTAText);
        }
        // These writes push the view model's current values into the inputs and labels; the email
        // is shown in both the edit field and the tvEmail label.
        if ((dirtyFlags & 0x20002L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etNewEmail, contactInfoViewModelEmailAddress);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etNewFirstName, contactInfoViewModelFirstName);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etNewLastName, contactInfoViewModelLastName);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etNewMobileNumber, contactInfoViewModelInitialPhoneNumber);
            // The max-length filter for the mobile number field is applied from the same initial
            // phone number string that fills it.
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextMaxLengthFilter(this.etNewMobileNumber, contactInfoViewModelInitialPhoneNumber);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivBackButton, contactInfoViewModelProgressiveFlow);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOrderStatusUpdates, contactInfoViewModelInitialNotificationEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, contactInfoViewModelEmailAddress);
        }
        // The email edit field and the email label pair below are driven by separate getters, so
        // each can be shown or hidden independently.
        if ((dirtyFlags & 0x20102L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.etNewEmail, contactInfoViewModelCanEmailEditFieldDisplayed);
        }
        // The first-name and last-name limits have separate bits, 0x8 and 0x40, so one can change
        // without reapplying the other.
        if ((dirtyFlags & 0x2000aL) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setMaxLength(this.etNewFirstName, contactInfoViewModelMaxFirstNameLength);
        }
        if ((dirtyFlags & 0x20012L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaCursorSelection(this.etNewFirstName, contactInfoViewModelContactInfoFirstNameSelected);
        }
        if ((dirtyFlags & 0x20022L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.etNewFirstName, contactInfoViewModelCanNameEditFieldDisplayed);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.etNewLastName, contactInfoViewModelCanNameEditFieldDisplayed);
        }
        if ((dirtyFlags & 0x20042L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setMaxLength(this.etNewLastName, contactInfoViewModelMaxLastNameLength);
        }
        if ((dirtyFlags & 0x20082L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaCursorSelection(this.etNewLastName, contactInfoViewModelContactInfoLastNameSelected);
        }
        if ((dirtyFlags & 0x20202L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaCursorSelection(this.etNewMobileNumber, contactInfoViewModelContactInfoPhoneSelected);
        }
        // The switch, its title, its subtext and the separator all follow one visibility flag, so
        // they always appear or disappear as a group.
        if ((dirtyFlags & 0x20001L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.switchOrderStatusUpdates, progressiveViewModelOrderStatusUpdatesVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactInfoTitle, tvContactInfoTitleText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvOrderStatusUpdates, progressiveViewModelOrderStatusUpdatesVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvOrderStatusUpdatesSubtext, progressiveViewModelOrderStatusUpdatesVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewSeparator, progressiveViewModelOrderStatusUpdatesVisible);
        }
        // The account-settings text and its visibility use separate bits, 0x4000 and 0x8000, so
        // changing one does not rewrite the other.
        if ((dirtyFlags & 0x24002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountSettingsInfo, contactInfoViewModelAccountSettingsInfo);
        }
        if ((dirtyFlags & 0x28002L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvAccountSettingsInfo, contactInfoViewModelCanAccountSettingsHintDisplayed);
        }
        if ((dirtyFlags & 0x22002L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEmail, contactInfoViewModelCanEmailLabelDisplayed);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvYourEmailHint, contactInfoViewModelCanEmailLabelDisplayed);
        }
        if ((dirtyFlags & 0x20402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusUpdatesSubtext, contactInfoViewModelTermsOfUseContactInfoForm);
        }
        if ((dirtyFlags & 0x21002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYourName, contactInfoViewModelContactName);
        }
        if ((dirtyFlags & 0x20802L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvYourName, contactInfoViewModelCanNameLabelDisplayed);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvYourNameHint, contactInfoViewModelCanNameLabelDisplayed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor; an id other than 1 or 2 is
        // ignored.
        switch(sourceId) {
            // Id 2 comes from the save button.
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.handleSaveContactInfo()
                com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // Reading mFragment at click time means a fragment set after the last rebind still
                // receives the click; with no fragment the click does nothing.
                if (fragmentJavaLangObjectNull) {
                    fragment.handleSaveContactInfo();
                }
                break;
            }
            // Id 1 comes from the close button; unlike save, the clicked view is passed on to the
            // fragment.
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.handleExitContactInfo(view)
                com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // As with save, the click is dropped when no fragment is set.
                if (fragmentJavaLangObjectNull) {
                    fragment.handleExitContactInfo(callbackArg_0);
                }
                break;
            }
        }
    }
    // flag mapping
        // progressiveViewModel.isEditOrderMode() ? 0x80000 : 0x40000
        // contactInfoViewModel.getAreAllContactFormFieldsValid() ? 0x200000 : 0x100000
    // end flag mapping
}
