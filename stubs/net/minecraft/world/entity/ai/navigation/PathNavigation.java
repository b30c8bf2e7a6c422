// Minecraft stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    private final Mob mob;
    private Entity goal;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public void m_5624_(Entity target, double speedModifier) {
        goal = target;
        speed = speedModifier;
    }

    public void m_26573_() {
        goal = null;
    }

    public void tick() {
        if (goal == null) return;
        double distance = mob.m_20270_(goal);
        // Moves straight toward the goal by the speed attribute times the modifier per tick and
        // stops 1 block short, whereas the game follows a computed path.
        double step = Math.max(0, Math.min(distance - 1, mob.m_21133_(Attributes.f_22279_) * speed)) / distance;
        mob.m_6034_(mob.m_20185_() + (goal.m_20185_() - mob.m_20185_()) * step,
            mob.m_20186_() + (goal.m_20186_() - mob.m_20186_()) * step,
            mob.m_20189_() + (goal.m_20189_() - mob.m_20189_()) * step);
    }
}
