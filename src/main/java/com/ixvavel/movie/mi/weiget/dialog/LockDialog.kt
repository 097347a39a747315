/*
 * Shows a multiplication question as two Chinese numerals and stays open until the user types the
 * product on a three-column keypad; a correct answer fires onSuccess and closes the dialog. The
 * keypad is a BlockAdapter of twelve NumberBeans whose type decides their role. Each tap travels
 * from NumberHolder to LockDialogNumberCallback, then to the companion's onNumberSelected and on
 * to onNumberInput, which edits or checks the text in resultTv. The question is created lazily
 * once and reused, so the numerals shown and the answer checked come from the same instance.
 */
package com.ixvavel.movie.mi.weiget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.util.intPtToPx
import app.util.makeInvisible
import app.util.show
import app.util.showLongToast
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogLockBinding
import com.ixvavel.movie.mi.databinding.ItemLockNumberBinding
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.adapter.BlockAdapter
import callback.ItemCallback
import app.adapter.ViewHolderFactory
import app.adapter2.SeizePosition
import ui.dialog.BaseDialog
import java.util.ArrayList
import java.util.Random

class LockDialog(context: Context, private val onSuccess: () -> Unit) : BaseDialog(context) {
    /**
     * Holds the two factors and their product; createQuestion fills all three, and result is what
     * the typed text is compared against.
     */
    data class QuestionEntity(
        var multiplier1: Int = 0,
        var multiplier2: Int = 0,
        var result: Int = 0
    )

    /**
     * type selects the key's role in both binding and input handling: 0 is a digit, 1 is delete, 2
     * is submit; number is only displayed for type 0.
     */
    data class NumberBean(
        val number: String,
        val type: Int,
        @DrawableRes
        val bgSelector: Int
    )

