/*
 * Hosts the main screen: a ViewPager of fragments from ViewpagerAdapter_main kept in step with a
 * MaterialTabHost, a toolbar menu, and a QR-code decoder for picked photos. onCreate reads the
 * login name and flag from the test preferences and a setting from setting, then links pager and
 * tabs both ways: page swipes select the tab and tab taps set the page. Logging out clears the
 * test preferences and closes the activity, while userphoto sends a logged-out user to the login
 * screen. Back asks for confirmation before finishing.
 */
package coder.com.tsio.coder.main;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import coder.com.tsio.coder.R;
import coder.com.tsio.coder.adapter.ViewpagerAdapter_main;
import coder.com.tsio.coder.data.login;

import com.github.mrengineer13.snackbar.SnackBar;
import com.github.yoojia.qrcode.qrcode.QRCodeDecoder;
import com.tencent.tauth.Tencent;

import de.psdev.licensesdialog.LicensesDialog;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

import me.iwf.photopicker.PhotoPicker;

public class main extends AppCompatActivity implements MaterialTabListener{
    private MaterialTabHost tab;
    private ViewPager viewpager;
    private LayoutInflater inflater;
    private Toolbar toolbar;
    private Resources res;
    private String username;
    private Boolean islogin;
    private boolean isad;
    private Tencent mtencent;
    private FloatingActionButton fab;
    /**
     * Holds the selected page plus one, so page 0 gives 1; it starts at 1 to match the first page.
     */
    private int tabPager = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        tab = (MaterialTabHost)findViewById(R.id.materialTabHost_main_layout);
        viewpager = (ViewPager)findViewById(R.id.viewPager_main_layout);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("大佬");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        SharedPreferences sharedPreferences = getSharedPreferences("test", Activity.MODE_PRIVATE);
        // test holds the login data written by login.sign, while setting holds app options.
        SharedPreferences setting_shared = getSharedPreferences("setting", Activity.MODE_PRIVATE);
        username = sharedPreferences.getString("name", "");
        islogin = sharedPreferences.getBoolean("islogin", false);
        isad = setting_shared.getBoolean("loading_ad",false);
        // Kept so the logout menu item can end the QQ session.
        mtencent = Tencent.createInstance("YOUR_QQ_APP_ID",this);
        res = this.getResources();
        inflater = getLayoutInflater();

        final ViewpagerAdapter_main pagerAdapter = new ViewpagerAdapter_main(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Only pages 0 and 1 update tabPager; any other position leaves it unchanged.
        viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab.setSelectedNavigationItem(position);
                switch (position){
                    case 0: tabPager = 1;break;
                    case 1: tabPager = 2;break;
                }
            }
        });
        // Tabs are added in adapter order, so tab i maps to page i, which onTabSelected relies on
        // through getPosition.
        for (int i = 0 ; i<pagerAdapter.getCount();i++){
            tab.addTab(
                    tab.newTab()
                            .setIcon(getIcon(i))
                            .setTabListener(this));}}

    @Override
    public void onTabSelected(MaterialTab tab) {
        viewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }

    @Override
    public void onTabUnselected(MaterialTab tab) {

    }
    /**
     * Only positions 0 and 1 have icons; any other position returns null.
     */
    private Drawable getIcon(int position) {
        Drawable drawable = null;
        switch (position) {
            case 0: drawable = res.getDrawable(R.drawable.ic_package_variant); break;
            case 1: drawable = res.getDrawable(R.drawable.ic_person_white_24dp); break;
        }
        return drawable;
    }
    public void userphoto(View view){
        // Logged-in users get no action; others go to login, and this activity finishes because
        // login starts a new main after signing in.
        if (!islogin){
            Intent j =new Intent();
            j.setClass(main.this,login.class);
            startActivity(j);
            finish();} }

    @Override
    public void onBackPressed() {
        // Only a positive button is set, so dismissing the dialog keeps the activity open.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("你确定要去外面的世界吗？");
        dialog.setTitle("要离开吗？");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();}});dialog.show();}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing is decoded or shown.
        if(resultCode == RESULT_OK){
        switch (requestCode){
            // Only the first selected path is decoded.
            case PhotoPicker.REQUEST_CODE:
                    if (data != null) {
                        // decodeFile returns null for a file it cannot read, which Qrcode_content
                        // reports as no QR code found.
                        Bitmap bitmap = BitmapFactory.decodeFile(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).get(0));
                        Qrcode_content(bitmap);}break;}}}
    public void Qrcode_content(Bitmap bitmap){
        QRCodeDecoder mDecoder = new QRCodeDecoder.Builder().build();
        // A null bitmap skips the decoder and is handled the same as an image without a QR code.
        String content = bitmap == null ? null : mDecoder.decode(bitmap);
        if (content == null) {
            new SnackBar.Builder(this)
                    .withMessage("没有识别到二维码")
                    .withTextColorId(R.color.colorAccent)
                    .show();
            return;
        }
        // The decoded text is copied to the clipboard and also shown in the SnackBar message.
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        manager.setText(content);
        new SnackBar.Builder(this)
                .withMessage("已经复制啦"+content)
                .withTextColorId(R.color.colorAccent)
                .show();
        }
    public boolean joinQQGroup(String key){
        Intent intent = new Intent();
        // The key is appended to an already URL-encoded address, so it must itself be URL-safe;
        // false means no activity could handle the intent.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"+key));
        try {
            startActivity(intent);
            return  true;
        }catch (Exception ex){ return  false;}}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_drawer,menu);
        return true;}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int item_id = item.getItemId();
        switch (item_id){
            case R.id.join_qq:
                Intent intent = new Intent();
                // The same join link as in joinQQGroup with a fixed key, but a failure to start
                // the activity is silently ignored.
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"));
                try {
                    startActivity(intent);
                }catch (Exception ex){ }
                break;
            case R.id.login_out:
                if (mtencent != null) {
                    mtencent.logout(this);
                }
                // Clears every key in "test", including islogin, so the next start is logged out.
                SharedPreferences sharedPreferences = getSharedPreferences("test", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                // finish closes main without starting another screen.
                finish();
                break;
            case R.id.about_app:
                Intent intent2 = new Intent();
                intent2.setClass(this,about_us.class);
                startActivity(intent2);
                break;
            case R.id.licenses:
                // The notices are read from the raw licenses resource.
                new LicensesDialog.Builder(this)
                        .setTitle("开源库")
                        .setNotices(R.raw.licenses)
                        .build()
                        .show();
                break;
            case R.id.writter:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("捐赠");
                dialog.setMessage("如果你觉得大佬很棒的话 就不妨捐赠作者一点小费");
                // The negative button carries the action; the dialog has no other button.
                dialog.setNegativeButton("很棒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });dialog.show();
        }
        // Every item, including unknown ids, is reported as handled.
        return true;
    }
}
