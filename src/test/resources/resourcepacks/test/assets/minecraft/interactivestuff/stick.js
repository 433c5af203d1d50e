var turn = 90, spark = new ParticleEmitter(1, 2, 0.1, 0.1, 0xFFFFAA00);
function blockInteraction(stack, pos) { turn = pos.getX(); }
function itemUpdate(item, context, primary) {
    item.setTranslation(0.1, 0.2, 0); item.setRotation(0, turn, 0); item.setPivot(0.5, 0, 0); item.setQuadSelection(2, 4, primary);
    if (primary) { item.setGlint(2); item.setLight(0xF000F0); ItemModelRenderRegistry.addParticles(spark, item); }
    else { item.setGlint(0); item.setSelectionColor(0xFFFF0000); }
    ItemModelRenderRegistry.addPivot(item);
    return item;
}
