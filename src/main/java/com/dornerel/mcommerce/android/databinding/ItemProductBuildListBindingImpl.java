/*
 * Implements the item_product_build_list binding. It takes four views from the layout, keeps a
 * bitmask of which variables changed, and on rebind pushes the ui model's image and title into the
 * views. setListener and setUiModel store a value, set a dirty bit and request a rebind.
 * executeBindings later copies and clears the mask and updates only the views tied to the set
 * bits. The listener is never written into a view: the click callback reads it when a click
 * arrives and passes it the clicked view and the current ui model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ItemProductBuildListBindingImpl extends ItemProductBuildListBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Click handler for mboundView1. It is built once in the constructor with source id 1, which
     * _internalCallbackOnClick receives but does not use.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback541;

    public ItemProductBuildListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array that the private constructor casts by index: 3 is the
        // image, 2 the title, 0 the card and 1 the clickable ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductBuildListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivInspireBuildList.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvInspireBuildListCtaTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback541 = new OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll replaces that
        // with 0x4 and requests the first rebind, so both binding blocks run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as the setters and executeBindings, so a bit set at the same moment
        // from another thread is not lost.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast. An unknown id returns false and changes nothing.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.InspireBuildListUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 falls in neither mask that executeBindings tests, so this rebind changes no
        // view. The new listener takes effect on the next click.
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.InspireBuildListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass refreshes the image, the title
            // and the content description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this always returns
        // false and field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a bit set by a setter during this pass
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.mylist.model.InspireBuildListUiModel uiModel = mUiModel;
        java.lang.Integer uiModelImage = null;
        java.lang.String uiModelTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null ui model, image and title stay null but are still passed to the
                // adapters and to setContentDescription, so earlier values are overwritten with
                // null.
                if (uiModel != null) {
                    // read uiModel.image
                    uiModelImage = uiModel.getImage();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                }
        }
        // Example: after the constructor the mask is 0x4, and 0x4 & 0x6 is nonzero, so this block
        // and the setup block both run. A later setUiModel on its own leaves 0x2, which runs only
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivInspireBuildList, uiModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInspireBuildListCtaTitle, uiModelTitle);
            // The title also serves as the clickable layout's content description. It is set only
            // when getBuildSdkInt() reports at least 4.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(uiModelTitle);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            // Passes the clickable layout and mCallback541 to
            // InstrumentationCallbacks.setOnClickListenerCalled. Together with the announcement
            // setup, this runs only when bit 0x4 is set, which only invalidateAll does.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback541);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // uiModel
        com.gg.uma.feature.mylist.model.InspireBuildListUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // A click with no listener set does nothing. Otherwise the listener gets the clicked view
        // and the current ui model, which may be null.
        if (listenerJavaLangObjectNull) {

            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
