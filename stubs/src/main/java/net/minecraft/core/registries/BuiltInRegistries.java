// Stand-in for Minecraft 26.1.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * Each registry starts empty, with none of Minecraft's built-in entries.
 */
public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>();
    public static final Registry<Feature<?>> FEATURE = new Registry<>();
}
