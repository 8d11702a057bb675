package com.gg.uma.room
