/*
 * Binds a toolbar layout: a LinearLayout root containing a title text view, a divider view, a back
 * button and a ConstraintLayout. It has five observable variables, two Booleans for visibility, a
 * String title, an Integer colour and a Float size. Each owns one dirty bit, set by its setter,
 * which also notifies observers and requests a rebind; bit 0x20 marks a full invalidation.
 * executeBindings snapshots and clears the bits, unboxes the Booleans only when their bit or the
 * full bit is set, and then pushes each changed value to its view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * The FreshPass and rewards screens' tool bar: the title (setToolBarText) in the given font colour
 * and size, the back arrow shown when backArrow is set, the divider shown when divisorLine is set.
 * onClick is held: no screen passes it, and FPBaseFragment sets the back arrow's click itself.
 */
public class ToolBarBindingImpl extends ToolBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the ConstraintLayout is found by id; slots 1 to 3 come from binding tags, which is
        // why those three views have their tags cleared below.
        sViewsWithIds.put(R.id.toolbarConstraintLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ToolBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // These three views carry the binding tags mapBindings used to find them, and the tags are
        // cleared once the views are held in fields.
        this.barTitle.setTag(null);
        this.dividerLine.setTag(null);
        this.dugBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x20, and every mask in executeBindings includes
                // 0x20, so all five views are refreshed on the first pass after construction.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each value is cast to its declared wrapper type, so passing an Integer for fontSize
        // fails with ClassCastException instead of being converted; null passes every cast.
        if (com.dornerel.mcommerce.android.BR.backArrow == variableId) {
            setBackArrow((java.lang.Boolean) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.divisorLine == variableId) {
            setDivisorLine((java.lang.Boolean) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.setToolBarText == variableId) {
            setSetToolBarText((java.lang.String) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.fontColor == variableId) {
            setFontColor((java.lang.Integer) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.fontSize == variableId) {
            setFontSize((java.lang.Float) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setBackArrow(@Nullable java.lang.Boolean BackArrow) {
        this.mBackArrow = BackArrow;
        synchronized(this) {
            // Each setter ORs in its own bit under the lock, so several setters called before the
            // next pass are applied together in one executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.backArrow);
        super.requestRebind();
    }
    public void setDivisorLine(@Nullable java.lang.Boolean DivisorLine) {
        this.mDivisorLine = DivisorLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.divisorLine);
        super.requestRebind();
    }
    public void setSetToolBarText(@Nullable java.lang.String SetToolBarText) {
        this.mSetToolBarText = SetToolBarText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.setToolBarText);
        super.requestRebind();
    }
    public void setFontColor(@Nullable java.lang.Integer FontColor) {
        this.mFontColor = FontColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fontColor);
        super.requestRebind();
    }
    public void setFontSize(@Nullable java.lang.Float FontSize) {
        this.mFontSize = FontSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fontSize);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay false when their bits are clear, but they are then not read, because
        // the visibility calls below are guarded by the same masks.
        boolean androidxDatabindingViewDataBindingSafeUnboxBackArrow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDivisorLine = false;
        java.lang.Boolean backArrow = mBackArrow;
        java.lang.Boolean divisorLine = mDivisorLine;
        java.lang.String setToolBarText = mSetToolBarText;
        java.lang.Integer fontColor = mFontColor;
        java.lang.Float fontSize = mFontSize;

        // The outer 0x23 test is the union of the two inner masks, so the unboxing block is
        // skipped when neither Boolean nor the full bit changed.
        if ((dirtyFlags & 0x23L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(backArrow)
                    androidxDatabindingViewDataBindingSafeUnboxBackArrow = androidx.databinding.ViewDataBinding.safeUnbox(backArrow);
            }

            if ((dirtyFlags & 0x22L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(divisorLine)
                    androidxDatabindingViewDataBindingSafeUnboxDivisorLine = androidx.databinding.ViewDataBinding.safeUnbox(divisorLine);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, which
            // avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barTitle, setToolBarText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null colour or size leaves the previous value on the title, because these branches
            // skip the call instead of resetting it.
            if (fontColor != null) {
                this.barTitle.setTextColor(fontColor);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (fontSize != null) {
                // The adapter applies the size in pixels, not scaled units, so a value of 16 means
                // 16 px.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.barTitle, fontSize);
            }
        }
        // Example: setBackArrow(true) alone gives flags 0x1, so 0x1 & 0x23 and 0x1 & 0x21 are
        // nonzero, backArrow is unboxed and the back button's visibility is set, while 0x1 & 0x22
        // is zero and the divider is untouched.
        if ((dirtyFlags & 0x21L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dugBack, androidxDatabindingViewDataBindingSafeUnboxBackArrow);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dividerLine, androidxDatabindingViewDataBindingSafeUnboxDivisorLine);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backArrow
        flag 1 (0x2L): divisorLine
        flag 2 (0x4L): setToolBarText
        flag 3 (0x8L): fontColor
        flag 4 (0x10L): fontSize
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
