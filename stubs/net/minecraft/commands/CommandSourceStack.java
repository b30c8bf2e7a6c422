// Minecraft stand-in.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_230896_) {
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        m_230896_.m_5661_(message.get(), false);
    }

    public void m_81352_(Component message) {
        m_230896_.m_5661_(message, false);
    }
}
