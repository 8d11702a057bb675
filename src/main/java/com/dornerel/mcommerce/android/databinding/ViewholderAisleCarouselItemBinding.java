/*
 * Declares the view references and bindable variables for the aisle carousel item layout, which is
 * a card holding an image, a name text and a count text. It also offers static factories that
 * inflate viewholder_aisle_carousel_item or bind an existing view to it. The four setters are
 * abstract, so a concrete subclass turns new values into view updates. The getters return the
 * stored fields.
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

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAisleCarouselItemBinding extends ViewDataBinding {
    /**
     * The bindable variables are the same set as in the category item binding. Position, listener
     * and showCount are boxed, so they can be null until set.
     */
    @Bindable
    protected com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData mAisleData;

    @Bindable
    protected com.gg.uma.base.listener.OnClick mItemClickListener;

    @Bindable
    protected Integer mPos;

    @Bindable
    protected Boolean mShowCount;

    /**
     * Unlike the category item binding, the root container here is a CardView rather than a
     * ConstraintLayout.
     */
    @NonNull
    public final androidx.cardview.widget.CardView aisleCarouselContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBrowseAisle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayout;

    /**
     * textAisleCount and linearLayout have no counterpart in the category item binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textAisleCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textAisleName;

    /**
     * Only stores the five views that arrive already located, and passes the local field count to
     * the parent.
     */
    protected ViewholderAisleCarouselItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            androidx.cardview.widget.CardView aisleCarouselContainer,
            androidx.appcompat.widget.AppCompatImageView ivBrowseAisle,
            androidx.constraintlayout.widget.ConstraintLayout linearLayout,
            androidx.appcompat.widget.AppCompatTextView textAisleCount,
            androidx.appcompat.widget.AppCompatTextView textAisleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aisleCarouselContainer = aisleCarouselContainer;
        this.ivBrowseAisle = ivBrowseAisle;
        this.linearLayout = linearLayout;
        this.textAisleCount = textAisleCount;
        this.textAisleName = textAisleName;
    }

    public abstract void setAisleData(@Nullable com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleData);

    @Nullable
    public com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData getAisleData() {
        return mAisleData;
    }

    public abstract void setItemClickListener(
            @Nullable com.gg.uma.base.listener.OnClick itemClickListener);

    @Nullable
    public com.gg.uma.base.listener.OnClick getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPos(@Nullable Integer pos);

    @Nullable
    public Integer getPos() {
        return mPos;
    }

    public abstract void setShowCount(@Nullable Boolean showCount);

    @Nullable
    public Boolean getShowCount() {
        return mShowCount;
    }

    @NonNull
    public static ViewholderAisleCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAisleCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates viewholder_aisle_carousel_item and returns its binding. The
        // cast holds only for that layout resource.
        return (ViewholderAisleCarouselItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aisle_carousel_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderAisleCarouselItemBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // With no parent, the layout inflates detached, so the card gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAisleCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always uses a null root and attachToRoot false.
        return (ViewholderAisleCarouselItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aisle_carousel_item, null, false, component);
    }

    public static ViewholderAisleCarouselItemBinding bind(@NonNull View view) {
        // Binds a view that is already inflated. The view must come from
        // viewholder_aisle_carousel_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAisleCarouselItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // bind looks up or creates the binding for the view under this layout id, and the cast
        // assumes that layout.
        return (ViewholderAisleCarouselItemBinding) bind(component, view, R.layout.viewholder_aisle_carousel_item);
    }
}
