/*
 * Declares the binding type for the paragraph layout. It holds the divider view and the paragraph
 * text variable, and offers static factories that inflate or attach to that layout. Each factory
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * overload, which does the work. The concrete subclass supplies setParagraphText and the view
 * updates.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

@SuppressWarnings("unused")
public abstract class CovidVaccineQuestionParagraphBinding extends ViewDataBinding {

    @NonNull
    public final View dividerLine;

    @Bindable
    protected String mParagraphText;

    /**
     * The local field count given by the subclass sizes the observer slots that the base class
     * keeps.
     */
    protected CovidVaccineQuestionParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
    }

    @NonNull
    public static CovidVaccineQuestionParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CovidVaccineQuestionParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<CovidVaccineQuestionParagraphBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_paragraph, root, attachToRoot, component);
    }

    @NonNull
    public static CovidVaccineQuestionParagraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CovidVaccineQuestionParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no container layout parameters until it
        // is added somewhere.
        return ViewDataBinding.<CovidVaccineQuestionParagraphBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_paragraph, null, false, component);
    }

    public static CovidVaccineQuestionParagraphBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CovidVaccineQuestionParagraphBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the paragraph layout, since the result is cast to this type.
        return (CovidVaccineQuestionParagraphBinding)bind(component, view, R.layout.covid_vaccine_question_paragraph);
    }

    public abstract void setParagraphText(@Nullable String ParagraphText);

    /**
     * Returns the last value stored by setParagraphText, or null before any call.
     */
    public String getParagraphText() {
        return mParagraphText;
    }
}
