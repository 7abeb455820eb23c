package ar.zalvilin.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jkqyt.tivi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.TermsOfUseFragment;

/**
 * Starts the program as a device would, with Robolectric as its host: the application named by
 * the manifest, then the launcher activity that the manifest names (leanback launcher first),
 * runs the main looper until the screen settles, prints the texts on it and saves a screenshot
 * to target/start-screen.png. Run it with: mvn -B -o test -Dtest=StartHost
 * It runs the real application with its start-up work (the other tests run TestTvPlayerApplication).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TvPlayerApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class StartHost {

    /** What a start left running. */
    public static final class Started {
        public final Application application;
        /** Null while the manifest names no launcher activity, or when its start stopped. */
        public final Activity activity;
        /** What stopped the launcher's start: the guard library, absent here (README); else null. */
        public final LinkageError stop;

        Started(Application application, Activity activity, LinkageError stop) {
            this.application = application;
            this.activity = activity;
            this.stop = stop;
        }
    }

    @Test
    public void start() throws Exception {
        Started started = launch();
        System.out.println("Application: " + started.application.getClass().getName());
        if (started.stop != null) {
            System.out.println("The launcher's start stops at the guard library, absent here: " + started.stop);
            StackTraceElement[] trace = started.stop.getStackTrace();
            for (int i = 0; i < Math.min(6, trace.length); i++) {
                System.out.println("  at " + trace[i]);
            }
            System.out.println("Past that read, the screen it commits for a new install (no terms accepted):");
        }
        if (started.activity == null && started.stop == null) {
            System.out.println("The manifest names no launcher activity yet: only the application started.");
            return;
        }
        Activity shown = started.stop != null ? newInstallScreen() : started.activity;
        System.out.println("Activity: " + shown.getClass().getName());
        System.out.println("Texts on screen:");
        for (String text : textsOf(shown)) {
            System.out.println("  " + text);
        }
        File shot = screenshot(shown, new File("target", "start-screen.png"));
        System.out.println("Screenshot: " + shot.getPath());
    }

    /** Creates the application (Robolectric does, from the manifest) and starts the launcher. */
    public static Started launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Intent intent = pm.getLeanbackLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            intent = pm.getLaunchIntentForPackage(app.getPackageName());
        }
        if (intent == null || intent.getComponent() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            return new Started(app, null, null);
        }
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity;
        try {
            activity = Robolectric.buildActivity(type, intent).setup().get();
        } catch (UnsatisfiedLinkError | NoClassDefFoundError e) {
            return new Started(app, null, e);
        }
        settle(activity);
        return new Started(app, activity, null);
    }

    /**
     * The terms of use screen that MainActivity.showHomeFragment commits while no terms are
     * accepted, in a plain fragment host with the launcher's theme: where the start stops at the
     * guard, the first screen of a new install is shown from past that read.
     */
    public static FragmentActivity newInstallScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.style03ed);
        activity.getTheme().applyStyle(R.style.style04a0, false); // the default accent, as MainActivity (a ThemedActivity) adds it
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, TermsOfUseFragment.create(true)).commitNow();
        settle(activity);
        return activity;
    }

    /** Runs the main looper in steps until two steps in a row leave the same texts. */
    private static void settle(Activity activity) {
        List<String> last = null;
        for (int step = 0; step < 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            List<String> now = textsOf(activity);
            if (now.equals(last)) {
                return;
            }
            last = now;
        }
    }

    /** The visible texts (and descriptions of views without text), in view order. */
    public static List<String> textsOf(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
