/*
 * Inherits all behaviour from the AndroidX FileProvider and adds no members.
 */
package com.velrezo.ivpusic.imagepicker;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {}
