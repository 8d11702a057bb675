/*
 * Binds one order-history card. It copies an order model's title, status text, button label and
 * visibility, and progress inputs into the card's views, and it forwards taps on the details
 * button to an item click listener. Each setter records what changed as bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * touches only the views those bits cover. The tap path reads the model and the listener at tap
 * time, so replacing only the listener needs no view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public class ViewholderOrderHistoryItemBindingImpl extends ViewholderOrderHistoryItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the summary container is looked up by id, landing in slot 5 of the six-slot
        // bindings array; mapBindings fills slots 0 to 4 from the layout itself.
        sViewsWithIds.put(R.id.cl_order_summary, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * This single click wrapper has source id 1 and routes taps back into
     * _internalCallbackOnClick. It is created once in the constructor and attached to the button
     * during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback317;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderOrderHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into a six-slot array, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderOrderHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView) bindings[3]
            );
        // The tags are cleared once the views are captured, and setRootTag then marks the root as
        // belonging to this binding.
        this.btnViewDetails.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderSummaryDetailsDesc.setTag(null);
        this.tvOrderSummaryHeader.setTag(null);
        this.viewOrderStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback317 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Construction ends with a full refresh, so the first executeBindings also wires the click
        // listener; only the 0x4 bit does that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the pending bits rather than ORing into them, because
                // executeBindings treats 0x4 as covering both the model-driven views and the click
                // wiring.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction, and after any setter call, until executeBindings resets
        // the field to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This untyped entry point routes id 975 to setModel and id 851 to setItemClickListener,
        // each through a cast that throws ClassCastException for a wrong type. Any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel) variable);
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
     * Stores the model, marks bit 0x1 and schedules a rebind. A null model is accepted, and the
     * next pass then shows null texts, a GONE button and progress 0.
     */
    @Override
    public void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches neither the 0x5 nor the 0x4 mask in executeBindings, so no view changes. The
     * new listener still takes effect because the tap callback reads the field on each tap.
     */
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field exists and this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen in one locked step, so a setter that runs during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelIsMarketplace = false;
        java.lang.String ModelServiceType = null;
        boolean ModelShowNewProgressBarColor = false;
        java.lang.String ModelTitle = null;
        boolean ModelIsError = false;
        java.lang.String ModelOrderEvent = null;
        java.lang.String ModelDisplayStatus = null;
        boolean ModelSnsTMinusFiveOrder = false;
        int ModelProgress = 0;
        boolean ModelButtonResCheckVisibility = false;
        int ModelButtonResCheckVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String ModelResCheckButtonTitle = null;
        boolean ModelIsMto = false;
        java.lang.Boolean ModelIsMtoJavaLangBooleanFalse = null;
        java.lang.Boolean ModelIsMarketplaceJavaLangBooleanFalse = null;
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel Model = mModel;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        // Mask 0x5 means the model changed or a full refresh was requested. With a null model
        // every local keeps its default: false booleans, null strings and 0 progress.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Model != null) {
                    // read Model.displayStatus
                    ModelDisplayStatus = Model.getDisplayStatus();
                    // read Model.isMarketplace
                    ModelIsMarketplaceJavaLangBooleanFalse = Model.isMarketplace();
                    // read Model.showNewProgressBarColor
                    ModelShowNewProgressBarColor = Model.showNewProgressBarColor();
                    // read Model.progress
                    ModelProgress = Model.getProgress();
                    // read Model.title
                    ModelTitle = Model.getTitle();
                    // read Model.serviceType
                    ModelServiceType = Model.getServiceType();
                    // read Model.orderEvent
                    ModelOrderEvent = Model.getOrderEvent();
                    // read Model.buttonResCheckVisibility
                    ModelButtonResCheckVisibility = Model.isButtonResCheckVisibility();
                    // read Model.isMto
                    ModelIsMtoJavaLangBooleanFalse = Model.isIsmMto();
                    // read Model.snsTMinusFiveOrder
                    ModelSnsTMinusFiveOrder = Model.isSnsTMinusFiveOrder();
                    // read Model.resCheckButtonTitle
                    ModelResCheckButtonTitle = Model.getResCheckButtonTitle();
                    // read Model.isError
                    ModelIsError = Model.isError();
                }


                // The branch taken by the visibility choice is recorded as bit 0x10 or 0x8 in the
                // local copy only; the view updates below are driven by the 0x5 mask.
                if((dirtyFlags & 0x5L) != 0) {
                    if(ModelButtonResCheckVisibility) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read safeUnbox(Model.isMarketplace)
                    ModelIsMarketplace = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsMarketplaceJavaLangBooleanFalse);
                    // read Model.buttonResCheckVisibility ? View.VISIBLE : View.GONE
                    ModelButtonResCheckVisibilityViewVISIBLEViewGONE = ((ModelButtonResCheckVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(Model.isMto)
                    ModelIsMto = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsMtoJavaLangBooleanFalse);
        }
        // Bit 0x4 comes only from invalidateAll, so the debounced click handler is attached on a
        // full refresh, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnViewDetails, mCallback317);
        }
        // For example, setModel with buttonResCheckVisibility true leaves flags at 0x1, so this
        // block sets the button text and VISIBLE, both texts and the progress view. A
        // listener-only change at 0x2 skips the block.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnViewDetails, ModelResCheckButtonTitle);
            this.btnViewDetails.setVisibility(ModelButtonResCheckVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSummaryDetailsDesc, ModelDisplayStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSummaryHeader, ModelTitle);
            // isMarketplace and isMto arrive as boxed Booleans and pass through safeUnbox first,
            // so a null from the model reaches the progress view as false.
            com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView.setOrderStatusProgress(this.viewOrderStatus, ModelIsError, ModelProgress, ModelServiceType, ModelIsMarketplace, ModelIsMto, ModelOrderEvent, ModelShowNewProgressBarColor, ModelSnsTMinusFiveOrder);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel Model = mModel;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        // The model read at tap time is passed with the int 0 and the string CHANGE_ORDER; with no
        // listener set, the tap is ignored.
        if (itemClickListener != null) {
            itemClickListener.onClick(Model, 0, "CHANGE_ORDER", callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): model.buttonResCheckVisibility ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.buttonResCheckVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
