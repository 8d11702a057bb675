package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository

/**
 * The emoji bar of the V2 player: a tapped emoji is sent as a chat message.
 */
internal class EmojisViewModelV2(
    videoInfo: VideoInfo,
    usernameRepository: UsernameRepository,
    chatMessagesRepository: ChatMessagesRepository,
    logger: LivestreamLogger,
    hostAppAnalyticsReporter: HostAppAnalyticsReporter,
) : EmojisViewModel(videoInfo, usernameRepository, chatMessagesRepository, logger, hostAppAnalyticsReporter)
