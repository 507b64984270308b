/*
 * Builds the fixed block layout for each site kind. create picks one private builder by kind; that
 * builder makes a fresh SiteBlueprint and fills it through chained put, box, cache and marker
 * calls, all with offsets relative to the site origin. Several builders first place a solid box
 * and then carve it with an air box or overwrite single spots, so the order of calls inside a
 * builder shapes the result. Only watchstones uses the shared pillar helper, and every builder
 * registers at least one cache and exactly one marker.
 */
package dev.pelrilix.world;

import dev.pelrilix.ModContent;
import dev.pelrilix.block.BoneChimeBlock;
import dev.pelrilix.block.WitnessStoneBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BellAttachType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/**
 * Fixed layouts for each {@link SiteKind}. Coordinates are local offsets from the site origin.
 * Every blueprint places {@code cache} loot anchors and a {@code marker}.
 */
public final class SiteBlueprints {

    /**
     * Holds only static factories, so no instances are made.
     */
    private SiteBlueprints() {
    }

    /**
     * The switch expression has no default and covers all twelve kinds, so a new SiteKind constant
     * without a case here fails to compile, and a null kind throws NullPointerException. Each call
     * builds a new blueprint, so callers never share one.
     */
    public static SiteBlueprint create(SiteKind kind) {
        return switch (kind) {
            case WATCHSTONES -> watchstones();
            case HOLLOW_WELL -> well();
            case NAMELESS_GRAVES -> graves();
            case BELL_CHAPEL -> chapel();
            case SURVEY_TOWER -> tower();
            case ABANDONED_CAMP -> camp();
            case OBSERVER_HUT -> hut();
            case SHED_DEN -> den();
            case LOST_PACK -> pack();
            case ASH_CIRCLE -> ashes();
            case HANGING_CHARM -> charm();
            case SCRATCHED_MARKER -> trail();
        };
    }

    /**
     * Stacks a brick column from y 0 up to height at (x, z). It caps the column with a chiseled
     * block at height + 1 and a slab at height + 2, and puts moss at ground level one block south
     * (z + 1). Callers may overwrite the top brick afterwards, as watchstones does.
     */
    private static void pillar(SiteBlueprint b, int x, int z, int height) {
        b.box(x, 0, z, x, height, z, Blocks.DEEPSLATE_BRICKS);
        b.put(x, height + 1, z, Blocks.CHISELED_DEEPSLATE);
        b.put(x, height + 2, z, Blocks.DEEPSLATE_BRICK_SLAB);
        b.put(x, 0, z + 1, Blocks.MOSSY_COBBLESTONE);
    }

    private static SiteBlueprint watchstones() {
        SiteBlueprint b = new SiteBlueprint();
        // Seven stones ring the origin at about radius five. Index i sets the pillar height to 3 +
        // i % 3, giving 3, 4, 5, 3, 4, 5, 3.
        int[][] stones = {{0, -5}, {4, -4}, {5, 0}, {3, 4}, {-3, 4}, {-5, 0}, {-4, -4}};
        for (int i = 0; i < stones.length; i++) {
            int x = stones[i][0], z = stones[i][1];
            pillar(b, x, z, 3 + i % 3);
            // Faces the stone toward the centre along its dominant axis. A tie such as (4, -4)
            // falls to the z branch, so that stone faces SOUTH, while (5, 0) faces WEST.
            Direction inward = Math.abs(x) > Math.abs(z)
                    ? (x > 0 ? Direction.WEST : Direction.EAST)
                    : (z > 0 ? Direction.NORTH : Direction.SOUTH);
            // Uses the same height as the pillar, so the witness stone replaces the top brick just
            // below the chiseled cap.
            b.put(x, 3 + i % 3, z, ModContent.WITNESS_STONE.defaultBlockState()
                    .setValue(WitnessStoneBlock.FACING, inward));
        }
        // A 5x5 sunken floor one block below the origin, with its centre swapped for chiseled
        // deepslate and the marker on top of it.
        b.box(-2, -1, -2, 2, -1, 2, Blocks.POLISHED_DEEPSLATE);
        b.put(0, -1, 0, Blocks.CHISELED_DEEPSLATE).marker(0, 0, 0);
        // s mirrors each placement: lanterns go at x -2 and 2, and dripstone at (-1, 0, -2) and
        // (1, 0, -2).
        for (int s : new int[]{-1, 1}) {
            b.put(s * 2, 0, 0, Blocks.SOUL_LANTERN);
            b.put(s, 0, -2, Blocks.POINTED_DRIPSTONE);
        }
        // The cache sits under the mossy block at (-1, -1, 1).
        b.put(-1, -1, 1, Blocks.MOSSY_COBBLESTONE).cache(-1, -2, 1, "watchstones");
        // This brick layer spans x -2..0 and z 0..2 at y -2, which includes the cache spot. The
        // cache call is repeated after it with the same offset and id.
        b.box(-2, -2, 0, 0, -2, 2, Blocks.DEEPSLATE_BRICKS).cache(-1, -2, 1, "watchstones");
        return b;
    }

