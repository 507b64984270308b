/*
 * End-to-end checks of commands, kit, config reload, night events, relog persistence, preview
 * scenes, sites, witness stones and bell rings, each played as console lines on a fresh HostTest
 * host and judged by printed output, inventory, block entities and EncounterState. Exact
 * coordinates and distances in the site tests hold for HostTest's fixed seed.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.*;

import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.network.AtmospherePayload;
import dev.pelrilix.world.SiteEvents;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class JobsTest extends HostTest {
    @Test
    void startJoinsEveryPart() {
        // pelrilix matches but nosuch matches no child, so CommandDispatcher.execute gives the
        // incorrect-argument text; canSend shows the atmosphere payload channel is registered for
        // the player.
        run("/pelrilix status", "/pelrilix nosuch");
        assertTrue(printed("[feedback] Chapter 1 | warnings 0"));
        assertTrue(printed("[error] Incorrect argument for command"));
        assertTrue(ServerPlayNetworking.canSend(player, AtmospherePayload.ID));
    }

    @Test
    void kitGivesTheTools() {
        run("/pelrilix kit");
        assertEquals(List.of(1, 1, 1, 1, 8, 2, 8), Stream.of(ModContent.JOURNAL, ModContent.LANTERN, ModContent.CARVER, ModContent.WARD_ITEM,
                ModContent.FLARE, ModContent.ASH, ModContent.LURE).map(player::countItem).toList());
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        // The file sits in HostTest's temporary config folder; the finally block writes the
        // defaults back so later tests read an enabled config.
        var file = FabricLoader.getInstance().getConfigDir().resolve("pelrilix.json");
        String defaults = Files.readString(file);
        Files.writeString(file, defaults.replace("\"enabled\": true", "\"enabled\": false"));
        try {
            run("/pelrilix reload", "/pelrilix night 3", "tick 4000");
            assertFalse(printed("sound pelrilix:"));
        } finally {
            Files.writeString(file, defaults);
        }
    }

    @Test
    void nightPlaysAndSurvivesARelog() {
        run("/pelrilix night 2", "tick 9000");
        assertTrue(printed("sound pelrilix:"));
        assertTrue(printed("advancement pelrilix:first_sign"));
        assertTrue(printed("[chat] <???> "));
        EncounterState before = state();
        // relog must build a new state object; with one output line per command, entries 0 and 2
        // are the two status lines and must match, and firstDay and lastEvent must carry over.
        run("/pelrilix status", "relog", "/pelrilix status");
        assertNotSame(before, state());
        assertEquals(server.output.get(0), server.output.get(2));
        assertEquals(before.firstDay, state().firstDay);
        assertEquals(before.lastEvent, state().lastEvent);
    }

    @Test
    void previewScenesNeverHarm() {
        // preview 11 is above the limit of 10, so only it fails, with the integer range error,
        // while 0 and 2 play their sound and chat.
        run("/gamemode creative", "/pelrilix preview 0", "/pelrilix preview 2", "/pelrilix preview 11");
        assertTrue(printed("sound pelrilix:cry"));
        assertTrue(printed("<???> you heard that."));
        assertTrue(printed("[error] Integer must not be more than 10"));
        run("/pelrilix preview 8");
        SkinwalkerEntity mob = world.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(20), SkinwalkerEntity::isPreview).getFirst();
        assertEquals(SkinwalkerEntity.REVEAL, mob.phase());
        // Scene 9 in creative must leave the player at full health of 20 after 200 ticks, and
        // scene 10 must clear every skinwalker within 96 blocks.
        run("/pelrilix preview 9", "tick 200");
        assertEquals(20, player.getHealth());
        run("/pelrilix preview 10");
        assertTrue(world.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(96), e -> true).isEmpty());
    }

    @Test
    void sitesGrowAndAnswer() {
        // nosuch is rejected by name, bell_chapel lands at a spot fixed by the seed, and the
        // compass use reports a witness about 5 blocks north.
        run("/pelrilix site nearest", "/pelrilix site place nosuch", "/pelrilix site place bell_chapel", "/give pelrilix:survey_compass", "hold pelrilix:survey_compass", "use");
        assertTrue(printed("[feedback] The Lost Pack at -3, 64, -5"));
        assertTrue(printed("Unknown site: nosuch"));
        assertTrue(printed("The Silent Chapel placed at 8, 64, 24"));
        assertTrue(printed("The needle pulls north. A witness lies roughly 5 blocks away."));
    }

    @Test
    void witnessStonePlaysItsSceneAndHandsItsBook() {
        // The stone is fetched before the night runs, so the same block entity is checked after
        // the 8000 ticks.
        WitnessStoneBlockEntity stone = SiteEvents.nearest(world, player.blockPosition(), 24);
        run("/pelrilix night 2", "tick 8000");
        assertTrue(stone.sceneDone());
        assertTrue(printed("advancement pelrilix:found_landmark"));
        assertTrue(printed("[chat] <???> someone left this here for you."));
        run("walk -2 -3");
        lookAt(Vec3.atCenterOf(stone.getBlockPos()));
        run("use");
        // The first stack with written-book content is the book handed over; orElseThrow fails the
        // test when there is none.
        assertEquals("An Unknown Witness", player.items.stream().filter(s -> s.get(DataComponents.WRITTEN_BOOK_CONTENT) != null).findFirst().orElseThrow().get(DataComponents.WRITTEN_BOOK_CONTENT).author());
        run("break");
        assertNull(SiteEvents.nearest(world, player.blockPosition(), 24));
    }

    @Test
    void siteChestRollsItsLoot() {
        run("/pelrilix site place hollow_well");
        BlockPos chest = null;
        // Scans x 0 to 16, y 55 to 70, z 14 to 34 and keeps the last chest found; immutable is
        // needed because betweenClosed reuses one mutable position.
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(0, 55, 14), new BlockPos(16, 70, 34))) if (world.getBlockEntity(p) instanceof ChestBlockEntity) chest = p.immutable();
        // Stands on the chest, looks straight down with pitch 90 and opens it; the loot roll must
        // print a received line.
        run("/tp " + chest.getX() + " " + (chest.getY() + 1) + " " + chest.getZ(), "look 0 90", "use");
        assertTrue(printed("received"));
    }

    @Test
    void sightingAndQuietCommands() {
        run("/time set 13500", "/pelrilix watcher");
        SkinwalkerEntity mob = (SkinwalkerEntity) world.getEntity(state().active);
        run("/pelrilix quiet");
        assertTrue(mob.isRemoved());
        assertNull(state().active);
        // quiet must set recoveryUntil 12000 past the clock, so clock 30000 gives 42000.
        assertEquals(state().clock + 12000, state().recoveryUntil);
    }

    @Test
    void threeBellRingsAtNightGetAnAnswer() {
        // A bell at 0, 64, 2 is aimed at 30 degrees down and rung three times at night; 200 ticks
        // later the answer must have come.
        run("/time set 13500", "/setblock 0 64 2 minecraft:bell", "look 0 30", "use", "use", "use", "tick 200");
        assertTrue(printed("advancement pelrilix:third_bell"));
        assertTrue(printed("received 1x pelrilix:remnant"));
    }
}
