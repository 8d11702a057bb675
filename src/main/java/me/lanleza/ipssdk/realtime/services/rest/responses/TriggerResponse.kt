package me.lanleza.ipssdk.realtime.services.rest.responses
