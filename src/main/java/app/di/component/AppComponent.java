package app.di.component;

import android.app.Application;

import app.checkout.CheckoutFactory;
import app.data.dao.NotificationDao;
import app.di.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The application-wide component. The Application is bound through the builder; everything else
 * comes from the modules and the injectors of the screens.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, CheckoutFactory.class})
public interface AppComponent {

    DispatchingAndroidInjector<Object> androidInjector();

    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> viewModelMap();

    NotificationDao provideCartRepository();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder setApplication(Application application);

        AppComponent build();
    }
}
