/*
 * Concrete binding for the shopping-mode row. It fills the mode text, address, flash message,
 * reserve-time button and barcode-scanner area from a ShoppingModeUiData, and routes three click
 * sources to an OnClick listener. Setting the model sets dirty bit 0x1 and setting the listener
 * sets 0x2, while 0x4 marks the full refresh started by invalidateAll. executeBindings swaps the
 * bits out under the lock and runs each block whose mask matches. Click handlers are built once in
 * the constructor and attached only on a full refresh; each click reads the current model and
 * listener when it happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData;
import com.dornerel.mcommerce.android.R;

public class ViewholderShoppingModeBindingImpl extends ViewholderShoppingModeBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the arrow and the two barcode-scanner child views are found by id, at slots 7 to 9; the
     * other seven views sit at slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.bar_code_scanner_image_view, 8);
        sViewsWithIds.put(R.id.barcode_scanner_text_view, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback223;
    /**
     * Each wrapper carries a source id, 1 for the row, 2 for the reserve button and 3 for the
     * scanner area, and _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback224;
    private final View.OnClickListener mCallback222;

    public ViewholderShoppingModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the bindings array size, covering view slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderShoppingModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.barCodeScannerConstraintLayout.setTag(null);
        this.btnReserveTime.setTag(null);
        this.clPickUpDetails.setTag(null);
        this.rootTvShoppingMode.setTag(null);
        this.tvFlashDugMessage.setTag(null);
        this.tvShoppingAddress.setTag(null);
        this.tvShoppingMode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback223 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback224 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback222 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are created, because the full-refresh pass it schedules
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which both masks tested in executeBindings
                // include.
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
        // 975 and 851 are the binding variable ids for model and itemClickListener; any other id
        // returns false.
        if (975 == variableId) {
            setModel((ShoppingModeUiData) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ShoppingModeUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no block in executeBindings tests; the new listener still takes effect
     * because each click reads mItemClickListener at the moment it happens.
     */
    public void setItemClickListener(@Nullable OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingModeUiData model = mModel;
        java.lang.String modelTimeSlot = null;
        java.lang.Boolean modelShowReserveTime = null;
        boolean modelTimeSlotEmpty = false;
        boolean modelShowBarCodeScanner = false;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String btnReserveTimeAndroidStringShoppingModeReserveATimeModelTimeSlot = null;
        android.content.res.Resources btnReserveTimeAndroidGetResources = null;

        if ((dirtyFlags & 0x5L) != 0) {



                    // With a null model the time slot and reserve flag stay null and the scanner
                    // flag false, so the scanner area gets false, the button text is null, and the
                    // three DataBindingAdapter calls receive a null model.
                    if (model != null) {
                        // read model.getTimeSlot()
                        modelTimeSlot = model.getTimeSlot();
                        // read model.getShowReserveTime()
                        modelShowReserveTime = model.getShowReserveTime();
                        // read model.getShowBarCodeScanner()
                        modelShowBarCodeScanner = model.getShowBarCodeScanner();
                    }


                    // read model.getTimeSlot().isEmpty()
                    modelTimeSlotEmpty = (modelTimeSlot) != null ? modelTimeSlot.isEmpty() : false;
                // Bit 0x10 for an empty slot and 0x8 for a non-empty one are set only on the local
                // copy, never on mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelTimeSlotEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read btnReserveTime.getResources()
                    btnReserveTimeAndroidGetResources = btnReserveTime.getResources();

                // An empty slot shows the shopping_mode_reserve_a_time string and any other slot
                // is shown as it is. For example, an empty string gives the reserve string, and
                // 9-10 AM gives that text. A null slot does not count as empty in the check above,
                // so the button text is null.
                if (modelTimeSlotEmpty) {
                    // read @string/shopping_mode_reserve_a_time
                    btnReserveTimeAndroidStringShoppingModeReserveATimeModelTimeSlot = btnReserveTimeAndroidGetResources.getString(R.string.shopping_mode_reserve_a_time);
                }
                else {
                    // read model.getTimeSlot()
                    btnReserveTimeAndroidStringShoppingModeReserveATimeModelTimeSlot = modelTimeSlot;
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.barCodeScannerConstraintLayout, modelShowBarCodeScanner);
            // The reserve flag is a Boolean and is passed on even when null, as it is whenever the
            // model is null.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.btnReserveTime, modelShowReserveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReserveTime, btnReserveTimeAndroidStringShoppingModeReserveATimeModelTimeSlot);
            com.gg.uma.databinding.DataBindingAdapter.setShoppingModeFlashMessage(this.tvFlashDugMessage, model);
            com.gg.uma.databinding.DataBindingAdapter.setShoppingModeAddress(this.tvShoppingAddress, model);
            com.gg.uma.databinding.DataBindingAdapter.setShoppingModeText(this.tvShoppingMode, model);
        }
        // The click listeners and the scanner's button announcement depend on no variable, so they
        // are attached only on a full refresh. The listeners go through the instrumentation
        // callback helper instead of a direct setOnClickListener call.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.barCodeScannerConstraintLayout, this.mCallback224);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.barCodeScannerConstraintLayout, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnReserveTime, this.mCallback223);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rootTvShoppingMode, this.mCallback222);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        ShoppingModeUiData model = mModel;
        // itemClickListener
        OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // Each case ignores the click when no listener is set, and passes the model on as it is,
        // so it may be null. Source 1 uses the two-argument onClick with the view first. Sources 2
        // and 3 tag the call with RESERVE_A_TIME or BARCODE_SCANNER and pass a position of 0.
        switch(sourceId) {
            case 1: {
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    itemClickListener.onClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onClick(model, 0, "RESERVE_A_TIME", callbackArg_0);
                }
                break;
            }
            case 3: {
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onClick(model, 0, "BARCODE_SCANNER", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are registered, so every change notification is reported as not
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
