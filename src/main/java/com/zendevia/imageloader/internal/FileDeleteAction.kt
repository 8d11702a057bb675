/*
 * Wraps deleting one file as a function value, so it can run later on an executor.
 */
package com.zendevia.imageloader.internal

import java.io.File

class FileDeleteAction(val file: File) : () -> Unit {
  override fun invoke() {
    file.delete()
  }
}