    /** An open mossy-stone well with a ladder and a roofed head. */
    private static SiteBlueprint well() {
        SiteBlueprint b = new SiteBlueprint();
        // Places a solid 5x5 shell from y -5 to 0, then a 3x3 air core from y -4 up. This leaves
        // walls one block thick and a floor at y -5.
        b.box(-2, -5, -2, 2, 0, 2, Blocks.MOSSY_STONE_BRICKS)
          .box(-1, -4, -1, 1, 0, 1, Blocks.AIR);
        // Refills the lowest air layer with gravel, so the open shaft runs from y -3 to 0.
        b.box(-1, -4, -1, 1, -4, 1, Blocks.GRAVEL);
        // Only the x == 1 column passes the check, which turns the east row of gravel (z -1..1)
        // into bone blocks.
        for (int z = -1; z <= 1; z++) {
            for (int x = -1; x <= 1; x++) {
                if (x != 1) continue;
                b.put(x, -4, z, Blocks.BONE_BLOCK);
            }
        }
        // The ladder faces NORTH and rests against the south wall at z 2, running from the shaft
        // floor up to ground level.
        for (int y = -3; y <= 0; y++) {
            b.put(0, y, 1, Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.NORTH));
        }
        // Puts the cache in the north-west corner of the shaft, just above the gravel.
        b.cache(-1, -3, -1, "hollow_well");
        // Fence posts on the west and east rims hold the slab roof at y 5, which overhangs the 5x5
        // shell by one block in x.
        b.box(-2, 1, 0, -2, 4, 0, Blocks.DARK_OAK_FENCE)
          .box(2, 1, 0, 2, 4, 0, Blocks.DARK_OAK_FENCE);
        b.box(-3, 5, -2, 3, 5, 2, Blocks.DARK_OAK_SLAB);
        // Chains hang from under the roof centre, and the cauldron hangs beneath them at y 2.
        b.put(0, 4, 0, Blocks.IRON_CHAIN).put(0, 3, 0, Blocks.IRON_CHAIN);
        b.put(0, 2, 0, Blocks.CAULDRON);
        // The marker sits just outside the south wall.
        b.put(-3, 0, 2, Blocks.GRAVEL).marker(0, 0, 3);
        b.put(3, 0, 1, Blocks.COBWEB);
        return b;
    }

    /** Five graves over podzol inside a low wall, with a buried cache. */
    private static SiteBlueprint graves() {
        SiteBlueprint b = new SiteBlueprint();
        // x steps through -4, 0, 4 and z through -3, 1, giving six grave slots. The (4, 1) slot is
        // skipped, leaving five.
        for (int x = -4; x <= 4; x += 4) {
            for (int z = -3; z <= 1; z += 4) {
                if (x == 4 && z == 1) {
                    continue;
                }
                // Each grave is a three-long podzol strip below ground. It has a wall-and-chiseled
                // headstone at its north end and a wither rose at its south end.
                b.box(x, -1, z, x, -1, z + 2, Blocks.PODZOL);
                b.put(x, 0, z, Blocks.MOSSY_STONE_BRICK_WALL);
                b.put(x, 1, z, Blocks.CHISELED_STONE_BRICKS);
                b.put(x, 0, z + 2, Blocks.WITHER_ROSE);
            }
        }
        // Low walls close the north and west sides, and the east wall stops at z 2. The south side
        // is left open, which is where the marker goes.
        b.box(-5, 0, -5, 5, 0, -5, Blocks.COBBLESTONE_WALL);
        b.box(-5, 0, -4, -5, 0, 4, Blocks.MOSSY_COBBLESTONE_WALL);
        b.box(5, 0, -4, 5, 0, 2, Blocks.MOSSY_COBBLESTONE_WALL);
        // The cache pit is carved after the graves, so its air and slab overwrite part of the
        // podzol of the (0, 1) grave.
        b.box(-1, -3, 0, 1, -2, 2, Blocks.GRAVEL)
          .box(0, -2, 1, 0, -1, 2, Blocks.AIR);
        // The slab covers the cache from directly above.
        b.cache(0, -2, 1, "nameless_graves").put(0, -1, 1, Blocks.MOSSY_STONE_BRICK_SLAB);
        b.marker(0, 0, 5);
        return b;
    }

    /** Chapel with a bell tower, a bone chime and soul lanterns. */
    private static SiteBlueprint chapel() {
        SiteBlueprint b = new SiteBlueprint();
        // The floor reaches z 5 to take the bell tower at the south end.
        b.box(-4, -1, -4, 4, -1, 5, Blocks.CRACKED_STONE_BRICKS);
        for (int x : new int[]{-4, 4}) {
            // Each side wall gets two window openings, with bars in only the lowest row of each.
            // The log eave runs one block past the wall to z 4.
            b.box(x, 0, -4, x, 4, 3, Blocks.MOSSY_STONE_BRICKS);
            b.box(x, 1, -2, x, 3, -1, Blocks.AIR).box(x, 1, 1, x, 3, 2, Blocks.AIR);
            b.put(x, 1, -2, Blocks.IRON_BARS).put(x, 1, 1, Blocks.IRON_BARS);
            b.box(x, 4, -4, x, 4, 4, Blocks.DARK_OAK_LOG);
        }
        // The front wall is placed after the side walls, so its stone bricks replace the mossy
        // corners at z -4. The doorway keeps the y 0 row as a threshold, and bars fill its middle
        // column at y 1 and 2.
        b.box(-4, 0, -4, 4, 4, -4, Blocks.STONE_BRICKS)
          .box(-1, 1, -4, 1, 3, -4, Blocks.AIR);
        b.put(0, 1, -4, Blocks.IRON_BARS).put(0, 2, -4, Blocks.IRON_BARS);
        // Roof stairs face inward from both sides, but the east run stops at z -1 and the slab
        // ridge covers only z -3 and -2.
        for (int z = -3; z <= 4; z++) {
            b.put(-3, 5, z, Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            if (z < 0) {
                b.put(3, 5, z, Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));
            }
            if (z < -1) {
                b.box(-2, 6, z, 2, 6, z, Blocks.DARK_OAK_SLAB);
            }
        }
        // The bell tower is two deepslate columns joined by a beam at y 8, with the bell hanging
        // from the beam's underside at y 7.
        for (int x : new int[]{-2, 2}) {
            b.box(x, 0, 5, x, 8, 5, Blocks.DEEPSLATE_BRICKS);
            b.put(x, 9, 5, Blocks.DEEPSLATE_BRICK_SLAB);
        }
        b.box(-2, 8, 5, 2, 8, 5, Blocks.DEEPSLATE_BRICKS);
        b.put(0, 7, 5, Blocks.BELL.defaultBlockState().setValue(BellBlock.ATTACHMENT, BellAttachType.CEILING));
        // The ladder faces NORTH and rests on the east column at (2, y, 5). It climbs to y 6,
        // where two slabs form a landing beside the bell.
        for (int y = 0; y <= 6; y++) {
            b.put(2, y, 4, Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.NORTH));
        }
        b.put(1, 6, 4, Blocks.DARK_OAK_SLAB).put(0, 6, 4, Blocks.DARK_OAK_SLAB);
        // Four pews face SOUTH, two per row at z 0 and z 2.
        for (int z : new int[]{0, 2}) {
            for (int x : new int[]{-2, 2}) {
                b.put(x, 0, z, Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            }
        }
        // The chime sits between the pew rows, facing NORTH toward the altar.
        b.put(0, 1, 1, ModContent.BONE_CHIME.defaultBlockState().setValue(BoneChimeBlock.FACING, Direction.NORTH));
        // The altar is a row of tiles along z -3, with the marker above its centre and a lantern
        // on each end.
        b.box(-1, 0, -3, 1, 0, -3, Blocks.DEEPSLATE_TILES).marker(0, 1, -3);
        b.put(-1, 1, -3, Blocks.SOUL_LANTERN).put(1, 1, -3, Blocks.SOUL_LANTERN);
        b.cache(3, 0, -3, "bell_chapel").put(-3, 3, -3, Blocks.COBWEB);
        return b;
    }

    /** Raised spruce platform with a ladder and a cartography table. */
    private static SiteBlueprint tower() {
        SiteBlueprint b = new SiteBlueprint();
        // Four corner posts run from y -1 to 10. Each post's cobblestone footing is placed after
        // it, so the post's bottom block at y -1 becomes cobblestone.
        for (int x : new int[]{-3, 3}) {
            for (int z : new int[]{-3, 3}) {
                b.box(x, -1, z, x, 10, z, Blocks.SPRUCE_LOG);
                b.box(x - 1, -1, z - 1, x + 1, -1, z + 1, Blocks.COBBLESTONE);
            }
        }
        // The platform sits at y 7, with a hole at (0, 7, 2) for the ladder.
        b.box(-3, 7, -3, 3, 7, 3, Blocks.SPRUCE_PLANKS);
        b.put(0, 7, 2, Blocks.AIR);
        // Railings run along all four edges at y 8, and the south edge leaves x 0 open above the
        // ladder.
        b.box(-3, 8, -3, 3, 8, -3, Blocks.SPRUCE_FENCE);
        b.box(-3, 8, -2, -3, 8, 3, Blocks.SPRUCE_FENCE);
        b.box(3, 8, -2, 3, 8, 3, Blocks.SPRUCE_FENCE);
        b.box(-2, 8, 3, -1, 8, 3, Blocks.SPRUCE_FENCE).box(1, 8, 3, 2, 8, 3, Blocks.SPRUCE_FENCE);
        // A log column along z 3 backs the NORTH-facing ladder at z 2 and replaces the plank at
        // (0, 7, 3). The ladder's top block fills the platform hole.
        b.box(0, 0, 3, 0, 7, 3, Blocks.SPRUCE_LOG);
        for (int y = 0; y <= 7; y++) {
            b.put(0, y, 2, Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.NORTH));
        }
        // Roof slabs cover only z -3 to 1, leaving the ladder end open, and the hanging lantern at
        // y 10 sits just under them.
        b.box(-3, 11, -3, 3, 11, 1, Blocks.SPRUCE_SLAB);
        // A cross beam runs along the north side at mid height, with its logs turned to the X
        // axis.
        b.box(-3, 4, -3, 3, 4, -3, Blocks.STRIPPED_SPRUCE_LOG.defaultBlockState()
                .setValue(RotatedPillarBlock.AXIS, Direction.Axis.X));
        b.put(0, 10, 0, Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        // The cache and cartography table stand on the platform, while the marker is at ground
        // level.
        b.cache(2, 8, -2, "survey_tower").marker(-1, 0, 1);
        b.put(-2, 8, -2, Blocks.CARTOGRAPHY_TABLE).put(3, 10, 2, Blocks.COBWEB);
        return b;
    }

    /** Cold campfire, wool bedrolls and carpet groundsheets. */
    private static SiteBlueprint camp() {
        SiteBlueprint b = new SiteBlueprint();
        // An unlit campfire sits at the origin, with a log bench along z on its west side.
        b.put(0, 0, 0, Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false));
        b.box(-3, 0, -2, -3, 0, 1, Blocks.STRIPPED_SPRUCE_LOG.defaultBlockState()
                .setValue(RotatedPillarBlock.AXIS, Direction.Axis.Z));
        // The bedroll east of the fire is three grey wool blocks with a white end at z 1.
        b.box(2, 0, -2, 2, 0, 0, Blocks.WOOL.pick(DyeColor.GRAY))
          .put(2, 0, 1, Blocks.WOOL.pick(DyeColor.WHITE));
        b.box(-2, 0, 2, -2, 0, 4, Blocks.CARPET.pick(DyeColor.BROWN))
          .put(-2, 0, 1, Blocks.CARPET.pick(DyeColor.WHITE));
        b.box(2, 0, 2, 2, 0, 4, Blocks.CARPET.pick(DyeColor.LIGHT_GRAY));
        // A fence row with a post rising to y 3 holds a grey wool lean-to. Its roof at y 3 spans x
        // 1 to 3 and drops to an edge at y 2 at x 0.
        b.box(1, 0, -3, 3, 0, -3, Blocks.DARK_OAK_FENCE);
        b.box(2, 1, -3, 2, 3, -3, Blocks.DARK_OAK_FENCE);
        b.box(1, 3, -2, 3, 3, 1, Blocks.WOOL.pick(DyeColor.GRAY))
          .box(0, 2, -2, 0, 2, 1, Blocks.WOOL.pick(DyeColor.GRAY));
        // The cache lies at the north-west and the crafting table at the north edge, while the
        // marker is south of the fire.
        b.put(1, 0, 3, Blocks.CAULDRON).cache(-2, 0, -3, "abandoned_camp");
        b.put(0, 0, -3, Blocks.CRAFTING_TABLE).marker(0, 0, 3);
        return b;
    }

    /** Small dark-oak hut with bookshelves, a door and a slab roof. */
    private static SiteBlueprint hut() {
        SiteBlueprint b = new SiteBlueprint();
        // A 9x9 cobblestone base gets a 7x7 plank floor laid over it, leaving a one-block stone
        // rim.
        b.box(-4, -1, -4, 4, -1, 4, Blocks.COBBLESTONE)
          .box(-3, -1, -3, 3, -1, 3, Blocks.DARK_OAK_PLANKS);
        for (int x : new int[]{-4, 4}) {
            for (int z : new int[]{-4, 4}) {
                b.box(x, 0, z, x, 4, z, Blocks.DARK_OAK_LOG);
            }
        }
        // Plank walls fill between the corner logs up to y 3.
        b.box(-3, 0, -4, 3, 3, -4, Blocks.DARK_OAK_PLANKS);
        b.box(-4, 0, -3, -4, 3, 3, Blocks.DARK_OAK_PLANKS)
          .box(4, 0, -3, 4, 3, 3, Blocks.DARK_OAK_PLANKS);
        // The doorway is carved two blocks high at (0, 4), then filled with both door halves
        // facing NORTH.
        b.box(-3, 0, 4, 3, 3, 4, Blocks.DARK_OAK_PLANKS)
          .box(0, 0, 4, 0, 1, 4, Blocks.AIR);
        // Windows in the west and east walls are three wide and two high, and only the west one
        // gets a single bar at its centre.
        for (int x : new int[]{-4, 4}) {
            b.box(x, 1, -1, x, 2, 1, Blocks.AIR);
        }
        b.put(-4, 1, 0, Blocks.IRON_BARS);
        b.put(0, 0, 4, Blocks.DARK_OAK_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.NORTH));
        b.put(0, 1, 4, Blocks.DARK_OAK_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.NORTH)
                .setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER));
        // Roof height falls with |x| by integer division: |x| of 0 gives 6, 1 and 2 give 5, and 3
        // or more give 4, so the ridge runs along z. Cells with x > 1 and z > 0 are skipped,
        // leaving an open south-east corner. At |x| = 4 the y 4 slabs replace the corner log tops,
        // except at the skipped (4, 4, 4).
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                int y = 4 + (4 - Math.min(4, Math.abs(x))) / 2;
                if (x > 1 && z > 0) {
                    continue;
                }
                b.put(x, y, z, Blocks.DARK_OAK_SLAB);
            }
        }
        // Bookshelves, a crafting table with a lantern on it, a barrel and the cache line the
        // north wall, and the marker is just inside it.
        b.box(-3, 0, -3, -3, 1, -2, Blocks.BOOKSHELF)
          .put(-2, 0, -3, Blocks.CRAFTING_TABLE);
        b.put(-2, 1, -3, Blocks.LANTERN).put(3, 0, -3, Blocks.BARREL);
        b.cache(2, 0, -3, "observer_hut").marker(0, 0, -2);
        b.put(3, 3, 3, Blocks.COBWEB).put(-3, 3, 3, Blocks.COBWEB);
        // These carpets and the cobweb at (3, 3, 3) lie under the open roof corner.
        b.put(2, 0, 1, Blocks.CARPET.pick(DyeColor.GRAY)).put(2, 0, 2, Blocks.CARPET.pick(DyeColor.GRAY));
        return b;
    }

    /** Sunken mossy pit with a slab roof, bones and a bear trap. */
    private static SiteBlueprint den() {
        SiteBlueprint b = new SiteBlueprint();
        // The pit shell runs from y -3 to -1 and is hollowed over y -2..-1, leaving a floor at y
        // -3 and a one-block rim.
        b.box(-4, -3, -4, 4, -1, 3, Blocks.MOSSY_COBBLESTONE)
          .box(-3, -2, -3, 3, -1, 2, Blocks.AIR);
        // Walls rise on the north, west and east sides, and the south side stays open for the
        // stairs.
        b.box(-4, 0, -4, 4, 2, -4, Blocks.MOSSY_COBBLESTONE);
        b.box(-4, 0, -3, -4, 2, 3, Blocks.MOSSY_COBBLESTONE)
          .box(4, 0, -3, 4, 2, 3, Blocks.MOSSY_COBBLESTONE);
        // The roof covers only z -4 to 1, with slabs at y 3 on the outer columns and at y 4 across
        // the middle.
        for (int z = -4; z <= 1; z++) {
            b.put(-3, 3, z, Blocks.MOSSY_COBBLESTONE_SLAB);
            b.box(-2, 4, z, 2, 4, z, Blocks.MOSSY_COBBLESTONE_SLAB);
            b.put(3, 3, z, Blocks.MOSSY_COBBLESTONE_SLAB);
        }
        // Bone posts topped with skulls stand at x -2 and 2, and pairs of wool lie on the pit
        // floor just south of them.
        for (int x : new int[]{-2, 2}) {
            b.box(x, -1, -1, x, 1, -1, Blocks.BONE_BLOCK);
            b.put(x, 2, -1, Blocks.SKELETON_SKULL);
            b.put(x, -2, 0, Blocks.WOOL.pick(DyeColor.BROWN))
              .put(x, -2, 1, Blocks.WOOL.pick(DyeColor.WHITE));
        }
        // Stairs cross the south rim, and a stair block at (0, -2, 2) leads down to the pit floor,
        // where the marker sits.
        b.box(-1, -1, 3, 1, -1, 4, Blocks.STONE_BRICK_STAIRS);
        b.put(0, -2, 2, Blocks.STONE_BRICK_STAIRS).marker(0, -2, 0);
        b.cache(2, -2, -3, "shed_den").put(-2, 0, -3, Blocks.COBWEB);
        // The bear trap lies on the floor one block north of the marker.
        b.put(0, -2, -1, ModContent.BEAR_TRAP.defaultBlockState());
        // The chain hangs from the y 4 roof slab, with the lantern below it.
        b.put(0, 3, -2, Blocks.IRON_CHAIN)
          .put(0, 2, -2, Blocks.SOUL_LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        return b;
    }

    /** Small hidden loot drop with a marker. */
    private static SiteBlueprint pack() {
        // The cache lies between a slab and a carpet, and the marker is two blocks south of it.
        return new SiteBlueprint()
                .put(-1, 0, 0, Blocks.SPRUCE_SLAB)
                .cache(0, 0, 0, "lost_pack")
                .put(1, 0, 0, Blocks.CARPET.pick(DyeColor.BROWN))
                .put(1, 0, 1, Blocks.DEAD_BUSH)
                .marker(0, 0, 2);
    }

    /** Unlit soul campfire on a blackstone ring. */
    private static SiteBlueprint ashes() {
        SiteBlueprint b = new SiteBlueprint();
        // Keeps cells with x² + z² ≤ 5, so (2, 1) at 5 is kept and each corner such as (2, 2) at 8
        // is dropped. This leaves 21 blackstone blocks.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (x * x + z * z <= 5) {
                    b.put(x, -1, z, Blocks.BLACKSTONE);
                }
            }
        }
        b.put(0, 0, 0, Blocks.SOUL_CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false));
        // The slab is placed after the ring, so it replaces the blackstone at (-1, -1, 0) and
        // covers the cache below.
        b.cache(-1, -2, 0, "ash_circle").put(-1, -1, 0, Blocks.BLACKSTONE_SLAB).marker(1, 0, 1);
        return b;
    }

    /** A bone chime hung from a stripped-log bracket. */
    private static SiteBlueprint charm() {
        // The post and the arm share (-1, 4, 0). The chime hangs under the arm's east end at (1,
        // 3, 0), and gravel covers the buried cache.
        return new SiteBlueprint()
                .box(-1, 0, 0, -1, 4, 0, Blocks.STRIPPED_DARK_OAK_LOG)
                .box(-1, 4, 0, 1, 4, 0, Blocks.STRIPPED_DARK_OAK_LOG)
                .put(1, 3, 0, ModContent.BONE_CHIME.defaultBlockState().setValue(BoneChimeBlock.FACING, Direction.SOUTH))
                .cache(-1, -2, 1, "hanging_charm").put(-1, -1, 1, Blocks.GRAVEL).marker(0, 0, 1);
    }

    /** A small stone cairn with a buried cache. */
    private static SiteBlueprint trail() {
        // A three-high cairn stands at the origin, with the marker just south of it and gravel
        // over the buried cache.
        return new SiteBlueprint()
                .put(0, 0, 0, Blocks.MOSSY_COBBLESTONE)
                .put(0, 1, 0, Blocks.CHISELED_STONE_BRICKS)
                .put(0, 2, 0, Blocks.COBBLESTONE_SLAB)
                .marker(0, 0, 1)
                .cache(-1, -2, 0, "scratched_marker").put(-1, -1, 0, Blocks.GRAVEL).put(1, 0, 1, Blocks.DEAD_BUSH);
    }
}
