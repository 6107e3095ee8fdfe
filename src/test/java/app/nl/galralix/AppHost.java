package app.nl.galralix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.nl.galralix.services.ApiHostService;
import stubs.api.ApiServer;

/**
 * The host's part of a start under Robolectric, shared by StartApp (the start command) and the start tests: runs the
 * API replacement and points the app at it, grants what a user grants, gives the device a location, starts the app
 * from its launcher and then only carries out what the app asks of the system (open the activities and run the
 * services it starts, answer its permission requests, close what it finishes), printing each screen it reaches.
 */
public final class AppHost {
    public static final double[] AMSTERDAM = {52.372, 4.893};

    final android.app.Application app = RuntimeEnvironment.getApplication();
    /** One API replacement per sandbox: the app keeps its clients (and their base URL) in statics across tests. */
    public static final ApiServer API = ApiServer.start(0);
    /** Class names of the activities opened, in order. */
    public final List<String> opened = new ArrayList<>();
    public boolean print;
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;
    private String lastScreen = "";

    public AppHost(double[] latLng) throws Exception {
        // A device's VM: Retrofit then hands its callbacks to the main thread, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty(ApiHostService.API_URL_PROPERTY, API.baseUrl() + "/");
        // The system installs the manifest's content providers at process start (highest initOrder first); Robolectric
        // leaves them until first use.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo p : providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        // A user's touch puts the device in touch mode (focusable-in-touch-mode rules; no focus is handed out on its own).
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latLng[0]);
        fix.setLongitude(latLng[1]);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    /** Starts the app from its launcher icon and lets it run until it waits for the user; returns the top screen. */
    public Activity start() {
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return settle();
    }

    /** The user's part: taps the view with this id on the top screen, then lets the app run. */
    public Activity tap(int id) {
        if (print) System.out.println("   (user taps " + app.getResources().getResourceEntryName(id) + ")");
        top().findViewById(id).performClick();
        return settle();
    }

    /** The user presses back on the top screen, then lets the app run. */
    public Activity pressBack() {
        top().onBackPressed();
        return settle();
    }

    /** The user leaves the app: its screens close; the process and its stored state stay. */
    public void leave() {
        for (ActivityController<? extends Activity> c : open) c.get().finish();
        settle();
    }

    public Activity top() {
        return open.isEmpty() ? null : open.get(open.size() - 1).get();
    }

