/*
 * Checks rule helpers on a HostTest host: night and chapter pacing, site candidate cells,
 * blueprints in every rotation, biome pools for site kinds, hidden spawn spots and the chat
 * voice's delay and config switch.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.*;

import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.director.ChatVoice;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.director.Pacing;
import dev.pelrilix.director.SpawnLocator;
import dev.pelrilix.world.SiteBlueprints;
import dev.pelrilix.world.SiteKind;
import dev.pelrilix.world.SitePlacement;
import dev.pelrilix.world.SiteTerrain;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.NbtOps;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class RulesTest extends HostTest {
    @Test
    void pacingEdges() {
        // Night covers day times 13000 up to but not including 23000; -11000 is 13000 of the day
        // before, so negative times wrap.
        assertFalse(Pacing.isNight(12_999));
        assertTrue(Pacing.isNight(13_000));
        assertFalse(Pacing.isNight(23_000));
        assertTrue(Pacing.isNight(-11_000));
        assertEquals(1, Pacing.chapter(5, 24_000));
        // chapter(0, 240000), ten full days apart, is chapter 3.
        assertEquals(3, Pacing.chapter(0, 240_000));
        assertFalse(Pacing.canHunt(3, 3, 1, true));
        assertFalse(Pacing.canHunt(2, 3, 2, true));
        // Only 3, 3, 2, true allows a hunt; lowering the first or the third value forbids it.
        assertTrue(Pacing.canHunt(3, 3, 2, true));
    }

    @Test
    void oneCandidatePerCellAndNoTraceOnALandmark() {
        for (int cell = 0; cell < 20; cell++) {
            int found = 0;
            for (int x = 0; x < 12; x++) for (int z = 0; z < 12; z++) {
                // Chunks cell*12 to cell*12+11 by -12 to -1 are exactly cell (cell, -1) with the
                // loop value as seed, so exactly one candidate must turn up.
                if (SitePlacement.isCandidate(cell, cell * 12 + x, z - 12, 12)) found++;
                // Within cell (0, 0) no chunk may be both a landmark and a trace at trace spacing
                // 6.
                assertFalse(SitePlacement.isCandidate(cell, x, z, 12) && SitePlacement.isTraceCandidate(cell, x, z, 12, 6));
            }
            assertEquals(1, found);
        }
    }

    @Test
    void everyBlueprintFitsItsBoundsInEveryRotation() {
        int i = 0;
        for (SiteKind kind : SiteKind.values()) for (Rotation rotation : Rotation.values()) {
            // Each kind and rotation gets its own column, 32 blocks apart from x 4000; i is
            // already incremented when passed to place.
            int x = 4000 + 32 * i++;
            SiteTerrain terrain = SiteTerrain.inspect(world, x + 8, 8, kind);
            assertTrue(SiteBlueprints.create(kind).place(world, terrain, kind, rotation, i), kind.id);
            // The witness stone must sit at the marker offset rotated like the blueprint and added
            // to the terrain origin, and must report this kind.
            assertEquals(kind, ((WitnessStoneBlockEntity) world.getBlockEntity(SiteBlueprints.create(kind).markerOffset().rotate(rotation).offset(terrain.origin()))).kind());
        }
    }

    @Test
    void kindsFollowTheBiomePools() {
        RandomSource random = RandomSource.create(7);
        for (int i = 0; i < 40; i++) {
            // With random seed 7, the column at x 130, checked below to be swamp, may only give
            // these four kinds; at the origin, with true, no major kind may come.
            assertTrue(List.of(SiteKind.HOLLOW_WELL, SiteKind.WATCHSTONES, SiteKind.SHED_DEN, SiteKind.NAMELESS_GRAVES).contains(SiteKind.choose(world.getBiome(new BlockPos(130, 64, 0)), random, false)));
            assertFalse(SiteKind.choose(world.getBiome(new BlockPos(0, 64, 0)), random, true).major());
        }
        assertTrue(world.getBiome(new BlockPos(130, 64, 0)).is(Biomes.SWAMP));
    }

    @Test
    void spawnSpotsStayOutOfViewAndInRange() {
        for (int i = 0; i < 20; i++) {
            BlockPos pos = SpawnLocator.find(world, player, 22, 42);
            Vec3 to = Vec3.atBottomCenterOf(pos).subtract(player.getEyePosition());
            // A dot product of at most 0.55 keeps each spot about 57 degrees or more off the look;
            // the 20 to 43 band gives slack around the 22 and 42 asked for.
            assertTrue(to.normalize().dot(player.getViewVector(1)) <= 0.55);
            assertTrue(Math.hypot(to.x, to.z) >= 20 && Math.hypot(to.x, to.z) <= 43);
            assertFalse(world.getBlockState(pos).blocksMotion());
        }
    }

    @Test
    void stateSavesEveryField() {
        EncounterState s = state();
        s.firstDay = 4; s.huntNight = 5; s.active = UUID.randomUUID(); s.observedDoor = new BlockPos(1, 2, -3); s.wards.add(new BlockPos(-7, 64, 9)); s.longNight = true; s.siteWhispers = 6;
        EncounterState loaded = EncounterState.CODEC.parse(NbtOps.INSTANCE, EncounterState.CODEC.encodeStart(NbtOps.INSTANCE, s).getOrThrow()).getOrThrow();
        assertEquals(List.of(4L, 5, s.active, s.observedDoor, s.wards, true, 6), List.of(loaded.firstDay, loaded.huntNight, loaded.active, loaded.observedDoor, loaded.wards, loaded.longNight, loaded.siteWhispers));
        EncounterState fresh = EncounterState.CODEC.parse(NbtOps.INSTANCE, EncounterState.CODEC.encodeStart(NbtOps.INSTANCE, new EncounterState()).getOrThrow()).getOrThrow();
        assertEquals(List.of(Long.MIN_VALUE, Long.MIN_VALUE, Integer.MIN_VALUE, -1), List.of(fresh.firstDay, fresh.lastNight, fresh.huntNight, fresh.lastEvent));
        assertNull(fresh.active);
    }

    @Test
    void voiceWaitsAndObeysTheConfig() {
        EncounterState s = state();
        s.clock = 5000;
        ChatVoice.say(player, s, 0);
        s.clock = 6999;
        ChatVoice.say(player, s, 1);
        HorrorConfig.INSTANCE.chatMessages = false;
        s.clock = 9000;
        ChatVoice.hint(player, s);
        // At 6999 only 1999 ticks have passed since the line at 5000, so that say prints nothing,
        // and the hint at 9000 is stopped by chatMessages being off.
        assertEquals(1, server.output.stream().filter(line -> line.startsWith("[chat] <???>")).count());
        assertEquals(5000, s.lastChat);
    }
}
