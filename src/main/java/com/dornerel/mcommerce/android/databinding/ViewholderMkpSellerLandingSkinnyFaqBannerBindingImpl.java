/*
 * Wires a card layout's FAQ text view to a click callback and marks that view for button
 * announcement, with one bindable listener. Setting the listener sets dirty bit 0x1 and schedules
 * a rebind. The view wiring in executeBindings runs only when bit 0x2 is set, and invalidateAll
 * sets that bit from the constructor. A click on tvMkpFaq reaches the shared callback object,
 * which calls _internalCallbackOnClick. That method reads mListener at click time, so a listener
 * set later takes effect without rewiring the view. Dirty bits are read and cleared under the
 * instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public class ViewholderMkpSellerLandingSkinnyFaqBannerBindingImpl extends ViewholderMkpSellerLandingSkinnyFaqBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the header and logo are looked up by view id, into slots 2 and 3 of the bindings
        // array; slots 0 and 1 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mkp_header, 2);
        sViewsWithIds.put(R.id.iv_mkp_logo, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback628;

    public ViewholderMkpSellerLandingSkinnyFaqBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for each index from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderMkpSellerLandingSkinnyFaqBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to find these views so that later lookups do not match them again.
        this.item.setTag(null);
        this.tvMkpFaq.setTag(null);
        setRootTag(root);
        // listeners
        mCallback628 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so only the constant-bindings bit is left. When
                // called from the constructor, it also replaces the all-ones value set by the
                // field initializer.
                mDirtyFlags = 0x2L;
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
        if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 alone causes a rebind pass but no view update, because executeBindings acts
            // only on 0x2.
            mDirtyFlags |= 0x1L;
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
            // Takes a snapshot and then clears the flags, so a bit set during a binding pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener javadataBindingrUtilsnullcallbackaddonClickListenerfalsetruenull = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x2L) != 0) {
            javadataBindingrUtilsnullcallbackaddonClickListenerfalsetruenull = mCallback628;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvMkpFaq, javadataBindingrUtilsnullcallbackaddonClickListenerfalsetruenull);
            // Like the click wiring, this runs only on the first pass or after invalidateAll.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvMkpFaq, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNotNull = false;



        // With a null listener, the click does nothing.
        listenerJavaLangObjectNotNull = (listener) != (null);
        if (listenerJavaLangObjectNotNull) {



            listener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
