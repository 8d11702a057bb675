/*
 * Binds a layout holding two text links, change plan and cancel, to a plan UI model, a position, a
 * click listener and an observable view model, using the androidx data binding framework. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. The change link's content
 * description comes from the model, while its enabled state and text color follow the view model's
 * showChange value. Clicks on either link go through _internalCallbackOnClick, which forwards the
 * current model, position and an action string to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FpChangeAndCancelPlanLinksBindingImpl extends FpChangeAndCancelPlanLinksBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the divider's view id to slot 3 of the bindings array, so mapBindings places it by id
     * rather than by a view tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener
    private final android.view.View.OnClickListener mCallback252;
    private final android.view.View.OnClickListener mCallback251;

    /**
     * Bit set of pending updates: 0x1 is the view model replaced or wholly changed, 0x2 the model,
     * 0x4 the position, 0x8 the listener, 0x10 a view model property change and 0x20 a full
     * refresh. It starts at -1, so every bit is set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FpChangeAndCancelPlanLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four binding slots, indexes 0 to 3: the root layout, the change link, the
        // cancel link and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FpChangeAndCancelPlanLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; only the view model, in
        // slot 0, is ever registered.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        // Clears the view tags from the layout once the views have been captured.
        this.cancelFreshpass.setTag(null);
        this.changePlan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback252 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback251 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so the click listeners and all view state are set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone hits every mask in executeBindings (0x22, 0x31
            // and 0x20), so all views refresh.
            mDirtyFlags = 0x20L;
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
        // Each id matches one setter. An unknown id leaves everything unchanged and returns false,
        // so the caller knows the variable does not belong to this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel) variable);
        } else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        } else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // The position bit (0x4) and the listener bit (0x8) match no mask in executeBindings,
            // so these setters only trigger a rebind; the click handler reads both values at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBaseViewModel Viewmodel) {
        // Registers the new view model in observable slot 0, so its property changes come back
        // through onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodel(com.gg.uma.feature.fp.viewmodel.FPBaseViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object reported a change and is treated like replacing the
        // view model, while 1499 marks only the property bit. Both bits fall in the 0x31 mask, so
        // either one recomputes showChange; any other id returns false and causes no update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1499) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewmodel = mViewmodel;

        java.lang.String modelChangeBtnContentDesc = null;
        boolean showChange = false;
        int changePlanChangePlanColorEnabledEnabledViewShowChangeReviewBtnDisabledChangePlanAndroidColorRewardsBtnDisabledChangePlanAndroidColorNeutralHigh = 0;

        // For example, after only setModel the flags are 0x2: this test passes and the content
        // description is updated, but 0x2 & 0x31 is 0, so the enabled state and color are left as
        // they are. A null model sets the description to null.
        if ((dirtyFlags & 0x22L) != 0) {
            if (model != null) {
                // read model.changeBtnContentDesc
                modelChangeBtnContentDesc = model.getChangeBtnContentDesc();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null view model leaves showChange false, so the change link is disabled and drawn
            // with rewards_btn_disabled.
            if (viewmodel != null) {
                // read viewmodel.showChange
                showChange = viewmodel.getShowChange();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (showChange) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // showChange ? R.color.neutral_high : R.color.rewards_btn_disabled
            changePlanChangePlanColorEnabledEnabledViewShowChangeReviewBtnDisabledChangePlanAndroidColorRewardsBtnDisabledChangePlanAndroidColorNeutralHigh = showChange ? getColorFromResource(changePlan, R.color.neutral_high) : getColorFromResource(changePlan, R.color.rewards_btn_disabled);
        }
        // Click callbacks are attached only on a full refresh, since the two listener objects stay
        // fixed for the binding's life. They are passed through the AppDynamics
        // InstrumentationCallbacks helper rather than set on the views directly.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.cancelFreshpass, mCallback252);
            InstrumentationCallbacks.setOnClickListenerCalled(this.changePlan, mCallback251);
        }
        // The content description is set only when the running SDK level is at least 4.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {
                this.changePlan.setContentDescription(modelChangeBtnContentDesc);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.changePlan.setEnabled(showChange);
            // Color and enabled state are written together from the same showChange value, so they
            // cannot disagree.
            this.changePlan.setTextColor(changePlanChangePlanColorEnabledEnabledViewShowChangeReviewBtnDisabledChangePlanAndroidColorRewardsBtnDisabledChangePlanAndroidColorNeutralHigh);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Model, listener and position are read into locals at click time, so the latest setter
        // values are used. A null listener makes the click do nothing, and a null model or
        // position is passed on as is.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // position
                java.lang.Integer position = mPosition;

                if (listener != null) {
                    // callback: listener.onClick
                    listener.onClick(model, position, "FRESH_PASS_CHANGE_PLAN", callbackArg_0);
                }
                break;
            }
            // The cancel link sends the same arguments as the change link, differing only in the
            // action string.
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // position
                java.lang.Integer position = mPosition;

                if (listener != null) {
                    // callback: listener.onClick
                    listener.onClick(model, position, "FRESH_PASS_CANCEL", callbackArg_0);
                }
                break;
            }
        }
    }
}
