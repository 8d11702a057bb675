package com.gg.uma.feature.dashboard.home.uimodel

/**
 * One price entry shown on an AEM zone. The zone carries the list as it arrives; nothing reads
 * a member of an entry yet.
 */
class DisplayPrice
