package me.lanleza.ui.contentview.content

private const val TAG = "PolygonContent"
