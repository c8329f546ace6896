// Stand-in for material-about-library (not served): an about screen titled getActivityTitle() that
// shows the list's cards in a scrolling column: each card's title, then each row's icon, text and subtext.
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

public abstract class MaterialAboutActivity extends AppCompatActivity {
    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    protected abstract CharSequence getActivityTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getActivityTitle());
        // This stub lays every card out as plain TextViews in one LinearLayout inside a
        // ScrollView, while the library shows its cards in a RecyclerView.
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(32, 32, 32, 32);
        for (MaterialAboutCard card : getMaterialAboutList(this).cards) {
            add(column, card.title).setTypeface(Typeface.DEFAULT_BOLD);
            for (MaterialAboutItem item : card.items) {
                add(column, item.text).setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                if (item.subText != null) add(column, item.subText).setAlpha(0.6f);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    private TextView add(LinearLayout column, CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, 16, 0, 0);
        column.addView(view);
        return view;
    }
}
