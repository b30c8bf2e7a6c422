// Minecraft stand-in: the start.
package net.minecraft.client.main;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public static final Map<Object, EntityRenderer<Entity>> RENDERERS = new HashMap<>();

    /**
     * The game's client entry point parses launch options and opens a window. This one loads the
     * mod, then reads "/command" and "tick N" lines from standard input and prints what draw sees.
     */
    public static void main(String[] args) throws Exception {
        load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.addPlayer("Player");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (line.startsWith("/")) {
                server.runCommand(player, line.substring(1));
            } else if (line.matches("tick \\d+")) {
                for (int i = Integer.parseInt(line.substring(5)); i > 0; i--) server.m_129783_().tick();
                draw(player);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
        EntityRenderers.PROVIDERS.forEach((type, provider) ->
            RENDERERS.put(type, (EntityRenderer<Entity>) provider.create(new EntityRendererProvider.Context())));
    }

    public static void draw(ServerPlayer camera) {
        for (Entity entity : camera.m_9236_().entities) {
            EntityRenderer<Entity> renderer = RENDERERS.get(entity.type);
            if (renderer != null && renderer.m_5523_(entity, new Frustum(), camera.m_20185_(), camera.m_20186_(), camera.m_20189_())) {
                ResourceLocation texture = renderer.m_5478_(entity);
                boolean found = Main.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
                System.out.println("[client] draws " + entity.m_5446_().getString() + " with " + texture + (found ? "" : " (missing)"));
            }
        }
    }
}
