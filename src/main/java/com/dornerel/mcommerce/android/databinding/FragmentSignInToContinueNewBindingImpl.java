/*
 * Binds the sign-in-to-continue layout to a fragment and a guest-mode view model. The layout's
 * views are mapped into the base binding's fields, and which inputs have changed is kept as bits
 * in mDirtyFlags. Setters and view model change notifications set bits and request a rebind.
 * executeBindings then takes and clears those bits, attaches the sign-in click handling and pushes
 * the view model's card list into the recycler view. A click on the sign-in button comes back
 * through _internalCallbackOnClick, which hands it to the view model together with the current
 * fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentSignInToContinueNewBindingImpl extends FragmentSignInToContinueNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have an id but no binding expression, with their slots in the
        // bindings array: iv_back in slot 4 and title in slot 5. Slots 0 to 3 are views found
        // through the tags set on views that do have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback397;

    public FragmentSignInToContinueNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 6 slots; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignInToContinueNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Only the view model is registered, as
        // local field 0, by setViewModel and handled by onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find bound views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.signinBtn.setTag(null);
        this.tvTitle.setTag(null);
        this.userFeatureList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback397 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; executeBindings tests it both alone and in the
                // 0x9 mask, so a full invalidate runs every view update.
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
            // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
            // returns false, so the caller knows this layout has no such variable.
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

    public void setFragement(@Nullable com.gg.uma.feature.guestmode.ui.SignInToContinueFragment Fragement) {
        this.mFragement = Fragement;
        synchronized(this) {
            // Bit 0x2 marks the fragment. No view update reads it, but the click callback reads
            // mFragement at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(676);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        // Stores the listener only; it sets no dirty bit and requests no rebind.
        this.mOnClickListener = OnClickListener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel ViewModel) {
        // Registers the view model as local field 0, so its property changes reach onFieldChange.
        // Passing another model replaces the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model and is part of the 0x9 mask, so the card list is bound
            // again.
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
        // Field id 0 is the data binding id meaning all properties changed. Any other id returns
        // false, and then no rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives during the bind
            // then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.guestmode.ui.SignInToContinueFragment fragement = mFragement;
        java.util.List viewModelCards = null;
        com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel = mViewModel;

        // 0x9 joins the view model bit 0x1 and the full bit 0x8. After setViewModel alone, 0x1 &
        // 0x9 = 0x1, so the cards are read again while the 0x8-only block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read viewModel != null ? viewModel.getCards() : null
                    viewModelCards = ((viewModel != null) ? viewModel.getCards() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidate. The listener mCallback397 is attached to signinBtn
            // through the instrumentation callback, and the title is given header announcing.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.signinBtn, mCallback397);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A missing view model gives a null card list, which is passed to the adapter as it
            // is.
            com.gg.uma.databinding.DataBindingAdapter.setGuestModeItemListRecyclerViewProperties(this.userFeatureList, viewModelCards);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // fragement
        com.gg.uma.feature.guestmode.ui.SignInToContinueFragment fragement = mFragement;
        // viewModel
        com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel = mViewModel;

        // Does nothing when no view model is set. The fragment may be null and is passed as it is,
        // with 0, the "GO_TO_SIGN_IN" action and the clicked view.
        if (viewModel != null) {
            viewModel.onClick(fragement, 0, "GO_TO_SIGN_IN", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
