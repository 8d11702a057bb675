/*
 * Binds the schedule-and-save layout: it maps five views and attaches one click callback to the
 * close button. It applies accessibility announcements to the close button and the title. Nothing
 * is observed, so bindings only rerun after invalidateAll or setOnClickListener. Clicks on the
 * close button go through mCallback48 to _internalCallbackOnClick, which forwards them to the
 * fragment stored in mOnClickListener. The listener is read when the click happens, not when it is
 * bound.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentScheduleAndSaveWebViewBindingImpl extends FragmentScheduleAndSaveWebViewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // top_view and web_view get slots 3 and 4 only so the constructor can hand them to the
        // parent; no expressions target them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public FragmentScheduleAndSaveWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentScheduleAndSaveWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[4]
        );
        this.btnClose.setTag(null);
        this.root.setTag(null);
        this.scheduleAndSaveTextView.setTag(null);
        setRootTag(root);
        // Created once with source id 1; its clicks are routed to _internalCallbackOnClick on this
        // binding, so changing the listener later needs no new callback.
        mCallback48 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation flag that executeBindings tests before wiring the close
            // button and the announcements.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than this layout's single variable is rejected with false.
        if (1055 == variableId) {
            setOnClickListener((com.gg.uma.feature.scheduleorder.ui.ScheduleAndSaveWebViewFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable com.gg.uma.feature.scheduleorder.ui.ScheduleAndSaveWebViewFragment OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Flag 0x1 marks the listener as changed; the click path reads mOnClickListener
            // directly, so the new value takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1055);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.scheduleorder.ui.ScheduleAndSaveWebViewFragment onClickListener = mOnClickListener;

        // Runs only after a full invalidation, so the click callback and the announcements are
        // attached on the first pass rather than on every listener change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClose, true);
            // Registers mCallback48 as the close button's click listener through
            // InstrumentationCallbacks.setOnClickListenerCalled instead of calling
            // setOnClickListener directly.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback48);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.scheduleAndSaveTextView, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the current listener at click time; sourceId is not checked because this layout
        // has only the one callback.
        com.gg.uma.feature.scheduleorder.ui.ScheduleAndSaveWebViewFragment onClickListener = mOnClickListener;
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener != null
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        // A click that arrives before a listener is set, or after it is cleared to null, is
        // dropped.
        if (onClickListenerJavaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
       flag mapping end*/
}
