// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.attributes;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20), MOVEMENT_SPEED = of("movement_speed", 0.7), ATTACK_DAMAGE = of("attack_damage", 2),
            FOLLOW_RANGE = of("follow_range", 32), KNOCKBACK_RESISTANCE = of("knockback_resistance", 0);
    /**
     * This makes a holder outside any registry; Minecraft's attribute holders come from the
     * attribute registry.
     */
    private static Holder<Attribute> of(String name, double value) {
        return new Holder.Reference<>(ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("attribute")), Identifier.withDefaultNamespace(name)), new Attribute(name, value), Set.of());
    }
}
