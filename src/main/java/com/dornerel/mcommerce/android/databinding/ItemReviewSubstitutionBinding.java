/*
 * Defines the data-binding contract for the substitution review row layout,
 * `R.layout.item_review_substitution`. It holds a final reference to each view the layout exposes,
 * plus three bindable inputs: the substitution data, a click listener and a view item. The getters
 * here read the protected fields. Subclasses implement the abstract setters, which store the value
 * and schedule a rebind that pushes it into the views. The static `inflate` and `bind` overloads
 * all resolve the same layout id through `ViewDataBinding`, falling back to `DataBindingUtil`'s
 * default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData;
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem;
import com.gg.uma.feature.reviewsubstitutions.viewholder.SubstitutionOnClickListener;
import com.dornerel.mcommerce.android.R;

/**
 * Binding for R.layout.item_review_substitution.
 */
@SuppressWarnings("unused")
public abstract class ItemReviewSubstitutionBinding extends ViewDataBinding {

    /**
     * Main model for the row. The shown subclass registers it for change notifications, so later
     * property changes on the same object re-run only the affected view updates.
     */
    @Bindable
    protected SubstitutionData mSubstitutionData;

    /**
     * Looked up only when a button is clicked, not during binding. Replacing it therefore takes
     * effect on the next click without rebinding any view.
     */
    @Bindable
    protected SubstitutionOnClickListener mSubstitutionOnClickListener;

    /**
     * Passed along with the updated status to the label and status adapters. It is not read for
     * any other view.
     */
    @Bindable
    protected SubstitutionViewItem mSubstitutionViewItem;

    public final Barrier barrierMultiSub;

    public final AppCompatButton btnApprove;

    public final AppCompatButton btnRefund;

    public final AppCompatImageView ivNewSubstitutionItemImage;

    public final AppCompatImageView ivOrderedItemImage;

    public final LottieAnimationView lottieAnimation;

    public final ConstraintLayout lytRoot;


    /**
     * Has an id but no bound expression, so it is exposed here only for direct access from code.
     */
    public final View oosBottomLine;

    public final Group preferredSubsGroup;

    public final RecyclerView recyclerViewReplacementItem;

    public final AppCompatTextView tvNewSubstitutionItemDescription;

    public final AppCompatTextView tvNewSubstitutionItemPrice;

    public final AppCompatTextView tvNewSubstitutionItemTitle;

    public final AppCompatTextView tvOrderedItemDescription;

    public final AppCompatTextView tvOrderedItemPrice;

    public final AppCompatTextView tvOrderedItemQuantity;

    public final AppCompatTextView tvOrderedItemTitle;

    public final AppCompatTextView tvSubstitutionItemDescription;

    public final AppCompatTextView tvSubstitutionStatus;

    /**
     * Views arrive in a fixed parameter order, and the subclass supplies them by casting entries
     * of its mapped-views array. Swapping two arguments of the same type would compile but bind
     * data to the wrong view. `_localFieldCount` is the number of observable-object slots the base
     * class tracks for change callbacks.
     */
    protected ItemReviewSubstitutionBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, Barrier barrierMultiSub, AppCompatButton btnApprove,
                                            AppCompatButton btnRefund, AppCompatImageView ivNewSubstitutionItemImage,
                                            AppCompatImageView ivOrderedItemImage, LottieAnimationView lottieAnimation,
                                            ConstraintLayout lytRoot, View oosBottomLine,
                                            Group preferredSubsGroup, RecyclerView recyclerViewReplacementItem,
                                            AppCompatTextView tvNewSubstitutionItemDescription,
                                            AppCompatTextView tvNewSubstitutionItemPrice,
                                            AppCompatTextView tvNewSubstitutionItemTitle,
                                            AppCompatTextView tvOrderedItemDescription,
                                            AppCompatTextView tvOrderedItemPrice,
                                            AppCompatTextView tvOrderedItemQuantity,
                                            AppCompatTextView tvOrderedItemTitle,
                                            AppCompatTextView tvSubstitutionItemDescription,
                                            AppCompatTextView tvSubstitutionStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierMultiSub = barrierMultiSub;
        this.btnApprove = btnApprove;
        this.btnRefund = btnRefund;
        this.ivNewSubstitutionItemImage = ivNewSubstitutionItemImage;
        this.ivOrderedItemImage = ivOrderedItemImage;
        this.lottieAnimation = lottieAnimation;
        this.lytRoot = lytRoot;
        this.oosBottomLine = oosBottomLine;
        this.preferredSubsGroup = preferredSubsGroup;
        this.recyclerViewReplacementItem = recyclerViewReplacementItem;
        this.tvNewSubstitutionItemDescription = tvNewSubstitutionItemDescription;
        this.tvNewSubstitutionItemPrice = tvNewSubstitutionItemPrice;
        this.tvNewSubstitutionItemTitle = tvNewSubstitutionItemTitle;
        this.tvOrderedItemDescription = tvOrderedItemDescription;
        this.tvOrderedItemPrice = tvOrderedItemPrice;
        this.tvOrderedItemQuantity = tvOrderedItemQuantity;
        this.tvOrderedItemTitle = tvOrderedItemTitle;
        this.tvSubstitutionItemDescription = tvSubstitutionItemDescription;
        this.tvSubstitutionStatus = tvSubstitutionStatus;
    }

    /**
     * Null is allowed. The shown subclass then binds default values: null text, and visibility 0,
     * which is `View.VISIBLE`.
     */
    public abstract void setSubstitutionData(@Nullable SubstitutionData SubstitutionData);

    public SubstitutionData getSubstitutionData() {
        return mSubstitutionData;
    }

    public abstract void setSubstitutionOnClickListener(@Nullable SubstitutionOnClickListener SubstitutionOnClickListener);

    public SubstitutionOnClickListener getSubstitutionOnClickListener() {
        return mSubstitutionOnClickListener;
    }

    public abstract void setSubstitutionViewItem(@Nullable SubstitutionViewItem SubstitutionViewItem);

    public SubstitutionViewItem getSubstitutionViewItem() {
        return mSubstitutionViewItem;
    }

    /**
     * Uses the default binding component. `root` and `attachToRoot` behave as in
     * `LayoutInflater.inflate`, so the parent is used for layout params even when not attached.
     */
    @NonNull
    public static ItemReviewSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every `inflate` overload ends here or in the two-argument deprecated variant. Both call
     * `inflateInternal` with the same layout id, so they differ only in parent handling.
     */
    @NonNull
    @Deprecated
    public static ItemReviewSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReviewSubstitutionBinding>inflateInternal(inflater, R.layout.item_review_substitution, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching. Layout params declared on the root element
     * therefore have no parent to resolve against.
     */
    @NonNull
    public static ItemReviewSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReviewSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReviewSubstitutionBinding>inflateInternal(inflater, R.layout.item_review_substitution, null, false, component);
    }

    /**
     * Expects a view already inflated from this same layout. This wraps existing views in a
     * binding instead of creating new ones.
     */
    public static ItemReviewSubstitutionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReviewSubstitutionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup is keyed by the layout id, and the result is cast to this type. Passing
        // a view from another layout does not yield a usable binding of this type.
        return (ItemReviewSubstitutionBinding)bind(component, view, R.layout.item_review_substitution);
    }
}
