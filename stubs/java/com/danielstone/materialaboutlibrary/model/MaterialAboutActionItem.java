// Stand-in for material-about-library (not served): a card's row with text and subtext.
package com.danielstone.materialaboutlibrary.model;

public class MaterialAboutActionItem extends MaterialAboutItem {
    public static class Builder {
        private final MaterialAboutActionItem item = new MaterialAboutActionItem();

        public Builder text(CharSequence text) {
            item.text = text;
            return this;
        }

        public Builder subText(CharSequence subText) {
            item.subText = subText;
            return this;
        }

        public MaterialAboutActionItem build() {
            return item;
        }
    }
}
