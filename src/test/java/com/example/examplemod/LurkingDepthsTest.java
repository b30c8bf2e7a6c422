/*
 * JUnit tests that drive the mod through the stub server by matching the text it prints. boot
 * sends stdout and stderr into one buffer and loads the mod once. Each test instance gets its own
 * server and player "Steve". expect clears the buffer, runs horror commands and tick steps, then
 * matches all printed chat, block, entity and sound lines against a regex. StalkerEntity's static
 * debug flag and stalker map live for the whole run.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.registries.ForgeRegistries;

class LurkingDepthsTest {
    /**
     * The PrintStream flushes on each println, so OUT.toString() sees output at once.
     */
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    /**
     * Saved before any expect call resets the buffer.
     */
    static String bootLog;
    /**
     * JUnit makes a new instance for each test method by default, so each test starts with a fresh
     * server.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerPlayer player = server.addPlayer("Steve");

    @BeforeAll
    static void boot() throws Exception {
        System.setOut(new PrintStream(OUT, true));
        // Errors and logs land in the same buffer and can be matched too.
        System.setErr(System.out);
        Main.load();
        bootLog = OUT.toString();
    }

    // Runs commands, "tick N", "day" (12000 ticks from sunrise) and "until TEXT"; matches the output.
    void expect(String pattern, String... lines) {
        // Only the output of this call is matched.
        OUT.reset();
        for (String line : lines) {
            if (line.startsWith("horror")) server.runCommand(player, line);
            // "day" first resets the time to 0, so its 12000 ticks start from sunrise.
            if (line.equals("day")) server.m_129783_().m_8615_(0);
            // "tick 3000" gives 3000 ticks and "until" gives a cap of 5,000,000. Horror commands
            // give 0 ticks.
            int ticks = line.startsWith("tick") ? Integer.parseInt(line.substring(5)) : line.startsWith("until") ? 5_000_000 : line.equals("day") ? 12000 : 0;
            // A count above 1e6 marks until mode. That loop stops once the text after "until "
            // appears, checked every 1000 ticks from i=0; for example, "until §" waits for "§".
            for (int i = 0; i < ticks && !(ticks > 1e6 && i % 1000 == 0 && OUT.toString().contains(line.substring(6))); i++) {
                server.m_129783_().tick();
            }
        }
        // (?s) lets "." cross newlines. matches() needs the whole output to fit, which is why the
        // patterns start and end with ".*". The failure message shows the output.
        assertTrue(OUT.toString().matches("(?s)" + pattern), OUT.toString());
    }

    StalkerEntity spawn() {
        expect(".*", "horror stalker spawn");
        return StalkerEntity.getActiveStalker(player);
    }

    @Test
    void loadsStalkerSoundsAndResources() throws Exception {
        assertTrue(bootLog.contains("HORROR MOD INITIALIZATION"));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation("lurkingdepths", "stalker")));
        // 40 comes from the max health in createAttributes.
        assertEquals(40, spawn().m_21223_());
        String sounds = new String(getClass().getResourceAsStream("/assets/lurkingdepths/sounds.json").readAllBytes());
        // Exactly 5 sound events must be registered. Each must appear quoted in sounds.json and
        // have an .ogg file.
        assertEquals(5, ForgeRegistries.SOUND_EVENTS.size());
        for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.keySet()) {
            assertTrue(sounds.contains("\"" + id + "\"") && getClass().getResource("/assets/lurkingdepths/sounds/" + id.path() + ".ogg") != null);
        }
    }

    @Test
    void statesAreForcedAndReportedInDebugMode() {
        StalkerEntity stalker = spawn();
        expect(".*Debug mode: true\n.*\\[Stalker\\] state: ATTACKING.*", "horror debug toggle", "horror state attacking");
        // The negative lookahead requires that no "[Stalker]" line appears once debug is off.
        expect("(?!.*Stalker\\]).*Debug mode: false\n.*", "horror debug toggle", "horror state lurking");
        assertEquals(StalkerEntity.State.LURKING, stalker.getCurrentState());
        // Alex was added after Steve, and a toggle from Alex must leave debug off.
        server.runCommand(server.addPlayer("Alex"), "horror debug toggle");
        assertFalse(StalkerEntity.getDebugMode());
    }

    @Test
    void structureIsBuiltAndItsTorchReplaced() {
        spawn();
        // The stub world is solid below y 64, so the pillar fills y 64 to 66 and the torch sits at
        // 67.
        expect("(.*y=6[4-6].*mossy_cobblestone){3}.*y=67.*torch\n.*", "horror structure spawn");
        expect(".*y=67.* redstone_torch\n.*", "horror effect replace_torch");
    }

    @Test
    void stalkerSpawnsIsDrawnWithItsTextureAndIsRemoved() {
        StalkerEntity stalker = spawn();
        // A westward spawn sits at x = -15.5 after the +0.5 centring, so the bound is 15, not 16.
        assertTrue(server.m_129783_().entities.contains(stalker) && stalker.m_20270_(player) >= 15);
        Main.draw(player);
        assertTrue(OUT.toString().endsWith("stalker with lurkingdepths:textures/entity/stalker.png\n"));
        expect(".*Removed stalker.*", "horror stalker remove");
        assertFalse(server.m_129783_().entities.contains(stalker));
        expect(".*No active stalker found.*", "horror stalker remove");
    }

    @Test
    void floatingBlockAndSoundsPlay() {
        spawn();
        // The surface is y 64, so a block 3 to 5 above it lands at y 67 to 69.
        expect(".*y=6[789].* mossy_cobblestone\n.*", "horror effect floating_block");
        expect(".*fake_animal.*horror_sound.*corrupted_music at BlockPos\\[x=0, y=64, z=0\\].*sound1.*sound2.*",
            "horror sound night", "horror sound abrupt", "horror sound corrupt", "horror sound horror1", "horror sound horror2");
    }

    @Test
    void aggressionStaysWithinBoundsAndShowsInInfo() {
        StalkerEntity stalker = spawn();
        expect(".*to: 0.0\n.*State: LURKING\nAggression: 0.00\nTime in state: 5 ticks\nPosition: .*", "horror aggression decrease", "tick 5", "horror info");
        for (int i = 0; i < 6; i++) expect(".*", "horror aggression increase");
        assertEquals(1, stalker.getAggressionLevel());
    }

    @Test
    void stalkerAttacksAsAggressionAllowsAndEveryoneHearsOfTheKill() {
        ServerPlayer other = server.addPlayer("Alex");
        // At aggression 0 the attack chance is 0 times 0.002, so 3000 ticks must bring no hurt
        // line.
        expect("(?!.*hurt).*", "horror stalker spawn", "horror aggression decrease", "tick 3000");
        StalkerEntity.getActiveStalker(player).setAggressionLevel(1);
        // Runs until Steve's health reaches 0. Both players must then get a §4 chat line naming
        // Steve.
        expect(".*Steve\\] §4(The darkness claimed )?Steve.*Alex\\] §4(The darkness claimed )?Steve.*", "until Steve hurt, health 0.0");
        OUT.reset();
        // Alex has 20 health, so 20 damage with no attacker kills him, and that death must print
        // no § line.
        other.m_6469_(new DamageSource(null), 20);
        assertFalse(OUT.toString().contains("§"));
    }

    @Test
    void fakeErrorComesInTheDarkFormattedThenCoolsDown() {
        // With no commands at all, a fake error must appear. The pattern allows no "%", which
        // requires a filled-in format string, and needs 8 uppercase hex digits.
        expect("[^%]*Memory allocation failed: 0x[0-9A-F]{8}\n", "until Memory allocation failed");
        expect(".*", "horror stalker spawn", "horror aggression decrease");
        // Each "until §" plus 5000 ticks must print exactly one §, so a second message cannot
        // follow within 5000 ticks.
        for (int i = 0; i < 5; i++) expect("[^§]*§[^§]*", "until §", "tick 5000");
    }

    @Test
    void fakeErrorsByDayOnlyWithAStalker() {
        // Each "day" covers ticks 0 to 12000 and stays before 13000, where night starts. With no
        // stalker, no § must appear.
        expect("[^§]*", "day", "day", "day");
        // With a stalker at aggression 0, five days must bring a § message starting with "[".
        expect(".*Steve\\] §.\\[.*", "horror stalker spawn", "horror aggression decrease", "day", "day", "day", "day", "day");
    }
}
