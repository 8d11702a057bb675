package com.dornerel.mcommerce.android.databinding;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ToolBarBindingImpl extends ToolBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barTitle, 1);
        sViewsWithIds.put(R.id.dividerLine, 2);
        sViewsWithIds.put(R.id.dugBack, 3);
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (BR.backArrow == variableId) {
            setBackArrow((java.lang.Boolean) variable);
        }
        else if (BR.divisorLine == variableId) {
            setDivisorLine((java.lang.Boolean) variable);
        }
        else if (BR.setToolBarText == variableId) {
            setSetToolBarText((java.lang.String) variable);
        }
        else if (BR.fontColor == variableId) {
            setFontColor((java.lang.Integer) variable);
        }
        else if (BR.fontSize == variableId) {
            setFontSize((java.lang.Float) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackArrow(@Nullable java.lang.Boolean BackArrow) {
        this.mBackArrow = BackArrow;
    }
    public void setDivisorLine(@Nullable java.lang.Boolean DivisorLine) {
        this.mDivisorLine = DivisorLine;
    }
    public void setSetToolBarText(@Nullable java.lang.String SetToolBarText) {
        this.mSetToolBarText = SetToolBarText;
    }
    public void setFontColor(@Nullable java.lang.Integer FontColor) {
        this.mFontColor = FontColor;
    }
    public void setFontSize(@Nullable java.lang.Float FontSize) {
        this.mFontSize = FontSize;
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
        // batch finished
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
        flag 5 (0x20L): onClick
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
