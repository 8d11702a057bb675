/*
 * Connects the cart schedule-and-save layout to four bound values: position, product, click
 * listener and the ssCartVthree flag. Each setter stores its value, sets one bit in mDirtyFlags
 * under a lock and requests a rebind. executeBindings then reads and clears those bits, and only
 * redraws what they cover. The flag picks the text colour of two views, and a full invalidation
 * wires up click handling once. Both clicks arrive in _internalCallbackOnClick, which passes
 * product, position and an action string to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.ProductModel;

public class LayoutCartScheduleAndSaveBindingImpl extends LayoutCartScheduleAndSaveBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 are the two views found by id rather than by binding tag. No included
        // layouts are used, so sIncludes stays null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sns_checkbox_divider, 4);
        sViewsWithIds.put(R.id.tv_sns_active_subscribed, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback159;
    /**
     * Both callbacks are built once in the constructor. mCallback159 carries source id 2 and
     * mCallback158 carries source id 1, and _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback158;

    public LayoutCartScheduleAndSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array. Slots 0 to 3 hold tagged views and slots 4 and 5
        // come from sViewsWithIds, and the private constructor casts each slot in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCartScheduleAndSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the binding tags of the bound views stops them from being treated as unbound
        // tagged views later.
        this.cbScheduleAndSubscribe.setTag(null);
        this.saveAndScheduleView.setTag(null);
        this.snsSubscribeNew.setTag(null);
        this.tvSnsFrequency.setTag(null);
        setRootTag(root);
        // listeners
        mCallback159 = new OnClickListener(this, 2);
        mCallback158 = new OnClickListener(this, 1);
        // Invalidating here means the first executeBindings sees bit 0x10, so every binding is
        // applied, including the one-time click setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 position, 0x2 product, 0x4 listener, 0x8 ssCartVthree, and 0x10
                // for everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids are compared in turn, and an id not matched here returns false so the
        // caller can try another binding.
        if (1201 == variableId) {
            setPosition((int) variable);
        }
        else if (1228 == variableId) {
            setProduct((ProductModel) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1691 == variableId) {
            setSsCartVthree((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit changes no view in executeBindings, and the same holds for product
            // and listener. These values are read only when a click fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setProduct(@Nullable ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setSsCartVthree(@Nullable Boolean SsCartVthree) {
        this.mSsCartVthree = SsCartVthree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1691);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed to super is 0,
        // so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean ssCartVthree = mSsCartVthree;
        int colorCbScheduleAndSubscribe = 0;
        int colorTvSnsFrequency = 0;
        boolean safeUnboxCbScheduleAndSubscribeSsCartVthreeColorNeutralHighColorNeutralHighColorNeutralBrownTextColor = false;

        // Mask 0x18 covers the ssCartVthree bit and the full-invalidation bit. For example,
        // setSsCartVthree(null) sets 0x8, safeUnbox turns null into false, and both views get
        // neutral_brown_text_color.
        if ((dirtyFlags & 0x18L) != 0) {
                    // read ssCartVthree, a null value counts as false
                    safeUnboxCbScheduleAndSubscribeSsCartVthreeColorNeutralHighColorNeutralHighColorNeutralBrownTextColor = androidx.databinding.ViewDataBinding.safeUnbox(ssCartVthree);
                    if((dirtyFlags & 0x18L) != 0) {
                        if(safeUnboxCbScheduleAndSubscribeSsCartVthreeColorNeutralHighColorNeutralHighColorNeutralBrownTextColor) {
                            // These bits only record which colour branch was taken. True sets 0x40
                            // and 0x100, and false sets 0x20 and 0x80.
                            dirtyFlags |= 0x140L;
                        }
                        else {
                            dirtyFlags |= 0xa0L;
                        }
                    }

                        // read ssCartVthree ? neutral_high : neutral_brown_text_color
                        colorCbScheduleAndSubscribe = safeUnboxCbScheduleAndSubscribeSsCartVthreeColorNeutralHighColorNeutralHighColorNeutralBrownTextColor
                            ? getColorFromResource(cbScheduleAndSubscribe, R.color.neutral_high)
                            : getColorFromResource(cbScheduleAndSubscribe, R.color.neutral_brown_text_color);
                        // read ssCartVthree ? neutral_high : neutral_brown_text_color
                        colorTvSnsFrequency = safeUnboxCbScheduleAndSubscribeSsCartVthreeColorNeutralHighColorNeutralHighColorNeutralBrownTextColor
                            ? getColorFromResource(tvSnsFrequency, R.color.neutral_high)
                            : getColorFromResource(tvSnsFrequency, R.color.neutral_brown_text_color);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            this.cbScheduleAndSubscribe.setTextColor(colorCbScheduleAndSubscribe);
            this.tvSnsFrequency.setTextColor(colorTvSnsFrequency);
        }
        // Bit 0x10 is set only by invalidateAll. The extra hit area, the click listeners and the
        // button announcements are therefore attached at the first bind and not on ordinary
        // variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(this.cbScheduleAndSubscribe, this.cbScheduleAndSubscribe.getResources().getDimension(R.dimen.margin_30));
            InstrumentationCallbacks.setOnClickListenerCalled(this.snsSubscribeNew, mCallback159);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.snsSubscribeNew, true);
            // The frequency text uses the debounced click helper, while snsSubscribeNew gets a
            // plain click listener through the instrumentation wrapper.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvSnsFrequency, mCallback158);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSnsFrequency, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.model.ProductModel listenerOnClickDefaultFrequencyViewProduct = mProduct;
        int listenerOnClickDefaultFrequencyViewPosition = mPosition;

        switch(sourceId) {
            // Source id 2 is snsSubscribeNew. If no listener is set, the click does nothing.
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.gg.uma.base.listener.OnClick listener_1 = mListener;


                listenerJavaLangObjectNull = (listener_1) != (null);
                if (listenerJavaLangObjectNull) {
                    listener_1.onClick(listenerOnClickDefaultFrequencyViewProduct, listenerOnClickDefaultFrequencyViewPosition, "SET_FREQUENCY_DROP_DOWN_BOTTOM_SHEET", (android.view.View) callbackArg_0);
                }
                break;
            }
            // Source id 1 is the frequency text view. It sends a different action string to the
            // same listener.
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;
                // listener
                com.gg.uma.base.listener.OnClick listener_1 = mListener;


                listenerJavaLangObjectNull1 = (listener_1) != (null);
                if (listenerJavaLangObjectNull1) {
                    listener_1.onClick(listenerOnClickDefaultFrequencyViewProduct, listenerOnClickDefaultFrequencyViewPosition, "SET_FREQUENCY_BOTTOM_SHEET", (android.view.View) callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
