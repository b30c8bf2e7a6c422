// Minecraft stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air");
    public static final Block f_50069_ = new Block("stone");
    public static final Block f_50079_ = new Block("mossy_cobblestone");
    public static final Block f_50081_ = new Block("torch");
    public static final Block f_50174_ = new Block("redstone_torch");
}
