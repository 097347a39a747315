package y3

/** A page a channel adds to the app (ChannelStrategy.loadPages); no channel here adds one. */
interface ChannelPage
