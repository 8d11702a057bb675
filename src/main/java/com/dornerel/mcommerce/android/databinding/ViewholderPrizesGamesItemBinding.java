/*
 * Declares the typed binding for a single prize item. It holds the six bound views of
 * viewholder_prizes_games_item and the bindable model, position and listener fields, and leaves
 * the setters abstract. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. When no component is passed in,
 * they use DataBindingUtil's default component.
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
import com.gg.uma.feature.episodicgames.model.PrizesUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPrizesGamesItemBinding extends ViewDataBinding {
    /**
     * The view fields are final and are assigned once in the constructor from the views the
     * subclass has mapped.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnPrizeCatalog;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPrizeCatalogImage;
    @NonNull
    public final androidx.cardview.widget.CardView prizesCatalogCardview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogExpiry;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogName;
    /**
     * Written by the subclass setters. The getters below return these fields directly.
     */
    @Bindable
    protected PrizesUiModel mModel;
    @Bindable
    protected Integer mPosition;

    @Bindable
    protected OnClick mListener;

    /**
     * _localFieldCount is the number of observed slots the subclass registers. The views arrive
     * already cast to their types.
     */
    protected ViewholderPrizesGamesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton btnPrizeCatalog
            , androidx.appcompat.widget.AppCompatImageView ivPrizeCatalogImage
            , androidx.cardview.widget.CardView prizesCatalogCardview
            , androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogDesc
            , androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogExpiry
            , androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrizeCatalog = btnPrizeCatalog;
        this.ivPrizeCatalogImage = ivPrizeCatalogImage;
        this.prizesCatalogCardview = prizesCatalogCardview;
        this.tvPrizeCatalogDesc = tvPrizeCatalogDesc;
        this.tvPrizeCatalogExpiry = tvPrizeCatalogExpiry;
        this.tvPrizeCatalogName = tvPrizeCatalogName;

    }

    /**
     * Abstract so that the implementation can mark its dirty state and request a rebind when a
     * value changes.
     */
    public abstract void setModel(@Nullable PrizesUiModel Model);

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setListener(@Nullable OnClick Listener);

    public PrizesUiModel getModel() {
        return mModel;
    }

    public Integer getPosition() {
        return mPosition;
    }

    public OnClick getListener() {
        return mListener;
    }

    @NonNull
    public static ViewholderPrizesGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderPrizesGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument tells inflateInternal which binding type to return for this
        // layout.
        return ViewDataBinding.< ViewholderPrizesGamesItemBinding > inflateInternal(inflater, R.layout.viewholder_prizes_games_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderPrizesGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderPrizesGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.< ViewholderPrizesGamesItemBinding > inflateInternal(inflater, R.layout.viewholder_prizes_games_item, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static ViewholderPrizesGamesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderPrizesGamesItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from
        // viewholder_prizes_games_item.
        return (ViewholderPrizesGamesItemBinding) bind(component, view, R.layout.viewholder_prizes_games_item);
    }
}
