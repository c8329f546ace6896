/*
 * Fetches a QR-code image for the given text from a remote service and writes it as a PNG to
 * DalaoTools/Dalao.png under external storage. BmGet builds the request URL, decodes the response
 * into a Bitmap and hands it to savebit; failures are only logged.
 */
package coder.com.tsio.coder.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class HttpBitSave extends AppCompatActivity{
    public void BmGet(final String url) {
        // The network read runs on a new thread because Android forbids it on the main thread; the
        // caller gets no result or callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url_data = "http://api.k780.com:88/?app=qr.get&data="+url+"&level=L&size=6";
                    InputStream is = new URL(url_data).openStream();
                    // decodeStream returns null for data it cannot decode; savebit then keeps the
                    // earlier image.
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    savebit(bitmap);
                }catch (Exception ex){

                    ex.printStackTrace();
                }
            }
        }).start();
    }
    public void savebit(Bitmap bitmap){
        try {
            if (bitmap == null) return;
            String path = Environment.getExternalStorageDirectory().getPath();
            File file = new File(path+"/DalaoTools/Dalao.png");
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdir();
            }
            // Opening the stream truncates any earlier Dalao.png, and the finally block closes it
            // even when compress throws.
            FileOutputStream stream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG,100,stream);
                stream.flush();
            } finally {
                stream.close();
            }
        }catch (Exception ex){
            Log.e(ex.getMessage(),ex.getMessage());}}}
