/*
 * Lets the user pick a birth date and a gender, then hands both back through the callback. The
 * date lives in three stepper views: timeSelectedThird holds the year as two digits added to 2000,
 * timeSelectedSecond holds the month from 1 to 12, and timeSelectedFirst holds the day. The
 * steppers start at today or at the birthday stored in UserState. MinusAction and PlusAction move
 * them one step at a time, and clampToLimits keeps month and day inside the chosen month and not
 * past today. Clicking imageView turns the three values into epoch seconds, sends them with the
 * gender, and dismisses the dialog.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogBabyInfoBinding
import com.ixvavel.movie.mi.datasource.requestbean.UserParams
import app.callback.Callback
import app.core.UserState
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.Logger
import app.util.getColor2
import app.util.intPtToPx
import ui.dialog.BaseDialog
import java.util.Calendar
import java.util.Date

class BabyInfoDialog(
    context: Context,
    private val callback: Callback<UserParams, Unit>
) : BaseDialog(context, R.style.alert_dialog_no_bg),
    View.OnFocusChangeListener {
    companion object {
        private const val TYPE_POSITION_YEAR = 0
        private const val TYPE_POSITION_MONTH = 1
        private const val TYPE_POSITION_DAY = 2
    }

    val assetBinding = DialogBabyInfoBinding.inflate(layoutInflater)
    /**
     * Captured once at construction and used as today: it is the upper bound for year, month and
     * day, and it gives the steppers their starting values.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Gender sent in UserParams: 1 for radioButton, which is the default, and 0 for radioButton2.
     */
    private var gender: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(assetBinding.root)
        assetBinding.run {
            radioButton.setOnFocusChangeListener(this@BabyInfoDialog)
            radioButton2.setOnFocusChangeListener(this@BabyInfoDialog)
            imageView.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) AnimUtils.scaleUpDefault(v)
                else AnimUtils.scaleDownDefault(v)
            }
            // Builds the chosen date on a fresh calendar that keeps the current time of day, so
            // the result is not midnight. Year 24, month 3 and day 15 become YEAR 2024, MONTH 2
            // (Calendar months start at 0) and DAY_OF_MONTH 15.
            imageView.setOnClickListener {
                val instance = Calendar.getInstance()
                instance.set(Calendar.YEAR, timeSelectedThird.getTime() + 2000)
                instance.set(Calendar.MONTH, timeSelectedSecond.getTime() - 1)
                instance.set(Calendar.DAY_OF_MONTH, timeSelectedFirst.getTime())
                val timeMillis = (instance.getTime().time)
                // Converts milliseconds to seconds, the same unit as the stored birthday, which is
                // multiplied by 1000 when it is read back below.
                val time = timeMillis/1000
                Logger.debug("time = $time")
                callback.call(
                    UserParams(1, null, null, null, time.toString(), gender)
                )
                dismiss()
            }
            // Starts the steppers at today's date; a stored birthday may overwrite them further
            // down.
            timeSelectedThird.setTime(calendar.get(Calendar.YEAR) % 2000) //只后两位
            timeSelectedSecond.setTime(calendar.get(Calendar.MONTH) + 1)
            timeSelectedFirst.setTime(calendar.get(Calendar.DAY_OF_MONTH))
            timeSelectedThird.minusListener = MinusAction(TYPE_POSITION_YEAR)
            timeSelectedThird.plusListener = PlusAction(TYPE_POSITION_YEAR)
            timeSelectedSecond.minusListener = MinusAction(TYPE_POSITION_MONTH)
            timeSelectedSecond.plusListener = PlusAction(TYPE_POSITION_MONTH)
            timeSelectedFirst.minusListener = MinusAction(TYPE_POSITION_DAY)
            timeSelectedFirst.plusListener = PlusAction(TYPE_POSITION_DAY)
            // Only the button that was not picked is reset to the plain background; the picked one
            // keeps the background set by onFocusChange.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == radioButton.id) {
                    radioButton2.setBackgroundColor(getColor2(R.color.white_10))
                    gender = 1
                } else if (checkedId == radioButton2.id) {
                    radioButton.setBackgroundColor(getColor2(R.color.white_10))
                    gender = 0
                }
            }
            timeSelectedFirst.dispatch = true
            timeSelectedSecond.dispatch = true
            timeSelectedThird.dispatch = true
            // Focus starts on the first gender button, which also fires onFocusChange and draws
            // its focused outline.
            radioButton.requestFocus()
            radioButton.buttonDrawable = DrawableUtils.solidDefault(
                getColor2(R.color.white_10)
            )
            radioButton2.buttonDrawable = DrawableUtils.solidDefault(
                getColor2(R.color.white_10)
            )

            // A birthday of "0" is skipped, so the steppers keep today. Any other value is read as
            // epoch seconds, or as the current moment when it is empty.
            val userInfoBean = UserState.getUserInfo()
            if (userInfoBean != null && userInfoBean.birthday != "0") {
                val date = if (userInfoBean.birthday == "") {
                    Date()
                } else {
                    Date(userInfoBean.birthday.toLong() * 1000)
                }
                val cal = Calendar.getInstance()
                cal.time = date
                val year = cal.get(Calendar.YEAR)
                val month = cal.get(Calendar.MONTH)
                val day = cal.get(Calendar.DAY_OF_MONTH)
                timeSelectedThird.setTime(year % 2000)
                timeSelectedSecond.setTime(month + 1)
                timeSelectedFirst.setTime(day)
            }
        }
        setOnDismissListener {
            onDismissed(it)
        }
    }

    /**
     * Draws the focus state of both gender buttons. A focused button gets a rounded 3pt outline.
     * An unfocused but checked button keeps a rounded outline in the radio_button_text color. Any
     * other button falls back to the flat white_10 background.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v==null) return
        v.run {
            if (hasFocus) {
                v.background = DrawableUtils.strokeRounded(
                    3.intPtToPx(),
                    getColor2(R.color.avatar_exclude_detail_glass_special),
                    getColor2(R.color.avatar_exclude_detail_glass_fillet),
                    24.intPtToPx()
                )
            } else {
                if (v.id == assetBinding.radioGroup.checkedRadioButtonId) {
                    v.background = DrawableUtils.strokeRounded(
                        3.intPtToPx(),
                        getColor2(R.color.radio_button_text),
                        getColor2(R.color.avatar_exclude_detail_glass_fillet),
                        24.intPtToPx()
                    )
                } else {
                    this.setBackgroundColor(
                        getColor2(R.color.white_10)
                    )
                }
            }
        }
    }

    private fun onDismissed(dialog: DialogInterface) {
        assetBinding.radioGroup.requestFocus()
    }

    /**
     * Brings the month and day back within the chosen year and month, and not later than today.
     */
    private fun clampToLimits() {
        assetBinding.run {
            val isThisYear = timeSelectedThird.getTime() + 2000 == calendar.get(Calendar.YEAR)
            // Within the current year, a month later than today's month is pulled back to it:
            // month 12 becomes 5 if today is in May.
            if (isThisYear && timeSelectedSecond.getTime() > calendar.get(Calendar.MONTH) + 1) {
                timeSelectedSecond.setTime(calendar.get(Calendar.MONTH) + 1)
            }
            // Day 1 is set before asking for the maximum. Otherwise a leftover day such as the
            // 31st from getInstance could, under lenient rollover, push February into March and
            // return March's length.
            val c = Calendar.getInstance()
            c[Calendar.YEAR] = timeSelectedThird.getTime() + 2000
            c[Calendar.MONTH] = timeSelectedSecond.getTime() - 1
            c[Calendar.DAY_OF_MONTH] = 1
            // Year 24 with month 2 gives 29, since 2024 is a leap year; in the current month the
            // limit is today's day instead.
            var maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (isThisYear && timeSelectedSecond.getTime() == calendar.get(Calendar.MONTH) + 1) {
                maxDay = calendar.get(Calendar.DAY_OF_MONTH)
            }
            if (timeSelectedFirst.getTime() > maxDay) {
                timeSelectedFirst.setTime(maxDay)
            }
        }
    }


    /**
     * Steps one stepper down by one, never below minValue. Lowering the year or month can shrink
     * the allowed day, so those branches call clampToLimits: stepping the month down from
     * 2024-03-31 gives 2024-02-31, which clamps to 29. Lowering the day cannot break a limit, so
     * that branch does not clamp.
     */
    inner class MinusAction(private val type: Int) : () -> Unit {

        /**
         * Lower bound of 1 for every type: month 1, day 1, and year 2001 once 2000 is added.
         */
        private var minValue = 1

        override fun invoke() {
            try {
                when (type) {
                    TYPE_POSITION_YEAR -> {
                        if (assetBinding.timeSelectedThird.getTime() > minValue) {
                            assetBinding.timeSelectedThird.setTime(assetBinding.timeSelectedThird.getTime() - 1)
                            clampToLimits()
                        }
                    }

                    TYPE_POSITION_MONTH -> {
                        if (assetBinding.timeSelectedSecond.getTime() > minValue) {
                            assetBinding.timeSelectedSecond.setTime(assetBinding.timeSelectedSecond.getTime() - 1)
                            clampToLimits()
                        }
                    }

                    TYPE_POSITION_DAY -> {
                        if (assetBinding.timeSelectedFirst.getTime() > minValue) {
                            assetBinding.timeSelectedFirst.setTime(assetBinding.timeSelectedFirst.getTime() - 1)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Steps one stepper up by one while it stays under maxValue. Year and month changes also call
     * clampToLimits, because moving into the current year can leave the month or day past today.
     */
    inner class PlusAction(private val type: Int) : () -> Unit {
        /**
         * Recomputed on every read, because the month and day limits depend on the current values
         * of the other steppers.
         */
        private val maxValue: Int
            get() {
                return when (type) {
                    TYPE_POSITION_YEAR -> {
                        calendar.get(Calendar.YEAR) % 2000
                    }

                    TYPE_POSITION_MONTH -> {
                        if (assetBinding.timeSelectedThird.getTime() + 2000 == calendar.get(Calendar.YEAR)) {
                            calendar.get(Calendar.MONTH) + 1
                        } else {
                            12
                        }
                    }

                    TYPE_POSITION_DAY -> {
                        if (assetBinding.timeSelectedThird.getTime() + 2000 == calendar.get(Calendar.YEAR)
                            && assetBinding.timeSelectedSecond.getTime() == calendar.get(Calendar.MONTH) + 1   // calendar.get(Calendar.MONTH)获取是按从0开始的，+1才是实际值
                        ) {
                            calendar.get(Calendar.DAY_OF_MONTH)
                        } else {
                            // Otherwise this is the last day of the chosen month: set day 1, then
                            // roll the day back by one, which wraps within the month without
                            // changing it. February 2023 gives 28.
                            val c = Calendar.getInstance()
                            c[Calendar.YEAR] =
                                assetBinding.timeSelectedThird.getTime() + 2000
                            c[Calendar.MONTH] =
                                assetBinding.timeSelectedSecond.getTime() - 1
                            c[Calendar.DAY_OF_MONTH] = 1
                            c.roll(Calendar.DAY_OF_MONTH, -1)
                            c[Calendar.DAY_OF_MONTH]
                        }
                    }
                    else -> 0
                }
            }

        override fun invoke() {
            try {
                when (type) {
                    TYPE_POSITION_YEAR -> {
                        if (assetBinding.timeSelectedThird.getTime() < maxValue) {
                            assetBinding.timeSelectedThird.setTime(assetBinding.timeSelectedThird.getTime() + 1)
                            clampToLimits()
                        }
                    }

                    TYPE_POSITION_MONTH -> {
                        if (assetBinding.timeSelectedSecond.getTime() < maxValue) {
                            assetBinding.timeSelectedSecond.setTime(assetBinding.timeSelectedSecond.getTime() + 1)
                            clampToLimits()
                        }
                    }

                    TYPE_POSITION_DAY -> {
                        if (assetBinding.timeSelectedFirst.getTime() < maxValue) {
                            assetBinding.timeSelectedFirst.setTime(assetBinding.timeSelectedFirst.getTime() + 1)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
