/*
 * Reads the mod's settings when Forge constructs it. If config/scaleoftools.json exists, its
 * contents replace the shared static config; otherwise the defaults are written to a new file.
 * Client event handling is registered after that.
 */
package org.bridavik.scaleoftools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import net.minecraftforge.fml.common.Mod;

import org.bridavik.scaleoftools.client.ForgeClientEvents;

/**
 * Мод: его создаёт Forge.
 */
@Mod("scaleoftools")
public final class ScaleOfTools {
    public static ScaleOfToolsConfig config = new ScaleOfToolsConfig();

    public ScaleOfTools() throws IOException {
        Path file = Path.of("config", "scaleoftools.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        if (Files.exists(file)) {
            // Keys left out of the file keep their default values.
            config = gson.fromJson(Files.readString(file), ScaleOfToolsConfig.class);
        } else {
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(config));
        }
        ForgeClientEvents.register();
    }
}
