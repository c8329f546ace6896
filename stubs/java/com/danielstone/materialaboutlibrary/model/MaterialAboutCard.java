// Stand-in for material-about-library (not served): a titled card of rows.
package com.danielstone.materialaboutlibrary.model;

import java.util.ArrayList;
import java.util.List;

public class MaterialAboutCard {
    public CharSequence title;
    /**
     * Public fields in this stub; the library keeps card data behind getters.
     */
    public final List<MaterialAboutItem> items = new ArrayList<>();

    public static class Builder {
        private final MaterialAboutCard card = new MaterialAboutCard();

        public Builder title(CharSequence title) {
            card.title = title;
            return this;
        }

        public Builder addItem(MaterialAboutItem item) {
            card.items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return card;
        }
    }
}
