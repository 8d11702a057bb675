/*
 * Wraps the comparison-row layout in a binding object that exposes its five views as final fields
 * and holds one bindable model. Callers get an instance from the static inflate or bind methods.
 * All of them pass this layout's resource id on to ViewDataBinding. The caller then hands over a
 * model through setModel, which a concrete subclass implements; that subclass is where the views
 * actually change.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.member.uimodel.FPForYouComparisionUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpForUComparisionItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivFP;

    @NonNull
    public final AppCompatImageView ivForYou;

    @NonNull
    public final ConstraintLayout layoutFPSubscribedPerksCoupons;

    @NonNull
    public final AppCompatTextView tvPerksTitle;

    @NonNull
    public final View viewLineTop;

    /**
     * Protected so the subclass's setModel can write it. getModel returns it unchanged, and it is
     * null until a model has been set.
     */
    @Bindable
    protected FPForYouComparisionUiModel mModel;

    /**
     * The view arguments arrive already located in the inflated hierarchy. The constructor only
     * stores them and passes _localFieldCount to the base class unchanged.
     */
    protected ViewholderFpForUComparisionItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivFP, AppCompatImageView ivForYou,
            ConstraintLayout layoutFPSubscribedPerksCoupons, AppCompatTextView tvPerksTitle,
            View viewLineTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFP = ivFP;
        this.ivForYou = ivForYou;
        this.layoutFPSubscribedPerksCoupons = layoutFPSubscribedPerksCoupons;
        this.tvPerksTitle = tvPerksTitle;
        this.viewLineTop = viewLineTop;
    }

    public abstract void setModel(@Nullable FPForYouComparisionUiModel model);

    @Nullable
    public FPForYouComparisionUiModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is true the new hierarchy is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ViewholderFpForUComparisionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFpForUComparisionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderFpForUComparisionItemBinding>inflateInternal(inflater, R.layout.viewholder_fp_for_u_comparision_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static ViewholderFpForUComparisionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFpForUComparisionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewholderFpForUComparisionItemBinding>inflateInternal(inflater, R.layout.viewholder_fp_for_u_comparision_item, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one, and casts the
     * base lookup to this binding type.
     */
    @NonNull
    public static ViewholderFpForUComparisionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFpForUComparisionItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewholderFpForUComparisionItemBinding)bind(component, view, R.layout.viewholder_fp_for_u_comparision_item);
    }
}
