package host;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.syvovio.tvos.TvHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import standin.game.GameServer;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The start command's run inside Robolectric: opens the screen, lets it settle, prints its texts, writes a PNG.
 * The run is a TV box: television UI mode, D-pad navigation, no touch screen and no touch mode, wired network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h720dp-land-television-mdpi-notouch-dpad", shadows = Run.TvResources.class)
public class Run {

    /** A TV's framework setting: a window, and a view not yet in one, starts outside touch mode. */
    @Implements(Resources.class)
    public static class TvResources extends ShadowResources {
        @RealObject
        private Resources real;

        /**
         * Robolectric routes every Resources.getBoolean call through this method while the shadow
         * is configured.
         */
        @Implementation
        protected boolean getBoolean(int id) {
            // Reports false for config_defaultInTouchMode and hands every other id to the real
            // method, so only the touch-mode default changes.
            return id != com.android.internal.R.bool.config_defaultInTouchMode
                    && reflector(ResourcesReflector.class, real).getBoolean(id);
        }
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        boolean getBoolean(int id);
    }

    /** A plain host for a fragment named on the command line. */
    public static class FragmentHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompatActivity needs an AppCompat theme before super.onCreate, so the app's theme
            // is set first.
            setTheme(com.belrotec.cloudgame.R.style.Theme_MyApplication);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // A new FrameLayout has no id, and the fragment transaction needs one to name its
            // container; content + 1 keeps it apart from android.R.id.content.
            root.setId(android.R.id.content + 1);
            setContentView(root);
            try {
                // The class comes from the intent's "fragment" extra and needs an accessible
                // no-argument constructor; any reflection failure stops the run with
                // IllegalStateException.
                Fragment fragment = (Fragment) Class.forName(getIntent().getStringExtra("fragment"))
                        .getDeclaredConstructor().newInstance();
                // commitNow adds the fragment before onCreate returns, so it is in place when
                // setup goes on to start and resume.
                getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The TV service and game server must exist before any app code runs, so they start first.
        GameServer server = startStandIns(context);
        installProviders(context);
        // Drains whatever start-up queued before the first screen opens.
        settle();
        Intent intent = new Intent();
        String fragment = System.getProperty("start.fragment", "");
        String activity = System.getProperty("start.activity", "");
        Class<? extends Activity> type;
        // A fragment name wins over an activity name; with neither, the manifest's launcher
        // activity is used.
        if (!fragment.isEmpty()) {
            type = FragmentHost.class;
            intent.putExtra("fragment", fragment);
        } else {
            if (activity.isEmpty()) {
                activity = launcher(context);
            }
            type = Class.forName(activity).asSubclass(Activity.class);
        }
        intent.setComponent(new ComponentName(context, type));
        // start.extras holds one key=value per line; the key ends at the first '=', so a value may
        // contain '='. "true" or "false" becomes a boolean, a float: prefix a float (float:1.5
        // gives 1.5f), and anything else stays a string; a non-empty line without '=' throws.
        for (String pair : System.getProperty("start.extras", "").split("\n")) {
            if (pair.isEmpty()) continue;
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (value.startsWith("float:")) {
                intent.putExtra(key, Float.parseFloat(value.substring(6)));
            } else {
                intent.putExtra(key, value);
            }
        }
        Deque<Screen> screens = new ArrayDeque<>();
        // setup takes the activity through create, start and resume and makes it visible; the
        // Screen keeps its controller for later lifecycle moves.
        screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), intent));
        settle();
        // Picks up any activity the first screen started during setup.
        follow(screens);
        // start.steps holds one step per line; each runs on the current top screen, after which
        // the looper is drained and new or finished activities are followed before the next step.
        for (String step : System.getProperty("start.steps", "").split("\n")) {
            if (step.isEmpty()) continue;
            System.out.println("-- " + step);
            perform(screens.peek().activity(), step);
            settle();
            follow(screens);
        }
        // The result is whichever screen is on top after the last step.
        Activity screen = screens.peek().activity();
        View decor = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getName() + " ==");
        printTexts(decor);
        // Only a dialog that is still showing is printed and drawn over the screen.
        Dialog dialog = shownDialog();
        if (dialog != null) {
            System.out.println("-- dialog --");
            printTexts(dialog.getWindow().getDecorView());
        }
        // Without start.out the PNG goes to target/screen.png under the working directory.
        File out = new File(System.getProperty("start.out", "target/screen.png")).getAbsoluteFile();
        writePng(decor, dialog == null ? null : dialog.getWindow().getDecorView(), out);
        System.out.println("PNG: " + out);
        // The server is null when a base URL was configured; only a server started here is shut
        // down.
        if (server != null) {
            server.shutdown();
        }
    }

    /** An open activity (its controller) and the intent that started it. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * The intent that started this activity; it is handed back as the request when this
         * activity's result goes to the screen below.
         */
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * What the box has around the app: the TV OS's "TVService", and the stand-in game server on 127.0.0.1 that the
     * SDK's base-URL setting points at (unless the setting is given).
     */
    static GameServer startStandIns(Context context) throws Exception {
        // Leaves touch mode, so focus and D-pad navigation work as on a box.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV box: remote keys, no touch
        shadowOf(context.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // An active, connected Ethernet network, so the app's network checks see a wired link.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        // TvHost.start registers TVService before any app code asks for it.
        TvHost.start(context);
        // The system property wins over the environment variable; a non-empty value from either
        // leaves the app pointed there and no server is started.
        String base = System.getProperty(ApiConstant.BASE_URL_PROPERTY, System.getenv(ApiConstant.BASE_URL_ENV));
        if (base != null && !base.isEmpty()) {
            return null;
        }
        GameServer server = new GameServer();
        server.start();
        // Points the SDK's base-URL property at the local server, with a trailing slash.
        System.setProperty(ApiConstant.BASE_URL_PROPERTY, server.getBaseUrl() + "/");
        System.out.println("stand-in game server: " + server.getBaseUrl());
        return server;
    }

    /** One step of a person: click:ID (a view of the screen or its dialog), key:NAME (a D-pad move or a key), back. */
    static void perform(Activity activity, String step) {
        // A showing dialog takes the step: its decor view, not the activity's, is searched for
        // views and focus.
        Dialog dialog = shownDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (step.equals("back")) {
            if (dialog != null) dialog.onBackPressed(); else activity.onBackPressed();
        } else if (step.startsWith("click:")) {
            String name = step.substring(6);
            // The name is looked up first among the app's ids and then among the framework's, so
            // both app ids and android ids work; a view not found stops the run.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = root.findViewById(id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android"));
            if (view == null) throw new IllegalArgumentException("no view " + name + " on the screen");
            view.performClick();
        } else if (step.startsWith("key:")) {
            // key:DPAD_DOWN becomes KEYCODE_DPAD_DOWN and so FOCUS_DOWN; any key other than the
            // four D-pad directions gives direction 0.
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + step.substring(4));
            int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT
                    ? View.FOCUS_RIGHT : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                    : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
            View focused = root.findFocus();
            View next = direction == 0 || focused == null ? null : focused.focusSearch(direction);
            // A D-pad key with nothing focused restores the default focus; a D-pad key with a
            // neighbour in that direction moves focus there; otherwise the key goes to the dialog
            // or activity as a down event followed by an up event.
            if (direction != 0 && focused == null) {
                root.restoreDefaultFocus();
            } else if (next != null) {
                next.requestFocus(direction);
            } else if (dialog != null) {
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            } else {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * Opens the activities the app started, and closes finished ones, handing their result back as Android does:
     * the covered screen is paused and stopped, resumed when it is on top again, and a finished one is destroyed.
     */
    static void follow(Deque<Screen> screens) throws Exception {
        for (boolean moved = true; moved; ) {
            moved = false;
            // Only the latest toast's text is printed, so several toasts between two passes show
            // as one line.
            if (toastsShown < ShadowToast.shownToastCount()) {
                toastsShown = ShadowToast.shownToastCount();
                System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Takes one started intent per pass; the loop repeats until a pass handles nothing.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A runtime permission request goes to allow instead of opening a screen.
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                allow(screens.peek().activity(), next);
                moved = true;
            } else if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("-> " + type.getName());
                Screen covered = screens.peek();
                // The covered screen loses focus and pauses before the new one is set up, and
                // stops after it, the order Android follows when one activity starts another.
                covered.controller.windowFocusChanged(false).pause();
                screens.push(new Screen(Robolectric.buildActivity(type, next).setup(), next));
                covered.controller.stop();
                moved = true;
            } else if (screens.size() > 1 && screens.peek().activity().isFinishing()) {
                Screen done = screens.pop();
                System.out.println("<- " + done.activity().getClass().getName() + " closed");
                done.controller.windowFocusChanged(false).pause();
                Screen top = screens.peek();
                // The result is delivered with the intent that started the finished screen as the
                // request.
                shadowOf(top.activity()).receiveResult(done.intent,
                        shadowOf(done.activity()).getResultCode(), shadowOf(done.activity()).getResultIntent());
                // The screen below returns through restart and resume before the finished one is
                // stopped and destroyed.
                top.controller.restart().resume().windowFocusChanged(true);
                done.controller.stop().destroy();
                moved = true;
            }
            if (moved) {
                settle();
            }
        }
    }

    /**
     * Count of toasts already printed; it is static, so it carries across every follow call in the
     * run.
     */
    private static int toastsShown;

    /** The person at the box allows what the screen asked for on the system's permission dialog. */
    private static void allow(Activity activity, Intent request) {
        // Grants every requested permission and answers with a zero for each, the value of
        // PackageManager.PERMISSION_GRANTED.
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(activity.getApplication()).grantPermissions(names);
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        System.out.println("-- allowed " + String.join(", ", names));
    }

    private static Dialog shownDialog() {
        // Only the newest dialog is considered, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric leaves that to its host. */
    static void installProviders(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        // A manifest without providers leaves the array null, which is handled as empty.
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            // Each provider class is created and attached under its manifest authority.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    private static String launcher(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // When several launcher activities match, the first one is used.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
        return found.get(0).activityInfo.name;
    }

    /** Runs the main looper until nothing is due for two seconds of clock time. */
    public static void settle() throws InterruptedException {
        // Forty passes: each runs what is due, sleeps 100 ms of real time so other threads can
        // post back, then advances the paused clock 50 ms, giving about 4 s of waiting and 2 s of
        // looper time in all.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    public static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree; texts print depth-first in child order,
        // one line each, with newlines turned into spaces.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(text.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    static void writePng(View decor, View dialog, File out) throws Exception {
        // 1280 x 720 pixels matches the run's w1280dp-h720dp at mdpi, where one dp is one pixel.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Cross-fades (Glide's pictures) start at their first draw: draw once, let them end, then draw the picture.
        decor.draw(canvas);
        // Advances the looper 500 ms between the two draws so cross-fades started by the first
        // draw finish; the second draw paints over the first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        decor.draw(canvas);
        if (dialog != null) {
            // The dialog may take up to the screen's size and keeps its own measured size.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            // Black with alpha 0x99 dims the screen behind the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 600 x 300 dialog is drawn from (340, 210).
            canvas.translate((1280 - dialog.getWidth()) / 2f, (720 - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // Creates the output folders if they are missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
