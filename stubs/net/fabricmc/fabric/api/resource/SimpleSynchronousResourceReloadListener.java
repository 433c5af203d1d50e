// Stand-in for Fabric API.
package net.fabricmc.fabric.api.resource;

import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Lacks Fabric's required getFabricId.
 */
public interface SimpleSynchronousResourceReloadListener {
    void onResourceManagerReload(ResourceManager manager);
}
