/*
 * Reports playback data for one viewing session. setParams opens a session: it stores the ids,
 * suppliers and dpi, makes a fresh uuid and resets the start clock, and setEpisodeId resets the
 * clock again. Pause, stop and finish events turn the time since that clock into whole seconds and
 * call reportPlayback. reportPlayback sends a play record and then, when a uuid exists, a
 * buried-point record, each as a flow launched in the app scope.
 */
package app.core

import app.callback.ActionCallback
import com.ixvavel.movie.mi.ChildrenApp
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.datasource.requestbean.PlayBuriedBean
import com.ixvavel.movie.mi.datasource.requestbean.PlayRecordBean
import com.ixvavel.movie.mi.di.AppModel
import app.util.Logger
import app.player.LanvoTixEvent
import app.player.LanvoTixEvent.PlaybackEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.UUID

/**
 * 播放埋点管理器。
 * 在暂停/停止/完成时上报播放记录和播放埋点。
 */
class PlaybackTracker : LanvoTixEvent {

    private var startTime: Long = 0
    private var watchSeconds = 0

    /** 影片 ID。 */
    var tvId = 0
        private set
    /** 分集 ID。 */
    var episodeId = 0
        private set

    override fun onPause(busEvent: PlaybackEvent?) {
        // Whole seconds since the last setParams or setEpisodeId; for example, a start of 10,000
        // and a now of 73,500 give 63,500 / 1000 = 63.
        watchSeconds = ((System.currentTimeMillis() - startTime).toInt()) / 1000
        reportPlayback()
    }

    override fun onStop(busEvent: PlaybackEvent?) {
        watchSeconds = ((System.currentTimeMillis() - startTime).toInt()) / 1000
        reportPlayback()
    }

    override fun onFinish(busEvent: PlaybackEvent?) {
        watchSeconds = ((System.currentTimeMillis() - startTime).toInt()) / 1000
        reportPlayback()
    }

    /**
     * Error and resume send nothing and leave startTime alone, so a pause after a resume still
     * counts from the session start.
     */
    override fun onError(busEvent: PlaybackEvent?) {}

    override fun onResume(busEvent: PlaybackEvent?) {}

    private var endTimeSupplier: ActionCallback<Long>? = null
    var positionSupplier: ActionCallback<Long>? = null
    var duration: Long = 0
    private var dpi = ""
    private var timestamp = 0
    private var uuid = ""
    private var params: PlayParams? = null

    private val remoteData: RemoteData by lazy { RemoteData(
        AppModel.provideRepository(
            AppModel.provideApi(),
            AppModel.provideDatabase()
        )
    ) }

    /**
     * 上报播放记录（时长）和播放埋点（位置信息）。
     */
    fun reportPlayback() {
        // A tvId of 0 (the default, and what null params give) means nothing is sent.
        if (tvId == 0) return

        val endTime = endTimeSupplier?.call() ?: 0L
        // When the supplier is missing or returns 0, the value from setDuration is used; otherwise
        // the supplier is queried again.
        val actualDuration = if (endTime == 0L) duration else endTimeSupplier?.call() ?: 0L

        // 上报播放记录
        remoteData.invoke {
            // The duration is divided by 1000 and truncated, so 95,500 is sent as 95.
            reportPlayRecord(PlayRecordBean(tvId, episodeId, watchSeconds, actualDuration.toInt() / 1000))
        }.onEach { }.launchIn(ChildrenApp.getAppScope())

        // Only setParams creates a uuid, so before it runs only the play record goes out.
        if (uuid.isEmpty()) return

        // 上报播放埋点
        val records = mutableListOf<PlayBuriedBean>()
        // Seconds since the epoch, the same unit as the start time passed beside it.
        timestamp = (System.currentTimeMillis() / 1000).toInt()
        records.add(
            PlayBuriedBean(
                tvId,
                episodeId,
                (startTime / 1000).toInt(),
                timestamp,
                uuid,
                dpi,
                positionSupplier?.call() ?: 0L,
                watchSeconds
            )
        )
        // Each result is dropped by the empty onEach, and the send runs in the app-wide scope
        // rather than the caller's.
        remoteData.invoke { reportPlayBuried(records) }
            .onEach { }
            .launchIn(ChildrenApp.getAppScope())
    }

    /**
     * 设置分集 ID 并重置计时起点。
     */
    fun setEpisodeId(episodeId: Int) {
        this.episodeId = episodeId
        // Each new episode restarts the watch clock.
        startTime = System.currentTimeMillis()
    }

    /**
     * 设置未取到结束时间时使用的时长。
     */
    @JvmName("applyDuration")
    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun getParams(): PlayParams? = params

    /**
     * 更新播放参数，重置计时起点并生成新的 uuid。
     */
    fun setParams(params: PlayParams?) {
        this.params = params
        startTime = System.currentTimeMillis()
        // Null params reset both ids to 0, which stops reporting until new params arrive.
        tvId = params?.tvId ?: 0
        setEpisodeId(params?.episodeId ?: 0)
        endTimeSupplier = params?.endTime
        // The same callable gives the play position that the buried-point record reports.
        positionSupplier = params?.endTime
        dpi = params?.dpi ?: ""
        // A new 32-character hex id for each session.
        uuid = UUID.randomUUID().toString().replace("-", "")
        Logger.debug("uuid = $uuid")
    }

    /**
     * 播放参数。
     */
    data class PlayParams(
        val tvId: Int,
        val episodeId: Int,
        val dpi: String?,
        var endTime: ActionCallback<Long>?
    ) {
        /** endTime under the name weiget/VideoView uses. */
        fun setPositionCallable(callable: ActionCallback<Long>?) {
            endTime = callable
        }
    }

    // The names weiget/VideoView uses: its play record is the params, its end position the duration.
    fun getPlayRecord(): PlayParams? = getParams()

    fun setPlayRecord(record: PlayParams?) = setParams(record)

    fun setEndPosition(position: Long) = setDuration(position)

    /**
     * Reports exactly as a finish event does.
     */
    fun endRecord(busEvent: PlaybackEvent?) = onFinish(busEvent)

}

/** The play screens read and set the params as a property. */
var PlaybackTracker.params: PlaybackTracker.PlayParams?
    get() = getParams()
    set(value) = setParams(value)
