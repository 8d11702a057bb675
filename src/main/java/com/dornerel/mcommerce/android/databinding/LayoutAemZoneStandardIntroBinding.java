/*
 * Holds typed references to the four views of the standard intro zone layout: a container, an
 * image, a title and a subtitle. It declares no bindable variables. Every static inflate and bind
 * method resolves to the same layout resource. The short forms supply the default binding
 * component and forward to the deprecated forms, which take the component explicitly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutAemZoneStandardIntroBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView imageStandardIntro;

    @NonNull
    public final AppCompatTextView subTitleStandardIntro;

    @NonNull
    public final AppCompatTextView titleStandardIntro;

    /**
     * Only stores the views handed in by a subclass that has already found them in the inflated
     * layout; the field count goes to the base class unchanged.
     */
    protected LayoutAemZoneStandardIntroBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout container, AppCompatImageView imageStandardIntro,
        AppCompatTextView subTitleStandardIntro, AppCompatTextView titleStandardIntro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageStandardIntro = imageStandardIntro;
        this.subTitleStandardIntro = subTitleStandardIntro;
        this.titleStandardIntro = titleStandardIntro;
    }

    @NonNull
    public static LayoutAemZoneStandardIntroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAemZoneStandardIntroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned root
        // view is not added to it.
        return ViewDataBinding.<LayoutAemZoneStandardIntroBinding>inflateInternal(inflater, R.layout.layout_aem_zone_standard_intro, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAemZoneStandardIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAemZoneStandardIntroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<LayoutAemZoneStandardIntroBinding>inflateInternal(inflater, R.layout.layout_aem_zone_standard_intro, null, false, component);
    }

    @NonNull
    public static LayoutAemZoneStandardIntroBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAemZoneStandardIntroBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Finds the binding for this layout id on the given view and casts the result to this
        // type.
        return (LayoutAemZoneStandardIntroBinding)bind(component, view, R.layout.layout_aem_zone_standard_intro);
    }
}
