/*
 * Logs the object passed to onComplete to standard output and the Android log, then calls end,
 * which just returns true; errors and cancellation are ignored.
 */
package coder.com.tsio.coder.data;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUiListener implements IUiListener {

    @Override

    public void onComplete(Object o) {

        System.out.println("o.toString() -->        " +o.toString());
        JSONObject obj=(JSONObject ) o;

        Log.e("hhhhhh",""+o);
        end();

    }

    @Override

    public void onError(UiError uiError) {

    }

    @Override

    public void onCancel() {

    }
    public boolean end(){
        return true;}};
