// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private static final AttributeSupplier PLAYER = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0);
    private final AttributeSupplier attributes;
    private float health;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes = EntityAttributeCreationEvent.ATTRIBUTES.getOrDefault(type, PLAYER);
        health = (float) m_21133_(Attributes.f_22276_);
    }

    public double m_21133_(String attribute) { return attributes.getOrDefault(attribute, 0.0); }
    public float m_21223_() { return health; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // Takes the full amount, with no armour, invulnerability ticks or Forge hurt events as in
        // the game.
        health = Math.max(0, health - amount);
        System.out.println("[entity] " + m_5446_().getString() + " hurt, health " + health);
        if (health == 0) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }
}
