package com.android.safeway.andwallet.viewmodel
