// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Blocks with equal names are equal here, unlike Minecraft, where each block is compared by
 * identity.
 */
public record Block(String name) {
    public BlockState m_49966_() { return new BlockState(this); }
}
