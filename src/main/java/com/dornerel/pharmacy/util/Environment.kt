/*
 * Lists six environment names as plain constants without attached data.
 */
package com.dornerel.pharmacy.util

enum class Environment {
  PROD,
  QA1,
  QA2,
  QA3,
  STAGING,
  PREVIEW
}
