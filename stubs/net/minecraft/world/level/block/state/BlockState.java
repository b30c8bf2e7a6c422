// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block) {
    public boolean m_60713_(Block other) { return block.equals(other); }
    /**
     * Only plain air counts here, while the game also counts cave and void air.
     */
    public boolean m_60795_() { return m_60713_(Blocks.f_50016_); }
}
