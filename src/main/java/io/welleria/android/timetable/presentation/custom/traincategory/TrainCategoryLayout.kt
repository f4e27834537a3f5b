/*
 * A white, full-width filter panel that lists train categories in a RecyclerView and passes its
 * close and apply clicks to callbacks set by the caller. It hosts a Moxy presenter through its own
 * MvpDelegate, created on first use and chained to a parent delegate. The owner should call
 * attachParentDelegate before anything touches the delegate, because the delegate keeps whatever
 * parent was set when it was built. After that, window visibility drives attach, and detaching
 * from the window saves state and detaches.
 */
package io.welleria.android.timetable.presentation.custom.traincategory

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.viewmodel.TrainCategoryViewModel
import kotlinx.android.synthetic.main.layout_train_category_filter.*
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import app.ui.base.BaseMvpView
import timetable.trains.TrainCategoryAdapter
import app.util2.floatDpToPx

class TrainCategoryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BaseMvpView {
    private var adapter: TrainCategoryAdapter
    private var parentDelegate: MvpDelegate<*>? = null
    private var delegate: MvpDelegate<Any?>? = null

    // Created lazily so that the parent delegate is already set
    private val mvpDelegate: MvpDelegate<Any?>
        get() = delegate ?: MvpDelegate<Any?>(this).also {
            delegate = it
            // The view id is the delegate tag, so two layouts share a tag only when they share an
            // id.
            delegate?.setParentDelegate(parentDelegate, id.toString())
        }

    @InjectPresenter
    lateinit var presenter: TrainCategoryPresenter

    var onApplyFilter: (() -> Unit)? = null
    var onCloseBtnClick: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.layout_train_category_filter, this)

        // Adds 20 dp of bottom padding, converted to pixels.
        setPadding(0, 0, 0, floatDpToPx(20.0f))
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        adapter = TrainCategoryAdapter()
        train_category_list_rv.adapter = adapter
        train_category_list_rv.layoutManager = LinearLayoutManager(context)

        train_category_filter_close_btn.setOnClickListener { onCloseBtnClick?.invoke() }
        train_category_filter_apply_btn.setOnClickListener { onApplyFilter?.invoke() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // State is saved before detaching so the presenter state can be restored on the next
        // attach.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only VISIBLE re-attaches; other visibility values leave the delegate as it is.
        if (visibility == View.VISIBLE) {
            mvpDelegate.onAttach()
        }
    }

    /**
     * Replaces what the list shows through the adapter.
     */
    fun setTrainCategories(trainCategories: List<TrainCategoryViewModel>) {
        adapter.updateCategories(trainCategories)
    }

    fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        // Creates the delegate with the new parent, then attaches it straight away.
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }
}
