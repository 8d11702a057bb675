/*
 * Binds the choose-primary-account merge screen to a click listener and wraps an included header
 * binding. Construction maps seven views, registers the included header as a child binding and
 * schedules a first bind. That bind, driven by a full invalidation, wires the continue button to a
 * callback and sets the page header's spoken description. Clicks reach _internalCallbackOnClick,
 * which forwards them to whichever OnClick listener is set at that moment. Lifecycle owner,
 * pending-binding checks and rebinds are passed on to the included header binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentMergeAccountChoosePrimaryBindingImpl extends FragmentMergeAccountChoosePrimaryBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all; slot 0, the root, holds one include, the
        // merge_account_header layout, whose binding is stored at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"merge_account_header"},
            new int[] {3},
            new int[] {com.dornerel.mcommerce.android.R.layout.merge_account_header});
        // Views that have ids but no binding expressions still get fixed slots 4 to 6, so the
        // constructor can cast them into fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cp_primary_sub_header, 4);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cp_primary_sub_recommendation, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_accounts, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback552;

    public FragmentMergeAccountChoosePrimaryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMergeAccountChoosePrimaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the included header binding and field 1 the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tags these views carried during mapping, leaving them null.
        this.clRoot.setTag(null);
        this.cpContinueBtn.setTag(null);
        this.cpPrimaryHeader.setTag(null);
        // Registers the header as a child binding so its changes reach this binding through field
        // 0.
        setContainedBinding(this.primaryHeaderLayout);
        setRootTag(root);
        // listeners
        mCallback552 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; until it runs, the continue button has no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full invalidation sets only bit 0x10, the bit
                // executeBindings checks before its one-time wiring.
                mDirtyFlags = 0x10L;
        }
        // The included header is invalidated too, so it also rebinds from scratch.
        primaryHeaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, since executeBindings also
        // runs the header's bindings.
        if (primaryHeaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the three handled here, telling the caller the
        // variable was not taken.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.mergeaccount.ui.MergeAccountChoosePrimaryFragment) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.mergeaccount.ui.MergeAccountChoosePrimaryFragment Fragment) {
        this.mFragment = Fragment;
    }
    
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The listener is not written into any view; _internalCallbackOnClick reads it at click
        // time, so a new listener takes effect on the next click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header observes with the same lifecycle as this
        // binding.
        primaryHeaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryHeaderLayout((com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryHeaderLayout(com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding PrimaryHeaderLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks the header as changed; only its field id 0 counts, and any
                        // other id returns false and marks nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Copies and clears the flags under the lock, so changes made during this bind set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Runs only when bit 0x10 is set, that is after invalidateAll, so the button wiring and
        // header description happen once per full invalidation rather than on every property
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.cpContinueBtn, mCallback552);
            // setContentDescription needs API level 4; the description joins the title string and
            // the heading_text string with no separator between them.
            if(getBuildSdkInt() >= 4) {
                this.cpPrimaryHeader.setContentDescription(this.cpPrimaryHeader.getResources().getString( R.string.ma_choose_primary_account_title)
                   + cpPrimaryHeader.getResources().getString(R.string.heading_text));
            }
        }
        // The included header is bound on every pass, whatever flags were set here.
        executeBindingsOn(primaryHeaderLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        if (listener != null) {
            // Passes the clicked view and null; sourceId is not checked because this binding
            // creates only one callback, id 1.
            listener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
