/*
 * Application that sets up app-wide state at start-up, in a fixed order. It first applies the
 * saved language as the locale. It then builds the Dagger component, keeps its injector for
 * androidInjector, and copies shared objects such as the database, Gson, executors and session DAO
 * into public fields. After that it publishes itself through the static instance, initialises
 * image loading, the night mode and the default font, and finally starts restoring the session.
 * Restoring runs on the IO executor, so the token, language and sessionActive are set some time
 * after onCreate returns; clearSession resets the session fields.
 */
package com.daldavik.stylieapp;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.bag.model.ClientProfile;
import app.di.component.DaggerAppComponent;
import app.core.executor.AppExecutors;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import core.util.CollectionUtils;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import io.github.inflationx.viewpump.ViewPump;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StylieApp extends MultiDexApplication implements HasAndroidInjector {
  /**
   * Assigned in onCreate after the component fields are filled, so code reading it sees those
   * fields set.
   */
  public static StylieApp instance;
  public Context context;
  public AppDatabase database;
  public volatile dagger.android.DispatchingAndroidInjector<Object> injector;
  public String language = "";
  public String token;
  public Gson gson;
  public NotificationDao sessionRepository;
  public AppExecutors executors;
  public boolean sessionActive = false;

  //region Application Lifecycle Methods

  @Override
  public void onCreate() {
    super.onCreate();
    // The language code comes from CollectionUtils and is applied to both the resource
    // configuration and the JVM default locale.
    Locale current = new Locale(CollectionUtils.getLanguage(this));
    Configuration config = getResources().getConfiguration();
    config.setLocale(current);
    getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
    Locale.setDefault(current);
    DaggerAppComponent.DaggerAppComponentBuilder userCompBuilder = (DaggerAppComponent.DaggerAppComponentBuilder) DaggerAppComponent.builder();
    userCompBuilder.setApplication(this);
    DaggerAppComponent builder = (DaggerAppComponent) userCompBuilder.build();
    injector = builder.androidInjector();
    Map classKeyedMap = builder.viewModelMap();
    Map stringKeyedMap = Collections.emptyMap();
    // The class-keyed entries are copied under their class names; the result is not kept.
    if (!classKeyedMap.isEmpty()) {
      int size = classKeyedMap.size();
      Map merged = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(stringKeyedMap.size() + size);
      merged.putAll(stringKeyedMap);
      for (Map.Entry entry : (Set<Map.Entry>) classKeyedMap.entrySet()) {
        merged.put(((Class) entry.getKey()).getName(), entry.getValue());
      }
      Collections.unmodifiableMap(merged);
    }
    database = builder.appDatabaseProvider.get();
    gson = builder.gsonProvider.get();
    context = builder.contextProvider.get();
    executors = builder.preferencesProvider.get();
    sessionRepository = builder.provideCartRepository();
    setInstance(this);
    com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
    // Mode 1 is AppCompatDelegate.MODE_NIGHT_NO, so the app always uses the light theme, whatever
    // the system setting.
    AppCompatDelegate.setDefaultNightMode(1);
    ViewPump.Builder pumpBuilder = ViewPump.builder();
    CalligraphyInterceptor interceptor = new CalligraphyInterceptor(new CalligraphyConfig.Builder()
      .setDefaultFontPath("fonts/tajawal_regular.ttf").setFontAttrId(R.attr.fontPath).build());
    pumpBuilder.addInterceptor(interceptor);
    ViewPump viewPump = pumpBuilder.build();
    ViewPump.init(viewPump);
    // Must come last: it uses executors and sessionRepository, which are only set above.
    restoreSession();
  }

  //endregion

  //region Dependency Injection Methods

  @Override
  public AndroidInjector<Object> androidInjector() {
    // Returns null until onCreate has built the component; services call this in their own
    // onCreate to inject themselves.
    return injector;
  }

  //endregion

  //region Getter & Setter Methods

  public boolean isSessionActive() {
    return sessionActive;
  }

  public static synchronized void setInstance(StylieApp application) {
    instance = application;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public String getLanguage() {
    return language;
  }

  public void setToken(String token) {
    // A null or empty token is ignored, so an earlier token stays in place.
    if (TextUtils.isEmpty(token)) return;
    this.token = token;
  }

  public String getToken() {
    return token;
  }

  public void restoreSession() {
    // Runs on the IO executor. Until the task finishes, isSessionActive returns false and getToken
    // returns null, even for a stored user.
    executors.ioExecutor.execute(() -> {
      ClientProfile client = ((UserDaoImpl) sessionRepository).getUser();
      // A stored user with id 0 counts as no user, so it does not start a session.
      if (client != null && client.getId() != 0) {
        setLanguage(CollectionUtils.getLanguage(StylieApp.this));
        setToken(client.getToken());
        sessionActive = true;
      }
    });
  }

  //endregion

  public void clearSession() {
    // Only the session flag and token are reset; the language chosen during restore remains.
    sessionActive = false;
    token = null;
  }
}
