/*
 * Typed view holder for the story-block layout: inflate builds the layout and optionally attaches
 * it, then bind finds the container FrameLayout, the FwProgressBar loader and the pip cover view
 * by id and keeps them with the FrameLayout root.
 */
package com.zendevia.storyblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.storyblock.R;
import com.zendevia.uikit.widget.FwProgressBar;

public final class FwStoryBlockStoryblockViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FwProgressBar loader;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View pipCover;

    @NonNull
    public static FwStoryBlockStoryblockViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FwStoryBlockStoryblockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result stays the layout root; attachToParent true then
        // adds it by hand and needs a non-null parent.
        final View root = inflater.inflate(R.layout.fw_story_block__storyblock_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FwStoryBlockStoryblockViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull FwProgressBar loader, @NonNull View pipCover) {
        this.rootView = rootView;
        this.container = container;
        this.loader = loader;
        this.pipCover = pipCover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FwStoryBlockStoryblockViewBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the exception below names the first view that
        // was not found.
        int i;
        i = R.id.container;
        // Lookups run in the order container, loader, pip_cover and stop at the first null.
        final FrameLayout container = ViewBindings.findChildViewById(rootView, i);

        if (container != null) {
            i = R.id.loader;
            final FwProgressBar loader = ViewBindings.findChildViewById(rootView, i);

            if (loader != null) {
                i = R.id.pip_cover;
                final View pipCover = ViewBindings.findChildViewById(rootView, i);

                if (pipCover != null) {
                    // The root itself must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    return new FwStoryBlockStoryblockViewBinding((FrameLayout) rootView, container, loader, pipCover);
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
