/*
 * Binds one store row. The store object drives the address text, the distance text, the selection
 * radio button, the progress bar's visibility and three content descriptions, while the position
 * and click listener are only read when the row is tapped. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes those bits, works out every store-based
 * string in one block, and writes views only for the masks that changed. Fixed layout margins and
 * the row's click callback are applied only on the invalidate-all pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class DugStoreItemLayoutBindingImpl extends DugStoreItemLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with these ids are placed at indexes 8 to 12 of the bindings array; none of them
        // gets setTag(null) or a bound value below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_store_info, 8);
        sViewsWithIds.put(R.id.banner_logo_bottom_barrier, 9);
        sViewsWithIds.put(R.id.accordion_text, 10);
        sViewsWithIds.put(R.id.storeInfoButtonLayout, 11);
        sViewsWithIds.put(R.id.stroeItemDivider, 12);
    }
    // views
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public DugStoreItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexes 0 to 12, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DugStoreItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, so for example index 0 becomes
        // dugAddressContainer, index 1 btnSelect and index 7 storeItemLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            );
        this.address.setTag(null);
        this.bannerLogo.setTag(null);
        this.btnSelect.setTag(null);
        this.distance.setTag(null);
        this.dugAddressContainer.setTag(null);
        this.guideline.setTag(null);
        this.progressBar.setTag(null);
        this.storeItemLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks tested in executeBindings (0x9 and 0x8), so
                // setting it alone selects every block.
                mDirtyFlags = 0x8L;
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
        if (1704 == variableId) {
            setStore((com.dornerel.mcommerce.android.model.DugObject) variable);
        }
        else if (1201 == variableId) {
            // The value is cast to Integer and unboxed into the int parameter, so a null value
            // throws NullPointerException here.
            setPosition((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.dornerel.mcommerce.android.listener.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStore(@Nullable com.dornerel.mcommerce.android.model.DugObject Store) {
        this.mStore = Store;
        synchronized(this) {
            // Bit 0x1 is the only setter bit that executeBindings tests (inside mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1704);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a new position changes no view;
            // _internalCallbackOnClick reads mPosition directly when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.dornerel.mcommerce.android.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Like position, bit 0x4 selects no block; it only makes hasPendingBindings return
            // true until the next pass clears it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step; bits set by a setter during the
            // pass remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeDistance = null;
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        int position = mPosition;
        java.lang.String storeBanner = null;
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        boolean storeBannerNotNull = false;
        java.lang.String AddressUtilsGetContentDescriptionForAddressStoreBranchAddressToString = null;
        android.text.SpannableString storeBranchAddress = null;
        boolean storeIsSelected = false;
        java.lang.String bannerLogoAndroidStringSafeway = null;
        java.lang.String distanceDistanceMiles = null;
        java.lang.String distanceDistanceMi = null;
        boolean storeShowUnavailableItemsLoadProgressView = false;

        // Mask 0x9 means the store changed or everything was invalidated. With distance "2.5" the
        // visible text becomes "2.5 mi" and the description becomes "2.5 miles away". If the store
        // or its distance is null, the concatenation turns null into the text "null", giving "null
        // mi".
        if ((dirtyFlags & 0x9L) != 0) {



                // When store is null, every value keeps its default: null strings and address, and
                // false for selected and for progress visibility.
                if (store != null) {
                    // read store.distance
                    storeDistance = store.getDistance();
                    // read store.showUnavailableItemsLoadProgressView
                    storeShowUnavailableItemsLoadProgressView = store.showUnavailableItemsLoadProgressView();
                    // read store.branchAddress
                    storeBranchAddress = store.getBranchAddress();
                    // read store.banner
                    storeBanner = store.getBanner();
                    // read store.selected
                    storeIsSelected = store.isSelected();
                }
                // read ("") + (store.distance)
                storeDistance = ("") + (storeDistance);


                // read (store.banner) != (null)
                storeBannerNotNull = (storeBanner) != (null);
                // read ("") + (store.distance)
                distanceDistanceMi = ("") + (storeDistance);
                // read (("") + (store.distance)) + (" mi")
                distanceDistanceMi = (distanceDistanceMi) + (" mi");
                // read ("") + (store.distance)
                distanceDistanceMiles = ("") + (storeDistance);
                // read (("") + (store.distance)) + (" miles away")
                distanceDistanceMiles = (distanceDistanceMiles) + (" miles away");
            if((dirtyFlags & 0x9L) != 0) {
                if(storeBannerNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (store.banner) != (null) ? (store.banner) : (@string/safeway)
                bannerLogoAndroidStringSafeway = storeBannerNotNull ? storeBanner : this.bannerLogo.getResources().getString(R.string.safeway);


                // read AddressUtils.getContentDescriptionForAddress(store.branchAddress.toString())
                AddressUtilsGetContentDescriptionForAddressStoreBranchAddressToString = com.dornerel.mcommerce.android.util.AddressUtils.getContentDescriptionForAddress(storeBranchAddress != null ? storeBranchAddress.toString() : null);
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // Descriptions are set only when getBuildSdkInt() returns at least 4. The distance
                // view's description uses the "miles away" form, while its visible text uses the
                // shorter "mi" form.
                if(getBuildSdkInt() >= 4) {
                    this.address.setContentDescription(AddressUtilsGetContentDescriptionForAddressStoreBranchAddressToString);
                    this.bannerLogo.setContentDescription(bannerLogoAndroidStringSafeway);
                    this.distance.setContentDescription(distanceDistanceMiles);
                }
                // The address goes through the custom spannable adapter rather than plain setText,
                // so the SpannableString reaches the view as it is.
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.address, storeBranchAddress);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSelect, storeIsSelected);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, distanceDistanceMi);
                // The progress bar's visibility follows showUnavailableItemsLoadProgressView,
                // which is false when the store is null.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.progressBar, storeShowUnavailableItemsLoadProgressView);
        }
        // Runs only on the invalidate-all pass: getDimension returns the two dimension resources
        // as pixel floats for the address end margin and the guideline start offset, and
        // storeItemLayout and mCallback1 are handed to the instrumentation helper.
        if ((dirtyFlags & 0x8L) != 0) {

                com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginEnd(this.address, this.address.getResources().getDimension(R.dimen.margin_19));
                com.gg.uma.databinding.DataBindingAdapter.setLayoutConstraintGuideBegin(this.guideline, this.guideline.getResources().getDimension(R.dimen.margin_136));
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.storeItemLayout, mCallback1);
        }
    }
    /**
     * Reads store, position and listener at call time, so a tap uses the latest setter values even
     * before a rebind has run. sourceId and the view argument are ignored. With a null listener
     * nothing happens, while a null store is passed on as it is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // store
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        // position
        int position = mPosition;
        // itemClickListener
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {








            itemClickListener.onItemClicked(store, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): store.banner != null ? store.banner : @string/safeway
        flag 5 (0x20L): store.banner != null ? store.banner : @string/safeway
    flag mapping end*/
}
