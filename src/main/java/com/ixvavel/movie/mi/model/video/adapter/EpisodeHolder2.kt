/*
 * Binds the episode-picker row of a detail page from the Block at the holder's position. It marks
 * one episode as selected, shows the episode views and passes the list to EpisodeView. The
 * selected episode is the one matching lastRecords.episodeId, or the first one when there is no
 * record, the id is 0 or no episode matches. Picks made in EpisodeView come back through
 * EpisodeSelectHandler to playClick, using the tvDetailBean stored by the latest bind.
 */
package com.ixvavel.movie.mi.model.video.adapter

import app.adapter.BlockAdapter
import android.view.View
import app.util.show
import com.ixvavel.movie.mi.databinding.ItemDetailEpisodeBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.video.view.EpisodeView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class EpisodeHolder2(
    private val binding: ItemDetailEpisodeBinding,
    private val adapter: BlockAdapter<Block>,
    private val playClick: (Int, Int, String, View, TvDetailBean?, Int) -> Unit
) : BaseViewHolder(binding.root) {
    var tvDetailBean: TvDetailBean? = null
        private set

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val block = adapter.getItem(seizePosition.getPosition()) ?: return
        tvDetailBean = block.tvDetailBean
        tvDetailBean.let {
            if (
                it == null
                || it.episodeList == null
                || it.episodeList.isEmpty()
            ) {
                // When there is no bean or no episodes, bind leaves the views as they are and does
                // not hide them.
                return@let
            }
            if (
                it.lastRecords != null
                && it.lastRecords.episodeId != 0
            ) {
                // Only the chosen episode is set here; isSelected flags already set on other
                // episodes are not cleared.
                findEpisodeIndex(it.lastRecords.episodeId, it.episodeList)
                    .let { index ->
                        it.episodeList[index].isSelected = true
                    }
            } else {
                it.episodeList[0].isSelected = true
            }
            binding.episodeView.show()
            binding.selectEpisodeTv.show()
            binding.episodeView.setData(it.episodeList, EpisodeSelectHandler());
        }
    }

    /**
     * A linear scan returns the first matching index, or 0 when nothing matches, so an unknown id
     * selects the first episode.
     */
    fun findEpisodeIndex(episodeId: Int, data: List<EpisodeBean>): Int {
        data.forEachIndexed { index: Int, item: EpisodeBean ->
            if (item.episodeId == episodeId) {
                return index
            }
        }
        return 0;
    }

    val episodeView: EpisodeView get() {
        return binding.episodeView;
    }

    private inner class EpisodeSelectHandler : (Int) -> Unit {
        override fun invoke(episodeIndex: Int) {
            // tvId falls back to 0 and title to an empty string, and the last argument is always
            // 0.
            playClick(
                tvDetailBean?.tvId ?: 0,
                episodeIndex,
                tvDetailBean?.title ?: "",
                binding.root,
                tvDetailBean,
                0
            )
        }
    }
}
