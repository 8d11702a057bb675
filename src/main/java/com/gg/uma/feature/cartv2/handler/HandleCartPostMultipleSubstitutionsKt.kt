package com.gg.uma.feature.cartv2.handler
