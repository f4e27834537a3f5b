/*
 * Screen that shows the photos of one express car class. newInstance stores the class type in the
 * arguments, and onPostCreate reads it back and hands it to the presenter. The presenter answers
 * through showPhotos with the resolved ExpressClass and its photo list, which fill the heading and
 * the adapter. Injection in onAttach must come before the presenter is first used, because the
 * presenter is built from presenterProvider.
 */
package ui.express

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.photosview.ExpressPhotosViewPresenter
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_express_photos_view.*
import moxy.ktx.moxyPresenter
import rail.ticket.ExpressClass

class ExpressPhotosFragment : BaseFragment(), ExpressPhotosView {

    /**
     * Created on first access through the injected provider, so it depends on onAttach having run
     * the injection.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<ExpressPhotosViewPresenter>

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets presenterProvider before anything can reach the
        // presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        fun newInstance(classType: String) =
            ExpressPhotosFragment().apply {
                val arguments = Bundle()
                // This key must match the one read in onPostCreate.
                arguments.putString("class_type", classType)
                this.arguments = arguments
            }
    }

    private val photosAdapter = ExpressPhotosAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_express_photos_view

    override fun onPostCreate() {
        // A missing argument becomes an empty string rather than null, and the presenter receives
        // that string as is.
        val classType = arguments?.getString("class_type").orEmpty()
        presenter.setClassType(classType)
    }

    override fun setupViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recycler_view_photos.adapter = photosAdapter
        recycler_view_photos.layoutManager = LinearLayoutManager(context)
    }

    override fun showPhotos(classType: ExpressClass, photos: List<String>) {
        // The class's own string resource is formatted into the car_photos_of template.
        text_view_car_photos.text =
            getString(R.string.car_photos_of, getString(classType.classTypeOf))
        photosAdapter.setPhotos(photos)
    }
}
