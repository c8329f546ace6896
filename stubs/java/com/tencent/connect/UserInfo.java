// Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): the profile of the signed-in account,
// taken from the login reply that named it.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    /** The login replies received here, by openid. */
    public static final Map<String, JSONObject> ACCOUNTS = new HashMap<>();
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject account = ACCOUNTS.get(token.getOpenId());
        if (!token.isSessionValid() || account == null) {
            listener.onError(new UiError(100030, "no session"));
            return;
        }
        listener.onComplete(account);
    }
}
