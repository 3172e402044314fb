/*
 * Declares the dependency-injection component tree for the app: a singleton root, child components
 * for services and for activity-retained state, activity components under the retained one,
 * fragment and view components under activities, and view-with-fragment components under
 * fragments. The nested builder modules link the tree together. Each one names a child
 * subcomponent and binds that child's Builder to the matching generic builder interface, and the
 * module is installed in the parent that should own the child. The component managers then reach
 * those builders through the entry-point interfaces the parents implement. A child can therefore
 * only be built once its parent exists, and it sees every binding of its ancestors.
 */
package com.example.ohmywall;

import com.example.ohmywall.hilt.ModuleHilt;
import com.example.ohmywall.presentation.activities.main.MainActivityViewModel_HiltModules;
import com.example.ohmywall.presentation.activities.main.MainActivity_GeneratedInjector;
import com.example.ohmywall.presentation.activities.main.SharedBillingViewModel_HiltModules;
import com.example.ohmywall.presentation.fragments.languages.LanguageFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.artistic.ArtisticFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.artistic.ArtisticViewModel_HiltModules;
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel_HiltModules;
import com.example.ohmywall.presentation.fragments.navigation.eula.EULAScreen_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.favorite.FavoriteFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.favorite.FavoriteListFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.featured.FeaturedFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.featured.FeaturedViewModel_HiltModules;
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListingViewModel_HiltModules;
import com.example.ohmywall.presentation.fragments.navigation.live.LiveFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.elite.list.EliteWallpapersListFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveViewModel_HiltModules;
import com.example.ohmywall.presentation.fragments.navigation.preview.WallpaperPreviewFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.settings.SettingFragment_GeneratedInjector;
import com.example.ohmywall.presentation.fragments.splash.SplashFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only nested types: components, their builders and the modules that install them.
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor stops instantiation, so the class works only as a namespace.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ModuleHilt.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  abstract public static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  abstract public static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Services get this builder through ServiceComponentManager.ServiceComponentBuilderEntryPoint
     * on SingletonC, because ServiceCBuilderModule is installed there. Each ServiceC is therefore
     * a direct child of the singleton component, and activity-level bindings are not visible to
     * it.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retainedComponent.
   */
  @Subcomponent(
      modules = {
          ArtisticViewModel_HiltModules.KeyModule.class,
          EliteViewModel_HiltModules.KeyModule.class,
          FeaturedListingViewModel_HiltModules.KeyModule.class,
          FeaturedViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SharedBillingViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  abstract public static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC exposes this builder through the activity-retained builder entry point, and
    // ActivityRetainedCBuilderModule binds it. The retained component carries the view-model
    // KeyModule list and installs the builders for both ActivityC and ViewModelC, so activity and
    // view-model components hang beneath it. Each view model listed here also appears among the
    // BindsModule entries of ViewModelC, and the two lists should stay paired.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  abstract public static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC implements ActivityComponentBuilderEntryPoint, so ActivityComponentManager
    // asks the retained component for this builder. ActivityC only injects MainActivity. Any other
    // activity that needs injection must add its injector interface to ActivityC's list.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @dagger.hilt.android.scopes.FragmentScoped
  abstract public static class FragmentC implements LanguageFragment_GeneratedInjector,
      EULAScreen_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      FavoriteListFragment_GeneratedInjector,
      FeaturedFragment_GeneratedInjector,
      FeaturedListFragment_GeneratedInjector,
      WallpaperPreviewFragment_GeneratedInjector,
      LiveFragment_GeneratedInjector,
      ArtisticFragment_GeneratedInjector,
      EliteFragment_GeneratedInjector,
      EliteWallpapersListFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * ActivityC provides this builder through FragmentComponentBuilderEntryPoint, so every
     * FragmentC sees activity-scoped and retained bindings. FragmentC implements one injector per
     * injected fragment type, thirteen in all. A new injected fragment needs its injector added to
     * that list, or FragmentC cannot inject it.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment with an optional view.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * FragmentC reaches this builder through ViewWithFragmentComponentBuilderEntryPoint, since
     * ViewWithFragmentCBuilderModule is its only module. Views created with a fragment therefore
     * see fragment bindings as well as activity bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment's view.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  abstract public static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ActivityC reaches this builder through ViewComponentBuilderEntryPoint. A view built this way
     * hangs directly under the activity and does not see fragment bindings. That is the difference
     * from ViewWithFragmentC, even though both use the same view scope.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel.
   */
  @Subcomponent(
      modules = {
          ArtisticViewModel_HiltModules.BindsModule.class,
          EliteViewModel_HiltModules.BindsModule.class,
          FeaturedListingViewModel_HiltModules.BindsModule.class,
          FeaturedViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          SharedBillingViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  abstract public static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule is installed in ActivityRetainedC, so each ViewModelC is a child of
    // the retained component. ViewModelFactoriesEntryPoint is how HiltViewModelFactory reaches the
    // view-model bindings supplied by the BindsModule entries.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, this module makes ViewWithFragmentC a subcomponent of each fragment
   * component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the concrete builder to the generic interface, so callers only need
     * ViewWithFragmentComponentBuilder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, this module makes FragmentC a subcomponent of each activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager request a FragmentComponentBuilder without depending on
     * FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, alongside FragmentCBuilderModule, so views and fragments are siblings
   * under the activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the concrete ViewC builder to the generic ViewComponentBuilder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC. View-model components therefore do not
   * depend on an activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets the view-model factory obtain a ViewModelComponentBuilder without naming ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes the ActivityC builder as the generic ActivityComponentBuilder used through
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the application
   * component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps the ActivityRetainedC builder to the generic retained-component builder requested
     * through SingletonC's entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC next to the retained-component builder module. Services and
   * activity-retained components are therefore siblings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager obtain a ServiceComponentBuilder without naming ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
