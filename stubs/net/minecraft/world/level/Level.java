// Minecraft stand-in: a flat world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    public final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long dayTime = 18000; // midnight

    public Level(MinecraftServer server) {
        this.server = server;
    }

    public void tick() {
        dayTime++;
        List.copyOf(entities).stream().filter(entities::contains).forEach(Entity::m_8119_);
    }

    public void m_8615_(long time) { dayTime = time; }
    public boolean m_46462_() { return dayTime % 24000 >= 13000 && dayTime % 24000 < 23000; }
    public int m_7146_(BlockPos pos) { return m_46462_() ? 0 : 15; }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.y() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_());
    }

    public void m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        System.out.println("[block] " + pos + " is now " + state.block().name());
    }

    /**
     * The heightmap type is ignored, and the scan runs down from y 320 and stops at -64.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        BlockPos top = new BlockPos(pos.x(), 320, pos.z());
        while (top.y() > -64 && m_8055_(top.m_6630_(-1)).m_60795_()) top = top.m_6630_(-1);
        return top;
    }

    public void m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("[entity] added " + entity.m_5446_().getString() + " at " + entity.m_20183_());
    }

    /**
     * Only prints a line, ignoring the player, source, volume and pitch, whereas the game sends
     * the sound to nearby players.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("[sound] " + sound.location() + " at " + pos);
    }
}
