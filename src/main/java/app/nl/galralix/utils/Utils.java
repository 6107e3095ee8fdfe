package app.nl.galralix.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.listener.DialogOnClickListener;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.Alert;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.services.PrintService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AlertDialog;

/**
 * Shared helpers. Timestamps stored through Application are in seconds; day strings use the
 * "yyyy-MM-dd" form of the availability maps.
 */
public class Utils {

    private static final String DAY_FORMAT = "yyyy-MM-dd";

    //-----------------------------------------------
    //  Error dialogs
    //-----------------------------------------------

    public static void showErrorDialog(Context context) {
        Dialogs.Error.show(context);
    }

    public static void showErrorDialog(Context context, String message) {
        Dialogs.Error.show(context, message);
    }

    public static void showErrorDialog(Context context, Throwable t) {
        Dialogs.Error.show(context, t);
    }

    public static void showErrorDialog(Context context, String title, String message) {
        Dialogs.Error.show(context, title, message);
    }

    public static void showErrorDialog(Context context, String message, Throwable t) {
        Dialogs.Error.show(context, message, t);
    }

    public static void showErrorDialog(Context context, String title, String message, String fallback) {
        Dialogs.Error.show(context, title, message, fallback);
    }

    /**
     * The alert's title and message are shown, its button closes the dialog and then calls
     * listener. Without an alert message the detail is shown instead.
     */
    public static void showErrorDialog(Context context, Alert alert, String detail) {
        showErrorDialog(context, alert, detail, null);
    }

    public static void showErrorDialog(Context context, Alert alert, String detail, DialogOnClickListener listener) {
        if (alert == null) {
            showErrorDialog(context, getTranslation("3415.App_appGlobalErrorDescription"), detail, listener);
            return;
        }
        String message = TextUtils.isEmpty(alert.getMessage()) ? detail : alert.getMessage();
        showDialog(context, alert.getTitle(), message, alert.getPositiveButtonTitle(), listener);
    }

    public static void showErrorDialog(Context context, APIError error) {
        if (error == null) {
            showErrorDialog(context);
        } else if (error.getAlert() != null) {
            showErrorDialog(context, error.getAlert(), error.getDetail(), null);
        } else {
            showErrorDialog(context, error.getMessage(), error.getDetail(), (DialogOnClickListener) null);
        }
    }

    public static void showErrorDialog(Context context, String title, String message, DialogOnClickListener listener) {
        showDialog(context, title, message, getTranslation("3921.App_dialogButtonOK"), listener);
    }

