/*
 * Plays the mod's corrupted music sound at the given player's block position in that player's
 * level, at volume and pitch 1.
 */
package com.example.examplemod;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

public class HorrorEventHandler {
    public static void playCorruptedMusic(ServerPlayer player) {
        player.m_9236_().m_5594_(null, player.m_20183_(),
            ExperimentMod.CORRUPTED_MUSIC.get(), SoundSource.MASTER, 1.0F, 1.0F);
    }
}
