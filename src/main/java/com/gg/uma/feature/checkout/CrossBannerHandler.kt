package com.gg.uma.feature.checkout
