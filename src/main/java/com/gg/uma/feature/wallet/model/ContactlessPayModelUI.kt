/*
 * Empty marker type letting contactless pay models, like ContactlessPayModel, share one type.
 */
package com.gg.uma.feature.wallet.model

interface ContactlessPayModelUI
