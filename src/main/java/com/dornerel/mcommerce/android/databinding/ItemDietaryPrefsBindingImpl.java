/*
 * Binds a dietary-preferences list item. The ui model's title and disclaimer flag drive the title
 * text and the disclaimer view's visibility, and taps on the add text go to the listener along
 * with the current ui model. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of the flags, clears them and updates
 * only the views whose bits were set. The listener is never pushed into a view; it is read when a
 * click arrives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the click wrapper built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class ItemDietaryPrefsBindingImpl extends ItemDietaryPrefsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dietary_pref_disclaimer, 3);
        sViewsWithIds.put(R.id.compose_dietary_saved_prefs, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener
    private final android.view.View.OnClickListener mCallback504;

    public ItemDietaryPrefsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot per view index used by the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDietaryPrefsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views while mapping bindings.
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback504 = new OnClickListener(this, 1);
        // Marks the one-time bindings so that the first executeBindings pass applies them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x4 rather than OR-ing it in. Because 0x4 is inside the 0x6
                // mask, a full invalidation also re-reads the ui model.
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

    // 905: listener, 1826: uiModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller learns this layout has no such variable.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.DietaryPrefUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 falls outside both masks in executeBindings, so a new listener triggers a
            // pass that changes no view. The click callback reads mListener fresh on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.DietaryPrefUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Example: with flags 0x0, this sets 0x2. Then 0x2 & 0x6 is nonzero, so the title and
            // disclaimer update. 0x2 & 0x4 is zero, so the click listener and underline are not
            // reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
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
            // Copies and clears the flags under the lock, so a setter called during binding sets
            // bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.newmember.model.DietaryPrefUiModel uiModel = mUiModel;
        boolean uiModelShowDisclaimer = false;
        java.lang.String uiModelTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null ui model, the disclaimer flag stays false and the title stays null,
                // and both are still passed to the adapters.
                if (uiModel != null) {
                    // read uiModel.showDisclaimer
                    uiModelShowDisclaimer = uiModel.getShowDisclaimer();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dietaryPrefDisclaimer, uiModelShowDisclaimer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, uiModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, which only invalidateAll does. The click wiring,
            // underline and header announcement are therefore applied at construction and on full
            // invalidation.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvAdd, mCallback504);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvAdd, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.newmember.model.DietaryPrefUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;



        // With no listener the tap is dropped. sourceId is not checked because this layout has a
        // single callback, with id 1.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listenerJavaLangObjectNull1 = (listener) != (null);
            if (listenerJavaLangObjectNull1) {



                // The ui model is passed as it is, so the listener can receive null.
                listener.onClick(callbackArg_0, uiModel);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
