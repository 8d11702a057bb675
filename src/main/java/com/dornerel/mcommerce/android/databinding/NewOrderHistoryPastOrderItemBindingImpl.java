/*
 * Binds one past-order row. Each setter stores its input, sets a bit in mDirtyFlags and requests a
 * rebind; executeBindings then copies and clears the bits and pushes model fields into the views.
 * The constructor maps the inflated views into a ten-slot array, clears their tags, creates the
 * single click callback and marks the row dirty. As a result, the first pass also wires the row's
 * click handling and button announcement. Taps arrive in _internalCallbackOnClick, which forwards
 * the current model to the current listener. Every read or write of mDirtyFlags happens under a
 * lock on the instance.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class NewOrderHistoryPastOrderItemBindingImpl extends NewOrderHistoryPastOrderItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 6 to 9 of the bindings array.
     * Slots 0 to 5 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewRightArrow, 6);
        sViewsWithIds.put(R.id.textViewOrderDateTitle, 7);
        sViewsWithIds.put(R.id.textViewOrderNumberTitle, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
    }
    /**
     * The one click callback for the row. Its id, 1, comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback328;

    public NewOrderHistoryPastOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 10: the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewOrderHistoryPastOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // Once these views are stored in fields, their tags are cleared.
        this.imageViewLogo.setTag(null);
        this.layoutNewOrderHistoryPastOrderItem.setTag(null);
        this.textViewBannerName.setTag(null);
        this.textViewOrderCompletedDate.setTag(null);
        this.textViewOrderDateValue.setTag(null);
        this.textViewOrderNumberValue.setTag(null);
        setRootTag(root);
        // Must exist before a binding pass reaches the 0x4 branch, because that branch attaches
        // it.
        mCallback328 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. 0x4 alone is enough because
                // both view-updating masks in executeBindings, 0x5 and 0x4, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bit 0x2 for the listener, even though
            // no view depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids so the caller can tell that the variable does not belong
        // to this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 selects the model-driven views. Bit 0x4 stays unset, so the click wiring is
            // not redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings (0x2 & 0x5 = 0 and 0x2 & 0x4 =
            // 0), so a new listener redraws nothing; the click path reads mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. A setter that runs during this pass sets its
        // bit again and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel model = mModel;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        java.lang.String modelDisplayStatusFormat = null;
        java.lang.String modelBannerName = null;
        int modelLogoDrawable = 0;
        java.lang.String modelFormattedOrderDate = null;
        java.lang.String modelOrderNumber = null;
        java.lang.String modelAdaMessage = null;

        // On the first pass the flags are 0x4, and 0x4 & 0x5 = 0x4, so model fields are read. A
        // later setModel gives 0x1 & 0x5 = 0x1, which also reads them.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the locals keep their defaults: null strings and a logo id of
                // 0.
                if (model != null) {
                    // read model.displayStatusFormat
                    modelDisplayStatusFormat = model.getDisplayStatusFormat();
                    // read model.bannerName
                    modelBannerName = model.getBannerName();
                    // read model.logoDrawable
                    modelLogoDrawable = model.getLogoDrawable();
                    // read model.formattedOrderDate
                    modelFormattedOrderDate = model.getFormattedOrderDate();
                    // read model.orderNumber
                    modelOrderNumber = model.getOrderNumber();
                    // read model.adaMessage
                    modelAdaMessage = model.getAdaMessage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CustomBindingAdapters.setImageViewResource(this.imageViewLogo, modelLogoDrawable);

            TextViewBindingAdapter.setText(this.textViewBannerName, modelBannerName);
            TextViewBindingAdapter.setText(this.textViewOrderCompletedDate, modelDisplayStatusFormat);
            TextViewBindingAdapter.setText(this.textViewOrderDateValue, modelFormattedOrderDate);
            TextViewBindingAdapter.setText(this.textViewOrderNumberValue, modelOrderNumber);

            // The content description is only applied when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.layoutNewOrderHistoryPastOrderItem.setContentDescription(modelAdaMessage);
            }
        }
        // Runs only when bit 0x4 is set, which happens on the first pass and after invalidateAll.
        // Ordinary model changes therefore do not repeat the announcement and click setup.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.layoutNewOrderHistoryPastOrderItem, true);
            // Hands the row and mCallback328 to the instrumentation hook; this is the only place
            // the click callback is passed to a view.
            InstrumentationCallbacks.setOnClickListenerCalled(this.layoutNewOrderHistoryPastOrderItem, mCallback328);
        }
    }
    /**
     * sourceId is not checked because the row has a single callback. The model is read at tap time
     * and may be null. A null listener turns the tap into a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        // model
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

                 // Sends a fixed action string alongside the model.
                 listener.onClickAction(model, "ORDER_HISTORY_PAST_ORDER_ITEM_CLICK");
        }
    }

    /**
     * The local field count is 0, so no observable fields are tracked and field notifications
     * never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
