/*
 * Declares the data-binding class for the aisle carousel category item layout. It holds three view
 * references that are fixed when the binding is built, four bindable variables with abstract
 * setters and plain getters, and static factories that either inflate the layout or attach to a
 * view that already exists. Each factory ends in a ViewDataBinding helper keyed to
 * R.layout.viewholder_aisle_l4_carousel_category_item, and the overloads without a component pass
 * DataBindingUtil's default one. Because subclasses supply the setters, whether setting a variable
 * refreshes the views depends on the subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAisleL4CarouselCategoryItemBinding extends ViewDataBinding {
    /**
     * Root container of the item; the subclass sets its content description from the aisle data.
     */
    @NonNull
    public final ConstraintLayout aisleCarouselContainer;

    @NonNull
    public final UMAChip chip;

    /**
     * Shown in place of the chip; its visibility and the chip's are driven by the placeholder flag
     * in opposite directions.
     */
    @NonNull
    public final View chipPlaceholder;

    /**
     * Bindable variables: each holds whatever its setter last stored and stays null until that
     * setter is called.
     */
    @Bindable
    protected AisleUiData mAisleData;

    @Bindable
    protected Boolean mPlaceholderActive;

    @Bindable
    protected Integer mPos;

    @Bindable
    protected OnClick mItemClickListener;

    /**
     * The views are resolved by the caller and passed in, so these final fields never change for
     * the life of the binding.
     */
    protected ViewholderAisleL4CarouselCategoryItemBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, ConstraintLayout aisleCarouselContainer, UMAChip chip,
                                                           View chipPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aisleCarouselContainer = aisleCarouselContainer;
        this.chip = chip;
        this.chipPlaceholder = chipPlaceholder;
    }

    /**
     * Left abstract so the subclass decides which setters mark the binding dirty and which only
     * store the value.
     */
    public abstract void setAisleData(@Nullable AisleUiData AisleData);

    public abstract void setPlaceholderActive(@Nullable Boolean PlaceholderActive);

    public abstract void setPos(@Nullable Integer Pos);

    public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

    @Nullable
    public AisleUiData getAisleData() {
        return mAisleData;
    }

    @Nullable
    public Boolean getPlaceholderActive() {
        return mPlaceholderActive;
    }

    @Nullable
    public Integer getPos() {
        return mPos;
    }

    @Nullable
    public OnClick getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Inflates a new item, optionally attaching it to root, using the default binding component.
     */
    @NonNull
    public static ViewholderAisleL4CarouselCategoryItemBinding inflate(@NonNull LayoutInflater
                                                                               inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAisleL4CarouselCategoryItemBinding inflate(@NonNull
                                                                               LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                       @Nullable Object component) {
        return ((ViewholderAisleL4CarouselCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aisle_l4_carousel_category_item, root, attachToRoot, component));
    }

    @NonNull
    public static ViewholderAisleL4CarouselCategoryItemBinding inflate(@NonNull LayoutInflater
                                                                               inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always inflates detached (null parent, attachToRoot false), which suits adapters that add
     * the view themselves.
     */
    @NonNull
    @Deprecated
    public static ViewholderAisleL4CarouselCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object component) {
        return ((ViewholderAisleL4CarouselCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aisle_l4_carousel_category_item, null, false, component));
    }

    /**
     * Wraps an already inflated view of this layout rather than inflating a new one; the result is
     * cast to this type.
     */
    public static ViewholderAisleL4CarouselCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAisleL4CarouselCategoryItemBinding bind(@NonNull View view,
                                                                    @Nullable Object component) {
        return (ViewholderAisleL4CarouselCategoryItemBinding)bind(component, view, R.layout.viewholder_aisle_l4_carousel_category_item);
    }
}
