/*
 * Binds one category tile view holder: an AEMZoneUiModel supplies the tile image, name and
 * accessibility label, and a click on the container goes to the item click listener together with
 * the current model. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. The click path reads the listener when the click happens, so changing the listener
 * needs no view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemCategoryTilesItemBindingImpl extends ViewholderAemCategoryTilesItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card at slot 3 is found through this id map rather than through a binding tag, which
        // is why the constructor clears tags only on the other three views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_aem_category, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback312;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAemCategoryTilesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped from the layout, and their order fixes the casts in the
        // private constructor: 0 container, 1 image, 2 name, 3 card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAemCategoryTilesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.aemCategoryContainer.setTag(null);
        this.aemCategoryName.setTag(null);
        this.ivAemCategory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback312 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of the dirty flags with the full-invalidation bit 0x8
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable; each
        // known id is the same one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (59 == variableId) {
            setAemCategoryUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (209 == variableId) {
            setCategoryEventListener((com.gg.uma.util.listeners.OnCategoryEventListener) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAemCategoryUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemCategoryUiModel) {
        this.mAemCategoryUiModel = AemCategoryUiModel;
        synchronized(this) {
            // Bit layout: 0x1 model, 0x2 category listener, 0x4 item click listener, 0x8 full
            // invalidation; the masks in executeBindings combine these.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setCategoryEventListener(@Nullable com.gg.uma.util.listeners.OnCategoryEventListener CategoryEventListener) {
        this.mCategoryEventListener = CategoryEventListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so this rebind changes no view; the new
            // listener takes effect at the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so there is no field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so that a setter running during the bind sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemCategoryUiModel = mAemCategoryUiModel;
        com.gg.uma.util.listeners.OnCategoryEventListener categoryEventListener = mCategoryEventListener;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String categoryImage = null;
        java.lang.String aemTileName = null;
        java.lang.String accessibilityLabel = null;

        // 0xb covers model, category listener or full invalidation; for example, setting only the
        // category listener gives 0x2, which rebinds the image but not the name or description.
        if ((dirtyFlags & 0xbL) != 0) {



                // With a null model the strings stay null, so the image adapter receives null
                // inputs and the name text and content description are cleared.
                if (aemCategoryUiModel != null) {
                    // read aemCategoryUiModel.tileImage
                    categoryImage = aemCategoryUiModel.getTileImage();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {



                if (aemCategoryUiModel != null) {
                    // read aemCategoryUiModel.announceTileAsButton()
                    accessibilityLabel = aemCategoryUiModel.announceTileAsButton();
                    // read aemCategoryUiModel.tileName
                    aemTileName = aemCategoryUiModel.getTileName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            if (getBuildSdkInt() >= 4) {
            this.aemCategoryContainer.setContentDescription(accessibilityLabel);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aemCategoryName, aemTileName);
        }
        // Only a full invalidation (0x8) hands the click callback to the container, normally once
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
            this.aemCategoryContainer, mCallback312);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindCategoryTileImage(this.ivAemCategory, categoryImage, categoryEventListener, aemCategoryUiModel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // sourceId is not consulted because this layout has a single callback, created with id 1;
        // the model passed on may be null if none was set.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemCategoryUiModel = mAemCategoryUiModel;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener.onClick(callbackArg_0, aemCategoryUiModel)



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onClick(callbackArg_0, aemCategoryUiModel);
        }
    }
}
