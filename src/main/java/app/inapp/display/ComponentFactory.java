/*
 * Builds one of two objects from seven injected providers, with the choice fixed by an integer set
 * at construction. get() reads the providers again on each call and returns a new instance.
 * Variant 0 hands five of the provider results to t_2. Any other value hands all seven, plus a
 * transport obtained under a fixed name, to x7.d0_2. Each branch casts the same provider slot to a
 * different type, so the providers passed in must match the variant.
 */
package app.inapp.display;

import java.util.concurrent.Executor;
import app.inapp.display.t_2;

public final class ComponentFactory implements o7.b_2 {
  public final int variant;
  public final ib.a_2 configProvider;
  public final ib.a_2 cacheConfigProvider;
  public final ib.a_2 clockProvider;
  public final ib.a_2 schedulerProvider;
  public final ib.a_2 imageLoaderProvider;
  public final ib.a_2 dispatcherProvider;
  public final ib.a_2 executorProvider;

  /**
   * The int comes last and sets variant. The providers are stored as given, so their order must
   * match the slots that each branch of get() reads.
   */
  public ComponentFactory(ib.a_2 configProvider, ib.a_2 cacheConfigProvider, ib.a_2 clockProvider, ib.a_2 schedulerProvider, ib.a_2 imageLoaderProvider, ib.a_2 dispatcherProvider, ib.a_2 executorProvider, int i) {
    this.variant = i;
    this.configProvider = configProvider;
    this.cacheConfigProvider = cacheConfigProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    int i = this.variant;
    ib.a_2 dispatcherProvider = this.dispatcherProvider;
    ib.a_2 schedulerProvider = this.schedulerProvider;
    ib.a_2 clockProvider = this.clockProvider;
    ib.a_2 configProvider = this.configProvider;
    // Zero selects the first branch; every other value, negative ones included, falls to default.
    switch (i) {
      case 0:
        x7.z_2 campaignsClientFactory = (x7.z_2) configProvider.get();
        x7.e0_2 cacheConfig = (x7.e0_2) this.cacheConfigProvider.get();
        x7.i_2 timer = (x7.i_2) clockProvider.get();
        d8.d_2 clock = (d8.d_2) schedulerProvider.get();
        x7.k_2 imageDownloader = (x7.k_2) this.imageLoaderProvider.get();
        x7.j_2 observer = (x7.j_2) dispatcherProvider.get();
        return new t_2(campaignsClientFactory, clock, imageDownloader, observer, (Executor) this.executorProvider.get());
      default:
        w6.g_2 eventLogger = (w6.g_2) configProvider.get();
        z3.e_2 transportFactory = (z3.e_2) this.cacheConfigProvider.get();
        a7.c_2 sessionMetadata = (a7.c_2) clockProvider.get();
        d8.d_2 clock2 = (d8.d_2) schedulerProvider.get();
        a8.a_2 imageManager = (a8.a_2) this.imageLoaderProvider.get();
        x7.j_2 observer2 = (x7.j_2) dispatcherProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        // The transport is requested with the literal name, a z3.b_2 built from "proto" and this
        // x7.x_2 built with 4. The result is then wrapped in l7.b_2 with 19 before x7.d0_2 is
        // constructed.
        x7.x_2 transformer = new x7.x_2(4);
        // In this branch the cache-config slot must yield a c4.p_2, or this cast throws
        // ClassCastException.
        c4.p_2 transportRegistry = (c4.p_2) transportFactory;
        return new x7.d0_2(new l7.b_2(transportRegistry.a("FIREBASE_INAPPMESSAGING", new z3.b_2("proto"), transformer), 19), sessionMetadata, eventLogger, clock2, imageManager, observer2, executor);
    }
  }
}
