/*
 * Binds the receipts-list fragment layout to a GetAllReceiptsViewModel, pushing its showError,
 * errorString and showProgress values into the views. Setters and observed-property callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. Pulling down on the
 * SwipeRefreshLayout reaches the view model's onRefresh through mCallback13 and
 * _internalCallbackOnRefresh.
 */
package com.dornerel.andztp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerel.andztp.BR;
import com.dornerel.andztp.generated.callback.OnRefreshListener;
import com.dornerel.andztp.viewmodel.GetAllReceiptsViewModel;

public class ZtpReceiptsListFragmentBindingImpl extends ZtpReceiptsListFragmentBinding implements OnRefreshListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback13;
    /**
     * Guarded by synchronized(this); bit 1 is a new or wholly changed view model, 2 showError, 4
     * errorString, 8 showProgress and 16 a full invalidation.
     */
    private long mDirtyFlags;

    public ZtpReceiptsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 5 views from root into the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ZtpReceiptsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, kept in mboundView0; indexes 1 to 4 go to the base class in
        // its own argument order, and the single observable slot is used for the view model.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[1], (RecyclerView)bindings[4], (SwipeRefreshLayout)bindings[3], (TextView)bindings[2]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 16.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.lytError.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.rvReceipts.setTag((Object)null);
        this.swipeRefresh.setTag((Object)null);
        this.txtNoReceipts.setTag((Object)null);
        this.setRootTag(root);
        // Created once and reused; the id 1 comes back as sourceId in _internalCallbackOnRefresh,
        // which does not read it.
        this.mCallback13 = new OnRefreshListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, yet every mask in executeBindings includes 16, so all view
            // updates still run on the next pass.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Any id other than BR.viewModel returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((GetAllReceiptsViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable GetAllReceiptsViewModel ViewModel) {
        // Moves observation slot 0 to the new view model before storing it, so later property
        // changes on the old one stop marking this binding dirty.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((GetAllReceiptsViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true for a recognised property tells the base class a rebind is needed; any other
     * property id is ignored.
     */
    private boolean onChangeViewModel(GetAllReceiptsViewModel ViewModel, int fieldId) {
        boolean result;
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                result = true;
            }
        } else if (fieldId == BR.showError) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                result = true;
            }
        } else if (fieldId == BR.errorString) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                result = true;
            }
        } else if (fieldId == BR.showProgress) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means changes arriving while the views update set fresh bits
            // for another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        int ViewModelShowErrorVISIBLEViewGONE = 0;
        int ViewModelShowErrorVISIBLEViewVISIBLE = 0;
        GetAllReceiptsViewModel ViewModel = this.mViewModel;
        String viewModelErrorString = null;
        int ViewModelShowProgress = 0;
        // 31 is the union of all five bits, so the view model is read only when something is
        // dirty.
        if ((31L & dirtyFlags) != 0L) {
            // 19 = 16|2|1: showError is re-read after a full invalidation, a new view model or a
            // showError change.
            if ((dirtyFlags & 19L) != 0L) {
                boolean viewModelShowError = false;
                // With no view model showError stays false, which hides the error panel and shows
                // the list.
                if (ViewModel != null) {
                    viewModelShowError = ViewModel.getShowError();
                }

                if ((dirtyFlags & 19L) != 0L) {
                    if (viewModelShowError) {
                        dirtyFlags |= 320L;
                    } else {
                        dirtyFlags |= 160L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE: showError true gives lytError 0 and
                // rvReceipts 8, and false gives the reverse.
                ViewModelShowErrorVISIBLEViewGONE = viewModelShowError ? 0 : 8;
                ViewModelShowErrorVISIBLEViewVISIBLE = viewModelShowError ? 8 : 0;
            }

            // 21 = 16|4|1; a null view model leaves the string null, which clears txtNoReceipts.
            if ((dirtyFlags & 21L) != 0L && ViewModel != null) {
                viewModelErrorString = ViewModel.getErrorString();
            }

            // 25 = 16|8|1; the flag is held as 1 or 0 and turned back into a boolean for
            // setRefreshing.
            if ((dirtyFlags & 25L) != 0L && ViewModel != null) {
                ViewModelShowProgress = ViewModel.getShowProgress() ? 1 : 0;
            }
        }

        if ((dirtyFlags & 19L) != 0L) {
            this.lytError.setVisibility(ViewModelShowErrorVISIBLEViewGONE);
            this.rvReceipts.setVisibility(ViewModelShowErrorVISIBLEViewVISIBLE);
        }

        // The listener only needs attaching on a full invalidation because mCallback13 never
        // changes.
        if ((dirtyFlags & 16L) != 0L) {
            this.swipeRefresh.setOnRefreshListener(this.mCallback13);
        }

        if ((dirtyFlags & 25L) != 0L) {
            this.swipeRefresh.setRefreshing(ViewModelShowProgress != 0);
        }

        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.txtNoReceipts, (CharSequence)viewModelErrorString);
        }

    }

    public final void _internalCallbackOnRefresh(int sourceId) {
        // Reads the view model at the moment of the refresh, so a refresh with none set does
        // nothing.
        GetAllReceiptsViewModel ViewModel = this.mViewModel;
        if (ViewModel != null) {
            ViewModel.onRefresh();
        }

    }

    static {
        // With no included layouts and no id-only views, mapBindings finds the views by binding
        // tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
