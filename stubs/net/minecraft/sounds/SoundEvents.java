// Stands in for Minecraft's sound registry: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final Holder<SoundEvent> NOTE_BLOCK_PLING =
            new Holder<>(new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "block.note_block.pling")));
}
