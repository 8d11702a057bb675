/*
 * Declares the binding for the member screen layout, holding the included tab row binding, the
 * ViewPager2, and the listener and view model variables whose setters a subclass implements.
 * Static inflate and bind methods resolve the fragment_member layout and return the concrete
 * binding, and the overloads without a component argument use DataBindingUtil's default component.
 * The getters return whatever the setters last stored.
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
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMemberBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view mapping; the field is final and marked
     * non-null.
     */
    @NonNull
    public final ViewholderMemberTabBinding memberTabContainer;
    @NonNull
    public final ViewPager2 memberViewPager;
    /**
     * The fields are protected so the implementing class can store into them; the setters there
     * also flag a rebind.
     */
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected MemberViewModel mMemberViewModel;

    protected FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewholderMemberTabBinding memberTabContainer, ViewPager2 memberViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberTabContainer = memberTabContainer;
        this.memberViewPager = memberViewPager;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; when it is false, root only
     * supplies layout parameters.
     */
    public static FragmentMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static FragmentMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemberBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_member layout, and the cast assumes the
     * returned binding is of this type.
     */
    public static FragmentMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemberBinding bind(@NonNull View view, Object component) {
        return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
    }

    public abstract void setListener(@Nullable OnClick Listener);

    public abstract void setMemberViewModel(@Nullable MemberViewModel MemberViewModel);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    @Nullable
    public MemberViewModel getMemberViewModel() {
        return mMemberViewModel;
    }
}
