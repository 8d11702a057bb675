/*
 * Binds an EmailReceiptViewModel to the email receipt views by recording which view-model
 * properties changed in a bit mask and pushing only those values on the next rebind. setViewModel
 * and onChangeViewModel set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * takes and clears the mask, calls only the getters it needs, and updates visibility, checked
 * state and text. The view model is registered as observable slot 0, so its property-change
 * notifications arrive through onFieldChange, and bit 0x40 from invalidateAll forces every binding
 * to run.
 */
package com.android.safeway.receipts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.BR;
import com.android.safeway.receipts.R;

public class EmailReceiptFragmentBindingImpl extends EmailReceiptFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to slots 8 to 11 of the twelve-slot
        // array built by mapBindings; slots 0 to 7 hold views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_email_icons, 8);
        sViewsWithIds.put(R.id.tv_title_email, 9);
        sViewsWithIds.put(R.id.rectangle, 10);
        sViewsWithIds.put(R.id.btn_next_email, 11);
    }
    /**
     * TextView from slot 3 that shows the view model's emailString; it is not among the base class
     * fields, so it is kept here as a private field.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public EmailReceiptFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view hierarchy and fills a twelve-element array, which the
        // private constructor then casts slot by slot into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EmailReceiptFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the view model is the only object observed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags used to locate bound views once they are captured; the views found by id
        // (slots 8 to 11) are not reset.
        this.differentEmailTv.setTag(null);
        this.emailFragmentContainer.setTag(null);
        this.etEnterEmail.setTag(null);
        this.llEmailRadioButton.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.radioButton.setTag(null);
        this.radioButtonDifferentEmail.setTag(null);
        this.txtMessageOTP.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask: 0x40 alone satisfies every check in
                // executeBindings, because each mask tested there includes it.
                mDirtyFlags = 0x40L;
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
        // Returns false for any variable id other than viewModel, which tells the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.receipts.viewmodel.EmailReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.android.safeway.receipts.viewmodel.EmailReceiptViewModel ViewModel) {
        // Moves the property-change listener in slot 0 from the previous view model to the new
        // one; a null argument only removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the whole view model changed; every block in executeBindings tests it,
            // so all six view-model bindings refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; returning false for any other slot tells the
        // library that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.receipts.viewmodel.EmailReceiptViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.receipts.viewmodel.EmailReceiptViewModel ViewModel, int fieldId) {
        // Each property sets its own bit: showSavedEmail 0x2, emailRadioSelection 0x4, emailString
        // 0x8, showMessage 0x10 and errorString 0x20, while BR._all sets 0x1 like a full
        // view-model change. Returning true asks for a rebind; an unknown property returns false
        // and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showSavedEmail) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emailRadioSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emailString) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.errorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask under the lock, so changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: texts become null and booleans false,
        // so both visibility-driven views end up GONE and the different-email radio ends up
        // checked.
        java.lang.String viewModelErrorString = null;
        boolean viewModelEmailRadioSelection = false;
        java.lang.String viewModelEmailString = null;
        android.text.TextWatcher viewModelStringEmailWatcher = null;
        com.android.safeway.receipts.viewmodel.EmailReceiptViewModel viewModel = mViewModel;
        boolean viewModelShowMessage = false;
        int boundViewModelShowMessageViewVISIBLEViewGONE = 0;
        boolean viewModelShowSavedEmail = false;
        int boundViewModelShowSavedEmailViewVISIBLEViewGONE = 0;
        boolean viewModelShowSavedEmailRadioDifferentEmailIsChecked = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x40. For example, 0x61 is
            // errorString's 0x20 with those two, so a change to only emailString (0x8) skips this
            // read.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorString
                        viewModelErrorString = viewModel.getErrorString();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailRadioSelection
                        viewModelEmailRadioSelection = viewModel.getEmailRadioSelection();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailString
                        viewModelEmailString = viewModel.getEmailString();
                    }
            }
            // The text watcher has no property bit of its own, so it is fetched again only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stringEmailWatcher()
                        viewModelStringEmailWatcher = viewModel.stringEmailWatcher();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMessage
                        viewModelShowMessage = viewModel.getShowMessage();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelShowMessage) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showMessage ? View.VISIBLE : View.GONE
                    boundViewModelShowMessageViewVISIBLEViewGONE = ((viewModelShowMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showSavedEmail drives three views at once: true makes differentEmailTv and
            // llEmailRadioButton VISIBLE and unchecks radioButtonDifferentEmail, while false hides
            // both and checks it.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSavedEmail
                        viewModelShowSavedEmail = viewModel.getShowSavedEmail();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelShowSavedEmail) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.showSavedEmail ? View.VISIBLE : View.GONE
                    boundViewModelShowSavedEmailViewVISIBLEViewGONE = ((viewModelShowSavedEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.showSavedEmail ? false : true
                    viewModelShowSavedEmailRadioDifferentEmailIsChecked = ((viewModelShowSavedEmail) ? (false) : (true));
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.differentEmailTv.setVisibility(boundViewModelShowSavedEmailViewVISIBLEViewGONE);
            this.llEmailRadioButton.setVisibility(boundViewModelShowSavedEmailViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButtonDifferentEmail, viewModelShowSavedEmailRadioDifferentEmailIsChecked);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Runs only under the 0x41 condition, that is on a new view model or a full
            // invalidation, and never on a single property change.
            this.etEnterEmail.addTextChangedListener(viewModelStringEmailWatcher);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The emailString text goes to the private mboundView3, not to the etEnterEmail input
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmailString);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelEmailRadioSelection);
        }
        // txtMessageOTP is bound twice: showMessage sets its visibility here and errorString sets
        // its text below, each under its own bit, so either can change without touching the other.
        if ((dirtyFlags & 0x51L) != 0) {

            this.txtMessageOTP.setVisibility(boundViewModelShowMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessageOTP, viewModelErrorString);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll call overwrites it with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
