package app.strategy

/** The answer of ChannelStrategyHolder.checkUpdate. */
data class UpdateInfo(val hasUpdate: Boolean, val version: String, val content: String)
