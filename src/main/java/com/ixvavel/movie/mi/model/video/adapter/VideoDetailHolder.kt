/*
 * Shows a TV title's detail row with an embedded player and drives playback from the shared
 * PlayDetailViewModel. bind reads the TvDetailBean for the position, initPlayback picks the
 * starting episode and wires the action buttons, and bindObservers subscribes once to the view
 * model's LiveData. A new path value loads a URL into videoView, and the play-state and
 * full-screen values go through PlayStateCallback and PermissionCallback, which first re-check
 * allowed play time with PendingTaskStore. endTime carries a resume position in seconds into the
 * next path load and is zeroed once used. timeCountRunnable repeats the play-time check every 6
 * seconds, and the activity's ON_DESTROY releases the player.
 */
package com.ixvavel.movie.mi.model.video.adapter

import app.adapter.BlockAdapter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import callback.ValueCallable
import app.core.PendingTaskStore
import app.core.PlaybackTracker
import app.core.RouterHelper
import app.core.UserState
import app.dialog.SynopsisDialog
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.hide
import app.util.intPtToPx
import app.util.loadImageResource
import app.util.loadImageWithPlaceholder
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.show
import app.util.showLongToast
import com.ixvavel.movie.mi.databinding.ItemPlayDetailVideoBinding
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.PlayDetailBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.video.PlayDetailActivity
import com.ixvavel.movie.mi.model.video.view.ControllerView
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import com.ixvavel.playercore.YstVideoView
import com.ixvavel.playercore.utils.VideoBuilder
import com.ixvavel.playercore.utils.VideoViewManager
import com.ixvavel.ui.BaseActivity
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import java.lang.ref.SoftReference
import app.adapter2.SeizePosition

/**
 * The init block and the observers cast itemView.context to PlayDetailActivity, so the holder only
 * works inside that activity; any other context throws ClassCastException.
 */
class VideoDetailHolder(private val binding: ItemPlayDetailVideoBinding, private val adapter: BlockAdapter<PlayDetailBean<*>>) : BaseViewHolder(binding.root){

    /**
     * Created once per holder; bind adds it to the player container only while it has no parent,
     * so rebinding reuses the same controller.
     */
    private val controllerView =ControllerView(itemView.context)
    private val loadingView: View
    val viewModel: PlayDetailViewModel
    /**
     * Set from the last record or the first episode in initPlayback, then kept in step by the
     * episode-id LiveData; login changes re-request this id.
     */
    var episodeId = 0
    private var mLastFocusView: View?=null
    /**
     * Index into bean.episodeList; the state-7 handler advances it to pick the next episode.
     */
    private var episodeIndex =0
    /**
     * Seconds, not milliseconds; filled from lastRecords or from the current position on a login
     * change, read once by the next path load and then reset to 0.
     */
    private var endTime = 0
    /**
     * Set by bindObservers and read by initPlayback, so LiveData observers, the lifecycle observer
     * and the state listener are each registered once per holder.
     */
    private var listenersBound = false
    /**
     * Observers are bound only on the first bind, so they read this field to reach the bean from
     * the latest bind rather than the one captured at the first bind.
     */
    private var currentBean: TvDetailBean? = null
    init {
        // Inflated without a parent, so it has no layout params until bind adds it to the player
        // container.
        loadingView = LayoutInflater.from(binding.root.context).inflate(2131492941, null)
        // Scoped to the activity, so this holder shares one view model instance with the activity.
        viewModel = ViewModelProvider(itemView.context as PlayDetailActivity).get(PlayDetailViewModel::class.java)
    }

    // Re-checks the allowed play time every 6 seconds while playing
    private val timeCountRunnable =object : Runnable{
        override fun run() {
            // first false means play is not allowed: the result is published and playback paused,
            // and the method returns without reposting, so checks stop until a path load posts the
            // runnable again.
            val vipCheckResult =PendingTaskStore.checkPlayTime(viewModel.requestTime)
            Logger.logDebug("VideoDetailHolder","timeCountRunnable  ${vipCheckResult.first}")
            while (!vipCheckResult.first){
                viewModel.getVipCheckResult().value =vipCheckResult
                binding.videoView.pause()
                pausePlayback()
                return
            }
            // Removing before posting keeps at most one pending copy, even if run is also
            // triggered by a post from the path observer.
            binding.videoView.removeCallbacks(this)
            binding.videoView.postDelayed(this, 6000)
        }

    }

