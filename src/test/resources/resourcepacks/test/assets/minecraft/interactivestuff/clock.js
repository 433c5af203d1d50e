function itemUpdate(item) {
    var a = MinecraftAccess;
    a.chat(client.player, Packages.net.minecraft.network.chat.Component.literal([a.gameVersion(), a.dayTime(client.level),
        a.isDay(client.level), a.waterTint(client.level, null), a.cameraPosition(a.camera(client)).x(), a.permissionLevel(null)].join(' ')));
}
