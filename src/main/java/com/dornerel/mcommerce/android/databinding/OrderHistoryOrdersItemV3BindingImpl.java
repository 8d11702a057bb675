/*
 * Connects an order history row's views to its model and click listener. Each setter records a
 * dirty bit and requests a rebind; executeBindings later takes and clears the bits under a lock
 * and updates only the views those bits cover. The model drives the texts, title color, image list
 * and accessibility descriptions. The listener is read only when the details text is clicked, so
 * replacing it needs no view update. Construction maps the inflated views, creates the click
 * callback and marks everything dirty, so the first pass fills every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class OrderHistoryOrdersItemV3BindingImpl extends OrderHistoryOrdersItemV3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value are looked up by id into slots 6 and 7, where
        // the constructor picks up the two barriers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brTitle, 6);
        sViewsWithIds.put(R.id.brItemList, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OrderHistoryOrdersItemV3BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: slot 0 is the root layout, slots 1 to 5 are the bound views, and
        // slots 6 and 7 are the barriers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderHistoryOrdersItemV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvImageListItems.setTag(null);
        this.tvItemsListPlusCount.setTag(null);
        this.tvOrderDate.setTag(null);
        this.tvOrderDescription.setTag(null);
        this.txtViewOrderDetails.setTag(null);
        setRootTag(root);
        // Source id 1 tags this callback; clicks arrive in _internalCallbackOnClick, which this
        // class implements for that listener type.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means a full refresh: it falls inside the 0x5 mask for
                // model-driven views and the 0x4 mask for the click handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new model re-reads every model value on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so the pass it triggers changes no view;
            // the click handler reads mListener at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (its local field count is 0), so field changes
        // never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter called during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDisplayStatus = null;
        java.util.List<java.lang.String> modelImagesListUrls = null;
        java.lang.String modelItemCount = null;
        java.lang.String modelViewDetailsContentDescription = null;
        java.lang.String modelOrderDescription = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelTitleColor = 0;
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel model = mModel;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        java.lang.String modelImagesSectionContentDescription = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every value stays null or 0, so the texts, image list and
                // descriptions are cleared and the date text color becomes 0.
                if (model != null) {
                    // read model.getTitleColor()
                    androidxDatabindingViewDataBindingSafeUnboxModelTitleColor = model.getTitleColor();
                    // read model.getDisplayStatus()
                    modelDisplayStatus = model.getDisplayStatus();
                    // read model.getOrderDescription()
                    modelOrderDescription = model.getOrderDescription();
                    // read model.getImagesSectionContentDescription()
                    modelImagesSectionContentDescription = model.getImagesSectionContentDescription();
                    // read model.getImagesListUrls()
                    modelImagesListUrls = model.getImagesListUrls();
                    // read model.getItemCount()
                    modelItemCount = model.getItemCount();
                    // read model.getViewDetailsContentDescription()
                    modelViewDetailsContentDescription = model.getViewDetailsContentDescription();
                }
        }
        // Example: after setModel the flags are 0x1; 0x1 & 0x5 is nonzero so this block runs,
        // while 0x1 & 0x4 is zero so the click handler is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.rvImageListItems.setContentDescription(modelImagesSectionContentDescription);
                this.txtViewOrderDetails.setContentDescription(modelViewDetailsContentDescription);
            }
            com.gg.uma.databinding.DataBindingAdapter.setImageUrlsList(this.rvImageListItems, modelImagesListUrls);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemsListPlusCount, modelItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDate, modelDisplayStatus);
            this.tvOrderDate.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDescription, modelOrderDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh because mCallback1 never changes after construction.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.txtViewOrderDetails, mCallback1);
        }
    }
    /**
     * Reads both fields at click time, so it always acts on the latest values; with a null
     * listener the click does nothing, and a null model is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel model = mModel;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClickAction(model, "ORDER_HISTORY_VIEW_DETAILS");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