    class NumberHolder(
        private val binding: ItemLockNumberBinding,
        private val adapter: BlockAdapter<NumberBean>,
        private val callback: ItemCallback<NumberBean, Unit>
    ) : BaseViewHolder(binding.root) {
        companion object {
            fun onNumberClick(holder: NumberHolder, itemBean: NumberBean, view: View) {
                holder.callback.call(itemBean)
            }
        }

        /**
         * Hides the unused child per type: digits show their text, delete shows only its icon, and
         * submit shows neither and relies on its background selector.
         */
        override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
            val itemBean = adapter.getItem(seizePosition.itemIndex) ?: return
            binding.root.setBackgroundResource(itemBean.bgSelector)

            when (itemBean.type) {
                0 -> {
                    binding.numberTv.text = itemBean.number
                    binding.numberTv.show()
                    binding.deleteIv.makeInvisible()
                }

                1 -> {
                    binding.numberTv.makeInvisible()
                    binding.deleteIv.show()
                }

                2 -> {
                    binding.numberTv.makeInvisible()
                    binding.deleteIv.makeInvisible()
                }
            }
            binding.root.setOnClickListener { v ->
                onNumberClick(
                    this,
                    itemBean,
                    v
                )
            }
        }
    }


    val binding = DialogLockBinding.inflate(layoutInflater)
    val adapter: BlockAdapter<NumberBean> by lazy { BlockAdapter<NumberBean>() }

    companion object {
        fun adapterOf(dialog: LockDialog): BlockAdapter<NumberBean> {
            return dialog.adapter
        }

        fun questionOf(dialog: LockDialog): QuestionEntity {
            return dialog.createQuestion()
        }

        /**
         * Every key maps to the single view type 1000, which matches the one factory registered in
         * onCreate.
         */
        fun viewTypeOf(itemBean: NumberBean?): Int {
            return 1000
        }

        fun onNumberSelected(dialog: LockDialog, itemBean: NumberBean?) {
            dialog.onNumberInput(itemBean)
        }

        /**
         * Chinese uppercase numerals used to display the factors; keys run 1 to 9, which covers
         * every factor createQuestion can produce.
         */
        val numberMap = mapOf(
            1 to "壹",
            2 to "贰",
            3 to "叁",
            4 to "肆",
            5 to "伍",
            6 to "陆",
            7 to "柒",
            8 to "捌",
            9 to "玖"
        )
    }

    /**
     * Lazy, so the question is drawn on first use in onCreate and the same instance is later used
     * to check the answer.
     */
    val question by lazy { questionOf(this) }

    private fun onNumberInput(item: NumberBean?) {
        item?.let {
            when (item.type) {
                0 -> {
                    // Digits append to the current input, e.g. tapping 4 then 2 gives "42".
                    binding.resultTv.text =
                        StringBuffer(binding.resultTv.text).append(item.number)
                }

                1 -> {
                    // Delete drops the last character and is ignored when the input is empty.
                    if (!binding.resultTv.text.isNullOrEmpty()) {
                        binding.resultTv.text = binding.resultTv.text.subSequence(
                            0,
                            binding.resultTv.text.length - 1
                        ).toString()
                    }
                }

                2 -> {
                    // Submit compares the product's decimal string with the typed text; with
                    // factors 6 and 7 the input must be "42". A mismatch clears the field so the
                    // user retypes from scratch.
                    if (question.result.toString() == binding.resultTv.text) {
                        showLongToast("解锁成功")
                        // onSuccess runs before dismiss, so the caller reacts while the dialog is
                        // still showing.
                        onSuccess()
                        dismiss()
                    } else {
                        showLongToast("输入错误，请重试！")
                        binding.resultTv.text = ""
                    }
                }
            }
        }
    }

    /**
     * Builds the twelve keys in keypad order: 1 to 9, then 0, delete and submit, so the
     * three-column grid ends with a 0, delete, submit row. The number text on delete and submit is
     * never displayed.
     */
    private fun buildNumberList(): List<NumberBean> {
        val result = ArrayList<NumberBean>()
        for (i in 1..9) {
            result.add(NumberBean(i.toString(), 0, R.drawable.bg_lock_number_selector))
        }
        result.add(NumberBean("0", 0, R.drawable.bg_lock_number_selector))
        result.add(NumberBean("1", 1, R.drawable.bg_lock_number_selector))
        result.add(NumberBean("1", 2, R.drawable.bg_lock_submit_selector))
        return result
    }

    // Two distinct multipliers, each between 4 and 9
    private fun createQuestion(): QuestionEntity {
        val q = QuestionEntity()
        val random = Random()
        q.multiplier1 = random.nextInt(10)
        // Rejection sampling over nextInt(10): values 0 to 3 are redrawn, and for the second
        // factor so is a copy of the first. E.g. draws 2 then 8 give multiplier1 = 8, then draws 8
        // then 5 give multiplier2 = 5, so result = 40.
        while (q.multiplier1 <= 3) q.multiplier1 = random.nextInt(10)
        q.multiplier2 = random.nextInt(10)
        while (q.multiplier2 == q.multiplier1 || q.multiplier2 <= 3)
            q.multiplier2 = random.nextInt(10)
        q.result = q.multiplier1 * q.multiplier2
        return q
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only the factors are displayed; the product stays hidden as the expected answer.
        binding.textView.text = numberMap[question.multiplier1]
        binding.textView2.text = numberMap[question.multiplier2]
        binding.apply {
            recyclerView.setNumColumns(3)
            recyclerView.setItemSpacing(intPtToPx(12))
            // The type resolver and the factory are set up before setData supplies the keys.
            adapter.setTypeResolver { itemBean ->
                LockDialog.viewTypeOf(itemBean)
            }
            adapter.registerFactory(1000, object : ViewHolderFactory(recyclerView.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    // Each holder reads items from this dialog's adapter and reports taps through
                    // a LockDialogNumberCallback bound to this dialog.
                    return NumberHolder(
                        binding = ItemLockNumberBinding.inflate(LayoutInflater.from(context)),
                        adapter = adapterOf(this@LockDialog),
                        callback = LockDialogNumberCallback(this@LockDialog)
                    )
                }
            })
            adapter.attachRecyclerView(recyclerView)
            recyclerView.adapter = CommonRecyclerAdapter.create(adapter)
            adapter.setData(buildNumberList())
        }
    }


}
