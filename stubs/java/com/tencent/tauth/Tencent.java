// Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt). login starts the QQ app's login screen;
// nothing here answers it but a test or a run, which answers as the QQ app would: RESULT_OK with the
// JSON reply in the extra "key_response".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent("com.tencent.qq.LOGIN").putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        String reply = data == null ? null : data.getStringExtra("key_response");
        if (requestCode != REQUEST_LOGIN) return false;
        if (reply == null) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject json = new JSONObject(reply);
            int ret = json.optInt("ret");
            if (ret != 0) {
                listener.onError(new UiError(ret, json.optString("msg")));
            } else {
                UserInfo.ACCOUNTS.put(json.getString("openid"), json);
                listener.onComplete(json);
            }
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage()));
        }
        return true;
    }
}
