/*
 * Writes an FPCardItemModel and a list position into the card-info row. It sets the title and
 * subtitle texts and their visibility, the subtitle's size, top margin and clickability, the row's
 * bottom padding and the top divider's visibility. setModel sets dirty bit 0x1, setPosition sets
 * 0x2 and invalidateAll sets 0x4. executeBindings snapshots these bits, derives the values and
 * writes only the groups whose bits are set. No observable field is registered, so changes inside
 * the model are seen only when setModel is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutFpCardInfoItemBindingImpl extends LayoutFpCardInfoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views and no includes, mapBindings finds all four views by their binding
        // tags.
        sViewsWithIds = null;
    }

    public LayoutFpCardInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFpCardInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.layoutFPCardItem.setTag(null);
        this.textViewFPCardItemSubTitle.setTag(null);
        this.textViewFPCardItemTitle.setTag(null);
        this.viewLineTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both group masks (0x7 and 0x5) of executeBindings, so a full
                // invalidate refreshes every view.
                mDirtyFlags = 0x4L;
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
        // Unknown variable ids return false and change nothing.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.member.uimodel.FPCardItemModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.FPCardItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new model reruns every derived value, including the
            // subtitle group.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is only in the 0x7 mask. A position change therefore recomputes the title,
            // asterisk and last-item values, but not the subtitle text, visibility or clickability
            // (the 0x5 group).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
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
            // Copies and clears the bits under the lock, so bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubTitle = null;
        boolean modelLink = false;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        java.lang.String modelTitle = null;
        boolean modelSubTitleJavaLangStringEmpty = false;
        boolean modelTitleJavaLangStringEmpty = false;
        boolean modelIsSingleAsterisk = false;
        boolean modelIsLastItem = false;
        boolean modelAsterisk = false;
        int modelSubTitleJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        int modelTitleJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        int modelIsLastItemViewGONEViewVISIBLE = 0;
        float modelIsSingleAsteriskMargin0Margin16 = 0f;
        float modelAsteriskTextSize12TextSize14 = 0f;
        float modelIsLastItemMargin4Margin16 = 0f;
        float modelTitleJavaLangStringEmptyTopMarginMargin4 = 0f;
        com.gg.uma.feature.member.uimodel.FPCardItemModel model = mModel;
        // Model and position are read once into locals, so the whole pass works on one consistent
        // pair.
        java.lang.Integer position = mPosition;

        if ((dirtyFlags & 0x7L) != 0) {


            // The subtitle values depend only on the model, so they are read only under 0x5. A
            // null or empty subtitle makes the subtitle view GONE.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (model != null) {
                        // read model.getSubTitle()
                        modelSubTitle = model.getSubTitle();
                        // read model.isLink()
                        modelLink = model.isLink();
                    }


                    // read android.text.TextUtils.isEmpty(model.getSubTitle())
                    modelSubTitleJavaLangStringEmpty = android.text.TextUtils.isEmpty(modelSubTitle);
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelSubTitleJavaLangStringEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(model.getSubTitle()) ? View.GONE : View.VISIBLE
                    modelSubTitleJavaLangStringEmptyViewGONEViewVISIBLE = ((modelSubTitleJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


                // The title is reread for any of the three bits because the subtitle's top margin
                // depends on whether the title is empty, and that margin is also recomputed when
                // the position changes.
                if (model != null) {
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read android.text.TextUtils.isEmpty(model.getTitle())
                modelTitleJavaLangStringEmpty = android.text.TextUtils.isEmpty(modelTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTitleJavaLangStringEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelTitleJavaLangStringEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // A null position is unboxed to 0, so isSingleAsterisk, isLastItem and isAsterisk are
            // then asked about position 0. With a null model all three stay false, which gives
            // bottom padding margin_16, a visible divider and subtitle size text_size_14.
            if (model != null) {
                // read model.isSingleAsterisk(androidx.databinding.ViewDataBinding.safeUnbox(position))
                modelIsSingleAsterisk = model.isSingleAsterisk(androidxDatabindingViewDataBindingSafeUnboxPosition);
                // read model.isLastItem(androidx.databinding.ViewDataBinding.safeUnbox(position))
                modelIsLastItem = model.isLastItem(androidxDatabindingViewDataBindingSafeUnboxPosition);
                // read model.isAsterisk(androidx.databinding.ViewDataBinding.safeUnbox(position))
                modelAsterisk = model.isAsterisk(androidxDatabindingViewDataBindingSafeUnboxPosition);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsSingleAsterisk) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsLastItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(modelIsLastItem) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelAsterisk) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read android.text.TextUtils.isEmpty(model.getTitle()) ? View.GONE : View.VISIBLE
                modelTitleJavaLangStringEmptyViewGONEViewVISIBLE = ((modelTitleJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.isSingleAsterisk(androidx.databinding.ViewDataBinding.safeUnbox(position)) ? R.dimen.margin_0 : R.dimen.margin_16
                modelIsSingleAsteriskMargin0Margin16 = ((modelIsSingleAsterisk) ? (layoutFPCardItem.getResources().getDimension(R.dimen.margin_0)) : (layoutFPCardItem.getResources().getDimension(R.dimen.margin_16)));
                // read model.isLastItem(androidx.databinding.ViewDataBinding.safeUnbox(position)) ? View.GONE : View.VISIBLE
                modelIsLastItemViewGONEViewVISIBLE = ((modelIsLastItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.isAsterisk(androidx.databinding.ViewDataBinding.safeUnbox(position)) ? R.dimen.text_size_12 : R.dimen.text_size_14
                modelAsteriskTextSize12TextSize14 = ((modelAsterisk) ? (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.text_size_12)) : (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.text_size_14)));
        }

        // Runs only when the title was empty (bit 0x1000 set above): the last item gets margin_4
        // and any other row gets margin_16.
        if ((dirtyFlags & 0x1000L) != 0) {


                // read model.isLastItem(androidx.databinding.ViewDataBinding.safeUnbox(position)) ? R.dimen.margin_4 : R.dimen.margin_16
                modelIsLastItemMargin4Margin16 = ((modelIsLastItem) ? (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.margin_4)) : (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.margin_16)));
        }

        // Subtitle top margin: a non-empty title gives margin_4, an empty title on the last item
        // gives margin_4, and an empty title on any other row gives margin_16.
        if ((dirtyFlags & 0x7L) != 0) {


                // read android.text.TextUtils.isEmpty(model.getTitle()) ? (model.isLastItem(...) ? R.dimen.margin_4 : R.dimen.margin_16) : R.dimen.margin_4
                modelTitleJavaLangStringEmptyTopMarginMargin4 = ((modelTitleJavaLangStringEmpty) ? (modelIsLastItemMargin4Margin16) : (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.margin_4)));
        }

            if ((dirtyFlags & 0x7L) != 0) {

                // getDimension already returns pixels, so the values go straight to the padding,
                // margin and text-size adapters.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.layoutFPCardItem, modelIsSingleAsteriskMargin0Margin16);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.textViewFPCardItemSubTitle, modelTitleJavaLangStringEmptyTopMarginMargin4);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textViewFPCardItemSubTitle, modelAsteriskTextSize12TextSize14);
                // The divider is GONE for the last item and visible for every other row.
                this.viewLineTop.setVisibility(modelIsLastItemViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x5L) != 0) {

                // A link-type subtitle is made clickable; no click listener is set here.
                this.textViewFPCardItemSubTitle.setClickable(modelLink);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPCardItemSubTitle, modelSubTitle);
                this.textViewFPCardItemSubTitle.setVisibility(modelSubTitleJavaLangStringEmptyViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPCardItemTitle, modelTitle);
                this.textViewFPCardItemTitle.setVisibility(modelTitleJavaLangStringEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
