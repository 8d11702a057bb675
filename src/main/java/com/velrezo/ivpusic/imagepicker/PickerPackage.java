package com.velrezo.ivpusic.imagepicker;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * The image picker of the React screens. The fragment that shows them registers itself as the
 * picker's host (the one whose onActivityResult hands results on to React). Only a weak reference
 * is held, so a destroyed host is not kept alive.
 */
public class PickerPackage {
    private static WeakReference<Fragment> host = new WeakReference<>(null);

    public static void register(Fragment fragment) {
        host = new WeakReference<>(fragment);
    }
}
