// Stands in for Minecraft's frame timing, which the mod does not read.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = new DeltaTracker() { };
}
