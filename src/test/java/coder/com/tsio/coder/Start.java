package coder.com.tsio.coder;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what its first screen shows: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity main = AppRun.launch();
        int tabs = ((ViewGroup) main.findViewById(R.id.materialTabHost_main_layout)).getChildCount();
        System.out.println(main.getClass().getName() + ", " + tabs + " tabs\n" + AppRun.texts(main.getWindow().getDecorView()));
    }
}
