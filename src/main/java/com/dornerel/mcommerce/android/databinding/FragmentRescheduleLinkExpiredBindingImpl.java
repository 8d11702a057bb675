/*
 * Binds the reschedule-link-expired screen to its view model. The constructor finds the root
 * layout, one button and a title text view, then marks the binding fully dirty. The first binding
 * pass then hands the button's click callback to the instrumentation hook. setViewModel only
 * stores the model and requests a rebind, and touches no view: the click handler reads mViewModel
 * at click time and forwards the tap to openHomePage. Dirty bits live in mDirtyFlags under the
 * object's lock: 0x1 means the view model changed, and 0x2 means a full invalidate.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentRescheduleLinkExpiredBindingImpl extends FragmentRescheduleLinkExpiredBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is looked up by id. The root and the button are found by their binding
        // tags, so this map holds a single entry, pointing at slot 2 of the three-slot bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Built once in the constructor and kept for the binding's lifetime, so every rebind reuses
     * the same listener object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public FragmentRescheduleLinkExpiredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills three slots: 0 is the root layout, 1 the
        // button and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRescheduleLinkExpiredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with bit 0x2, the only bit executeBindings acts on,
        // so the first pass attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only the id that setViewModel also reports through notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never reads bit 0x1. A new model takes effect on the next tap,
            // because the handler reads mViewModel at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is registered for observation, so no change is
        // ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set while views are updating survive
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel viewModel = mViewModel;
        // Only a full invalidate reattaches the click callback. A model swap (bit 0x1) leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap made before any model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openHomePage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
