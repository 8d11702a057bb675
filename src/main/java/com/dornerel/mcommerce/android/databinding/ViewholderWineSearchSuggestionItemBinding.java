package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel;
import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * This class holds all of the expression bindings/data bindings/view holder references.
 */
public abstract class ViewholderWineSearchSuggestionItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final View searchItemDivider;
    @NonNull
    public final AppCompatTextView tvItem;
    // variables
    @Bindable
    protected WineShopSearchSuggestionUiModel mData;
    @Bindable
    protected WineShopSearchViewModel mViewmodel;

    /**
     * This constructor is to be used by subclasses.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  The local field count.
     * @param ivClose          View variable.
     * @param searchItemDivider          View variable.
     * @param tvItem          View variable.
     */
    protected ViewholderWineSearchSuggestionItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull AppCompatImageView ivClose, @NonNull View searchItemDivider, @NonNull AppCompatTextView tvItem) {
        // localFieldCount fixes how many observable slots a subclass may register. The
        // implementation passes 1, for the viewmodel.
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.searchItemDivider = searchItemDivider;
        this.tvItem = tvItem;
    }

    /**
     * Inflate the ViewholderWineSearchSuggestionItem.
     *
     * @param inflater Inflater of the ViewholderWineSearchSuggestionItem.
     * @param root     Parent ViewGroup to be used by generated view.
     * @param attachToRoot Whether this view should be added to the root; if this is false, the returned value only has LayoutParams from inflation.
     */
    @NonNull
    public static ViewholderWineSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the ViewholderWineSearchSuggestionItem.
     *
     * @param inflater Inflater of the ViewholderWineSearchSuggestionItem.
     * @param root     Parent ViewGroup to be used by generated view.
     * @param attachToRoot Whether this view should be added to the root; if this is false, the returned value only has LayoutParams from inflation.
     * @param component the {@link androidx.databinding.DataBindingComponent} for this inflation.
     */
    @NonNull
    @Deprecated
    public static ViewholderWineSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on viewholder_wine_search_suggestion_item producing this binding type.
        // Pointing it at another layout makes the cast fail.
        return (ViewholderWineSearchSuggestionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_wine_search_suggestion_item, root, attachToRoot, component);
    }
    /**
     * Inflate the ViewholderWineSearchSuggestionItem.
     *
     * @param inflater Inflater of the ViewholderWineSearchSuggestionItem.
     *
     */
    @NonNull
    public static ViewholderWineSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation, without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate the ViewholderWineSearchSuggestionItem.
     *
     * @param inflater Inflater of the ViewholderWineSearchSuggestionItem.
     * @param component the {@link androidx.databinding.DataBindingComponent} for this inflation.
     */
    @NonNull
    @Deprecated
    public static ViewholderWineSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
        // No parent is given, so the view gets no LayoutParams from a container and is not
        // attached.
        return (ViewholderWineSearchSuggestionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_wine_search_suggestion_item, null, false, component);
    }

    /**
     * Binds the ViewholderWineSearchSuggestionItem.
     *
     * @param view The view being attached.
     */
    @NonNull
    public static ViewholderWineSearchSuggestionItemBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the ViewholderWineSearchSuggestionItem.
     *
     * @param view The view being attached.
     * @param component the {@link androidx.databinding.DataBindingComponent} for this bind.
     */
    @NonNull
    @Deprecated
    public static ViewholderWineSearchSuggestionItemBinding bind(@NonNull View view,
    @Nullable Object component) {
        // Expects a view inflated from viewholder_wine_search_suggestion_item, since the result is
        // cast to this type.
        return (ViewholderWineSearchSuggestionItemBinding)bind(component, view, R.layout.viewholder_wine_search_suggestion_item);
    }
    /**
     * Implementations rebind the text, icon and divider visibility, and the close-icon description
     * when this is set.
     */
    public abstract void setData(@Nullable WineShopSearchSuggestionUiModel Data);
    public abstract void setViewmodel(@Nullable WineShopSearchViewModel Viewmodel);
    /**
     * Getters return the last value passed to the setters, null until one is set. They never read
     * from the views.
     */
    @Nullable
    public WineShopSearchSuggestionUiModel getData() {
        return mData;
    }
    @Nullable
    public WineShopSearchViewModel getViewmodel() {
        return mViewmodel;
    }
}