    public Activity settle() {
        Looper main = Looper.getMainLooper();
        int calls = -1;
        for (int quiet = 0, round = 0; quiet < 6 && round < 1200; round++) {
            shadowOf(main).idleFor(Duration.ofMillis(100));
            boolean moved = false;
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; moved = true) runService(i);
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; moved = true) open(i);
            for (int k = open.size() - 1; k >= 0; k--) {
                if (open.get(k).get().isFinishing()) {
                    moved = true;
                    ActivityController<? extends Activity> gone = open.remove(k);
                    down(gone, Lifecycle.State.DESTROYED);
                    if (k == open.size() && k > 0) back(open.get(k - 1), gone.get());
                }
            }
            moved |= answerPermissions();
            int n = API.requests().size();
            quiet = moved || n != calls || !shadowOf(main).isIdle() || busy() ? 0 : quiet + 1;
            calls = n;
            sleep();
        }
        show(top());
        return top();
    }

    /** A user who went through onboarding (action button of each step) and is on the main screen. */
    public Activity startOnboarded() {
        Activity screen = start();
        for (int step = 0; step < 3 && !(screen instanceof MainActivity); step++) screen = tap(R.id.btn_firstboot_action);
        return screen;
    }

    /** The system delivers this intent (a VIEW link, a notification's intent, ...) to the app; the app then runs. */
    public Activity launch(Intent intent) {
        open(intent);
        return settle();
    }

    /** The user opens a link of the site (its path) outside the app; the system hands it to the app's launcher. */
    public Activity openLink(String path) {
        return launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.galralix.nl" + path))
                .setClass(app, SplashActivity.class));
    }

    /** The user taps the shown view whose text is this (a button, a list row, a menu item), then the app runs. */
    public Activity tapText(String text) {
        View v = findText(top().getWindow().getDecorView(), text);
        for (Dialog d : shownDialogs()) if (v == null) v = findText(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" on " + screenText());
        if (print) System.out.println("   (user taps \"" + text + "\")");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    /** The user types into the field with this id on the top screen (a plain EditText or one inside a custom input). */
    public void type(int id, String text) {
        type(top().getWindow().getDecorView(), id, text);
    }

    /** The user types into the field with this id inside root (a dialog, or one page of a pager with the same ids). */
    public static void type(View root, int id, String text) {
        android.widget.EditText field = edit(root.findViewById(id));
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of the top screen (and the shown dialogs), joined with " | ". */
    public String screenText() {
        List<String> texts = new ArrayList<>();
        texts(top().getWindow().getDecorView(), texts);
        for (Dialog d : shownDialogs()) texts(d.getWindow().getDecorView(), texts);
        return String.join(" | ", texts);
    }

    /** The newest dialog on screen (a sheet stays when a loader shown over it has gone), or null. */
    public Dialog dialog() {
        List<Dialog> shown = shownDialogs();
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** The dialogs that show, the latest shown first. */
    private static List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(0, d);
        return shown;
    }

    /**
     * The user taps the day in this calendar (this month's cells come first, next month's after them; a months list is
     * first scrolled to the day's month, as one may show a month at a time), then the app runs.
     */
    public Activity tapDay(View calendar, java.time.LocalDate day) {
        int month = day.getMonth() == java.time.LocalDate.now().getMonth() ? 0 : 1;
        if (calendar instanceof RecyclerView) {
            ((RecyclerView) calendar).scrollToPosition(month);
            settle();
            calendar = ((RecyclerView) calendar).findViewHolderForAdapterPosition(month).itemView;
            month = 0;
        }
        List<View> cells = new ArrayList<>();
        collect(calendar, String.valueOf(day.getDayOfMonth()), cells);
        View v = cells.get(month);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    private static void collect(View v, String text, List<View> out) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** The EditText that is this view or lies inside it (a custom input). */
    public static android.widget.EditText edit(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * A logged-out user on the main screen logs in as the app offers it: the menu tab, the menu's login row (scrolled
     * to), e-mail and password on the login tab, the login button. Returns the screen reached (the main screen after a
     * login; the login screen with the app's message after a refusal).
     */
    public Activity logIn(String email, String password) {
        openMenuItem("Log in");
        type(R.id.input_email, email);
        type(R.id.input_password, password);
        return tap(R.id.btn_login);
    }

    /** The user opens the menu tab, scrolls its list until the row showing this text is on screen and taps it. */
    public Activity openMenuItem(String label) {
        tap(R.id.action_menu);
        androidx.recyclerview.widget.RecyclerView menu = top().findViewById(R.id.menuRecyclerView);
        for (int i = 0; i < menu.getAdapter().getItemCount() && findText(menu, label) == null; i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tapText(label);
    }

    /** The user taps the row of a list (on the top screen or in a shown dialog) that shows this text, then the app runs. */
    public Activity tapItem(String text) {
        View v = findText(top().getWindow().getDecorView(), text);
        for (Dialog d : shownDialogs()) if (v == null) v = findText(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no row shows \"" + text + "\" on " + screenText());
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int row = list.getPositionForView(v);
        if (print) System.out.println("   (user taps row \"" + text + "\")");
        list.performItemClick(v, row, list.getItemIdAtPosition(row));
        return settle();
    }

    private void open(Intent intent) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return;
        if (intent.getComponent() == null) {
            if (print) System.out.println("   (outside the app: " + intent + ")");
            return;
        }
        ActivityController<? extends Activity> prev = open.isEmpty() ? null : open.get(open.size() - 1);
        show(top());
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (prev != null) down(prev, Lifecycle.State.STARTED);
            opened.add(cls.getSimpleName());
            open.add(Robolectric.buildActivity(cls, intent).setup());
            if (prev != null && !prev.get().isFinishing()) down(prev, Lifecycle.State.CREATED);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the activity down to the given state (STARTED = paused, CREATED = stopped, DESTROYED). */
    private static void down(ActivityController<? extends Activity> c, Lifecycle.State to) {
        Lifecycle.State s = ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
        if (s == Lifecycle.State.RESUMED) c.pause();
        if (s.isAtLeast(Lifecycle.State.STARTED) && to.compareTo(Lifecycle.State.STARTED) < 0) c.stop();
        if (to == Lifecycle.State.DESTROYED) c.destroy();
    }

    /** The closed screen's result (if it was started for one) goes to the screen below, which comes back up. */
    private static void back(ActivityController<? extends Activity> c, Activity closed) {
        if (c.get().isFinishing()) return;
        try {
            shadowOf(c.get()).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        } catch (NullPointerException notForResult) {
            // started with startActivity: no result
        }
        Lifecycle.State s = ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
        if (!s.isAtLeast(Lifecycle.State.STARTED)) c.restart();
        if (!s.isAtLeast(Lifecycle.State.RESUMED)) c.resume();
    }

    private void runService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            if (print) System.out.println("   (service " + cls.getSimpleName() + " " + intent.getAction() + ")");
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system's answer to a permission request: what is granted already is granted at once. */
    private boolean answerPermissions() {
        Activity a = top();
        ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (r == null || r == answered) return false;
        answered = r;
        int[] results = new int[r.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = a.checkSelfPermission(r.requestedPermissions[i]);
        if (print) System.out.println("   (system answers permission request " + Arrays.toString(r.requestedPermissions) + ")");
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        return true;
    }

    /** Prints the screen (activity, visible fragments, visible texts) when it differs from the last one printed. */
    private void show(Activity a) {
        if (a == null || !print) return;
        StringBuilder s = new StringBuilder("== ").append(a.getClass().getSimpleName());
        if (a instanceof FragmentActivity) fragments(((FragmentActivity) a).getSupportFragmentManager(), s);
        List<String> texts = new ArrayList<>();
        texts(a.getWindow().getDecorView(), texts);
        for (Dialog d : shownDialogs()) texts(d.getWindow().getDecorView(), texts);
        String screen = s.append("\n   ").append(String.join(" | ", texts)).toString();
        if (!screen.equals(lastScreen)) System.out.println(screen);
        lastScreen = screen;
    }

    private static void fragments(FragmentManager fm, StringBuilder s) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            s.append(" > ").append(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager(), s);
        }
    }

    private void texts(View v, List<String> out) {
        if (!v.isShown() || out.size() >= 200) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String t = ((TextView) v).getText().toString().replace('\n', ' ');
            out.add(v.isClickable() ? "[" + t + "]" : t.length() > 80 ? t.substring(0, 80) + "..." : t);
        } else if (v instanceof ImageView && v.isClickable() && v.getId() != View.NO_ID) {
            out.add("(" + app.getResources().getResourceEntryName(v.getId()) + ")");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The app's work is under way off the main thread: a call of its HTTP clients (OkHttp names a thread after the URL
     * it fetches while it runs), or a plain thread the app started that runs its code (e.g. the translation flush).
     */
    private static boolean busy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t.getState() != Thread.State.RUNNABLE) continue;
            if (t.getName().startsWith("OkHttp http")) return true;
            if (t.getName().startsWith("Thread-")) {
                for (StackTraceElement f : e.getValue()) if (f.getClassName().startsWith("app.nl.galralix")) return true;
            }
        }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
