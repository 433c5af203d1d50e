var still = new ParticleEmitter(1, 5, 0, 0.1, 0xFF00AAFF);
function itemUpdate(item) { ItemModelRenderRegistry.addParticles(still, item); return item; }
