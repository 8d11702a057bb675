/*
 * Declares the binding for the My Kitchen card layout. It holds six view references, three
 * bindable variables, and static factories that inflate or bind viewholder_mykitchen_card. The
 * variables are set through abstract setters that a concrete subclass implements, and read back
 * through getters that return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMykitchenCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cvMyKitchen;
    @NonNull
    public final ShapeableImageView myKitchenImage;
    @NonNull
    public final AppCompatTextView tvAemCardHeaderBottom;
    @NonNull
    public final AppCompatTextView tvCookingTime;
    @NonNull
    public final AppCompatTextView tvMealsCalories;
    @NonNull
    public final AppCompatTextView tvServedCount;

    /**
     * Bindable fields are written by the subclass setters, and the getters return them as stored,
     * so each stays null until set.
     */
    @Bindable
    protected OnClick mListener;

    @Bindable
    protected MyKitchenCardUIModel mModel;

    @Bindable
    protected Integer mPosition;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The view references are assigned once here and never change.
     */
    protected ViewholderMykitchenCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cvMyKitchen, ShapeableImageView myKitchenImage,
            AppCompatTextView tvAemCardHeaderBottom, AppCompatTextView tvCookingTime,
            AppCompatTextView tvMealsCalories, AppCompatTextView tvServedCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMyKitchen = cvMyKitchen;
        this.myKitchenImage = myKitchenImage;
        this.tvAemCardHeaderBottom = tvAemCardHeaderBottom;
        this.tvCookingTime = tvCookingTime;
        this.tvMealsCalories = tvMealsCalories;
        this.tvServedCount = tvServedCount;
    }

    public abstract void setListener(@Nullable OnClick listener);

    public abstract void setModel(@Nullable MyKitchenCardUIModel model);

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    @Nullable
    public MyKitchenCardUIModel getModel() {
        return mModel;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Uses the default binding component. With attachToRoot false the returned root is not added
     * to root, which then only supplies layout parameters.
     */
    @NonNull
    public static ViewholderMykitchenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderMykitchenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout id, so the cast holds only because that layout
        // produces this binding type.
        return ((ViewholderMykitchenCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_mykitchen_card, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ViewholderMykitchenCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderMykitchenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the caller must add the root view to a
        // parent itself.
        return ((ViewholderMykitchenCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_mykitchen_card, null, false, bindingComponent));
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static ViewholderMykitchenCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderMykitchenCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Gets the binding for the given layout id on the view and casts it to this type.
        return (ViewholderMykitchenCardBinding)bind(bindingComponent, view, R.layout.viewholder_mykitchen_card);
    }
}
