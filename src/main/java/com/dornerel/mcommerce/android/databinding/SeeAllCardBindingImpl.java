/*
 * Binds the see-all card: four views, six variables and one click callback. Setters store a value,
 * OR in its dirty bit, notify and request a rebind. executeBindings snapshots and clears the
 * flags, computes values only for groups whose bit or the invalidate bit 0x40 is set, and then
 * writes them to the views. A click on the parent layout goes through mCallback523 to
 * _internalCallbackOnClick, which reads model, pos and listener at that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class SeeAllCardBindingImpl extends SeeAllCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once with source id 1. It is attached to the parent layout only in a pass where 0x40
     * is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback523;

    public SeeAllCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are read by index in the private constructor: 0 is the card root, 1 the
        // parent layout, 2 the text and 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeeAllCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no variable is observed for changes inside it, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.itemParentLayoutSeeAll.setTag(null);
        this.ivSeeAll.setTag(null);
        this.seeAllContainerLl.setTag(null);
        this.tvSeeAll.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the binding pass it schedules attaches a listener that
        // is not null.
        mCallback523 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Each mask in executeBindings contains 0x40 (0x41, 0x42, 0x48, 0x50), and the click
            // setup tests 0x40 alone, so this one bit recomputes and rewrites every view.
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
        // Unknown ids fall through to false without storing anything.
        if (975 == variableId) {
            setModel((DealUiModel) variable);
        }
        else if (1530 == variableId) {
            setShowDrawableEnd((Boolean) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (804 == variableId) {
            setIsHiddenBorder((Boolean) variable);
        }
        else if (1792 == variableId) {
            setTitle((String) variable);
        }
        else if (1200 == variableId) {
            setPos((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DealUiModel Model) {
        // Only reassigning model triggers a rebind; nothing registers the object for its own
        // change events.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setShowDrawableEnd(@Nullable Boolean ShowDrawableEnd) {
        this.mShowDrawableEnd = ShowDrawableEnd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1530);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        // Bit 0x4 appears in no mask in executeBindings, so a new listener changes no view; it is
        // read when a click happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setIsHiddenBorder(@Nullable Boolean IsHiddenBorder) {
        this.mIsHiddenBorder = IsHiddenBorder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(804);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1792);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable Integer Pos) {
        // Bit 0x20 also appears in no mask, so setPos alone updates no view; the new value reaches
        // only the next click.
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs mid-pass leaves its bit set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealUiModel model = mModel;
        Boolean showDrawableEnd = mShowDrawableEnd;
        OnClick listener = mListener;
        Boolean isHiddenBorder = mIsHiddenBorder;
        java.lang.String title = mTitle;
        Integer pos = mPos;
        boolean titleJavaLangObjectNull = false;
        boolean modelIsTabbedModuleIvSeeAllVi = false;
        Drawable showDrawableEndDrawable = null;
        Drawable isHiddenBorderDrawable = null;

        if ((dirtyFlags & 0x41L) != 0) {
            // A null model counts as not tabbed, so the arrow stays visible.
            boolean modelIsTabbedModule = model != null ? model.isTabbedModule() : false;
            // the arrow is only visible outside tabbed modules
            modelIsTabbedModuleIvSeeAllVi = !modelIsTabbedModule;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns null into false, so an unset showDrawableEnd leaves the image
            // without a drawable.
            boolean showDrawableEndUnboxed = ViewDataBinding.safeUnbox(showDrawableEnd);
            if((dirtyFlags & 0x42L) != 0) {
                if(showDrawableEndUnboxed) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (showDrawableEndUnboxed) {
                    showDrawableEndDrawable = AppCompatResources.getDrawable(ivSeeAll.getContext(), R.drawable.ic_uma_arrow_right);
            } else {
                    showDrawableEndDrawable = null;
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            boolean isHiddenBorderUnboxed = ViewDataBinding.safeUnbox(isHiddenBorder);
            if((dirtyFlags & 0x48L) != 0) {
                if(isHiddenBorderUnboxed) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            // The border foreground is loaded when isHiddenBorder is false or null; true leaves it
            // null and removes the border.
            if (!isHiddenBorderUnboxed) {
                    isHiddenBorderDrawable = AppCompatResources.getDrawable(seeAllContainerLl.getContext(), R.drawable.deal_cardview_border);
            } else {
                    isHiddenBorderDrawable = null;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Example: a title of "Deals" is shown as given, while a null title is replaced just
            // below by the see_all string.
            titleJavaLangObjectNull = title == null;
            if((dirtyFlags & 0x50L) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // fall back to the default label when no title is set
            if (titleJavaLangObjectNull) {
                    title = tvSeeAll.getResources().getString(R.string.see_all);
            }
        } else {
            // When the title bit and 0x40 are both clear, title is blanked here; setText below is
            // skipped under the same mask, so the text view keeps its old text.
            title = null;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only when 0x40 is set, which happens in the constructor's pass and after any
            // later invalidateAll.
            CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayoutSeeAll, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayoutSeeAll, mCallback523);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            DataBindingAdapter.isVisible(this.ivSeeAll, modelIsTabbedModuleIvSeeAllVi);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSeeAll, showDrawableEndDrawable);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Setting a null foreground removes the border drawable from the card.
            this.seeAllContainerLl.setForeground(isHiddenBorderDrawable);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.tvSeeAll, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the latest values set are used even if no rebind has
        // run since they were set.
        DealUiModel model = mModel;
        Integer pos = mPos;
        OnClick listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        // The click is dropped when no listener is set.
        listenerJavaLangObjectNull = (listener) != (null);

        if (listenerJavaLangObjectNull) {
            // pos is unboxed here with safeUnbox, so an unset pos is passed as 0. Every click from
            // this card sends the same "CLIP_DEAL_TAG".
            listener.onClick(model, ViewDataBinding.safeUnbox(pos), "CLIP_DEAL_TAG", itemParentLayoutSeeAll);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): showDrawableEnd
        flag 2 (0x4L): listener
        flag 3 (0x8L): isHiddenBorder
        flag 4 (0x10L): title
        flag 5 (0x20L): pos
        flag 6 (0x40L): null
        flag 7 (0x80L): showDrawableEnd false
        flag 8 (0x100L): showDrawableEnd true
        flag 9 (0x200L): title != null
        flag 10 (0x400L): title == null
        flag 11 (0x800L): isHiddenBorder false
        flag 12 (0x1000L): isHiddenBorder true
    flag mapping end*/
}
