/*
 * Fills one secondary horizontal list on a play-detail page with either topic or recommendation
 * items, chosen by the type of the PlayDetailBean at the holder's sub-position. Each bind builds a
 * fresh BlockAdapter through a Lazy and registers one view factory under type 1000, with a
 * resolver that returns 1000 for every item. It then wraps the adapter in a CommonRecyclerAdapter,
 * sizes and pads the list, and sets the data. The same Lazy goes to the view creator, so the
 * holders it creates read from the adapter that bind filled.
 */
package com.ixvavel.movie.mi.model.video.adapter

import app.adapter.BlockAdapter
import android.content.Context
import android.view.ViewGroup
import app.util.intPtToPx
import app.adapter.ViewHolderFactory
import com.ixvavel.movie.mi.databinding.ItemPlayDetailIndexBinding
import com.ixvavel.movie.mi.datasource.bean.PlayDetailBean
import com.ixvavel.movie.mi.datasource.bean.RecommendBean
import com.ixvavel.movie.mi.datasource.bean.TopicBean
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.adapter2.SeizePosition

class PlayDetailHolder(
    private val binding: ItemPlayDetailIndexBinding,
    private val adapter: BlockAdapter<PlayDetailBean<*>>
) : BaseViewHolder(binding.root) {

    /**
     * Both helpers read Lazy.value, which runs the factory on first access and returns that same
     * adapter on later reads.
     */
    companion object {
        private fun getTopicAdapter(lazyTopicAdapter: Lazy<BlockAdapter<TopicBean>>): BlockAdapter<TopicBean> {
            return lazyTopicAdapter.value;
        }

        private fun getRecommendAdapter(lazyRecommendAdapter: Lazy<BlockAdapter<RecommendBean>>): BlockAdapter<RecommendBean> {
            return lazyRecommendAdapter.value;
        }
    }

    override fun bind(
        holder: BaseViewHolder,
        seizePosition: SeizePosition
    ) {
        val bean = adapter.getItem(seizePosition.getSubPosition()) ?: return
        // Type 103 holds a topic list and 104 a recommendation list; any other type leaves the
        // list untouched. The casts of bean.t are unchecked.
        when (bean.type) {
            103 -> {
                this.bindTopicList(bean.t as List<TopicBean>);
            }

            104 -> {
                this.bindRecommendList(bean.t as List<RecommendBean>);
            }
        }
    }

    private fun bindTopicList(data: List<TopicBean>) {
        // Because each bind creates a new Lazy, each bind installs a new adapter instead of
        // reusing the previous one.
        val lazyTopicAdapter = lazy { TopicAdapterFactory.getInstance() };
        val recyclerView: YstHorizontalRecyclerView = binding.secondaryList;
        getTopicAdapter(lazyTopicAdapter)
            .setTypeResolver { i ->
                topicItemType(i)
            }
        getTopicAdapter(lazyTopicAdapter)
            .registerFactory(1000, TopicViewCreator(lazyTopicAdapter, binding.root.context))
        val cusAdapter = getTopicAdapter(lazyTopicAdapter)
        cusAdapter.attachRecyclerView(recyclerView)
        recyclerView.adapter = CommonRecyclerAdapter.create(cusAdapter)

        // Topic rows are 324pt tall with 90/74/90/0 padding, while recommendation rows below use
        // 408pt and 90/69/42/0.
        recyclerView.layoutParams.height = 324.intPtToPx();
        recyclerView.setPadding(
            90.intPtToPx(),
            74.intPtToPx(),
            90.intPtToPx(),
            0
        )
        recyclerView.setItemSpacing(32.intPtToPx())
        recyclerView.requestLayout();
        // The data is set last, after the adapter is attached and the list is laid out.
        getTopicAdapter(lazyTopicAdapter).setData(data)
    }

    private fun bindRecommendList(data: List<RecommendBean>) {
        val lazyRecommendAdapter = lazy { RecommendAdapterFactory.getInstance() };
        val recyclerView: YstHorizontalRecyclerView = binding.secondaryList;
        getRecommendAdapter(lazyRecommendAdapter)
            .setTypeResolver() { i->
                recommendItemType(i)
            }
        getRecommendAdapter(lazyRecommendAdapter)
            .registerFactory(1000, RecommendViewCreator(lazyRecommendAdapter, binding.root.context))
        val adapter = getRecommendAdapter(lazyRecommendAdapter);
        adapter.attachRecyclerView(recyclerView)
        recyclerView.adapter = CommonRecyclerAdapter.create(adapter)

        recyclerView.layoutParams.height = 408.intPtToPx();

        recyclerView.setPadding(
            90.intPtToPx(),
            69.intPtToPx(),
            42.intPtToPx(),
            0
        )
        recyclerView.setItemSpacing(32.intPtToPx())
        recyclerView.requestLayout();
        adapter.setData(data)
    }

    /**
     * getInstance builds a new BlockAdapter on every call and keeps no cached instance.
     */
    private class TopicAdapterFactory : () -> BlockAdapter<TopicBean> {
        companion object {
            fun getInstance(): BlockAdapter<TopicBean> {
                return TopicAdapterFactory().invoke();
            }
        }

        override fun invoke(): BlockAdapter<TopicBean> {
            return BlockAdapter();
        }
    }

    private class RecommendAdapterFactory : () -> BlockAdapter<RecommendBean> {
        companion object {
            fun getInstance(): BlockAdapter<RecommendBean> {
                return RecommendAdapterFactory().invoke();
            }
        }

        override fun invoke(): BlockAdapter<RecommendBean> {
            return BlockAdapter();
        }
    }

    /**
     * Topic items are drawn by AlbumHolder and recommendation items by RecommendHolder, both bound
     * to the Lazy's adapter.
     */
    private class TopicViewCreator(
        val lazyTopicAdapter: Lazy<BlockAdapter<TopicBean>>,
        context: Context
    ) :
        ViewHolderFactory(context) {
        override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
            return AlbumHolder(parent.context, getTopicAdapter(lazyTopicAdapter))
        }
    }

    private class RecommendViewCreator(
        val lazyRecommendAdapter: Lazy<BlockAdapter<RecommendBean>>,
        context: Context
    ) :
        ViewHolderFactory(context) {
        override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
            return RecommendHolder(
                parent.context, getRecommendAdapter(lazyRecommendAdapter)
            )
        }
    }

}


/**
 * Both resolvers return 1000 for every item, which matches the only factory key registered in
 * bind.
 */
private fun topicItemType(item: TopicBean): Int = 1000

private fun recommendItemType(item: RecommendBean): Int = 1000
