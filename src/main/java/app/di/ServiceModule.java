/*
 * Builds a set of providers and factories once, in the constructor, and exposes each one as a
 * public field. A scoped repository provider feeds both the cache provider and a shared
 * ServiceFactory. Eight more ServiceFactory fields are each built from the same helper and that
 * shared factory, and they differ only by an integer index.
 */
package app.di;

import app.data.AppDispatchers;
import app.inject.ChoiceDialogHelper;
import app.inject.ModuleFactory;
import app.inject.ProviderScope;
import app.inject.ServiceFactory;
import app.provider.ScopedProvider;

import ib.a_2;

import swipe.CacheFactory;

public final class ServiceModule {
   public ServiceFactory substituteService;
   public ServiceFactory substituteDao;
   public ServiceFactory substituteCache;
   public ServiceFactory substituteSync;
   public ServiceFactory userService;
   public a_2 repositoryProvider;
   public ServiceFactory teacherService;
   public ServiceFactory localStore;
   public ServiceFactory mainService;
   public a_2 cacheProvider;
   public a_2 dispatcherProvider;

   public ServiceModule(ProviderScope scope, ChoiceDialogHelper factory) {
      // Assigned first because the cache provider and the shared factory below read
      // repositoryProvider; if this ran later, they would receive null.
      repositoryProvider = ScopedProvider.wrap(new ModuleFactory(scope, 0));
      dispatcherProvider = ScopedProvider.wrap(AppDispatchers.IoDispatcherConstant);
      a_2 repository = repositoryProvider;
      cacheProvider = ScopedProvider.wrap( new CacheFactory(repository, 0));
      a_2 baseRepository = repositoryProvider;
      // Shared factory that every indexed factory below is built on
      ServiceFactory networkClient = new ServiceFactory(factory, baseRepository, 4);
      // Indices 0 to 8 are each used exactly once: 4 goes to the shared factory and the other
      // eight go to these fields.
      substituteService = new ServiceFactory(factory, networkClient, 8);
      substituteDao = new ServiceFactory(factory, networkClient, 5);
      substituteCache = new ServiceFactory(factory, networkClient, 6);
      substituteSync = new ServiceFactory(factory, networkClient, 7);
      userService = new ServiceFactory(factory, networkClient, 2);
      teacherService = new ServiceFactory(factory, networkClient, 3);
      localStore = new ServiceFactory(factory, networkClient, 1);
      mainService = new ServiceFactory(factory, networkClient, 0);
   }
}
