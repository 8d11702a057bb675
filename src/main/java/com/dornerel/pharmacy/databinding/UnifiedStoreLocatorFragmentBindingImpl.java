/*
 * Concrete store locator binding that keeps storeRecyclerView in step with a
 * UnifiedStoreLocatorViewModel through dirty flags. setViewModel registers the view model as an
 * observable in slot 0, stores it, sets flag 0x1 and requests a rebind. Change events reach
 * onFieldChange and then onChangeViewModel, which set 0x1 for a whole-object change or 0x2 for
 * storesList. executeBindings takes and clears the flags under a lock, then passes the current
 * store list to BaseObservableViewModel.setRecyclerViewProperties. mDirtyFlags is shared between
 * these callbacks and is touched only inside synchronized(this) blocks.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.viewmodel.BaseObservableViewModel;
import com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel;

import java.util.List;

public class UnifiedStoreLocatorFragmentBindingImpl extends UnifiedStoreLocatorFragmentBinding  {

    /**
     * Both tables are null because the layout has no includes and no views tracked only by id.
     * mapBindings therefore collects only the views that carry binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public UnifiedStoreLocatorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 slots: index 0 receives the root ConstraintLayout and index 1 the
        // RecyclerView, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UnifiedStoreLocatorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable variables, matching the single registration slot 0
        // that setViewModel uses.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings relied on, so these views are not mistaken for
        // unbound tagged views later.
        this.mboundView0.setTag(null);
        this.storeRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, so the RecyclerView is set up even before any
        // view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4. Because
                // executeBindings tests the mask 0x7, that bit alone forces a full re-apply.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than BR.viewModel, so callers can tell the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((UnifiedStoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UnifiedStoreLocatorViewModel ViewModel) {
        // Registers a property listener on slot 0 for the new view model and drops the one on the
        // previous object. Its change events then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Requests a deferred rebind; the list is applied later in executeBindings, not during
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false, which means nothing was invalidated.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UnifiedStoreLocatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UnifiedStoreLocatorViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed. It maps to flag 0x1, the same bit setViewModel
        // uses.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.storesList) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits and lead to another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelStoresList = null;
        UnifiedStoreLocatorViewModel viewModel = mViewModel;

        // Any of the three bits passes this test; for example 0x2 & 0x7 = 0x2, which is non-zero.
        // In each of those cases the full list is read again and reapplied.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model the list stays null, and null is what
                // setRecyclerViewProperties receives.
                if (viewModel != null) {
                    // read viewModel.storesList
                    viewModelStoresList = viewModel.getStoresList();
                }

                BaseObservableViewModel.setRecyclerViewProperties(this.storeRecyclerView, viewModelStoresList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.storesList
        flag 2 (0x4L): null
    flag mapping end*/
}
