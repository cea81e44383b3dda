// Stands in for Minecraft's container click kinds.
package net.minecraft.world.inventory;

public enum ClickType { SWAP }
