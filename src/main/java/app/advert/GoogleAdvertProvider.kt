/*
 * Turns one Google native-ad request into an Observable that emits exactly one AdvertModel and
 * then completes. Each subscription builds its own AdLoader and starts one load on the main
 * thread. The native-ad callback copies the ad's texts into the model, and the failure listener
 * emits AdvertModel.empty instead of an error.
 */
package app.advert

import android.content.Context
import app.push.AdProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.welleria.android.timetable.domain.model.AdvertModel
import timber.log.Timber

/**
 * Loads one native advert through the Google Mobile Ads loader. A failed load gives the empty
 * advert, so the list keeps its placeholder.
 */
class GoogleAdvertProvider(private val context: Context) : AdvertProvider {

    /**
     * This is a getter, so every read returns a new cold Observable. No ad is requested until that
     * Observable is subscribed.
     */
    override val featuredAdvert: Observable<AdvertModel>
        get() = Observable.create<AdvertModel> { emitter ->
            val loader = AdLoader.Builder(context, AD_UNIT_ID)
                .forNativeAd { nativeAd ->
                    emitter.onNext(
                        AdvertModel(
                            provider = AdProvider.GOOGLE,
                            action = nativeAd.callToAction,
                            company = nativeAd.advertiser,
                            title = nativeAd.headline,
                            body = nativeAd.body,
                            nativeAd = nativeAd
                        )
                    )
                    emitter.onComplete()
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Timber.tag("Advert").d("Native ad not loaded: %s", error)
                        // Failure arrives as a normal item rather than onError, so subscribers
                        // need no error branch for a failed load.
                        emitter.onNext(AdvertModel.empty)
                        emitter.onComplete()
                    }
                })
                .build()
            loader.loadAd(AdRequest.Builder().build())
        }.subscribeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val AD_UNIT_ID = "schedule_native"
    }
}
