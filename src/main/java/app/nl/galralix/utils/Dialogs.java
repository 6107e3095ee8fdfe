/*
 * Shows error dialogs through the Error overloads, which fill in a translated generic server-error
 * text where no text is given and funnel into two builders, one untitled and one titled. Both
 * builders return null instead of showing anything when the context is null or its activity is
 * finishing. Otherwise they show a non-cancelable AlertDialog whose translated OK button dismisses
 * it.
 */
package app.nl.galralix.utils;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.R;
import app.nl.galralix.utils.localehandler.LocaleHandler;

public class Dialogs {



    public static class Error {

        public static Dialog show(Context context) {
            // Passes the generic text and an empty string; the chain ends in the untitled builder
            // with the generic text as the message.
            return show(context, LocaleHandler.Companion.getInstance().getTranslation("4022.App_genericServerError"), "");
        }

        public static Dialog show(Context context, Throwable e) {
            return show(context, LocaleHandler.Companion.getInstance().getTranslation("4022.App_genericServerError"), e);
        }

        public static Dialog show(Context context, String message) {
            return show(context, LocaleHandler.Companion.getInstance().getTranslation("4022.App_genericServerError"), message, new Exception(message));
        }

        public static Dialog show(Context context, String title, String message) {
            return show(context, title, new Exception(message));
        }

        public static Dialog show(Context context, String title, String message, String fallback) {
            // An empty message routes to the untitled builder; otherwise the titled one shows both
            // title and message.
            if(message.isEmpty()) {
                return show(context, title, new Exception(fallback));
            } else {
                return show(context, title, message, new Exception(fallback));
            }
        }

        public static Dialog show(Context context, String message, Throwable e) {
            if (context == null) {
                return null;
            }

            // The context must be an AppCompatActivity, since the cast throws ClassCastException
            // for any other context.
            if (((AppCompatActivity) context).isFinishing()) {
                return null;
            }

            // The dialog is not cancelable, so only the OK button closes it.
            return new AlertDialog.Builder(context, R.style.AppTheme_Dialog).setMessage(message).setPositiveButton(LocaleHandler.Companion.getInstance().getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> dialog.dismiss()).setCancelable(false).show();
        }

         public static Dialog show(Context context, String title, String message, Throwable e) {
            if (context == null) {
                return null;
            }

            if (((AppCompatActivity) context).isFinishing()) {
                return null;
            }

            return new AlertDialog.Builder(context, R.style.AppTheme_Dialog).setTitle(title).setMessage(message).setPositiveButton(LocaleHandler.Companion.getInstance().getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> dialog.dismiss()).setCancelable(false).show();
        }


    }
}
