/*
 * Declares bindable fields and view handles for the viewholder_itemsyoumaylike_carousel layout,
 * with static helpers that inflate it or wrap an already inflated view. A subclass implements the
 * setters for model, position and listener; each getter just returns the current backing field,
 * which stays null until the matching setter runs. The shorter inflate and bind overloads delegate
 * with DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel;

public abstract class ViewholderItemsyoumaylikeCarouselBinding extends ViewDataBinding {

    /**
     * Protected bindable storage, assigned only through the subclass setters.
     */
    @Bindable
    protected ItemsYouMayLikeCarouselUiModel mModel;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected Integer mPosition;

    /**
     * Public final references to the layout's views, passed in once by the subclass constructor.
     */
    public final ComposeView forUTabSectionHeaderComposeView;
    public final RelativeLayout headerLayout;
    public final RecyclerView rvOffers;
    public final androidx.appcompat.widget.AppCompatTextView tvSalutationHeader;

    protected ViewholderItemsyoumaylikeCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComposeView forUTabSectionHeaderComposeView, RelativeLayout headerLayout, RecyclerView rvOffers,
        androidx.appcompat.widget.AppCompatTextView tvSalutationHeader) {
        // The base class receives the count of observable fields it should watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.forUTabSectionHeaderComposeView = forUTabSectionHeaderComposeView;
        this.headerLayout = headerLayout;
        this.rvOffers = rvOffers;
        this.tvSalutationHeader = tvSalutationHeader;
    }

    /**
     * Each implementation decides whether a setter marks the binding dirty and requests a rebind.
     */
    public abstract void setModel(@Nullable ItemsYouMayLikeCarouselUiModel model);
    public abstract void setPosition(@Nullable Integer position);
    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public ItemsYouMayLikeCarouselUiModel getModel() {
        return mModel;
    }


    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    @NonNull
    public static ViewholderItemsyoumaylikeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderItemsyoumaylikeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root lacks parent layout params; the
        // cast relies on the layout id mapping to this binding type.
        return ((ViewholderItemsyoumaylikeCarouselBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater,
            com.dornerel.mcommerce.android.R.layout.viewholder_itemsyoumaylike_carousel,
            null,
            false,
            component
        ));
    }

    @NonNull
    public static ViewholderItemsyoumaylikeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderItemsyoumaylikeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root is added to the parent; with false the parent only
        // supplies layout params.
        return ((ViewholderItemsyoumaylikeCarouselBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater,
            com.dornerel.mcommerce.android.R.layout.viewholder_itemsyoumaylike_carousel,
            root,
            attachToRoot,
            component)
        );
    }

    @NonNull
    public static ViewholderItemsyoumaylikeCarouselBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderItemsyoumaylikeCarouselBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding class to build for this view.
        return (ViewholderItemsyoumaylikeCarouselBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.viewholder_itemsyoumaylike_carousel);
    }
}
