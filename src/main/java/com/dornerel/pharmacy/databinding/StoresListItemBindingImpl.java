/*
 * Binds one store row: name, address, a numbered position label and a distance label, all read
 * from a Store. setStore sets bit 0x2 and requests a rebind. executeBindings then reads the store
 * once, picks between a current-store label and a miles text, and writes the five views. The
 * current-store choice is stored as extra bits in a local copy of the flags, so the distance is
 * read only for stores that are not current.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;

public class StoresListItemBindingImpl extends StoresListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StoresListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 5 tagged views into slots 0 to 4, which the private constructor casts to
        // their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoresListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.address.setTag(null);
        this.distanceText.setTag(null);
        this.position.setTag(null);
        this.storeLocatorItem.setTag(null);
        this.storeName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass binds everything.
        invalidateAll();
    }

    /**
     * 0x4 alone is enough, because every input block tests mask 0x6.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.store == variableId) {
            setStore((com.dornerel.pharmacy.pharmacylist.map.Store) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2, together with 0x4, makes up mask 0x6, the input mask that executeBindings tests.
     */
    public void setStore(@Nullable com.dornerel.pharmacy.pharmacylist.map.Store Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a store that is not current, at index 3 with distance 2.5, shows 3. and 2.5 miles,
     * with the content description 2.5 miles away. A current store shows Current Store for both,
     * and its position visibility adapter receives false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mStore once, so a single pass uses one object even if setStore runs during it.
        com.dornerel.pharmacy.pharmacylist.map.Store store = mStore;
        java.lang.String storeStoreName = null;
        boolean storeStoreCurrentStore = false;
        boolean storeStoreCurrentStoreNot = false;
        java.lang.String storeDistanceMiles = null;
        java.lang.String storeDistanceMilesAway = null;
        java.lang.String storeAddressContentDescription = null;
        java.lang.String storeAddress = null;
        java.lang.Double storeDistance = null;
        int storeStoreIndex = 0;
        java.lang.String storeStoreIndexDot = null;
        java.lang.String distanceTextText = null;
        java.lang.String distanceTextContentDescription = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if(store != null) {
                // read store.storeName
                storeStoreName = store.getStoreName();
                // read store.address
                storeAddress = store.getAddress();
                // read store.currentStore
                storeStoreCurrentStore = store.isCurrentStore();
                // read store.addressContentDescription
                storeAddressContentDescription = store.getAddressContentDescription();
                // read store.storeIndex
                storeStoreIndex = store.getStoreIndex();
            }


            // Sets 0x50 for a current store and 0x28 otherwise, as the flag mapping below
            // describes; only the 0x28 case leads to the distance read.
            if((dirtyFlags & 0x6L) != 0) {
                if(storeStoreCurrentStore) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
            // read !store.currentStore
            storeStoreCurrentStoreNot = !storeStoreCurrentStore;
            // read store.storeIndex + "."
            storeStoreIndexDot = (storeStoreIndex) + (".");
        }
        // The distance is fetched only for a store that is not current, where the miles texts are
        // shown.
        if ((dirtyFlags & 0x28L) != 0) {


            if(store != null) {
                // read store.distance
                storeDistance = store.getDistance();
            }
            // Bits 0x8 and 0x20 are set together, so both the short text and the spoken text are
            // built.
            if ((dirtyFlags & 0x8L) != 0) {

                    // read (store.distance) + (" miles")
                    storeDistanceMiles = (storeDistance) + (" miles");
            }
            if ((dirtyFlags & 0x20L) != 0) {

                    // read (store.distance) + (" miles away")
                    storeDistanceMilesAway = (storeDistance) + (" miles away");
            }
        }
        // Chooses between the fixed Current Store label and the miles texts built above.
        if ((dirtyFlags & 0x6L) != 0) {
            // read store.currentStore ? "Current Store" : store.distance + " miles"
            distanceTextText = ((storeStoreCurrentStore) ? ("Current Store") : (storeDistanceMiles));
            // read store.currentStore ? "Current Store" : store.distance + " miles away"
            distanceTextContentDescription = ((storeStoreCurrentStore) ? ("Current Store") : (storeDistanceMilesAway));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // Content descriptions are set only when the build SDK check passes; the text
                // below is set regardless.
                this.address.setContentDescription(storeAddressContentDescription);
                this.distanceText.setContentDescription(distanceTextContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, storeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, distanceTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.position, storeStoreIndexDot);
            // The adapter receives the negation of currentStore, so a current store passes false.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.position, storeStoreCurrentStoreNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, storeStoreName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): viewModel
            flag 1 (0x2L): store
            flag 2 (0x4L): all bindings
            flag 3 (0x8L): distance text, store not current
            flag 4 (0x10L): distance text, current store
            flag 5 (0x20L): distance content description, store not current
            flag 6 (0x40L): distance content description, current store
        flag mapping end*/
}
