/*
 * Implements the coupon dialog binding by mapping the layout's views into an array and routing
 * clicks on the close image and the sign button to the current CouponHandler. The constructor maps
 * views, clears their binding tags, creates two numbered click listeners and requests a first
 * binding pass. A dirty-flag word is shared, under the instance lock, between invalidateAll,
 * setHandler, hasPendingBindings and executeBindings. Listeners are attached only in a full
 * rebind. Each click reads the handler afresh, so replacing it needs no new listeners.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.generated.callback.OnClickListener;
import com.dornerel.pharmacy.model.CouponHandler;

public class DialogfragCouponBindingImpl extends DialogfragCouponBinding implements
        OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so no include table is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id that has no binding tag to its slot in the bindings array. Slots 0 to 2
     * hold the tagged views: root, closeImg and signButton. That is why the ids here start at slot
     * 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatarLay, 3);
        sViewsWithIds.put(R.id.enjoyTxt, 4);
        sViewsWithIds.put(R.id.avatar_txt, 5);
        sViewsWithIds.put(R.id.discountTxt, 6);
        sViewsWithIds.put(R.id.content_txt, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
        sViewsWithIds.put(R.id.card_account_txt, 9);
        sViewsWithIds.put(R.id.upto_txt, 10);
        sViewsWithIds.put(R.id.terms_txt, 11);
        sViewsWithIds.put(R.id.leftGuideLine, 12);
        sViewsWithIds.put(R.id.rightGuideLine, 13);

    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // listeners
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback44;

    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full rebind was requested. The initial
     * -1 sets every bit, and the constructor's invalidateAll then replaces it with exactly 2.
     */
    private long mDirtyFlags = -1L;

    // methods
    public DialogfragCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 is the array size, covering slots 0 to 13: the 3 tagged views plus the 11 ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogfragCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, closeImg
        // comes from slot 1 and signButton from slot 2.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[5],
                (TextView) bindings[9], (ImageView) bindings[1], (TextView) bindings[7],
                (TextView) bindings[6], (View) bindings[8], (TextView) bindings[4],
                (Guideline) bindings[12], (Guideline) bindings[13], (AppCompatButton) bindings[2],
                (TextView) bindings[11], (TextView) bindings[10]);

        // Tags used only to locate views during mapping are cleared, so they don't stay on the
        // views.
        this.closeImg.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.signButton.setTag(null);
        // Associates this binding with the root view once all view fields are set.
        setRootTag(root);
        // listeners
        this.mCallback43 = new OnClickListener(this, 1);
        this.mCallback44 = new OnClickListener(this, 2);

        // Runs last, after the listener fields exist, because the binding pass it schedules
        // attaches those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which also drops a pending 0x1 bit. That changes nothing,
            // because executeBindings acts only on 0x2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 alone, even though that bit binds
            // nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handler is the only variable this layout declares. Any other id returns false so the
        // caller knows it was not applied.
        if (BR.handler == variableId) {
            setHandler((CouponHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable CouponHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Marks the handler bit, notifies observers of BR.handler, then asks for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made while bindings run
        // sets bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CouponHandler Handler = mHandler;

        // Example: after construction the flags are 2, and 2 & 2 is non-zero, so both listeners
        // are attached. A later setHandler makes them 1, and 1 & 2 is 0, so nothing is
        // re-attached. Clicks still reach the new handler.
        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(closeImg, mCallback43);
            InstrumentationCallbacks.setOnClickListenerCalled(signButton, mCallback44);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 1 is closeImg, which calls onClickClose. sourceId 2 is signButton, which calls
        // onClickSignUp. A null handler makes the click a no-op.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                final CouponHandler Handler = mHandler;
                // Handler != null
                final boolean HandlerJavaLangObjectNull = (Handler != null);
                if (HandlerJavaLangObjectNull) {
                    Handler.onClickClose();
                }
                return;
            }
            case 2: {
                // localize variables for thread safety
                final CouponHandler Handler = mHandler;
                // Handler != null
                final boolean HandlerJavaLangObjectNull = (Handler != null);
                if (HandlerJavaLangObjectNull) {
                    Handler.onClickSignUp();
                }
                return;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so no change ever triggers a
        // rebind here.
        return false;
    }
}
