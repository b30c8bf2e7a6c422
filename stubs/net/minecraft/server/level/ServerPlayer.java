// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final String name;

    public ServerPlayer(Level level, String name) {
        super(level);
        this.name = name;
    }

    @Override
    public Component m_5446_() { return Component.m_237113_(name); }

    /**
     * Prints to standard output and ignores actionBar, whereas the game sends the message to the
     * player's client.
     */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("[chat to " + name + "] " + message.getString());
    }
}
