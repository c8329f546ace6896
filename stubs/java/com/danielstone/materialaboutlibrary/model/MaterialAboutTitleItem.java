// Stand-in for material-about-library (not served): a card's title row, with text and icon.
package com.danielstone.materialaboutlibrary.model;

public class MaterialAboutTitleItem extends MaterialAboutItem {
    public static class Builder {
        private final MaterialAboutTitleItem item = new MaterialAboutTitleItem();

        public Builder text(CharSequence text) {
            item.text = text;
            return this;
        }

        public Builder icon(int icon) {
            item.icon = icon;
            return this;
        }

        public MaterialAboutTitleItem build() {
            return item;
        }
    }
}
