/*
 * Registers a FileProvider that takes its shareable paths from the provider_paths XML resource.
 */
package com.dornerel.pharmacy.util

import androidx.core.content.FileProvider
import com.dornerel.pharmacy.R

class PharmacyFileProvider : FileProvider(R.xml.provider_paths)
