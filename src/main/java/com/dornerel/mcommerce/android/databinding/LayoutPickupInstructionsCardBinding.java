/*
 * Base type for the pickup-instruction card binding. It holds the card's parent layout, image and
 * text views, plus the bindable instruction model and list position. Static factories inflate
 * layout_pickup_instructions_card or bind a view that is already inflated. The setters are
 * abstract so the concrete binding can mark its own dirty bits, while the getters just return the
 * stored fields.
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

import com.gg.uma.feature.orderdetail.model.PickupInstructionsModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutPickupInstructionsCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final ConstraintLayout layoutPickupInstructionCardParent;
    @NonNull
    public final AppCompatTextView pickupInstruction;
    /**
     * Null until set; the concrete binding then applies null image, text and description.
     */
    @Bindable
    protected PickupInstructionsModel mPickupInstructionsData;
    /**
     * Boxed so it can be null; the concrete binding unboxes null as 0, giving it the
     * first-position margin.
     */
    @Bindable
    protected Integer mPosition;

    protected LayoutPickupInstructionsCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView image,
            ConstraintLayout layoutPickupInstructionCardParent, AppCompatTextView pickupInstruction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.layoutPickupInstructionCardParent = layoutPickupInstructionCardParent;
        this.pickupInstruction = pickupInstruction;
    }

    public abstract void setPickupInstructionsData(@Nullable PickupInstructionsModel pickupInstructionsData);

    public PickupInstructionsModel getPickupInstructionsData() {
        return mPickupInstructionsData;
    }

    public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static LayoutPickupInstructionsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPickupInstructionsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The root, when given, supplies layout params and becomes the parent if attachToRoot is
        // true.
        return ViewDataBinding.<LayoutPickupInstructionsCardBinding>inflateInternal(inflater, R.layout.layout_pickup_instructions_card, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPickupInstructionsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPickupInstructionsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned view is detached.
        return ViewDataBinding.<LayoutPickupInstructionsCardBinding>inflateInternal(inflater, R.layout.layout_pickup_instructions_card, null, false, component);
    }

    public static LayoutPickupInstructionsCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPickupInstructionsCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from layout_pickup_instructions_card.
        return (LayoutPickupInstructionsCardBinding)bind(component, view, R.layout.layout_pickup_instructions_card);
    }
}
