/*
 * Binds one aisle carousel card from an aisle item, a show-count flag, a position and a click
 * listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Bit 0x10 is the full-refresh bit and is part of every mask, so the first
 * pass after construction or invalidateAll updates every view. Taps on the container go through
 * mCallback175 to _internalCallbackOnClick, which reads the current listener, item and position at
 * tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderAisleCarouselItemBindingImpl extends ViewholderAisleCarouselItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The layout has an id but no expressions of its own; it sits at index 4 of the bindings
        // array, which the private constructor casts to ConstraintLayout.
        sViewsWithIds.put(R.id.linearLayout, 4);
    }

    /**
     * The one click callback, with source id 1; it sends taps to _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback175;
    /**
     * Bits: 0x1 aisleData, 0x2 showCount, 0x4 pos, 0x8 itemClickListener, 0x10 refresh all. Reads
     * and writes are made while holding this object's lock.
     */
    private long mDirtyFlags;

    /**
     * Finds the five views, indices 0 to 4, in the root view hierarchy and passes them to the
     * private constructor.
     */
    public ViewholderAisleCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5,
                        sIncludes, sViewsWithIds));
    }

    private ViewholderAisleCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange is never needed. The index order differs from
        // parameter order: the text views are 3 for count and 2 for name.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // All bits are set here, but invalidateAll below replaces them with 0x10.
        this.mDirtyFlags = -1;
        this.aisleCarouselContainer.setTag(null);
        this.ivBrowseAisle.setTag(null);
        this.textAisleCount.setTag(null);
        this.textAisleName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback175 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. That is enough because every mask in executeBindings
            // includes 0x10.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setAisleData((com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData) variable);
        }
        else if (1511 == variableId) {
            setShowCount((java.lang.Boolean) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The same id, 62, is used by setVariable and notifyPropertyChanged. The field is written
     * outside the lock; only the dirty bit is set inside it.
     */
    public void setAisleData(@Nullable com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData AisleData) {
        this.mAisleData = AisleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setShowCount(@Nullable java.lang.Boolean ShowCount) {
        this.mShowCount = ShowCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1511);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x8. The listener is read when a tap happens, so a new
     * listener applies without any view update.
     */
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together means a setter that runs during this pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleData = mAisleData;
        java.lang.Boolean showCount = mShowCount;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String aisleDataDealCount = null;
        java.lang.Integer aisleDataImageResId = null;
        int posInt1 = 0;
        boolean showCountBoolean = false;
        java.lang.String aisleDataImageUrl = null;
        java.lang.String aisleDataAisleName = null;
        // Holds the container's start margin in pixels, from the Resources.getDimension call
        // below.
        float pos1Pos0ViewholderAisleListItemAisleCarouselContainerAndroidDimenAisleCardMarginEndPos0DimenDealCardMarginStartFirstCard = 0;

        // Mask 0x11 is aisleData or a full refresh. With a null aisleData, all four values stay
        // null, and the adapters receive nulls.
        if ((dirtyFlags & 0x11L) != 0) {



                if (aisleData != null) {
                    // read aisleData.imageUrl
                    aisleDataImageUrl = aisleData.getImageUrl();
                    // read aisleData.dealCount
                    aisleDataDealCount = aisleData.getDealCount();
                    // read aisleData.imageResId
                    aisleDataImageResId = aisleData.getImageResId();
                    // read aisleData.aisleName
                    aisleDataAisleName = aisleData.getAisleName();
                }
        }
        // A null showCount unboxes to false.
        if ((dirtyFlags & 0x12L) != 0) {



                // read safeUnbox(showCount)
                showCountBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showCount);
        }
        // A null pos unboxes to 0, and posInt1 then becomes a 0/1 flag. For example, pos 0 gives 1
        // and picks deal_card_margin_start_first_card; pos 3 gives 0 and picks
        // aisle_card_margin_end.
        if ((dirtyFlags & 0x14L) != 0) {


                // read safeUnbox(pos)
                posInt1 = androidx.databinding.ViewDataBinding.safeUnbox(pos);
                // read (safeUnbox(pos)) == (0)
                posInt1 = posInt1 == 0 ? 1 : 0;
            // Bits 0x40 and 0x20 go only into the local copy and are not read later in this
            // method.
            if((dirtyFlags & 0x14L) != 0) {
                if(posInt1 != 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read pos == 0 ? @dimen/deal_card_margin_start_first_card : @dimen/aisle_card_margin_end
                pos1Pos0ViewholderAisleListItemAisleCarouselContainerAndroidDimenAisleCardMarginEndPos0DimenDealCardMarginStartFirstCard = ((posInt1 != 0) ? (aisleCarouselContainer.getResources().getDimension(R.dimen.deal_card_margin_start_first_card)) : (aisleCarouselContainer.getResources().getDimension(R.dimen.aisle_card_margin_end)));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setStartMargin(this.aisleCarouselContainer, pos1Pos0ViewholderAisleListItemAisleCarouselContainerAndroidDimenAisleCardMarginEndPos0DimenDealCardMarginStartFirstCard);
        }
        // The click listener and the button announcement are set only on a full refresh, not on
        // each change to the data.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(aisleCarouselContainer, mCallback175);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.aisleCarouselContainer, true);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The adapter receives both the URL and the resource id; which one it shows is up to
            // the adapter.
            com.gg.uma.databinding.DataBindingAdapter.bindAisleImage(this.ivBrowseAisle, aisleDataImageUrl, aisleDataImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAisleCount, aisleDataDealCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAisleName, aisleDataAisleName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Visibility is driven by showCount alone, so a change to aisleData does not affect
            // it, and a change to showCount does not touch the count text.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.textAisleCount, showCountBoolean);
        }
    }

    /**
     * sourceId is not read, since only one callback exists. If the listener is null, the tap is
     * ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleData = mAisleData;
        java.lang.Integer pos = mPos;

        if (itemClickListener != null) {

            // A null pos is passed as 0. The third argument is always an empty string.
            itemClickListener.onClick(aisleData, androidx.databinding.ViewDataBinding.safeUnbox(pos), "", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
