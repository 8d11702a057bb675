/*
 * Pushes a quick-start UI model into an inner last-purchase view and sends clicks on that view to
 * a listener. Each setter stores its value, ORs in a dirty bit under a lock on this, announces the
 * change and asks for a rebind. executeBindings then takes and clears the bits in one step. Where
 * the UI model bits are set, it reads the model once and copies its texts, offer visibility and
 * product list into the inner view. It also shows or hides the root LinearLayout. Clicks pass
 * through one callback object to _internalCallbackOnClick, which reads the listener and model at
 * click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderQuickStartLastPurchaseBindingImpl extends ViewholderQuickStartLastPurchaseBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback117;

    /**
     * Maps two views out of root. Index 0 is the root LinearLayout and index 1 is the inner
     * last-purchase view.
     */
    public ViewholderQuickStartLastPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderQuickStartLastPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so nothing is observed; this matches onFieldChange, which
        // always returns false.
        super(bindingComponent, root, 0
            , (com.gg.uma.feature.reusableui.ui.QuickStartLastPurchaseView) bindings[1]
            );
        // Clears the layout tags on both views once they are mapped.
        this.inStoreLastPurchase.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback117 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone causes a full pass, because both masks tested in executeBindings (0x4
                // and 0x5) include it. For example, if no model is set yet, the first pass
                // attaches the click callback, passes null texts, a null list and false to the
                // inner view, and sets the root to GONE.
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
        // These ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails the cast.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x1 triggers only the 0x5 blocks, so a new model refreshes the texts and
            // visibility but does not reattach the click callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x2. A new listener still takes effect, because
            // the click handler reads mListener on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock the setters use means a setter
            // that runs during this pass marks a fresh pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every view in this pass gets values from the same object.
        com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel uiModel = mUiModel;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> listProduct = null;
        java.lang.String uiModelQuickStartSubTitle = null;
        int uiModelShowQuickStartViewVISIBLEViewGONE = 0;
        java.lang.String uiModelQuickStartButtonText = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String uiModelQuickStartTitle = null;
        java.lang.String uiModelQuickStartOfferText = null;
        boolean uiModelQuickStartOfferVisibility = false;
        boolean uiModelShowQuickStart = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the defaults stay in place: null strings, a null list, and
                // false for both the offer visibility and showQuickStart.
                if (uiModel != null) {
                    // read uiModel.showQuickStart
                    uiModelShowQuickStart = uiModel.getShowQuickStart();
                    // read uiModel.quickStartButtonText
                    uiModelQuickStartButtonText = uiModel.getQuickStartButtonText();
                    // read uiModel.quickStartTitle
                    uiModelQuickStartTitle = uiModel.getQuickStartTitle();
                    // read uiModel.quickStartOfferText
                    uiModelQuickStartOfferText = uiModel.getQuickStartOfferText();
                    // read uiModel.list
                    listProduct = uiModel.getList();
                    // read uiModel.quickStartSubTitle
                    uiModelQuickStartSubTitle = uiModel.getQuickStartSubTitle();
                    // read uiModel.quickStartOfferVisibility
                    uiModelQuickStartOfferVisibility = uiModel.getQuickStartOfferVisibility();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiModelShowQuickStart) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read uiModel.showQuickStart ? View.VISIBLE : View.GONE
                uiModelShowQuickStartViewVISIBLEViewGONE = uiModelShowQuickStart ? View.VISIBLE : View.GONE;
        }
        // Only the full pass from invalidateAll attaches the callback; a model or listener change
        // does not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.inStoreLastPurchase.setOnclick(mCallback117);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.inStoreLastPurchase.setQuickStartLastPurchaseTextSubTitle(uiModelQuickStartSubTitle);
            this.inStoreLastPurchase.setQuickStartLastPurchaseTextTitle(uiModelQuickStartTitle);
            this.inStoreLastPurchase.setQuickStartSelectAndAddText(uiModelQuickStartButtonText);
            this.inStoreLastPurchase.setQuickStartOfferText(uiModelQuickStartOfferText);
            this.inStoreLastPurchase.setQuickStartOfferVisibility(uiModelQuickStartOfferVisibility);
            this.inStoreLastPurchase.setQuickAddProductList(listProduct);
            // showQuickStart true gives VISIBLE and false gives GONE, so the GONE case removes the
            // whole row from layout.
            this.mboundView0.setVisibility(uiModelShowQuickStartViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // uiModel
        com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing. The model is passed as it is, so it may be
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): QuickStartLastPurchaseUiModel.showQuickStart ? View.VISIBLE : View.GONE
        flag 4 (0x10L): QuickStartLastPurchaseUiModel.showQuickStart ? View.VISIBLE : View.GONE
    flag mapping end*/
}
