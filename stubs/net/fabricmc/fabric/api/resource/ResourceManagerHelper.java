// Stand-in for Fabric API.
package net.fabricmc.fabric.api.resource;

import java.util.*;
import net.minecraft.server.packs.PackType;

public final class ResourceManagerHelper {
    public static final List<SimpleSynchronousResourceReloadListener> LISTENERS = new ArrayList<>();
    /**
     * Ignores type; Fabric keeps listeners per type.
     */
    public static ResourceManagerHelper get(PackType type) { return new ResourceManagerHelper(); }
    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) { LISTENERS.add(listener); }
}
