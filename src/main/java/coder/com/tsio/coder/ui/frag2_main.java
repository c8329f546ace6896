/*
 * Fragment that fills a user card from the private preferences file "test". The stored name and
 * photo URL are applied only when the stored login flag is true; otherwise the layout keeps its
 * inflated defaults.
 */
package coder.com.tsio.coder.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import coder.com.tsio.coder.R;
import coder.com.tsio.coder.data.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class frag2_main extends Fragment {
    private TextView username_view;
    private CircleImageView userphoto_view;
    /**
     * Boxed flag, re-read from preferences on every onCreateView call.
     */
    private Boolean islogin;
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.usermessage,container,false);
        username_view= (TextView) v.findViewById(R.id.username);
        userphoto_view= (CircleImageView) v.findViewById(R.id.userphoto);
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("test", Context.MODE_PRIVATE);
        String name=sharedPreferences.getString("name","点我登录");
        String url=sharedPreferences.getString("url","");
        // A missing key reads as false, so with nothing saved the card shows no stored data.
        islogin =sharedPreferences.getBoolean("islogin",false);
        if(islogin){
            username_view.setText(name);
            // The ImageLoader singleton must be initialised before displayImage is called, so it
            // is configured here, just before use.
            ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(getActivity());
            ImageLoader.getInstance().init(configuration);
            ImageLoader.getInstance().displayImage(url,userphoto_view);//改变图片
        }
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        return v;
    }

}
