/*
 * Declares the typed handle for the fragment_schedule_and_save_how_to layout: thirteen final view
 * fields set once by the constructor, two bindable variables, and static factories that either
 * inflate the layout or bind an existing view. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The non-deprecated overloads
 * only add DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass decides
 * how a new value marks views for rebinding, and the getters return the stored fields unchanged.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveIntroFragment;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentScheduleAndSaveHowToBinding extends ViewDataBinding {

    /**
     * Image address for the layout; it is read by getImageUrl and written only through the
     * subclass setter.
     */
    @Bindable
    protected String mImageUrl;
    /**
     * Fragment the layout uses as click target; the abstract setter leaves any rebind behaviour to
     * the subclass.
     */
    @Bindable
    protected ScheduleAndSaveIntroFragment mOnClickListener;

    /**
     * Parameters arrive in a fixed order that subclasses must follow; _localFieldCount goes to
     * ViewDataBinding, and each view is assigned exactly once because the fields are final.
     */
    protected FragmentScheduleAndSaveHowToBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout body, View bottomSheetHead, Button btnConfirm, AppCompatImageView btnSnsClose, AppCompatTextView checkoutLabel, AppCompatTextView faqLabel, AppCompatTextView frequencyLabel, AppCompatImageView image, AppCompatImageView progress, AppCompatTextView recurringLabel, ConstraintLayout root, AppCompatTextView subtitle, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.bottomSheetHead = bottomSheetHead;
        this.btnConfirm = btnConfirm;
        this.btnSnsClose = btnSnsClose;
        this.checkoutLabel = checkoutLabel;
        this.faqLabel = faqLabel;
        this.frequencyLabel = frequencyLabel;
        this.image = image;
        this.progress = progress;
        this.recurringLabel = recurringLabel;
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }

    public final ConstraintLayout body;

    public final View bottomSheetHead;

    public final Button btnConfirm;

    public final AppCompatImageView btnSnsClose;

    public final AppCompatTextView checkoutLabel;

    public final AppCompatTextView faqLabel;

    public final AppCompatTextView frequencyLabel;

    public final AppCompatImageView image;

    public final AppCompatImageView progress;

    public final AppCompatTextView recurringLabel;

    /**
     * This is the view passed in the root position, distinct from the _root argument, which goes
     * only to the base class.
     */
    public final ConstraintLayout root;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    /**
     * Null is allowed; the implementation stores the value and decides whether to schedule a
     * rebind.
     */
    public abstract void setImageUrl(@Nullable String ImageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    public abstract void setOnClickListener(@Nullable ScheduleAndSaveIntroFragment OnClickListener);

    @Nullable
    public ScheduleAndSaveIntroFragment getOnClickListener() {
        return mOnClickListener;
    }


    /**
     * Passes the default component so a component registered with DataBindingUtil applies; with
     * attachToRoot false the parent only supplies layout parameters.
     */
    public static FragmentScheduleAndSaveHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScheduleAndSaveHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout id as the bind overloads, so inflate and bind yield the same
        // binding type.
        return ViewDataBinding.<FragmentScheduleAndSaveHowToBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_how_to, root, attachToRoot, component);
    }
    @NonNull 
    public static FragmentScheduleAndSaveHowToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScheduleAndSaveHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root gets no parent layout params
        // until it is added somewhere.
        return ViewDataBinding.<FragmentScheduleAndSaveHowToBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_how_to, null, false, component);
    }
    @NonNull 
    public static FragmentScheduleAndSaveHowToBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    @Deprecated
    public static FragmentScheduleAndSaveHowToBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from this layout, since bind picks the
        // binding class by the layout id passed here.
        return (FragmentScheduleAndSaveHowToBinding)bind(component, view, R.layout.fragment_schedule_and_save_how_to);
    }
}
