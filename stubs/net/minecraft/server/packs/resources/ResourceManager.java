// Stand-in for Minecraft.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.resources.Identifier;

public record ResourceManager(Path packs) {
    public Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter) {
        Map<Identifier, Resource> found = new HashMap<>();
        try (var files = Files.walk(Files.createDirectories(packs))) {
            for (Path at : files.sorted().map(packs::relativize).toList()) { // <pack>/assets/<namespace>/<path>
                if (at.getNameCount() < 4 || !at.getName(1).toString().equals("assets")) continue;
                Identifier id = new Identifier(at.getName(2).toString(), at.subpath(3, at.getNameCount()).toString());
                // The same id in two packs keeps whichever comes later in name order.
                if (id.getPath().startsWith(path + "/") && filter.test(id)) found.put(id, new Resource(packs.resolve(at)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
    public record Resource(Path file) {
        public BufferedReader openAsReader() throws IOException { return Files.newBufferedReader(file); }
    }
}
