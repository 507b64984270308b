/*
 * Plays skinwalker, doppelganger and watcher encounters as console lines on a fresh HostTest host
 * and checks the skinwalker's phase, printed sounds, advancements and drops, the player's health
 * and removed entities. Most tests start from hunter, which sets night, gives the kit, starts a
 * hunt, moves the active skinwalker along +z from the player and aims the player at it.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.*;

import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.entity.DoppelgangerEntity;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.entity.WatcherEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class CreatureTest extends HostTest {
    /** A hunting skinwalker at that distance south of the player, with the kit in hand. */
    SkinwalkerEntity hunter(double distance) {
        // 13500 is past the 13000 night start that RulesTest checks; the mob started by hunt is
        // read back through state().active.
        run("/time set 13500", "/pelrilix kit", "/pelrilix hunt");
        SkinwalkerEntity mob = (SkinwalkerEntity) world.getEntity(state().active);
        // Only z changes, so hunter(10) puts it 10 blocks south at the player's height; lookAt
        // then aims at its eyes so items used next act on it.
        mob.snapTo(player.getX(), player.getY(), player.getZ() + distance, 0, 0);
        lookAt(mob.getEyePosition());
        return mob;
    }

    @Test
    void huntRevealsChasesAndStrikes() {
        SkinwalkerEntity mob = hunter(30);
        run("tick 600");
        assertTrue(printed("sound pelrilix:shriek"));
        // After 600 ticks either a strike has taken the player below full health of 20 or the mob
        // has already retreated; either outcome passes.
        assertTrue(player.getHealth() < 20 || mob.phase() == SkinwalkerEntity.RETREAT);
    }

    @Test
    void lanternHeldOnItDrivesItOff() {
        SkinwalkerEntity mob = hunter(10);
        run("hold pelrilix:lantern", "use");
        assertTrue(mob.isExposed());
        for (int i = 0; i < 8; i++) run("use");
        assertEquals(SkinwalkerEntity.RETREAT, mob.phase());
    }

    @Test
    void lureDrawsItAway() {
        SkinwalkerEntity mob = hunter(10);
        // Taken before the look turns, point is 16 blocks east of the eyes, where yaw 270 aims
        // LureItem's throw; after 100 ticks the mob must be within 12 blocks of it.
        Vec3 point = player.getEyePosition().add(16, 0, 0);
        run("look 270 0", "hold pelrilix:lure", "use", "tick 100");
        assertTrue(mob.position().distanceTo(point) < 12);
    }

    @Test
    void flareAndCarverMakeItRetreat() {
        SkinwalkerEntity mob = hunter(10);
        run("hold pelrilix:flare", "use");
        assertEquals(SkinwalkerEntity.RETREAT, mob.phase());
        mob = hunter(2);
        run("hold pelrilix:carver", "attack");
        assertEquals(SkinwalkerEntity.RETREAT, mob.phase());
        run("tick 400");
        assertFalse(printed("third_night"));
    }

    @Test
    void ashBanishesOnlyARevealedWoundedOneUpClose() {
        SkinwalkerEntity mob = hunter(6);
        // At 6 blocks the attack and ash leave it alive with both of the kit's 2 ashes kept; moved
        // to 2 blocks and struck again, it is then banished by the ash.
        run("attack", "hold pelrilix:ash", "use");
        assertTrue(mob.isAlive());
        assertEquals(2, player.countItem(ModContent.ASH));
        mob.snapTo(player.getX(), player.getY(), player.getZ() + 2, 0, 0);
        lookAt(mob.getEyePosition());
        run("attack");
        lookAt(mob.getEyePosition());
        run("use");
        assertFalse(mob.isAlive());
        assertTrue(printed("Three quiet nights remain."));
        assertTrue(printed("advancement pelrilix:banish"));
        assertTrue(printed("dropped 3x pelrilix:remnant"));
    }

    @Test
    void placedWardRepelsAHunter() {
        // look 0 60 aims south and 60 degrees down, so the place here and the later break hit the
        // same ground spot.
        run("/pelrilix kit", "hold pelrilix:ward", "look 0 60", "use");
        assertEquals(1, state().wards.size());
        SkinwalkerEntity mob = hunter(12);
        run("tick 40");
        assertEquals(SkinwalkerEntity.RETREAT, mob.phase());
        run("look 0 60", "break");
        assertTrue(state().wards.isEmpty());
    }

    @Test
    void wornPeltSilencesWalking() {
        // Stone ring around the origin, y 64 to 67, wherever the larger of |x| and |z| is 4: (4,
        // 65, -2) is set, (3, 65, 3) is not.
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-4, 64, -4), new BlockPos(4, 67, 4))) if (Math.max(Math.abs(p.getX()), Math.abs(p.getZ())) == 4) world.setBlock(p, Blocks.STONE.defaultBlockState(), 3);
        run("/give pelrilix:stalker_pelt", "wear pelrilix:stalker_pelt", "/gamemode creative", "/time set 13500", "/pelrilix preview 9");
        SkinwalkerEntity mob = world.getEntitiesOfClass(SkinwalkerEntity.class, player.getBoundingBox().inflate(20), e -> true).getFirst();
        mob.snapTo(0.5, 64, 9.5, 0, 0);
        // Ten 2-block walks with the pelt on leave it in SEARCH; one walk after the chest slot,
        // where the pelt was worn, is cleared turns it to HUNT.
        for (int i = 0; i < 5; i++) run("walk 2 0", "walk -2 0");
        assertEquals(SkinwalkerEntity.SEARCH, mob.phase());
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        run("walk 2 0");
        assertEquals(SkinwalkerEntity.HUNT, mob.phase());
    }

    @Test
    void staredDownDoppelgangerLeavesARemnant() {
        run("/time set 13500");
        assertTrue(EncounterDirector.spawnDoppelganger(world, player));
        DoppelgangerEntity figure = world.getEntitiesOfClass(DoppelgangerEntity.class, player.getBoundingBox().inflate(30), e -> true).getFirst();
        lookAt(figure.getEyePosition());
        run("tick 80");
        assertTrue(printed("advancement pelrilix:held_the_gaze"));
        assertTrue(printed("dropped 1x pelrilix:remnant"));
    }

    @Test
    void watcherVanishesWhenItsTimeIsUp() {
        run("/pelrilix night 3");
        assertTrue(EncounterDirector.spawnWatcher(world, player, state()));
        WatcherEntity watcher = (WatcherEntity) world.getEntity(state().activeWatcher);
        run("tick 2500");
        assertTrue(watcher.isRemoved());
        assertTrue(printed("removed pelrilix:watcher"));
        assertTrue(EncounterDirector.spawnWatcher(world, player, state()));
        // This watcher is discarded by hand, so activeWatcher must still be cleared after quiet
        // and 2500 ticks even though its entity is already gone.
        world.getEntity(state().activeWatcher).discard();
        run("/pelrilix quiet", "tick 2500");
        assertNull(state().activeWatcher);
    }
}
