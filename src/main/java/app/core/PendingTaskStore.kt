/*
 * Decides whether playback may continue for a session begun at startTime, using per-user limits
 * from UserState and counters kept in SpUtils storage. checkViewingAllowed reads today's total and
 * the lock stamp. When a limit is exceeded, it either stores a lock stamp (markForbidden) or adds
 * the session to today's total (updateWatchTime). It returns a verdict plus the message to show.
 */
package app.core

import app.util.Logger
import app.util.SpUtils
import java.text.SimpleDateFormat
import java.util.Date

object PendingTaskStore {

    fun checkViewingAllowed(startTime: Long): Pair<Boolean, String>{
        // Stored limits are in seconds, scaled by 1000 to compare with millisecond differences,
        // e.g. 600 becomes 600000 ms.
        val timeOut = UserState.userInfo?.singleWatchTime?.times(1000) ?: 0
        val dayOut = UserState.userInfo?.dayWatchTime?.times(1000) ?: 0
        val singleStopTime = UserState.userInfo?.singleStopTime?.times(1000) ?: 0
        val todayWatchTime = getTodayWatchTime()

        if (timeOut==0||singleStopTime == 0){
            //如果单次观看时长或休息时长为0，则不会限制播放
            return true to ""
        }

        // A stamp of 0 means no lock has been stored. Once markForbidden writes one, later calls
        // take the locked branch, which measures the rest period from that stamp.
        val forbiddenStamp = getForbiddenTimeStamp()
        if(forbiddenStamp == 0L){

            // 单次观看超时判断
            if (System.currentTimeMillis() - startTime > timeOut) {
                markForbidden()
                return false to "小朋友，今天已经看了很久了\n停下来让眼睛休息一下吧！"
            }
            // 日观看超时判断
            if (todayWatchTime + System.currentTimeMillis() - startTime > dayOut && dayOut > 0) {
                updateWatchTime(startTime)
                return false to "今天观看时间已经用完啦，请明天再来吧"
            }


        }else{
            //锁定状态
            // 休息时间不足判断
            if (System.currentTimeMillis() - forbiddenStamp < singleStopTime) {
                logTime(getForbiddenTimeStamp())
                return false to "休息时间太短，请稍后再来吧~"
            }
            // 日观看超时判断
            if (todayWatchTime + System.currentTimeMillis() - startTime > dayOut && dayOut > 0) {
                updateWatchTime(startTime)
                return false to "今天观看时间已经用完啦，请明天再来吧~"
            }
            // 解锁后的观看超时判断
            if (System.currentTimeMillis() - startTime > timeOut) {
                markForbidden()
                return false to "小朋友，今天已经看了很久了\n停下来让眼睛休息一下吧！~"
            }
        }

        return Pair(true,"")
    }

    fun logTime(value:Long) {
        val formatMillis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(value))
        Logger.logDebug("ViewingTimeManager","format = $formatMillis")
    }

    /**
     * The total counts only if it was written on today's calendar date. A missing stamp defaults
     * to 0 and formats to the epoch date, so the result is 0.
     */
    fun getTodayWatchTime(): Long {
        val dateStamp = SpUtils.getInstance().get(SpUtils.Key.KEY_DATE_TIME_STAMP.key, 0L)

        val compareDate = SimpleDateFormat("yyyy-MM-dd").format(Date(dateStamp))
        val todayDate = SimpleDateFormat("yyyy-MM-dd").format(Date())

        return if (todayDate == compareDate) {
            SpUtils.getInstance().get(SpUtils.Key.KEY_DAY_WATCH_TIME.key, 0L)
        } else {
            0L
        }
    }

    fun markForbidden() {
        val nowTime = System.currentTimeMillis()
        logTime(nowTime)
        SpUtils.getInstance().put(SpUtils.Key.KEY_FORBIDDEN_TIME_STAMP.key, nowTime)

    }

    /**
     * Adds the time since startTime to today's total, or starts a new total if it was last written
     * on another day. Example: 1,000,000 stored today and a start 200,000 ms ago give 1,200,000.
     */
    fun updateWatchTime(startTime: Long) {

        val previousTime = SpUtils.getInstance().get(SpUtils.Key.KEY_DATE_TIME_STAMP.key, 0L)

        val previousDate = SimpleDateFormat("yyyy-MM-dd").format(Date(previousTime))
        val todayDate = SimpleDateFormat("yyyy-MM-dd").format(Date())

        val updateTime = if (todayDate == previousDate) {
            val uptodateWatchTime =
                SpUtils.getInstance().get(SpUtils.Key.KEY_DAY_WATCH_TIME.key, 0L)
            System.currentTimeMillis() + uptodateWatchTime - startTime
        } else {
            System.currentTimeMillis() - startTime
        }

        SpUtils.getInstance().put(SpUtils.Key.KEY_DAY_WATCH_TIME.key, updateTime)
        SpUtils.getInstance().put(SpUtils.Key.KEY_PREVIOUS_TIME.key, System.currentTimeMillis())
        SpUtils.getInstance().put(SpUtils.Key.KEY_DATE_TIME_STAMP.key, System.currentTimeMillis())

    }

    fun getForbiddenTimeStamp(): Long {
        return SpUtils.getInstance().get(SpUtils.Key.KEY_FORBIDDEN_TIME_STAMP.key, 0L)
    }

    // The names the play screens use: check, checkPlayTime, checkPlayable and query are
    // checkViewingAllowed; remove ends the session begun at startTime, adding it to today's total.
    fun check(startTime: Long) = checkViewingAllowed(startTime)

    fun checkPlayTime(startTime: Long) = checkViewingAllowed(startTime)

    fun checkPlayable(startTime: Long) = checkViewingAllowed(startTime)

    fun query(startTime: Long) = checkViewingAllowed(startTime)

    fun remove(startTime: Long) = updateWatchTime(startTime)
}
