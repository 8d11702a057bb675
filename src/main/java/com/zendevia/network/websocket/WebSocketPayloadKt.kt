package com.zendevia.network.websocket
