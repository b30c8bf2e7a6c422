/*
 * Draws each StalkerEntity with a player-shaped humanoid model, one fixed texture and a 0.5 shadow
 * radius, and overrides the visibility check so the mob is drawn wherever the camera is.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExperimentMod;
import com.example.examplemod.StalkerEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StalkerRenderer extends HumanoidMobRenderer<StalkerEntity, PlayerModel<StalkerEntity>> {
    /**
     * Every stalker gets this same texture, so all instances look identical.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(ExperimentMod.MODID, "textures/entity/stalker.png");

    public StalkerRenderer(EntityRendererProvider.Context context) {
        // The false argument picks the wide-armed player model rather than the slim one, built
        // from the part that context.m_174023_ returns for ModelLayers.f_171162_.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(StalkerEntity entity) {
        return TEXTURE;
    }

    @Override
    public boolean m_5523_(StalkerEntity pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        // Always render, skipping frustum culling.
        return true; 
    }
}
