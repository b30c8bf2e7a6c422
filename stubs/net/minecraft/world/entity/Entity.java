// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class Entity {
    public enum RemovalReason { DISCARDED }

    public final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private double x, y, z;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Empty here, whereas the game's entity tick updates state such as fire and water contact.
     */
    public void m_8119_() {
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Drops the entity from the level list at once and prints a line, whereas the game also
     * notifies trackers.
     */
    public void m_142687_(RemovalReason reason) {
        removed = true;
        level.entities.remove(this);
        System.out.println("[entity] removed " + m_5446_().getString());
    }

    public boolean m_6084_() { return !removed; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.server; }
    public Component m_5446_() { return Component.m_237113_(type.id()); }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float m_20270_(Entity other) {
        return (float) Math.hypot(Math.hypot(other.x - x, other.y - y), other.z - z);
    }
}
