/*
 * Robolectric tests of the QQ sign-in path. A tap on the user photo opens the login activity,
 * whose first content view asks the QQ SDK, and the test answers that request with a JSON reply as
 * an activity result. A good reply must store islogin, openid, token and expires in the
 * preferences named test, close login and show the nickname and photo on a new main. An error
 * reply must store nothing, and logout from the menu must clear those preferences and close main.
 * A last test checks that both BaseUiListener classes call end() from onComplete.
 */
package coder.com.tsio.coder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import coder.com.tsio.coder.data.login;
import coder.com.tsio.coder.main.main;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import static coder.com.tsio.coder.AppRun.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Read directly from the preferences the app writes; the error test expects them empty, so it
     * relies on each test starting with no stored values.
     */
    private final SharedPreferences test = RuntimeEnvironment.getApplication().getSharedPreferences("test", 0);

    /** From a logged-out start: the user page's photo opens login, its button asks QQ, and QQ answers reply. */
    private login loginWith(JSONObject reply) throws Exception {
        Activity main = AppRun.launch();
        main.findViewById(R.id.userphoto).performClick();
        // A logged-out photo click must start login and finish main; the started intent is then
        // shown as a running activity.
        assertTrue(main.isFinishing());
        login login = AppRun.show(login.class, shadowOf(main).getNextStartedActivity());
        ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0).performClick();
        IntentForResult ask = shadowOf(login).getNextStartedActivityForResult();
        // 11101 is the login request code in the Tencent stub, so the reply below is routed as a
        // login answer.
        assertEquals(11101, ask.requestCode);
        // The reply goes under key_response because that is the extra onActivityResultData reads;
        // a result without it would count as a cancel.
        shadowOf(login).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().putExtra("key_response", reply.toString()));
        // Runs the main looper so any work that login posted after the reply is done before the
        // caller asserts.
        idle();
        return login;
    }

    @Test
    public void loginStoresTheAccountAndTheUserPageShowsIt() throws Exception {
        // A 7 by 5 PNG in the cache dir serves as the QQ photo; its width of 7 later proves the
        // picture was loaded from the figureurl_qq_2 file URL.
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // expires_in of 7776000 seconds must be stored as the text 7776000 under expires, as the
        // assert below checks.
        login login = loginWith(new JSONObject().put("ret", 0).put("openid", "ID").put("access_token", "TOKEN")
                .put("expires_in", 7776000).put("nickname", "大佬本佬").put("figureurl_qq_2", "file://" + face));
        assertEquals("授权成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(test.getBoolean("islogin", false));
        assertEquals("ID TOKEN 7776000", test.getString("openid", "") + " " + test.getString("token", "") + " " + test.getString("expires", ""));
        assertTrue(login.isFinishing());

        // Login is expected to start a new main, which is shown here to read the username and
        // photo.
        Activity main = AppRun.show(main.class, shadowOf(login).getNextStartedActivity());
        assertEquals("大佬本佬", ((TextView) main.findViewById(R.id.username)).getText());
        ImageView photo = main.findViewById(R.id.userphoto);
        // The photo may arrive later, so this polls up to 100 times, 50 ms apart (about 5 s),
        // running the looper each time, until the bitmap is 7 wide.
        for (int i = 0; i < 100 && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() != 7; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(7, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void loginErrorReplyStoresNothing() throws Exception {
        // A nonzero ret such as 100044 makes the stub call onError instead of onComplete, so the
        // test expects the error toast, no stored values and login still open.
        login login = loginWith(new JSONObject().put("ret", 100044));
        assertEquals("授权出错！", ShadowToast.getTextOfLatestToast());
        assertTrue(test.getAll().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logoutClearsTheAccountAndCloses() throws Exception {
        // Seeds a logged-in state by hand, with no token stored, so main must show the stored name
        // without any QQ session.
        test.edit().putBoolean("islogin", true).putString("name", "大佬本佬").commit();
        Activity main = AppRun.launch();
        assertEquals("大佬本佬", ((TextView) main.findViewById(R.id.username)).getText());
        // Logout must wipe every key, not just islogin, and then finish main.
        shadowOf(main).clickMenuItem(R.id.login_out);
        assertTrue(test.getAll().isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void bothBaseUiListenersCallEndOnAReply() throws Exception {
        // A one-element array lets the anonymous subclasses count calls, since captured locals
        // must be effectively final; ++ended[0] > 0 is then always true.
        final int[] ended = {0};
        new BaseUiListener() {
            public boolean end() {
                return ++ended[0] > 0;
            }
        }.onComplete(new JSONObject());
        // Fully qualified because the unqualified BaseUiListener above resolves to the class in
        // this test's own package.
        new coder.com.tsio.coder.data.BaseUiListener() {
            public boolean end() {
                return ++ended[0] > 0;
            }
        }.onComplete(new JSONObject());
        assertEquals(2, ended[0]);
    }
}
