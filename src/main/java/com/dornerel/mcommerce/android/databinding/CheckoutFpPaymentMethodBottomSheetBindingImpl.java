/*
 * Fills the payment-method bottom sheet's text views from the UI model and forwards taps on three
 * controls to the OnClick listener, each with its own action string. Pending work is tracked as
 * bits in mDirtyFlags. The setters and invalidateAll set these bits under synchronized(this), and
 * executeBindings takes and clears them in one step, then applies only the parts whose bits are
 * set. The three click callbacks are built once in the constructor with source ids 1 to 3. Each
 * tap lands in _internalCallbackOnClick, which reads the current listener and model at that
 * moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class CheckoutFpPaymentMethodBottomSheetBindingImpl extends CheckoutFpPaymentMethodBottomSheetBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. Only viewBsHandle is located by id, at slot 6 of the bindings
     * array; mapBindings places the other views at slots 0 to 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBsHandle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback216;
    private final View.OnClickListener mCallback217;
    /**
     * mCallback215, 216 and 217 carry source ids 1, 2 and 3. They are attached to ctaClose,
     * btnFPAddPaymentMethod and btnFPSubcribeLater respectively.
     */
    private final View.OnClickListener mCallback215;

    public CheckoutFpPaymentMethodBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from root. Slot 0 is the ConstraintLayout root, slots 1
        // to 5 are the other views and slot 6 is viewBsHandle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckoutFpPaymentMethodBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means neither variable is observed, so views change only
        // through the setters. The bindings indices here must line up with the parent
        // constructor's parameter order; for example, slot 1 becomes tvPaymentTitle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Tags are cleared once the views have been collected. viewBsHandle is skipped because it
        // was found by id.
        this.btnFPAddPaymentMethod.setTag(null);
        this.btnFPSubcribeLater.setTag(null);
        this.ctaClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPaymentDesc.setTag(null);
        this.tvPaymentTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback216 = new OnClickListener(this, 2);
        mCallback217 = new OnClickListener(this, 3);
        mCallback215 = new OnClickListener(this, 1);
        // The first rebind must set text, accessibility and click handlers, so the binding starts
        // fully invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone. 0x4 is both the one-time setup bit and
                // part of the 0x5 text mask, so a full invalidation reapplies everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags. mDirtyFlags starts at all ones,
            // so a fresh instance reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1826 and 905 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell this layout has no such variable.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentBottomSheetUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentBottomSheetUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread all five UI model strings; it does not
            // touch the click handlers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 falls outside both masks used in executeBindings (0x5 and 0x4), so setting
            // only the listener changes no view. The new listener still takes effect because the
            // callbacks read mListener on each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to mark dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter racing with this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentBottomSheetUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String uiModelDescription = null;
        java.lang.String uiModelContentDescForPaymentDesc = null;
        java.lang.String uiModelButtonText = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelLinkText = null;

        // Example: after setUiModel alone, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero, the
        // strings are read and set; since 0x1 & 0x4 is zero, the click handlers are left alone. A
        // null uiModel leaves all five strings null, and they are passed to the views as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (uiModel != null) {
                    // read uiModel.description
                    uiModelDescription = uiModel.getDescription();
                    // read uiModel.contentDescForPaymentDesc
                    uiModelContentDescForPaymentDesc = uiModel.getContentDescForPaymentDesc();
                    // read uiModel.buttonText
                    uiModelButtonText = uiModel.getButtonText();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.linkText
                    uiModelLinkText = uiModel.getLinkText();
                }
        }
        // Runs only on a full invalidation. The callbacks are final objects that read state at tap
        // time, so attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnFPAddPaymentMethod, mCallback216);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnFPSubcribeLater, mCallback217);
            // The subscribe-later link gets a button announcement and an underline, and the title
            // gets a header announcement. These too are applied only on full invalidation.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnFPSubcribeLater, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.btnFPSubcribeLater, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ctaClose, mCallback215);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPaymentTitle, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFPAddPaymentMethod, uiModelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFPSubcribeLater, uiModelLinkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentDesc, uiModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentTitle, uiModelTitle);
            // tvPaymentDesc gets spoken text from contentDescForPaymentDesc, which is separate
            // from the description it displays.
            if (getBuildSdkInt() >= 4) {
                this.tvPaymentDesc.setContentDescription(uiModelContentDescForPaymentDesc);
            }
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor: 1 is ctaClose, 2 is the
     * add-payment button and 3 is the subscribe-later link. The listener and model are read at tap
     * time. A null listener makes the tap do nothing, while a null model is still passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // uiModel
                com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentBottomSheetUiModel uiModel = mUiModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    // The three cases differ only in the action string, so the receiver tells the
                    // controls apart by it. The int argument is always 0 here.
                    listener.onClick(uiModel, 0, "CLOSE_BUTTON", callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // uiModel
                com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentBottomSheetUiModel uiModel = mUiModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onClick(uiModel, 0, "add_payment_method", callbackArg_0);
                }
                break;
            }
            case 3: {
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // uiModel
                com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentBottomSheetUiModel uiModel = mUiModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onClick(uiModel, 0, "subscribe_later", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
