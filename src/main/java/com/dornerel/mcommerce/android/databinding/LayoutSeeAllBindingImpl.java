/*
 * Binds layout_see_all's single text view to eight plain variables. None of them is observed, so
 * the view changes only when a setter runs or invalidateAll is called. Each setter stores its
 * value, sets one of the low eight bits of mDirtyFlags and requests a rebind. executeBindings
 * takes a copy of those bits and evaluates each conditional once. It records the branch taken in
 * higher bits of its local copy and writes only the view properties whose inputs changed. Clicks
 * reach _internalCallbackOnClick through mCallback293, installed with setClickWithDebouncer, and
 * are forwarded with the current model to the bound OnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener interface so that the OnClickListener created in the
 * constructor can call _internalCallbackOnClick.
 */
public class LayoutSeeAllBindingImpl extends LayoutSeeAllBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is located by id: tvSeeAll is the only binding slot and is found by its tag.
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback293;

    /**
     * Accepts an array of roots. The first root becomes the binding's root, and mapBindings fills
     * a single slot.
     */
    public LayoutSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private LayoutSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a registration to handle.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.tvSeeAll.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback293 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks every expression for the first pass, which is the pass that installs mCallback293
        // on the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this one bit reruns all of
                // them, including the click and accessibility setup that only this bit triggers.
                mDirtyFlags = 0x100L;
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
        // Unknown ids fall through to false. A known id given a value of the wrong type throws
        // ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.base.BaseUiModel) variable);
        }
        else if (1837 == variableId) {
            setUnderline((java.lang.Boolean) variable);
        }
        else if (798 == variableId) {
            setIsFromGames((java.lang.Boolean) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1784 == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (1792 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (337 == variableId) {
            setCtaText((java.lang.String) variable);
        }
        else if (801 == variableId) {
            setIsFromMto((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.base.BaseUiModel Model) {
        // Every setter keeps the same order: store the value, set its bit under the lock, notify
        // with the variable id, then request a rebind. Bit 0x1 appears in no mask of
        // executeBindings, so a new model alters nothing on screen.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setUnderline(@Nullable java.lang.Boolean Underline) {
        this.mUnderline = Underline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1837);
        super.requestRebind();
    }
    public void setIsFromGames(@Nullable java.lang.Boolean IsFromGames) {
        this.mIsFromGames = IsFromGames;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(798);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x8 is also in no mask. The listener is read when a click arrives, so a new listener
        // takes effect without a view update.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1784);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1792);
        super.requestRebind();
    }
    public void setCtaText(@Nullable java.lang.String CtaText) {
        this.mCtaText = CtaText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(337);
        super.requestRebind();
    }
    public void setIsFromMto(@Nullable java.lang.Boolean IsFromMto) {
        this.mIsFromMto = IsFromMto;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(801);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.BaseUiModel model = mModel;
        java.lang.Boolean underline = mUnderline;
        java.lang.Boolean isFromGames = mIsFromGames;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer textColor = mTextColor;
        java.lang.String title = mTitle;
        Drawable callbackExpression = null;
        java.lang.String ctaText = mCtaText;
        java.lang.Boolean isFromMto = mIsFromMto;
        boolean callbackExpressionIsFromGamesAndroidxDatabindingViewDataBindingSafeUnboxIsFromGames = false;
        boolean callbackExpressionTextColorNull = false;
        int textColorValue = 0;
        java.lang.String usmBoxedCallbackExpressionVal = null;
        boolean ctaTextCtaTextNull = false;
        boolean callbackExpressionIsFromMtoAndroidxDatabindingViewDataBindingSafeUnboxIsFromMto = false;
        boolean underlineUnboxed = false;
        boolean usmUnderlineCallbackExpressionVal = false;
        java.lang.String ctaTextConcatString = null;

        // Mask 0x104 means isFromGames changed or a full rebind is due. safeUnbox turns null into
        // false, so a null flag keeps the arrow.
        if ((dirtyFlags & 0x104L) != 0) {

                // read safeUnbox(isFromGames)
                callbackExpressionIsFromGamesAndroidxDatabindingViewDataBindingSafeUnboxIsFromGames = ViewDataBinding.safeUnbox(isFromGames);
                if (callbackExpressionIsFromGamesAndroidxDatabindingViewDataBindingSafeUnboxIsFromGames) {
                    // The branch bits from 0x200 to 0x4000 exist only in this local copy and are
                    // not tested later in the pass.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
        }
        // Mask 0x110 means textColor changed or a full rebind is due.
        if ((dirtyFlags & 0x110L) != 0) {

                // read textColor == null
                callbackExpressionTextColorNull = (textColor) == (null);
                if (callbackExpressionTextColorNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
        }
        // Mask 0x160 covers title, ctaText and a full rebind, because the content description
        // combines both strings.
        if ((dirtyFlags & 0x160L) != 0) {

                // read ctaText == null
                ctaTextCtaTextNull = (ctaText) == (null);
                if (ctaTextCtaTextNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
        }
        // Mask 0x182 covers underline, isFromMto and a full rebind, because both feed the
        // underline decision.
        if ((dirtyFlags & 0x182L) != 0) {

                // read safeUnbox(isFromMto)
                callbackExpressionIsFromMtoAndroidxDatabindingViewDataBindingSafeUnboxIsFromMto = ViewDataBinding.safeUnbox(isFromMto);
                // 0x8000, set when isFromMto is false or null, is the only branch bit read later.
                // It gates the unboxing of underline below.
                if (callbackExpressionIsFromMtoAndroidxDatabindingViewDataBindingSafeUnboxIsFromMto) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

                // underline is only read when not from MTO
                underlineUnboxed = ViewDataBinding.safeUnbox(underline);
        }
        // callbackExpression stays null when isFromGames is true, and setDrawableEnd with null
        // removes any end drawable.
        if ((dirtyFlags & 0x104L) != 0) {

                // the arrow is shown only outside games
                if (!callbackExpressionIsFromGamesAndroidxDatabindingViewDataBindingSafeUnboxIsFromGames) {
                    callbackExpression = AppCompatResources.getDrawable(tvSeeAll.getContext(), R.drawable.ic_see_all_arrow);
                }
        }
        if ((dirtyFlags & 0x160L) != 0) {

                // When ctaText is null, the see_all string is loaded and replaces it. The shown
                // text and the content description then both use that fallback.
                usmBoxedCallbackExpressionVal = ctaTextCtaTextNull ? 
                    tvSeeAll.getResources().getString(R.string.see_all)
            : 
                    null;

                    if(ctaTextCtaTextNull) {
                        ctaText = usmBoxedCallbackExpressionVal;
                    }

                    // Recomputed whenever title or ctaText changes, and always from the ctaText
                    // after any substitution.
                    ctaTextConcatString = com.gg.uma.util.Util.concatReverse(title, ctaText);
        }
        if ((dirtyFlags & 0x110L) != 0) {

                // A null textColor reads uma_primary_2 through getColorFromResource. Otherwise the
                // Integer is unboxed as it is.
                if (callbackExpressionTextColorNull) {
                    textColorValue = getColorFromResource(tvSeeAll, R.color.uma_primary_2);
                } else {
                    textColorValue = textColor;
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Worked cases: isFromMto true gives true whatever underline holds. isFromMto false or
            // null with underline null gives false. With underline true it gives true.
            usmUnderlineCallbackExpressionVal = callbackExpressionIsFromMtoAndroidxDatabindingViewDataBindingSafeUnboxIsFromMto 
                ? 
                    true
            : 
                    underlineUnboxed;
        }
        // batch finished
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.tvSeeAll, callbackExpression);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // The tint and the text color take the same value, so the end drawable matches the
            // text.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableTint(this.tvSeeAll, textColorValue);
            this.tvSeeAll.setTextColor(textColorValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvSeeAll, usmUnderlineCallbackExpressionVal);
        }
        // Mask 0x140 leaves out title, because the visible text depends only on ctaText.
        if ((dirtyFlags & 0x140L) != 0) {

            TextViewBindingAdapter.setText(this.tvSeeAll, ctaText);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.tvSeeAll.setContentDescription(ctaTextConcatString);
            }
        }
        // Runs only on a full rebind. The click handler and the button announcement depend on no
        // variable, since the handler reads mListener and mModel itself when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvSeeAll, mCallback293);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSeeAll, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.base.BaseUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener.onClick(callbackArg_0, model)
        boolean listenerJavaLangObjectNull = false;



        // sourceId goes unchecked because this binding creates a single callback, with id 1. With
        // no listener set the click is dropped. A null model is passed on as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): underline
        flag 2 (0x4L): isFromGames
        flag 3 (0x8L): listener
        flag 4 (0x10L): textColor
        flag 5 (0x20L): title
        flag 6 (0x40L): ctaText
        flag 7 (0x80L): isFromMto
        flag 8 (0x100L): null
        flag 9 (0x200L): ctaText == null
        flag 10 (0x400L): ctaText == null
        flag 11 (0x800L): textColor == null
        flag 12 (0x1000L): textColor == null
        flag 13 (0x2000L): isFromGames? null : @drawable/ic_see_all_arrow
        flag 14 (0x4000L): isFromGames? null : @drawable/ic_see_all_arrow
        flag 15 (0x8000L): isFromMto? true : underline
        flag 16 (0x10000L): isFromMto? true : underline
    flag mapping end*/
}
