// Stand-in for the neokree MaterialTabs library (not served): one tab of MaterialTabHost, showing its icon.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * In this stub the tab is itself an ImageView; the library's tab wraps a view returned by
 * getView().
 */
public class MaterialTab extends ImageView {
    MaterialTabListener listener;
    int position;

    MaterialTab(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER);
    }

    public MaterialTab setIcon(Drawable icon) {
        setImageDrawable(icon);
        return this;
    }

    public MaterialTab setTabListener(MaterialTabListener listener) {
        this.listener = listener;
        return this;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? 0x40000000 : 0);
        setImageAlpha(selected ? 255 : 150);
    }
}
