/*
 * Binds one account row: the account's email goes into tvEmail and its selected state into the
 * btnSelect radio button, and taps on the row container or the radio button go back to an
 * ItemClickListener with the account and its position. Each setter stores its variable, sets a
 * dirty bit under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. Clicks pass through two
 * OnClickListener wrappers that carry a source id into _internalCallbackOnClick, which reads the
 * current position, account and listener when the tap happens.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

public class AndAuthAppToAppItemLayoutBindingImpl extends AndAuthAppToAppItemLayoutBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids but no bound values to their slots in the bindings array, 3
     * for the guideline and 4 for the logo container; slots 0 to 2 hold the root container, the
     * radio button and the email text.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.bannerLogoContainer, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // bit flags of the bindings that need to be refreshed
    private long mDirtyFlags = -1L;

    public AndAuthAppToAppItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for five slots, one for each view index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AndAuthAppToAppItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound views; setRootTag then ties the root view to this binding.
        this.accountContainer.setTag(null);
        this.btnSelect.setTag(null);
        this.tvEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Ends construction with a full refresh, so the listeners and account values are applied
        // on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x8 bit, not every bit; 0x8 is part of both masks in
                // executeBindings, so both the listener branch and the account branch run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than position, account and item click listener; for
        // position the value is unboxed to int, so it has to be an Integer.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.dornerel.authenticator.sso.model.AppsAccount) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.dornerel.coreui.listener.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings, so a new position changes no view; the
            // click handlers read mPosition when a tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setAccount(@Nullable com.dornerel.authenticator.sso.model.AppsAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xa mask, so the next pass rewrites the radio button and
            // the email text: 0x2 & 0xa = 0x2, which is not zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.dornerel.coreui.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Like position, bit 0x4 triggers no view update; the listener is read only when a tap
            // happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding watches no observable fields, matching the zero local
        // fields passed to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Position = mPosition;
        java.lang.String accountEmail = null;
        boolean accountSelect = false;
        com.dornerel.authenticator.sso.model.AppsAccount Account = mAccount;
        com.dornerel.coreui.listener.ItemClickListener ItemClickListener = mItemClickListener;

        // 0xa is the account bit 0x2 plus the full-refresh bit 0x8. With a null account the email
        // stays null and the selection stays false, so the button is set unchecked and the text is
        // given null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (Account != null) {
                    // read account.email
                    accountEmail = Account.getEmail();
                    // read account.isSelected()
                    accountSelect = Account.isSelected();
                }
        }
        // Listeners are attached only on a full refresh, because they are fixed objects created in
        // the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.accountContainer, mCallback2);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSelect, mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSelect, accountSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, accountEmail);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                int Position = mPosition;
                com.dornerel.coreui.listener.ItemClickListener ItemClickListener = mItemClickListener;
                com.dornerel.authenticator.sso.model.AppsAccount Account = mAccount;


                // Both cases pass the same account and position, so a tap on the row and a tap on
                // the radio button reach the listener in the same way. With no listener the tap is
                // ignored, and an unknown source id matches neither case.
                if (ItemClickListener != null) {
                    ItemClickListener.onItemClicked(Account, Position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                int Position = mPosition;
                com.dornerel.coreui.listener.ItemClickListener ItemClickListener = mItemClickListener;
                com.dornerel.authenticator.sso.model.AppsAccount Account = mAccount;


                if (ItemClickListener != null) {
                    ItemClickListener.onItemClicked(Account, Position);
                }
                break;
            }
        }
    }
}
