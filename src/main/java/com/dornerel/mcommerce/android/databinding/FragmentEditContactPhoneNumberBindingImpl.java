/*
 * Binds the phone-number contact form layout to an EditContactPhoneNumberViewModel and an
 * EditContactPhoneNumberFragment. Setters and property-change callbacks OR bits into mDirtyFlags
 * under this object's lock, then request a rebind. executeBindings takes a snapshot of those bits
 * and clears them. It then reads only the affected view-model values, derives labels, visibility
 * and the save button's enabled state, and writes the results into the views and the included
 * save-button binding. Edits in the three form fields flow back through the inverse listeners into
 * view-model setters. Editor actions and the save click are routed to the fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment;
import com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel;

/**
 * Implements the layout's binding on top of the parent class, which holds the named views. It also
 * implements the callback OnClickListener.Listener interface, so the save button's click arrives
 * at _internalCallbackOnClick with source id 1.
 */
public class FragmentEditContactPhoneNumberBindingImpl extends FragmentEditContactPhoneNumberBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the save-button layout is included in the root container
     * (index 0), and its binding occupies slot 9 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and no bound expressions, mapped to their slot so mapBindings
     * can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds eleven slots, indices 0 through 10, matching the count passed to mapBindings in
        // the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"btn_checkout_save_mvvm"},
            new int[] {9},
            new int[] {com.dornerel.mcommerce.android.R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view has no bindings but is found by id and placed in slot 10, which the
        // constructor hands to the parent as its last view.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.svLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * TextView in slot 1; executeBindings makes it visible only when viewModel.editOrder is true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * TextView in slot 8; shown when either checkout or editOrder is true.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private OnEditorActionListenerImpl mFragmentOnEditorActionFirstNameAndroidWidgetTextViewOnEditorActionListener;
    /**
     * Each listener field is created on the first bind that has a fragment and then reused; later
     * binds only call setValue to point it at the current fragment.
     */
    @Nullable
    private OnEditorActionListenerImpl1 mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    @Nullable
    private OnEditorActionListenerImpl2 mFragmentOnEditorActionLastNameAndroidWidgetTextViewOnEditorActionListener;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback65;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstNameEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the first-name field reports a value change. Reads the field's current text
        // with getValue and pushes it into the view model, which keeps model and field in step in
        // both directions.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.setFirstName((String) newValue)
            java.lang.String newValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(firstNameEditText);
            // viewModel.setFirstName((String) newValue)
            com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel viewModel = mViewModel;
            // Without a view model the typed value is dropped; the field keeps it, but nothing
            // stores it until a model is set and the next bind overwrites the field.
            if (viewModel != null) {
                // viewModel null check
                viewModel.setFirstName(newValue);
            }
        }
    };
    /**
     * Same two-way path as the first-name listener, for the last-name field and setLastName.
     */
    private androidx.databinding.InverseBindingListener lastNameEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.setLastName((String) newValue)
            java.lang.String newValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(lastNameEditText);
            // viewModel.setLastName((String) newValue)
            com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel viewModel = mViewModel;
            // A null view model means the edit is not stored anywhere.
            if (viewModel != null) {
                // viewModel null check
                viewModel.setLastName(newValue);
            }
        }
    };
    /**
     * Same two-way path for the phone field; the view model receives the raw text, and any
     * validation is left to it.
     */
    private androidx.databinding.InverseBindingListener phoneEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            //         is viewModel.setPhoneNumber((String) newValue)
            java.lang.String newValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(phoneEditText);
            // viewModel.setPhoneNumber((String) newValue)
            com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel viewModel = mViewModel;
            // Guarded the same way as the other two inverse listeners.
            if (viewModel != null) {
                // viewModel null check
                viewModel.setPhoneNumber(newValue);
            }
        }
    };
    // Field IDs for bindable values
    private static final class BR {
        /**
         * Property id 0 means every property of the source changed. onChangeLlBottomSave only
         * reacts to this id, and onChangeViewModel maps it to the same bit as setViewModel.
         */
        static final int _all = 0;
        /**
         * Ids compared against the fieldId of property-change notifications in onChangeViewModel;
         * a notification carrying any id not listed there returns false and causes no rebind.
         */
        static final int checkout = 243;
        static final int contactNameError = 301;
        static final int editOrder = 489;
        static final int firstName = 608;
        static final int firstNameError = 609;
        static final int firstNameErrorMessage = 610;
        static final int firstNameStatus = 611;
        /**
         * Variable ids accepted by setVariable; fragment and viewModel are the only two this
         * binding handles.
         */
        static final int fragment = 677;
        static final int lastName = 878;
        static final int lastNameError = 879;
        static final int lastNameErrorMessage = 880;
        static final int lastNameStatus = 881;
        static final int phoneError = 1156;
        static final int phoneNumber = 1160;
        static final int phoneNumberErrorMessage = 1165;
        static final int showStatus = 1627;
        static final int userName = 1857;
        static final int viewModel = 1888;
    }

    /**
     * Bit mask of pending work. Bit 0x1 is the include, 0x2 the view model object, and 0x4 the
     * fragment. Bits 0x8 through 0x40000 are one view-model property each, in the order tested by
     * onChangeViewModel; 0x80000 is a full rebind. Bits above 0x80000 are never stored here;
     * executeBindings sets them on its local copy to record which branch of a conditional was
     * taken. The -1 start value is replaced by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and collects the eleven views into an array by slot
     * index; the private constructor then assigns them.
     */
    public FragmentEditContactPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditContactPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the included save-button binding and
        // 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
            , (android.widget.ScrollView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate each view, now that the
        // references are held in fields.
        this.customerName.setTag(null);
        this.firstNameEditText.setTag(null);
        this.headerTitleText.setTag(null);
        this.lastNameEditText.setTag(null);
        // Registers the included save-button binding as a child of this one so its changes are
        // reported here under local field 0.
        setContainedBinding(this.llBottomSave);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.noteText.setTag(null);
        this.phoneEditText.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback65 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind; nothing is shown in the views until this pass runs.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the mask, because the full-rebind bit alone covers everything.
     * Every view-writing mask in executeBindings includes 0x80000, so each view is written on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // The included save-button binding is invalidated as well; otherwise it would keep stale
        // values after a full rebind.
        llBottomSave.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any bit is set here or if the included binding still has its own
     * unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its id. An id other than fragment or viewModel returns false,
     * telling the caller the variable does not belong to this layout. A value of the wrong type
     * fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x4 is set, and that bit appears only in the editor-action masks. The save click
     * needs no rebind because _internalCallbackOnClick reads mFragment when it fires.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation to the new model under local field 1, so its property
     * changes reach onChangeViewModel. Bit 0x2 is in every view-model mask, so all of its values
     * are reread on the next bind.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included binding observes on the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change to the handler for its local field. Returning true marks the change as
     * relevant; false, for an unknown id, means no dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottomSave((com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any property change inside the include other than _all is ignored here; the include handles
     * its own properties.
     */
    private boolean onChangeLlBottomSave(com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding LlBottomSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property id to one dirty bit. For example, a firstName notification
     * (608) sets 0x400. executeBindings then rereads getFirstName under mask 0x80402 and writes it
     * to the first-name field. Unlisted ids return false and leave the mask untouched.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.editOrder) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.userName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.checkout) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.contactNameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.firstNameErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.firstNameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.firstNameStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.lastNameErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.lastNameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.lastNameStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.showStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read the view-model values the dirty bits call for, derive the
     * combined values, then write only the views whose masks match. The lock is held just long
     * enough to copy and clear the mask. A change that arrives during the pass sets fresh bits and
     * leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once, so a setter running during the pass cannot swap objects
        // halfway through.
        EditContactPhoneNumberFragment fragment = mFragment;
        EditContactPhoneNumberViewModel viewModel = mViewModel;
        // These defaults (null or false) are what the views receive when the view model or
        // fragment is null.
        OnEditorActionListenerImpl fragmentOnEditorActionFirstNameAndroidWidgetTextViewOnEditorActionListener = null;
        OnEditorActionListenerImpl1 fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        OnEditorActionListenerImpl2 fragmentOnEditorActionLastNameAndroidWidgetTextViewOnEditorActionListener = null;
        boolean viewModelShowStatus = false;
        java.lang.String viewModelPhoneNumber = null;
        boolean viewModelCheckout = false;
        boolean viewModelCheckoutNot = false;
        boolean viewModelLastNameStatus = false;
        java.lang.String viewModelUserName = null;
        boolean viewModelContactNameError = false;
        boolean viewModelLastNameError = false;
        java.lang.String viewModelFirstNameErrorMessage = null;
        java.lang.String viewModelLastNameErrorMessage = null;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelFirstName = null;
        boolean viewModelEditOrder = false;
        java.lang.String saveButtonLabel = null;
        boolean viewModelFirstNameError = false;
        boolean viewModelPhoneError = false;
        java.lang.String viewModelPhoneNumberErrorMessage = null;
        boolean viewModelFirstNameStatus = false;
        boolean viewModelContactNameErrorNot = false;
        boolean headerVisible = false;
        boolean checkoutOrEditOrder = false;
        boolean phoneFieldRequired = false;
        java.lang.String phoneHint = null;
        java.lang.String phoneLabel = null;
        boolean lastNameShowStatus = false;
        boolean firstNameShowStatus = false;
        boolean contactOrFirstNameError = false;
        boolean anyNameError = false;
        boolean lastNameShowError = false;
        boolean firstOrLastNameError = false;
        boolean anyFieldError = false;
        boolean phoneNumberEmpty = false;
        boolean firstNameEmpty = false;
        boolean phoneValid = false;
        boolean viewModelSaveButtonEnabled = false;
        boolean lastNameEmpty = false;
        boolean noFieldEmpty = false;
        boolean saveEnabled = false;

        // The editor-action listeners are rebuilt only when the fragment changed or on a full
        // rebind. With a null fragment they stay null, and the fields get null listeners.
        if ((dirtyFlags & 0x80004L) != 0 && fragment != null) {
            // fragment::onEditorActionFirstName
            if (mFragmentOnEditorActionFirstNameAndroidWidgetTextViewOnEditorActionListener == null) {
                mFragmentOnEditorActionFirstNameAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl();
            }
            // setValue returns the cached listener itself here because fragment is non-null; it
            // returns null only for a null fragment.
            fragmentOnEditorActionFirstNameAndroidWidgetTextViewOnEditorActionListener = mFragmentOnEditorActionFirstNameAndroidWidgetTextViewOnEditorActionListener.setValue(fragment);
            // fragment::onEditorAction
            if (mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl1();
            }
            fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener = mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(fragment);
            // fragment::onEditorActionLastName
            if (mFragmentOnEditorActionLastNameAndroidWidgetTextViewOnEditorActionListener == null) {
                mFragmentOnEditorActionLastNameAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl2();
            }
            fragmentOnEditorActionLastNameAndroidWidgetTextViewOnEditorActionListener = mFragmentOnEditorActionLastNameAndroidWidgetTextViewOnEditorActionListener.setValue(fragment);
        }

        // 0xffffa covers every view-model bit plus the full-rebind bit, leaving out 0x1 and 0x4. A
        // change in only the include or the fragment skips all view-model reads.
        if ((dirtyFlags & 0xffffaL) != 0) {
            if ((dirtyFlags & 0xa0002L) != 0 && viewModel != null) {
                // read viewModel.showStatus
                viewModelShowStatus = viewModel.getShowStatus();
            }
            if ((dirtyFlags & 0xc0002L) != 0 && viewModel != null) {
                // read viewModel.phoneNumber
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
            // Mask 0x8002a also includes editOrder (0x8), because checkout and editOrder are
            // combined below into the header visibility and the phone-field mode.
            if ((dirtyFlags & 0x8002aL) != 0) {
                // read viewModel.checkout
                if (viewModel != null) {
                    viewModelCheckout = viewModel.getCheckout();
                }
                // the upper flag bits record which branch was taken for the dependent expressions below
                if((dirtyFlags & 0x8002aL) != 0) {
                    // 0x20000000 records checkout true and 0x10000000 records false. The false bit
                    // later makes the block at 561 read editOrder.
                    if(viewModelCheckout) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read !viewModel.checkout
                viewModelCheckoutNot = !viewModelCheckout;
                // 0x20000000000 records that checkout is false; block 578 uses it to compute
                // headerVisible from editOrder.
                if((dirtyFlags & 0x8002aL) != 0) {
                    if(viewModelCheckoutNot) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            }
            // The mask includes contactNameError (0x40) as well as lastNameStatus (0x2000),
            // because lastNameShowStatus falls back to !contactNameError.
            if ((dirtyFlags & 0x82042L) != 0) {
                // read viewModel.lastNameStatus
                if (viewModel != null) {
                    viewModelLastNameStatus = viewModel.getLastNameStatus();
                }
                if((dirtyFlags & 0x82042L) != 0) {
                    // A false status sets 0x4000000000000, which tells block 561 to fetch
                    // contactNameError for the fallback.
                    if(viewModelLastNameStatus) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x80012L) != 0 && viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
            // Mask 0xd5542 spans contactNameError, firstName, firstNameError, lastName,
            // lastNameError, phoneError and phoneNumber. A change to any of these reruns the
            // save-button chain, which starts from this value.
            if ((dirtyFlags & 0xd5542L) != 0) {
                // read viewModel.contactNameError
                if (viewModel != null) {
                    viewModelContactNameError = viewModel.getContactNameError();
                }
                if((dirtyFlags & 0xd5542L) != 0) {
                    // 0x200000 records contactNameError true and 0x100000 false; the false bit
                    // makes the block at 637 read firstNameError.
                    if(viewModelContactNameError) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x81002L) != 0 && viewModel != null) {
                // read viewModel.lastNameError
                viewModelLastNameError = viewModel.getLastNameError();
            }
            if ((dirtyFlags & 0x80082L) != 0 && viewModel != null) {
                // read viewModel.firstNameErrorMessage
                viewModelFirstNameErrorMessage = viewModel.getFirstNameErrorMessage();
            }
            if ((dirtyFlags & 0x80802L) != 0 && viewModel != null) {
                // read viewModel.lastNameErrorMessage
                viewModelLastNameErrorMessage = viewModel.getLastNameErrorMessage();
            }
            if ((dirtyFlags & 0x84002L) != 0 && viewModel != null) {
                // read viewModel.lastName
                viewModelLastName = viewModel.getLastName();
            }
            if ((dirtyFlags & 0x80402L) != 0 && viewModel != null) {
                // read viewModel.firstName
                viewModelFirstName = viewModel.getFirstName();
            }
            // Also rerun for checkout changes, because checkoutOrEditOrder falls back to
            // editOrder.
            if ((dirtyFlags & 0x8000aL) != 0) {
                // read viewModel.editOrder
                if (viewModel != null) {
                    viewModelEditOrder = viewModel.getEditOrder();
                }
                if((dirtyFlags & 0x8000aL) != 0) {
                    if(viewModelEditOrder) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read viewModel.editOrder ? @string/save_n_review : @string/btn_save
                if (viewModelEditOrder) {
                    saveButtonLabel = getRoot().getResources().getString(R.string.save_n_review);
                }
                else {
                    saveButtonLabel = getRoot().getResources().getString(R.string.btn_save);
                }
            }
            // Read here for the first-name error display; the save chain may read it again further
            // down.
            if ((dirtyFlags & 0x80102L) != 0) {
                // read viewModel.firstNameError
                if (viewModel != null) {
                    viewModelFirstNameError = viewModel.getFirstNameError();
                }
                if((dirtyFlags & 0x80000000000L) != 0) {
                    if(viewModelFirstNameError) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x90002L) != 0) {
                // read viewModel.phoneError
                if (viewModel != null) {
                    viewModelPhoneError = viewModel.getPhoneError();
                }
                if((dirtyFlags & 0x40000000000L) != 0) {
                    if(viewModelPhoneError) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x88002L) != 0 && viewModel != null) {
                // read viewModel.phoneNumberErrorMessage
                viewModelPhoneNumberErrorMessage = viewModel.getPhoneNumberErrorMessage();
            }
            // 0x80000000000000 records firstNameStatus true and 0x40000000000000 false; the false
            // bit makes block 561 fetch !contactNameError.
            if ((dirtyFlags & 0x80242L) != 0) {
                // read viewModel.firstNameStatus
                if (viewModel != null) {
                    viewModelFirstNameStatus = viewModel.getFirstNameStatus();
                }
                if((dirtyFlags & 0x80242L) != 0) {
                    if(viewModelFirstNameStatus) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
            }
        }
        // Second read stage, entered only when a recorded branch needs more values. The bits in
        // 0x44000000000000 mean a name status was false and the show-status fallback is needed.
        // 0x20000000000 or 0x10000000 mean checkout is false, so editOrder decides the outcome.
        if ((dirtyFlags & 0x44020010000000L) != 0) {
            if ((dirtyFlags & 0x44000000000000L) != 0) {
                // read viewModel.contactNameError
                if (viewModel != null) {
                    viewModelContactNameError = viewModel.getContactNameError();
                }
                if((dirtyFlags & 0xd5542L) != 0) {
                    if(viewModelContactNameError) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read !viewModel.contactNameError
                viewModelContactNameErrorNot = !viewModelContactNameError;
            }
            if ((dirtyFlags & 0x20010000000L) != 0) {
                // read viewModel.editOrder
                if (viewModel != null) {
                    viewModelEditOrder = viewModel.getEditOrder();
                }
                if((dirtyFlags & 0x8000aL) != 0) {
                    if(viewModelEditOrder) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Only when checkout is false does editOrder decide the header: editOrder false
                // shows the header and note, true hides them.
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    // read !viewModel.editOrder
                    headerVisible = !viewModelEditOrder;
                }
            }
        }
        // Computes checkoutOrEditOrder as checkout || editOrder and headerVisible as !checkout &&
        // !editOrder. For example, checkout false and editOrder true give checkoutOrEditOrder
        // true, so the phone field gets the required label and is marked required, while the
        // header stays hidden.
        if ((dirtyFlags & 0x8002aL) != 0) {
            // read viewModel.checkout ? true : viewModel.editOrder
            if (viewModelCheckout) {
                checkoutOrEditOrder = true;
            }
            else {
                checkoutOrEditOrder = viewModelEditOrder;
            }
            // read !viewModel.checkout ? !viewModel.editOrder : false
            if (!viewModelCheckoutNot) {
                headerVisible = false;
            }
            if((dirtyFlags & 0x8002aL) != 0) {
                if(checkoutOrEditOrder) {
                        // Records the checkoutOrEditOrder outcome in upper bits; the phone hint,
                        // label and required flag below are picked directly from the boolean.
                        dirtyFlags |= 0x8a00000000L;
                }
                else {
                        dirtyFlags |= 0x4500000000L;
                }
            }
            phoneHint = phoneEditText.getResources().getString(checkoutOrEditOrder ? R.string.checkout_contact_phone_number_text : R.string.account_contact_phone_number_text_contact_phone_number);
            if (checkoutOrEditOrder) {
                phoneLabel = phoneEditText.getResources().getString(R.string.checkout_contact_phone_number_text_required);
            }
            else {
                phoneLabel = phoneEditText.getResources().getString(R.string.account_contact_phone_number_text_contact_phone_number);
            }
            phoneFieldRequired = checkoutOrEditOrder;
        }
        else {
            // headerVisible is written only under mask 0x8002a, so this false is never written to
            // a view.
            headerVisible = false;
        }
        // Shows the last-name status when the model reports it or when there is no contact-name
        // error. For example, a false status with contactNameError true gives false.
        if ((dirtyFlags & 0x82042L) != 0) {
            // read viewModel.lastNameStatus ? true : !viewModel.contactNameError
            lastNameShowStatus = viewModelLastNameStatus ? true : viewModelContactNameErrorNot;
        }
        // Same rule for the first-name field, built from firstNameStatus and !contactNameError.
        if ((dirtyFlags & 0x80242L) != 0) {
            // read viewModel.firstNameStatus ? true : !viewModel.contactNameError
            firstNameShowStatus = viewModelFirstNameStatus ? true : viewModelContactNameErrorNot;
        }
        // 0x100000 means contactNameError is false, so firstNameError decides whether a name error
        // exists.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read viewModel.firstNameError
            if (viewModel != null) {
                viewModelFirstNameError = viewModel.getFirstNameError();
            }
            if((dirtyFlags & 0x80000000000L) != 0) {
                if(viewModelFirstNameError) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // contactOrFirstNameError is contactNameError || firstNameError. 0x800000000000 records
        // true and 0x400000000000 false; the false branch then needs lastNameError.
        if ((dirtyFlags & 0xd5542L) != 0) {
            // read viewModel.contactNameError ? true : viewModel.firstNameError
            if (viewModelContactNameError) {
                contactOrFirstNameError = true;
            }
            else {
                contactOrFirstNameError = viewModelFirstNameError;
            }
            if((dirtyFlags & 0xd5542L) != 0) {
                if(contactOrFirstNameError) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // lastNameError is fetched only when the two earlier terms were both false, since a true
        // result needs no further reads.
        if ((dirtyFlags & 0x400000000000L) != 0 && viewModel != null) {
            // read viewModel.lastNameError
            viewModelLastNameError = viewModel.getLastNameError();
        }
        // anyNameError is contactNameError || firstNameError || lastNameError. 0x80000000000
        // records true and selects the full-form check; 0x40000000000 records false and selects
        // the phone-only check.
        if ((dirtyFlags & 0xd5542L) != 0) {
            // read (contactNameError || firstNameError) ? true : viewModel.lastNameError
            if (contactOrFirstNameError) {
                anyNameError = true;
            }
            else {
                anyNameError = viewModelLastNameError;
            }
            if((dirtyFlags & 0xd5542L) != 0) {
                if(anyNameError) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // Fetches what each branch needs next: firstNameError for the full-form path, phoneError
        // for the phone-only path.
        if ((dirtyFlags & 0xc0000000000L) != 0) {
            if ((dirtyFlags & 0x80000000000L) != 0) {
                // read viewModel.firstNameError
                if (viewModel != null) {
                    viewModelFirstNameError = viewModel.getFirstNameError();
                }
                if((dirtyFlags & 0x80000000000L) != 0) {
                    if(viewModelFirstNameError) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x40000000000L) != 0) {
                // read viewModel.phoneError
                if (viewModel != null) {
                    viewModelPhoneError = viewModel.getPhoneError();
                }
                if((dirtyFlags & 0x40000000000L) != 0) {
                    if(viewModelPhoneError) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
        }
        // read viewModel.lastNameError
        lastNameShowError = (dirtyFlags & 0x40000000L) != 0 && viewModel != null ? viewModel.getLastNameError() : viewModelLastNameError;
        // On the full-form path, collects whether either name field currently reports an error;
        // 0x1000000 records false, which requires the phone error next.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            // read viewModel.firstNameError ? true : viewModel.lastNameError
            if (viewModelFirstNameError) {
                firstOrLastNameError = true;
            }
            else {
                firstOrLastNameError = lastNameShowError;
            }
            if((dirtyFlags & 0x80000000000L) != 0) {
                if(firstOrLastNameError) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Both name errors are false, so phoneError decides whether any field is in error.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read viewModel.phoneError
            if (viewModel != null) {
                viewModelPhoneError = viewModel.getPhoneError();
            }
            if((dirtyFlags & 0x40000000000L) != 0) {
                if(viewModelPhoneError) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // anyFieldError is firstNameError || lastNameError || phoneError. 0x1000000000 records
        // false, and the emptiness checks then begin with the first name.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            // read (firstNameError || lastNameError) ? true : viewModel.phoneError
            if (firstOrLastNameError) {
                anyFieldError = true;
            }
            else {
                anyFieldError = viewModelPhoneError;
            }
            if((dirtyFlags & 0x80000000000L) != 0) {
                if(anyFieldError) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // 0x400000 means phoneError is false, so the phone text must be tested for emptiness.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read TextUtils.isEmpty(viewModel.phoneNumber)
            if (viewModel != null) {
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
            phoneNumberEmpty = TextUtils.isEmpty(viewModelPhoneNumber);
        }
        // No field has an error, so the first name is checked next; an empty name still blocks
        // saving.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // read TextUtils.isEmpty(viewModel.firstName)
            if (viewModel != null) {
                viewModelFirstName = viewModel.getFirstName();
            }
            firstNameEmpty = TextUtils.isEmpty(viewModelFirstName);
        }
        // Phone-only path: the phone is valid when it has no error and is not empty. For example,
        // no error and an empty string give false; 0x2000000000000 records true and lets
        // saveButtonEnabled be asked.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            // read !(viewModel.phoneError ? true : TextUtils.isEmpty(viewModel.phoneNumber))
            phoneValid = !(viewModelPhoneError ? true : phoneNumberEmpty);
            if((dirtyFlags & 0x40000000000L) != 0) {
                if(phoneValid) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
        }
        // Folds the earlier checks in: firstNameEmpty now means a field error or an empty first
        // name, and it stays false outside the full-form path.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            // read anyFieldError ? true : TextUtils.isEmpty(viewModel.firstName)
            if (anyFieldError) {
                firstNameEmpty = true;
            }
            if((dirtyFlags & 0x80000000000L) != 0) {
                if(firstNameEmpty) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
        }
        else {
            firstNameEmpty = false;
        }
        // read viewModel.saveButtonEnabled()
        viewModelSaveButtonEnabled = (dirtyFlags & 0x2000000000000L) != 0 && viewModel != null ? viewModel.saveButtonEnabled() : false;
        // 0x10000000000000 means no error and a non-empty first name, so the last name is read and
        // tested next.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            // read TextUtils.isEmpty(viewModel.lastName)
            if (viewModel != null) {
                viewModelLastName = viewModel.getLastName();
            }
            lastNameEmpty = TextUtils.isEmpty(viewModelLastName);
        }
        // The view model's saveButtonEnabled result counts only on the phone-only path and only
        // when the phone is valid; in every other case it is forced false.
        if ((dirtyFlags & 0x40000000000L) == 0 || !phoneValid) {
            viewModelSaveButtonEnabled = false;
        }
        // Extends the chain: lastNameEmpty becomes true if a field error exists or either name is
        // empty.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            if (firstNameEmpty) {
                lastNameEmpty = true;
            }
            if((dirtyFlags & 0x80000000000L) != 0) {
                if(lastNameEmpty) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        else {
            lastNameEmpty = false;
        }
        // 0x100000000000 means both names are present and no field has an error, so the phone
        // emptiness check is all that remains.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            // read TextUtils.isEmpty(viewModel.phoneNumber)
            if (viewModel != null) {
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
            phoneNumberEmpty = TextUtils.isEmpty(viewModelPhoneNumber);
        }
        // True only on the full-form path when no field has an error and the first name, last name
        // and phone are all non-empty.
        noFieldEmpty = (dirtyFlags & 0x80000000000L) != 0 ? !(lastNameEmpty ? true : phoneNumberEmpty) : false;
        // Same bit set as the contactNameError read mask, so the result is computed and written
        // under identical conditions.
        long saveEnabledFlags = dirtyFlags & 0xd5542L;
        if (saveEnabledFlags != 0) {
            // With a name error, all three fields must be filled and error-free. For example,
            // contactNameError true, every field error false, and values in all three fields give
            // enabled true. Without a name error, the button needs a valid phone and
            // viewModel.saveButtonEnabled().
            saveEnabled = anyNameError ? noFieldEmpty : viewModelSaveButtonEnabled;
        }
        // batch finished
        if ((dirtyFlags & 0x80012L) != 0) {
            TextViewBindingAdapter.setText(this.customerName, viewModelUserName);
        }
        // In edit-order mode the customer name and the slot-1 text are shown. The save label is
        // pushed into the include, whose own bind runs at the end of this method.
        if ((dirtyFlags & 0x8000aL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.customerName, viewModelEditOrder);
            this.llBottomSave.setButtonLabelName(saveButtonLabel);
            this.llBottomSave.setButtonContentDescription(saveButtonLabel);
            CustomBindingAdaptersKt.setVisibility(this.mboundView1, viewModelEditOrder);
        }
        // The name fields are shown only during checkout.
        if ((dirtyFlags & 0x80022L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.firstNameEditText, viewModelCheckout);
            CustomBindingAdaptersKt.setVisibility(this.lastNameEditText, viewModelCheckout);
        }
        // The name fields accept input only while contactNameError is true, which matches the rule
        // above that turns on the full-form check.
        if ((dirtyFlags & 0x80042L) != 0) {
            this.firstNameEditText.setEnabled(viewModelContactNameError);
            this.lastNameEditText.setEnabled(viewModelContactNameError);
        }
        if ((dirtyFlags & 0x80082L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.firstNameEditText, viewModelFirstNameErrorMessage);
        }
        // A null listener, when no fragment is set, leaves the fields without editor-action
        // handling.
        if ((dirtyFlags & 0x80004L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.firstNameEditText, fragmentOnEditorActionFirstNameAndroidWidgetTextViewOnEditorActionListener);
            CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.lastNameEditText, fragmentOnEditorActionLastNameAndroidWidgetTextViewOnEditorActionListener);
            CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.phoneEditText, fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
        }
        if ((dirtyFlags & 0x80102L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.firstNameEditText, viewModelFirstNameError);
        }
        if ((dirtyFlags & 0x80242L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.firstNameEditText, firstNameShowStatus);
        }
        if ((dirtyFlags & 0x80402L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.firstNameEditText, viewModelFirstName);
        }
        // Installed only on a full rebind. These listeners read mViewModel and mFragment when an
        // event fires, so they need no reinstalling when the variables change.
        if ((dirtyFlags & 0x80000L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.firstNameEditText, firstNameEditTextvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.lastNameEditText, lastNameEditTextvalueAttrChanged);
            this.llBottomSave.setOnClick(mCallback65);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.phoneEditText, phoneEditTextvalueAttrChanged);
        }
        // Header and note share headerVisible. The phone field's hint, label and required flag
        // follow checkoutOrEditOrder, so checkout or order edit marks the phone as required.
        if ((dirtyFlags & 0x8002aL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.headerTitleText, headerVisible);
            CustomBindingAdaptersKt.setVisibility(this.mboundView8, checkoutOrEditOrder);
            CustomBindingAdaptersKt.setVisibility(this.noteText, headerVisible);
            CustomFormEditTextBindingAdaptersKt.setHint(this.phoneEditText, phoneHint);
            this.phoneEditText.setFieldRequired(phoneFieldRequired);
            CustomFormEditTextBindingAdaptersKt.setLabelName(this.phoneEditText, phoneLabel);
        }
        if ((dirtyFlags & 0x80802L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.lastNameEditText, viewModelLastNameErrorMessage);
        }
        if ((dirtyFlags & 0x81002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.lastNameEditText, lastNameShowError);
        }
        if ((dirtyFlags & 0x82042L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.lastNameEditText, lastNameShowStatus);
        }
        if ((dirtyFlags & 0x84002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.lastNameEditText, viewModelLastName);
        }
        // Written under the same mask used to compute saveEnabled, so the button never receives a
        // value that was not computed in this pass.
        if (saveEnabledFlags != 0) {
            this.llBottomSave.setIsEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x88002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.phoneEditText, viewModelPhoneNumberErrorMessage);
        }
        // The phone field's error flag is taken directly from the view model; the save-enabled
        // check reads the same property on its own.
        if ((dirtyFlags & 0x90002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.phoneEditText, viewModelPhoneError);
        }
        if ((dirtyFlags & 0xa0002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.phoneEditText, viewModelShowStatus);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.phoneEditText, viewModelPhoneNumber);
        }
        // Runs the include's bind last, after this pass has pushed the label, content description,
        // click callback and enabled state into it, so they take effect in the same frame.
        executeBindingsOn(llBottomSave);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // The fragment is read at click time into a local. sourceId is not examined because
        // mCallback65, with id 1, is the only click callback this binding creates.
        com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment fragment = mFragment;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // With no fragment set, the click does nothing.
            fragment.updatePhoneNumber();
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        /**
         * The fragment this listener forwards to; it is replaced on each bind by setValue.
         */
        private com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment value;
        /**
         * Returns null for a null fragment, so the field ends up with no listener at all rather
         * than one without a target.
         */
        public OnEditorActionListenerImpl setValue(com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1,
            android.view.KeyEvent arg2) {
            // Forwards the first-name field's editor action. The boolean tells the TextView
            // whether the action was consumed.
            return value.onEditorActionFirstName(arg0, arg1, arg2);
        }
    }
    /**
     * Listener for the phone field, forwarding to the fragment's general onEditorAction.
     */
    public static class OnEditorActionListenerImpl1 implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment value;
        public OnEditorActionListenerImpl1 setValue(com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1,
            android.view.KeyEvent arg2) {
            // The result decides whether the TextView also applies its default handling of the
            // action.
            return value.onEditorAction(arg0, arg1, arg2);
        }
    }
    /**
     * Listener for the last-name field, forwarding to onEditorActionLastName.
     */
    public static class OnEditorActionListenerImpl2 implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment value;
        public OnEditorActionListenerImpl2 setValue(com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment value) {
            this.value = value;
            // A null fragment yields a null listener, as in the other two listener classes.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1,
            android.view.KeyEvent arg2) {
            return value.onEditorActionLastName(arg0, arg1, arg2);
        }
    }
}
