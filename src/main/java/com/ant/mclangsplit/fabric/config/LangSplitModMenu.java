/*
 * Gives Mod Menu a factory that builds the config screen from the Fabric config directory, with
 * the calling screen set as its parent.
 */
package com.ant.mclangsplit.fabric.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Marked client-only, since it builds a screen.
 */
@Environment(EnvType.CLIENT)
public class LangSplitModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return (parent) -> ClothConfig.getBuilder(FabricLoader.getInstance().getConfigDir()).setParentScreen(parent).build();
    }
}
