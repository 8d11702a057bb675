/*
 * Concrete binding for an SSO account row that turns one AppsAccount into three view updates. The
 * radio button is checked when the account is selected, the item layout's background is the
 * selected or unselected drawable, and the email text shows the formatted account or "".
 * setAccount and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later copies and clears those bits, and pushes the values only when bit
 * 0x1 or 0x2 was set.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

public class AndAuthMfaSsoAccountItemBindingImpl extends AndAuthMfaSsoAccountItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is no include table for mapBindings.
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 and 5. Slots 0 to 3
        // hold the tagged views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ssoImageList, 4);
        sViewsWithIds.put(R.id.itemClickView, 5);
    }

    public AndAuthMfaSsoAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root card (0), ssoItemLyt (1), textEmail (2), radioButton (3),
        // ssoImageList (4) and itemClickView (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AndAuthMfaSsoAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only used to find these views during mapping; clearing them frees the
        // views' tags for other uses.
        this.cardView.setTag(null);
        this.radioButton.setTag(null);
        this.ssoItemLyt.setTag(null);
        this.textEmail.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every expression even though no account has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits. 0x2 alone still matches the 0x3
                // mask in executeBindings, so all three views are rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is done under the lock because setters may change the flags from another
            // thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the account variable is recognised. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.account == variableId) {
            setAccount((com.dornerel.authenticator.sso.model.AppsAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.dornerel.authenticator.sso.model.AppsAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0x1 marks the account as changed. It is set under the lock so that it is not
            // lost against a concurrent executeBindings, which copies and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for BR.account before the rebind is scheduled.
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (the count is 0), so no field change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setAccount that arrives
            // during the pass schedules a fresh rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean accountIsSelected = false;
        com.dornerel.authenticator.sso.model.AppsAccount account = mAccount;
        java.lang.String accountFetchFormattedAccount = null;
        java.lang.String textEmailText = null;
        android.graphics.drawable.Drawable itemLytAndroidBackgroundConstraintLayoutDrawableMfaSsoLbItemSelectedItemLytAndroidBackgroundConstraintLayoutDrawableMfaSsoLbItemUnSelected = null;
        boolean accountFetchFormattedAccountNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null account leaves the formatted text null and isSelected false. This
                // produces an unchecked radio button, the unselected background and an empty
                // email.
                if (account != null) {
                    // read account.fetchFormattedAccount()
                    accountFetchFormattedAccount = account.fetchFormattedAccount();
                    // read account.isSelected()
                    accountIsSelected = account.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These higher bits are only ORed into the local copy to record which branch was
                // taken; mDirtyFlags itself is not affected.
                if(accountIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read account.fetchFormattedAccount() != null
                accountFetchFormattedAccountNotNull = accountFetchFormattedAccount != null;
            // The drawable is resolved on every dirty pass using ssoItemLyt's context. For
            // example, an account with isSelected true gets R.drawable.mfa_sso_item_selected.
            itemLytAndroidBackgroundConstraintLayoutDrawableMfaSsoLbItemSelectedItemLytAndroidBackgroundConstraintLayoutDrawableMfaSsoLbItemUnSelected = AppCompatResources.getDrawable(ssoItemLyt.getContext(), accountIsSelected ? R.drawable.mfa_sso_item_selected : R.drawable.mfa_sso_item_un_selected);
            if((dirtyFlags & 0x3L) != 0) {
                if(accountFetchFormattedAccountNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read account.fetchFormattedAccount() != null ? account.fetchFormattedAccount() : ""
                textEmailText = accountFetchFormattedAccountNotNull ? accountFetchFormattedAccount : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are updated together, so a row never shows a checked radio button
            // with an unselected background.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, accountIsSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ssoItemLyt, itemLytAndroidBackgroundConstraintLayoutDrawableMfaSsoLbItemSelectedItemLytAndroidBackgroundConstraintLayoutDrawableMfaSsoLbItemUnSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, textEmailText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
        flag 2 (0x4L): account.fetchFormattedAccount() != null ? account.fetchFormattedAccount() : "" == false
        flag 3 (0x8L): account.fetchFormattedAccount() != null ? account.fetchFormattedAccount() : "" == true
        flag 4 (0x10L): account.isSelected() == false
        flag 5 (0x20L): account.isSelected() == true
    flag mapping end*/
}
