/*
 * Declares the typed holder for the shopping-list toolbar layout. It holds the manage-list button,
 * the sort-type text and the bound MyListViewModel. Each static inflate and bind method ends in
 * inflateInternal or bind with R.layout.layout_my_shopping_list_tool_bar, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Setting the view model is left
 * abstract for a subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutMyShoppingListToolBarBinding extends ViewDataBinding {
    public final AppCompatImageButton ivManageListNew;
    public final AppCompatTextView sortType;

    @Bindable
    protected MyListViewModel mViewmodel;

    protected LayoutMyShoppingListToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton ivManageListNew, AppCompatTextView sortType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivManageListNew = ivManageListNew;
        this.sortType = sortType;
    }

    public abstract void setViewmodel(MyListViewModel viewmodel);

    public MyListViewModel getViewmodel() {
        return mViewmodel;
    }

    public static LayoutMyShoppingListToolBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyShoppingListToolBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutMyShoppingListToolBarBinding>inflateInternal(inflater, R.layout.layout_my_shopping_list_tool_bar, root, attachToRoot, component);
    }

    public static LayoutMyShoppingListToolBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyShoppingListToolBarBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the returned view is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<LayoutMyShoppingListToolBarBinding>inflateInternal(inflater, R.layout.layout_my_shopping_list_tool_bar, null, false, component);
    }

    public static LayoutMyShoppingListToolBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyShoppingListToolBarBinding bind(View view, Object component) {
        // Binds to a view that is already inflated; the cast relies on the view coming from this
        // layout.
        return (LayoutMyShoppingListToolBarBinding)bind(component, view, R.layout.layout_my_shopping_list_tool_bar);
    }
}
