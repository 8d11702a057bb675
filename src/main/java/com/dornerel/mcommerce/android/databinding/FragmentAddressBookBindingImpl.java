/*
 * Concrete binding for the address-book screen. It observes the AddressBookViewModel and turns its
 * change notifications into dirty bits. On each bind pass it pushes the address list into the
 * RecyclerView, and the enabled state and colours into the save button. Setters and onFieldChange
 * only set bits and request a rebind. executeBindings takes a snapshot of the bits under the lock,
 * clears them, and reruns only the blocks whose masks overlap the snapshot. Two click callbacks,
 * built once in the constructor, route taps back to the fragment by source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.account.Address;
import com.dornerel.mcommerce.android.ui.AddressBookFragment;
import com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel;

import java.util.List;

public class FragmentAddressBookBindingImpl extends FragmentAddressBookBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only views without a binding expression are looked up by id. They take slots 4 to 6,
        // after the root in slot 0 and the three bound views in slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectDeliveryAddrTv, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.layout_save, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback394;
    /**
     * Together with mCallback394 above, holds the two click adapters built in the constructor.
     * mCallback394 has source id 1 for btnSave, and this one has source id 2 for
     * addDeliveryAddressButton.
     */
    private final android.view.View.OnClickListener mCallback395;

    public FragmentAddressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the three bound views whose tags are cleared below, and the three
        // views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAddressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, which is the view model at registration slot 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.Button) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags these bound views carried in the inflated layout.
        this.addDeliveryAddressButton.setTag(null);
        this.addressListView.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback394 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Both callbacks exist before invalidateAll, so the first pass under flag 0x10 has them
        // ready to attach.
        mCallback395 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, the bit that only a full invalidation sets. It overlaps both property
            // masks, 0x15 and 0x19, and is the only bit that selects the listener block, so the
            // next pass redoes every binding.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 677 selects the fragment and 1888 the view model; any other id returns false.
        if (677 == variableId) {
            setFragment((AddressBookFragment) variable);
        } else if (1888 == variableId) {
            setViewModel((AddressBookViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets flag 0x2, which no block in executeBindings tests. The fragment is read from mFragment
     * when a click arrives instead, so a new fragment takes effect on the next tap.
     */
    public void setFragment(@Nullable AddressBookFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AddressBookViewModel ViewModel) {
        // Registers the new model in local slot 0 in place of any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0x1 is in both masks, so a new model rereads both the list and the button
            // state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, and it holds the view model.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AddressBookViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AddressBookViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed. Id 45 marks only the address list (0x4) and
        // id 140 only buttonEnabled (0x8), as the flag mapping below records. Any other id returns
        // false, meaning the change needs no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means changes that arrive during
            // this pass set fresh bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int btnSaveTextColor = 0;
        AddressBookViewModel viewModel = mViewModel;
        int viewModelButtonEnabled = 0;
        List<Address> viewModelAddressList = null;
        int btnSaveBackgroundColor = 0;

        // Mask 0x15 covers the model, addressList and full invalidation. A null model leaves the
        // list null.
        if ((dirtyFlags & 0x15L) != 0) {


            if (viewModel != null) {
                // read viewModel.addressList
                viewModelAddressList = viewModel.getAddressList();
            }
        }
        // Mask 0x19 covers the model, buttonEnabled and full invalidation. For example,
        // buttonEnabled true gives 1 and disabled 0, so the button gets white text on red. False,
        // or a null model, gives disabled 1 and charcoal text on light gray.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                // read viewModel.buttonEnabled
                viewModelButtonEnabled = viewModel.isButtonEnabled() ? 1 : 0;
            }

            int viewModelButtonDisabled = viewModelButtonEnabled ^ 1;
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelButtonDisabled != 0) {
                    dirtyFlags |= 0x140L;
                } else {
                    dirtyFlags |= 0xa0L;
                }
            }
            btnSaveTextColor = viewModelButtonDisabled != 0 ? getColorFromResource(btnSave, R.color.charcoal) : getColorFromResource(btnSave, R.color.app_background_white);
            btnSaveBackgroundColor = viewModelButtonDisabled != 0 ? getColorFromResource(btnSave, R.color.light_gray_rect_color) : getColorFromResource(btnSave, R.color.red);
        }
        // Only a full invalidation hands the buttons their callbacks through
        // InstrumentationCallbacks. This happens after construction and again after any later
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.addDeliveryAddressButton, mCallback395);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSave, mCallback394);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Passes the list, possibly null, to the shared BaseObservableViewModel helper
            // together with the RecyclerView.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.addressListView, viewModelAddressList);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSave, androidx.databinding.adapters.Converters.convertColorToDrawable(btnSaveBackgroundColor));
            // The enabled state follows the model flag directly, while the colours come from the
            // disabled value computed above.
            this.btnSave.setEnabled(viewModelButtonEnabled == 1);
            this.btnSave.setTextColor(btnSaveTextColor);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.ui.AddressBookFragment fragment = mFragment;
        // The fragment is read once into a local, and a null fragment means the tap is dropped.
        // Source 1 comes from btnSave and calls saveAddress. Source 2 comes from the add button
        // and calls addDeliveryAddress.
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.saveAddress();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.addDeliveryAddress();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.addressList
        flag 3 (0x8L): viewModel.buttonEnabled
        flag 4 (0x10L): null
    flag mapping end*/
}
