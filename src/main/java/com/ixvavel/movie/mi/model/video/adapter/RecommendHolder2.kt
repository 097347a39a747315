/*
 * Shows a horizontal list of recommended titles for the TvDetailBean in the Block at the holder's
 * position. Each bind builds a new BlockAdapter of ItemBean whose only view type, 1000, is drawn
 * by ThreeHolder, and attaches it to the list. It then converts every rcmList entry into an
 * ItemBean. If nothing remains it hides the list; otherwise it shows the list and loads the items.
 */
package com.ixvavel.movie.mi.model.video.adapter

import app.adapter.BlockAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.hide
import app.util.intPtToPx
import app.adapter.ViewHolderFactory
import com.ixvavel.movie.mi.databinding.ItemRecommendBinding
import com.ixvavel.movie.mi.databinding.ItemThreeHBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.Image
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.main.adapter2.ThreeHolder
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.adapter2.SeizePosition

class RecommendHolder2(
    private val binding: ItemRecommendBinding,
    private val adapter: BlockAdapter<Block>
) : BaseViewHolder(binding.root) {
    private var tvDetail: TvDetailBean? = null;

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val data = adapter.getItem(seizePosition.getPosition()) ?: return
        tvDetail = data.tvDetailBean
        tvDetail.let {
            if (it == null) {
                // This return leaves bind itself, not only the let block, so a null detail changes
                // nothing on screen.
                return
            }
            val recyclerView = binding.recommendRv;

            val three = BlockAdapter<ItemBean>()
            three.setTypeResolver {
                itemViewType(it)
            }
            three.registerFactory(1000, ThreeHViewCreator(three, recyclerView.context))
            // A new listener is added on every bind, and its onScrolled body does nothing.
            recyclerView.addOnItemSelectedListener(RecommendScrollListener())
            val cusAdapter = three;
            cusAdapter.attachRecyclerView(recyclerView)
            recyclerView.adapter = CommonRecyclerAdapter.create(cusAdapter)

            recyclerView.setItemSpacing(
                20.intPtToPx()
            )

            // Only blockId, cover image, jump config, title, VIP flag, fee mode and tvId come from
            // the source item; the other fields are empty strings, null or 0.
            val list = it.rcmList
                ?.map { item ->
                    ItemBean(
                        item.blockId,
                        null,
                        Image(item.coverImg, null),
                        item.jumpConfig,
                        "",
                        "",
                        item.title,
                        "",
                        item.isVip,
                        "",
                        0,
                        item.feeMode,
                        null,
                        item.tvId
                    )
                }
            // A null rcmList is treated the same as an empty one.
            var localData = list ?: emptyList()
            if (localData.isEmpty()) {
                // An empty list hides the list view; a later non-empty bind shows it again.
                recyclerView.hide()
            } else {
                recyclerView.visibility = View.VISIBLE
                three.setData(localData)
                three.notifyDataChanged()
            }
        }
    }

    /**
     * Every item maps to 1000, the key under which ThreeHViewCreator is registered.
     */
    private fun itemViewType(itemBean: ItemBean): Int {
        return 1000;
    }

    private class ThreeHViewCreator(
        private val itemAdapter: BlockAdapter<ItemBean>,
        context: Context
    ) :
        ViewHolderFactory(context) {
        /**
         * Inflates ItemThreeHBinding against the parent without attaching it, and binds the holder
         * to the adapter passed in.
         */
        override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
            return ThreeHolder(
                ItemThreeHBinding.inflate(LayoutInflater.from(context), parent, false),
                itemAdapter
            )
        }
    }

    private class RecommendScrollListener : ItemSelectedListener {
        override fun onScrolled(
            recyclerView: RecyclerView?,
            oldFocused: RecyclerView.ViewHolder?,
            dx: Int,
            dy: Int
        ) {
        }
    }
}
