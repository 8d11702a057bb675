/*
 * Wires three click targets of the secondary-user screen to the fragment and tracks pending
 * rebinding work in a bit set. The constructor maps the layout's views into an eleven-slot array,
 * hands them to the base class, and creates three click callbacks with ids 1 to 3. It then calls
 * invalidateAll, which sets bit 0x4 and requests a rebind. executeBindings attaches the callbacks
 * only while bit 0x4 is set. Each click goes through _internalCallbackOnClick, which reads the
 * current fragment at click time and calls the fragment's handler only when the fragment is
 * non-null.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

public class AndAuthPharmacySecondaryUserPropLayoutBindingImpl extends AndAuthPharmacySecondaryUserPropLayoutBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 10 of the bindings array. Slots 0 to 3 are filled from the
        // views' tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_user_prop_title, 4);
        sViewsWithIds.put(R.id.img_personal_pharmacy, 5);
        sViewsWithIds.put(R.id.text_title_personal_pharmacy, 6);
        sViewsWithIds.put(R.id.text_description_personal_pharmacy, 7);
        sViewsWithIds.put(R.id.img_household_grocery_pharmacy, 8);
        sViewsWithIds.put(R.id.text_title_household_grocery_pharmacy, 9);
        sViewsWithIds.put(R.id.text_description_household_grocery_pharmacy, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public AndAuthPharmacySecondaryUserPropLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, indices 0 to 10: the root, three tagged views, and seven
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AndAuthPharmacySecondaryUserPropLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields, and slot 0 is the view model handled in
        // onFieldChange. The views are taken out of order: the back button comes from bindings[1]
        // and the continue button from bindings[2].
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The tags are cleared once mapping is done. setRootTag then marks the root view so that a
        // later bind on it can find this binding.
        this.btnContinue.setTag(null);
        this.imgBackBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textPharmacyLinkHouseholdAccount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // This call must come after the callbacks exist, because the first executeBindings
        // attaches them.
        invalidateAll();
    }

    /**
     * Bit set of pending work: 0x1 means the view model changed, 0x2 means the fragment was set,
     * and 0x4 means full invalidation. The constructor's invalidateAll replaces the all-ones start
     * value with 0x4 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any earlier bits are replaced by the single
                // full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 and 0x2, which executeBindings does not
            // act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than fragment and viewModel, so the caller knows the
        // variable does not belong to this layout. An object of the wrong type makes the cast
        // throw ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.customeridentity.ui.SecondaryLoginFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.customeridentity.viewmodel.SecondaryLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.authenticator.customeridentity.ui.SecondaryLoginFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 alone does not reattach listeners. A new fragment still takes effect because
            // the callbacks read mFragment at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.authenticator.customeridentity.viewmodel.SecondaryLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observable slot, matching the count of 1 passed to the base
        // constructor. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.customeridentity.viewmodel.SecondaryLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.customeridentity.viewmodel.SecondaryLoginViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) counts. A change to a single property returns false
        // and leaves the flags untouched.
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared under the same lock the setters use. A bit set during
        // binding is therefore kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.customeridentity.ui.SecondaryLoginFragment fragment = mFragment;

        // Only the full-invalidation bit attaches listeners. For example, after setFragment alone
        // dirtyFlags is 0x2, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are set through InstrumentationCallbacks.setOnClickListenerCalled
            // instead of directly on the view. The continue button gets id 2, the back arrow id 1
            // and the household link id 3.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback9);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.imgBackBtn, mCallback8);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.textPharmacyLinkHouseholdAccount, mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id matches the number given when its callback was built: 3 is the household
        // link, 2 is continue and 1 is the back arrow. Any other id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.customeridentity.ui.SecondaryLoginFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Clicking the household link text calls onLogoutClicked.
                    fragment.onLogoutClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.customeridentity.ui.SecondaryLoginFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onContinueNewUserClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.customeridentity.ui.SecondaryLoginFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Clicks made before setFragment, or after the fragment is set to null, are
                    // ignored.
                    fragment.onBackArrowClicked();
                }
                break;
            }
        }
    }
}