    /**
     * Nothing is shown without an activity that is still running.
     */
    private static void showDialog(Context context, String title, String message, String button, DialogOnClickListener listener) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onButtonClick();
                    }
                })
                .show();
    }

    //-----------------------------------------------
    //  Logging
    //-----------------------------------------------

    public static void logToFireBaseCrash(String message) {
        if (message != null) {
            FirebaseCrashlytics.getInstance().log(message);
        }
    }

    /**
     * Errors the user saw with a title or a message are recorded with their extras.
     */
    public static void logGenericErrorIfNeeded(String title, String message, Map<String, Object> extras) {
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            return;
        }
        StringBuilder log = new StringBuilder("Error shown: ").append(title).append(" - ").append(message);
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                log.append(", ").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        FirebaseCrashlytics.getInstance().log(log.toString());
    }

    /**
     * Reports a loader that stayed visible too long, with the requests still queued.
     */
    public static void postLoaderTimeOutMightBeBug() {
        new MightBeBug.Log(MightBeBugType.LOADER_TIMEOUT)
                .setDescription(TextUtils.join(", ", RestService.getAllTasks()))
                .post();
    }

    //-----------------------------------------------
    //  Api
    //-----------------------------------------------

    /**
     * The stored jwt, or null when none is stored; calls then go out without a token.
     */
    public static String getDefaultToken() {
        return Application.getString("jwt");
    }

    /**
     * "latitude,longitude", e.g. "52.37,4.89".
     */
    public static String getPoint(Double latitude, Double longitude) {
        return String.format(Locale.US, "%s,%s", latitude, longitude);
    }

    /**
     * Adds the selected city's slug as "preference-city". A null or empty url, or no selected
     * city, leaves the url as it is.
     */
    public static String addPreferenceCityQueryParameter(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        CityResource city = Application.getModelObject("selectedCity", CityResource.class);
        if (city == null || TextUtils.isEmpty(city.getSlug())) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("preference-city", city.getSlug()).build().toString();
    }

    public static String getTranslation(String key) {
        return LocaleHandler.Companion.getInstance().getTranslation(key);
    }

    //-----------------------------------------------
    //  Time
    //-----------------------------------------------

    /**
     * Current time in seconds, the unit of every stored timestamp.
     */
    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * True when more than seconds have passed since timestamp (both in seconds). A timestamp of 0,
     * as read for a missing key, is always expired.
     */
    public static boolean isTimestampExpired(long timestamp, int seconds) {
        return getCurrentTimeStamp() - timestamp > seconds;
    }

    /**
     * The timestamp is in seconds.
     */
    public static boolean isToday(long timestamp) {
        return DateUtils.isToday(timestamp * 1000);
    }

    /**
     * True once more than seconds have passed since date.
     */
    public static boolean shouldReload(Date date, long seconds) {
        return date == null || System.currentTimeMillis() - date.getTime() > seconds * 1000;
    }

    public static boolean shouldReload(Date date, int seconds) {
        return shouldReload(date, (long) seconds);
    }

    /**
     * Minutes since midnight now when date ("yyyy-MM-dd") is today, otherwise null.
     */
    public static Integer getCurrentTime(String date) {
        Calendar now = Calendar.getInstance();
        if (date == null || !date.equals(new SimpleDateFormat(DAY_FORMAT, Locale.US).format(now.getTime()))) {
            return null;
        }
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    public static Date convertStringToDayFormat(String date) {
        try {
            return new SimpleDateFormat(DAY_FORMAT, Locale.US).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String convertDateToString(Date date) {
        return new SimpleDateFormat(DAY_FORMAT, Locale.US).format(date);
    }

    public static ArrayList<String> convertToStringFormat(List<Date> dates) {
        ArrayList<String> result = new ArrayList<>();
        for (Date date : dates) {
            result.add(convertDateToString(date));
        }
        return result;
    }

    /**
     * A day string as a short weekday with the day of the month in the app's language, e.g.
     * "za 12".
     */
    public static String convertToShortDayFormat(String date) {
        Date day = convertStringToDayFormat(date);
        if (day == null) {
            return "";
        }
        return new SimpleDateFormat("EEE d", LocaleHandler.Companion.getInstance().getLocale()).format(day);
    }

    /**
     * "HH:mm:ss" of the time left.
     */
    public static String getStampCardCounterFormat(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Under a minute only the seconds; otherwise hours, minutes and seconds. The "short" format
     * leaves the hours unpadded.
     */
    public static String formatToSecondsOrHours(long millis, String format) {
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        if (totalSeconds < 60) {
            return String.valueOf(totalSeconds);
        }
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String pattern = "short".equals(format) ? "%d:%02d:%02d" : "%02d:%02d:%02d";
        return String.format(Locale.US, pattern, hours, minutes, seconds);
    }

    //-----------------------------------------------
    //  Text
    //-----------------------------------------------

    public static String capitalizeString(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Wraps an html fragment in a page with the app's text style, for web views.
     */
    public static String htmlStyling(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{font-family:sans-serif;font-size:14px;color:#333333;margin:0;padding:0;}"
                + "a{color:#0a7bc2;}img{max-width:100%;height:auto;}</style></head><body>"
                + (content == null ? "" : content)
                + "</body></html>";
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        }
    }

    //-----------------------------------------------
    //  Views and measurements
    //-----------------------------------------------

    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * percentage of the display height in pixels, e.g. 30 on a 2000 px display gives 600.
     */
    public static int getDeviceHeightPercentageInPx(Context context, int percentage) {
        return context.getResources().getDisplayMetrics().heightPixels * percentage / 100;
    }

    public static int getTopPaddingOfDeviceHeightInPx(Context context, int percentage) {
        return getDeviceHeightPercentageInPx(context, percentage);
    }

    /**
     * Height of the navigation bar inset, or 0 before the window has insets.
     */
    public static int getNavBarHeight(AppCompatActivity activity) {
        if (activity == null) {
            return 0;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets == null) {
            return 0;
        }
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    }

    /**
     * The window draws behind the system bars (SDMainBaseActivity), so the view is padded by the
     * bar insets it receives.
     */
    public static void fullScreenInset(View view, AppCompatActivity activity) {
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), bars.bottom);
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * Makes a list inside a scroll view as tall as all of its rows.
     */
    public static void setListViewHeightBasedOnItems(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * color is a color value.
     */
    public static void setTintedCompoundDrawableLeft(Context context, TextView textView, Drawable drawable, int color) {
        if (textView == null) {
            return;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(tintDrawable(drawable, color), null, null, null);
    }

    /**
     * colorRes is a color resource.
     */
    public static void setTintedCompoundDrawableRight(Context context, TextView textView, Drawable drawable, int colorRes) {
        if (textView == null) {
            return;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable(drawable, ContextCompat.getColor(context, colorRes)), null);
    }

    //-----------------------------------------------
    //  System
    //-----------------------------------------------

    public static boolean isNotificationChannelEnabled(Context context, String channelId) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(channelId)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    /**
     * Fetches the pdf behind url and prints it.
     */
    public static void printPDF(String url, Context context) {
        PrintService.INSTANCE.printPDF(url, context.getString(R.string.app_name), context);
    }

    /**
     * pdf is the Base64 content of the document.
     */
    public static void printDownloadedPDF(String pdf, Context context) {
        PrintService.INSTANCE.printDownloadedPDF(pdf, context.getString(R.string.app_name), context);
    }
}
