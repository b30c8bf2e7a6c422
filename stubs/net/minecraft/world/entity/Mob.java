// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation(this);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() { navigation.tick(); }
    public PathNavigation m_21573_() { return navigation; }

    public boolean m_7327_(Entity target) {
        return ((LivingEntity) target).m_6469_(new DamageSource(this), (float) m_21133_(Attributes.f_22281_));
    }
}
