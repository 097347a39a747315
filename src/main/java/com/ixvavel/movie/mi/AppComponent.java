/*
 * Wires this Android app's objects together with Dagger Hilt. A singleton component lazily creates
 * one network service, one database and one API service, and hands out RemoteData wrappers around
 * that API service. Nested builders then create an activity-retained component, an activity
 * component, and fragment, view and view-with-fragment components, each keeping references to its
 * enclosing components. A view-model component maps fifteen view-model class names to providers
 * that build each view model with a fresh RemoteData. Activity and fragment inject methods do
 * nothing, while LoginResultReceiver and VideoView get a RemoteData field set.
 */
package com.ixvavel.movie.mi;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixvavel.movie.mi.datasource.common.RemoteData;
import com.ixvavel.movie.mi.datasource.local.ChildrenDatabase;
import com.ixvavel.movie.mi.model.accountmanager.AccountManagerActivity;
import com.ixvavel.movie.mi.model.accountmanager.viewmodel.AccountViewModel;
import com.ixvavel.movie.mi.model.album.AlbumDetailActivity;
import com.ixvavel.movie.mi.model.filter.FilterTagActivity;
import com.ixvavel.movie.mi.model.history.HistoryCollectionActivity;
import com.ixvavel.movie.mi.model.history.viewmodel.HistoryViewModel;
import com.ixvavel.movie.mi.model.login.LoginActivity;
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel;
import com.ixvavel.movie.mi.model.login.viewmodel.WasuLoginViewModel;
import com.ixvavel.movie.mi.model.main.MainActivity;
import com.ixvavel.movie.mi.model.main.fragment.CommonFragment;
import com.ixvavel.movie.mi.model.main.fragment.CommonlyUsedFragment;
import com.ixvavel.movie.mi.model.main.fragment.FreshFragment;
import com.ixvavel.movie.mi.model.main.fragment.MineFragment;
import com.ixvavel.movie.mi.model.main.viewmodel.CommonlyUsedViewModel;
import com.ixvavel.movie.mi.model.main.viewmodel.FreshViewModel;
import com.ixvavel.movie.mi.model.main.viewmodel.MainViewModel;
import com.ixvavel.movie.mi.model.main.viewmodel.MineViewModel;
import com.ixvavel.movie.mi.model.order.OrderActivity;
import com.ixvavel.movie.mi.model.order.OrderViewModel;
import com.ixvavel.movie.mi.model.search.NewSearchActivity;
import com.ixvavel.movie.mi.model.search.SearchViewModel;
import com.ixvavel.movie.mi.model.sensitive.SensitivePeriodActivity;
import com.ixvavel.movie.mi.model.sensitive.viewmodel.SensitiveViewModel;
import com.ixvavel.movie.mi.model.splash.SplashActivity;
import com.ixvavel.movie.mi.model.topic.TopicPageActivity;
import com.ixvavel.movie.mi.model.topic.TopicPageTwoActivity;
import com.ixvavel.movie.mi.model.topic.TopicViewModel;
import com.ixvavel.movie.mi.model.video.PlayDetailActivity;
import com.ixvavel.movie.mi.model.video.PlayDetailActivity2;
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3;
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel;
import com.ixvavel.movie.mi.model.vip.Product2Activity;
import com.ixvavel.movie.mi.model.vip.ProductActivity;
import com.ixvavel.movie.mi.model.vip.Vip2Activity;
import com.ixvavel.movie.mi.model.vip.VipActivity;
import com.ixvavel.movie.mi.model.vip.viewmodel.ProductViewModel;
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel;
import com.ixvavel.movie.mi.receiver.LoginResultReceiver;
import com.ixvavel.movie.mi.weiget.VideoView;

import account.AccountViewModelKeyProvider;
import api.service.ApiService;

import app.di.graph.ActivityComponent;
import app.di.graph.ActivityRetainedComponent;
import app.di.graph.FragmentComponent;
import app.di.graph.SingletonComponent;
import app.di.graph.ViewComponent;
import app.di.graph.ViewModelComponent;
import app.di.graph.ViewWithFragmentComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import di.ApiServiceProvider;
import di.DatabaseProvider;
import di.NetworkServiceProvider;

import app.di.history.HistoryViewModelKeyProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import login.LoginViewModelKeyProvider;
import login.WasuLoginViewModelKeyProvider;

import main.CommonlyUsedViewModelKeyProvider;
import main.MainViewModelKeyProvider;
import main.MineViewModelKeyProvider;
import main.FreshViewModelKeyProvider;

