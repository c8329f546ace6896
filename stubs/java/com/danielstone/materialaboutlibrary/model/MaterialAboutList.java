// Stand-in for material-about-library (not served): the cards of an about screen.
package com.danielstone.materialaboutlibrary.model;

import java.util.ArrayList;
import java.util.List;

public class MaterialAboutList {
    public final List<MaterialAboutCard> cards = new ArrayList<>();

    public static class Builder {
        private final MaterialAboutList list = new MaterialAboutList();

        public Builder addCard(MaterialAboutCard card) {
            list.cards.add(card);
            return this;
        }

        public MaterialAboutList build() {
            return list;
        }
    }
}
