/*
 * Abstract binding for the relationship_item layout, holding its RadioButton and a bindable
 * Relationship variable. The static inflate and bind methods pass that layout id to the data
 * binding library, which builds the concrete subclass. That subclass implements
 * setRelationshipModel to store the value and schedule a rebind.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.model.Relationship;

public abstract class RelationshipItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and returned unchanged by getRelationshipModel; null while
     * nothing is bound.
     */
    @Bindable
    protected Relationship mRelationshipModel;

    @NonNull
    public final RadioButton relationship;

    protected RelationshipItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton relationship
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relationship = relationship;
    }
    public abstract void setRelationshipModel(@Nullable Relationship RelationshipModel);

    @Nullable
    public Relationship getRelationshipModel() {
        return mRelationshipModel;
    }

    @NonNull
    public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; the overload that takes a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RelationshipItemBinding>inflateInternal(inflater, com.dornerel.pharmacy.R.layout.relationship_item, root, attachToRoot, component);
    }
    @NonNull
    public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false for attaching leaves it to the caller to attach the root
        // view.
        return ViewDataBinding.<RelationshipItemBinding>inflateInternal(inflater, com.dornerel.pharmacy.R.layout.relationship_item, null, false, component);
    }
    @NonNull
    public static RelationshipItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static RelationshipItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the given view; the result is
        // then cast to this type.
        return (RelationshipItemBinding)bind(component, view, com.dornerel.pharmacy.R.layout.relationship_item);
    }
}
