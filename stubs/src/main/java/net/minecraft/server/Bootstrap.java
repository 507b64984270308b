// Stand-in for Minecraft 26.1.
package net.minecraft.server;

import java.util.Objects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/** Fills the built-in registries once per JVM, before any mod runs. */
public final class Bootstrap {
    private static boolean done;
    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        Objects.requireNonNull(Blocks.AIR);
        Objects.requireNonNull(Items.WRITTEN_BOOK);
        DefaultAttributes.put(EntityType.PLAYER, Player.createAttributes().build());
    }
}
