package host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The start command's run inside Robolectric: opens the screen, lets it settle, prints its texts, writes a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class Run {

    /** A plain host for a fragment named on the command line. */
    public static class FragmentHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.belrotec.cloudgame.R.style.Theme_MyApplication);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(android.R.id.content + 1);
            setContentView(root);
            try {
                Fragment fragment = (Fragment) Class.forName(getIntent().getStringExtra("fragment"))
                        .getDeclaredConstructor().newInstance();
                getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        installProviders(context);
        settle();
        Intent intent = new Intent();
        String fragment = System.getProperty("start.fragment", "");
        String activity = System.getProperty("start.activity", "");
        Class<? extends Activity> type;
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
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        View decor = screen.getWindow().getDecorView();
        System.out.println("== " + type.getName() + " ==");
        printTexts(decor);
        File out = new File(System.getProperty("start.out", "target/screen.png")).getAbsoluteFile();
        writePng(decor, out);
        System.out.println("PNG: " + out);
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric leaves that to its host. */
    static void installProviders(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    private static String launcher(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
        return found.get(0).activityInfo.name;
    }

    /** Runs the main looper until nothing is due for two seconds of clock time. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    public static void printTexts(View view) {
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

    static void writePng(View decor, File out) throws Exception {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
