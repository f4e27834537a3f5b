/*
 * Checks the root component held in ComponentRegistry, the manifest and a set of numeric resource
 * ids against Robolectric's running application. The express case injects ExpressFragment first,
 * because ExpressBookingFragment can only be injected through the injector that fragment receives.
 * The push service is injected by running its create lifecycle. The manifest and resource cases
 * query the application's PackageManager and Resources directly.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;

import androidx.startup.InitializationProvider;

import app.di.ComponentRegistry;
import app.di2.AppComponent;
import app.express.ExpressFragment;
import app.resourceids.PairResIds;
import app.resourceids.QuadResIds;
import app.resourceids.SingleResIdA;
import app.resourceids.SingleResIdD;
import app.resourceids.SingleResIdF;
import booking.express.ExpressBookingFragment;
import io.welleria.android.timetable.presentation.express.main.ExpressPresenter;
import io.welleria.android.timetable.services.FirebaseMessagingService;
import launcher.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The root that App builds injects the classes that call AndroidInjection: the express flow gets
 * its own router through ExpressFragment's subcomponent, the push service its push manager; the
 * manifest declares what the code starts; the ids the code holds as numbers name resources of
 * their type.
 */
public class AndroidInjectorsTest extends AppTest {

    /**
     * Looks the root up by class on each call instead of caching it, so every case gets the
     * component the registry holds at that moment.
     */
    private static AppComponent root() {
        return ComponentRegistry.INSTANCE.getComponent(AppComponent.class);
    }

    @Test
    public void expressScreensAreInjectedThroughExpressFragment() {
        AppComponent root = root();
        ExpressFragment express = new ExpressFragment();
        // maybeInject returns true only when the root has a binding for the instance's class; here
        // it also fills the fragment's fields, including presenterProvider and androidInjector.
        assertTrue(root.androidInjector().maybeInject(express));

        ExpressPresenter presenter = express.presenterProvider.get();
        assertSame(root.router(), presenter.getMainRouter());
        // The router is shared with the root while the navigator holder is not, and two presenters
        // from the provider get the same holder, so the holder belongs to this fragment's
        // subcomponent.
        assertNotSame(root.navigatorHolder(), presenter.getNavigatorHolder());
        assertSame(presenter.getNavigatorHolder(), express.presenterProvider.get().getNavigatorHolder());

        // An express screen is bound only in ExpressFragment's subcomponent, not at the root.
        ExpressBookingFragment booking = new ExpressBookingFragment();
        assertFalse(root.androidInjector().maybeInject(booking));
        // The fragment's own androidInjector, set by the injection above, resolves the binding the
        // root lacks.
        assertTrue(express.androidInjector.maybeInject(booking));
        assertNotNull(booking.presenterProvider.get());
    }

    @Test
    public void pushServiceIsInjectedOnCreate() {
        // create() runs onCreate, which is where the service injects itself, so pushUseCase can be
        // read right away.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        assertSame(root().pushManager(), service.pushUseCase);
    }

    @Test
    public void manifestDeclaresPushServiceAndWorkManagerStart() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Resolves the service that answers the messaging intent within this package and compares
        // the class name of the first match.
        assertEquals(FirebaseMessagingService.class.getName(), pm.queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(pkg), 0).get(0).serviceInfo.name);
        ProviderInfo startup = pm.getProviderInfo(new ComponentName(pkg, InitializationProvider.class.getName()),
                PackageManager.GET_META_DATA);
        // WorkManager's initializer must be listed as meta-data of the startup provider with the
        // value androidx.startup, the form App Startup reads at launch.
        assertEquals("androidx.startup", startup.metaData.getString("androidx.work.WorkManagerInitializer"));
    }

    @Test
    public void idsHeldAsNumbersNameResourcesOfTheirType() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The two raw numbers are checked for their type and for loading as drawables; the class
        // constants below are checked for type only.
        assertEquals("drawable", res.getResourceTypeName(2131230910));
        assertNotNull(res.getDrawable(2131230910, null));
        assertNotNull(res.getDrawable(2131230911, null));
        assertEquals("drawable", res.getResourceTypeName(PairResIds.firstResId));
        assertEquals("drawable", res.getResourceTypeName(PairResIds.secondResId));
        assertEquals("id", res.getResourceTypeName(QuadResIds.fourthResId));
        assertEquals("color", res.getResourceTypeName(SingleResIdA.resId));
        assertEquals("layout", res.getResourceTypeName(SingleResIdD.resId));
        assertEquals("string", res.getResourceTypeName(SingleResIdF.resId));
    }
}
