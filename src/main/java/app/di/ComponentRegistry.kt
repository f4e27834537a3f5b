/*
 * Holds a set of lazily built Dagger components, each looked up by a Class, and all built from one
 * shared AppDependencies that wraps the AppComponent passed to setAppComponent. Callers ask
 * getComponent for a class, and the matching private getter builds the component on first use and
 * caches it in a nullable field, so later calls get the same instance. clearComponent nulls one
 * cache field so that the next request rebuilds it, and clearAll does this for a fixed list of
 * classes. setAppComponent must run before any request that reaches AppDependencies, because
 * appComponent is lateinit and reading it earlier throws.
 */
package app.di

import app.di2.ZalroRixComponent
import app.di2.ZalroRixInjector
import app.di2.AgreementComponent
import app.di2.AgreementInjector
import app.di2.AgreementsComponent
import app.di2.AgreementsInjector
import app.di2.AppComponent
import app.di2.AppComponent2
import app.di2.AppDependencies
import app.di2.BuyTicketComponent
import app.di2.BuyTicketInjector
import app.di2.DetailScheduleComponent
import app.di2.DetailScheduleInjector
import app.di2.FavoritesComponent
import app.di2.FavoritesInjector
import app.di2.InfoTicketComponent
import app.di2.InfoTicketInjector
import app.di2.LatenessComponent
import app.di2.LatenessEvent
import app.di2.NewsComponent
import app.di2.NewsInjector
import app.di2.PersonalDataComponent
import app.di2.PersonalDataInjector
import app.di2.PresenterScope
import app.di2.PushComponent
import app.di2.PushDependencies
import app.di2.PushHistoryComponent
import app.di2.PushInjector
import app.di2.QRScannerComponent
import app.di2.QRScannerInjector
import app.di2.ScheduleComponent
import app.di2.ScheduleInjector
import app.di2.SearchStationComponent
import app.di2.SearchStationInjector
import app.di2.SettingsComponent
import app.di2.ThanksBuyingComponent
import app.di2.ThanksBuyingInjector
import app.di2.TicketsComponent
import app.di2.TicketsInjector
import app.di2.TutorialComponent
import app.di2.TutorialInjector

/**
 * As an object, its caches live as long as the process; nothing here is synchronized, and every
 * getter does a plain check-then-assign.
 */
object ComponentRegistry {

    /**
     * Set only by setAppComponent. getAppDependencies reads it, and so does
     * getComponent(AppComponent::class.java), so any such access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appComponent : AppComponent
    /**
     * Each nullable field from here on caches one built component. Null means it was never built
     * or has been cleared, and the matching getter builds a new one on the next request.
     */
    private var tutorialInjector: TutorialInjector? = null
    private var agreementsInjector: AgreementsInjector? = null
    private var agreementInjector: AgreementInjector? = null
    /**
     * Shared parent passed to every feature component builder. Clearing it makes the next feature
     * build create a new one, but components already built keep the instance they were given.
     */
    private var appDependencies: AppDependencies? = null
    private var scheduleInjector: ScheduleInjector? = null
    private var detailScheduleInjector: DetailScheduleInjector? = null
    private var buyTicketInjector: BuyTicketInjector? = null
    private var personalDataInjector: PersonalDataInjector? = null
    private var thanksBuyingInjector: ThanksBuyingInjector? = null
    private var favoritesInjector: FavoritesInjector? = null
    private var newsInjector: NewsInjector? = null
    /**
     * Cached under the PresenterScope class rather than an ...Injector type, so
     * getComponent(PresenterScope::class.java) returns the component built by SettingsComponent.
     */
    private var settingsScope: PresenterScope? = null
    private var pushInjector: PushInjector? = null
    /**
     * Holds the component built by LatenessComponent and is requested as
     * LatenessEvent::class.java.
     */
    private var latenessEvent: LatenessEvent? = null
    private var ticketsInjector: TicketsInjector? = null
    private var qrScannerInjector: QRScannerInjector? = null
    private var searchStationInjector: SearchStationInjector? = null
    private var zalroRixInjector: ZalroRixInjector? = null
    private var infoTicketInjector: InfoTicketInjector? = null
    /**
     * Filled from PushHistoryComponent, not PushComponent; the PushComponent result goes to
     * pushInjector instead.
     */
    private var pushDependencies: PushDependencies? = null

