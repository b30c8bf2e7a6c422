/*
 * Builds the Brigadier command tree under the literal "horror", which toggles the stalker debug
 * flag, spawns a structure or a stalker, removes one, forces its state, triggers its effects and
 * sounds, changes its aggression and prints its status. The tree is only returned here;
 * ExperimentMod hands it to the dispatcher when commands are registered. Every leaf except debug
 * toggle first takes the executing player from the source through m_230896_ and skips its work
 * when that is null. The stalker-facing leaves then look up that player's stalker with
 * StalkerEntity.getActiveStalker, so they act only on the stalker tied to whoever runs them.
 */
package com.example.examplemod;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class DebugCommands {
    /**
     * Each then(...) adds a child literal, and executes(...) attaches the handler that runs only
     * when the input ends at that literal, e.g. "horror stalker spawn"; a bare "horror stalker"
     * reaches a node with no handler.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        // The requires predicate calls m_6761_(2) on each source, and when it fails Brigadier
        // makes the whole "horror" tree unavailable to that source, so every subcommand shares
        // this one gate.
        return Commands.m_82127_("horror")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82127_("debug")
                .then(Commands.m_82127_("toggle")
                    .executes(context -> {
                        // The flag lives behind static StalkerEntity accessors, not on a player or
                        // stalker, so the toggle is server-wide; reading before writing makes
                        // repeated runs alternate true, false, true.
                        boolean newState = !StalkerEntity.getDebugMode();
                        StalkerEntity.setDebugMode(newState);
                        context.getSource().m_288197_(() -> Component.m_237113_(
                            "Debug mode: " + newState), true);
                        // Returns 1 as the Brigadier result count; every leaf here returns 1 even
                        // when it did nothing, so a caller cannot tell a skipped run from a real
                        // one by the result.
                        return 1;
                    })
                )
            )
            .then(Commands.m_82127_("structure")
                .then(Commands.m_82127_("spawn")
                    .executes(context -> {
                        // With no player on the source, this leaf does nothing and sends no
                        // feedback.
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            // The cast needs the player's m_9236_() to be a ServerLevel, since
                            // spawnStructure takes one; any other level type would throw
                            // ClassCastException before the spawn.
                            ServerLevel level = (ServerLevel) player.m_9236_();
                            // Spawns at the player's own m_20183_() position; the outcome is
                            // decided inside spawnStructure and is not checked, hence the
                            // "Attempting" wording.
                            AmbientHorrorHandler.spawnStructure(player, level, player.m_20183_());
                            context.getSource().m_288197_(() -> 
                                Component.m_237113_("Attempting to spawn structure..."), true);
                        }
                        return 1;
                    })
                )
            )
            .then(Commands.m_82127_("stalker")
                .then(Commands.m_82127_("spawn")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            // The result of spawnNewStalker is not checked, so the same feedback
                            // is sent whatever the spawn does.
                            StalkerEntity.spawnNewStalker(player);
                            context.getSource().m_288197_(() -> 
                                Component.m_237113_("Attempting to spawn stalker..."), true);
                        } else {
                            // This is the only leaf that reports a missing player as an error
                            // instead of staying silent.
                            context.getSource().m_81352_(Component.m_237113_("Error: No player found"));
                        }
                        return 1;
                    })
                )
                .then(Commands.m_82127_("remove")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            // Only the stalker that getActiveStalker links to the executing player
                            // can be removed here.
                            StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                            if (stalker != null) {
                                // Removes the entity through m_142687_ with
                                // RemovalReason.DISCARDED, then confirms unconditionally.
                                stalker.m_142687_(Entity.RemovalReason.DISCARDED);
                                context.getSource().m_288197_(() -> 
                                    Component.m_237113_("Removed stalker"), true);
                            } else {
                                context.getSource().m_81352_(Component.m_237113_("No active stalker found"));
                            }
                        }
                        return 1;
                    })
                )
            )
            .then(Commands.m_82127_("state")
                .then(Commands.m_82127_("lurking")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                            if (stalker != null) {
                                // Passes 0 for lurking; when no stalker is found, this leaf stays
                                // silent, as do attacking, night, abrupt, increase, decrease and
                                // info, while remove, floating_block and replace_torch send an
                                // error.
                                stalker.forceState(0);
                                context.getSource().m_288197_(() -> 
                                    Component.m_237113_("Set to lurking state"), true);
                            }
                        }
                        return 1;
                    })
                )
                .then(Commands.m_82127_("attacking")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                            if (stalker != null) {
                                // Same flow as lurking, with 1 passed for attacking.
                                stalker.forceState(1);
                                context.getSource().m_288197_(() -> 
                                    Component.m_237113_("Set to attacking state"), true);
                            }
                        }
                        return 1;
                    })
                )
            )
            .then(Commands.m_82127_("effect")
                .then(Commands.m_82127_("floating_block")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                            if (stalker != null) {
                                // Nothing returned by tryPlaceFloatingBlock is used here, so the
                                // feedback confirms only that the call was made.
                                stalker.tryPlaceFloatingBlock();
                                context.getSource().m_288197_(() -> 
                                    Component.m_237113_("Attempting to place floating block..."), true);
                            } else {
                                context.getSource().m_81352_(Component.m_237113_("No active stalker found"));
                            }
                        }
                        return 1;
                    })
                )
                .then(Commands.m_82127_("replace_torch")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                            if (stalker != null) {
                                // The effect comes entirely from the stalker instance's
                                // tryReplaceTorch; the message reports the call, not whether any
                                // torch was changed.
                                stalker.tryReplaceTorch();
                                context.getSource().m_288197_(() -> 
                                    Component.m_237113_("Searching for torches to replace..."), true);
                            } else {
                                context.getSource().m_81352_(Component.m_237113_("No active stalker found"));
                            }
                        }
                        return 1;
                    })
                )
            )
            .then(Commands.m_82127_("sound")
                .then(Commands.m_82127_("night")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                            if (stalker != null) {
                                // Runs through the stalker instance, so it needs an active
                                // stalker, unlike the corrupt, horror1 and horror2 leaves.
                                stalker.tryPlayNightSound();
                                context.getSource().m_288197_(() -> 
                                    Component.m_237113_("Played night sound"), true);
                            }
                        }
                        return 1;
                    })
                )
                .then(Commands.m_82127_("abrupt")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                            if (stalker != null) {
                                stalker.tryPlayAbruptSound();
                                context.getSource().m_288197_(() -> 
                                    Component.m_237113_("Played abrupt sound"), true);
                            }
                        }
                        return 1;
                    })
                )
                .then(Commands.m_82127_("corrupt")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            // Only the player is passed to HorrorEventHandler, so this leaf works
                            // whether or not a stalker exists.
                            HorrorEventHandler.playCorruptedMusic(player);
                            context.getSource().m_288197_(() -> 
                                Component.m_237113_("Playing corrupted music"), true);
                        }
                        return 1;
                    })
                )
                .then(Commands.m_82127_("horror1")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            // Plays HORROR_SOUND1 at the player's m_20183_() position on
                            // SoundSource.MASTER, with null as the first argument and both float
                            // arguments 1.0F; the RegistryObject get() works only after the sound
                            // events are registered.
                            player.m_9236_().m_5594_(null, player.m_20183_(), 
                                ExperimentMod.HORROR_SOUND1.get(), SoundSource.MASTER, 1.0F, 1.0F);
                            context.getSource().m_288197_(() -> 
                                Component.m_237113_("Playing horror sound 1"), true);
                        }
                        return 1;
                    })
                )
                .then(Commands.m_82127_("horror2")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            // Identical to horror1 except that it uses HORROR_SOUND2.
                            player.m_9236_().m_5594_(null, player.m_20183_(), 
                                ExperimentMod.HORROR_SOUND2.get(), SoundSource.MASTER, 1.0F, 1.0F);
                            context.getSource().m_288197_(() -> 
                                Component.m_237113_("Playing horror sound 2"), true);
                        }
                        return 1;
                    })
                )
            )
            .then(Commands.m_82127_("aggression")
                .then(Commands.m_82127_("increase")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                            if (stalker != null) {
                                // Adds 0.2 to the current level, e.g. 0.4 requests 0.6; any limit
                                // belongs to setAggressionLevel, and the feedback re-reads
                                // getAggressionLevel, so it shows the stored value rather than the
                                // requested one.
                                stalker.setAggressionLevel(stalker.getAggressionLevel() + 0.2f);
                                context.getSource().m_288197_(() -> 
                                    Component.m_237113_("Increased aggression to: " + stalker.getAggressionLevel()), true);
                            }
                        }
                        return 1;
                    })
                )
                .then(Commands.m_82127_("decrease")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        if (player != null) {
                            StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                            if (stalker != null) {
                                // Subtracts 0.2 the same way, e.g. 0.4 requests 0.2; the command
                                // passes the result along unchanged, so repeated runs can request
                                // values below zero.
                                stalker.setAggressionLevel(stalker.getAggressionLevel() - 0.2f);
                                context.getSource().m_288197_(() -> 
                                    Component.m_237113_("Decreased aggression to: " + stalker.getAggressionLevel()), true);
                            }
                        }
                        return 1;
                    })
                )
            )
            .then(Commands.m_82127_("info")
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_230896_();
                    if (player != null) {
                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                        if (stalker != null) {
                            // Builds a multi-line report: %s takes the state's string form, %.2f
                            // shows aggression with two decimals (0.6 prints as 0.60), %d needs an
                            // integral tick count, each position axis gets one decimal, and the
                            // last line is m_20270_ to the player; this feedback passes false
                            // where the other leaves pass true.
                            context.getSource().m_288197_(() -> 
                                Component.m_237113_(String.format(
                                    "Stalker Info:\n" +
                                    "State: %s\n" +
                                    "Aggression: %.2f\n" +
                                    "Time in state: %d ticks\n" +
                                    "Position: (%.1f, %.1f, %.1f)\n" +
                                    "Distance to player: %.1f blocks",
                                    stalker.getCurrentState(),
                                    stalker.getAggressionLevel(),
                                    stalker.getTimeInState(),
                                    stalker.m_20185_(), stalker.m_20186_(), stalker.m_20189_(),
                                    stalker.m_20270_(player)
                                )), false);
                        }
                    }
                    return 1;
                })
            );
    }
}
