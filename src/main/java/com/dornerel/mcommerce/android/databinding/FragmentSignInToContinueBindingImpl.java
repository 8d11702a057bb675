/*
 * Implements the sign-in-to-continue binding. It wires the sign-in button to a generated click
 * callback, fills the feature list from the view model's cards and marks the title as a header for
 * accessibility. Setters record which input changed in mDirtyFlags and request a rebind;
 * executeBindings takes the bits and updates only the matching views. A click on the sign-in
 * button reaches _internalCallbackOnClick, which forwards it with the current fragment to the view
 * model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class FragmentSignInToContinueBindingImpl extends FragmentSignInToContinueBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; two views with ids but no expressions take slots 4 and 5 of the 6
        // binding slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback703;
    /**
     * Bits: 0x1 view model, 0x2 fragment, 0x8 full refresh. Starting with all bits set means
     * nothing counts as clean before the first pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentSignInToContinueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignInToContinueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signinBtn.setTag(null);
        this.tvTitle.setTag(null);
        this.userFeatureList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback703 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both masks tested in executeBindings (0x8 and 0x9).
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false; known ids cast the value and throw ClassCastException on the
        // wrong type.
        if (676 == variableId) {
            setFragement((com.gg.uma.feature.guestmode.ui.SignInToContinueFragment) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragement(@Nullable com.gg.uma.feature.guestmode.ui.SignInToContinueFragment Fragement) {
        // The fragment bit 0x2 matches no mask in executeBindings; the field is read when the
        // button is clicked.
        this.mFragement = Fragement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(676);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        // Only stores the listener: no dirty bit is set, no rebind is requested, and no code in
        // this class reads it.
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel ViewModel) {
        // Observes the new view model as local field 0, so its changes reach onChangeViewModel.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel ViewModel, int fieldId) {
        // Field id 0, a change to the whole view model, sets 0x1 so the card list is read again;
        // other property ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.guestmode.ui.SignInToContinueFragment fragement = mFragement;
        com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel = mViewModel;
        java.util.List viewModelCards = null;

        // Example: a new view model sets 0x1, so 0x9 matches and its cards are read; a null view
        // model passes a null list to the adapter.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cards
                    viewModelCards = viewModel.getCards();
                }
        }
        // The click listener and header announcement are set only on a full refresh, since neither
        // depends on a variable.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.signinBtn, mCallback703);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setGuestModeItemListRecyclerViewProperties(this.userFeatureList, viewModelCards);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.guestmode.ui.SignInToContinueFragment fragement = mFragement;
        com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The fields are copied to locals first, so a setter on another thread cannot change them
        // between the check and the call. With no view model the click is ignored, while a null
        // fragment is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                // Passes the fragment, 0, the action key "GO_TO_SIGN_IN" and the clicked view.
                viewModel.onClick(fragement, 0, "GO_TO_SIGN_IN", callbackArg_0);
        }
    }
}
