// Stand-in for Minecraft 26.1: the host console.
package net.minecraft.client.main;

import java.io.*;
import java.nio.charset.StandardCharsets;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

/** Reads one verb a line from standard input and plays it as the single player. */
public final class Main {
    private static final double REACH = 4.5, ATTACK_REACH = 3, WALK = 0.2159, SPRINT = 0.2806, SNEAK = 0.0647;
    private final IntegratedServer server;
    private final ServerPlayer player;
    private final ServerLevel level;

    public Main(IntegratedServer server) { this.server = server; this.player = server.player(); this.level = server.overworld(); }

    /**
     * Unlike the game's client entry point, which parses launcher options and opens a window, this
     * reads only an optional first argument, a long passed to IntegratedServer.start, then serves
     * the console until input ends or a quit line.
     */
    public static void main(String[] args) throws IOException {
        Main console = new Main(IntegratedServer.start(args.length > 0 ? Long.parseLong(args[0]) : 20261218L));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) if (!console.run(line)) break;
        console.server.log("Stopping the server");
    }

    /** Runs one console line; false once it says quit. */
    public boolean run(String line) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) return true;
        if (line.startsWith("/")) { server.runCommand(line); return true; }
        String[] a = line.split("\\s+");
        try {
            switch (a[0]) {
                case "tick" -> { for (int i = Integer.parseInt(a[1]); i > 0; i--) server.tickServer(); }
                case "look" -> { player.setYRot(Float.parseFloat(a[1])); player.setXRot(Float.parseFloat(a[2])); }
                case "walk" -> walk(Double.parseDouble(a[1]), Double.parseDouble(a[2]), a.length > 3 ? a[3] : "");
                case "hold" -> hold(item(a[1]));
                case "wear" -> wear(item(a[1]));
                case "use" -> use();
                case "attack" -> attack();
                case "break" -> breakBlock();
                case "respawn" -> player.respawn();
                case "relog" -> level.relog();
                case "status" -> server.log(String.format("at %s facing %.0f/%.0f | health %.1f | time %d | %s | holding %s | %s", player.blockPosition().toShortString(),
                        player.getYRot(), player.getXRot(), player.getHealth(), level.getOverworldClockTime(), player.gameMode().name().toLowerCase(), player.getMainHandItem(),
                        level.getBiome(player.blockPosition()) instanceof Holder.Reference<?> biome ? biome.key().identifier() : "?"));
                case "quit" -> { return false; }
                default -> server.log("Unknown verb '" + a[0] + "': /command, tick N, look YAW PITCH, walk DX DZ [sprint|sneak], hold ITEM, wear ITEM, use, attack, break, respawn, relog, status, quit");
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            server.log("Incomplete or wrong arguments for '" + a[0] + "'");
        }
        return true;
    }

    private Item item(String id) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        if (item == null) throw new NumberFormatException(id);
        return item;
    }
    private int slotOf(Item item) { for (int i = 0; i < player.items.size(); i++) if (player.items.get(i).is(item)) return i; return -1; }

    /** Walks by (dx, dz) one tick at a time at the pace of the mode, ticking the server as it goes. */
    private void walk(double dx, double dz, String mode) {
        double speed = mode.equals("sprint") ? SPRINT : mode.equals("sneak") ? SNEAK : WALK;
        int steps = (int) Math.ceil(Math.hypot(dx, dz) / speed);
        player.setSprinting(mode.equals("sprint"));
        player.setShiftKeyDown(mode.equals("sneak"));
        for (int i = 0; i < steps; i++) {
            if (!player.walk(dx / steps, dz / steps)) { server.log("blocked at " + player.blockPosition().toShortString()); break; }
            server.tickServer();
        }
        player.setSprinting(false);
        player.setShiftKeyDown(false);
        server.log("walked to " + player.blockPosition().toShortString());
    }
    private void hold(Item item) {
        int slot = slotOf(item);
        if (slot < 0) { server.log("no " + item + " in the inventory"); return; }
        player.selected = slot;
        ItemStack stack = player.getMainHandItem();
        server.log("holding " + stack);
        item.appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, line -> server.log("  " + line.getString()), TooltipFlag.NORMAL);
    }
    private void wear(Item item) {
        int slot = slotOf(item);
        EquipmentSlot equip = item.equipSlot();
        if (slot < 0 || equip == null) { server.log(slot < 0 ? "no " + item + " in the inventory" : item + " cannot be worn"); return; }
        player.setItemSlot(equip, player.items.get(slot));
        player.items.set(slot, ItemStack.EMPTY);
        server.log("wearing " + item + " (" + equip.name().toLowerCase() + ")");
    }

    /** The block in view within reach, with the face the view enters it by; null when none. */
    private BlockHitResult blockInView() {
        Vec3 eye = player.getEyePosition(), view = player.getViewVector(1);
        BlockPos outside = BlockPos.containing(eye.x, eye.y, eye.z);
        // Samples the ray every 0.05 blocks rather than tracing it exactly as the game does; the
        // face is the side toward the last cell sampled before the hit, or UP when that cell
        // touches the hit block only by an edge or corner.
        for (double d = 0; d <= REACH; d += 0.05) {
            Vec3 at = eye.add(view.scale(d));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            BlockState state = level.getBlockState(pos);
            if (!state.isAir() && state.getFluidState().isEmpty()) {
                Direction face = Direction.UP;
                for (Direction side : Direction.values()) if (pos.relative(side).equals(outside)) face = side;
                return new BlockHitResult(at, face, pos, false);
            }
            outside = pos;
        }
        return null;
    }
    /** Use-block event, then the block's own use, then the held item on the block, else the held item alone. */
    private void use() {
        ItemStack held = player.getMainHandItem();
        BlockHitResult hit = blockInView();
        if (hit != null) {
            InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, hit);
            // Sneaking does not skip the block's own use here, unlike the game, where sneaking
            // with an item in hand skips it.
            if (result == InteractionResult.PASS) result = level.getBlockState(hit.getBlockPos()).useWithoutItem(level, player, hit);
            if (result == InteractionResult.PASS && !held.isEmpty()) result = held.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
            if (result != InteractionResult.PASS) return;
        }
        if (held.isEmpty()) return;
        if (player.getCooldowns().isOnCooldown(held)) server.log(held.getItem() + " is cooling down");
        else held.getItem().use(level, player, InteractionHand.MAIN_HAND);
    }
    /** Hits the first living thing in view within reach, unless a block is in the way. */
    private void attack() {
        Vec3 eye = player.getEyePosition(), view = player.getViewVector(1);
        for (double d = 0; d <= ATTACK_REACH; d += 0.05) {
            Vec3 p = eye.add(view.scale(d));
            if (level.getBlockState(BlockPos.containing(p.x, p.y, p.z)).blocksMotion()) break;
            for (Entity e : level.allEntities())
                if (e != player && e instanceof LivingEntity target && target.isAlive() && e.getBoundingBox().contains(p)) {
                    // Deals the full attack damage attribute with no cooldown scaling, critical
                    // hits or enchantment bonus, unlike the game's player attack.
                    target.hurtServer(level, new DamageSource("player", player), (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE));
                    return;
                }
        }
        server.log("nothing to attack in reach");
    }
    private void breakBlock() {
        BlockHitResult hit = blockInView();
        if (hit == null) { server.log("no block in reach"); return; }
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        BlockEntity entity = level.getBlockEntity(pos);
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        server.log("broke " + state + " at " + pos.toShortString());
        // The drop is the item sharing the block's id rather than a loot-table roll as in the
        // game, so a block with no such item drops nothing.
        Item drop = BuiltInRegistries.ITEM.getValue(BuiltInRegistries.BLOCK.getKey(state.getBlock()));
        if (drop != null && !player.isCreative()) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, new ItemStack(drop)));
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, entity);
    }
}
