function itemUpdate(item) { item.setColor(0, 0xFF00FF00); return item; }
