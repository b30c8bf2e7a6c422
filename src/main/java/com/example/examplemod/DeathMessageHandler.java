/*
 * Sends a randomly chosen death line to the players the server lists whenever a ServerPlayer dies
 * and the m_7639_() result of the death's source is a StalkerEntity; all other deaths get no extra
 * message.
 */
package com.example.examplemod;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExperimentMod.MODID)
public class DeathMessageHandler {
    private static final Random RANDOM = new Random();
    private static final String[] DEATH_MESSAGES = {
        "§4%s was taken by the shadows",
        "§4%s disappeared without a trace",
        "§4%s met their end at the hands of the Stalker",
        "§4The darkness claimed %s"
    };

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && event.getSource().m_7639_() instanceof StalkerEntity) {
            // The index is drawn from 0..3, one per template, and the template's single %s is
            // filled with the player's m_5446_() text, so a player named P gets "§4The darkness
            // claimed P" with the § formatting prefix kept as written.
            String deathMessage = String.format(DEATH_MESSAGES[RANDOM.nextInt(DEATH_MESSAGES.length)],
                player.m_5446_().getString());

            // Broadcast death message to all players on the server
            player.m_20194_().m_6846_().m_11314_().forEach(p ->
                p.m_5661_(Component.m_237113_(deathMessage), false));
        }
    }
}
