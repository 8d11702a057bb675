package com.gg.uma.feature.askanythingai.ui

import androidx.compose.ui.graphics.Color

/** Dark text color of the assistant's suggestion pills and faceting questions (#2A2928). */
val Color2A2928 = Color(0xFF2A2928)
