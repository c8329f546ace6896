// Stand-in for the neokree MaterialTabs library (not served): a row of icon tabs; a tap selects one and tells its listener.
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialTabHost extends LinearLayout {
    private MaterialTab selected;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTab newTab() {
        return new MaterialTab(getContext());
    }

    public void addTab(final MaterialTab tab) {
        tab.position = getChildCount();
        tab.setSelected(tab.position == 0);
        if (tab.position == 0) selected = tab;
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialTab old = selected;
                setSelectedNavigationItem(tab.position);
                if (old == tab) {
                    tab.listener.onTabReselected(tab);
                    return;
                }
                if (old != null) old.listener.onTabUnselected(old);
                tab.listener.onTabSelected(tab);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /** Marks tab i selected without telling any listener. */
    public void setSelectedNavigationItem(int i) {
        for (int c = 0; c < getChildCount(); c++) getChildAt(c).setSelected(c == i);
        selected = (MaterialTab) getChildAt(i);
    }
}
