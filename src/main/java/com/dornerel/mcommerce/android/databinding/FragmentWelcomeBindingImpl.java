/*
 * Binds the welcome screen layout: it maps the inflated views into the base binding's fields,
 * wires the start button to a generated click callback, and runs a one-time entrance setup on the
 * title and slogan. Control runs from the constructor through invalidateAll to requestRebind. The
 * framework later calls executeBindings, which reads and clears mDirtyFlags under the instance
 * lock. The click path is separate: the callback forwards to whatever listener is stored at click
 * time, so a later setListener call takes effect without any rebinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 and 5 in the six-slot
        // bindings array; slots 0 to 3 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_welcome_text_desc, 4);
        sViewsWithIds.put(R.id.guideline_welcome_btn, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback623;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags removes the binding markers from these views once they have been
        // mapped into fields.
        this.getStartButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.welcomeSlogan.setTag(null);
        this.welcomeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback623 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag, and only this bit triggers the click wiring
                // and animations in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setListener, even though
            // executeBindings acts on 0x2 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 905 belongs to this layout; any other id is ignored and reported with false.
        if (905 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR-ing keeps any full-refresh bit that is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock lets setters that run during binding mark
            // new work for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        if ((dirtyFlags & 0x2L) != 0) {

            // The generated callback is registered through the AppDynamics instrumentation hook
            // rather than by a direct setOnClickListener call.
            InstrumentationCallbacks.setOnClickListenerCalled(this.getStartButton, mCallback623);
            com.gg.uma.databinding.DataBindingAdapter.animateViewHideAndPresent(this.welcomeSlogan, true);
            com.gg.uma.databinding.DataBindingAdapter.animateViewHideAndPresent(this.welcomeTitle, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        android.view.View.OnClickListener listener = mListener;
        // mListener != null
        boolean mListenerJavaLangObjectNull = false;



        // With no listener stored, a tap on the start button does nothing.
        mListenerJavaLangObjectNull = (listener) != (null);
        if (mListenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (local field count 0), so no change is ever handled here.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
