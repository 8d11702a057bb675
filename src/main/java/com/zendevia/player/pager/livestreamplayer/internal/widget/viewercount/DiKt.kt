/*
 * Creates the viewer count feature scope, which viewerCountScopeInit sets up.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount

import com.zendevia.di.functions.scope

internal val viewerCountFeatureScope = scope(scopeInit = viewerCountScopeInit)
