/*
 * setUserInfo stores the account data, sets bit 0 and asks for a rebind. executeBindings then
 * reads three getters and writes them to three text views that are found by tag and have no id.
 * The user info object is not watched, so changes inside it appear only after setUserInfo runs
 * again or after invalidateAll. nextBtn is only exposed here and gets no binding.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an account card: the user's email, primary phone and last use (the adapter sets the
 * next button's click).
 */
public class CardviewAccountInfoBindingImpl extends CardviewAccountInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only nextBtn needs an id, and it takes slot 4. The three bound text views fill slots 1
        // to 3.
        sViewsWithIds.put(com.dornerel.authenticator.R.id.nextBtn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CardviewAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, three text views and nextBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardviewAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields, so changing a MockUserInfo in place never triggers a rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit. It falls inside the 0x3 mask, so all three texts
                // are rewritten.
                mDirtyFlags = 0x2L;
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
        // Only BR.userInfo is accepted. Any other id returns false.
        if (com.dornerel.authenticator.BR.userInfo == variableId) {
            setUserInfo((com.dornerel.authenticator.oktamfa.viewmodel.MockUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.MockUserInfo UserInfo) {
        // Stores the value first, so the pass this setter requests reads the new object.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that userInfo changed. The rebind on the next line is
        // what updates the text.
        notifyPropertyChanged(com.dornerel.authenticator.BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setUserInfo call during this pass queue
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.oktamfa.viewmodel.MockUserInfo userInfo = mUserInfo;
        java.lang.String userInfoEmail = null;
        java.lang.String userInfoPrimaryPhone = null;
        java.lang.String userInfoLastUsed = null;

        // 0x3 matches a new userInfo (bit 0) or a full rebind (bit 1). For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so all three texts are set, each to
        // null if no userInfo is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null userInfo, all three strings stay null and the texts are cleared.
            if (userInfo != null) {
                // read userInfo.email
                userInfoEmail = userInfo.getEmail();
                // read userInfo.primary_phone
                userInfoPrimaryPhone = userInfo.getPrimary_phone();
                // read userInfo.last_used
                userInfoLastUsed = userInfo.getLast_used();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The email, phone and last-used texts go to slots 1, 2 and 3, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userInfoEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoPrimaryPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userInfoLastUsed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
