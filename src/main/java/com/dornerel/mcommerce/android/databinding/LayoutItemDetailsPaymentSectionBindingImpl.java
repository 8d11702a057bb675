/*
 * Binds the collapsible payment method header to a PaymentMethodModel and an OnClickAction
 * listener. The setters raise bits in mDirtyFlags and request a rebind: 0x1 for the model, 0x2 for
 * the listener and 0x4 for a full invalidate. executeBindings then sets the card ending and the
 * expanded or collapsed arrow, background, content description and button visibility. It installs
 * the click callback only on a full pass. A click on the expand/collapse button reaches
 * _internalCallbackOnClick through mCallback1, which reads the current model and listener at that
 * moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutItemDetailsPaymentSectionBindingImpl extends LayoutItemDetailsPaymentSectionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every one of the 4 views has a binding expression, so all are found by tag and no id
        // table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutItemDetailsPaymentSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemDetailsPaymentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are button 2, card ending 3 and title 1, and this order follows the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.imageViewExpandCollapse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCardEnding.setTag(null);
        this.textViewPaymentMethodTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit, so the first pass both installs the click callback and fills the
        // model-driven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, covering the model bit, the listener bit and the
                // one-time setup that only a full pass runs.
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
        // 975 selects the model and 905 the listener. Any other id is refused with false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.model.PaymentMethodModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.itemdetails.model.PaymentMethodModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit is raised, but executeBindings tests only masks 0x5 and 0x4. So a
            // listener change alone updates no view, and the new listener is picked up on the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass schedule another
            // one.
            mDirtyFlags = 0;
        }
        // With a null model, the card ending is null and both booleans are false. The header then
        // shows as collapsed, with the button hidden.
        com.gg.uma.feature.itemdetails.model.PaymentMethodModel model = mModel;
        java.lang.String modelCardNumberEnding = null;
        boolean modelIsExpanded = false;
        boolean modelIsExpansionEnabled = false;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        android.graphics.drawable.Drawable imageViewExpandCollapseAndroidDrawableIcArrowDownUmaLifecycleOwnerModelIsExpandedImageViewExpandCollapseAndroidDrawableIcArrowUpUma = null;
        java.lang.String imageViewExpandCollapseAndroidStringPaymentMethodExpandedStateInt0PaymentMethodCollapsedState = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.cardNumberEnding
                    modelCardNumberEnding = model.getCardNumberEnding();
                    // read model.isExpanded()
                    modelIsExpanded = model.isExpanded();
                    // read model.isExpansionEnabled()
                    modelIsExpansionEnabled = model.isExpansionEnabled();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelIsExpanded) {
                            dirtyFlags |= 0x150L;
                    }
                    else {
                            dirtyFlags |= 0xA8L;
                    }
                }
                    // read model.isExpanded() ? @drawable/ic_arrow_down_uma : @drawable/ic_arrow_up_uma
                    imageViewExpandCollapseAndroidDrawableIcArrowDownUmaLifecycleOwnerModelIsExpandedImageViewExpandCollapseAndroidDrawableIcArrowUpUma = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewExpandCollapse.getContext(), modelIsExpanded ? R.drawable.ic_arrow_down_uma : R.drawable.ic_arrow_up_uma);
                    // read model.isExpanded() ? @string/payment_method_expanded_state : @string/payment_method_collapsed_state
                    imageViewExpandCollapseAndroidStringPaymentMethodExpandedStateInt0PaymentMethodCollapsedState = ((modelIsExpanded)? (imageViewExpandCollapse.getResources().getString(R.string.payment_method_expanded_state)): (imageViewExpandCollapse.getResources().getString(R.string.payment_method_collapsed_state)));
        }
        // Runs only on a full pass. The click listener and the title's header announcement are set
        // once and are not redone when just the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.imageViewExpandCollapse, mCallback1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewPaymentMethodTitle, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewExpandCollapse, imageViewExpandCollapseAndroidDrawableIcArrowDownUmaLifecycleOwnerModelIsExpandedImageViewExpandCollapseAndroidDrawableIcArrowUpUma);
            // isExpansionEnabled alone decides whether the button shows, whatever the expanded
            // state.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageViewExpandCollapse, modelIsExpansionEnabled);
            // Expanded uses the bottom-less border, so the header joins the details rows below it.
            // Collapsed uses the fully rounded border.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), modelIsExpanded ? R.drawable.bg_full_border_bottom_less_rounded_corner : R.drawable.bg_full_border_rounded_corner));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCardEnding, modelCardNumberEnding);
            // Guards the content description call by platform level 4, the lowest level this call
            // is used with.
            if (getBuildSdkInt() >= 4) {
                 this.imageViewExpandCollapse.setContentDescription(imageViewExpandCollapseAndroidStringPaymentMethodExpandedStateInt0PaymentMethodCollapsedState);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.itemdetails.model.PaymentMethodModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Passes the current model, which may be null, and an empty string. sourceId is not
            // checked, since mCallback1 is the only callback.
            listener.onClickAction(model, "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
