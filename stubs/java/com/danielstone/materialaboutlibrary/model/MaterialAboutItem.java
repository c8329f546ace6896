// Stand-in for material-about-library (not served): one row of a card: text, subtext and icon.
package com.danielstone.materialaboutlibrary.model;

public abstract class MaterialAboutItem {
    public CharSequence text, subText;
    public int icon;
}
