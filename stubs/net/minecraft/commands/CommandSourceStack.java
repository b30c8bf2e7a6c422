// Minecraft stand-in.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_230896_) {
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        m_230896_.m_5661_(message.get(), false);
    }

    /**
     * Ignores level: only the first listed player passes, unlike the game's permission-level
     * check.
     */
    public boolean m_6761_(int level) { return m_230896_ == m_230896_.m_20194_().m_6846_().get(0); }

    public void m_81352_(Component message) { m_230896_.m_5661_(message, false); }
}
