/*
 * Binds one opt-choice row by pushing the model into a switch and a text label. setModel stores
 * the model, sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings then
 * reads and clears the flags under the lock, reads choice and channelDescription, and sets the
 * switch's checked state, its on/off labels and the row text. Position and listener are only
 * stored and never reach the views. invalidateAll forces a full pass through bit 0x8.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderOptChoicePreferencesItemBindingImpl extends ViewholderOptChoicePreferencesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The separator line is the one view with an id but no binding expression; it fills slot 3
        // of the four-slot bindings array, while slots 0 to 2 are found through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sep_line_1, 3);
    }

    public ViewholderOptChoicePreferencesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-element array indexed by slot, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderOptChoicePreferencesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The binding tags on the child views are cleared once they are mapped; setRootTag then
        // marks the root with this binding.
        this.notificationsSwitch.setTag(null);
        this.tvOptChoice.setTag(null);
        this.vhItemLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill the views even when no
        // model has been set, in which case they show the null-model defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the invalidate-all flag and lies inside the 0x9 mask tested in
                // executeBindings, so the views refresh even if setModel is never called.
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
        // Unknown ids change nothing and return false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.communicationpref.response.OptChoices) variable);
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

    public void setModel(@Nullable com.gg.uma.feature.communicationpref.response.OptChoices Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the same monitor that executeBindings uses to read and zero the
            // flags, so the two cannot interleave.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stored only: no dirty bit is set and executeBindings never reads position or listener,
        // so changing either triggers no rebind.
        this.mPosition = Position;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed together, so a setModel arriving mid-bind sets
            // a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.communicationpref.response.OptChoices model = mModel;
        java.lang.String modelChoice = null;
        java.lang.String ModelChannelDescriptionToStringResourcesGetStringCommCommunicationPref_O = null;
        java.lang.String ModelChannelDescriptionToStringResourcesGetStringCommCommunicationPref_Off = null;
        boolean modelChoiceEqualsAndroidDatabindingCollectionsNotificationsSwitchResourcesGetStringOPT_IN = false;
        java.lang.CharSequence modelChannelDescription = null;

        // Runs when the model changed (0x1) or everything was invalidated (0x8). With a null model
        // every local keeps its default, so the switch is unchecked and all texts become null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.choice
                    modelChoice = model.getChoice();
                    // read model.channelDescription
                    modelChannelDescription = model.getChannelDescription();
                }


                // The switch is checked only when choice equals the opt_in string exactly; any
                // other value, or a null choice, leaves it unchecked.
                if (modelChoice != null) {
                    // read model.choice.equals(@string/opt_in)
                    modelChoiceEqualsAndroidDatabindingCollectionsNotificationsSwitchResourcesGetStringOPT_IN = modelChoice.equals(notificationsSwitch.getResources().getString(R.string.opt_in));
                }
            // Both toggle labels start with the channel description; for a description "Email" the
            // on label is "Email" followed by the communication_pref_On text.
            if (modelChannelDescription != null) {
                // read model.channelDescription.toString()
                java.lang.String temp = modelChannelDescription.toString();
                // read model.channelDescription.toString().concat(@string/communication_pref_On)
                ModelChannelDescriptionToStringResourcesGetStringCommCommunicationPref_O = temp.concat(notificationsSwitch.getResources().getString(R.string.communication_pref_On));
                // read model.channelDescription.toString().concat(@string/communication_pref_Off)
                ModelChannelDescriptionToStringResourcesGetStringCommCommunicationPref_Off = temp.concat(notificationsSwitch.getResources().getString(R.string.communication_pref_Off));
            }

        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationsSwitch, modelChoiceEqualsAndroidDatabindingCollectionsNotificationsSwitchResourcesGetStringOPT_IN);
            this.notificationsSwitch.setTextOff(ModelChannelDescriptionToStringResourcesGetStringCommCommunicationPref_Off);
            this.notificationsSwitch.setTextOn(ModelChannelDescriptionToStringResourcesGetStringCommCommunicationPref_O);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptChoice, modelChannelDescription);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
