package com.ixvavel.movie.mi.common.channel

import app.channel.DefaultChannelStrategy

/**
 * Channel "tcl", the TV maker's app platform (the channel when ixvavel.channel is unset). It uses
 * the app's own server, login and VIP pages, as [DefaultChannelStrategy] does: the server is the
 * system property "ixvavel.baseUrl".
 */
class HuanChannelStrategy : DefaultChannelStrategy()
