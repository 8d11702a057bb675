/*
 * Binds a full-name form screen to a fragment and a view model: a root layout, a header text, a
 * scroll view, first- and last-name form fields, a save button, a back button and a progress bar.
 * Setters and observable-field callbacks set bits in the shared mDirtyFlags long while holding the
 * object lock, then ask for a rebind. executeBindings takes and clears those bits in one locked
 * step, reads only the values whose bits are set, and pushes them into the views through binding
 * adapters. The save button's click goes through one callback object to the fragment's
 * saveContactInfo. Focus changes on each name field go through small listener holders that forward
 * to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import com.dornerel.mcommerce.android.R;

public class FragmentFullNameBindingImpl extends FragmentFullNameBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here and every view comes from this layout's
     * own tags or ids.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression are found by id through this map rather than
     * by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the bindings[6] and bindings[7] casts in the private
        // constructor, or the wrong view is cast and assigned.
        sViewsWithIds.put(R.id.backBtn, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Gets the header announce adapter once, on the first binding pass only.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Receives the fragment's touch listener whenever the fragment bit or the initial bit is set.
     */
    private final android.widget.ScrollView mboundView2;
    // variables
    private OnFocusChangeListenerImpl firstNameFocusListener;
    /**
     * Same lazy reuse as firstNameFocusListener, but it forwards last-name focus changes.
     */
    private OnFocusChangeListenerImpl1 lastNameFocusListener;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public FragmentFullNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the root and fills an array of 8 views: slots 0 to 5 come from view
        // tags and slots 6 and 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFullNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 7 is the count of local observable slots, matching ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            );
        // Tags were only needed to locate the views during mapping, so they are cleared once each
        // view is held in a field.
        this.btnSaveContactInfo.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so the binding can later be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, which fills every view from
        // whatever variables are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the initial bit, and every mask tested in executeBindings contains it,
                // so this one bit refreshes every binding. Plain assignment also replaces the
                // all-ones start value.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writers, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was ignored. A wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.newmember.ui.FullNameFragment) variable);
        }
        else if (692 == variableId) {
            setFullNameViewModel((com.gg.uma.feature.newmember.viewmodel.FullNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is not observed; only bit 0x80 is set. Through the 0x880 mask, that makes the
     * next pass read getOnTouchListener again.
     */
    @Override
    public void setFragment(com.gg.uma.feature.newmember.ui.FullNameFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Replaces the view model, observes it under local id 6, and marks bit 0x40.
     */
    @Override
    public void setFullNameViewModel(com.gg.uma.feature.newmember.viewmodel.FullNameViewModel FullNameViewModel) {
        // Registers the new view model under local id 6, so its property notifications arrive in
        // onFieldChange case 6 and stop coming from the previous one.
        updateRegistration(6, FullNameViewModel);
        this.mFullNameViewModel = FullNameViewModel;
        synchronized(this) {
            // Every view-model mask in executeBindings contains 0x40, so a new view model makes
            // the next pass re-read all of its fields and both focus listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }

    /**
     * Dispatches a change notification by the local slot it was registered under. Returning true
     * tells the base binding a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 5 are the observable fields fetched in executeBindings, and slot 6 is the
        // view model itself; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFullNameViewModelFirstNameStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFullNameViewModelLastNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFullNameViewModelFirstNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFullNameViewModelIsFirstNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFullNameViewModelLastNameStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeFullNameViewModelIsLastNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeFullNameViewModel((com.gg.uma.feature.newmember.viewmodel.FullNameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullNameViewModelFirstNameStatus(androidx.databinding.ObservableField<java.lang.Boolean> FullNameViewModelFirstNameStatus, int fieldId) {
        // An ObservableField reports a change of its value with field id 0, so only that id marks
        // the first-name status bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelLastNameError(androidx.databinding.ObservableField<java.lang.String> FullNameViewModelLastNameError, int fieldId) {
        // Same pattern as the status handler; bit 0x2 re-reads and re-applies only the last-name
        // error message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelFirstNameError(androidx.databinding.ObservableField<java.lang.String> FullNameViewModelFirstNameError, int fieldId) {
        // Bit 0x4 limits the next pass to the first-name error message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelIsFirstNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> FullNameViewModelIsFirstNameErrorShown, int fieldId) {
        // Bit 0x8 limits the next pass to showing or hiding the first-name error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelLastNameStatus(androidx.databinding.ObservableField<java.lang.Boolean> FullNameViewModelLastNameStatus, int fieldId) {
        // Bit 0x10 limits the next pass to the last-name status indicator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelIsLastNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> FullNameViewModelIsLastNameErrorShown, int fieldId) {
        // Bit 0x20 limits the next pass to showing or hiding the last-name error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole view model changed, so bit 0x40 re-reads everything. The three
     * other ids set narrower bits. For example, id 948 sets only 0x100; in the next pass only the
     * 0xf7f and 0x940 tests match, so only getMaxFirstNameLength is read and only setMaxLength on
     * the first-name field runs.
     */
    private boolean onChangeFullNameViewModel(com.gg.uma.feature.newmember.viewmodel.FullNameViewModel FullNameViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 948) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 950) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Any other property id of the view model is not used by this layout and triggers no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear are done under one lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnTouchListener fragmentOnTouchListener = null;
        // Variables are copied into locals so a setter running during the pass cannot change them
        // halfway through.
        com.gg.uma.feature.newmember.ui.FullNameFragment fragment = mFragment;
        com.gg.uma.feature.newmember.viewmodel.FullNameViewModel fullNameViewModel = mFullNameViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> fullNameViewModelFirstNameStatus = null;
        java.lang.Boolean fullNameViewModelFirstNameStatusGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelFirstNameStatusGet = false;
        androidx.databinding.ObservableField<java.lang.String> fullNameViewModelLastNameError = null;
        java.lang.String fullNameViewModelLastNameErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> fullNameViewModelFirstNameError = null;
        java.lang.String fullNameViewModelFirstNameErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fullNameViewModelFirstNameErrorShown = null;
        java.lang.Boolean fullNameViewModelFirstNameErrorShownGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelFirstNameErrorShownGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> fullNameViewModelLastNameStatus = null;
        java.lang.Boolean fullNameViewModelLastNameStatusGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelLastNameStatusGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> fullNameViewModelLastNameErrorShown = null;
        java.lang.Boolean isLastNameErrorShownGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelLastNameErrorShownGet = false;
        int fullNameViewModelMaxFirstNameLengthGet = 0;
        int fullNameViewModelMaxLastNameLengthGet = 0;
        boolean fullNameViewModelAreAllContactFormFieldsValidGet = false;
        int btnSaveContactInfoTextColor = 0;
        OnFocusChangeListenerImpl fullNameViewModelOnFirstNameFocusChange = null;
        OnFocusChangeListenerImpl1 fullNameViewModelOnLastNameFocusChange = null;

        // 0x880 is the fragment bit or the initial bit; with no fragment set, the touch listener
        // stays null and the scroll view gets null.
        if ((dirtyFlags & 0x880L) != 0) {

                if (fragment != null) {
                    // read fragment.getOnTouchListener()
                    fragmentOnTouchListener = fragment.getOnTouchListener();
                }
        }
        // 0xf7f covers bits 0 to 11 except the fragment bit, so a fragment-only change skips every
        // view-model read.
        if ((dirtyFlags & 0xf7fL) != 0) {


            // With a null view model both listeners stay null, and the name fields are handed null
            // focus listeners.
            if ((dirtyFlags & 0x840L) != 0) {

                        if (fullNameViewModel != null) {
                            // read fullNameViewModel::onFirstNameFocusChange
                            fullNameViewModelOnFirstNameFocusChange = (((firstNameFocusListener == null) ? (firstNameFocusListener = new OnFocusChangeListenerImpl()) : firstNameFocusListener).setValue(fullNameViewModel));
                            // read fullNameViewModel::onLastNameFocusChange
                            fullNameViewModelOnLastNameFocusChange = (((lastNameFocusListener == null) ? (lastNameFocusListener = new OnFocusChangeListenerImpl1()) : lastNameFocusListener).setValue(fullNameViewModel));
                        }
            }
            // Each observable block follows the same steps: fetch the field, re-register its slot,
            // read its value, and turn a null Boolean into false through the library unbox helper.
            if ((dirtyFlags & 0x841L) != 0) {


                        if (fullNameViewModel != null) {
                            // read fullNameViewModel.firstNameStatus
                            fullNameViewModelFirstNameStatus = fullNameViewModel.getFirstNameStatus();
                        }
                        // Runs even when the field is null, so a field from an earlier view model
                        // is unregistered and can no longer mark bits.
                        updateRegistration(0, fullNameViewModelFirstNameStatus);


                        if (fullNameViewModelFirstNameStatus != null) {
                            // read fullNameViewModel.firstNameStatus.get()
                            fullNameViewModelFirstNameStatusGet = fullNameViewModelFirstNameStatus.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModel.firstNameStatus.get())
                        androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelFirstNameStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModelFirstNameStatusGet);
            }
            if ((dirtyFlags & 0x842L) != 0) {


                        if (fullNameViewModel != null) {
                            // read fullNameViewModel.lastNameError
                            fullNameViewModelLastNameError = fullNameViewModel.getLastNameError();
                        }
                        // Slot 1 must match the case that sets bit 0x2 in onFieldChange.
                        updateRegistration(1, fullNameViewModelLastNameError);


                        // A null field leaves the message null, and null is what setErrorMessage
                        // receives.
                        if (fullNameViewModelLastNameError != null) {
                            // read fullNameViewModel.lastNameError.get()
                            fullNameViewModelLastNameErrorGet = fullNameViewModelLastNameError.get();
                        }
            }
            if ((dirtyFlags & 0x844L) != 0) {


                        if (fullNameViewModel != null) {
                            // read fullNameViewModel.firstNameError
                            fullNameViewModelFirstNameError = fullNameViewModel.getFirstNameError();
                        }
                        // Slot 2 must match the case that sets bit 0x4.
                        updateRegistration(2, fullNameViewModelFirstNameError);


                        if (fullNameViewModelFirstNameError != null) {
                            // read fullNameViewModel.firstNameError.get()
                            fullNameViewModelFirstNameErrorGet = fullNameViewModelFirstNameError.get();
                        }
            }
            if ((dirtyFlags & 0x848L) != 0) {


                        if (fullNameViewModel != null) {
                            // read fullNameViewModel.isFirstNameErrorShown
                            fullNameViewModelFirstNameErrorShown = fullNameViewModel.isFirstNameErrorShown();
                        }
                        // Slot 3 must match the case that sets bit 0x8.
                        updateRegistration(3, fullNameViewModelFirstNameErrorShown);


                        if (fullNameViewModelFirstNameErrorShown != null) {
                            // read fullNameViewModel.isFirstNameErrorShown.get()
                            fullNameViewModelFirstNameErrorShownGet = fullNameViewModelFirstNameErrorShown.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModel.isFirstNameErrorShown.get())
                        androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelFirstNameErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModelFirstNameErrorShownGet);
            }
            if ((dirtyFlags & 0x850L) != 0) {


                        if (fullNameViewModel != null) {
                            // read fullNameViewModel.lastNameStatus
                            fullNameViewModelLastNameStatus = fullNameViewModel.getLastNameStatus();
                        }
                        // Slot 4 must match the case that sets bit 0x10.
                        updateRegistration(4, fullNameViewModelLastNameStatus);


                        if (fullNameViewModelLastNameStatus != null) {
                            // read fullNameViewModel.lastNameStatus.get()
                            fullNameViewModelLastNameStatusGet = fullNameViewModelLastNameStatus.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModel.lastNameStatus.get())
                        androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelLastNameStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModelLastNameStatusGet);
            }
            // The maximum lengths are plain getters, not observable fields. They are refreshed
            // only by a view model property notification or by a new view model, and they stay 0
            // without one.
            if ((dirtyFlags & 0x940L) != 0) {

                        if (fullNameViewModel != null) {
                            // read fullNameViewModel.maxFirstNameLength
                            fullNameViewModelMaxFirstNameLengthGet = fullNameViewModel.getMaxFirstNameLength();
                        }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                        if (fullNameViewModel != null) {
                            // read fullNameViewModel.maxLastNameLength
                            fullNameViewModelMaxLastNameLengthGet = fullNameViewModel.getMaxLastNameLength();
                        }
            }
            // Slot 5 must match the case that sets bit 0x20.
            if ((dirtyFlags & 0x860L) != 0) {


                        if (fullNameViewModel != null) {
                            // read fullNameViewModel.isLastNameErrorShown
                            fullNameViewModelLastNameErrorShown = fullNameViewModel.isLastNameErrorShown();
                        }
                        updateRegistration(5, fullNameViewModelLastNameErrorShown);


                        if (fullNameViewModelLastNameErrorShown != null) {
                            // read fullNameViewModel.isLastNameErrorShown.get()
                            isLastNameErrorShownGet = fullNameViewModelLastNameErrorShown.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModel.isLastNameErrorShown.get())
                        androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelLastNameErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(isLastNameErrorShownGet);
            }
            // With a null view model, validity stays false, so the button ends up disabled with
            // the neutral color. With a valid form, the white color is resolved from the button's
            // resources.
            if ((dirtyFlags & 0xc40L) != 0) {


                        if (fullNameViewModel != null) {
                            // read fullNameViewModel.areAllContactFormFieldsValid
                            fullNameViewModelAreAllContactFormFieldsValidGet = fullNameViewModel.getAreAllContactFormFieldsValid();
                        }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(fullNameViewModelAreAllContactFormFieldsValidGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read fullNameViewModel.areAllContactFormFieldsValid ? @color/uma_white : @color/uma_neutral_2
                        btnSaveContactInfoTextColor = getColorFromResource(this.btnSaveContactInfo, fullNameViewModelAreAllContactFormFieldsValidGet ? R.color.uma_white : R.color.uma_neutral_2);
            }
        }
        // Enabled state and text color share one mask, so they are always updated together from
        // the same validity value.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.btnSaveContactInfo.setEnabled(fullNameViewModelAreAllContactFormFieldsValidGet);
            this.btnSaveContactInfo.setTextColor(btnSaveContactInfoTextColor);
        }
        // Only the initial bit matches here, because the click listener and the header announce
        // depend on no variable and are set once.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnSaveContactInfo.setOnClickListener(mCallback);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.mboundView1, true);
        }
        // Applies whatever length was read above, including 0 when no view model is set.
        if ((dirtyFlags & 0x940L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.firstName, fullNameViewModelMaxFirstNameLengthGet);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.firstName, fullNameViewModelFirstNameErrorGet);
        }
        // Both fields get their listener in the same step, because one mask refreshes both
        // holders.
        if ((dirtyFlags & 0x840L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.firstName, fullNameViewModelOnFirstNameFocusChange);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.lastName, fullNameViewModelOnLastNameFocusChange);
        }
        if ((dirtyFlags & 0x848L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.firstName, androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelFirstNameErrorShownGet);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.firstName, androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelFirstNameStatusGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.lastName, fullNameViewModelMaxLastNameLengthGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.lastName, fullNameViewModelLastNameErrorGet);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.lastName, androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelLastNameErrorShownGet);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.lastName, androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelLastNameStatusGet);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            // Applied to the scroll view whenever the fragment or the initial bit is set; a null
            // fragment passes a null listener.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnTouch(this.mboundView2, fragmentOnTouchListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.gg.uma.feature.newmember.ui.FullNameFragment fragment = mFragment;

        // The fragment is read once into a local; a click before any fragment is set does nothing.
        if (fragment != null) {

            fragment.saveContactInfo();
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{

        private com.gg.uma.feature.newmember.viewmodel.FullNameViewModel value;
        /**
         * Returns null for a null view model, so the binding attaches no listener rather than a
         * holder whose onFocusChange would dereference a null value.
         */
        public OnFocusChangeListenerImpl setValue(com.gg.uma.feature.newmember.viewmodel.FullNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Forwards the view and its focus state unchanged; value is non-null here because
            // setValue only returns this holder when a view model was given.
            this.value.onFirstNameFocusChange(arg0,arg1); 
        }
    }
    /**
     * Same holder design as OnFocusChangeListenerImpl, but it forwards to the view model's
     * last-name focus handler.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{

        private com.gg.uma.feature.newmember.viewmodel.FullNameViewModel value;
        /**
         * Same null rule as the first-name holder: a null view model yields a null listener.
         */
        public OnFocusChangeListenerImpl1 setValue(com.gg.uma.feature.newmember.viewmodel.FullNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onLastNameFocusChange(arg0,arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullNameViewModel.firstNameStatus
        flag 1 (0x2L): fullNameViewModel.lastNameError
        flag 2 (0x4L): fullNameViewModel.firstNameError
        flag 3 (0x8L): fullNameViewModel.isFirstNameErrorShown
        flag 4 (0x10L): fullNameViewModel.lastNameStatus
        flag 5 (0x20L): fullNameViewModel.isLastNameErrorShown
        flag 6 (0x40L): fullNameViewModel
        flag 7 (0x80L): fragment
        flag 8 (0x100L): fullNameViewModel.maxFirstNameLength
        flag 9 (0x200L): fullNameViewModel.maxLastNameLength
        flag 10 (0x400L): fullNameViewModel.areAllContactFormFieldsValid
        flag 11 (0x800L): null
        flag 12 (0x1000L): fullNameViewModel.areAllContactFormFieldsValid is false
        flag 13 (0x2000L): fullNameViewModel.areAllContactFormFieldsValid is true
    flag mapping end*/
}
