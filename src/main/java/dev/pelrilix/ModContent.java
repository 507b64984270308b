/*
 * Registers every block, item, entity type, sound and block entity type in static field
 * initializers, so all of it enters the registries when the class is first initialised. Calling
 * register() triggers that initialisation and then attaches default attributes to the three
 * creatures. Four helpers each build a key under the mod namespace, put it on the properties
 * before the factory builds the object, and register the result. Field order matters: WARD must
 * exist before WARD_ITEM wraps it, and WITNESS_STONE must exist before the block entity type names
 * it as its valid block.
 */
package dev.pelrilix;

import dev.pelrilix.block.BoneChimeBlock;
import dev.pelrilix.block.ThresholdWardBlock;
import dev.pelrilix.block.WitnessStoneBlock;
import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.entity.DoppelgangerEntity;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.entity.WatcherEntity;
import dev.pelrilix.item.AshItem;
import dev.pelrilix.item.FlareItem;
import dev.pelrilix.item.LanternItem;
import dev.pelrilix.item.LureItem;
import dev.pelrilix.item.SurveyCompassItem;

import java.util.Set;
import java.util.function.Function;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Every block, item, entity type, sound and block entity type of the mod, under pelrilix: ids.
 */
public final class ModContent {
    /**
     * The stone gets a plain Properties with no tweaks; its behaviour comes from WitnessStoneBlock
     * and its block entity.
     */
    public static final Block WITNESS_STONE = block("witness_stone", WitnessStoneBlock::new, BlockBehaviour.Properties.of());
    public static final Block BONE_CHIME = block("bone_chime", BoneChimeBlock::new, BlockBehaviour.Properties.of().noCollision());
    /**
     * A bare Block with no collision, so entities walk through the trap; it has no class of its
     * own.
     */
    public static final Block BEAR_TRAP = block("bear_trap", Block::new, BlockBehaviour.Properties.of().noCollision());
    public static final Block WARD = block("ward", ThresholdWardBlock::new, BlockBehaviour.Properties.of());

    public static final Item REMNANT = item("remnant", Item::new, new Item.Properties());
    public static final Item JOURNAL = item("journal", Item::new, new Item.Properties().stacksTo(1));
    public static final Item LANTERN = item("lantern", LanternItem::new, new Item.Properties().stacksTo(1));
    public static final Item CARVER = item("carver", Item::new, new Item.Properties().stacksTo(1));
    /**
     * WARD_ITEM reuses the id "ward" of the WARD block, but in the item registry, so the two do
     * not clash. As a BlockItem it places the ward block.
     */
    public static final Item WARD_ITEM = item("ward", properties -> new BlockItem(WARD, properties), new Item.Properties());
    public static final Item FLARE = item("flare", FlareItem::new, new Item.Properties().stacksTo(16));
    public static final Item ASH = item("ash", AshItem::new, new Item.Properties().stacksTo(16));
    public static final Item LURE = item("lure", LureItem::new, new Item.Properties().stacksTo(16));
    /**
     * Equippable in the chest slot, so it is worn like chest armour.
     */
    public static final Item STALKER_PELT = item("stalker_pelt", Item::new, new Item.Properties().equippable(EquipmentSlot.CHEST));
    public static final Item SURVEY_COMPASS = item("survey_compass", SurveyCompassItem::new, new Item.Properties().stacksTo(1));

    /**
     * Sizes are width and height in blocks: the skinwalker is 0.7 wide and 2.6 tall, while the
     * other two creatures are 0.6 by 1.8.
     */
    public static final EntityType<SkinwalkerEntity> SKINWALKER = entity("skinwalker", EntityType.Builder.of(SkinwalkerEntity::new, MobCategory.MONSTER).sized(0.7F, 2.6F));
    public static final EntityType<DoppelgangerEntity> DOPPELGANGER = entity("doppelganger", EntityType.Builder.of(DoppelgangerEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F));
    public static final EntityType<WatcherEntity> WATCHER = entity("watcher", EntityType.Builder.of(WatcherEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F));

    /**
     * Each sound's registry id and event id are the same mod-namespaced name, for example
     * pelrilix:cry. The sounds are variable-range events, so how far they carry follows the volume
     * they are played at.
     */
    public static final SoundEvent CRY = sound("cry"), FOOTSTEP = sound("footstep"), WHISPER = sound("whisper"), KNOCK = sound("knock"),
            BANISH_SOUND = sound("banish"), SHRIEK = sound("shriek"), BREATH = sound("breath"), RETREAT = sound("retreat"), REVEAL = sound("reveal"),
            WELL_REPLY = sound("well_reply"), STONE_MURMUR = sound("stone_murmur"), BELL_ECHO = sound("bell_echo");

    /**
     * Registered directly rather than through a helper; the set lists WITNESS_STONE as the only
     * block this block entity type is valid for.
     */
    public static final BlockEntityType<WitnessStoneBlockEntity> WITNESS_STONE_ENTITY = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
            PelriLix.id("witness_stone"), new BlockEntityType<>(WitnessStoneBlockEntity::new, Set.of(WITNESS_STONE)));

    /**
     * Loads the fields above and gives each creature its attributes.
     */
    public static void register() {
        // Each attribute builder comes from the creature's own attributes() method; an entity type
        // without default attributes cannot be spawned as a living mob.
        FabricDefaultAttributeRegistry.register(SKINWALKER, SkinwalkerEntity.attributes());
        FabricDefaultAttributeRegistry.register(DOPPELGANGER, DoppelgangerEntity.attributes());
        FabricDefaultAttributeRegistry.register(WATCHER, WatcherEntity.attributes());
    }

    /**
     * The key is set on the properties before the factory runs because the block constructor reads
     * its id from them.
     */
    private static Block block(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, PelriLix.id(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }

    /**
     * The same order holds for items: setId comes before the factory, since the item constructor
     * takes its id from the properties.
     */
    private static Item item(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, PelriLix.id(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }

    /**
     * builder.build takes the key, so the entity type is built already bound to its registry id.
     */
    private static <T extends Entity> EntityType<T> entity(String name, EntityType.Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, PelriLix.id(name));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }

    private static SoundEvent sound(String name) {
        return Registry.register(BuiltInRegistries.SOUND_EVENT, PelriLix.id(name), SoundEvent.createVariableRangeEvent(PelriLix.id(name)));
    }
}
