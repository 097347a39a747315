package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.util2.inflate
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * One provider renders one view type of a BaseProviderMultiAdapter.
 */
abstract class BaseItemProvider<T> {

    lateinit var context: Context

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Returns the view type handled by this provider.
     */
    abstract fun getItemViewType(): Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * By default this ignores payloads, so partial refreshes change nothing unless a subclass
     * overrides it.
     */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * Held weakly, so the provider never keeps its adapter alive; after collection the referent is
     * null.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * NONE means no locking. The list is built on first access and must stay on one thread.
     */
    private val childClickIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }
    fun getChildClickIds() = getChildClickIdsValue()
    private fun getChildClickIdsValue() = childClickIds.value

    private val itemClickIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }
    fun getItemClickIds() = getItemClickIdsValue()
    private fun getItemClickIdsValue() = itemClickIds.value

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflated with attachToRoot false, so the caller adds the view to the parent.
        return BaseViewHolder(parent.inflate(getLayoutId()))
    }

    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    /**
     * Callback when an item in this class is clicked
     */
    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Callback when an item in this class is long clicked
     */
    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    /**
     * Callback when a child of this item is clicked
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Callback when a child of this item is long clicked
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    /**
     * Only a WeakReference is stored, so attaching again replaces the previous adapter.
     */
    fun attachAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }
}
