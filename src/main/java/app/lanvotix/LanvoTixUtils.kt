/*
 * Buffers click events as content ids in memory and reports them through RemoteData once 10 have
 * gathered. The memory list can also be written to the disk cache and later re-uploaded from
 * there. uploadingData marks the memory batch in flight, so only one memory upload runs at a time.
 * onUploadResult applies the result: success trims the sent memory items or clears the disk cache,
 * and a failed cache upload merges the cached items back into memory. Requests are collected in
 * the application scope, so they continue after the caller goes away. A single shared instance is
 * obtained through getInstance.
 */
package app.lanvotix

import result.ApiResult
import app.util.Logger
import com.blankj.utilcode.util.CacheDiskUtils
import com.ixvavel.movie.mi.ChildrenApp
import com.ixvavel.movie.mi.common.buried.LanvoTixBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.di.AppModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

class LanvoTixUtils {
    companion object {
        fun getInstance(): LanvoTixUtils {
            return instance
        }

        @get:JvmName("instanceValue")
        private val instance: LanvoTixUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LanvoTixUtils()
        }

        private const val TAG = "LanvoTixUtils"
    }

    @get:JvmName("memoryDataValue")
    private val memoryData: ArrayList<LanvoTixBean> by lazy { ArrayList() }
    fun getMemoryData(): ArrayList<LanvoTixBean> {
        return memoryData
    }

    // Batch of memory clicks currently being uploaded, or null when none is in flight.
    private var uploadingData: List<LanvoTixBean>? = null

    @get:JvmName("remoteDataValue")
    private val remoteData: RemoteData by lazy {
        RemoteData(
            AppModel.provideRepository(
                AppModel.provideApi(),
                AppModel.provideDatabase()
            )
        )
    }

    fun getRemoteData(): RemoteData {
        return remoteData
    }

    @OptIn(ExperimentalTime::class)
    private fun loadCachedData(): List<LanvoTixBean> {
        val watch = TimeSource.Monotonic.markNow()
        var list: List<LanvoTixBean>? = null
        try {
            // A missing key yields the empty default. A value of another type gives null through
            // the safe cast, and a read exception is printed. In every one of these cases the
            // method returns an empty list.
            list = CacheDiskUtils.getInstance().getSerializable("buried_point_key", ArrayList<Any>()) as? List<LanvoTixBean>
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logDebug("getCacheData costTime:" + watch.elapsedNow())
        logDebug("getCacheData :$list")
        return list ?: ArrayList()
    }

    fun onUploadResult(code: String?, fromCache: Boolean) {
        Logger.logDebug(TAG, "uploadLanvoTix code:$code")
        // Only the exact code "200" counts as success. A null or any other code takes the failure
        // branch.
        if ("200" == code) {
            if (fromCache) {
                // This clears the whole disk cache, not only the buried_point_key entry.
                CacheDiskUtils.getInstance().clear()
            } else {
                // Only the uploaded batch is removed; clicks added while the request was in
                // flight stay for the next batch.
                val sent = uploadingData?.size ?: getMemoryData().size
                // For example, if a batch of 10 is sent and 3 clicks arrive during the request,
                // memory holds 13, sent is 10, and the first 10 are removed, leaving 3. minOf
                // keeps the range valid if memory has shrunk.
                getMemoryData().subList(0, minOf(sent, getMemoryData().size)).clear()
            }
        } else {
            // A failed memory upload leaves memory unchanged. The next add at size 10 or more
            // sends everything again; for example, 10 failed items plus one new click send a batch
            // of 11.
            if (fromCache) {
                //上传失败，缓存文件的数据再次合入内存
                getMemoryData().addAll(loadCachedData())
            }
        }
        // A cache upload result does not release the in-flight memory batch. Only a memory result
        // resets it.
        if (!fromCache) {
            uploadingData = null
        }
        logDebug("uploadLanvoTix after clear  memory data :" + getMemoryData().size)
        // Reads the disk cache again just for this log line.
        logDebug("uploadLanvoTix after clear  cache data :" + loadCachedData())
    }

    fun addClickData(contentId: String?) {
        if (contentId != null) {
            getMemoryData().add(LanvoTixBean(contentId))
            logDebug("putClickData:$contentId, size:" + getMemoryData().size)

            //内存数据满10条时上报
            if (getMemoryData().size >= 10 && uploadingData == null) {
                // A copy of the memory list is passed, so later adds do not change the batch
                // in flight and only that batch is removed on success.
                val batch = ArrayList(getMemoryData())
                uploadingData = batch
                uploadBuriedPoints(batch, false)
                return
            }
        }
    }

    fun saveDataToLocal() {
        logDebug("saveDataToLocal...")
        // Writes nothing when memory is empty. Otherwise it overwrites the cached list under the
        // key with the whole memory list, including any batch still in flight.
        if (!getMemoryData().isNullOrEmpty()) {
            logDebug("saveData before size:" + getMemoryData().size)
            CacheDiskUtils.getInstance().put("buried_point_key", getMemoryData())
            val after = CacheDiskUtils.getInstance().getCacheCount()
            logDebug("saveData after size:$after")
        }
    }

    fun uploadBuriedPoints(list: List<LanvoTixBean>, fromCache: Boolean) {
        logDebug("uploadLanvoTix:$list")
        // An empty list (for example, an empty disk cache) makes no request and never reaches
        // onUploadResult.
        if (list.isEmpty()) {
            return
        }
        if (list.isNotEmpty()) {
            getRemoteData().invoke {
                reportBuriedPoints(list)
            }.onEach {
                // Only Success and Error results are handled. Any other result type emitted by the
                // flow is ignored. The code comes from the result's data and may be null, which
                // counts as failure.
                if (it is ApiResult.Success || it is ApiResult.Error) {
                    onUploadResult(it.data?.code, fromCache)
                }
            }.launchIn(ChildrenApp.getAppScope())
        }
    }

    fun uploadCachedData() {
        // Sends the whole cached list. On success the disk cache is cleared; on failure the cached
        // items are merged into memory.
        uploadBuriedPoints(loadCachedData(), true)
    }

    private fun logDebug(msg: String) {
        Logger.logDebug(TAG, msg)
    }
}
