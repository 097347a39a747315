package app.channel

/**
 * Channel "mibox", the set-top box whose payments go through the vendor's pay bridge
 * (JumpBridgeContext, a stand-in in stubs/): VipActivity and PlayDetailActivity3 hand it the
 * server's order when ChannelUtil.isMibox(). Server, login and VIP page are the app's own.
 */
class MiboxChannelStrategy : DefaultChannelStrategy()
