package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

public class AmbientHorrorHandler {
    // A mossy cobblestone pillar with a torch on top, on the ground 5 blocks east.
    public static void spawnStructure(ServerPlayer player, ServerLevel level, BlockPos pos) {
        BlockPos base = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, pos.m_7918_(5, 0, 0));
        // Steps 0 to 2 place the first block and step 3 the other, so the column stands four
        // blocks high from base.
        for (int i = 0; i <= 3; i++) {
            level.m_46597_(base.m_6630_(i), (i < 3 ? Blocks.f_50079_ : Blocks.f_50081_).m_49966_());
        }
    }
}
