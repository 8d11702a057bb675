/*
 * Binds the weekly-ad row, whose single bound view is the root AppCompatImageView. On the first
 * binding pass it sets a content description built from two string resources and wires the click
 * callback. After that, setters only mark dirty bits, which cause no view change. A click passes
 * the current model, the position, the tag "weekly_ad_click" and the view to the OnClick listener
 * if one is set. mDirtyFlags is shared between the setters and executeBindings and is always
 * touched under the object lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderWeeklyadBindingImpl extends ViewholderWeeklyadBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback298;

    public ViewholderWeeklyadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped: the root view, stored as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderWeeklyadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        // Clears the tag the mapping step relies on; setRootTag then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback298 = new OnClickListener(this, 1);
        // Raises the initial-binding bit so that the first executeBindings sets the description
        // and click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is the only bit that executeBindings acts
                // on.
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

    /**
     * Dispatches by variable id to the matching setter and returns false for unknown ids. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (970 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData) variable);
        }
        else if (1189 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks bit 0x1; no view depends on the model, so this only schedules a rebind that
            // changes nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(970);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1189);
        super.requestRebind();
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags in one locked step so that a setter running at the same
            // time keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Runs only on the first pass or after invalidateAll; the description and click callback
        // depend on no variable, so they need not be redone on later changes.
        if ((dirtyFlags & 0x8L) != 0) {

                // setContentDescription exists only from API level 4, hence the build check.
                if (getBuildSdkInt() >= 4) {
                    // The description resource is used as a format pattern with the title_home
                    // string as its argument; for example, a pattern "%s weekly ad" with "Home"
                    // would give "Home weekly ad".
                    this.mboundView0.setContentDescription(
                            java.lang.String.format(this.mboundView0.getResources().getString(R.string.title_weekly_banner_ad_contentDesc),
                                    this.mboundView0.getResources().getString(R.string.title_home)));
                }
            // Passes the root view and its click callback to
            // InstrumentationCallbacks.setOnClickListenerCalled; in this class that happens only
            // on the initial-binding pass.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback298);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;


        // A null listener drops the click; otherwise the model is passed as is, with the position
        // unboxed to an int.
        boolean listenerSetToTrue = (listener != null);
        if (listenerSetToTrue) {
            listener.onClick(model , position.intValue() , "weekly_ad_click" , callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): Listener
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
