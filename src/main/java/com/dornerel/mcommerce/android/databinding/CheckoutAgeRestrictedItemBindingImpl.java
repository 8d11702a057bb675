/*
 * Implements CheckoutAgeRestrictedItemBinding by locating the layout's views, tracking changes in
 * a dirty-flag bit set guarded by the object's lock, and setting the message text when bindings
 * run. Setting the variable, directly or through setVariable, stores it, sets bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the
 * bits. If either of those two bits was set, it picks one of two string resources by the variable
 * and writes it into ageRestrictedMsgTv.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class CheckoutAgeRestrictedItemBindingImpl extends CheckoutAgeRestrictedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon needs an id lookup; mapBindings fills slot 0 with the root and slot 1 with
        // the message view, which it finds by its binding tag.
        sViewsWithIds.put(R.id.iv_alert_icon, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CheckoutAgeRestrictedItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckoutAgeRestrictedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used, which leaves the views'
        // tags free for other code.
        this.ageRestrictedMsgTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root, so a later bind on that view returns this instance rather
        // than a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with only 0x2, which is enough because
                // executeBindings tests just the 0x3 mask.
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
        // 817: binding id of isNewAlcoholWarningMessageEnabled
        if (817 == variableId) {
            setIsNewAlcoholWarningMessageEnabled((Boolean) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNewAlcoholWarningMessageEnabled(@Nullable Boolean IsNewAlcoholWarningMessageEnabled) {
        this.mIsNewAlcoholWarningMessageEnabled = IsNewAlcoholWarningMessageEnabled;
        synchronized(this) {
            // The bit is set under the lock so it is not lost if executeBindings is swapping
            // mDirtyFlags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(817);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The binding observes no fields (the local field count passed to super is 0), so no
        // change notification leads to a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter called while bindings run
            // sets a fresh bit and causes another pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNewAlcoholWarningMessageEnabled = mIsNewAlcoholWarningMessageEnabled;
        boolean isNewAlcoholWarningMessageEnabled_ = false;
        java.lang.String ageRestrictedMsgTvAndroidStringCheckoutOrderContainsRestrictedItemsAgeRestrictedMsgTvAndroidStringCheckoutOrderContainsAgeRestrictedAlcoholItems = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read isNewAlcoholWarningMessageEnabled
            isNewAlcoholWarningMessageEnabled_ = androidx.databinding.ViewDataBinding.safeUnbox(isNewAlcoholWarningMessageEnabled);
            if((dirtyFlags & 0x3L) != 0) {
                if(isNewAlcoholWarningMessageEnabled_) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isNewAlcoholWarningMessageEnabled ? @string/checkout_order_contains_age_restricted_alcohol_items : @string/checkout_order_contains_restricted_items
                ageRestrictedMsgTvAndroidStringCheckoutOrderContainsRestrictedItemsAgeRestrictedMsgTvAndroidStringCheckoutOrderContainsAgeRestrictedAlcoholItems = ((isNewAlcoholWarningMessageEnabled_) ? (ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_age_restricted_alcohol_items)) : (ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_restricted_items)));
        }
        // Text is written only when the variable changed or everything was invalidated, and the
        // strings are resolved through the text view's resources, so they follow that view's
        // current configuration.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageRestrictedMsgTv, ageRestrictedMsgTvAndroidStringCheckoutOrderContainsRestrictedItemsAgeRestrictedMsgTvAndroidStringCheckoutOrderContainsAgeRestrictedAlcoholItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNewAlcoholWarningMessageEnabled
        flag 1 (0x2L): null
        flag 2 (0x4L): isNewAlcoholWarningMessageEnabled ? @string/checkout_order_contains_age_restricted_alcohol_items : @string/checkout_order_contains_restricted_items
        flag 3 (0x8L): isNewAlcoholWarningMessageEnabled ? @string/checkout_order_contains_age_restricted_alcohol_items : @string/checkout_order_contains_restricted_items
    flag mapping end*/
}