import app.inject.OrderViewModelKeyFactory;

import app.receiver.di.RemoteDataFieldInjector;

import search.SearchViewModelKeyProvider;

import sensitive.SensitiveViewModelKeyProvider;

import topic.TopicViewModelKeyProvider;

import app.di.playdetail.PlayDetailViewModelKeyProvider;

import vip.ProductViewModelKeyProvider;
import vip.VipViewModelKeyProvider;

import widget.VideoViewInjector;

/**
 * Root of the component tree. Builder.build makes one instance, and every nested builder and
 * component receives it by reference, so they all share its three cached singletons.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppComponent extends SingletonComponent {
  // Self-reference handed to nested builders so they can reach the singleton caches; it always
  // equals this.
  public final AppComponent appComponent = this;

  // Holds a MemoizedSentinel until getNetworkCache first runs, then the network service. It is
  // volatile so a thread that reads a non-sentinel value sees the fully stored object without
  // taking a lock.
  public volatile Object networkCache = new MemoizedSentinel();

  // Uses the same sentinel-then-value scheme as networkCache and is filled by getDatabase.
  public volatile Object databaseCache = new MemoizedSentinel();

  // Uses the same scheme and is filled by getApiService. The stored service is built from the two
  // caches above, so it is always filled after them.
  public volatile Object apiServiceCache = new MemoizedSentinel();

  // Required module. Its application is read in
  // ActivityComponentImpl.getHiltInternalFactoryFactory, and Builder.build refuses to construct
  // the component without it.
  public final ApplicationContextModule appModule;

  // Static accessor for nested components that hold only an AppComponent reference. Each call
  // returns a new RemoteData, but all of them wrap the same cached ApiService.
  public static RemoteData getRemoteData(AppComponent instance) {
    return instance.newRemoteData();
  }

  // Static accessor for nested classes; returns the module given to the constructor.
  public static ApplicationContextModule getAppModule(AppComponent instance) {
    return instance.appModule;
  }

  // Entry point for construction. Callers must set appModule before calling build, or build
  // throws.
  public static Builder builder() {
    return new Builder();
  }

  // Creates no dependency here; the three caches stay sentinels until their getters are first
  // called.
  public AppComponent(ApplicationContextModule appModule) {
    this.appModule = appModule;

  }

  // Each cache starts as a sentinel and is replaced once under a lock.
  public final app.network.ApiService getNetworkCache() {
    // Reads the volatile field once into a local so the fast path costs a single read. When the
    // value is already the service, the method returns without locking.
    Object local = networkCache;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself. Each cache field has its own sentinel, so filling one
      // cache does not block callers of another.
      synchronized (local) {
        // Re-reads under the lock so a thread that waited here finds the service stored by the
        // first thread and does not create another. Example: threads A and B both see the
        // sentinel; A enters, provides and stores the service; B then enters, reads the service
        // and returns it.
        local = networkCache;
        if (local instanceof MemoizedSentinel) {
          local = NetworkServiceProvider.provide();
          // reentrantCheck returns the new value when the field still holds the sentinel. It
          // throws IllegalStateException, rather than replacing the stored object, if a call made
          // during provide already stored a different object.
          networkCache = DoubleCheck.reentrantCheck(networkCache, local);
        }
      }
    }
    // The cast relies on the field holding what NetworkServiceProvider.provide returned; a value
    // of any other type here throws ClassCastException.
    return (app.network.ApiService) local;
  }

  // Creates and caches the database lazily with the same double-checked scheme as getNetworkCache.
  // The first caller pays for DatabaseProvider.provide, and later callers get the same instance.
  public final ChildrenDatabase getDatabase() {
    Object local = databaseCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = databaseCache;
        if (local instanceof MemoizedSentinel) {
          local = DatabaseProvider.provide();
          databaseCache = DoubleCheck.reentrantCheck(databaseCache, local);
        }
      }
    }
    return (ChildrenDatabase) local;
  }

  // Caches the API service that every RemoteData wraps. It is the only cache whose creation
  // depends on the other two.
  public final ApiService getApiService() {
    Object local = apiServiceCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiServiceCache;
        if (local instanceof MemoizedSentinel) {
          // Calling getNetworkCache and getDatabase here fills those caches first if needed, while
          // this cache's lock is held. Java evaluates arguments left to right, so the nested locks
          // are always taken in one order: API service, then network, then database.
          local = ApiServiceProvider.provide(getNetworkCache(), getDatabase());
          apiServiceCache = DoubleCheck.reentrantCheck(apiServiceCache, local);
        }
      }
    }
    return (ApiService) local;
  }

  // Does nothing, so the application object receives no members through this call.
  @Override
  public void inject(ChildrenApp arg0) {
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call makes a new builder, and each build of it makes a new retained component with its
    // own lifecycle cache.
    return new ActivityRetainedComponentBuilder(appComponent);
  }

  @Override
  public void inject(LoginResultReceiver arg0) {
    // Delegates so the field-setting logic lives in one method that also returns the instance.
    injectLoginResultReceiver(arg0);
  }

  public final LoginResultReceiver injectLoginResultReceiver(LoginResultReceiver instance) {
    // Gives the receiver a new RemoteData over the cached ApiService. If the API service, network
    // and database caches are still empty, this call creates them.
    RemoteDataFieldInjector.injectRemoteData(instance, newRemoteData());
    return instance;
  }

  // Not cached: every call constructs a new RemoteData. View models and injected objects therefore
  // each hold their own wrapper while sharing one ApiService.
  public final RemoteData newRemoteData() {
    return new RemoteData(getApiService());
  }

  // Collects the one required module. The builder can be reused, and each build returns a separate
  // AppComponent with its own caches.
  public static final class Builder {
    public ApplicationContextModule appModule;

    public Builder() {
    }

    public Builder appModule(ApplicationContextModule appModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails here rather than
      // in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public SingletonComponent build() {
      // Throws IllegalStateException when appModule was never set; the message names
      // ApplicationContextModule.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponent(appModule);
    }
  }

  // Returned by retainedComponentBuilder. Its build needs no input beyond the AppComponent it was
  // given.
  public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }

    public ActivityRetainedComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  // Scope between the app and each activity. It owns one lazily created lifecycle object and is
  // the parent passed to activity and view-model builders.
  public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Starts as a sentinel and is replaced once by activityRetainedLifecycle(). It is volatile for
     * the same lock-free fast path as the AppComponent caches.
     */
    public volatile Object activityRetainedLifecycle = new MemoizedSentinel();

    /**
     * Double-checked lazy creation per retained component. Two calls on the same instance return
     * the same lifecycle object, while two retained components each get their own.
     */
    public final Object activityRetainedLifecycle() {
      Object local = activityRetainedLifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = activityRetainedLifecycle;
          if (local instanceof MemoizedSentinel) {
            // The factory's newInstance creates the lifecycle object. The following reentrantCheck
            // throws if a recursive call already stored a different one.
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            activityRetainedLifecycle = DoubleCheck.reentrantCheck(activityRetainedLifecycle, local);
          }
        }
      }
      return local;
    }

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new activity builder on each call, carrying this retained component as the
      // parent of every activity component built from it.
      return new ActivityBuilder(appComponent, activityRetainedComponentImpl);
    }

    /**
     * Returns the cached lifecycle object typed as ActivityRetainedLifecycle; repeated calls on
     * one retained component give the same object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast to ActivityRetainedLifecycle must match the type of the object stored by
      // getActivityRetainedLifecycle, or this call throws ClassCastException.
      return (ActivityRetainedLifecycle) activityRetainedLifecycle();
    }

    /**
     * Collects the Activity that build requires. The activity field stays null until activity() is
     * called.
     */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public Activity activity;

      @Override
      public ActivityComponent build() {
        // Throws IllegalStateException if activity() was not called before build.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
      }

      @Override
      public ActivityBuilder activity(Activity arg0) {
        // Rejects null at once with NullPointerException, and returns this so calls can be chained
        // before build.
        this.activity = Preconditions.checkNotNull(arg0);
        return this;
      }

      public ActivityBuilder(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }
    }

    /**
     * Per-activity component. It hands out view and fragment builders linked to itself and
     * supplies the inputs for the view-model factory.
     */
    public static final class ActivityComponentImpl extends ActivityComponent {
      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ActivityComponentImpl activityComponentImpl = this;

      public ActivityComponentImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      }

      /**
       * Like every inject method in this class, the body is empty, so Product2Activity gets
       * nothing injected through this call.
       */
      @Override
      public void inject(Product2Activity arg0) {
      }

      @Override
      public void inject(ProductActivity arg0) {
      }

      @Override
      public void inject(PlayDetailActivity arg0) {
      }

      @Override
      public void inject(TopicPageTwoActivity arg0) {
      }

      @Override
      public void inject(LoginActivity arg0) {
      }

      @Override
      public void inject(HistoryCollectionActivity arg0) {
      }

      @Override
      public void inject(SplashActivity arg0) {
      }

      @Override
      public void inject(VipActivity arg0) {
      }

      @Override
      public void inject(SensitivePeriodActivity arg0) {
      }

      @Override
      public void inject(MainActivity arg0) {
      }

      @Override
      public void inject(AlbumDetailActivity arg0) {
      }

      @Override
      public void inject(NewSearchActivity arg0) {
      }

      @Override
      public void inject(FilterTagActivity arg0) {
      }

      @Override
      public void inject(PlayDetailActivity3 arg0) {
      }

      @Override
      public void inject(Vip2Activity arg0) {
      }

      @Override
      public void inject(TopicPageActivity arg0) {
      }

      @Override
      public void inject(PlayDetailActivity2 arg0) {
      }

      @Override
      public void inject(AccountManagerActivity arg0) {
      }

      @Override
      public void inject(OrderActivity arg0) {
      }

      /**
       * This AlbumDetailActivity, in the order package, is a different class from the one imported
       * above. It therefore needs its own overload written with the full name.
       */
      @Override
      public void inject(com.ixvavel.movie.mi.model.order.AlbumDetailActivity arg0) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines three inputs: the Application taken from appModule, the set of fifteen
        // view-model keys, and a new ViewModelCBuilder bound to this activity's app and retained
        // components. Each call rebuilds all three rather than caching them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.getAppModule(appComponent)), getViewModelKeys(), new ViewModelCBuilder(appComponent, activityRetainedComponentImpl));
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        // Each call returns a new builder; views built from it reach the app through the
        // references it copies.
        return new ViewCBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new fragment builder that carries this activity component as the
        // fragment's parent.
        return new FragmentCBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
      }

      public Set<String> getViewModelKeys() {
        // Builds a set of fifteen keys, one for each view model in
        // ViewModelCImpl.getHiltViewModelMap; the 15 given to newSetBuilder is the expected size.
        // Adding a view model means adding its key here and its entry in that map, or the two will
        // disagree.
        return SetBuilder.<String>newSetBuilder(15).add(AccountViewModelKeyProvider.provide()).add(CommonlyUsedViewModelKeyProvider.provide()).add(FreshViewModelKeyProvider.provide()).add(HistoryViewModelKeyProvider.provide()).add(LoginViewModelKeyProvider.provide()).add(MainViewModelKeyProvider.provide()).add(MineViewModelKeyProvider.provide()).add(OrderViewModelKeyFactory.orderViewModelKey()).add(PlayDetailViewModelKeyProvider.provide()).add(ProductViewModelKeyProvider.provide()).add(SearchViewModelKeyProvider.provide()).add(SensitiveViewModelKeyProvider.provide()).add(TopicViewModelKeyProvider.provide()).add(VipViewModelKeyProvider.provide()).add(WasuLoginViewModelKeyProvider.provide()).build();
      }

      /**
       * Builder for a view component under this activity; view() must be called before build.
       */
      public static final class ViewCBuilder implements ViewComponentBuilder {
        public final AppComponent appComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityComponentImpl activityComponentImpl;

        public View view;

        @Override
        public ViewComponent build() {
          // Throws IllegalStateException if no view was set.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, view);
        }

        @Override
        public ViewCBuilder view(View arg0) {
          this.view = Preconditions.checkNotNull(arg0);
          return this;
        }

        public ViewCBuilder(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ActivityComponentImpl activityComponentImpl) {
          this.appComponent = appComponent;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.activityComponentImpl = activityComponentImpl;
        }
      }

      /**
       * Component for a single view. Its one working method sets RemoteData on a VideoView.
       */
      public static final class ViewComponentImpl extends ViewComponent {
        public final AppComponent appComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityComponentImpl activityComponentImpl;

        public final ViewComponentImpl viewComponentImpl = this;

        public ViewComponentImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ActivityComponentImpl activityComponentImpl, View viewParam) {
          this.appComponent = appComponent;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.activityComponentImpl = activityComponentImpl;

        }

        public final VideoView injectVideoView(VideoView instance) {
          // Sets a new RemoteData built from the cached ApiService. If that service and its
          // network and database dependencies do not exist yet, this call creates them.
          VideoViewInjector.injectRemoteData(instance, AppComponent.getRemoteData(appComponent));
          return instance;
        }

        /**
         * Discards the returned instance; callers keep using the object they passed in.
         */
        @Override
        public void inject(VideoView arg0) {
          injectVideoView(arg0);
        }
      }

      /**
       * Builder for fragment components. fragment() must be called before build, with the same
       * null and missing-value checks as the view builder.
       */
      public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public final AppComponent appComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityComponentImpl activityComponentImpl;

        public Fragment fragment;

        @Override
        public FragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment arg0) {
          this.fragment = Preconditions.checkNotNull(arg0);
          return this;
        }

        public FragmentCBuilder(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ActivityComponentImpl activityComponentImpl) {
          this.appComponent = appComponent;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.activityComponentImpl = activityComponentImpl;
        }
      }

      /**
       * Per-fragment component. It adds the view-with-fragment builder and borrows the activity's
       * view-model factory.
       */
      public static final class FragmentComponentImpl extends FragmentComponent {
        public final AppComponent appComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityComponentImpl activityComponentImpl;

        public final FragmentComponentImpl fragmentComponentImpl = this;

        public FragmentComponentImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
          this.appComponent = appComponent;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.activityComponentImpl = activityComponentImpl;

        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // Passes all three enclosing components so a view inside a fragment can still reach the
          // app singletons.
          return new ViewWithFragmentCBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
        }

        /**
         * Empty, like the other fragment inject methods here, so CommonFragment, FreshFragment,
         * CommonlyUsedFragment and MineFragment receive nothing through them.
         */
        @Override
        public void inject(CommonFragment arg0) {
        }

        @Override
        public void inject(FreshFragment arg0) {
        }

        @Override
        public void inject(CommonlyUsedFragment arg0) {
        }

        @Override
        public void inject(MineFragment arg0) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the enclosing activity component, so a fragment resolves the same fifteen
          // keys and builds view models through the same kind of builder. A new factory is still
          // made on each call.
          return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Builder for views hosted in a fragment; as with the other builders, view() must come
         * before build.
         */
        public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
          public final AppComponent appComponent;

          public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

          public final ActivityComponentImpl activityComponentImpl;

          public final FragmentComponentImpl fragmentComponentImpl;

          public View view;

          @Override
          public ViewWithFragmentComponent build() {
            // Throws IllegalStateException if view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
          }

          @Override
          public ViewWithFragmentCBuilder view(View arg0) {
            this.view = Preconditions.checkNotNull(arg0);
            return this;
          }

          public ViewWithFragmentCBuilder(AppComponent appComponent,
              ActivityRetainedComponentImpl activityRetainedComponentImpl,
              ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
          }
        }

        /**
         * Holds only the chain of parent components and declares no inject methods of its own.
         */
        public static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponent {
          public final AppComponent appComponent;

          public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

          public final ActivityComponentImpl activityComponentImpl;

          public final FragmentComponentImpl fragmentComponentImpl;

          public final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

          public ViewWithFragmentComponentImpl(AppComponent appComponent,
              ActivityRetainedComponentImpl activityRetainedComponentImpl,
              ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
              View viewParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;

          }
        }
      }
    }

    /**
     * Builder for the view-model component. Each getHiltInternalFactoryFactory call creates one,
     * and it needs a SavedStateHandle before build.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public SavedStateHandle handle;

      @Override
      public ViewModelComponent build() {
        // Throws IllegalStateException when savedStateHandle() was not called first.
        Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
        return new ViewModelCImpl(appComponent, activityRetainedComponentImpl, handle);
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle arg0) {
        // A null handle throws NullPointerException here, before build is reached.
        this.handle = Preconditions.checkNotNull(arg0);
        return this;
      }

      public ViewModelCBuilder(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }
    }

    /**
     * Per-view-model component. It maps view-model class names to lazily created providers and
     * builds each view model with a fresh RemoteData.
     */
    public static final class ViewModelCImpl extends ViewModelComponent {
      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ViewModelCImpl viewModelCImpl = this;

      /**
       * These fifteen fields start null and are filled by their getters on first use. Each getter
       * reads its field once into a local before the null check.
       */
      public volatile Provider<AccountViewModel> accountViewModelProvider;

      public volatile Provider<CommonlyUsedViewModel> commonlyUsedViewModelProvider;

      public volatile Provider<FreshViewModel> freshViewModelProvider;

      public volatile Provider<HistoryViewModel> historyViewModelProvider;

      public volatile Provider<LoginViewModel> loginViewModelProvider;

      public volatile Provider<MainViewModel> mainViewModelProvider;

      public volatile Provider<MineViewModel> mineViewModelProvider;

      public volatile Provider<OrderViewModel> orderViewModelProvider;

      public volatile Provider<PlayDetailViewModel> playDetailViewModelProvider;

      public volatile Provider<ProductViewModel> productViewModelProvider;

      public volatile Provider<SearchViewModel> searchViewModelProvider;

      public volatile Provider<SensitiveViewModel> sensitiveViewModelProvider;

      public volatile Provider<TopicViewModel> topicViewModelProvider;

      public volatile Provider<VipViewModel> vipViewModelProvider;

      public volatile Provider<WasuLoginViewModel> wasuLoginViewModelProvider;

      public ViewModelCImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle handleParam) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      }

      // Providers are created lazily on first use; the id selects the view model in SwitchingProvider.
      public final Provider<AccountViewModel> getAccountViewModelProvider() {
        // No lock is taken, so two threads may each create a SwitchingProvider and one assignment
        // wins. Both carry the same id and build the same view-model type.
        Provider<AccountViewModel> local = accountViewModelProvider;
        if (local == null) {
          // Id 0 must match case 0 in SwitchingProvider.get. The ids run from 0 to 14 in the same
          // order as the map and the key set.
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 0);
          accountViewModelProvider = local;
        }
        return local;
      }

      public final Provider<CommonlyUsedViewModel> getCommonlyUsedViewModelProvider() {
        Provider<CommonlyUsedViewModel> local = commonlyUsedViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 1);
          commonlyUsedViewModelProvider = local;
        }
        return local;
      }

      public final Provider<FreshViewModel> getFreshViewModelProvider() {
        Provider<FreshViewModel> local = freshViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 2);
          freshViewModelProvider = local;
        }
        return local;
      }

      public final Provider<HistoryViewModel> getHistoryViewModelProvider() {
        Provider<HistoryViewModel> local = historyViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 3);
          historyViewModelProvider = local;
        }
        return local;
      }

      public final Provider<LoginViewModel> getLoginViewModelProvider() {
        Provider<LoginViewModel> local = loginViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 4);
          loginViewModelProvider = local;
        }
        return local;
      }

      public final Provider<MainViewModel> getMainViewModelProvider() {
        Provider<MainViewModel> local = mainViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 5);
          mainViewModelProvider = local;
        }
        return local;
      }

      public final Provider<MineViewModel> getMineViewModelProvider() {
        Provider<MineViewModel> local = mineViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 6);
          mineViewModelProvider = local;
        }
        return local;
      }

      public final Provider<OrderViewModel> getOrderViewModelProvider() {
        Provider<OrderViewModel> local = orderViewModelProvider;
        if (local == null) {
          // Example: id 7 here sends SwitchingProvider.get to case 7, which calls
          // getOrderViewModel and so newOrderViewModel.
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 7);
          orderViewModelProvider = local;
        }
        return local;
      }

      public final Provider<PlayDetailViewModel> getPlayDetailViewModelProvider() {
        Provider<PlayDetailViewModel> local = playDetailViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 8);
          playDetailViewModelProvider = local;
        }
        return local;
      }

      public final Provider<ProductViewModel> getProductViewModelProvider() {
        Provider<ProductViewModel> local = productViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 9);
          productViewModelProvider = local;
        }
        return local;
      }

      public final Provider<SearchViewModel> getSearchViewModelProvider() {
        Provider<SearchViewModel> local = searchViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 10);
          searchViewModelProvider = local;
        }
        return local;
      }

      public final Provider<SensitiveViewModel> getSensitiveViewModelProvider() {
        Provider<SensitiveViewModel> local = sensitiveViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 11);
          sensitiveViewModelProvider = local;
        }
        return local;
      }

      public final Provider<TopicViewModel> getTopicViewModelProvider() {
        Provider<TopicViewModel> local = topicViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 12);
          topicViewModelProvider = local;
        }
        return local;
      }

      public final Provider<VipViewModel> getVipViewModelProvider() {
        Provider<VipViewModel> local = vipViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 13);
          vipViewModelProvider = local;
        }
        return local;
      }

      public final Provider<WasuLoginViewModel> getWasuLoginViewModelProvider() {
        Provider<WasuLoginViewModel> local = wasuLoginViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 14);
          wasuLoginViewModelProvider = local;
        }
        return local;
      }

      /**
       * Static bridges called from SwitchingProvider.get with the component it holds. Each call
       * constructs a new view model; nothing is cached.
       */
      public static AccountViewModel getAccountViewModel(ViewModelCImpl instance) {
        return instance.newAccountViewModel();
      }

      public static CommonlyUsedViewModel getCommonlyUsedViewModel(ViewModelCImpl instance) {
        return instance.newCommonlyUsedViewModel();
      }

      public static FreshViewModel getFreshViewModel(ViewModelCImpl instance) {
        return instance.newFreshViewModel();
      }

      public static HistoryViewModel getHistoryViewModel(ViewModelCImpl instance) {
        return instance.newHistoryViewModel();
      }

      public static LoginViewModel getLoginViewModel(ViewModelCImpl instance) {
        return instance.newLoginViewModel();
      }

      public static MainViewModel getMainViewModel(ViewModelCImpl instance) {
        return instance.newMainViewModel();
      }

      public static MineViewModel getMineViewModel(ViewModelCImpl instance) {
        return instance.newMineViewModel();
      }

      public static OrderViewModel getOrderViewModel(ViewModelCImpl instance) {
        return instance.newOrderViewModel();
      }

      public static PlayDetailViewModel getPlayDetailViewModel(ViewModelCImpl instance) {
        return instance.newPlayDetailViewModel();
      }

      public static ProductViewModel getProductViewModel(ViewModelCImpl instance) {
        return instance.newProductViewModel();
      }

      public static SearchViewModel getSearchViewModel(ViewModelCImpl instance) {
        return instance.newSearchViewModel();
      }

      public static SensitiveViewModel getSensitiveViewModel(ViewModelCImpl instance) {
        return instance.newSensitiveViewModel();
      }

      public static TopicViewModel getTopicViewModel(ViewModelCImpl instance) {
        return instance.newTopicViewModel();
      }

      public static VipViewModel getVipViewModel(ViewModelCImpl instance) {
        return instance.newVipViewModel();
      }

      public static WasuLoginViewModel getWasuLoginViewModel(ViewModelCImpl instance) {
        return instance.newWasuLoginViewModel();
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are the view models' fully qualified class names, and the raw Provider casts let
        // each typed provider stand as Provider<ViewModel>. Calling this fills any provider fields
        // still null but creates no view model until a provider's get runs. Example: the key
        // ending in OrderViewModel maps to the provider with id 7.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(15).put("com.ixvavel.movie.mi.model.accountmanager.viewmodel.AccountViewModel", ((Provider) (getAccountViewModelProvider()))).put("com.ixvavel.movie.mi.model.main.viewmodel.CommonlyUsedViewModel", ((Provider) (getCommonlyUsedViewModelProvider()))).put("com.ixvavel.movie.mi.model.main.viewmodel.FreshViewModel", ((Provider) (getFreshViewModelProvider()))).put("com.ixvavel.movie.mi.model.history.viewmodel.HistoryViewModel", ((Provider) (getHistoryViewModelProvider()))).put("com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel", ((Provider) (getLoginViewModelProvider()))).put("com.ixvavel.movie.mi.model.main.viewmodel.MainViewModel", ((Provider) (getMainViewModelProvider()))).put("com.ixvavel.movie.mi.model.main.viewmodel.MineViewModel", ((Provider) (getMineViewModelProvider()))).put("com.ixvavel.movie.mi.model.order.OrderViewModel", ((Provider) (getOrderViewModelProvider()))).put("com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel", ((Provider) (getPlayDetailViewModelProvider()))).put("com.ixvavel.movie.mi.model.vip.viewmodel.ProductViewModel", ((Provider) (getProductViewModelProvider()))).put("com.ixvavel.movie.mi.model.search.SearchViewModel", ((Provider) (getSearchViewModelProvider()))).put("com.ixvavel.movie.mi.model.sensitive.viewmodel.SensitiveViewModel", ((Provider) (getSensitiveViewModelProvider()))).put("com.ixvavel.movie.mi.model.topic.TopicViewModel", ((Provider) (getTopicViewModelProvider()))).put("com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel", ((Provider) (getVipViewModelProvider()))).put("com.ixvavel.movie.mi.model.login.viewmodel.WasuLoginViewModel", ((Provider) (getWasuLoginViewModelProvider()))).build();
      }

      /**
       * Each new* method gets a RemoteData through AppComponent.getRemoteData, so every view model
       * holds its own wrapper around the one cached ApiService. If that service does not exist
       * yet, this call creates it.
       */
      public final AccountViewModel newAccountViewModel() {
        return new AccountViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final CommonlyUsedViewModel newCommonlyUsedViewModel() {
        return new CommonlyUsedViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final FreshViewModel newFreshViewModel() {
        return new FreshViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final HistoryViewModel newHistoryViewModel() {
        return new HistoryViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final LoginViewModel newLoginViewModel() {
        return new LoginViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final MainViewModel newMainViewModel() {
        return new MainViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final MineViewModel newMineViewModel() {
        return new MineViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final OrderViewModel newOrderViewModel() {
        return new OrderViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final PlayDetailViewModel newPlayDetailViewModel() {
        return new PlayDetailViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final ProductViewModel newProductViewModel() {
        return new ProductViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final SearchViewModel newSearchViewModel() {
        return new SearchViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final SensitiveViewModel newSensitiveViewModel() {
        return new SensitiveViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final TopicViewModel newTopicViewModel() {
        return new TopicViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final VipViewModel newVipViewModel() {
        return new VipViewModel(AppComponent.getRemoteData(appComponent));
      }

      public final WasuLoginViewModel newWasuLoginViewModel() {
        return new WasuLoginViewModel(AppComponent.getRemoteData(appComponent));
      }

      /**
       * One provider class serves all fifteen view models. The id picks the branch in get, so a
       * given provider always returns the same type.
       */
      public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ViewModelCImpl viewModelCImpl;

        /**
         * Fixed at construction; valid values are 0 to 14.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ViewModelCImpl viewModelCImpl, int id) {
          this.appComponent = appComponent;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Each get builds a new instance. The unchecked cast to T holds only because each getter
          // pairs an id with its matching Provider type.
          switch (id) {
            case 0: // com.ixvavel.movie.mi.model.accountmanager.viewmodel.AccountViewModel 
            return (T) ViewModelCImpl.getAccountViewModel(viewModelCImpl);

            case 1: // com.ixvavel.movie.mi.model.main.viewmodel.CommonlyUsedViewModel 
            return (T) ViewModelCImpl.getCommonlyUsedViewModel(viewModelCImpl);

            case 2: // com.ixvavel.movie.mi.model.main.viewmodel.FreshViewModel 
            return (T) ViewModelCImpl.getFreshViewModel(viewModelCImpl);

            case 3: // com.ixvavel.movie.mi.model.history.viewmodel.HistoryViewModel 
            return (T) ViewModelCImpl.getHistoryViewModel(viewModelCImpl);

            case 4: // com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel 
            return (T) ViewModelCImpl.getLoginViewModel(viewModelCImpl);

            case 5: // com.ixvavel.movie.mi.model.main.viewmodel.MainViewModel 
            return (T) ViewModelCImpl.getMainViewModel(viewModelCImpl);

            case 6: // com.ixvavel.movie.mi.model.main.viewmodel.MineViewModel 
            return (T) ViewModelCImpl.getMineViewModel(viewModelCImpl);

            case 7: // com.ixvavel.movie.mi.model.order.OrderViewModel 
            return (T) ViewModelCImpl.getOrderViewModel(viewModelCImpl);

            case 8: // com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel 
            return (T) ViewModelCImpl.getPlayDetailViewModel(viewModelCImpl);

            case 9: // com.ixvavel.movie.mi.model.vip.viewmodel.ProductViewModel 
            return (T) ViewModelCImpl.getProductViewModel(viewModelCImpl);

            case 10: // com.ixvavel.movie.mi.model.search.SearchViewModel 
            return (T) ViewModelCImpl.getSearchViewModel(viewModelCImpl);

            case 11: // com.ixvavel.movie.mi.model.sensitive.viewmodel.SensitiveViewModel 
            return (T) ViewModelCImpl.getSensitiveViewModel(viewModelCImpl);

            case 12: // com.ixvavel.movie.mi.model.topic.TopicViewModel 
            return (T) ViewModelCImpl.getTopicViewModel(viewModelCImpl);

            case 13: // com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel 
            return (T) ViewModelCImpl.getVipViewModel(viewModelCImpl);

            case 14: // com.ixvavel.movie.mi.model.login.viewmodel.WasuLoginViewModel 
            return (T) ViewModelCImpl.getWasuLoginViewModel(viewModelCImpl);

            // An id outside 0 to 14 throws AssertionError carrying the id; this happens only if a
            // provider is built with an id that has no case.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }
}
