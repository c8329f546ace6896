package coder.com.tsio.coder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does, and reads its screens. */
public class AppRun {
    /** The manifest's launcher activity, created, started and shown. */
    public static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("coder.com.tsio.coder");
        return show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of the tool list on main's page 0. */
    public static View toolRow(Activity main, int i) {
        return find(main.getWindow().getDecorView(), RecyclerView.class).getLayoutManager().findViewByPosition(i);
    }

    /** The first view of that type under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount() && !type.isInstance(root); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return type.cast(found);
        }
        return type.isInstance(root) ? type.cast(root) : null;
    }

    /** The texts that the shown views under root hold, one a line. */
    public static String texts(View root) {
        String out = root.isShown() && root instanceof TextView && ((TextView) root).length() > 0 ? ((TextView) root).getText() + "\n" : "";
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) out += texts(((ViewGroup) root).getChildAt(i));
        return out;
    }
}
