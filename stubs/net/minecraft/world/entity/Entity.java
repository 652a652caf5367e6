// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public double f_19790_, f_19792_;
    private Vec3 position = new Vec3(0, 0, 0);
    private final CompoundTag persistentData = new CompoundTag();

    public Vec3 m_20182_() { return position; }
    /**
     * Only stores the point; Minecraft's also moves the bounding box.
     */
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public CompoundTag getPersistentData() { return persistentData; }

    public double m_20275_(double x, double y, double z) {
        x -= position.f_82479_; y -= position.f_82480_; z -= position.f_82481_;
        return x * x + y * y + z * z;
    }
}
