/*
 * Sends a player occasional fake error lines in chat while they stand in low light or have an
 * active stalker. On each server player's END tick, the code either counts down that player's
 * cooldown in the shared map or, once it reaches zero, rolls a small chance to pick a template,
 * fill it with random or nearby numbers and reset the cooldown.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExperimentMod.MODID)
public class FakeErrorHandler {
    private static final Random random = new Random();
    /**
     * Holds ticks left per player UUID; a missing entry reads as 0, so a new player can get a
     * message on the first qualifying tick.
     */
    private static final Map<UUID, Integer> errorCooldowns = new HashMap<>();
    private static final int MIN_ERROR_DELAY = 6000; // 5 minutes minimum between errors
    private static final int MAX_ERROR_DELAY = 12000; // 10 minutes maximum between errors
    private static final float ERROR_CHANCE = 0.0002f; // Base chance per tick when conditions are met

    private static final String[] ERROR_MESSAGES = {
        "§c[ERROR] Failed to load chunk data at %d, %d",
        "§c[WARN] Entity data corruption detected in region [%d, %d]",
        "§c[ERROR] Failed to verify player authentication",
        "§c[SEVERE] World save corruption detected",
        "§c[ERROR] Connection to authentication server lost",
        "§4[CRITICAL] Memory allocation failed: 0x%08X",
        "§c[ERROR] Failed to load player inventory data",
        "§c[WARN] Detected anomalous entity behavior at %d, %d, %d"
    };

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Filtering to END makes the countdown advance once per tick rather than once per phase.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        UUID playerId = player.m_20148_();
        int cooldown = errorCooldowns.getOrDefault(playerId, 0);

        // After a message the cooldown is 6000 plus nextInt(6000), i.e. 6000..11999 ticks, and
        // each tick removes one.
        if (cooldown > 0) {
            errorCooldowns.put(playerId, cooldown - 1);
            return;
        }

        // Check if conditions are met for an error
        boolean darkEnough = player.m_9236_().m_7146_(player.m_20183_()) <= 7;

        // With a chance of 0.0002 per tick, a qualifying player waits about 5000 ticks on average;
        // no roll happens until the cooldown reaches zero.
        if ((darkEnough || StalkerEntity.getActiveStalker(player) != null) && random.nextFloat() < ERROR_CHANCE) {
            String errorTemplate = ERROR_MESSAGES[random.nextInt(ERROR_MESSAGES.length)];
            String message;

            // Coordinate offsets give x and z within -16..15 and y within -8..7 of the truncated
            // position, e.g. an x of 100.7 yields 84..115.
            if (errorTemplate.contains("%")) {
                // Only the memory template contains 0x; it gets a value below 0xFFFFFF printed as
                // 8 zero-padded hex digits, so the first two digits are always 00.
                if (errorTemplate.contains("0x")) {
                    // Memory address formatting
                    message = String.format(errorTemplate, random.nextInt(0xFFFFFF));
                } else if (errorTemplate.contains("%d, %d, %d")) {
                    // Position formatting
                    message = String.format(errorTemplate,
                        (int)player.m_20185_() + random.nextInt(32) - 16,
                        (int)player.m_20186_() + random.nextInt(16) - 8,
                        (int)player.m_20189_() + random.nextInt(32) - 16);
                } else {
                    // Horizontal coordinates formatting
                    message = String.format(errorTemplate,
                        (int)player.m_20185_() + random.nextInt(32) - 16,
                        (int)player.m_20189_() + random.nextInt(32) - 16);
                }
            } else {
                message = errorTemplate;
            }

            // Send the fake error message to the player
            player.m_5661_(Component.m_237113_(message), false);

            // Reset cooldown
            errorCooldowns.put(playerId, MIN_ERROR_DELAY + random.nextInt(MAX_ERROR_DELAY - MIN_ERROR_DELAY));
        }
    }
}
