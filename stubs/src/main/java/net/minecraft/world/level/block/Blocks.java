// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/** The vanilla blocks that the terrain, the blueprints and the host use. */
public final class Blocks {
    public static final Block AIR = reg("air", Block::new, p().air());
    public static final Block STONE = solid("stone", BlockTags.BASE_STONE_OVERWORLD);
    public static final Block GRASS_BLOCK = solid("grass_block", BlockTags.DIRT), DIRT = solid("dirt", BlockTags.DIRT),
            COARSE_DIRT = solid("coarse_dirt", BlockTags.DIRT), PODZOL = solid("podzol", BlockTags.DIRT), MUD = solid("mud", BlockTags.DIRT);
    public static final Block SAND = solid("sand", BlockTags.SAND), GRAVEL = solid("gravel"), CLAY = solid("clay"), SNOW_BLOCK = solid("snow_block"),
            ICE = solid("ice"), PACKED_ICE = solid("packed_ice");
    public static final Block SHORT_GRASS = reg("short_grass", Block::new, p().noCollision().replaceable()), DEAD_BUSH = reg("dead_bush", Block::new, p().noCollision().replaceable());
    /**
     * Water is a plain block flagged liquid, not a fluid block with a level property as in
     * Minecraft.
     */
    public static final Block WATER = reg("water", Block::new, p().liquid()), OAK_LEAVES = solid("oak_leaves", BlockTags.LEAVES);
    /**
     * Slabs, walls, fences and other shaped blocks here are plain full solid cubes, with none of
     * Minecraft's block classes or shapes.
     */
    public static final Block DEEPSLATE_BRICKS = solid("deepslate_bricks"), CHISELED_DEEPSLATE = solid("chiseled_deepslate"), DEEPSLATE_BRICK_SLAB = solid("deepslate_brick_slab"),
            POLISHED_DEEPSLATE = solid("polished_deepslate"), DEEPSLATE_TILES = solid("deepslate_tiles");
    public static final Block COBBLESTONE = solid("cobblestone"), MOSSY_COBBLESTONE = solid("mossy_cobblestone"), COBBLESTONE_SLAB = solid("cobblestone_slab"),
            MOSSY_COBBLESTONE_SLAB = solid("mossy_cobblestone_slab"), COBBLESTONE_WALL = solid("cobblestone_wall"), MOSSY_COBBLESTONE_WALL = solid("mossy_cobblestone_wall");
    public static final Block STONE_BRICKS = solid("stone_bricks"), MOSSY_STONE_BRICKS = solid("mossy_stone_bricks"), CRACKED_STONE_BRICKS = solid("cracked_stone_bricks"),
            CHISELED_STONE_BRICKS = solid("chiseled_stone_bricks"), MOSSY_STONE_BRICK_SLAB = solid("mossy_stone_brick_slab"), MOSSY_STONE_BRICK_WALL = solid("mossy_stone_brick_wall");
    public static final Block BLACKSTONE = solid("blackstone"), BLACKSTONE_SLAB = solid("blackstone_slab"), BONE_BLOCK = solid("bone_block");
    public static final Block DARK_OAK_LOG = reg("dark_oak_log", RotatedPillarBlock::new, p(), BlockTags.LOGS), STRIPPED_DARK_OAK_LOG = reg("stripped_dark_oak_log", RotatedPillarBlock::new, p(), BlockTags.LOGS),
            SPRUCE_LOG = reg("spruce_log", RotatedPillarBlock::new, p(), BlockTags.LOGS), STRIPPED_SPRUCE_LOG = reg("stripped_spruce_log", RotatedPillarBlock::new, p(), BlockTags.LOGS);
    public static final Block DARK_OAK_PLANKS = solid("dark_oak_planks"), DARK_OAK_SLAB = solid("dark_oak_slab"), DARK_OAK_FENCE = solid("dark_oak_fence"),
            SPRUCE_PLANKS = solid("spruce_planks"), SPRUCE_SLAB = solid("spruce_slab"), SPRUCE_FENCE = solid("spruce_fence");
    public static final Block DARK_OAK_STAIRS = reg("dark_oak_stairs", StairBlock::new, p()), STONE_BRICK_STAIRS = reg("stone_brick_stairs", StairBlock::new, p());
    public static final Block DARK_OAK_DOOR = reg("dark_oak_door", DoorBlock::new, p());
    public static final Block LADDER = reg("ladder", LadderBlock::new, p().noCollision()), BELL = reg("bell", BellBlock::new, p());
    /**
     * Lanterns and campfires get no collision here, though Minecraft gives both a small solid
     * shape.
     */
    public static final Block LANTERN = reg("lantern", LanternBlock::new, p().noCollision()), SOUL_LANTERN = reg("soul_lantern", LanternBlock::new, p().noCollision());
    public static final Block CAMPFIRE = reg("campfire", CampfireBlock::new, p().noCollision()), SOUL_CAMPFIRE = reg("soul_campfire", CampfireBlock::new, p().noCollision());
    public static final Block CHEST = reg("chest", ChestBlock::new, p()), BARREL = solid("barrel"), BOOKSHELF = solid("bookshelf"),
            CRAFTING_TABLE = solid("crafting_table"), CARTOGRAPHY_TABLE = solid("cartography_table"), CAULDRON = solid("cauldron"), IRON_BARS = solid("iron_bars");
    public static final Block POINTED_DRIPSTONE = thin("pointed_dripstone"), WITHER_ROSE = thin("wither_rose"), COBWEB = thin("cobweb"),
            IRON_CHAIN = thin("iron_chain"), SKELETON_SKULL = thin("skeleton_skull");
    /**
     * Minecraft declares each coloured block as its own field, such as WHITE_WOOL; here they sit
     * in a map reached through pick.
     */
    public static final Dyed WOOL = new Dyed("wool", true), CARPET = new Dyed("carpet", false);

    /** One block per dye colour, as "<colour>_<name>". */
    public static final class Dyed {
        private final Map<DyeColor, Block> blocks = new EnumMap<>(DyeColor.class);
        Dyed(String name, boolean solid) { for (DyeColor c : DyeColor.values()) blocks.put(c, solid ? solid(c.name().toLowerCase() + "_" + name) : thin(c.name().toLowerCase() + "_" + name)); }
        public Block pick(DyeColor color) { return blocks.get(color); }
    }

    private static Properties p() { return Properties.of(); }
    private static Block solid(String name, TagKey<?>... tags) { return reg(name, Block::new, p(), tags); }
    private static Block thin(String name) { return reg(name, Block::new, p().noCollision()); }
    @SuppressWarnings("unchecked")
    private static <B extends Block> B reg(String name, Function<Properties, B> factory, Properties properties, TagKey<?>... tags) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        B block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
        for (TagKey<?> tag : tags) block.tags().add((TagKey<Block>) tag);
        return block;
    }
    private Blocks() {}
}
