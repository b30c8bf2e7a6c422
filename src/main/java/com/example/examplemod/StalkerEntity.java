/*
 * A hostile mob that shadows one player and switches between a lurking and an attacking state. A
 * static map keeps at most one stalker per player UUID: spawnNewStalker discards the old one,
 * places a new one about 16 blocks east or west and records it, and getActiveStalker treats
 * removed or dead entries as absent. On each tick, m_8119_ makes a lurking stalker close in only
 * from beyond 16 blocks, now and then fire one of four eerie effects, and switch to attacking with
 * a chance scaled by aggression. An attack lasts 400 ticks, with a hit tried every 20 ticks.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

public class StalkerEntity extends Monster {
    public enum State { LURKING, ATTACKING }

    private static final Random RANDOM = new Random();
    /**
     * This class only puts and reads entries here and never clears them, so a lookup must check
     * that the stored stalker is still alive.
     */
    private static final Map<UUID, StalkerEntity> activeStalkers = new HashMap<>();
    private static final int ATTACK_DURATION = 400;
    private static final float EFFECT_CHANCE = 0.005f;
    /**
     * The attack chance is multiplied by aggression on each lurking tick. At aggression 1 the
     * chance is 0.002, about one attack per 500 ticks; at the default 0.1 it is about one per
     * 5000.
     */
    private static final float ATTACK_CHANCE = 0.002f;
    private static boolean debugMode = false;

    private ServerPlayer player;
    private State currentState = State.LURKING;
    private int timeInState = 0;
    /**
     * The setter keeps this in the range 0 to 1.
     */
    private float aggressionLevel = 0.1f;

    public StalkerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 40.0D)
            .m_22268_(Attributes.f_22279_, 0.3D)
            .m_22268_(Attributes.f_22281_, 6.0D);
    }

    public static boolean getDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    // On the ground some 16 blocks away, replacing the player's old stalker.
    public static void spawnNewStalker(ServerPlayer player) {
        StalkerEntity old = getActiveStalker(player);
        // Discarding first keeps one stalker per player, and the map entry is overwritten below.
        if (old != null) old.m_142687_(RemovalReason.DISCARDED);
        // X is exactly +16 or -16 and Z is -8 to 8, so the horizontal offset is 16 to about 17.9
        // (the square root of 256 + 64); the column's surface gives Y.
        BlockPos pos = player.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING, player.m_20183_()
            .m_7918_(RANDOM.nextBoolean() ? 16 : -16, 0, RANDOM.nextInt(17) - 8));
        StalkerEntity stalker = ExperimentMod.STALKER_ENTITY.get().m_20615_(player.m_9236_());
        // This must be set before the first tick, because m_8119_ returns early while player is
        // null.
        stalker.player = player;
        // Adding 0.5 centres the stalker on the block column.
        stalker.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        player.m_9236_().m_7967_(stalker);
        activeStalkers.put(player.m_20148_(), stalker);
    }

    public static StalkerEntity getActiveStalker(ServerPlayer player) {
        StalkerEntity stalker = activeStalkers.get(player.m_20148_());
        // A stale entry for a removed or dead stalker reads as no stalker.
        return stalker != null && stalker.m_6084_() ? stalker : null;
    }

    /**
     * The argument is an index into State: 0 is LURKING and 1 is ATTACKING, and any other value
     * throws ArrayIndexOutOfBoundsException. Resetting timeInState restarts the 400-tick attack
     * timer.
     */
    public void forceState(int state) {
        currentState = State.values()[state];
        timeInState = 0;
        if (debugMode) {
            player.m_5661_(Component.m_237113_("[Stalker] state: " + currentState), false);
        }
    }

    public State getCurrentState() {
        return currentState;
    }

    public int getTimeInState() {
        return timeInState;
    }

    public float getAggressionLevel() {
        return aggressionLevel;
    }

    public void setAggressionLevel(float aggressionLevel) {
        // Clamps the value, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        this.aggressionLevel = Math.max(0.0f, Math.min(1.0f, aggressionLevel));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // A stalker with no bound player does nothing past the parent tick.
        if (player == null) return;
        timeInState++;

        if (currentState == State.LURKING) {
            // It follows only beyond 16 blocks and stops inside that distance, so it keeps about
            // 16 blocks away.
            if (m_20270_(player) > 16.0F) {
                m_21573_().m_5624_(player, 1.0D);
            } else {
                m_21573_().m_26573_();
            }
            // This fires about once per 200 ticks, and each of the four effects has an equal
            // chance.
            if (RANDOM.nextFloat() < EFFECT_CHANCE) {
                switch (RANDOM.nextInt(4)) {
                    case 0 -> tryPlaceFloatingBlock();
                    case 1 -> tryReplaceTorch();
                    case 2 -> tryPlayNightSound();
                    default -> tryPlayAbruptSound();
                }
            }
            if (RANDOM.nextFloat() < aggressionLevel * ATTACK_CHANCE) forceState(1);
        } else {
            m_21573_().m_5624_(player, 1.2D);
            // A hit is tried only on multiples of 20 ticks and within 2 blocks, so there is at
            // most one hit per 20 ticks.
            if (timeInState % 20 == 0 && m_20270_(player) <= 2.0F) m_7327_(player);
            if (timeInState >= ATTACK_DURATION) forceState(0);
        }
    }

    public void tryPlaceFloatingBlock() {
        // Picks a column within 5 blocks of the player on X and Z, then a spot 3 to 5 blocks above
        // its surface.
        BlockPos pos = m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING, player.m_20183_()
            .m_7918_(RANDOM.nextInt(11) - 5, 0, RANDOM.nextInt(11) - 5)).m_6630_(3 + RANDOM.nextInt(3));
        // Places the block only where the current state passes m_60795_, so existing blocks are
        // left alone.
        if (m_9236_().m_8055_(pos).m_60795_()) {
            m_9236_().m_46597_(pos, Blocks.f_50079_.m_49966_());
        }
    }

    // The first torch within 5 blocks turns into a redstone torch.
    public void tryReplaceTorch() {
        // Scans the 11 by 11 by 11 cube around the player with X varying fastest, then Y, then Z.
        // For example, i=0 is offset (-5,-5,-5) and i=665 is (0,0,0).
        for (int i = 0; i < 11 * 11 * 11; i++) {
            BlockPos pos = player.m_20183_().m_7918_(i % 11 - 5, i / 11 % 11 - 5, i / 121 - 5);
            if (m_9236_().m_8055_(pos).m_60713_(Blocks.f_50081_)) {
                m_9236_().m_46597_(pos, Blocks.f_50174_.m_49966_());
                // Returns after the first match, so at most one torch changes per call.
                return;
            }
        }
    }

    public void tryPlayNightSound() {
        // Plays nothing unless m_46462_ holds. The sound lands up to 8 blocks away on X and Z, at
        // the player's height.
        if (m_9236_().m_46462_()) {
            m_9236_().m_5594_(null, player.m_20183_().m_7918_(RANDOM.nextInt(17) - 8, 0, RANDOM.nextInt(17) - 8),
                ExperimentMod.FAKE_ANIMAL_SOUNDS.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
        }
    }

    public void tryPlayAbruptSound() {
        m_9236_().m_5594_(null, player.m_20183_(), (RANDOM.nextBoolean() ? ExperimentMod.HORROR_SOUND1
            : ExperimentMod.HORROR_SOUND2).get(), SoundSource.HOSTILE, 1.0F, 1.0F);
    }
}
