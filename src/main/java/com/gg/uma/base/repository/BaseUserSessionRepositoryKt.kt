package com.gg.uma.base.repository
