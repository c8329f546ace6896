/*
 * Builds the content of a MaterialAboutActivity screen: one card with a title item and the app
 * icon, the installed version name read from PackageManager, a fixed update note and a developer
 * credit. The library calls getMaterialAboutList to get the list, and getActivityTitle supplies
 * the screen title from a string resource. Items appear in the order they are added to the card
 * builder.
 */
package coder.com.tsio.coder.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import coder.com.tsio.coder.R;

import com.danielstone.materialaboutlibrary.MaterialAboutActivity;
import com.danielstone.materialaboutlibrary.model.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;
import com.danielstone.materialaboutlibrary.model.MaterialAboutTitleItem;

public class about_us extends MaterialAboutActivity {
    @Override
    protected MaterialAboutList getMaterialAboutList(Context context) {
        PackageManager pk = context.getPackageManager();
        MaterialAboutList.Builder card_list = new MaterialAboutList.Builder();
        MaterialAboutCard.Builder card = new MaterialAboutCard.Builder();
                card.addItem(new MaterialAboutTitleItem.Builder()
                        .text("大佬工具箱")
                        .icon(R.drawable.icon_b)
                        .build());
                try {
                    // If the lookup throws NameNotFoundException, the version row is left out and
                    // the remaining items are still added.
                    PackageInfo pi = pk.getPackageInfo(getPackageName(), 0);
                    card.addItem(new MaterialAboutActionItem.Builder()
                        .text("版本")
                        .subText(pi.versionName)
                        .build());}catch (PackageManager.NameNotFoundException e){e.printStackTrace();}
                            card.addItem(new MaterialAboutActionItem.Builder()
                        .text("更新内容")
                        .subText("增加了3个没卵用的功能")
                        .build());
                card.title("关于软件");
        card.addItem(new MaterialAboutActionItem.Builder()
                .text("Alex")
                .subText("主要开发")
                .build());

                // Only one card is added, so the screen shows a single section.
                return card_list
                .addCard(card.build())
                .build();
    }

    @Override
    protected CharSequence getActivityTitle() {
        return getString(R.string.mal_title_about);
    }
}
