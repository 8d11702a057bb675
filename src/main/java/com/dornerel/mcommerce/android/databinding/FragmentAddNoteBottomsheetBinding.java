/*
 * Holds the add-note bottom sheet layout as a typed object, with one final field for each view
 * that has an id and one bindable OnClick variable. The static inflate and bind methods are the
 * entry points. Each one resolves R.layout.fragment_add_note_bottomsheet through ViewDataBinding
 * and returns an instance of a concrete subclass. That subclass fills these fields from the view
 * tree and implements setOnClickListener. Callers get an instance, may set the listener, and then
 * read the view fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentAddNoteBottomsheetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton addNoteSave;

    @NonNull
    public final View bottomSheetHead;

    @NonNull
    public final AppCompatTextView cartv2CountTxt;

    @NonNull
    public final AppCompatEditText cartv2EdtNotes;

    @NonNull
    public final LinearLayout cartv2NotesLl;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ConstraintLayout umaBottomSheet;

    /**
     * Backing field for the bindable variable. Only the subclass's setOnClickListener writes it
     * and getOnClickListener reads it back, so it stays null until a listener is set.
     */
    @Bindable
    protected OnClick mOnClickListener;

    /**
     * Only a subclass constructor calls this, with views already found in the inflated tree.
     * _localFieldCount is the number of observable objects the subclass tracks, and it is passed
     * to ViewDataBinding unchanged.
     */
    protected FragmentAddNoteBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton addNoteSave, View bottomSheetHead, AppCompatTextView cartv2CountTxt,
        AppCompatEditText cartv2EdtNotes, LinearLayout cartv2NotesLl, AppCompatImageView ivClose,
        AppCompatTextView tvTitle, ConstraintLayout umaBottomSheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNoteSave = addNoteSave;
        this.bottomSheetHead = bottomSheetHead;
        this.cartv2CountTxt = cartv2CountTxt;
        this.cartv2EdtNotes = cartv2EdtNotes;
        this.cartv2NotesLl = cartv2NotesLl;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.umaBottomSheet = umaBottomSheet;
    }

    public abstract void setOnClickListener(@Nullable OnClick onClickListener);

    /**
     * Returns null until a listener has been stored.
     */
    @Nullable
    public OnClick getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Delegates to the four-argument overload with the default binding component. root supplies
     * layout params, and attachToRoot decides whether the inflated view is added to it.
     */
    @NonNull
    public static FragmentAddNoteBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the fixed layout resource through the generic inflateInternal, so the result
     * already has the binding type and the caller needs no cast.
     */
    @NonNull
    @Deprecated

    public static FragmentAddNoteBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.<FragmentAddNoteBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_add_note_bottomsheet,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root gets no layout params from a container.
     */
    @NonNull
    public static FragmentAddNoteBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless overload with an explicit component. It passes null and false, so the inflated
     * tree is not attached anywhere.
     */
    @NonNull
    @Deprecated

    public static FragmentAddNoteBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {

        return ViewDataBinding.<FragmentAddNoteBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_add_note_bottomsheet,
                null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one; the view is expected
     * to be the root of this layout.
     */
    public static FragmentAddNoteBottomsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout id and casts the result to this binding
     * type.
     */
    @Deprecated

    public static FragmentAddNoteBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddNoteBottomsheetBinding)bind(component, view, R.layout.fragment_add_note_bottomsheet);
    }
}
