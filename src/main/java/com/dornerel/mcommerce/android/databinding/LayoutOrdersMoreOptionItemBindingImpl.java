/*
 * Binds an action model and a click-action listener to a two-view row. Setters raise bits 0x1 and
 * 0x2 in mDirtyFlags under the instance lock. executeBindings clears the mask, sets the row's
 * start drawable and title from the model, and on a full rebind (0x4) attaches a debounced click
 * handler once. Clicks go through a fixed callback object with source id 1 into
 * _internalCallbackOnClick, which reads the current model and listener at click time, so a new
 * listener takes effect without rebinding any view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutOrdersMoreOptionItemBindingImpl extends LayoutOrdersMoreOptionItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null because there are no includes and every view is found through its binding tag.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback189;

    public LayoutOrdersMoreOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: 0 is the root container and 1 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutOrdersMoreOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.MoreOptionName.setTag(null);
        this.moreOptionOrderItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback189 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Must come after the callback is created, since the full-rebind pass attaches
        // mCallback189 to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers both the model block and the click-wiring block in
                // executeBindings.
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
        // 975 selects the model and 905 the listener, matching the ids each setter raises; any
        // other id returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderdetail.model.OrderDetailsCTA) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.orderdetail.model.OrderDetailsCTA Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests this bit; it only marks the binding pending,
            // because clicks read mListener directly.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderdetail.model.OrderDetailsCTA model = mModel;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        java.lang.Integer modelGetBottomSheetIcon = null;
        // These zeros are what a null model produces for both the title resource and the icon.
        int modelBottomSheetTitle = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelGetBottomSheetIcon = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.bottomSheetTitle
                    modelBottomSheetTitle = model.getBottomSheetTitle();
                    // read model.bottomSheetIcon
                    modelGetBottomSheetIcon = model.getBottomSheetIcon();
                }

                // read ViewDataBinding.safeUnbox(model.bottomSheetIcon)
                androidxDatabindingViewDataBindingSafeUnboxModelGetBottomSheetIcon = androidx.databinding.ViewDataBinding.safeUnbox(modelGetBottomSheetIcon);
        }
        // A model change or full rebind pushes the icon through safeUnbox, which turns a null icon
        // into 0, and passes the title as an int, so it is used as a string resource id.
        if ((dirtyFlags & 0x5L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setDrawableStart(this.MoreOptionName, androidxDatabindingViewDataBindingSafeUnboxModelGetBottomSheetIcon);
            this.MoreOptionName.setText(modelBottomSheetTitle);
        }
        // mCallback189 never changes, so the click handler and the accessibility announcement are
        // attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.moreOptionOrderItem, mCallback189);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.moreOptionOrderItem, true);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time rather than at bind time, so the latest setModel and
        // setListener values are used.
        com.gg.uma.feature.orderdetail.model.OrderDetailsCTA model = mModel;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // Despite its name the flag is true when a listener exists; with no listener the click
        // does nothing, otherwise the listener gets the current model, possibly null, and an empty
        // string.
        if (listenerJavaLangObjectNull) {

            listener.onClickAction(model, "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