    /**
     * detailBean is only a fallback for when currentBean is null; the early return keeps a rebind
     * from stacking duplicate observers.
     */
    private fun bindObservers(detailBean: TvDetailBean, viewModel: PlayDetailViewModel) {
        if (listenersBound) return
        listenersBound = true

        val context = binding.videoView.context as BaseActivity
        // Tied to the activity lifecycle, not the holder, so the player is released when the
        // activity is destroyed, even if the row was recycled.
        context.lifecycle.addObserver(object : LifecycleObserver {
           @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                val mLanvoTixEvent = VideoViewManager.getConfig().mLanvoTixEvent
                // Both casts throw if the configured event is not a PlaybackTracker.
                val params = (mLanvoTixEvent as PlaybackTracker).getParams()
                // The duration reported next is the current position, or the destroy time when the
                // position reads 0.
                params?.endTime=null
                val mLanvoTixEvent1 = VideoViewManager.getConfig().mLanvoTixEvent
                (mLanvoTixEvent1 as PlaybackTracker).setDuration(if (binding.videoView.getCurrentPosition()==0L) binding.videoView.getDestroyTime() else binding.videoView.getCurrentPosition())
                binding.videoView.stop()
                binding.videoView.release()
                binding.videoView.removeCallbacks(timeCountRunnable)
                val context= binding.videoView.context as BaseActivity
                // Removes itself so a destroyed activity keeps no reference to this holder.
                context.lifecycle.removeObserver(this)
                Logger.error("VideoDetailHolder   onDestroy")
            }

           // Only pauses; nothing here resumes on ON_RESUME, so playback restarts only through the
           // play-state LiveData.
           @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
               binding.videoView.pause()
            }
        }
        )
        (itemView.context as PlayDetailActivity).observeNonNull(viewModel.getPlayStateLive()) { PlayStateCallback(viewModel,this).onResult(it) }

        (itemView.context as PlayDetailActivity).observeNonNull(viewModel.getEpisodeIdLive()) { episodeId = it }

        (itemView.context as PlayDetailActivity).observeNonNull(viewModel.getFullScreenLive()) { PermissionCallback(viewModel,this).onResult(it) }
        (itemView.context as PlayDetailActivity).observeNonNull(viewModel.getCollectResultLive()) { CollectCallback(currentBean ?: detailBean).onCollectResult(it) }
        (itemView.context as PlayDetailActivity).observeNonNull(viewModel.getPlayPathLive()) {
            // tryTime is in seconds and the player takes milliseconds; a missing value gives 10 →
            // 10000 ms.
            binding.videoView.setTryPlay(it.isTry?:false)
            binding.videoView.setTryTime((it.tryTime?:10)*1000)
            controllerView.setTry(it.isTry?:false)
            controllerView.setDurationTime(it.viewingTime?:0)
            controllerView.setPayType(it.payType?:0)
        }
        (itemView.context as PlayDetailActivity).observeNonNull(viewModel.getPathLive()) {willGetPath->
            if (willGetPath.url.isEmpty()){
                // An empty URL leaves the current playback and endTime untouched.
                return@observeNonNull
            }else{
                // Resume a few seconds before the recorded position
                if (endTime > 3) {
                    // For example, endTime 40 becomes 37 and the player skips to 37000 ms; any
                    // value of 3 or less starts from 0.
                    endTime -= 3
                } else
                    endTime = 0
                Logger.debug("endTime = $endTime")
                controllerView.setDpiText(willGetPath.name)
                binding.buyTv.makeInvisible()
                binding.videoView.pause()
                // The old stream is stopped and the tracker's session closed with onFinish before
                // setParams opens a new one with tv id, episode, dpi and a position source.
                binding.videoView.stop()
                (VideoViewManager.getConfig().mLanvoTixEvent as PlaybackTracker).onFinish(null)
                (VideoViewManager.getConfig().mLanvoTixEvent as PlaybackTracker).setParams(PlaybackTracker.PlayParams((currentBean ?: detailBean).getTvId(), episodeId,willGetPath.dpi, PositionCallable(binding.videoView)))
                // skipPositionWhenPlay takes milliseconds, hence the ×1000 on the seconds value.
                binding.videoView.setVideoBuilder(VideoBuilder.newBuilder().setPlayerBackgroundColor(Color.BLACK).skipPositionWhenPlay(endTime*1000).build())
                binding.videoView.setUrl(willGetPath.url)
                // Setting true reaches PlayStateCallback, which re-checks play time before
                // resuming.
                viewModel.getPlayStateLive().value =true
                binding.videoView.removeCallbacks(timeCountRunnable)
                // Restarts the periodic play-time check for the new URL.
                binding.videoView.post(timeCountRunnable)
                // Cleared so a later path load starts at 0 unless a login change sets endTime
                // again.
                endTime = 0
            }

        }
        (itemView.context as PlayDetailActivity).observeNonNull(viewModel.getEpisodeIndexLive()) {
            episodeIndex = it
        }
        (itemView.context as PlayDetailActivity).observeNonNull(viewModel.getBuyTipLive()) {
            // The buy tip stops playback; sending false to the full-screen LiveData leaves full
            // screen through PermissionCallback.
            binding.buyTv.show()
            binding.videoView.stop()
            if (binding.videoView.isFullScreen()){
                viewModel.getFullScreenLive().value =false
            }
        }
        (itemView.context as PlayDetailActivity).observeNonNull(UserState.getUserInfoLive()) {
            Logger.debug("VideoDetailHolder 用户信息刷新")
            // Re-requests only when login state and trial mode disagree, so a login refresh that
            // changes nothing does not reload the stream.
            if (UserState.isLoggedIn()&&controllerView.isTrialMode()){
                // 登录成功
                viewModel.requestEpisode(episodeId)
                // currentPosition is in milliseconds; 95500 ms becomes 95 s, which the next path
                // load turns into 92.
                endTime =(binding.videoView.currentPosition/1000).toInt()
            }else if (!UserState.isLoggedIn()&&!controllerView.isTrialMode()){
                // 退出登录
                viewModel.requestEpisode(episodeId)
                endTime =(binding.videoView.currentPosition/1000).toInt()
            }
        }
    }

    override fun bind(holder: BaseViewHolder, seizePosition: SeizePosition) {
        var data: TvDetailBean

        // A missing item returns before anything is bound, leaving the previous content in the
        // views.
        val point = adapter.getItem(seizePosition.getSourcePosition()) ?: return
        // Throws ClassCastException if the item at this position holds another bean type.
        data =point.t as TvDetailBean
        currentBean = data
        val binding =binding
        binding.videoView.setShowSystemBarFullScreen(false)
        // Must run before bindObservers: on the first bind listenersBound is still false, which
        // lets initPlayback register the state listener once.
        initPlayback(data, viewModel)
        bindObservers(data, viewModel)

        binding.castText.text = data.desc
        binding.directorText.text = "简介："
        binding.genreText.text = data.title

        // VIP titles get a rounded poster background of 4 pt radius; other titles hide ivTag.
        if (data.isVip==1){
            binding.posterImage.background =DrawableUtils.solidRounded(ResourceUtils.getColor2(2131099738), intPtToPx(4).toFloat())
        }else{
            binding.ivTag.hide()
        }
        binding.summaryText.text = data.label
        controllerView.bindVideoView(binding.videoView)
        binding.videoView.playerContainer.setBackgroundColor(ResourceUtils.getColor2(2131099696))
        // Controller and loading view are added once, while they have no parent; both fill the player container with
        // MATCH_PARENT (-1).
        if (controllerView.parent == null) binding.videoView.playerContainer.addView(controllerView,FrameLayout.LayoutParams(-1,-1))
        if (loadingView.parent == null) binding.videoView.playerContainer.addView(loadingView,FrameLayout.LayoutParams(-1,-1))
        (loadingView.findViewById<View>(com.ixvavel.base.R.id.loadingIv) as ImageView).loadImageResource(2131231044)
        controllerView.makeInvisible()
        controllerView.setData(data)
        // Swaps castText and divider backgrounds on focus; both use rounded 8 pt shapes while
        // focused.
        binding.castText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                v.background=DrawableUtils.solidRounded(ResourceUtils.getColor2(2131099727),intPtToPx(8).toFloat())
                binding.divider.background =DrawableUtils.solidRounded(ResourceUtils.getColor2(2131099727), intPtToPx(8).toFloat())
            }else{
                v.background=DrawableUtils.solidRounded(ResourceUtils.getColor2(2131100358),intPtToPx(8).toFloat())
                binding.divider.background =DrawableUtils.solidDefault(ResourceUtils.getColor2(2131099688))
            }

        }
        binding.castText.setOnClickListener {
            SynopsisDialog(controllerView.context, data.title, data.desc).show()
        }
        // Code 2 opens the product route with this title's tvId, 1 opens the vip route, and any
        // other value is only logged.
        controllerView.setCenterListener {
            when(it){
                2->{
                   RouterHelper.route(binding.root.context,"ixvavel://product", mapOf("tvId" to data.tvId.toString()))
                }
                1->{
                    RouterHelper.route(binding.root.context,"ixvavel://vip")
                }
                else->{Logger.error("支付方式错误")
                    }

            }
        }
        // Focus scales the ad up with a gradient, 6 pt and 12 pt values from intPtToPx; losing
        // focus scales down to a solid background.
        binding.adLayout.setOnFocusChangeListener { v, hasFocus ->
            val maxValue =intPtToPx(6).toFloat()
            if (hasFocus){
                AnimUtils.scaleUpDefault(v)
                v.background =DrawableUtils.gradientCornerRadii(maxValue, ResourceUtils.getColor2(2131100359),ResourceUtils.getColor2(2131100358),intPtToPx(12).toFloat())
            }else{
                AnimUtils.scaleDownDefault(v)
                v.background =DrawableUtils.solidDefault(ResourceUtils.getColor2(2131100358))
            }
        }
        binding.adLayout.setOnClickListener {
            // Does nothing when the advert config has no jump target.
            UserState.advert?.tvDetail?.jumpConfig?.let {    jump->
                RouterHelper.route(controllerView.context,jump)
            }
        }
        // Falls back to an empty URL when no cover image is configured.
        binding.adIv.loadImageWithPlaceholder(intPtToPx(12),UserState.advert?.tvDetail?.coverImg?:"")
    }

    private fun initPlayback(bean: TvDetailBean, viewModel: PlayDetailViewModel) {
        // A last record overrides both the resume position and the episode chosen for this title.
        bean.lastRecords?.let {
            endTime = it.endTime
            this@VideoDetailHolder.episodeId =it.episodeId
        }
        // Without a record, the first episode in the list is used; an empty or null list leaves
        // episodeId at 0.
        if (episodeId == 0 && bean.episodeList != null && bean.episodeList!!.isNotEmpty()) {
            episodeId = bean.episodeList!![0].episodeId
        }
        if (episodeId != 0 && bean.episodeList!= null) {
            // Marks every episode with the matching id as selected; other episodes' selection is
            // left as it was.
            val mutableList = ArrayList<EpisodeBean>()
            for (episode in bean.episodeList!!) {
                if (episode.episodeId == episodeId) {
                    mutableList.add(episode)
                }
            }
            mutableList.forEach {
                it.setSelected(true)
            }
        }
        // Takes the first match; if none matches, episodeIndex keeps its earlier value.
        var mEpisode: EpisodeBean? =null
        bean.episodeList?.let {
            for (episode in it){
                if (episode.episodeId== episodeId){
                    mEpisode = episode
                    break
                }
            }
        }
        if (mEpisode!=null){
            episodeIndex = bean.episodeList!!.indexOf(mEpisode)
        }
        if (binding.videoView.isPlaying()){
            // Tells the tracker the running stream stopped before a new episode is requested.
            VideoViewManager.getConfig().mLanvoTixEvent.onStop(null)
        }
        // The result comes back through the path LiveData, whose observer loads the URL.
        viewModel.requestEpisode(episodeId)
        binding.thirdActionView.requestFocus()
        // The click handler reads bean.isCollect at click time, which CollectCallback updates
        // after a collect or cancel result.
        binding.firstActionView.setAction(if(bean.isCollect==1)3 else 1
        ){
            if (!UserState.isLoggedIn()){
                RouterHelper.route(binding.root.context,"ixvavel://login")
                return@setAction
            }
            if (bean.isCollect==1){
                viewModel.cancelCollect()
            }else{
                viewModel.collect()
            }
        }
        binding.secondActionView.setAction(2){
            if (!UserState.isLoggedIn()){
                RouterHelper.route(binding.root.context,"ixvavel://login")
                return@setAction
            }
            RouterHelper.route(controllerView.context,"ixvavel://vip")
        }
        // While the buy tip is visible, this button runs the purchase check instead of entering
        // full screen.
        binding.thirdActionView.setAction(4){
            if (binding.buyTv.visibility == View.VISIBLE){
                checkPurchase(bean)
            }else{
                viewModel.getFullScreenLive().value =true
            }
        }
        // Toggles full screen through the LiveData, so PermissionCallback's play-time check still
        // applies.
        binding.videoView.setOnClickListener {
            viewModel.getFullScreenLive().value =!binding.videoView.isFullScreen()
        }
        // The loading view is shown in states 1, 2 and 6 and hidden in 3 and 5.
        if (!listenersBound) binding.videoView.addOnStateChangeListener { playerState ->
            when (playerState) {
                1 ->{
                    loadingView.show()
                    Logger.debug("VideoDetailHolder  state_preparing")
                }
                2-> {
                    Logger.debug("VideoDetailHolder  state_prepared")
                    loadingView.show()
                }
                3 -> {
                    Logger.debug("VideoDetailHolder  state_playing")
                    loadingView.makeInvisible()
                }
                4 ->
                    Logger.debug("VideoDetailHolder  state_paused")
                5-> {
                    Logger.debug("VideoDetailHolder  state_buffering_playing")
                    loadingView.makeInvisible()
                }
                6-> {
                    Logger.debug("VideoDetailHolder  state_buffering_paused")
                    loadingView.show()
                }
                8-> {
                    Logger.debug("VideoDetailHolder  state_start_abort")
                }
                // Resets the resume position, then advances: with 5 episodes, index 3 becomes 4
                // and plays episodeList[4], while index 4 marks play complete.
                7 -> {
                    endTime = 0
                    // A null list ends handling without marking play complete.
                    val episodeList = bean.episodeList ?: return@addOnStateChangeListener
                    if (episodeList.isNotEmpty()){
                        if (this.episodeIndex<episodeList.size-1){
                            this.episodeIndex++
                            viewModel.getEpisodeIndexLive().value =episodeIndex
                            viewModel.playEpisode(episodeList[episodeIndex])
                        }else{
                            binding.videoView.setPlayComplete(true)
                        }
                    }else{
                        // With an empty list, the VIP check comes first, then the pay check; only
                        // when neither applies is play marked complete.
                        if (bean.isVip==1&&!UserState.isVip()){
                            viewModel.getFullScreenLive().value =false
                            viewModel.getPlayStateLive().value =false
                            RouterHelper.route(controllerView.context,"ixvavel://vip")
                            binding.buyTv.show()
                            return@addOnStateChangeListener
                        }
                        if (bean.isPay==1){
                            viewModel.getFullScreenLive().value =false
                            viewModel.getPlayStateLive().value =false
                            binding.buyTv.show()
                            RouterHelper.route(controllerView.context,"ixvavel://product", mapOf("tvId" to (bean.tvId.toString())))
                            return@addOnStateChangeListener
                        }
                        binding.videoView.setPlayComplete(true)
                    }
                }
                else -> {
                    Logger.error("VideoDetailHolder   default error = $playerState")
                }
            }
        }

    }
    /**
     * VIP is checked before pay; a title that needs neither leaves the buy tip and route
     * unchanged.
     */
    private fun checkPurchase(bean: TvDetailBean) {
        when{
            bean.isVip == 1&& !UserState.isVip() ->{
                RouterHelper.route(controllerView.context,"ixvavel://vip")
                binding.buyTv.show()
            }
            bean.isPay==1 ->{
                binding.buyTv.show()
                RouterHelper.route(controllerView.context,"ixvavel://product", mapOf("tvId" to bean.tvId.toString()))
            }
        }
    }

    /**
     * Leaves full screen and gives focus back to the view saved by PermissionCallback; it does not
     * pause the player itself.
     */
    fun pausePlayback(){
        if (binding.videoView.isFullScreen()) {
            binding.videoView.stopFullScreen()
            controllerView.makeInvisible()
            mLastFocusView?.requestFocus()
        }
    }

    /**
     * Holds the player through a SoftReference, so the tracker keeps no strong reference to it;
     * after collection it reports 0.
     */
    class PositionCallable(videoView: YstVideoView<*>) : ValueCallable<Long> {
        private val videoViewRef: SoftReference<YstVideoView<*>> = SoftReference(videoView)
        override fun call(): Long{
            return videoViewRef.get()?.let {
                videoView ->
                if (videoView.currentPosition ==0L) videoView.destroyTime else videoView.currentPosition
            }?:0L
        }
    }

    /**
     * Play and pause requests pass the play-time check first; a denied check publishes the result,
     * leaves full screen and pauses instead.
     */
    private class PlayStateCallback(private val model: PlayDetailViewModel,private val holder: VideoDetailHolder) {
        fun onResult(play: Boolean){
            val vipCheckResult =PendingTaskStore.checkPlayTime(model.requestTime)
            if (!vipCheckResult.first){
                model.getVipCheckResult().value =vipCheckResult
                if (holder.binding.videoView.isFullScreen()){
                    holder.pausePlayback()
                }
                if (holder.binding.videoView.isPlaying()){
                    holder.binding.videoView.pause()
                }
                return
            }

            if (play){
                holder.binding.videoView.setShowSystemBarFullScreen(false)
                holder.binding.videoView.resume()
            }else{
                holder.binding.videoView.pause()
            }
        }
    }

    /**
     * Full-screen requests pass the same play-time check; a denial also shows the check's message
     * as a long toast.
     */
    private class PermissionCallback(private val model: PlayDetailViewModel,private val holder: VideoDetailHolder) {
        fun onResult(willPlay: Boolean){
            val vipCheckResult =PendingTaskStore.checkPlayTime(model.requestTime)
            while (!vipCheckResult.first){
                model.getVipCheckResult().value =vipCheckResult
                if (holder.binding.videoView.isFullScreen()){
                    holder.pausePlayback()
                }
                if (holder.binding.videoView.isPlaying()){
                    holder.binding.videoView.pause()
                }
                showLongToast(vipCheckResult.second)
                return
            }

            if (willPlay){
                holder.binding.videoView.startFullScreen()
                // The focused view is saved before focus moves to the controller, so pausePlayback
                // can restore it.
                holder.mLastFocusView = (holder.itemView.context as PlayDetailActivity).currentFocus
                holder.controllerView.show()
                holder.controllerView.showControls()
                holder.controllerView.requestFocus()
            }else{
                holder.pausePlayback()
            }
        }
    }

    /**
     * Writes the result into the shared bean: 2 sets collect to 0, 1 sets it to 1, and any other
     * value, including null, is ignored.
     */
    private class CollectCallback(private val bean: TvDetailBean) {

        fun onCollectResult(integer: Int?) {
           when(integer){
               2 -> {
                   showLongToast("取消收藏成功")
                   bean.setCollect(0)
               }
               1 -> {
                   showLongToast("收藏成功")
                   bean.setCollect(1)
               }
           }
        }
    }
}
