// Stands in for Minecraft's registry holder: it holds one value.
package net.minecraft.core;

public record Holder<T>(T value) {
}
