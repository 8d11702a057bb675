/*
 * Turns a Store into the content of one store-list row: name, distance, address, phone, weekly
 * hours, web link, logo and an expandable details panel. Setting a store ORs bit 0x2 into
 * mDirtyFlags and requests a rebind, invalidateAll sets 0x4, and a whole view-model change sets
 * 0x1. When executeBindings runs, it takes and clears the flags, reads each Store property once
 * and builds the display strings. It writes them into the views only when bit 0x2 or 0x4 is set.
 * Every flag update after construction happens inside synchronized(this).
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class UnifiedStoresListItemBindingImpl extends UnifiedStoresListItemBinding  {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sends views that carry resource ids to fixed slots 12 to 16 of the bindings array; slots
        // 0 to 11 are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_separator, 12);
        sViewsWithIds.put(R.id.expand_separator, 13);
        sViewsWithIds.put(R.id.pharmacyHours, 14);
        sViewsWithIds.put(R.id.bottom_separator, 15);
        sViewsWithIds.put(R.id.bookAppointment, 16);
    }

    public UnifiedStoresListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns a 17-element array, one slot per
        // view this binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private UnifiedStoresListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 reserves one observable slot, matching case 0 in onFieldChange; the array
        // slots follow the parent's parameter order, so slot 0 is the root storeLocatorItem and
        // slot 16 is bookAppointment.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used to find the views so they no longer carry binding markers.
        this.address.setTag(null);
        this.distanceText.setTag(null);
        this.expandableDetails.setTag(null);
        this.hours.setTag(null);
        this.hoursMonday.setTag(null);
        this.hoursSaturday.setTag(null);
        this.hoursSunday.setTag(null);
        this.info.setTag(null);
        this.logo.setTag(null);
        this.phone.setTag(null);
        this.storeLocatorItem.setTag(null);
        this.storeName.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the whole row dirty so the first executeBindings fills every view, even before a
        // store is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; it replaces any earlier bits instead of adding
                // to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; a value of the wrong type throws ClassCastException, and an
        // unknown id changes nothing and returns false.
        if (BR.store == variableId) {
            setStore((com.dornerel.pharmacy.pharmacylist.map.Store) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel ViewModel) {
        // Only stores the reference; no dirty bit, notification or rebind request follows.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setStore(@Nullable com.dornerel.pharmacy.pharmacylist.map.Store Store) {
        // The store is assigned before bit 0x2 is set and a rebind is requested, so the next
        // executeBindings reads the new value.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered on this binding that the store property changed.
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; changes to single
        // properties return false.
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
        // Copying and zeroing the flags inside the lock means a setStore that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeAddress = null;
        com.dornerel.pharmacy.pharmacylist.map.Store store = mStore;
        java.lang.String storeDistanceAsString = null;
        java.lang.String hoursMondayFridayText = null;
        java.lang.String hoursSaturdayText = null;
        java.lang.String storePhoneNumber = null;
        java.lang.Double storeDistance = null;
        java.lang.String storeId = null;
        boolean hasInfo = false;
        java.lang.String storeInfo = null;
        int infoVisibility = 0;
        java.lang.String contentDescriptionAddress = null;
        java.lang.String storeImageUrl = null;
        java.lang.String hoursSundayText = null;
        java.lang.String DistanceAsString = null;
        android.graphics.drawable.Drawable hoursEndIcon = null;
        boolean storeExpanded = false;
        boolean currentStore = false;
        java.lang.String hoursContentDescription = null;

        // Bit 0x2 (new store) or 0x4 (invalidate) recomputes every value; with a null store each
        // read keeps its default, so storeExpanded and currentStore stay false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (store != null) {
                    // read store.distance
                    storeDistance = store.getDistance();
                    // read store.webUrl
                    storeInfo = store.getWebUrl();
                    // read store.imageUrl
                    storeImageUrl = store.getImageUrl();
                    // read store.hoursSunday
                    hoursSundayText = store.getHoursSunday();
                    // read store.address
                    storeAddress = store.getAddress();
                    // read store.expanded
                    storeExpanded = store.getExpanded();
                    // read store.hoursMonday
                    hoursMondayFridayText = store.getHoursMonday();
                    // read store.storeId
                    storeId = store.getStoreId();
                    // read store.phoneNumber
                    storePhoneNumber = store.getPhoneNumber();
                    // read store.isCurrentStore()
                    currentStore = store.isCurrentStore();
                    // read store.addressContentDescription
                    contentDescriptionAddress = store.getAddressContentDescription();
                    // read store.hoursSaturday
                    hoursSaturdayText = store.getHoursSaturday();
                }


                // Bits 0x8 to 0x400 are set only on the local copy to record which branch each
                // condition took; of these, only 0x200 (not the current store) is read later.
                if((dirtyFlags & 0x6L) != 0) {
                    if(storeExpanded) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(currentStore) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read (store.distance) + (" mi")
                    storeDistanceAsString = (storeDistance) + (" mi");
                // read !((storeInfo) == (null))
                hasInfo = (storeInfo) != (null);
                    // read ("Sun: ") + (hoursSundayText)
                    hoursSundayText = ("Sun: ") + (hoursSundayText);


                if((dirtyFlags & 0x6L) != 0) {
                    if(hasInfo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read AppCompatResources.getDrawable(hours.getContext(), storeExpanded ? R.drawable.ic_store_details_up : R.drawable.ic_store_details_down)
                    hoursEndIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(hours.getContext(), storeExpanded ? R.drawable.ic_store_details_up : R.drawable.ic_store_details_down);
                    // read hours.getResources().getString(storeExpanded ? R.string.unified_hours_expanded_cd : R.string.unified_hours_collapsed_cd)
                    hoursContentDescription = hours.getResources().getString(storeExpanded ? R.string.unified_hours_expanded_cd : R.string.unified_hours_collapsed_cd);
                    // read ("Mon-Fri: ") + (hoursMondayFridayText)
                    hoursMondayFridayText = ("Mon-Fri: ") + (hoursMondayFridayText);
                    // read ("Store ") + (storeId)
                    storeId = ("Store ") + (storeId);
                    // read ("Sat: ") + (hoursSaturdayText)
                    hoursSaturdayText = ("Sat: ") + (hoursSaturdayText);
                    // read hasInfo ? View.VISIBLE : View.GONE
                    infoVisibility = ((hasInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // For a store that is not current with distance 2.5, this yields "2.5 miles away", which
        // becomes the distance view's content description.
        if ((dirtyFlags & 0x200L) != 0) {
                // read (storeDistance) + (" miles away")
                DistanceAsString = (storeDistance) + (" miles away");
        }
        // A current store replaces that text with "Current Store"; when neither bit 0x2 nor 0x4 is
        // set the value is cleared, and no view is written in that case.
        if ((dirtyFlags & 0x6L) != 0) {
            // read currentStore ? "Current Store" : (storeDistance) + (" miles away")
            if (currentStore) {
                DistanceAsString = "Current Store";
            }
        }
        else {
            DistanceAsString = null;
        }
        // Views are written only after a store change or a full invalidate; content descriptions
        // are set only on API level 4 or later, where setContentDescription exists.
        if ((dirtyFlags & 0x6L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.address.setContentDescription(contentDescriptionAddress);
                this.distanceText.setContentDescription(DistanceAsString);
                this.hours.setContentDescription(hoursContentDescription);
                this.hoursMonday.setContentDescription(hoursMondayFridayText);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, storeAddress);
            // The visible distance uses the short form, e.g. "2.5 mi", while the content
            // description set above uses the spoken form.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, storeDistanceAsString);
            // The same expanded flag drives the details panel, the up or down end icon and the
            // hours content description, so all three stay in step.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.expandableDetails, storeExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.hours, hoursEndIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursMonday, hoursMondayFridayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursSaturday, hoursSaturdayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursSunday, hoursSundayText);
            // The info view shows the store's web URL and is VISIBLE only when that URL is
            // non-null; otherwise it is GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, storeInfo);
            this.info.setVisibility(infoVisibility);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setImageUrl(this.logo, storeImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, storePhoneNumber);
            // The name view shows "Store " plus the id, so id 1042 gives "Store 1042".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, storeId);
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
