/*
 * Fills a dismissible banner from a DismissibleBannerUiModel and routes taps on the dismiss icon
 * to an OnClick listener. Setting either variable sets its dirty bit and requests a rebind.
 * executeBindings then writes the model's icon and message into the views, and on a full bind it
 * also sets up the dismiss icon's announcement and click callback. The model is not observed, so
 * changes made inside it show only after setData is called again. The listener is read when the
 * icon is tapped, not bound into any view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class LayoutMyListDealsDismissibleBannerBindingImpl extends LayoutMyListDealsDismissibleBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four slots come from the layout's bound views: the root layout at 0,
        // the alert icon at 1, the message at 2 and the dismiss icon at 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutMyListDealsDismissibleBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMyListDealsDismissibleBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables are declared and nothing is registered, which is why onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivAlert.setTag(null);
        this.ivDismissIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDismissibleBannerMsg.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as sourceId in _internalCallbackOnClick. The callback is
        // created once here and reused on every full bind.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough: the 0x6 mask covers it for the icon and message, and the
                // 0x4 mask covers it for the dismiss-icon setup.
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
        // Ids 258 and 362 select the click listener and the banner data. Any other id returns
        // false and changes nothing.
        if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (362 == variableId) {
            setData((com.gg.uma.feature.mylist.model.DismissibleBannerUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0 is in no executeBindings mask, so a new listener triggers a pass that updates
            // no view. The tap handler reads the new listener when the icon is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.gg.uma.feature.mylist.model.DismissibleBannerUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(362);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so values set during the bind schedule their own
            // pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        com.gg.uma.feature.mylist.model.DismissibleBannerUiModel data = mData;
        java.lang.String dataMessage = null;
        int dataIcon = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // getIcon is called outside the null check, so it receives null when no data is
                // set; in that case the message stays null.
                if (data != null) {
                    // read data.message
                    dataMessage = data.getMessage();
                }
                // read data.icon
                dataIcon = com.gg.uma.feature.mylist.model.DismissibleBannerUiModelKt.getIcon(data);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivAlert, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDismissibleBannerMsg, dataMessage);
            // The message doubles as the text's content description, which is applied only for SDK
            // level 4 and up.
            if(getBuildSdkInt() >= 4) {
                this.tvDismissibleBannerMsg.setContentDescription(dataMessage);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivDismissIcon, true);
            // Runs only on full binds, and this is the only place mCallback1 is passed for a view.
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivDismissIcon, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both fields at tap time, so the latest listener and data are used. With no
        // listener the tap does nothing, and null data is passed to the listener as it is.
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        com.gg.uma.feature.mylist.model.DismissibleBannerUiModel data = mData;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onClick(data);
        }
    }
    /**
     * The constructor's invalidateAll replaces this value with 0x4 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
