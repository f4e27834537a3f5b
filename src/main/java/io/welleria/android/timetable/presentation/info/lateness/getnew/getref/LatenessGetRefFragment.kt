/*
 * Shows one lateness reference, either fetched by the presenter over the network or handed in
 * ready-made through the arguments. Button taps and error-widget actions become FragmentRef events
 * for LatenessGetRefPresenter, which pushes State back through render and calls openFile,
 * showCachedFile or showRetry. Create instances only through a Factory method, since each one
 * fills exactly one argument key.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.getref

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.share.PdfFileManager
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.info.lateness.widget.LatenessFullScreenErrorWidget
import io.welleria.android.timetable.presentation.info.lateness.widget.RefWidget
import com.google.android.material.button.MaterialButton
import express.cartypes.state.CarTypesStateView
import express.cartypes.state.FragmentArgs
import express.cartypes.state.FragmentRef
import express.cartypes.state.RefArgsAlt
import express.cartypes.state.State
import java.io.File
import moxy.presenter.InjectPresenter

class LatenessGetRefFragment : BaseFragment(), CarTypesStateView {

    @InjectPresenter
    lateinit var presenter: LatenessGetRefPresenter

    /**
     * The typed getSerializable overload exists only from API 33, so older releases use the
     * untyped call with a safe cast. A FragmentArgs under KEY starts a network load. Otherwise the
     * RefArgsAlt under KEY_ALT is required, and the !! throws if neither factory filled the
     * bundle.
     */
    override fun onPostCreate() {
        super.onPostCreate()
        val ref = requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(KEY, FragmentArgs::class.java)
            else
                it.getSerializable(KEY) as? FragmentArgs
        }

        if (ref != null)
            presenter.handleEvent(FragmentRef.LoadRef(ref))
        else {
            presenter.handleEvent(
                FragmentRef.SetupRef(
                    requireArguments().let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            it.getSerializable(KEY_ALT, RefArgsAlt::class.java)
                        else
                            it.getSerializable(KEY_ALT) as? RefArgsAlt
                    }!!
                )
            )
        }
    }

    override fun getLayoutId() = R.layout.fragment_lateness_get_ref

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<Toolbar>(R.id.toolbar).let {
            setGrayToolbar(it, title = getString(R.string.lateness_detail_title))
        }

        // RetryRef makes the presenter open the saved PDF, or download it into app storage first.
        requireView().findViewById<MaterialButton>(R.id.retryButton).setOnClickListener {
            presenter.handleEvent(FragmentRef.RetryRef)
        }

        // RefreshRef makes the presenter fetch a document URI and pass it to openFile.
        requireView().findViewById<MaterialButton>(R.id.refreshButton).setOnClickListener {
            presenter.handleEvent(FragmentRef.RefreshRef)
        }

        // CancelRef opens the send-by-email screen for the current reference id.
        requireView().findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
            presenter.handleEvent(FragmentRef.CancelRef)
        }
    }

    /**
     * Redraws from the whole State each time. The loading overlay follows state.loading, and an
     * error wins over the reference, so the reference widget is not updated while state.error is
     * set.
     */
    override fun render(state: State) {
        with(requireView()) {
            findViewById<FrameLayout>(R.id.loadingContainer).isVisible = state.loading
        }

        // Handle errors
        if (state.error == null) {
            with(requireView()) {
                findViewById<LatenessFullScreenErrorWidget>(R.id.errorWidget).isVisible = false
            }

            if (state.ref != null) {
                requireView().findViewById<RefWidget>(R.id.refWidget).setupView(state.ref)
            }
        } else {
            with(requireView()) {
                findViewById<LatenessFullScreenErrorWidget>(R.id.errorWidget).isVisible = true
                // The lambdas send DismissRef, which exits through the router, and ClearRef, which
                // navigates to the contacts screen.
                findViewById<LatenessFullScreenErrorWidget>(R.id.errorWidget).showError(
                    state.error,
                    { presenter.handleEvent(FragmentRef.DismissRef) },
                    { presenter.handleEvent(FragmentRef.ClearRef) }
                )
            }
        }
    }

    /**
     * The system DownloadManager then performs the transfer outside this fragment.
     */
    override fun openFile(filename: String, uri: Uri) {
        PdfFileManager.enqueueDownload(
            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager,
            filename,
            uri
        )
    }

    override fun showRetry() {
        Toast.makeText(
            requireContext(),
            getString(R.string.unexpected_file_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The file sits in the app files directory, either found there already or just written by the
     * presenter.
     */
    override fun showCachedFile(file: File) {
        PdfFileManager.openPdf(requireActivity(), file)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both keys are read back as Serializable in onPostCreate, and which one is filled decides the
     * start-up path.
     */
    companion object Factory {
        private const val KEY = "LatenessGetRefFragmentDataKey"
        private const val KEY_ALT = "LatenessGetRefFragmentDataKeyAlt"

        fun newInstance(data: FragmentArgs): LatenessGetRefFragment {
            val fragment = LatenessGetRefFragment()

            fragment.arguments = bundleOf(KEY to data)

            return fragment
        }

        fun newInstanceAlt(data: RefArgsAlt): LatenessGetRefFragment {
            val fragment = LatenessGetRefFragment()

            fragment.arguments = bundleOf(
                KEY_ALT to data,
            )

            return fragment
        }
    }
}
