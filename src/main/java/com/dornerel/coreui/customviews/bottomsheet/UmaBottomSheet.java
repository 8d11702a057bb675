package com.dornerel.coreui.customviews.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dornerel.coreui.databinding.UmaBottomSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet laid out in place: the views given inside it in a layout go into the sheet,
 * which slides over a touch-outside area. The listener hears touches outside the sheet and the
 * sheet's state changes and slides.
 */
public class UmaBottomSheet extends FrameLayout {

    public interface BottomSheetCallBackListener {
        void onTouchOutside(View view);

        void onStateChanged(View bottomSheet, int newState);

        void onSlide(View bottomSheet, float slideOffset);
    }

    private final UmaBottomSheetBinding binding;
    private final BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
    @Nullable
    private BottomSheetCallBackListener listener;

    public UmaBottomSheet(@NonNull Context context) {
        this(context, null);
    }

    public UmaBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UmaBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = UmaBottomSheetBinding.inflate(LayoutInflater.from(context), this, false);
        ((CoordinatorLayout.LayoutParams) binding.designBottomSheet.getLayoutParams()).setBehavior(behavior);
        behavior.setHideable(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (listener != null) {
                    listener.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (listener != null) {
                    listener.onSlide(bottomSheet, slideOffset);
                }
            }
        });
        binding.touchOutside.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTouchOutside(view);
            }
        });
        binding.bottomSheetClose.setOnClickListener(view -> hide());
    }

    /**
     * Moves the views that the layout gave this sheet into the sheet's container.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            content.add(getChildAt(i));
        }
        removeAllViews();
        for (View view : content) {
            binding.sheetContainer.addView(view);
        }
        addView(binding.getRoot());
    }

    public void setListener(@Nullable BottomSheetCallBackListener listener) {
        this.listener = listener;
    }

    public void show() {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void hide() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Moves accessibility focus to the top of the sheet, so that a screen reader starts there.
     */
    public void performAccessibility() {
        binding.bottomSheetHead.setFocusable(true);
        binding.bottomSheetHead.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Keeps the screen reader off the layouts around the sheet; the sheet itself stays reachable.
     */
    public void disableBottomSheetsParentLayoutADAFocus() {
        binding.bottomsheetCoordinator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.touchOutside.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
