/*
 * Declares the views and the two bindable variables of the member pet card layout, plus static
 * inflate and bind entry points that all end in the base class with
 * R.layout.layout_member_pet_card. mOnClick and mModel are kept here and read back through
 * getOnClick and getModel, but setOnClick and setModel are abstract, so storing a value and
 * turning it into view updates falls to the concrete subclass. Both variables may be null.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.wallet.model.PetCardMemberUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Views are exposed as public final fields assigned once in the constructor; AEMView and
 * cardAddedView are containers, the rest text or image views.
 */
public abstract class LayoutMemberPetCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView AEMTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView AEMTitleAdded;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout AEMView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardAddedView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView disclaimerAdded;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountAdded;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView petCardImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tapForDetails;
    // variables
    @Bindable
    protected OnClick mOnClick;

    @Bindable
    protected PetCardMemberUiModel mModel;

    /**
     * localFieldCount sets how many observable slots the base class tracks for this binding.
     */
    protected LayoutMemberPetCardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView AEMTitle, androidx.appcompat.widget.AppCompatTextView AEMTitleAdded, androidx.constraintlayout.widget.ConstraintLayout AEMView, androidx.constraintlayout.widget.ConstraintLayout cardAddedView, androidx.appcompat.widget.AppCompatTextView disclaimerAdded, androidx.appcompat.widget.AppCompatTextView discount, androidx.appcompat.widget.AppCompatTextView discountAdded, androidx.appcompat.widget.AppCompatImageView petCardImage, androidx.appcompat.widget.AppCompatTextView tapForDetails) {
        super(bindingComponent, root, localFieldCount);
        this.AEMTitle = AEMTitle;
        this.AEMTitleAdded = AEMTitleAdded;
        this.AEMView = AEMView;
        this.cardAddedView = cardAddedView;
        this.disclaimerAdded = disclaimerAdded;
        this.discount = discount;
        this.discountAdded = discountAdded;
        this.petCardImage = petCardImage;
        this.tapForDetails = tapForDetails;
    }

    @NonNull
    public static LayoutMemberPetCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMemberPetCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload taking an explicit component is where every inflate path ends.
        return ViewDataBinding.<LayoutMemberPetCardBinding>inflateInternal(inflater, R.layout.layout_member_pet_card, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMemberPetCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMemberPetCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is never attached and is returned as a detached
        // tree.
        return ViewDataBinding.<LayoutMemberPetCardBinding>inflateInternal(inflater, R.layout.layout_member_pet_card, null, false, component);
    }
    public static LayoutMemberPetCardBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMemberPetCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning a binding made for
        // R.layout.layout_member_pet_card.
        return (LayoutMemberPetCardBinding)bind(component, view, R.layout.layout_member_pet_card);
    }
    // accessors

    @Nullable
    public OnClick getOnClick() {
    // Returns whatever was last stored in mOnClick, or null if nothing was stored.
    return mOnClick;
}

    @Nullable
    public PetCardMemberUiModel getModel() {
    // Returns whatever was last stored in mModel, or null if nothing was stored.
    return mModel;
}
    // mutators
    public abstract void setOnClick(@Nullable OnClick value);
    /**
     * Abstract, so the concrete binding decides how storing the model schedules a rebind of the
     * views.
     */
    public abstract void setModel(@Nullable PetCardMemberUiModel value);
}
