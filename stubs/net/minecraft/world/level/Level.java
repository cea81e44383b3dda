// Stands in for Minecraft's world: which side it lives on, and the sounds played in it, printed.
package net.minecraft.world.level;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class Level {
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    /**
     * Prints on either side, while Minecraft plays nothing for a server-side level.
     */
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source,
                               float volume, float pitch, boolean distanceDelay) {
        System.out.println("[sound] " + sound.location() + " volume " + volume + " pitch " + pitch);
    }
}
