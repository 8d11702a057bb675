/*
 * Declares the typed view fields and the two bindable variables of the fragment_fp_base layout,
 * together with static factories that inflate that layout or bind an existing view to it. A
 * subclass implements setPosition and setViewmodel, and the getters return whatever those setters
 * last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFpBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ConstraintLayout layoutMainFP;
    @NonNull
    public final UMAProgressDialog progressBar;
    @NonNull
    public final RecyclerView rvRewards;
    @NonNull
    public final ToolBarBinding toolbarFp;
    /**
     * Holds null until setPosition stores a value, and that is also what getPosition returns
     * before then.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected FPBaseViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views are
     * assigned once, here, and never change.
     */
    protected FragmentFpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, ConstraintLayout layoutMainFP, UMAProgressDialog progressBar, RecyclerView rvRewards, ToolBarBinding toolbarFp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.layoutMainFP = layoutMainFP;
        this.progressBar = progressBar;
        this.rvRewards = rvRewards;
        this.toolbarFp = toolbarFp;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setViewmodel(@Nullable FPBaseViewModel viewmodel);

    @Nullable
    public FPBaseViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentFpBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_fp_base and builds the matching binding subclass for that
        // layout.
        return ViewDataBinding.<FragmentFpBaseBinding>inflateInternal(inflater, R.layout.fragment_fp_base, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFpBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and gets no layout parameters from
        // a parent.
        return ViewDataBinding.<FragmentFpBaseBinding>inflateInternal(inflater, R.layout.fragment_fp_base, null, false, component);
    }

    /**
     * Expects a view that was already inflated from fragment_fp_base.
     */
    public static FragmentFpBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFpBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id selecting a subclass of FragmentFpBaseBinding.
        return (FragmentFpBaseBinding)bind(component, view, R.layout.fragment_fp_base);
    }
}
