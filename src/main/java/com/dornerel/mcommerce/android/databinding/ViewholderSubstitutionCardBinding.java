/*
 * Declares the views and the five bindable inputs of a substitution card: the product, a
 * search-screen flag, the flow view model, a click listener and a position. A concrete subclass
 * implements the abstract setters and the binding logic. The static inflate and bind factories
 * resolve the viewholder_substitution_card layout and cast the result to this type. Getters return
 * the stored inputs directly, so they reflect the last setter call even before a rebind has run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.UmaSelectionButton;

public abstract class ViewholderSubstitutionCardBinding extends ViewDataBinding {
    /**
     * Implementations store the product model and schedule a rebind; null is allowed.
     */
    public abstract void setDataModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel DataModel);
    @Nullable
    public com.dornerel.mcommerce.android.model.ProductModel getDataModel() {
        return mDataModel;
    }

    /**
     * Takes a boxed Boolean, so null is a possible third state next to true and false.
     */
    public abstract void setIsSearchScreen(@Nullable java.lang.Boolean IsSearchScreen);
    @Nullable
    public java.lang.Boolean getIsSearchScreen() {
        return mIsSearchScreen;
    }

    /**
     * Holds the substitution flow view model that the bound layout can read or call into.
     */
    public abstract void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel);
    @Nullable
    public com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The click listener handed to the card; implementations store it for the card's click
     * handling.
     */
    public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener);
    @Nullable
    public com.gg.uma.base.listener.OnClick getListener() {
        return mListener;
    }

    /**
     * A primitive int, so unlike the other inputs it cannot be null and reads 0 until it is set.
     */
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    @Bindable
    protected com.dornerel.mcommerce.android.model.ProductModel mDataModel;
    @Bindable
    protected java.lang.Boolean mIsSearchScreen;
    @Bindable
    protected com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel mViewModel;
    @Bindable
    protected com.gg.uma.base.listener.OnClick mListener;
    @Bindable
    protected int mPosition;

    /**
     * The view arguments are assigned in the order given, so the subclass must pass its mapped
     * views in this same order.
     */
    protected ViewholderSubstitutionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSubstitutionCard, androidx.appcompat.widget.AppCompatImageView ivSubstitutionImage, RadioButton rbSelectedSubstitute, UmaSelectionButton substitutionSelected, android.view.View tagPastChoice, androidx.appcompat.widget.AppCompatTextView tvCartPricePerQuantity, com.dornerel.coreui.customviews.MiddleMultilineTextView tvSubstitutionDescription, androidx.appcompat.widget.AppCompatTextView tvSubstitutionTitleOriginalPrice, androidx.appcompat.widget.AppCompatTextView tvSubstitutionTitlePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSubstitutionCard = clSubstitutionCard;
        this.ivSubstitutionImage = ivSubstitutionImage;
        this.rbSelectedSubstitute = rbSelectedSubstitute;
        this.substitutionSelected = substitutionSelected;
        this.tagPastChoice = tagPastChoice;
        this.tvCartPricePerQuantity = tvCartPricePerQuantity;
        this.tvSubstitutionDescription = tvSubstitutionDescription;
        this.tvSubstitutionTitleOriginalPrice = tvSubstitutionTitleOriginalPrice;
        this.tvSubstitutionTitlePrice = tvSubstitutionTitlePrice;
    }
    /**
     * Final view references set once in the constructor; callers can use them directly without
     * findViewById.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clSubstitutionCard;
    public final androidx.appcompat.widget.AppCompatImageView ivSubstitutionImage;
    public final RadioButton rbSelectedSubstitute;
    public final UmaSelectionButton substitutionSelected;
    public final android.view.View tagPastChoice;
    public final androidx.appcompat.widget.AppCompatTextView tvCartPricePerQuantity;
    public final com.dornerel.coreui.customviews.MiddleMultilineTextView tvSubstitutionDescription;
    public final androidx.appcompat.widget.AppCompatTextView tvSubstitutionTitleOriginalPrice;
    public final androidx.appcompat.widget.AppCompatTextView tvSubstitutionTitlePrice;

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated card is added
     * to root.
     */
    public static @NonNull ViewholderSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull ViewholderSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderSubstitutionCardBinding)ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_substitution_card, root, attachToRoot, component);
    }
    public static @NonNull ViewholderSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, leaving the caller to add the card to a
     * container.
     */
    @Deprecated
    public static @NonNull ViewholderSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderSubstitutionCardBinding)ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_substitution_card, null, false, component);
    }
    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static @NonNull ViewholderSubstitutionCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull ViewholderSubstitutionCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderSubstitutionCardBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.viewholder_substitution_card);
    }
}
