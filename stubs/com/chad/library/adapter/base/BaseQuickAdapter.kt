// Stand-in for BaseRecyclerViewAdapterHelper 3.x/4.x BaseQuickAdapter (com.github.CymChad, not
// served on Maven Central): one item layout, an optional header row, item and child click
// listeners, a diff update and the load-more module for adapters that implement LoadMoreModule.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Splits adapter positions into an optional header row, then the data items, then a load-more row,
 * and maps each position to one of three view types. The header count is offset out of every data
 * position: in click callbacks, in bind calls and in insert and remove notifications. A single
 * header FrameLayout is built once, reused, and detached from its old parent before it is wrapped
 * in a holder. setList, setNewInstance and the no-callback path of setDiffNewData reset the
 * load-more module. context needs onAttachedToRecyclerView to have run first, since recyclerView
 * is lateinit.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    lateinit var recyclerView: RecyclerView
        private set
    val context: Context get() = recyclerView.context

    private var headerLayout: FrameLayout? = null
    var headerWithEmptyEnable = false
    private var diffCallback: DiffUtil.ItemCallback<T>? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var _loadMoreModule: BaseLoadMoreModule? = null

    val loadMoreModule: BaseLoadMoreModule
        get() = _loadMoreModule ?: throw IllegalStateException("Please first implements LoadMoreModule")

    init {
        if (this is LoadMoreModule) _loadMoreModule = BaseLoadMoreModule(this)
    }

    protected abstract fun convert(holder: VH, item: T)

    val headerLayoutCount: Int get() = if (headerLayout != null && (data.isNotEmpty() || headerWithEmptyEnable)) 1 else 0

    private fun loadMoreCount(): Int = if (_loadMoreModule?.hasLoadMoreView() == true) 1 else 0

    override fun getItemCount(): Int = headerLayoutCount + data.size + loadMoreCount()

    override fun getItemViewType(position: Int): Int = when {
        position < headerLayoutCount -> HEADER_VIEW
        position - headerLayoutCount < data.size -> 0
        else -> LOAD_MORE_VIEW
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = when (viewType) {
        HEADER_VIEW -> {
            (headerLayout!!.parent as? ViewGroup)?.removeView(headerLayout)
            BaseViewHolder(headerLayout!!) as VH
        }
        LOAD_MORE_VIEW -> BaseViewHolder(_loadMoreModule!!.createView(parent)) as VH
        else -> {
            val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH
            bindViewClickListener(holder)
            holder
        }
    }

    private fun bindViewClickListener(holder: VH) {
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition - headerLayoutCount
            if (position >= 0) onItemClickListener?.onItemClick(this, v, position)
        }
        for (id in childClickViewIds) {
            holder.itemView.findViewById<View>(id)?.let { child ->
                if (!child.isClickable) child.isClickable = true
                child.setOnClickListener { v ->
                    val position = holder.bindingAdapterPosition - headerLayoutCount
                    if (position >= 0) onItemChildClickListener?.onItemChildClick(this, v, position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (holder.itemViewType) {
            HEADER_VIEW -> Unit
            LOAD_MORE_VIEW -> _loadMoreModule?.bind(holder)
            else -> convert(holder, getItem(position - headerLayoutCount))
        }
        _loadMoreModule?.autoLoadMore(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun getItem(position: Int): T = data[position]

    fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun setHeaderView(view: View): Int {
        val layout = headerLayout ?: FrameLayout(view.context).also { headerLayout = it }
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.removeAllViews()
        layout.addView(view)
        notifyDataSetChanged()
        return 0
    }

    fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        _loadMoreModule?.reset()
        notifyDataSetChanged()
    }

    fun setNewInstance(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        _loadMoreModule?.reset()
        notifyDataSetChanged()
    }

    fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyItemRangeInserted(data.size - newData.size + headerLayoutCount, newData.size)
    }

    fun addData(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1 + headerLayoutCount)
    }

    fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        notifyItemRemoved(position + headerLayoutCount)
    }

    fun setDiffCallback(callback: DiffUtil.ItemCallback<T>) {
        diffCallback = callback
    }

    /** Works out the changes with the diff callback given before, on the calling thread. */
    fun setDiffNewData(list: MutableList<T>?) {
        val callback = diffCallback ?: return setNewInstance(list)
        val old = data
        val new = list ?: arrayListOf()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = callback.areItemsTheSame(old[o]!!, new[n]!!)
            override fun areContentsTheSame(o: Int, n: Int) = callback.areContentsTheSame(old[o]!!, new[n]!!)
        })
        data = new
        if (headerLayoutCount == 0) result.dispatchUpdatesTo(this) else notifyDataSetChanged()
    }

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
    }
}
