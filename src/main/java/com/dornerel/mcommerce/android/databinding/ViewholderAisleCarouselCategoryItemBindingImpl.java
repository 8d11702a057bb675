/*
 * Binds one aisle category tile. The container's content description, the image and the name text
 * are filled from an AisleUiData, and a click on the container reports the item's data and
 * position to an OnClick listener. The setters for data, position and listener set dirty bits and
 * request a rebind. executeBindings then refreshes the views only when the data changed or a full
 * invalidation was requested. Clicks do not go through the dirty bits: the container's listener is
 * attached on a full invalidation, and the handler reads the current fields when a click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderAisleCarouselCategoryItemBindingImpl extends ViewholderAisleCarouselCategoryItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no extra id-only views, so all three views are found
        // through the root tree.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    public ViewholderAisleCarouselCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAisleCarouselCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.aisleCarouselContainer.setTag(null);
        this.ivBrowseAisle.setTag(null);
        this.textAisleName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 triggers both the listener-attachment block and the 0x11 view-update block.
                mDirtyFlags = 0x10L;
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
        if (62 == variableId) {
            setAisleData((com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (1511 == variableId) {
            setShowCount((java.lang.Boolean) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAisleData(@Nullable com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData AisleData) {
        this.mAisleData = AisleData;
        synchronized(this) {
            // Bit 0x1 marks the aisle data. Together with 0x10 it forms the 0x11 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // No view block tests the position bit 0x2; the position is only read when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    public void setShowCount(@Nullable java.lang.Boolean ShowCount) {
        this.mShowCount = ShowCount;
    }
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // The same holds for the listener bit 0x8: the click handler picks up the newest
            // listener without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleData = mAisleData;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.Integer aisleDataImageResId = null;
        java.lang.String aisleDataAnnounceTitleButton = null;
        java.lang.String aisleDataImageUrl = null;
        java.lang.String aisleDataAisleName = null;

        if ((dirtyFlags & 0x11L) != 0) {



                // Null data leaves the description, image url, image resource id and name all
                // null, and those nulls are still pushed to the views.
                if (aisleData != null) {
                    // read aisleData.announceTitleButton()
                    aisleDataAnnounceTitleButton = aisleData.announceTitleButton();
                    // read aisleData.imageUrl
                    aisleDataImageUrl = aisleData.getImageUrl();
                    // read aisleData.imageResId
                    aisleDataImageResId = aisleData.getImageResId();
                    // read aisleData.aisleName
                    aisleDataAisleName = aisleData.getAisleName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation, because the callback object never changes. The
            // call goes through the AppDynamics instrumentation method instead of setting the
            // listener directly.
            InstrumentationCallbacks.setOnClickListenerCalled(this.aisleCarouselContainer, mCallback88);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // getBuildSdkInt reports the device's SDK level; View.setContentDescription requires
            // level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.aisleCarouselContainer.setContentDescription(aisleDataAnnounceTitleButton);
            }
            // Both the url and the resource id are passed, and the choice between them is left to
            // bindHomeAisleImage.
            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.ivBrowseAisle, aisleDataImageUrl, aisleDataImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAisleName, aisleDataAisleName);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // pos
        java.lang.Integer pos = mPos;
        // aisleData
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleData = mAisleData;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        // With no listener, the click is ignored. A null position reaches the listener as 0
        // through safeUnbox, and the empty string fills the third argument.
        if (itemClickListener != null) {
            // callback
            itemClickListener.onClick(aisleData, androidx.databinding.ViewDataBinding.safeUnbox(pos), "", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing reaches this method with work to do.
        switch (localFieldId) {
        }
        return false;
    }
}
