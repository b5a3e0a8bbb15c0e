/*
 * Declares the Dagger component tree for the app. SingletonC is the root @Component, and each
 * nested builder module, once listed in a parent's modules, attaches a child subcomponent beneath
 * that parent. The chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. Each child's Builder is bound to a Hilt builder type, and the
 * parent exposes that builder through an entry-point interface so Hilt's component managers can
 * create the child at runtime. The *_GeneratedInjector interfaces a component implements decide
 * which component injects the application, the activity and each fragment.
 */
package com.renvonix.torch;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.renvonix.torch.di.AppModule;
import com.renvonix.torch.di.NetworkModule;
import com.renvonix.torch.ui.MainActivity_GeneratedInjector;
import com.renvonix.torch.ui.dashboard.GroupsFragment_GeneratedInjector;
import com.renvonix.torch.ui.dashboard.OverviewFragment_GeneratedInjector;
import com.renvonix.torch.ui.home.HomeFragment_GeneratedInjector;
import com.renvonix.torch.ui.home.HomeViewModel_HiltModules;
import com.renvonix.torch.ui.main.ConfigurationFragment_GeneratedInjector;
import com.renvonix.torch.ui.main.DashboardFragment_GeneratedInjector;
import com.renvonix.torch.ui.main.LogFragment_GeneratedInjector;
import com.renvonix.torch.ui.main.SettingsFragment_GeneratedInjector;
import com.renvonix.torch.ui.me.BindEmailFragment_GeneratedInjector;
import com.renvonix.torch.ui.me.BindEmailViewModel_HiltModules;
import com.renvonix.torch.ui.me.MeFragment_GeneratedInjector;
import com.renvonix.torch.ui.me.MeViewModel_HiltModules;
import com.renvonix.torch.ui.routes.RouteSelectionFragment_GeneratedInjector;
import com.renvonix.torch.ui.routes.RouteSelectionViewModel_HiltModules;
import com.renvonix.torch.ui.torchhome.HomeComposeFragment_GeneratedInjector;
import com.renvonix.torch.ui.torchhome.HomeScreenViewModel_HiltModules;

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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class Application_HiltComponents {
  /**
   * Private, so this holder is never instantiated and only its nested types are used.
   */
  private Application_HiltComponents() {
  }


  /**
   * Naming ViewWithFragmentC in subcomponents lets whichever component installs this module create
   * it, and FragmentC is the one that does.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the Dagger builder under Hilt's builder type, so a request for
     * ViewWithFragmentComponentBuilder gets ViewWithFragmentC.Builder; the other builder modules
     * below follow the same pattern.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this, which makes FragmentC its child. Without it, nothing would satisfy
   * the FragmentComponentBuilder that ActivityC's entry point exposes.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC also installs this, so ViewC hangs off the activity and not off a fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this, so ViewModelC is a child of the retained component and not of
   * ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this, making ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this, making ServiceC a direct child of the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements eleven fragment injector interfaces, so those fragments get their fields from this
   * component, and a newly injected fragment needs its injector listed here. Its builder module
   * and entry point let it create ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements GroupsFragment_GeneratedInjector,
      OverviewFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ConfigurationFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      LogFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      BindEmailFragment_GeneratedInjector,
      MeFragment_GeneratedInjector,
      RouteSelectionFragment_GeneratedInjector,
      HomeComposeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Created from ActivityC, so views injected here see activity bindings but no FragmentC
   * bindings. It installs no modules.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds each listed ViewModel's BindsModule plus Hilt's ViewModel factory module. As a child of
   * ActivityRetainedC, it lets ViewModels see retained-scope bindings but not activity or fragment
   * ones. The factory reads its ViewModelFactoriesEntryPoint to find a ViewModel by class.
   */
  @Subcomponent(
      modules = {
          BindEmailViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeScreenViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MeViewModel_HiltModules.BindsModule.class,
          RouteSelectionViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs the builder modules for FragmentC and ViewC and implements their builder entry
   * points, so both children are reached from here. MainActivity_GeneratedInjector routes
   * MainActivity's field injection through this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each ViewModel's KeyModule is listed here while its BindsModule sits in ViewModelC, so adding
   * a ViewModel means listing both halves. This component also hosts the SavedStateHandle and
   * retained-lifecycle modules and creates ActivityC and ViewModelC through the builder modules it
   * installs.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BindEmailViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeScreenViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MeViewModel_HiltModules.KeyModule.class,
          RouteSelectionViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs no modules and implements no injector interfaces, so services see only inherited
   * singleton bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The root component. Its modules supply app-wide bindings, including the HiltWorkerFactory that
   * Application_MembersInjector consumes. Implementing Application_GeneratedInjector puts
   * injection of the Application at singleton level, and the builder entry points let Hilt reach
   * ActivityRetainedC and ServiceC from the root.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements Application_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
