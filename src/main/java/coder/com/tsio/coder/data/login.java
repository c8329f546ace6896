/*
 * Drives QQ login through the Tencent SDK, saves the user's profile and then opens the main
 * screen. startLogin, a View click handler, calls login only when no valid session exists; the SDK
 * result comes back through onActivityResult, which passes it to the shared LoginListener. On
 * success the listener installs openid and token on the Tencent instance, getUserInfo requests the
 * profile with that token, and sign stores profile and token fields in the test preferences, sets
 * islogin and finishes into main. Errors and cancellation only show a toast.
 */
package coder.com.tsio.coder.data;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import coder.com.tsio.coder.R;
import coder.com.tsio.coder.main.main;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class login extends AppCompatActivity{
    private Tencent mtencent;
    private String userId;
    private LoginListener mlistener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Both fields are set here because StartQQLogin and onActivityResult use them; one
        // listener instance receives every login result.
        mtencent = Tencent.createInstance("YOUR_QQ_APP_ID",this);
        mlistener = new LoginListener();
    }
    public void startLogin(View v){
        StartQQLogin();
    }
    public void StartQQLogin(){
        // With a session already valid nothing happens, so no profile is fetched or saved on this
        // path.
        if (!mtencent.isSessionValid()){
        mtencent.login(this,"all",mlistener);}
    }
    public void getUserInfo(Object old){
        QQToken mtoken = mtencent.getQQToken();
        UserInfo userInfo = new UserInfo(this,mtoken);
        // old is the login result, kept so its token fields can be saved together with the profile
        // once the second request completes.
        final JSONObject old_data = (JSONObject)old;
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject data = (JSONObject)o;
                try{
                    // A missing key in either the profile or the login result throws
                    // JSONException, so nothing is saved and main is not opened.
                    login.this.sign(data.getString("nickname"),
                            data.getString("figureurl_qq_2"),
                            old_data.getString("access_token"),
                            old_data.getString("expires_in"),
                            old_data.getString("openid"));
                }catch (JSONException e){e.printStackTrace();}
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {

            }
        });
    }
    private class LoginListener implements  IUiListener{
        @Override
        public void onComplete(Object o) {
            Toast.makeText(login.this,"授权成功！",Toast.LENGTH_LONG).show();
            JSONObject jsonObject = (JSONObject)o;
            // The token must be installed first, because getUserInfo builds UserInfo from
            // mtencent's QQToken.
            initOpenidAndToken(jsonObject);
            getUserInfo(o);
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(login.this,"授权出错！",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(login.this,"授权取消！",Toast.LENGTH_LONG).show();

        }
    }
    public void initOpenidAndToken(JSONObject jsonObject){
        try {
            String openid = jsonObject.getString("openid");
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            mtencent.setAccessToken(token, expires);
            mtencent.setOpenId(openid);

    }catch (JSONException e){Log.e("error",e.getMessage());}
    }
    @Override

    protected void onActivityResult(int requestCode,int resultCode,Intent data){

        super.onActivityResult(requestCode,resultCode,data);

        // 11101: QQ login request code
        if(requestCode == 11101){

            // Results other than RESULT_OK are not handed to the SDK here.
            if(resultCode == RESULT_OK){
                Tencent.onActivityResultData(requestCode,resultCode,data,mlistener);

            }

        }

    }
    public void test(JSONObject o){
        Log.e("json",o.toString());
    }
    public void sign(String username,String userUrl,String token,String expires,String openid){
        SharedPreferences sharedPreferences = getSharedPreferences("test", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token",token);
        editor.putString("expires",expires);
        editor.putString("openid",openid);
        editor.putString("url",userUrl);
        editor.putString("name",username);
        editor.putBoolean("islogin",true);
        // commit writes synchronously, so main reads islogin as true when it starts right after.
        editor.commit();
        login();
    }
    public void login(){
        Intent intent =new Intent();
        intent.setClass(this,main.class);
        startActivity(intent);
        finish();
    }

}
