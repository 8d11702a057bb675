/*
 * Binds a priority banner layout to an AEMZoneUiModel and a click listener. Each setter stores its
 * value, sets one bit in mDirtyFlags (0x1 for the listener, 0x2 for the model) and asks for a
 * rebind; invalidateAll writes 0x4 instead. executeBindings later takes those bits and clears
 * them. When 0x2 or 0x4 is set, it works out text, visibility, colors, spacing and a content
 * description from the model and applies them to the views. The click callback is attached only on
 * a 0x4 pass and reads the current listener and model at click time, so changing the listener
 * needs no view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener interface so that clicks on mCallback457 are routed back into
 * _internalCallbackOnClick on this instance.
 */
public class PriorityBannerTextLayoutBindingImpl extends PriorityBannerTextLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content container has an id but no bound values, so it is found by id and put into
        // slot 4 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aem_priority_banner_text_content, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback457;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PriorityBannerTextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a five-entry array with the layout's views;
        // the constructor below casts each entry by index, so the count and indices must match the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PriorityBannerTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.aemPriorityBannerBody.setTag(null);
        this.aemPriorityBannerCta.setTag(null);
        this.aemPriorityBannerText.setTag(null);
        this.aemPriorityBannerTitle.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback457 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, so the first executeBindings both applies
        // model-derived values and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 or 0x2 bits are dropped because 0x4
                // alone already makes every binding block run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including right after construction until the
            // first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends variable ids 905 and 1224 to their setters and returns false for any other id; a
        // value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 905: listener
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        // 1224: priorityBannerModel
        else if (1224 == variableId) {
            setPriorityBannerModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The field is written outside the lock and only the bit update is synchronized.
        // executeBindings never tests bit 0x1, so a new listener changes no view; clicks read
        // mListener directly.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setPriorityBannerModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel PriorityBannerModel) {
        // Bit 0x2 falls inside the 0x6 mask, so setting any model, null included, recomputes and
        // reapplies every model-based view property.
        this.mPriorityBannerModel = PriorityBannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1224);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable fields (the local field count passed to super is 0), so
        // change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock; a setter that runs after this marks new bits
        // and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick mListener = this.mListener;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mPriorityBannerModel = this.mPriorityBannerModel;
        float paddingEnd = 0.0f;
        java.lang.Integer priorityBannerModelFontColor = null;
        int CTAdrawableTintListLambda0 = 0;
        java.lang.String stringFormatPriorityBarCTACtaLinkQuery = null;
        boolean ctaLinkTypeEqualsNone = false;
        java.lang.String priorityBannerModelCtaLinkType = null;
        float marginBottom = 0.0f;
        boolean aemPriorityBannerCtaVisibilityBooleanTrueFalse = false;
        java.lang.Integer priorityBannerModelBackgroundColor = null;
        int priorityBannerModelBackgroundColorIntegerFormatStateColorPrimary1 = 0;
        int BodyFontColorTintListLambda0 = 0;
        java.lang.String priorityBannerModelTitle = null;
        AEMCTALinkModel priorityBannerModelCtaLink = null;
        java.lang.Object priorityBannerModelCtaLinkQuery = null;
        int TitleFontColorTintListLambda0 = 0;
        float marginTop = 0.0f;
        boolean priorityBannerModelTitleLengthGT0 = false;
        boolean priorityBannerModelSubTitleLengthGT0 = false;
        java.lang.String priorityBannerModelSubTitle = null;
        // Runs when the model changed or everything was invalidated. With a null model every value
        // read below stays null: title and body are hidden, colors use the fallback resources, and
        // ctaLinkTypeEqualsNone is false, so the CTA is shown and the end padding is padding_0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mPriorityBannerModel != null) {
                    // read priorityBannerModel.subTitle
                    priorityBannerModelSubTitle = mPriorityBannerModel.getSubTitle();
                    // read priorityBannerModel.ctaLink
                    priorityBannerModelCtaLink = mPriorityBannerModel.getCtaLink();
                    // read priorityBannerModel.title
                    priorityBannerModelTitle = mPriorityBannerModel.getTitle();
                    // read priorityBannerModel.ctaLinkType
                    priorityBannerModelCtaLinkType = mPriorityBannerModel.getCtaLinkType();
                    // read priorityBannerModel.backgroundColor
                    priorityBannerModelBackgroundColor = mPriorityBannerModel.getBackgroundColor();
                    // read priorityBannerModel.fontColor
                    priorityBannerModelFontColor = mPriorityBannerModel.getFontColor();
                }


                // read priorityBannerModel.subTitle.length() > 0
                priorityBannerModelSubTitleLengthGT0 = (priorityBannerModelSubTitle!=null ? priorityBannerModelSubTitle.length() : 0) > 0;
                // read priorityBannerModel.ctaLink.query
                priorityBannerModelCtaLinkQuery = (priorityBannerModelCtaLink!=null ? priorityBannerModelCtaLink.getQuery() : null);
                // read priorityBannerModel.title.length() > 0
                priorityBannerModelTitleLengthGT0 = (priorityBannerModelTitle!=null ? priorityBannerModelTitle.length() : 0) > 0;
                // read priorityBannerModel.ctaLinkType.equals("none")
                ctaLinkTypeEqualsNone = (priorityBannerModelCtaLinkType != null) ? priorityBannerModelCtaLinkType.equals("none") : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(ctaLinkTypeEqualsNone) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            if((dirtyFlags & 0x6L) != 0) {
                if(priorityBannerModelBackgroundColor == null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(priorityBannerModelFontColor == null) {
                        dirtyFlags |= 0x15000L;
                }
                else {
                        dirtyFlags |= 0xa800L;
                }
            }


                // Example: a model whose backgroundColor is null gets uma_primary_1, read from the
                // resources of aemPriorityBannerText; a non-null value is unboxed and used as
                // given.
                if (priorityBannerModelBackgroundColor == null) {
                    // no background color in the model: fall back to R.color.uma_primary_1
                    priorityBannerModelBackgroundColorIntegerFormatStateColorPrimary1 = getColorFromResource(aemPriorityBannerText, R.color.uma_primary_1);
                }
                else {
                    // read priorityBannerModel.backgroundColor
                    priorityBannerModelBackgroundColorIntegerFormatStateColorPrimary1 = priorityBannerModelBackgroundColor;
                }

                // A single model fontColor drives the body text color, the title text color and
                // the CTA tint; each fallback to uma_primary_2 is resolved through its own view.
                if (priorityBannerModelFontColor == null) {
                    // no font color in the model: fall back to R.color.uma_primary_2
                    BodyFontColorTintListLambda0 = getColorFromResource(aemPriorityBannerBody, R.color.uma_primary_2);
                }
                else {
                    // read priorityBannerModel.fontColor
                    BodyFontColorTintListLambda0 = priorityBannerModelFontColor;
                }
                if (priorityBannerModelFontColor == null) {
                    // no font color in the model: fall back to R.color.uma_primary_2
                    TitleFontColorTintListLambda0 = getColorFromResource(aemPriorityBannerTitle, R.color.uma_primary_2);
                }
                else {
                    // read priorityBannerModel.fontColor
                    TitleFontColorTintListLambda0 = priorityBannerModelFontColor;
                }
                if (priorityBannerModelFontColor == null) {
                    // no font color in the model: fall back to R.color.uma_primary_2
                    CTAdrawableTintListLambda0 = getColorFromResource(aemPriorityBannerCta, R.color.uma_primary_2);
                }
                else {
                    // read priorityBannerModel.fontColor
                    CTAdrawableTintListLambda0 = priorityBannerModelFontColor;
                }


                // read String.format(aemPriorityBannerCta.resources.getString(R.string.contentDescPriorityBannerCTA), priorityBannerModel.ctaLink.query)
                stringFormatPriorityBarCTACtaLinkQuery = String.format(aemPriorityBannerCta.getResources().getString(R.string.contentDescPriorityBannerCTA), priorityBannerModelCtaLinkQuery);



            if((dirtyFlags & 0x6L) != 0) {
                if(priorityBannerModelTitleLengthGT0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read !ctaLinkTypeEqualsNone
                aemPriorityBannerCtaVisibilityBooleanTrueFalse = !ctaLinkTypeEqualsNone;


                // read ctaLinkTypeEqualsNone ? @dimen/padding_16 : @dimen/padding_0
                paddingEnd = aemPriorityBannerText.getResources().getDimension(ctaLinkTypeEqualsNone ? R.dimen.padding_16 : R.dimen.padding_0);
            if((dirtyFlags & 0x6L) != 0) {
                if(priorityBannerModelTitleLengthGT0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read priorityBannerModelTitleLengthGT0 ? @dimen/margin_10 : @dimen/margin_0
                marginTop = priorityBannerModelTitleLengthGT0 ? aemPriorityBannerBody.getResources().getDimension(R.dimen.margin_10) : aemPriorityBannerBody.getResources().getDimension(R.dimen.margin_0);
                // read priorityBannerModelTitleLengthGT0 ? @dimen/margin_16 : @dimen/margin_0
                marginBottom = aemPriorityBannerBody.getResources().getDimension(priorityBannerModelTitleLengthGT0 ? R.dimen.margin_16 : R.dimen.margin_0);
        }

        // Example: title "Sale", null subtitle and ctaLinkType "none" (an exact, case-sensitive
        // match) give a visible title, a hidden body, a hidden CTA, padding_16 end padding on the
        // container, and a body with margin_10 on top and margin_16 at the bottom; an empty title
        // turns both body values into margin_0.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.aemPriorityBannerBody, marginTop);
            // The value named marginBottom is applied here as the body's bottom padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.aemPriorityBannerBody, marginBottom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aemPriorityBannerBody, priorityBannerModelSubTitle);
            this.aemPriorityBannerBody.setTextColor(BodyFontColorTintListLambda0);
            // The body is shown only when the subtitle has at least one character; the CTA is
            // shown unless ctaLinkType is "none".
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.aemPriorityBannerBody, priorityBannerModelSubTitleLengthGT0);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.aemPriorityBannerCta, aemPriorityBannerCtaVisibilityBooleanTrueFalse);
            // The chosen background color int is wrapped in a drawable before it is set as the
            // container background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.aemPriorityBannerText, androidx.databinding.adapters.Converters.convertColorToDrawable(priorityBannerModelBackgroundColorIntegerFormatStateColorPrimary1));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.aemPriorityBannerText, paddingEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aemPriorityBannerTitle, priorityBannerModelTitle);
            this.aemPriorityBannerTitle.setTextColor(TitleFontColorTintListLambda0);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.aemPriorityBannerTitle, priorityBannerModelTitleLengthGT0);
            // The content description is the contentDescPriorityBannerCTA string formatted with
            // the CTA link's query; when there is no link, the argument passed is null.
            if(getBuildSdkInt() >= 4) {
                this.aemPriorityBannerCta.setContentDescription(stringFormatPriorityBarCTACtaLinkQuery);
            }
            // setImageTintList exists only from API 21, so older devices keep the image's own
            // colors.
            if(getBuildSdkInt() >= 21) {
                this.aemPriorityBannerCta.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(CTAdrawableTintListLambda0));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a 0x4 pass. The callback object never changes, and it reads the
            // listener and model when clicked, so it does not need to be attached again after
            // later setter calls.
            InstrumentationCallbacks.setOnClickListenerCalled(this.aemPriorityBannerText, this.mCallback457);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.gg.uma.base.listener.OnClick mListener = this.mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // priorityBannerModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mPriorityBannerModel = this.mPriorityBannerModel;



        // A click before any listener is set is ignored. sourceId is not checked because 1 is the
        // only callback id this binding creates.
        listenerJavaLangObjectNull = (mListener) != (null);
        if (listenerJavaLangObjectNull) {






            // Passes the clicked view and the model bound at that moment, which may be null.
            mListener.onClick(callbackArg_0, mPriorityBannerModel);
        }
    }

}
