/*
 * Robolectric checks of the main screen as the launcher starts it: the toolbar title, two tabs
 * kept in step with the ViewPager, the three tool rows, the exit dialog and each toolbar menu item
 * (about screen, licenses dialog, QQ group join and donate chat). launch() starts a fresh main
 * before every test, and title() reads a dialog's title through the appcompat alertTitle view.
 */
package coder.com.tsio.coder;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import coder.com.tsio.coder.main.about_us;
import coder.com.tsio.coder.main.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static coder.com.tsio.coder.AppRun.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private main main;

    @Before
    public void launch() throws Exception {
        main = (main) AppRun.launch();
    }

    static String title(Dialog dialog) {
        // Works only for dialogs whose title view has the appcompat alertTitle id; for any other
        // dialog findViewById gives null and this throws NullPointerException.
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void startShowsToolbarTabsAndToolList() {
        assertEquals("大佬", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        ViewGroup tabs = main.findViewById(R.id.materialTabHost_main_layout);
        ViewPager pager = main.findViewById(R.id.viewPager_main_layout);
        assertEquals(2, tabs.getChildCount());
        assertTrue(tabs.getChildAt(0).isSelected());
        // Reads the rows through row 0's parent, the RecyclerView, so the expected text is every
        // row's name then description, in order, one per line.
        assertEquals("魔法文字\n把文字变成花式字体\n二维码识别\n识别照片里的二维码\n二维码生成\n把文字生成二维码图片\n",
                AppRun.texts((ViewGroup) AppRun.toolRow(main, 0).getParent()));
        // Clicking tab 1 must move the pager, and setting the pager back to 0 must move the
        // selection back, so the link is checked both ways.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        pager.setCurrentItem(0);
        idle();
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void backAsksAndYesCloses() {
        // Back does not finish at once: it shows a confirm dialog, and only its positive button
        // finishes main.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("要离开吗？", title(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuOpensAboutWithItsCard() {
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.about_app));
        shadowOf(main).clickMenuItem(R.id.about_app);
        Activity about = AppRun.show(about_us.class, shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.mal_title_about), about.getTitle());
        ViewGroup card = AppRun.find(about.findViewById(android.R.id.content), LinearLayout.class);
        assertEquals("关于软件\n大佬工具箱\n版本\n1.0\n更新内容\n增加了3个没卵用的功能\nAlex\n主要开发\n", AppRun.texts(card));
        // Child 1 is the first row under the card title; a non-null left compound drawable shows
        // that the row's icon was set.
        assertNotNull(((TextView) card.getChildAt(1)).getCompoundDrawables()[0]);
    }

    @Test
    public void menuShowsLicenses() {
        shadowOf(main).clickMenuItem(R.id.licenses);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开源库", title(dialog));
        // The licenses dialog holds a WebView; the test reads the HTML last given to
        // loadDataWithBaseURL and looks for two library names in it.
        String html = shadowOf(AppRun.find(dialog.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Universal Image Loader") && html.contains("ZXing"));
    }

    @Test
    public void menuJoinsQqGroupAndDonateOpensQqChat() {
        shadowOf(main).clickMenuItem(R.id.join_qq);
        // %3D is an encoded equals sign, so the link's data must end with k= followed by the group
        // key.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("k%3DYOUR_QQ_GROUP_KEY"));
        shadowOf(main).clickMenuItem(R.id.writter);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("捐赠", title(dialog));
        // On the donate dialog it is the negative button that opens the QQ chat link.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void joinQqGroupAnswersWhetherTheIntentStarted() {
        // joinQQGroup must answer true while the intent starts; after checkActivities(true)
        // Robolectric refuses intents that no activity resolves, so the same call must then answer
        // false.
        assertTrue(main.joinQQGroup("k"));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("k%3Dk"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(main.joinQQGroup("k"));
    }
}
