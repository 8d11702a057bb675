/*
 * Declares the bindable state and view references for the viewholder_itemsyoubuy_carousel layout,
 * plus static factories that inflate or bind that layout. A concrete subclass supplies the three
 * setters; the getters return whatever those setters last stored, which is null until then. The
 * two-argument inflate, the three-argument inflate and the one-argument bind each pass
 * DataBindingUtil.getDefaultComponent() to their component-taking overloads.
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
import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel;

public abstract class ViewholderItemsyoubuyCarouselBinding extends ViewDataBinding {

    /**
     * Bindable backing fields, written only by the subclass setters.
     */
    @Bindable
    protected ItemsYouBuyCarouselUiModel mModel;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected Integer mPosition;

    /**
     * Views of the layout, assigned once by the subclass from its binding slots.
     */
    public final ComposeView forUTabSectionHeaderComposeView;
    public final RelativeLayout headerLayout;
    public final RecyclerView rvOffers;
    public final androidx.appcompat.widget.AppCompatTextView tvSalutationHeader;
    protected ViewholderItemsyoubuyCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComposeView forUTabSectionHeaderComposeView, RelativeLayout headerLayout, RecyclerView rvOffers,
        androidx.appcompat.widget.AppCompatTextView tvSalutationHeader) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.forUTabSectionHeaderComposeView = forUTabSectionHeaderComposeView;
        this.headerLayout = headerLayout;
        this.rvOffers = rvOffers;
        this.tvSalutationHeader = tvSalutationHeader;
    }

    /**
     * Implementations decide which of these setters mark the binding dirty and schedule a rebind.
     */
    public abstract void setModel(@Nullable ItemsYouBuyCarouselUiModel model);
    public abstract void setPosition(@Nullable Integer position);
    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public ItemsYouBuyCarouselUiModel getModel() {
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
    public static ViewholderItemsyoubuyCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderItemsyoubuyCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for this
        // layout id.
        return ((ViewholderItemsyoubuyCarouselBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater,
            com.dornerel.mcommerce.android.R.layout.viewholder_itemsyoubuy_carousel,
            null,
            false,
            component
        ));
    }

    @NonNull
    public static ViewholderItemsyoubuyCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets layout params come from the parent without
        // adding the view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderItemsyoubuyCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to the given parent.
        return ((ViewholderItemsyoubuyCarouselBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater,
            com.dornerel.mcommerce.android.R.layout.viewholder_itemsyoubuy_carousel,
            root,
            attachToRoot,
            component)
        );
    }

    @NonNull
    public static ViewholderItemsyoubuyCarouselBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderItemsyoubuyCarouselBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class select the matching binding class for the view.
        return (ViewholderItemsyoubuyCarouselBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.viewholder_itemsyoubuy_carousel);
    }
}
