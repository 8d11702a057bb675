package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.communicationpref.response.OptChoices;
import com.dornerel.mcommerce.android.R;

/**
 * Binding for the opt-choice preference row. It holds the views looked up by id and the model,
 * position and listener variables. The setters are abstract, so what a set actually refreshes
 * depends on the subclass.
 */
public abstract class ViewholderOptChoicePreferencesItemBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat notificationsSwitch;
    @NonNull
    public final View sepLine1;
    @NonNull
    public final AppCompatTextView tvOptChoice;
    @NonNull
    public final ConstraintLayout vhItemLayout;
    /**
     * Getters return whatever was last set. Before any set they return null.
     */
    @Bindable
    protected OptChoices mModel;
    /**
     * Position and listener are stored, but the row's bindings read only the model, so setting
     * either refreshes no view.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected OnClick mListener;

    /**
     * The view arguments must be the instances inflated from this layout. They are kept in final
     * fields and never swapped.
     */
    protected ViewholderOptChoicePreferencesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat notificationsSwitch, View sepLine1, AppCompatTextView tvOptChoice, ConstraintLayout vhItemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsSwitch = notificationsSwitch;
        this.sepLine1 = sepLine1;
        this.tvOptChoice = tvOptChoice;
        this.vhItemLayout = vhItemLayout;
    }

    public abstract void setModel(OptChoices model);

    public OptChoices getModel() {
        return mModel;
    }

    public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setListener(@Nullable OnClick listener);

    public OnClick getListener() {
        return mListener;
    }

    /**
     * Uses the default binding component. The result is cast, so the layout must map to this
     * binding class or the cast throws.
     */
    @NonNull
    public static ViewholderOptChoicePreferencesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root An optional view hierarchy to search for components that map to
     * the views bound by this layout.
     * @param attachToRoot True to attach this binding as a child of root, false otherwise.
     * @param bindingComponent The bindingComponent to provide to DataBinding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static ViewholderOptChoicePreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                                    @Nullable Object bindingComponent) {
        return (ViewholderOptChoicePreferencesItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_opt_choice_preferences_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ViewholderOptChoicePreferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The bindingComponent to provide to DataBinding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static ViewholderOptChoicePreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object bindingComponent) {
        return (ViewholderOptChoicePreferencesItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_opt_choice_preferences_item, null, false, bindingComponent);
    }

    /**
     * The view must be the root of this layout. A view from another layout fails the tag check or
     * the cast.
     */
    @NonNull
    public static ViewholderOptChoicePreferencesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @param view The view - layout viewholder_opt_choice_preferences_item
     * must match the view's tag.
     * @param bindingComponent The bindingComponent to provide to DataBinding.
     * @return This binding for the given View.
     * @deprecated use {@link #bind(View)} instead
     */
    @NonNull
    @Deprecated
    public static ViewholderOptChoicePreferencesItemBinding bind(@NonNull View view,
                                                                 @Nullable Object bindingComponent) {
        return (ViewholderOptChoicePreferencesItemBinding)bind(bindingComponent, view, R.layout.viewholder_opt_choice_preferences_item);
    }
}
