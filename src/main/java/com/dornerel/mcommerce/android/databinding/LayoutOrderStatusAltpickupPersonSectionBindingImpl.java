/*
 * Binds an order-status section for an alternate pickup person to a UI state object whose five
 * observable fields drive a button's text, content description and visibility, an email line and
 * its visibility, and a name-or-description line. Replacing the state, or a change in any observed
 * field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits, re-reads only the affected fields, moves listener registrations to whatever
 * observables the current state holds, and writes the views. A click on the button goes through
 * mCallback700 to _internalCallbackOnClick, which calls the state's handler when a state is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutOrderStatusAltpickupPersonSectionBindingImpl extends LayoutOrderStatusAltpickupPersonSectionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values take slots 5, 6 and 7 of the bindings array.
        // Slots 0 to 4 hold the bound views that are passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvOrderStatusAltPickupPersonTitle, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.brOrderStatusAltPickupPerson, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.dividerAltPickupPerson, 7);
    }
    /**
     * Created once in the constructor with source id 1. It is attached to the button only in the
     * one-time 0x40 block of executeBindings, and it routes clicks to _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback700;

    public LayoutOrderStatusAltpickupPersonSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, which is the highest index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutOrderStatusAltpickupPersonSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the five observable registrations (ids 0 to 4) made in
        // executeBindings and dispatched in onFieldChange. The casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // These views have now been located by mapBindings, so their layout tags are cleared.
        this.ivAltPickupIcon.setTag(null);
        this.layoutOrderStatusAltPickupPersonSection.setTag(null);
        this.tvOrderStatusAddOrEditAltPickupPerson.setTag(null);
        this.tvOrderStatusAltPickupPersonEmail.setTag(null);
        this.tvOrderStatusAltPickupPersonNameOrDesc.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // listeners
        mCallback700 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback700 is assigned, because the first executeBindings passes that
        // listener to the click adapter. Called any earlier, it would bind a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Setting only 0x40 is enough, because every mask tested in
        // executeBindings includes 0x40, so every view refreshes.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. There are no included bindings to check as well.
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
        // Only variable id 79 belongs to this layout. Any other id returns false so the caller
        // knows the variable was not applied. A value of the wrong type fails at the cast.
        if (79 == variableId) {
            setAltPickupPersonUiState((com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAltPickupPersonUiState(@Nullable com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState AltPickupPersonUiState) {
        // Bit 0x20 is part of all five field masks. Replacing the state therefore re-reads every
        // observable and moves each registration from the old state's fields to the new ones.
        this.mAltPickupPersonUiState = AltPickupPersonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. Each id maps to
        // one dirty bit, from 0x1 up to 0x10. An unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAltPickupPersonUiStateAltPickupButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAltPickupPersonUiStateIsAltPickupButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAltPickupPersonUiStateAltPickupPersonEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAltPickupPersonUiStateAltPickupPersonTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAltPickupPersonUiStateIsAltPickupPersonEmailVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAltPickupPersonUiStateAltPickupButtonText(androidx.databinding.ObservableField<java.lang.String> AltPickupPersonUiStateAltPickupButtonText, int fieldId) {
        // Only a change reported as BR._all (the whole value) marks the text dirty. Any other
        // fieldId returns false, so no rebind follows.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAltPickupPersonUiStateIsAltPickupButtonVisible(androidx.databinding.ObservableBoolean AltPickupPersonUiStateIsAltPickupButtonVisible, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAltPickupPersonUiStateAltPickupPersonEmail(androidx.databinding.ObservableField<java.lang.String> AltPickupPersonUiStateAltPickupPersonEmail, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAltPickupPersonUiStateAltPickupPersonTitle(androidx.databinding.ObservableField<java.lang.String> AltPickupPersonUiStateAltPickupPersonTitle, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAltPickupPersonUiStateIsAltPickupPersonEmailVisible(androidx.databinding.ObservableBoolean AltPickupPersonUiStateIsAltPickupPersonEmailVisible, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // running then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String altPickupPersonUiStateAltPickupButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> altPickupPersonUiStateAltPickupButtonText = null;
        com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState altPickupPersonUiState = mAltPickupPersonUiState;
        boolean altPickupPersonUiStateIsAltPickupButtonVisibleGet = false;
        java.lang.String altPickupPersonUiStateAltPickupPersonEmailGet = null;
        androidx.databinding.ObservableBoolean altPickupPersonUiStateIsAltPickupButtonVisible = null;
        androidx.databinding.ObservableField<java.lang.String> altPickupPersonUiStateAltPickupPersonEmail = null;
        androidx.databinding.ObservableField<java.lang.String> altPickupPersonUiStateAltPickupPersonTitle = null;
        java.lang.String altPickupPersonUiStateAltPickupPersonTitleGet = null;
        androidx.databinding.ObservableBoolean altPickupPersonUiStateIsAltPickupPersonEmailVisible = null;
        boolean altPickupPersonUiStateIsAltPickupPersonEmailVisibleGet = false;

        // 0x7f is the union of flags 0 to 6, so nothing needs reading when none of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: 0x61 = 0x40 | 0x20 | 0x1. The button text is re-read after invalidateAll,
            // after a new state, or when only that field changes. A pass with only 0x2 set skips
            // this block.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (altPickupPersonUiState != null) {
                        // read altPickupPersonUiState.altPickupButtonText
                        altPickupPersonUiStateAltPickupButtonText = altPickupPersonUiState.getAltPickupButtonText();
                    }
                    // Called even when the field is null, which drops the listener left on the
                    // previous state's field. A null state leaves the strings null and the
                    // booleans false.
                    updateRegistration(0, altPickupPersonUiStateAltPickupButtonText);
                    if (altPickupPersonUiStateAltPickupButtonText != null) {
                        // read altPickupPersonUiState.altPickupButtonText.get()
                        altPickupPersonUiStateAltPickupButtonTextGet = altPickupPersonUiStateAltPickupButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (altPickupPersonUiState != null) {
                        // read altPickupPersonUiState.isAltPickupButtonVisible
                        altPickupPersonUiStateIsAltPickupButtonVisible = altPickupPersonUiState.isAltPickupButtonVisible();
                    }
                    updateRegistration(1, altPickupPersonUiStateIsAltPickupButtonVisible);
                    if (altPickupPersonUiStateIsAltPickupButtonVisible != null) {
                        // read altPickupPersonUiState.isAltPickupButtonVisible.get()
                        altPickupPersonUiStateIsAltPickupButtonVisibleGet = altPickupPersonUiStateIsAltPickupButtonVisible.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (altPickupPersonUiState != null) {
                        // read altPickupPersonUiState.altPickupPersonEmail
                        altPickupPersonUiStateAltPickupPersonEmail = altPickupPersonUiState.getAltPickupPersonEmail();
                    }
                    updateRegistration(2, altPickupPersonUiStateAltPickupPersonEmail);
                    if (altPickupPersonUiStateAltPickupPersonEmail != null) {
                        // read altPickupPersonUiState.altPickupPersonEmail.get()
                        altPickupPersonUiStateAltPickupPersonEmailGet = altPickupPersonUiStateAltPickupPersonEmail.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (altPickupPersonUiState != null) {
                        // read altPickupPersonUiState.altPickupPersonTitle
                        altPickupPersonUiStateAltPickupPersonTitle = altPickupPersonUiState.getAltPickupPersonTitle();
                    }
                    updateRegistration(3, altPickupPersonUiStateAltPickupPersonTitle);
                    if (altPickupPersonUiStateAltPickupPersonTitle != null) {
                        // read altPickupPersonUiState.altPickupPersonTitle.get()
                        altPickupPersonUiStateAltPickupPersonTitleGet = altPickupPersonUiStateAltPickupPersonTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (altPickupPersonUiState != null) {
                        // read altPickupPersonUiState.isAltPickupPersonEmailVisible
                        altPickupPersonUiStateIsAltPickupPersonEmailVisible = altPickupPersonUiState.isAltPickupPersonEmailVisible();
                    }
                    updateRegistration(4, altPickupPersonUiStateIsAltPickupPersonEmailVisible);
                    if (altPickupPersonUiStateIsAltPickupPersonEmailVisible != null) {
                        // read altPickupPersonUiState.isAltPickupPersonEmailVisible.get()
                        altPickupPersonUiStateIsAltPickupPersonEmailVisibleGet = altPickupPersonUiStateIsAltPickupPersonEmailVisible.get();
                    }
            }
        }
        // Runs only on a full invalidation, such as the first pass after construction. It sets the
        // fixed add-person icon, the button announcement and the debounced click listener.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setDrawableImage(this.ivAltPickupIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAltPickupIcon.getContext(), com.dornerel.mcommerce.android.R.drawable.ic_add_person));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvOrderStatusAddOrEditAltPickupPerson, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvOrderStatusAddOrEditAltPickupPerson, mCallback700);
        }
        // The content description is set to the same string as the button text, so both change
        // together.
        if ((dirtyFlags & 0x61L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.tvOrderStatusAddOrEditAltPickupPerson.setContentDescription(altPickupPersonUiStateAltPickupButtonTextGet);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusAddOrEditAltPickupPerson, altPickupPersonUiStateAltPickupButtonTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // With a null state or a null observable, the value passed is false.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvOrderStatusAddOrEditAltPickupPerson, altPickupPersonUiStateIsAltPickupButtonVisibleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusAltPickupPersonEmail, altPickupPersonUiStateAltPickupPersonEmailGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The email text is written in its own block under 0x64, so a visibility change alone
            // does not reset the text.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvOrderStatusAltPickupPersonEmail, altPickupPersonUiStateIsAltPickupPersonEmailVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusAltPickupPersonNameOrDesc, altPickupPersonUiStateAltPickupPersonTitleGet);
        }
    }
    /**
     * sourceId is not checked because only one callback (id 1) exists. The state is read at click
     * time, so after a state is replaced, clicks go to the new state, and a null state makes the
     * click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState altPickupPersonUiState = mAltPickupPersonUiState;
        // altPickupPersonUiState != null
        boolean altPickupPersonUiStateJavaLangObjectNull = false;



        altPickupPersonUiStateJavaLangObjectNull = (altPickupPersonUiState) != (null);
        if (altPickupPersonUiStateJavaLangObjectNull) {




            altPickupPersonUiState.onAltPickupPersonButtonClickListener();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): altPickupPersonUiState.altPickupButtonText
        flag 1 (0x2L): altPickupPersonUiState.isAltPickupButtonVisible
        flag 2 (0x4L): altPickupPersonUiState.altPickupPersonEmail
        flag 3 (0x8L): altPickupPersonUiState.altPickupPersonTitle
        flag 4 (0x10L): altPickupPersonUiState.isAltPickupPersonEmailVisible
        flag 5 (0x20L): altPickupPersonUiState
        flag 6 (0x40L): all (invalidateAll)
    flag mapping end*/
}
