/*
 * Robolectric tests that drive each tool row on the launched main screen. They cover magic text
 * styles copied to the clipboard, QR generation through a local HTTP server from QrApiServer set
 * as the HTTP proxy, recognition of the saved PNG through the photo picker, and recognition of a
 * blank picture. magicText and recognise hold the shared steps, and clipboard reads what the app
 * copied.
 */
package coder.com.tsio.coder;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import coder.com.tsio.coder.main.magic_text_data;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import k780.QrApiServer;
import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import static coder.com.tsio.coder.AppRun.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private Activity main;

    @Before
    public void launch() throws Exception {
        main = AppRun.launch();
    }

    private String clipboard() {
        return ((ClipboardManager) main.getSystemService(Activity.CLIPBOARD_SERVICE)).getText().toString();
    }

    /** The magic text screen that row 0 opens, with text typed in; its buttons bt1..bt6 are children 1..6. */
    private ViewGroup magicText(String text) {
        AppRun.toolRow(main, 0).performClick();
        // Row 0 must have started magic_text_data; that intent is shown as a running activity so
        // the EditText exists.
        EditText edit = AppRun.show(magic_text_data.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.magic_text_edit);
        edit.setText(text);
        return (ViewGroup) edit.getParent();
    }

    /** Row 1's photo picker, a tap on path, and what main shows then. */
    private String recognise(String path) {
        AppRun.toolRow(main, 1).performClick();
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Row 1 must start the picker for a result with request code 233.
        assertEquals(233, request.requestCode);
        Activity picker = AppRun.show(PhotoPickerActivity.class, request.intent);
        ListView photos = AppRun.find(picker.getWindow().getDecorView(), ListView.class);
        // Precondition: path must be among the picker's items, since this loop has no bound of its
        // own.
        int at = 0;
        while (!photos.getItemAtPosition(at).equals(path)) at++;
        shadowOf(photos).performItemClick(at);
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // result code and intent are handed to main under the original request.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return AppRun.texts(main.getWindow().getDecorView());
    }

    @Test
    public void magicTextCopiesTheStyledText() {
        ViewGroup buttons = magicText("ab");
        buttons.getChildAt(1).performClick();
        // Button 1 puts U+0489 after each character, so ab becomes a, U+0489, b, U+0489.
        assertEquals("a\u0489b\u0489", clipboard());
        assertTrue(AppRun.texts(buttons.getRootView()).contains("复制完成,吼吼"));
        buttons.getChildAt(3).performClick();
        // Button 3 adds a prefix, so ab gives ℳℓab.
        assertEquals("ℳℓab", clipboard());
    }

    @Test
    public void magicTextTakesDollarAndBackslashAsWritten() {
        // $ and backslash are special in Java regex replacement strings; the typed a, $, 1,
        // backslash must come through unchanged after the prefix.
        ViewGroup buttons = magicText("a$1\\");
        buttons.getChildAt(3).performClick();
        assertEquals("ℳℓa$1\\", clipboard());
        buttons.getChildAt(5).performClick();
        // Only the end of button 5's output is checked: the typed text must follow "(»" directly.
        assertTrue(clipboard().endsWith("(\u00bba$1\\"));
    }

    @Test
    public void qrGenerateSavesACodeThatRecogniseCopies() throws Exception {
        // Port 0 lets the system pick a free port; Java's http.proxyHost and http.proxyPort
        // properties send the JDK's plain-HTTP connections to this server.
        HttpServer server = QrApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        File png = new File(Environment.getExternalStorageDirectory(), "DalaoTools/Dalao.png");
        AppRun.toolRow(main, 2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppRun.find(dialog.getWindow().getDecorView(), EditText.class).setText("hello 大佬");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The save does not finish on the test thread, so this waits up to 100 × 100 ms (10 s) for
        // a non-empty file, then 300 ms more, since a nonzero length need not mean the write is
        // done.
        for (int i = 0; i < 100 && png.length() == 0; i++) Thread.sleep(100);
        Thread.sleep(300);
        server.stop(0);
        // Only proxyHost is cleared; without a host the JDK ignores proxyPort.
        System.clearProperty("http.proxyHost");
        // Round trip: recognising the saved PNG must show the copy message followed by the
        // original text, with its space and Chinese intact after URI encoding.
        assertTrue(recognise(png.getPath()).contains("已经复制啦hello 大佬"));
        assertEquals("hello 大佬", clipboard());
    }

    @Test
    public void qrRecogniseOfAPictureWithoutCodeCopiesNothing() throws Exception {
        File png = new File(Environment.getExternalStorageDirectory(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 60 by 60 fully transparent bitmap, so the decoder finds no code in it.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String shown = recognise(png.getPath());
        // Both halves matter: the no-code message must show, and the copy message must not.
        assertTrue(shown.contains("没有识别到二维码") && !shown.contains("已经复制啦"));
    }
}
