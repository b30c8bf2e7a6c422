/*
 * Declares the mod, its stalker entity type and five sound events through deferred registers, and
 * ties them into the Forge lifecycle. The constructor attaches both registers and three listeners
 * to the mod event bus, while game events such as command registration reach this class through
 * the Forge bus. Entity attributes come from StalkerEntity.createAttributes, the client binds
 * StalkerRenderer to the entity type during client setup, and the DebugCommands tree is added
 * whenever commands are registered.
 */
package com.example.examplemod;

import com.example.examplemod.client.StalkerRenderer;
import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(ExperimentMod.MODID)
@Mod.EventBusSubscriber(modid = ExperimentMod.MODID)
public class ExperimentMod {
    public static final String MODID = "lurkingdepths";
    private static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<EntityType<?>> ENTITIES = 
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = 
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

    /**
     * The factory builds a StalkerEntity from the type and level under MobCategory.MONSTER;
     * m_20699_ receives 0.6F and 1.8F, and m_20712_ receives "lurkingdepths:stalker".
     */
    public static final RegistryObject<EntityType<StalkerEntity>> STALKER_ENTITY = 
        ENTITIES.register("stalker", () -> EntityType.Builder.<StalkerEntity>m_20704_((type, level) -> new StalkerEntity(type, level), 
            MobCategory.MONSTER)
            .m_20699_(0.6F, 1.8F)
            .m_20712_(MODID + ":stalker"));

    /**
     * Each sound's registry name and its ResourceLocation path match, e.g. "fake_animal_sounds"
     * becomes lurkingdepths:fake_animal_sounds.
     */
    public static final RegistryObject<SoundEvent> FAKE_ANIMAL_SOUNDS = SOUND_EVENTS.register("fake_animal_sounds", 
        () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "fake_animal_sounds")));

    public static final RegistryObject<SoundEvent> CAVE_AMBIENCE = SOUND_EVENTS.register("cave_ambience", 
        () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "cave_ambience")));

    public static final RegistryObject<SoundEvent> CORRUPTED_MUSIC = SOUND_EVENTS.register("corrupted_music", 
        () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "corrupted_music")));

    public static final RegistryObject<SoundEvent> HORROR_SOUND1 = SOUND_EVENTS.register("horror_sound1", 
        () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "horror_sound1")));

    public static final RegistryObject<SoundEvent> HORROR_SOUND2 = SOUND_EVENTS.register("horror_sound2", 
        () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "horror_sound2")));

    public ExperimentMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Both registers must be attached during construction; otherwise their entries are never
        // registered and every RegistryObject.get() fails.
        ENTITIES.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);

        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::registerEntityAttributes);

        // Register the event handlers
        MinecraftForge.EVENT_BUS.register(ExperimentMod.class);
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("HORROR MOD INITIALIZATION");
    }

    @Mod.EventBusSubscriber(modid = ExperimentMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork moves the renderer binding onto the main thread, because client setup
            // handlers may run in parallel.
            event.enqueueWork(() -> {
                EntityRenderers.m_174036_(STALKER_ENTITY.get(), StalkerRenderer::new);
            });
        }
    }

    private void clientSetup(final FMLClientSetupEvent event) {
    }

    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // The entity type exists by the time attribute creation fires, and each living entity type
        // needs an attribute entry like this one.
        event.put(STALKER_ENTITY.get(), StalkerEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Adds the whole "horror" tree built by DebugCommands to the dispatcher each time commands
        // are registered.
        event.getDispatcher().register(DebugCommands.register());
    }
}
