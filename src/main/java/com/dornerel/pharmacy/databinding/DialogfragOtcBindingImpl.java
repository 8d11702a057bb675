/*
 * Implements the OTC dialog binding by mapping 19 view slots and routing clicks from five views to
 * the current OTCHandler. The constructor maps views, clears their binding tags, creates numbered
 * click listeners and requests a first binding pass that attaches them. A dirty-flag word guarded
 * by the instance lock links invalidateAll, setHandler, hasPendingBindings and executeBindings.
 * Each click reads mHandler at click time, so swapping the handler takes effect without
 * re-attaching listeners.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.generated.callback.OnClickListener;
import com.dornerel.pharmacy.model.OTCHandler;

public class DialogfragOtcBindingImpl extends DialogfragOtcBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 0 to 5 hold the tagged views: root, closeImg, increTxt, decreTxt, continueButton and
     * noThanksTxt. The untagged ids listed here fill slots 6 to 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatarLay, 6);
        sViewsWithIds.put(R.id.priceTxt, 7);
        sViewsWithIds.put(R.id.vaccineType, 8);
        sViewsWithIds.put(R.id.testTxt, 9);
        sViewsWithIds.put(R.id.content_txt, 10);
        sViewsWithIds.put(R.id.question_lay, 11);
        sViewsWithIds.put(R.id.questionTxt, 12);
        sViewsWithIds.put(R.id.counter_lay, 13);
        sViewsWithIds.put(R.id.counter_edt, 14);
        sViewsWithIds.put(R.id.rightGuideLine130, 15);
        sViewsWithIds.put(R.id.coveredTxt, 16);
        sViewsWithIds.put(R.id.leftGuideLine, 17);
        sViewsWithIds.put(R.id.rightGuideLine, 18);

    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;

    private final View.OnClickListener mCallback29;

    private final View.OnClickListener mCallback30;

    private final View.OnClickListener mCallback31;

    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full rebind was requested. The
     * starting -1 sets all bits until the constructor's invalidateAll resets it to 2.
     */
    private long mDirtyFlags = -1L;

    // methods
    public DialogfragOtcBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 slots hold the 6 tagged views plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DialogfragOtcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, slot 4 becomes
        // continueButton, slot 3 decreTxt and slot 2 increTxt.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (ImageView) bindings[1],
                (TextView) bindings[10], (AppCompatButton) bindings[4],
                (EditText) bindings[14], (LinearLayout) bindings[13],
                (AppCompatTextView) bindings[16], (ImageView) bindings[3], (ImageView) bindings[2],
                (Guideline) bindings[17], (TextView) bindings[5], (TextView) bindings[7],
                (LinearLayoutCompat) bindings[11], (TextView) bindings[12],
                (Guideline) bindings[18], (Guideline) bindings[15], (TextView) bindings[9],
                (TextView) bindings[8]);

        // Clears the mapping tags on every tagged view, including the root below.
        this.closeImg.setTag(null);
        this.continueButton.setTag(null);

        this.decreTxt.setTag(null);
        this.increTxt.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.noThanksTxt.setTag(null);
        // Associates this binding with the root view after all fields are assigned.
        setRootTag(root);
        // listeners
        this.mCallback27 = new OnClickListener(this, 1);
        // The numbers 1 to 5 are the sourceId values in _internalCallbackOnClick. The field names
        // don't follow them in order: mCallback28 carries id 2 and mCallback29 carries id 3.
        this.mCallback29 = new OnClickListener(this, 3);
        this.mCallback30 = new OnClickListener(this, 4);
        this.mCallback28 = new OnClickListener(this, 2);
        this.mCallback31 = new OnClickListener(this, 5);

        // Must come after the listeners are created, because the binding pass it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit and discards a pending 0x1, which
            // executeBindings ignores anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag reports pending work, even a lone 0x1 that binds nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the handler variable is recognised; other ids return false and change nothing.
        if (BR.handler == variableId) {
            setHandler((OTCHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable OTCHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Sets the handler bit, notifies BR.handler observers and requests a rebind, in that
            // order.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock makes any later change schedule its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OTCHandler Handler = mHandler;

        // Listeners are attached only in a full rebind. Example: flags of 2 attach all five, while
        // flags of 1 from setHandler attach none. Clicks still see the new handler because each
        // one reads mHandler.
        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(closeImg, mCallback27);
            InstrumentationCallbacks.setOnClickListenerCalled(continueButton, mCallback30);
            InstrumentationCallbacks.setOnClickListenerCalled(decreTxt, mCallback29);
            InstrumentationCallbacks.setOnClickListenerCalled(increTxt, mCallback28);
            InstrumentationCallbacks.setOnClickListenerCalled(noThanksTxt, mCallback31);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mHandler into a local once, so the null check and the call use the same
        // reference even if setHandler runs in between.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                final OTCHandler Handler = mHandler;
                // Handler != null
                final boolean HandlerJavaLangObjectNull = (Handler != null);
                if (HandlerJavaLangObjectNull) {
                    Handler.onClickClose();
                }
                return;
            }
            // Ids 2 (increTxt) and 3 (decreTxt) both call onClickIncDec and pass the clicked view,
            // so the handler must tell the direction from that view.
            case 2: {
                // localize variables for thread safety
                final OTCHandler Handler = mHandler;
                // Handler != null
                final boolean HandlerJavaLangObjectNull = (Handler != null);
                if (HandlerJavaLangObjectNull) {
                    Handler.onClickIncDec(callbackArg_0);
                }
                return;
            }
            case 3: {
                // localize variables for thread safety
                final OTCHandler Handler = mHandler;
                // Handler != null
                final boolean HandlerJavaLangObjectNull = (Handler != null);
                if (HandlerJavaLangObjectNull) {
                    Handler.onClickIncDec(callbackArg_0);
                }
                return;
            }
            // Id 4 is continueButton and calls onClickContinue. Id 5 is noThanksTxt and calls
            // onClickNoThank.
            case 4: {
                // localize variables for thread safety
                final OTCHandler Handler = mHandler;
                // Handler != null
                final boolean HandlerJavaLangObjectNull = (Handler != null);
                if (HandlerJavaLangObjectNull) {
                    Handler.onClickContinue();
                }
                return;
            }
            case 5: {
                // localize variables for thread safety
                final OTCHandler Handler = mHandler;
                // Handler != null
                final boolean HandlerJavaLangObjectNull = (Handler != null);
                if (HandlerJavaLangObjectNull) {
                    Handler.onClickNoThank();
                }
                return;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount 0), so this always reports no change.
        return false;
    }
}
