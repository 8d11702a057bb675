package com.dornerel.authenticator.customeridentity.ui
