/*
 * Decides where the app goes at startup. onCreate stores the tag-cloud and push-notification
 * extras and loads the cached city list. onResume then either handles a pending notification
 * directly or runs startSequence, which loads the selected city and resolves a Firebase dynamic
 * link. The resolved link goes to launchOnboardingIfNecessary, which sends users without a usable
 * selected city or city list to first-boot onboarding. Everyone else goes to launchPlanning, which
 * may refresh translations before launching the main screen with the link and notification. Each
 * of these routes ends by finishing the splash.
 */
package app.nl.galralix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.nl.galralix.base.activities.SDMainBaseActivity;
import app.nl.galralix.models.bundle.MainActivityBundle;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.PushNotification;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.view.onboarding.FirstBootActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.ArrayList;

public class SplashActivity extends SDMainBaseActivity
{
   /**
    * Loaded from the application model store in startSequence or handleNotification, and checked
    * by launchOnboardingIfNecessary.
    */
   private CityResource mSelectedCity;
   private ArrayList<CityResource> mCities;
   private PushNotification mNotification;
   private String targetTagCloud;

   /**
    * Restored from and written back to the saved-state bundle, so it survives recreation.
    */
   private boolean isReceiverRegistered;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_splash);
      setTitle("");

      // Read intent extras
      final Intent intent = getIntent();
      if (intent != null)
      {
         if (intent.hasExtra("tag_cloud"))
         {
            targetTagCloud = intent.getStringExtra("tag_cloud");
         }

         // Test whether pushnotification was stored.
         try
         {
            // A failure while reading the notification extra is reported to Crashlytics, and the
            // splash continues with no notification.
            if (intent.hasExtra("notification"))
            {
               mNotification = intent.getParcelableExtra("notification");
            }
         }
         catch (Exception e)
         {
            FirebaseCrashlytics.getInstance().recordException(e);
         }
      }

      if (savedInstanceState != null)
      {
         isReceiverRegistered = savedInstanceState.getBoolean("isReceiverRegistered", false);
      }

      // A null or empty list here sends the user to onboarding later.
      mCities = Application.getModelObjectArrayList("cities", CityResource.class);
   }

   @Override
   protected void onStop()
   {
      super.onStop();
   } // end onStop()

   @Override
   protected void onNewIntent(Intent intent)
   {
      super.onNewIntent(intent);

      // Verify if push notification was received.
      mNotification = intent.getParcelableExtra("notification");
      // The new intent's notification replaces the stored one, even with null, and only a non-null
      // one is handled.
      if (mNotification != null)
      {
         handleNotification();
      }
   } // end onNewIntent()

   @Override
   protected void onResume()
   {
      super.onResume();
      BusProvider.getInstance().register(this);

      // A pending notification takes precedence, so startSequence and dynamic-link resolution are
      // skipped.
      if (mNotification != null)
      {
         handleNotification();
         return;
      }
      startSequence();
   } // end onResume()

   @Override
   public void onSaveInstanceState(Bundle savedInstanceState)
   {
      savedInstanceState.putSerializable("isReceiverRegistered", isReceiverRegistered);
      // Call the superclass so it can save the view hierarchy state
      super.onSaveInstanceState(savedInstanceState);
   } // end onSaveInstanceState()

   public void startSequence()
   {
      // The selected city is read before the link is resolved, because launchOnboardingIfNecessary
      // checks it once the link arrives.
      mSelectedCity = Application.getModelObject("selectedCity", CityResource.class);
      handleFirebaseDynamicLink(getIntent());
   } // end startSequence()

   private void launchPlanning(final String dynamicLinkUrl, final PushNotification pushNotification)
   {
      final LocaleHandler localeHandler = LocaleHandler.Companion.getInstance();
      // When a flush is flagged, the translations are flushed and then updated, and only after
      // both callbacks does the main screen launch. Otherwise it launches at once. In both
      // branches the main screen is skipped while the no-network view is visible, yet the splash
      // still finishes.
      if (localeHandler.getShouldFlushTranslations())
      {
         localeHandler.flushTranslations(() ->
               localeHandler.updateTranslations(true, () ->
                  {
                     if(!Application.isNoNetworkVisible())
                     {
                        launchMain(new MainActivityBundle(null, dynamicLinkUrl, pushNotification));
                     }
                     finish();
                  }));
      }
      else
      {
         if(!Application.isNoNetworkVisible())
         {
            launchMain(new MainActivityBundle(null, dynamicLinkUrl, pushNotification));
         }
         finish();
      }
   }

   private void handleNotification()
   {
      if (mNotification != null)
      {
         // Notification launches pass an empty link and go straight to launchPlanning, without the
         // onboarding check.
         mSelectedCity = Application.getModelObject("selectedCity", CityResource.class);
         launchPlanning("", mNotification);
      }
   }

   protected void handleFirebaseDynamicLink(final Intent intent)
   {
      // Resolution is asynchronous, and both listeners are bound to this activity's lifecycle.
      FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>()
               {
                  @Override
                  public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData)
                  {
                     String link;

                     // Link priority is the Firebase dynamic link first, then the data string of a
                     // VIEW intent, then an empty string. For example, a VIEW intent carrying data
                     // but no pending dynamic link passes its data string on.
                     if (pendingDynamicLinkData != null)
                     {
                        link = pendingDynamicLinkData.getLink().toString();
                     }
                     else if (intent.getAction() != null && Intent.ACTION_VIEW.equals(intent.getAction()) && !TextUtils.isEmpty(intent.getDataString()))
                     {
                        link = intent.getDataString();
                     }
                     else
                     {
                        link = "";
                     }

                     launchOnboardingIfNecessary(link);
                  }
               })
            .addOnFailureListener(this, new OnFailureListener()
               {
                  @Override
                  public void onFailure(@NonNull Exception e)
                  {
                     // On failure, a VIEW intent continues with its data as the link. Any other
                     // intent continues with an empty link.
                     if (intent.getAction() != null && Intent.ACTION_VIEW.equals(intent.getAction()))
                     {
                        String link;
                        if (!TextUtils.isEmpty(intent.getDataString()))
                        {
                           link = intent.getDataString();
                        }
                        else
                        {
                           link = "";
                        }
                        launchOnboardingIfNecessary(link);
                     }
                     else
                     {
                        launchOnboardingIfNecessary("");
                     }
                  }
               });
   }

   protected void launchOnboardingIfNecessary(final String linkUrl)
   {
      // Onboarding is chosen when the selected city is absent or has an empty unique, or when the
      // city list is null or empty.
      if (mSelectedCity == null || mSelectedCity.getUnique().isEmpty() ||
            mCities == null || mCities.size() == 0)
      {
         // Clears the flag that launchPlanning checks, so that check sees no flush pending.
         LocaleHandler.Companion.getInstance().setShouldFlushTranslations(false);
         FirstBootActivity.launch(this, linkUrl);
         finish();
      } // end if
      else
      {
         // The dynamic-link path carries no notification, so null is passed.
         launchPlanning(linkUrl, null);
      } // end else
   }
}
