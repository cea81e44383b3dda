// Stands in for Minecraft's matrix stack: a 2D translate and a uniform scale, pushed and popped.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();
    private float[] pose = {0, 0, 1};

    public void pushPose() { stack.push(pose.clone()); }

    public void popPose() { pose = stack.pop(); }

    public void translate(float x, float y, float z) {
        pose[0] += x * pose[2];
        pose[1] += y * pose[2];
    }

    /**
     * Uses x only; Minecraft's scales each axis.
     */
    public void scale(float x, float y, float z) { pose[2] *= x; }

    public String place(int x, int y) {
        return String.format("at %.1f,%.1f scale %.2f", pose[0] + x * pose[2], pose[1] + y * pose[2], pose[2]);
    }
}
