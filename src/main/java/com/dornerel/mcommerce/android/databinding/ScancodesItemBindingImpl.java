/*
 * Binds the scan-codes layout in three parts. A MemberCardScanUiModel decides the "new" badges and
 * spoken descriptions of the store map and deli pickup tiles. A MainActivityViewModel supplies the
 * store address and whether those two cards are shown. An OnClick listener receives taps on five
 * views together with the model. Setters and view-model property callbacks OR bits into
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits, then updates
 * only the view groups whose mask matches. Bit 0x40, set by invalidateAll, is part of every mask,
 * so a full invalidation refreshes everything and also wires the click handlers and button
 * announcements.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class ScancodesItemBindingImpl extends ScancodesItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views at indices 10–21 are found by id because no expression touches them; indices 0–9
        // are found by their binding tags, which the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_store, 10);
        sViewsWithIds.put(R.id.shoppingToolsLayout, 11);
        sViewsWithIds.put(R.id.scannerContainer, 12);
        sViewsWithIds.put(R.id.scannerImageView, 13);
        sViewsWithIds.put(R.id.scannerTitle, 14);
        sViewsWithIds.put(R.id.memberCodeContainer, 15);
        sViewsWithIds.put(R.id.memberCodeImageView, 16);
        sViewsWithIds.put(R.id.memberCodeTitle, 17);
        sViewsWithIds.put(R.id.iv_store_map, 18);
        sViewsWithIds.put(R.id.tv_store_map_title, 19);
        sViewsWithIds.put(R.id.iv_deli_pickup, 20);
        sViewsWithIds.put(R.id.tv_deli_pickup_title, 21);
    }
    // listeners
    private final View.OnClickListener mCallback613;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on. mCallback610
     * (id 1) goes to tvAddressIsm, 611 (id 2) to scannerCard, 612 (id 3) to memberCodeCard, 613
     * (id 4) to cvStoreMap and 614 (id 5) to ismDeliPickupCard, as wired in executeBindings.
     */
    private final View.OnClickListener mCallback610;
    private final View.OnClickListener mCallback614;
    private final View.OnClickListener mCallback611;
    private final View.OnClickListener mCallback612;

    public ScancodesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots, one for each indexed view from 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ScancodesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, where setViewModel registers the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            );
        this.clStoreMapContainer.setTag(null);
        this.cvStoreMap.setTag(null);
        this.deliPickupContainer.setTag(null);
        this.ismDeliPickupCard.setTag(null);
        this.memberCodeCard.setTag(null);
        this.scanCodesConstrainLayout.setTag(null);
        this.scannerCard.setTag(null);
        this.tvAddressIsm.setTag(null);
        this.tvNewBadgeDeliPickup.setTag(null);
        this.tvNewBedge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback613 = new OnClickListener(this, 4);
        mCallback610 = new OnClickListener(this, 1);
        mCallback614 = new OnClickListener(this, 5);
        mCallback611 = new OnClickListener(this, 2);
        mCallback612 = new OnClickListener(this, 3);
        // Called last, after the listeners are assigned, because the first bind hands them to the
        // clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone is enough, since every mask tested in executeBindings
                // includes it; for example, 0x49 is 0x40 | 0x8 | 0x1.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set and is read and written here and elsewhere
            // only under this object's lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matched id casts the value, so an object of the wrong type fails with
        // ClassCastException; unmatched ids return false.
        if (970 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel) variable);
        }
        else if (848 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1874 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel Model) {
        // Sets only bit 0x2, which reaches the 0x42 branch alone, so a new model refreshes the
        // badges and descriptions but none of the view-model-driven views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(970);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 appears in no mask, so this rebind changes no view; the new listener takes
            // effect because every click reads mItemClickListener when it fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(848);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registering before storing moves the property-change callback from the old view model to
        // the new one; with null, nothing stays registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in the 0x49, 0x51 and 0x61 masks, so swapping the view model rereads its
            // address and both enabled flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, the view model.
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model, so every view-model branch
        // reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 846) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 395) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1699) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other property ids return false and mark nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so bits set while binding runs survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so every branch of this pass works on the same
        // objects.
        MemberCardScanUiModel model = mModel;
        MainActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelIsmAddressLink = null;
        java.lang.String tvAddressIsmContentDescription = null;
        java.lang.String deliPickupContainerContentDescription = null;
        java.lang.String clStoreMapContainerContentDescription = null;
        int tvNewBadgeDeliPickupVisibility = 0;
        int tvNewBedgeVisibility = 0;
        boolean viewModelDeliPickupEnabled = false;
        int ismDeliPickupCardVisibility = 0;
        int cvStoreMapVisibility = 0;

        // Runs on a model change or full invalidation. A null model leaves both flags false, so
        // both badges become GONE and neither description gets the "new" prefix.
        if (((dirtyFlags & 0x42L) != 0)) {
            // read model.firstTimeDeliPickupUser
            boolean modelFirstTimeDeliPickupUser = false;
            // read model.firstTimeStoreMapUser
            boolean modelFirstTimeStoreMapUser = false;

            if (model != null) {
                modelFirstTimeDeliPickupUser = model.isFirstTimeDeliPickupUser();
                modelFirstTimeStoreMapUser = model.isFirstTimeStoreMapUser();
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(modelFirstTimeDeliPickupUser) {
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(modelFirstTimeStoreMapUser) {
                        dirtyFlags |= 0x10100L;
                }
                else {
                        dirtyFlags |= 0x8080L;
                }
            }
            // first-time users also hear the "new" title before the feature description
            if (modelFirstTimeDeliPickupUser) {
                // The two strings are joined with no separator, so any spacing between them must
                // come from the string resources.
                deliPickupContainerContentDescription = deliPickupContainer.getResources().getString(R.string.new_title)
                    .concat(deliPickupContainer.getResources().getString(R.string.ism_deli_pickup_content_desc));
            } else {
                deliPickupContainerContentDescription = deliPickupContainer.getResources().getString(R.string.ism_deli_pickup_content_desc);
            }
            tvNewBadgeDeliPickupVisibility = ((modelFirstTimeDeliPickupUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            tvNewBedgeVisibility = ((modelFirstTimeStoreMapUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if (modelFirstTimeStoreMapUser) {
                clStoreMapContainerContentDescription = clStoreMapContainer.getResources().getString(R.string.new_title)
                    .concat(clStoreMapContainer.getResources().getString(R.string.ism_store_map_content_desc));
            } else {
                clStoreMapContainerContentDescription = clStoreMapContainer.getResources().getString(R.string.ism_store_map_content_desc);
            }
        }
        // A null view model or link leaves the description null, which clears both the address
        // text and its spoken description; otherwise the description is the link followed directly
        // by content_description_for_store_address.
        if (((dirtyFlags & 0x49L) != 0)) {
            if (viewModel != null) {
                // read viewModel.ismAddressLink
                viewModelIsmAddressLink = viewModel.getIsmAddressLink();
            }
            if(viewModelIsmAddressLink!=null) {
                // read viewModel.ismAddressLink + @string/content_description_for_store_address
                tvAddressIsmContentDescription = viewModelIsmAddressLink
                    .concat(tvAddressIsm.getResources().getString(R.string.content_description_for_store_address));
            }
        }
        // The deliPickupEnabled flag read here drives both the deli pickup card's visibility and
        // the member code card adapter below, so the two stay in step.
        if (((dirtyFlags & 0x51L) != 0)) {
            if (viewModel != null) {
                // read viewModel.deliPickupEnabled
                viewModelDeliPickupEnabled = viewModel.getDeliPickupEnabled();
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(viewModelDeliPickupEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read viewModel.deliPickupEnabled ? View.VISIBLE : View.GONE
            ismDeliPickupCardVisibility = ((viewModelDeliPickupEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the store map card's visibility depends on this; a null view model hides the card.
        if (((dirtyFlags & 0x61L) != 0)) {
            // read viewModel.storeMapEnabled
            boolean viewModelStoreMapEnabled = false;

            if (viewModel != null) {
                // read viewModel.storeMapEnabled
                viewModelStoreMapEnabled = viewModel.isStoreMapEnabled();
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelStoreMapEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read viewModel.storeMapEnabled ? View.VISIBLE : View.GONE
            cvStoreMapVisibility = ((viewModelStoreMapEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on full invalidation. The callbacks are final, so wiring them once is enough,
        // and later model or listener changes never rewire the clicks.
        if ((dirtyFlags & 0x40L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.clStoreMapContainer, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.cvStoreMap, mCallback613);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.deliPickupContainer, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ismDeliPickupCard, mCallback614);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.memberCodeCard, mCallback612);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.scannerCard, mCallback611);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvAddressIsm, mCallback610);
        }
        if (((dirtyFlags & 0x42L) != 0)) {
            // API target 4

            if (getBuildSdkInt() >= 4) {
                this.clStoreMapContainer.setContentDescription(clStoreMapContainerContentDescription);
                this.deliPickupContainer.setContentDescription(deliPickupContainerContentDescription);
            }
            this.tvNewBadgeDeliPickup.setVisibility(tvNewBadgeDeliPickupVisibility);
            this.tvNewBedge.setVisibility(tvNewBedgeVisibility);
        }
        if (((dirtyFlags & 0x61L) != 0)) {
            // API target 1

            this.cvStoreMap.setVisibility(cvStoreMapVisibility);
        }
        if (((dirtyFlags & 0x51L) != 0)) {
            // API target 1

            this.ismDeliPickupCard.setVisibility(ismDeliPickupCardVisibility);
            // Receives the same flag as the deli pickup card's visibility, so the member code card
            // is updated whenever that card is shown or hidden.
            DataBindingAdapter.setConditionalEndConstraintForISMMemberCode(this.memberCodeCard, viewModelDeliPickupEnabled);
        }
        if (((dirtyFlags & 0x49L) != 0)) {
            // API target 4

            if (getBuildSdkInt() >= 4) {
                this.tvAddressIsm.setContentDescription(tvAddressIsmContentDescription);
            }
            // A null link clears the address text.
            TextViewBindingAdapter.setText(this.tvAddressIsm, viewModelIsmAddressLink);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads the listener and model fresh and passes the tapped view with the model,
        // so the listener tells the five targets apart by the view.
        switch(sourceId) {
            // Source 1 is the store address text.
            case 1: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // model
                com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



                // Only a missing listener suppresses the call; a null model is still passed
                // through.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onClick(callbackArg_0, model);
                }
                break;
            }
            // Source 2 is the scanner card.
            case 2: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // model
                com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel model = mModel;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onClick(callbackArg_0, model);
                }
                break;
            }
            // Source 3 is the member code card.
            case 3: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel model = mModel;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onClick(callbackArg_0, model);
                }
                break;
            }
            // Source 4 is the store map card.
            case 4: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // model
                com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onClick(callbackArg_0, model);
                }
                break;
            }
            // Source 5 is the deli pickup card.
            case 5: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // model
                com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): viewModel.ismAddressLink
        flag 4 (0x10L): viewModel.deliPickupEnabled
        flag 5 (0x20L): viewModel.storeMapEnabled
        flag 6 (0x40L): null
    flag mapping end*/
}
