/*
 * Fills the setting row's views from an InAppSettingItemUiModel and turns switch clicks into calls
 * on an OnClick listener. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose inputs changed. The model drives the texts and the switch's checked state, enabled
 * state and content description. Position and listener are read only when the switch is clicked,
 * so changing them triggers no view updates.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderInAppSettingItemBindingImpl extends ViewholderInAppSettingItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with this binding and source id 1, and handed over for the
     * switch in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ViewholderInAppSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderInAppSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is indexed as root card 0, name text 1, switch 2 and description text
        // 3, which is why the arguments are taken out of order.
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the views' tags once they are mapped; setRootTag then links the root view to this
        // binding.
        this.btnSettingSwitch.setTag(null);
        this.settingItemCardView.setTag(null);
        this.tvScanSettingDesc.setTag(null);
        this.tvScanSettingName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x8, replacing the all-ones initial value, so the first executeBindings
        // reads the model and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Each id is the same one the matching setter passes to notifyPropertyChanged; an unknown
        // id returns false and changes nothing.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copies and zeroes the flags under the lock, so a setter running meanwhile marks a fresh
        // bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean modelIsEnabled = false;
        java.lang.String modelToggleContentDescription = null;
        java.lang.String modelSettingDescription = null;
        boolean modelIsSelectionActive = false;
        java.lang.String modelSettingName = null;

        // Mask 0x9 means the model changed or everything was invalidated. For example, after only
        // setPosition the flags are 0x2, 0x2 & 0x9 is 0, and no view is touched. A null model
        // leaves the defaults: switch unchecked and disabled, texts and description null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.isEnabled
                    modelIsEnabled = model.isEnabled();
                    // read model.toggleContentDescription
                    modelToggleContentDescription = model.getToggleContentDescription();
                    // read model.settingDescription
                    modelSettingDescription = model.getSettingDescription();
                    // read model.isSelectionActive
                    modelIsSelectionActive = model.isSelectionActive();
                    // read model.settingName
                    modelSettingName = model.getSettingName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.btnSettingSwitch.setContentDescription(modelToggleContentDescription);
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSettingSwitch, modelIsEnabled);
            this.btnSettingSwitch.setEnabled(modelIsSelectionActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScanSettingDesc, modelSettingDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScanSettingName, modelSettingName);
        }
        // Only the full-invalidate bit passes the callback on again, so model changes do not
        // re-register the click handling.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSettingSwitch, mCallback19);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model.getTag()
        java.lang.String modelGetTag = null;



        listenerJavaLangObjectNull = (listener) != (null);
        // The fields are read at click time, so the latest setModel and setListener take effect
        // even before a rebind runs. Nothing is called unless both listener and model are
        // non-null. Position may still be null and is passed as is, and sourceId is not checked.
        if (listenerJavaLangObjectNull && model != null) {

            modelGetTag = model.getTag();

            listener.onClick(model, position, modelGetTag, callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
