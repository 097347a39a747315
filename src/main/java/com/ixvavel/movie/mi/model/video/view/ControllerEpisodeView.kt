/*
 * Fills the episode row and the episode-range row of a player control panel. Each row is a
 * RecyclerView backed by a BlockAdapter with a single view type. showEpisodes sets the inherited
 * index to the selected episode, and showIndexes divides that index by ten to choose the selected
 * block, so it relies on showEpisodes having run first. Selecting an episode row calls
 * scrollToEpisodeIndex. Selecting a range row calls scrollIndexTo, either directly or posted until
 * after the current layout pass.
 */
package com.ixvavel.movie.mi.model.video.view

import app.adapter.BlockAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.intPtToPx
import app.adapter.ViewHolderFactory
import com.ixvavel.movie.mi.databinding.ItemControllerEpisodeBinding
import com.ixvavel.movie.mi.databinding.ItemPlayControllerIndexItemBinding
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.IndexBean
import com.ixvavel.movie.mi.model.video.adapter.ControllerEpisodeHolder
import com.ixvavel.movie.mi.model.video.adapter.ControllerIndexHolder
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter

class ControllerEpisodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpisodeView(context, attrs, defStyleAttr) {

    /**
     * Created on first use and then kept, so repeated showEpisodes calls reuse the same adapter
     * instance.
     */
    private val episodeAdapter by lazy { BlockAdapter<EpisodeBean>() }


    override fun showEpisodes(episodes: List<EpisodeBean>) {
        val rv = binding.episodeList

        // Every item resolves to type 1000, the only type registered here, so all rows share one
        // holder.
        episodeAdapter.setTypeResolver { 1000 }
        episodeAdapter.registerFactory(
            1000,
            object : ViewHolderFactory(binding.root.context)
            {
                override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                    val binding = ItemControllerEpisodeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )

                    // Clicks on a holder are routed to this view's onClick.
                    return ControllerEpisodeHolder(binding, episodeAdapter, this@ControllerEpisodeView::onClick)
                }
            }
        )


        episodeAdapter.attachRecyclerView(rv)
        rv.adapter = CommonRecyclerAdapter.create(episodeAdapter)
        rv.setOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(
                parent: RecyclerView?, itemView: RecyclerView.ViewHolder?, position: Int, extra: Int
            ) {
                // A null holder means no row is selected, and such events are ignored.
                if (itemView != null) {
                    scrollToEpisodeIndex(position)
                }
            }
        })

        rv.layoutParams.height = 108.intPtToPx()
        rv.setItemSpacing(24.intPtToPx())
        rv.requestLayout()

        episodeAdapter.setData(episodes)
        episodeAdapter.notifyDataChanged()


        // Takes the first episode flagged isSelected. With flags on items 3 and 5, index becomes
        // 3. With none flagged, or if indexOf returns -1, index falls back to 0.
        val selectedEpisodes = episodes.filter { it.isSelected }
        index = if (selectedEpisodes.isEmpty()) {
            0
        } else {
            episodes.indexOf(selectedEpisodes.get(0))
        }
        if (index == -1) index = 0
        rv.scrollToPosition(index)
        bindViewModel(episodes)
    }



    override val indexAdapter by lazy { BlockAdapter<IndexBean>() }

    override fun showIndexes(episodes: List<EpisodeBean>) {
        val rv = binding.indexList

        indexAdapter.setTypeResolver { 1000 }
        indexAdapter.registerFactory(
            1000,
            object : ViewHolderFactory(binding.root.context)
            {
                override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                    val binding = ItemPlayControllerIndexItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )

                    return ControllerIndexHolder(binding, indexAdapter)
                }
            }
        )


        indexAdapter.attachRecyclerView(rv)
        rv.adapter = CommonRecyclerAdapter.create(indexAdapter)
        rv.setOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(
                parent: RecyclerView?, itemView: RecyclerView.ViewHolder?, position: Int, extra: Int
            ) {
                // A selection only scrolls when its row has focus or when fastMark is set.
                // fastMark is then cleared, so it allows just one unfocused selection through.
                if (itemView != null && (fastMark || itemView.itemView.hasFocus())) {
                    // While the RecyclerView is computing layout, the call is posted so that it
                    // runs after the current layout pass instead of during it.
                    if (binding.indexList.isComputingLayout) {
                        binding.indexList.post { scrollIndexTo(position) }
                    } else {
                        scrollIndexTo(position)
                    }
                    fastMark = false
                }
            }
        })

        rv.layoutParams.height = 124.intPtToPx()
        rv.setPadding(0.intPtToPx(), 24.intPtToPx(), 0.intPtToPx(), 0)
        rv.requestLayout()

        // Sets the numbering offset. If the first episode's currentNum is 5, the offset is 4 and
        // labels start at 5. Otherwise labels start at 1.
        val firstEpisodeNum = if (episodes.isNotEmpty() && episodes[0].currentNum > 0) {
            episodes[0].currentNum - 1
        } else {
            0
        }

        // one index entry per block of 10 episodes
        val indexes = episodes.filterIndexed { i, _ -> i % 10 == 0 }
            .mapIndexed { i, _ ->
                IndexBean(
                    false,
                    "${firstEpisodeNum + i * 10 + 1}-${firstEpisodeNum + (i + 1) * 10}",
                    i * 10
                )
            }.toMutableList()

        // Trims the last label to the real episode count. With offset 0, 23 episodes give the
        // labels 1-10, 11-20 and 21-23. With 21 episodes, lastNum and lastEpisodeNum are both 21,
        // so the last label is just 21.
        if (indexes.isNotEmpty()) {
            val lastNum = firstEpisodeNum + (indexes.size - 1) * 10 + 1
            val lastEpisodeNum = firstEpisodeNum + episodes.size
            indexes[indexes.size - 1].title = if (lastNum == lastEpisodeNum) {
                "${lastEpisodeNum}"
            } else {
                "${lastNum}-${lastEpisodeNum}"
            }
        }

        // Index 23 gives block 2 when at least three blocks exist. An index beyond the last block
        // falls back to 0.
        selectedIndexPosition = if ((index / 10) < indexes.size) {
            index / 10
        } else {
            0
        }
        // The isSelected flag goes on the first entry, while the chosen block is carried
        // separately in selectedIndexPosition.
        if (indexes.isNotEmpty()) {
            indexes[0].isSelected = true
        }

        indexAdapter.setData(indexes)
    }

    /**
     * Ignores oldSelectedPosition and redraws every episode row.
     */
    override fun refreshEpisode(oldSelectedPosition: Int) {
        episodeAdapter.notifyDataChanged()
    }
}
