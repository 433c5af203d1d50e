function itemUpdate() { new Packages.net.minecraft.client.player.LocalPlayer(null, 7).swing(Packages.net.minecraft.world.InteractionHand.MAIN_HAND, null, true); }
