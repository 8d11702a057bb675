/*
 * Binds a pet card bottom sheet layout to three variables (a UI model, a click listener and a view
 * model) and copies model values into its text views. Each setter stores its variable, ORs a bit
 * into mDirtyFlags under a lock and asks for a rebind. executeBindings later takes a snapshot of
 * those bits, clears them, and updates only the views whose inputs changed. Four click listeners
 * are created once in the constructor and attached on the first full pass; each one routes back to
 * _internalCallbackOnClick, which passes the click to the current listener with a fixed tag. The
 * view model is observed through local field slot 0.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback Listener lets the click listeners built with this instance call back
 * into _internalCallbackOnClick.
 */
public class LayoutPetBottomSheetBindingImpl extends LayoutPetBottomSheetBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 10–22 are located by id;
        // slots 0–9 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_line_view, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.petcardSV, 12);
        sViewsWithIds.put(R.id.petCard, 13);
        sViewsWithIds.put(R.id.memberIdString, 14);
        sViewsWithIds.put(R.id.groupIDString, 15);
        sViewsWithIds.put(R.id.BINString, 16);
        sViewsWithIds.put(R.id.petcardGoal, 17);
        sViewsWithIds.put(R.id.dividerLine1, 18);
        sViewsWithIds.put(R.id.dividerLine2, 19);
        sViewsWithIds.put(R.id.petcardDisclaimerp1, 20);
        sViewsWithIds.put(R.id.petcardDisclaimerp2, 21);
        sViewsWithIds.put(R.id.petcardDisclaimerp3, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;

    public LayoutPetBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into a 23-slot array, indices 0 to 22, which the
        // private constructor then hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutPetBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, later used by
        // updateRegistration for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Clears the lookup tags of the views held in fields now that mapBindings has captured
        // them.
        this.BINCode.setTag(null);
        this.addPetProfileLink.setTag(null);
        this.btnAddToWallet.setTag(null);
        this.groupIDCode.setTag(null);
        this.howItWorks.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberIDCode.setTag(null);
        this.petCardTitle.setTag(null);
        this.petcardPhoneNumber.setTag(null);
        this.petcardTermsAndConditions.setTag(null);
        // Tags the root view with this binding instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // The source ids 1–4 given here are the sourceId values that _internalCallbackOnClick
        // switches on: 1 is the add-pet-profile link, 2 the terms link, 3 the phone number and 4
        // the wallet button, as wired in executeBindings.
        mCallback28 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Runs after the four listeners are assigned, so the pass that flag 0x8 triggers has them
        // available to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with exactly 0x8.
                // Because executeBindings tests 0xa for the model views, this single bit refreshes
                // both the model texts and the one-time setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The read uses the same lock the setters
            // write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.wallet.model.PetCardBottomSheetUIModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies property observers of id 975 and schedules executeBindings.
     */
    public void setModel(@Nullable com.gg.uma.feature.wallet.model.PetCardBottomSheetUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, but no view update in executeBindings depends on it. The click handlers read
     * mListener at click time, so a new listener applies from the next click.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model, so its change events reach
        // onFieldChange with localFieldId 0. Passing null drops observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so every other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and is reported as handled; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter running during this pass
            // sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGroupID = null;
        boolean modelAdded = false;
        com.gg.uma.feature.wallet.model.PetCardBottomSheetUIModel Model = mModel;
        com.gg.uma.base.listener.OnClick Listener = mListener;
        java.lang.String androidViewViewButtonResourcesGetStringModelAddedRemoveFromWalletAddToWalletJavaLangString = null;
        java.lang.String modelBinID = null;
        java.lang.String modelMemberID = null;

        // 0xa is 0x2 (model) plus 0x8 (full invalidate), so the model is read on setModel and on
        // every invalidateAll.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null model all strings stay null and modelAdded stays false.
                if (Model != null) {
                    // read model.GroupID
                    modelGroupID = Model.getGroupID();
                    // read model.Added
                    modelAdded = Model.getAdded();
                    // read model.BinID
                    modelBinID = Model.getBinID();
                    // read model.MemberID
                    modelMemberID = Model.getMemberID();
                }

                if((dirtyFlags & 0xaL) != 0) {
                    if(modelAdded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read Resources.getString(model.Added ? R.string.removeFromWallet : R.string.addToWallet)
                    androidViewViewButtonResourcesGetStringModelAddedRemoveFromWalletAddToWalletJavaLangString = btnAddToWallet.getResources().getString((modelAdded) ? R.string.removeFromWallet : R.string.addToWallet);
        }
        // Example: getAdded() true gives the button the removeFromWallet string. false, or a null
        // model, gives addToWallet. The other three views receive the model's BinID, GroupID and
        // MemberID, or null.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.BINCode, modelBinID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddToWallet, androidViewViewButtonResourcesGetStringModelAddedRemoveFromWalletAddToWalletJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupIDCode, modelGroupID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberIDCode, modelMemberID);
        }
        // Bit 0x8 comes only from the initial value and invalidateAll, so this wiring runs on the
        // first pass and after each invalidateAll, never on setter calls alone.
        if ((dirtyFlags & 0x8L) != 0) {

            // Content descriptions are set only when the build SDK is at least 4. Two of them are
            // a resource string plus " link"; the phone one joins two resource strings with no
            // separator.
            if (getBuildSdkInt() >= 4) {
                this.addPetProfileLink.setContentDescription(addPetProfileLink.getResources().getString(R.string.addPetProfile) + " link");
                this.petcardPhoneNumber.setContentDescription(petcardPhoneNumber.getResources().getString(R.string.petPhoneNumber) + petcardPhoneNumber.getResources().getString(R.string.pet_card_phone_number));
                this.petcardTermsAndConditions.setContentDescription(petcardTermsAndConditions.getResources().getString(R.string.petTermsAndConditions) + " link");
            }
            // Three views get plain click listeners through
            // InstrumentationCallbacks.setOnClickListenerCalled, while the wallet button goes
            // through setClickWithDebouncer.
            InstrumentationCallbacks.setOnClickListenerCalled(this.addPetProfileLink, mCallback25);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnAddToWallet, mCallback28);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.howItWorks, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.petCardTitle, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.petcardPhoneNumber, mCallback27);
            InstrumentationCallbacks.setOnClickListenerCalled(this.petcardTermsAndConditions, mCallback26);
        }
    }
    /**
     * Each case copies fields into locals before use and calls the listener only when it is
     * non-null; with no listener set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Phone number view: reports tag PET_HEALTH_CUSTOMER_SERVICE with 0.
            case 3: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // viewModel
                com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel viewModel = mViewModel;

                // read listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = listener != null;
                if (listenerJavaLangObjectNull) {
                    listener.onClick(0, "PET_HEALTH_CUSTOMER_SERVICE");
                }

                break;
            }
            // Wallet button: unlike the other cases, it passes the current model (possibly null)
            // and the clicked view along with its label.
            case 4: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.wallet.model.PetCardBottomSheetUIModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // viewModel
                com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel viewModel = mViewModel;

                // read listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = listener != null;
                if (listenerJavaLangObjectNull) {
                    listener.onClick(model, 0, "Add To Wallet", callbackArg_0);
                }

                break;
            }
            // Add-pet-profile link: reports tag ADD_PET_PROFILE.
            case 1: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // viewModel
                com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel viewModel = mViewModel;

                // read listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = listener != null;
                if (listenerJavaLangObjectNull) {
                    listener.onClick(0, "ADD_PET_PROFILE");
                }

                break;
            }
            // Terms link: reports tag PET_HEALTH_TERMS_CONDITIONS.
            case 2: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // viewModel
                com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel viewModel = mViewModel;

                // read listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = listener != null;
                if (listenerJavaLangObjectNull) {
                    listener.onClick(0, "PET_HEALTH_TERMS_CONDITIONS");
                }

                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): model.getAdded() ? null : R.string.addToWallet
        flag 5 (0x20L): model.getAdded() ? R.string.removeFromWallet : null
    flag mapping end*/
}