    /**
     * The pattern used by every feature getter below: on first call it fetches AppDependencies
     * through getComponent, which may itself build AppComponent2 first, then builds the component,
     * caches it and returns it until it is cleared.
     */
    private fun getZalroRixInjector(): ZalroRixInjector {
        if (zalroRixInjector == null) {
            zalroRixInjector = ZalroRixComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        // The cast only removes nullability, since the field was either just assigned or was
        // already non-null.
        return zalroRixInjector as ZalroRixInjector
    }

    private fun getAgreementInjector(): AgreementInjector {
        if (agreementInjector == null) {
            agreementInjector = AgreementComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return agreementInjector as AgreementInjector
    }

    private fun getAgreementsInjector(): AgreementsInjector {
        if (agreementsInjector == null) {
            agreementsInjector = AgreementsComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return agreementsInjector as AgreementsInjector
    }

    /**
     * Reads the lateinit field directly, so it throws if setAppComponent has not been called yet.
     */
    private fun getAppComponent(): AppComponent {
        return appComponent
    }

    private fun getBuyTicketInjector(): BuyTicketInjector {
        if (buyTicketInjector == null) {
            buyTicketInjector = BuyTicketComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return buyTicketInjector as BuyTicketInjector
    }

    private fun getDetailScheduleInjector(): DetailScheduleInjector {
        if (detailScheduleInjector == null) {
            detailScheduleInjector = DetailScheduleComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return detailScheduleInjector as DetailScheduleInjector
    }

    private fun getFavoritesInjector(): FavoritesInjector {
        if (favoritesInjector == null) {
            favoritesInjector = FavoritesComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return favoritesInjector as FavoritesInjector
    }

    private fun getPushInjector(): PushInjector {
        if (pushInjector == null) {
            pushInjector = PushComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return pushInjector as PushInjector
    }

    private fun getInfoTicketInjector(): InfoTicketInjector {
        if (infoTicketInjector == null) {
            infoTicketInjector = InfoTicketComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return infoTicketInjector as InfoTicketInjector
    }

    private fun getLatenessEvent(): LatenessEvent {
        if (latenessEvent == null) {
            latenessEvent = LatenessComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }

        return latenessEvent as LatenessEvent
    }

    private fun getNewsInjector(): NewsInjector {
        if (newsInjector == null) {
            newsInjector = NewsComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return newsInjector as NewsInjector
    }

    private fun getPersonalDataInjector(): PersonalDataInjector {
        if (personalDataInjector == null) {
            personalDataInjector = PersonalDataComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return personalDataInjector as PersonalDataInjector
    }

    /**
     * Builds PushHistoryComponent, and the result is stored and returned as PushDependencies.
     */
    private fun getPushDependencies(): PushDependencies {
        if (pushDependencies == null) {
            pushDependencies = PushHistoryComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return pushDependencies as PushDependencies
    }

    private fun getQrScannerInjector(): QRScannerInjector {
        if (qrScannerInjector == null) {
            qrScannerInjector = QRScannerComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return qrScannerInjector as QRScannerInjector
    }

    private fun getScheduleInjector(): ScheduleInjector {
        if (scheduleInjector == null) {
            scheduleInjector = ScheduleComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return scheduleInjector as ScheduleInjector
    }

    private fun getSearchStationInjector(): SearchStationInjector {
        if (searchStationInjector == null) {
            searchStationInjector = SearchStationComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return searchStationInjector as SearchStationInjector
    }

    /**
     * The settings component is built here, but it is exposed and cleared under PresenterScope.
     */
    private fun getSettingsScope(): PresenterScope {
        if (settingsScope == null) {
            settingsScope = SettingsComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return settingsScope as PresenterScope
    }

    private fun getThanksBuyingInjector(): ThanksBuyingInjector {
        if (thanksBuyingInjector == null) {
            thanksBuyingInjector = ThanksBuyingComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return thanksBuyingInjector as ThanksBuyingInjector
    }

    private fun getTutorialInjector(): TutorialInjector {
        if (tutorialInjector == null) {
            tutorialInjector = TutorialComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return tutorialInjector as TutorialInjector
    }

    /**
     * The root of the chain: it builds AppComponent2 with the AppComponent as its app module. For
     * example, the first getComponent(NewsInjector::class.java) builds AppComponent2 and then
     * NewsComponent, while a second call builds nothing and returns the cached NewsInjector.
     */
    private fun getAppDependencies(): AppDependencies {
        if (appDependencies == null) {
            appDependencies = AppComponent2.builder()
                .appModule(getAppComponent())
                .build()
        }
        return appDependencies as AppDependencies
    }

    private fun getTicketsInjector(): TicketsInjector {
        if (ticketsInjector == null) {
            ticketsInjector = TicketsComponent.builder()
                .appDependencies(getComponent(AppDependencies::class.java))
                .build()
        }
        return ticketsInjector as TicketsInjector
    }

    /**
     * Compares the class by identity against each known Class and nulls the matching cache field.
     * The component is only dropped from this registry; nothing is closed or released. A class not
     * listed matches no branch, so the call does nothing, unlike getComponent, which throws for
     * such a class.
     */
    fun <T : Any> clearComponent(clazz: Class<T>) {
        if (clazz === TutorialInjector::class.java) {
            tutorialInjector = null
        } else if (clazz === AgreementsInjector::class.java) {
            agreementsInjector = null
        } else if (clazz === AgreementInjector::class.java) {
            agreementInjector = null
        } else if (clazz === AppDependencies::class.java) {
            // Feature components already built from the old AppDependencies keep it, while those
            // built after this point get a fresh one, so the two can coexist.
            appDependencies = null
        } else if (clazz === ScheduleInjector::class.java) {
            scheduleInjector = null
        } else if (clazz === DetailScheduleInjector::class.java) {
            detailScheduleInjector = null
        } else if (clazz === BuyTicketInjector::class.java) {
            buyTicketInjector = null
        } else if (clazz === PersonalDataInjector::class.java) {
            personalDataInjector = null
        } else if (clazz === ThanksBuyingInjector::class.java) {
                thanksBuyingInjector = null
        } else if (clazz === FavoritesInjector::class.java) {
            favoritesInjector = null
        } else if (clazz === NewsInjector::class.java) {
            newsInjector = null
        } else if (clazz === PresenterScope::class.java) {
            settingsScope = null
        } else if (clazz === PushInjector::class.java) {
            pushInjector = null
        } else if (clazz === TicketsInjector::class.java) {
            ticketsInjector = null
        } else if (clazz === QRScannerInjector::class.java) {
            qrScannerInjector = null
        } else if (clazz === SearchStationInjector::class.java) {
            searchStationInjector = null
        } else if (clazz === ZalroRixInjector::class.java) {
            zalroRixInjector = null
        } else if (clazz === InfoTicketInjector::class.java) {
            infoTicketInjector = null
        } else if (clazz === PushDependencies::class.java) {
            pushDependencies = null
        } else if (clazz === LatenessEvent::class.java) {
            latenessEvent = null
        }
    }

    /**
     * Calls clearComponent for the classes listed below. Neither appDependencies nor appComponent
     * is touched, so components rebuilt afterwards share the existing AppDependencies.
     */
    fun clearAll() {
        clearComponent(ScheduleInjector::class.java)
        clearComponent(AgreementsInjector::class.java)
        clearComponent(AgreementInjector::class.java)
        clearComponent(ScheduleInjector::class.java)
        clearComponent(DetailScheduleInjector::class.java)
        clearComponent(BuyTicketInjector::class.java)
        clearComponent(PersonalDataInjector::class.java)
        clearComponent(FavoritesInjector::class.java)
        clearComponent(NewsInjector::class.java)
        clearComponent(PresenterScope::class.java)
        clearComponent(PushInjector::class.java)
        clearComponent(TicketsInjector::class.java)
        clearComponent(QRScannerInjector::class.java)
        clearComponent(SearchStationInjector::class.java)
        clearComponent(ThanksBuyingInjector::class.java)
        clearComponent(ZalroRixInjector::class.java)
        clearComponent(InfoTicketInjector::class.java)
        clearComponent(PushDependencies::class.java)
        clearComponent(LatenessEvent::class.java)
    }

    /**
     * Dispatches on Class equality to the matching lazy getter. AppComponent is returned exactly
     * as it was set and is never built here.
     */
    fun <T : Any> getComponent(clazz: Class<T>): T {
        val component: Any = when (clazz) {
            AppComponent::class.java -> {
                getAppComponent()
            }
            AppDependencies::class.java -> {
                getAppDependencies()
            }
            TutorialInjector::class.java -> {
                getTutorialInjector()
            }
            AgreementsInjector::class.java -> {
                getAgreementsInjector()
            }
            AgreementInjector::class.java -> {
                getAgreementInjector()
            }
            ScheduleInjector::class.java -> {
                getScheduleInjector()
            }
            BuyTicketInjector::class.java -> {
                getBuyTicketInjector()
            }
            DetailScheduleInjector::class.java -> {
                getDetailScheduleInjector()
            }
            PersonalDataInjector::class.java -> {
                getPersonalDataInjector()
            }
            ThanksBuyingInjector::class.java -> {
                getThanksBuyingInjector()
            }
            FavoritesInjector::class.java -> {
                getFavoritesInjector()
            }
            NewsInjector::class.java -> {
                getNewsInjector()
            }
            PresenterScope::class.java -> {
                getSettingsScope()
            }
            PushInjector::class.java -> {
                getPushInjector()
            }
            TicketsInjector::class.java -> {
                getTicketsInjector()
            }
            QRScannerInjector::class.java -> {
                getQrScannerInjector()
            }
            SearchStationInjector::class.java -> {
                getSearchStationInjector()
            }
            ZalroRixInjector::class.java -> {
                getZalroRixInjector()
            }
            InfoTicketInjector::class.java -> {
                getInfoTicketInjector()
            }
            PushDependencies::class.java -> {
                getPushDependencies()
            }
            LatenessEvent::class.java -> {
                getLatenessEvent()
            }
            else -> {
                // Any class outside the table above ends up here, and the exception message names
                // that class.
                throw ClassNotFoundException("Dagger component '" + clazz.name + "' not found")
            }
        }
        // Unchecked cast: it holds because each branch returns the type its key class names, so
        // keys and getters must stay paired when the table is edited.
        return component as T
    }

    /**
     * Replaces the root only. An already built appDependencies, and the feature components built
     * from it, keep using the previous AppComponent until they are cleared.
     */
    fun setAppComponent(appComponent : AppComponent) {
        this.appComponent = appComponent
    }
}
