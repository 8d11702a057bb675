/*
 * Binding for the viewholder_dynamic_faux_filter layout that exposes a divider view, a
 * DynamicFauxFilterChipGroup and the HorizontalScrollView that holds it, with no bindable
 * variables. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id and casts the result to this type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.search.ui.DynamicFauxFilterChipGroup;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public abstract class ViewholderDynamicFauxFilterBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final DynamicFauxFilterChipGroup fauxFilterChipGroup;
    @NonNull
    public final HorizontalScrollView fauxFilterHorizontalSv;

    /**
     * Subclasses pass in views they have already looked up; the local field count is given to
     * ViewDataBinding for its observer slots.
     */
    protected ViewholderDynamicFauxFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dividerLine, DynamicFauxFilterChipGroup fauxFilterChipGroup,
        HorizontalScrollView fauxFilterHorizontalSv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.fauxFilterChipGroup = fauxFilterChipGroup;
        this.fauxFilterHorizontalSv = fauxFilterHorizontalSv;
    }

    @NonNull
    public static ViewholderDynamicFauxFilterBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component; when attachToRoot is false, the
        // parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderDynamicFauxFilterBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderDynamicFauxFilterBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.viewholder_dynamic_faux_filter, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderDynamicFauxFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderDynamicFauxFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is not attached to
        // anything, so the caller must add it to a parent.
        return (ViewholderDynamicFauxFilterBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.viewholder_dynamic_faux_filter, null, false, component);
    }

    public static ViewholderDynamicFauxFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderDynamicFauxFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout; the cast fails if the view came
        // from another layout.
        return (ViewholderDynamicFauxFilterBinding) bind(component, view, R.layout.viewholder_dynamic_faux_filter);
    }
}
