/*
 * Wraps the R.layout.item_learn_more_text layout, exposing a LinearLayout and the TextView
 * tvNormalText. There are two inflate routes, one taking a parent and an attach flag and one
 * taking neither, plus a bind route for an existing view. Each public entry without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), and the
 * twin calls ViewDataBinding directly with the layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ItemLearnMoreTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final TextView tvNormalText;

    /**
     * Assigns the views handed in by the concrete binding; both fields are final and annotated
     * non-null, so the caller must supply real views.
     */
    protected ItemLearnMoreTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout textLayout, TextView tvNormalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLayout = textLayout;
        this.tvNormalText = tvNormalText;
    }

    @NonNull
    public static ItemLearnMoreTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLearnMoreTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLearnMoreTextBinding>inflateInternal(inflater, R.layout.item_learn_more_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLearnMoreTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLearnMoreTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and a false attach flag, the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<ItemLearnMoreTextBinding>inflateInternal(inflater, R.layout.item_learn_more_text, null, false, component);
    }

    public static ItemLearnMoreTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLearnMoreTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view through ViewDataBinding using this layout id, then narrows
        // it to this type.
        return (ItemLearnMoreTextBinding)bind(component, view, R.layout.item_learn_more_text);
    }
}
