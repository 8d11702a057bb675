/*
 * Binds a card and a button to a PurchaseHistoryViewModel and a LastOrderLandingFragmentMVVM, and
 * routes the button's clicks to the fragment. Setters and observed view-model property changes set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the affected parts: the last-order text as label and content
 * description, the enabled state, and, on the full-invalidation bit, the click listener. Clicks
 * reach _internalCallbackOnClick through mCallback9, which calls onClickAddLastOrder if a fragment
 * is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class AddAllButtonLayoutBindingImpl extends AddAllButtonLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public AddAllButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 2 views into an array by tag; with no includes and
        // no id-only views, both slots come from tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AddAllButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.addLastOrderLayout.setTag(null);
        this.btnAddLastOrder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything pending so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet every mask tested in executeBindings (0x1d, 0x15, 0x19,
                // 0x10) contains it, so all values are rebound.
                mDirtyFlags = 0x10L;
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
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel ViewModel) {
        // Observes the new view model on local field 0, so its property changes reach
        // onFieldChange with localFieldId 0.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model dirty; 887 sets 0x4, which only the text mask 0x15
        // contains; 884 sets 0x8, which only the enabled mask 0x19 contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 887) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 884) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unrecognised field ids return false and leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means flags set during binding wait for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel viewModel = mViewModel;
        java.lang.String viewModelLastOrderText = null;
        boolean viewModelLastOrderEnabled = false;

        // 0x1d joins both read masks. A fragment-only change gives 0x2, and 0x2 & 0x1d is 0, so
        // nothing is read and no view is touched.
        if ((dirtyFlags & 0x1dL) != 0) {



                if ((dirtyFlags & 0x15L) != 0) {
                        // With a null view model the text stays null and enabled stays false, so
                        // the button is cleared and disabled.
                        if (viewModel != null) {
                            // read viewModel.lastOrderText
                            viewModelLastOrderText = viewModel.getLastOrderText();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lastOrderEnabled
                            viewModelLastOrderEnabled = viewModel.isLastOrderEnabled();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.btnAddLastOrder.setContentDescription(viewModelLastOrderText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddLastOrder, viewModelLastOrderText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnAddLastOrder.setEnabled(viewModelLastOrderEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on full invalidation: mCallback9 is final and reads mFragment when clicked,
            // so a new fragment needs no rebinding.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddLastOrder, mCallback9);

        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A click before any fragment is set does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.onClickAddLastOrder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel._all
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.lastOrderText
        flag 3 (0x8L): viewModel.lastOrderEnabled
        flag 4 (0x10L): null
    flag mapping end*/
}
