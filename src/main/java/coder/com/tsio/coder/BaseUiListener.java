/*
 * Handles Tencent UI callbacks: a completed result is printed, logged and cast to JSONObject
 * before end is called, while errors and cancellations do nothing.
 */
package coder.com.tsio.coder;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUiListener implements IUiListener {


    @Override
    public void onComplete(Object o) {
        System.out.println("o.toString() -->        " + o.toString());
        // Throws ClassCastException unless the result is a JSONObject.
        JSONObject jsonObject = (JSONObject) o;
        Log.e("hhhhhh", o + "");

        end();
    }

    @Override
    public void onError(UiError e) {
    }

    @Override
    public void onCancel() {
    }

    public boolean end() {

        return true;
    }


}
