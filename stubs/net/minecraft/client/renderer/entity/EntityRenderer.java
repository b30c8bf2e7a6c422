// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * This has only two abstract methods and no drawing code, unlike the game's renderer.
 */
public abstract class EntityRenderer<T extends Entity> {
    public abstract ResourceLocation m_5478_(T entity);

    public abstract boolean m_5523_(T entity, Frustum camera, double camX, double camY, double camZ);
}
