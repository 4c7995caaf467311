/*
 * Before the system runs the locale holder service, this pushes the app's stored language choice
 * into the platform locale manager once, and it only does so on API 33 or later. The locale list
 * comes from the first live ProfileData instance's locale service, or from
 * ProfileData.cachedResult when DbUtil.isLocaleApiEnabled() is false. The stored tags are applied
 * only when that list is empty. Enabling the component afterwards keeps later runs from repeating
 * the work, and ProfileData.initialized is set at the end.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.evaluation.DbUtil;
import app.locale.LocaleListWrapper;
import app.locale.LocaleResult;
import job.FiamUtils;

public final class LocaleMetadataUpdater implements Runnable {
   public final Context context;

   public LocaleMetadataUpdater(Context context) {
      this.context = context;
   }

   public final void run() {
      // Below API 33 the whole migration is skipped and only the initialized flag is set.
      if (Build.VERSION.SDK_INT >= 33) {
         Context context = this.context;
         ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
         PackageManager packageManager = context.getPackageManager();
         // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so a default or disabled holder
         // service means the copy has not happened yet.
         if (packageManager.getComponentEnabledSetting(componentName) != 1) {
            LocaleResult localeResult;
            if (DbUtil.isLocaleApiEnabled()) {
               // Only the first live instance that still has a context is asked for its locale service.
               Object localeService = null;
               Iterator iterator = ProfileData.profiles.iterator();

               // The loop leaves only through the break. Cleared weak references and instances
               // whose context is null take the continue paths. If the iterator runs out,
               // localeService is still null and LocaleResult.EMPTY is used.
               while (true) {
                  if (iterator.hasNext()) {
                     ProfileData instance = (ProfileData)((WeakReference)iterator.next()).get();
                     if (instance != null) {
                        Context profileContext = ((StudentViewHolder)instance).context;
                        if (profileContext == null) {
                           continue;
                        }

                        localeService = profileContext.getSystemService("locale");
                     } else {
                        continue;
                     }
                  }

                  if (localeService != null) {
                     LocaleList locales = InfoViewModel.toLocaleList(localeService);
                     localeResult = new LocaleResult(new LocaleListWrapper(locales));
                  } else {
                     localeResult = LocaleResult.EMPTY;
                  }
                  break;
               }
            } else {
               // A missing cached result is treated like an empty list, so it also reaches the
               // stored-tag path below.
               LocaleResult lastLocales = ProfileData.cachedResult;
               if (lastLocales == null) {
                  lastLocales = LocaleResult.EMPTY;
               }

               localeResult = lastLocales;
            }

            // A non-empty result leaves the system locales untouched, and only the component gets
            // enabled.
            if (((LocaleListWrapper)localeResult.value).locales.isEmpty()) {
               String currentLanguages = FiamUtils.currentLanguageTag(context);
               // The manager comes from this updater's own context, not from the profile instance
               // that was used above.
               Object localeManager = context.getSystemService("locale");
               if (localeManager != null) {
                  InfoViewModel.applyLocales(localeManager, LocaleParser.parseLocales(currentLanguages));
               }
            }

            // The flags are ENABLED and DONT_KILL_APP. The state check above then skips this block
            // on every later run.
            packageManager.setComponentEnabledSetting(componentName, 1, 1);
         }
      }

      // This is reached on every path that does not throw, whatever the API level or component
      // state.
      ProfileData.initialized = true;
   }
}
