/*
 * Declares the binding for the viewholder_subtitle layout: it holds the single subtitle text view
 * and a bindable SubTitleUIModel whose setter a subclass supplies. The static inflate and bind
 * helpers all go through ViewDataBinding with that layout id and cast the result, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.seeall.uimodel.SubTitleUIModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bottomSheetSubTitle;
    /**
     * Returned by getModel; the subclass setter writes it and schedules the rebind that fills the
     * subtitle text.
     */
    @Bindable
    protected SubTitleUIModel mModel;

    protected ViewholderSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView bottomSheetSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetSubTitle = bottomSheetSubTitle;
    }
    public abstract void setModel(@Nullable SubTitleUIModel Model);
    public SubTitleUIModel getModel() {
        return mModel;
    }

    @NonNull
    public static ViewholderSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * As with LayoutInflater, attachToRoot true adds the view to root, while false only uses root
     * for layout parameters.
     */
    @NonNull
    @Deprecated
    public static ViewholderSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewholderSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_subtitle, root, attachToRoot, component));
    }
    /**
     * Inflates with no parent and without attaching, so the layout parameters of the XML root are
     * not applied until the view is added to a parent.
     */
    @NonNull
    public static ViewholderSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewholderSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_subtitle, null, false, component));
    }
    @NonNull
    public static ViewholderSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated; the cast expects that view to come from
     * viewholder_subtitle.
     */
    @Deprecated
    public static ViewholderSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderSubtitleBinding)bind(component, view, R.layout.viewholder_subtitle);
    }
}
