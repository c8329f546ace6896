package coder.com.tsio.coder.main;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import coder.com.tsio.coder.R;

import com.github.mrengineer13.snackbar.SnackBar;

public class magic_text_data extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magic_text);
    }
    public void bt1(View v) {
        Magic("\u51e1\u0489");
    }

    public void bt2(View v) {
        Magic("\u03b6\u0e31\u0361\u51e1 \u0e31\u0361\u273e");
    }

    public void bt3(View v) {
        EditText et = (EditText) findViewById(R.id.magic_text_edit);
        String os = et.getText().toString();
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The whole input replaces the marker once, so input abc is copied as the fixed prefix
        // followed by abc.
        manager.setText("ℳℓ艺术文".replace("艺术文", os));
        new SnackBar.Builder(this)
                .withMessage("复制完成,吼吼")
                .withTextColorId(R.color.colorAccent)
                .show();
    }
    public void bt5(View v) {
        EditText et = (EditText) findViewById(R.id.magic_text_edit);
        String os = et.getText().toString();
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        manager.setText("=\u035f\u035f\u035e\u035e\u27b3\u2765(\u00bb一箭穿心".replace("一箭穿心", os));
        new SnackBar.Builder(this)
                .withMessage("复制完成,吼吼")
                .withTextColorId(R.color.colorAccent)
                .show();
    }

    public void bt4(View v) {
        Magic("\u2766\u51e1\u2766");
    }

    public void bt6(View v) {
        Magic("[\u0305\u0332\u51e1\u0305\u0332]");
    }
    // Replaces the placeholder character in the template with each input character
    public void Magic(String pattern){
        EditText et = (EditText) findViewById(R.id.magic_text_edit);
        String os = et.getText().toString();
        char[] chars = os.toCharArray();
        StringBuffer buffer = new StringBuffer("");

        for (int i = 0; i < chars.length; i++) {
            // Characters are UTF-16 units, so a character outside the basic plane is split into
            // two surrogates, each with its own template copy.
            buffer.append(pattern.replace('\u51e1', chars[i]));
            ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            manager.setText(buffer);
        }
        new SnackBar.Builder(this)
                .withMessage("复制完成,吼吼")
                .withTextColorId(R.color.colorAccent)
                .show();
    }
}
