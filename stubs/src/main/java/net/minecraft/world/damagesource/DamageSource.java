// Stand-in for Minecraft 26.1.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity entity;
    /**
     * This takes the message id directly; Minecraft takes a damage type holder and reads the id
     * from it.
     */
    public DamageSource(String msgId, Entity entity) { this.msgId = msgId; this.entity = entity; }
    public Entity getEntity() { return entity; }
    public String getMsgId() { return msgId; }
}
