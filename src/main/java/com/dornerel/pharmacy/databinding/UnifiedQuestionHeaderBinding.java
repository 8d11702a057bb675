/*
 * Declares typed view handles and a section-text variable for the unified_question_header layout,
 * plus static helpers that inflate that layout or bind a view already inflated from it. Subclasses
 * supply setSectionText, while getSectionText returns whatever was last stored, possibly null.
 * Every helper ends in ViewDataBinding.inflateInternal or bind with the same layout id, and the
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

public abstract class UnifiedQuestionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final AppCompatTextView headerName;
    @NonNull
    public final ConstraintLayout headerParentLayout;
    /**
     * The subclass setter writes this field, and it also schedules the rebind that shows it.
     */
    @Bindable
    protected String mSectionText;

    /**
     * The subclass passes views already located in the inflated hierarchy, and they are kept as
     * final, non-null handles.
     */
    protected UnifiedQuestionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerLine, AppCompatTextView headerName, ConstraintLayout headerParentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.headerName = headerName;
        this.headerParentLayout = headerParentLayout;
    }
    public abstract void setSectionText(@Nullable String SectionText);

    @Nullable
    public String getSectionText() {
        return mSectionText;
    }

    @NonNull
    public static UnifiedQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UnifiedQuestionHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.unified_question_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnifiedQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (UnifiedQuestionHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.unified_question_header, null, false, bindingComponent);
    }
    @NonNull
    public static UnifiedQuestionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedQuestionHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from unified_question_header instead of inflating a new
        // one.
        return (UnifiedQuestionHeaderBinding)bind(bindingComponent, view, R.layout.unified_question_header);
    }
}
