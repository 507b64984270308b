/*
 * Handles right-click on the server by asking SiteEvents.nearest for the closest witness stone
 * within 160 of the player, then sends a gray chat message with a compass direction and rough
 * distance. The item then goes on a short cooldown. On the client nothing happens beyond returning
 * success.
 */
package dev.pelrilix.item;

import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.world.SiteEvents;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public final class SurveyCompassItem extends Item {
    public SurveyCompassItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player player, InteractionHand hand) {
        if (world instanceof ServerLevel server) {
            // A null result counts as no stone found, so the still-needle message below is sent
            // unchanged.
            WitnessStoneBlockEntity marker = SiteEvents.nearest(server, player.blockPosition(), 160);
            String message = "The needle is still. Explore further into the wilderness.";
            if (marker != null) {
                BlockPos delta = marker.getBlockPos().subtract(player.blockPosition());
                // Picks the horizontal axis with the larger offset and ignores height; ties go to
                // the z axis. For example, delta (10, 0, 10) gives south, while (-30, 5, 12) gives
                // west.
                String direction = Math.abs(delta.getX()) > Math.abs(delta.getZ())
                        ? delta.getX() > 0 ? "east" : "west"
                        : delta.getZ() > 0 ? "south" : "north";
                // Distance is the full 3D straight-line length, truncated by the int cast; a
                // squared distance of 200 reports 14 blocks.
                message = "The needle pulls " + direction + ". A witness lies roughly "
                        + (int) Math.sqrt(player.blockPosition().distSqr(marker.getBlockPos())) + " blocks away.";
            }
            player.sendSystemMessage(Component.literal(message).withStyle(ChatFormatting.GRAY));
            // The cooldown is 30 ticks, about 1.5 seconds at 20 ticks per second.
            player.getCooldowns().addCooldown(new ItemStack(this), 30);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag type) {
        tooltip.accept(Component.literal("Use to sense witness stones in nearby explored terrain.").withStyle(ChatFormatting.GRAY));
    }
}
