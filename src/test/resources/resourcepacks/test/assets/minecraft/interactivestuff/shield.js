function itemUpdate(item) { item.setTranslation(1, 0, 0); item.setQuadSelection(2, 4, true); return item; }
