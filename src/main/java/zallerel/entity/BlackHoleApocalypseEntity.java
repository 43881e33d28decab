/*
 * Runs a growing sphere that pulls nearby entities inward and around, carves shells of blocks to
 * air, spawns particle layers and sounds, and applies status effects to players in range; it can
 * also drift along its facing. Six tunable values live in the synced data keys registered in
 * method_5693 and are read back through the getters, while method_5749 and method_5652 round-trip
 * them with currentDestructionRadius. All work happens in method_5773, and only past the
 * world.field_9236 check and while method_32314, which reports FROZEN, is false. Each active call
 * runs growth, drift, pull, block carving, rumble, particles and effects in that order.
 */
package zallerel.entity;

import zallerel.BlackHoleApocalypse;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

/**
 * The synced keys below are shared by every instance; per-instance values live in field_6011 and
 * the plain fields further down.
 */
public class BlackHoleApocalypseEntity extends class_1297 {

    // Synced configuration parameters
    private static final class_2940<Float> RADIUS = class_2945.method_12791(
            BlackHoleApocalypseEntity.class,
            class_2943.field_13320
    );

    /**
     * Scales pullForce in pullEntities; setBlackHoleStrength stores any value, with no clamp.
     */
    private static final class_2940<Float> STRENGTH = class_2945.method_12791(
            BlackHoleApocalypseEntity.class,
            class_2943.field_13320
    );

    /**
     * Added to the radius on every active call, and setGrowthRate clamps it to 0 to 0.2. At the
     * default 0.02 the radius climbs from 2.5 to 50 in 47.5 / 0.02 = 2375 calls.
     */
    private static final class_2940<Float> GROWTH_RATE = class_2945.method_12791(
            BlackHoleApocalypseEntity.class,
            class_2943.field_13320
    );

    /**
     * Speed of the drift in applyForwardPull. setPullForward clamps it to 0 to 0.6, and 0 turns
     * the drift off.
     */
    private static final class_2940<Float> PULL_FORWARD = class_2945.method_12791(
            BlackHoleApocalypseEntity.class,
            class_2943.field_13320
    );

    /**
     * Read by the method_32314 override; when true, method_5773 only advances tickCounter.
     */
    private static final class_2940<Boolean> FROZEN = class_2945.method_12791(
            BlackHoleApocalypseEntity.class,
            class_2943.field_13323
    );

    /**
     * Gates destroyBlocks, which defaults to on.
     */
    private static final class_2940<Boolean> DESTROY_BLOCKS = class_2945.method_12791(
            BlackHoleApocalypseEntity.class,
            class_2943.field_13323
    );

    // Default values
    private static final float INITIAL_RADIUS = 2.5f;
    /**
     * Ceiling enforced by setBlackHoleRadius and used as the divisor for intensity in
     * applyCinematicEffects.
     */
    private static final float MAX_RADIUS = 50.0f;
    private static final float BASE_GROWTH_RATE = 0.02f;
    private static final float BASE_STRENGTH = 0.15f;
    /**
     * Multiplied by the radius to give the disk's vertical spread, so a radius of 10 scatters disk
     * particles within ±2 blocks of the center height.
     */
    private static final float DISK_THICKNESS = 0.4f;
    /**
     * Sets only the half-width of the cube that holds the core particles; it plays no part in
     * pulling or damage.
     */
    private static final float EVENT_HORIZON_RADIUS = 2.0f;

    // Internal state
    private int tickCounter = 0;
    /**
     * Starts at 0, so the rumble plays on the first active call.
     */
    private int soundCooldown = 0;
    /**
     * The outer edge of the shell being carved. It grows 0.1 per destroyBlocks call up to 0.6 ×
     * radius and is saved so carving resumes where it stopped.
     */
    private float currentDestructionRadius = 1.0f;
    /**
     * Base angle of the disk swirl, advanced 0.028 on every second tick.
     */
    private float diskAngle = 0.0f;

    public BlackHoleApocalypseEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Every key must be registered here before the getters read it; these defaults hold until
        // NBT or a setter changes them.
        builder.method_56912(RADIUS, INITIAL_RADIUS);
        builder.method_56912(STRENGTH, BASE_STRENGTH);
        builder.method_56912(GROWTH_RATE, BASE_GROWTH_RATE);
        builder.method_56912(PULL_FORWARD, 0.0f);
        builder.method_56912(FROZEN, false);
        builder.method_56912(DESTROY_BLOCKS, true);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Incremented before the side and frozen checks, so the modulo schedules below keep
        // counting while the hole is frozen.
        tickCounter++;

        class_1937 world = this.method_37908();
        // Everything below needs a class_3218, so this branch returns before the cast.
        if (world.field_9236) return;

        class_3218 serverWorld = (class_3218) world;

        if (!method_32314()) {
            // Growth
            float currentRadius = getBlackHoleRadius();
            // Once the radius is near the cap, setBlackHoleRadius clamps the last step, so 49.99 +
            // 0.02 lands on exactly 50.
            if (currentRadius < MAX_RADIUS) {
                setBlackHoleRadius(currentRadius + getGrowthRate());
            }

            applyForwardPull();

            // Pull entities
            pullEntities(serverWorld);

            // Destroy blocks
            if (shouldDestroyBlocks() && tickCounter % 5 == 0) {
                // Runs on every fifth tickCounter value, which spreads block changes over time.
                destroyBlocks(serverWorld);
            }

            // Ominous rumble loop
            if (soundCooldown <= 0) {
                world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        BlackHoleApocalypse.BLACKHOLE_RUMBLE_SOUND,
                        class_3419.field_15251, 2.0f, 0.3f);
                // The cooldown is decremented right after being set to 60, so the next rumble
                // plays 60 active calls later.
                soundCooldown = 60;
            }
            soundCooldown--;

            // Server-side particles for spinning disk
            spawnServerParticles(serverWorld);

            // Cinematic effects
            applyCinematicEffects(serverWorld);
        }
    }

    /**
     * Uses a cube of half-side radius rather than a sphere, so entities in its corners can be up
     * to √3 × radius away; for them orbitalFactor clamps to 0 and only the radial pull acts.
     */
    private void pullEntities(class_3218 world) {
        float radius = getBlackHoleRadius();
        float strength = getBlackHoleStrength();
        class_243 center = this.method_19538();

        class_238 pullBox = new class_238(
                center.field_1352 - radius, center.field_1351 - radius, center.field_1350 - radius,
                center.field_1352 + radius, center.field_1351 + radius, center.field_1350 + radius
        );

        // The filter leaves out every BlackHoleApocalypseEntity, so two holes never pull each
        // other.
        List<class_1297> entities = world.method_8333(this, pullBox, e -> !(e instanceof BlackHoleApocalypseEntity));

        for (class_1297 entity : entities) {
            class_243 entityPos = entity.method_19538();
            // Points from the entity toward the center; its length is the distance used for the
            // force.
            class_243 direction = center.method_1020(entityPos);
            double distance = direction.method_1033();

            // Within 0.5 blocks, class_1542 instances are removed and players pass through
            // method_64397 for 2.0 unless method_68878 is true. Every other entity is skipped,
            // which also avoids normalizing a near-zero vector.
            if (distance < 0.5) {
                if (entity instanceof class_1542) {
                    entity.method_31472();
                } else if (entity instanceof class_1657 player && !player.method_68878()) {
                    player.method_64397(world, world.method_48963().method_48831(), 2.0f);
                }
                continue;
            }

            class_243 radial = direction.method_1029();
            // Rotates the radial (x, z) to (-z, x), giving a horizontal direction at right angles
            // to the pull that makes entities swirl.
            class_243 tangential = new class_243(-radial.field_1350, 0.0, radial.field_1352).method_1029();
            double orbitalFactor = class_3532.method_15350(1.0 - (distance / radius), 0.0, 1.0);
            // Falls off with the square of distance. With strength 0.15: at distance 2 the force
            // is 0.15 / 0.8 = 0.1875, and at distance 0.5 the 0.05 floor gives 3.0, which the next
            // line caps at 2.5.
            double pullForce = strength * (1.0 / Math.max(distance * distance * 0.2, 0.05));
            pullForce = Math.min(pullForce, 2.5);

            // Example with radius 20, distance 10, strength 0.15: orbitalFactor is 0.5 and
            // pullForce is 0.0075, so the radial part is 0.0075 × 1.75 ≈ 0.0131 and the tangential
            // part is 0.0075 × 0.55 × 0.5 ≈ 0.0021.
            class_243 pullVelocity = radial.method_1021(pullForce * (1.0 + orbitalFactor * 1.5)).method_1019(
                    tangential.method_1021(pullForce * 0.55 * orbitalFactor)
            );
            entity.method_5762(pullVelocity.field_1352, pullVelocity.field_1351, pullVelocity.field_1350);
            entity.field_6037 = true;
        }
    }

    /**
     * Carves a hollow shell one block thick between currentDestructionRadius - 1 and
     * currentDestructionRadius, removing at most 20 blocks per call.
     */
    private void destroyBlocks(class_3218 world) {
        class_2338 centerPos = this.method_24515();

        if (currentDestructionRadius < getBlackHoleRadius() * 0.6f) {
            // The shell expands even when the block cap stops the loop early, so parts of an
            // earlier shell can be left standing. With radius 10 the shell grows from 1.0 to 6.0
            // in 50 calls, which is 250 ticks.
            currentDestructionRadius += 0.1f;
        }

        int intRadius = (int) Math.ceil(currentDestructionRadius);
        int blocksDestroyed = 0;
        int maxBlocksPerTick = 20;

        // Every loop checks the cap, so once 20 blocks are removed all three loops end; low x
        // offsets are carved first.
        for (int x = -intRadius; x <= intRadius && blocksDestroyed < maxBlocksPerTick; x++) {
            for (int y = -intRadius; y <= intRadius && blocksDestroyed < maxBlocksPerTick; y++) {
                for (int z = -intRadius; z <= intRadius && blocksDestroyed < maxBlocksPerTick; z++) {
                    class_2338 pos = centerPos.method_10069(x, y, z);
                    double dist = Math.sqrt(x * x + y * y + z * z);

                    if (dist <= currentDestructionRadius && dist > currentDestructionRadius - 1.0) {
                        class_2680 state = world.method_8320(pos);

                        // Skips blocks for which method_26215 is true, blocks whose method_26214
                        // value is negative, and class_2246.field_9987; everything else becomes
                        // class_2246.field_10124.
                        if (!state.method_26215() && state.method_26214(world, pos) >= 0 &&
                                state.method_26204() != class_2246.field_9987) {
                            world.method_8501(pos, class_2246.field_10124.method_9564());
                            blocksDestroyed++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits five layers on separate tickCounter periods of 2, 3, 4, 5 and 12, all scaled from the
     * current radius.
     */
    private void spawnServerParticles(class_3218 world) {
        float radius = getBlackHoleRadius();

        // Main accretion disk swirl
        if (tickCounter % 2 == 0) {
            diskAngle += 0.028f;
            // At radius 2.5 the floors give a disk from 2.0 to 4.0; at radius 20 it spans 10.0 to
            // 20.4.
            float diskRadiusBase = Math.max(2.0f, radius * 0.5f);
            float diskRadiusOuter = Math.max(4.0f, radius * 1.02f);

            for (int i = 0; i < 32; i++) {
                double angle = diskAngle + Math.random() * Math.PI * 2;
                double diskRadius = diskRadiusBase + Math.random() * (diskRadiusOuter - diskRadiusBase);
                double thickness = (Math.random() - 0.5) * DISK_THICKNESS * radius;

                double x = this.method_23317() + Math.cos(angle) * diskRadius;
                double y = this.method_23318() + thickness;
                double z = this.method_23321() + Math.sin(angle) * diskRadius;

                // A velocity along the tangent of the circle at that angle, so each disk particle
                // moves with the swirl.
                double vx = -Math.sin(angle) * 0.4;
                double vz = Math.cos(angle) * 0.4;

                world.method_65096(class_2398.field_22246, x, y, z, 0, vx, 0.01, vz, 0.07);
                world.method_65096(class_2398.field_11249, x, y, z, 0, vx * 0.7, 0.0, vz * 0.7, 0.03);
                world.method_65096(class_2398.field_11207, x, y, z, 0, vx * 0.25, 0.01, vz * 0.25, 0.015);

                if (Math.random() < 0.35) {
                    world.method_65096(class_2398.field_11239, x, y, z, 0, vx * 0.2, 0.02, vz * 0.2, 0.02);
                }
            }
        }

        // Core particles around the center
        if (tickCounter % 3 == 0) {
            for (int i = 0; i < 14; i++) {
                double rx = (Math.random() - 0.5) * 2.0 * EVENT_HORIZON_RADIUS;
                double ry = (Math.random() - 0.5) * 2.0 * EVENT_HORIZON_RADIUS;
                double rz = (Math.random() - 0.5) * 2.0 * EVENT_HORIZON_RADIUS;
                world.method_65096(class_2398.field_11233, this.method_23317() + rx, this.method_23318() + ry, this.method_23321() + rz, 1, 0, 0, 0, 0.0);
                world.method_65096(class_2398.field_11251, this.method_23317() + rx, this.method_23318() + ry, this.method_23321() + rz, 1, 0, 0, 0, 0.01);

                if (Math.random() < 0.25) {
                    world.method_65096(class_2398.field_22247, this.method_23317() + rx, this.method_23318() + ry, this.method_23321() + rz, 1, 0, 0, 0, 0.02);
                }
            }
        }

        // Ring flashes
        if (tickCounter % 4 == 0) {
            for (int i = 0; i < 10; i++) {
                double angle = Math.random() * Math.PI * 2;
                // Ring flashes fall between 0.35 × radius and 1.05 × radius from the center.
                double dist = radius * 0.35 + Math.random() * radius * 0.7;
                double x = this.method_23317() + Math.cos(angle) * dist;
                double y = this.method_23318() + (Math.random() - 0.5) * radius * 0.6;
                double z = this.method_23321() + Math.sin(angle) * dist;
                world.method_65096(class_2398.field_11214, x, y, z, 1, 0, 0, 0, 0.12);
                world.method_65096(class_2398.field_23190, x, y, z, 1, 0, 0, 0, 0.08);
            }
        }

        // Scattered clouds across the whole volume
        if (tickCounter % 5 == 0) {
            for (int i = 0; i < 14; i++) {
                // Clouds fill a box 1.8 × radius wide and 1.6 × radius tall around the center.
                double rx = (Math.random() - 0.5) * radius * 1.8;
                double ry = (Math.random() - 0.5) * radius * 1.6;
                double rz = (Math.random() - 0.5) * radius * 1.8;
                world.method_65096(class_2398.field_11237, this.method_23317() + rx, this.method_23318() + ry, this.method_23321() + rz, 1, 0, 0, 0, 0.03);

                if (Math.random() < 0.4) {
                    world.method_65096(class_2398.field_11251, this.method_23317() + rx, this.method_23318() + ry, this.method_23321() + rz, 1, 0, 0, 0, 0.02);
                }
            }
        }

        // Outer edge
        if (tickCounter % 12 == 0) {
            for (int i = 0; i < 8; i++) {
                double angle = Math.random() * Math.PI * 2;
                // Outer-edge particles sit between 0.6 × radius and 1.05 × radius, within 0.75
                // blocks above or below the center.
                double dist = radius * 0.6 + Math.random() * radius * 0.45;
                double x = this.method_23317() + Math.cos(angle) * dist;
                double z = this.method_23321() + Math.sin(angle) * dist;
                double y = this.method_23318() + (Math.random() - 0.5) * 1.5;
                world.method_65096(class_2398.field_29644, x, y, z, 1, 0, 0, 0, 0.18);
            }
        }
    }

    private void applyCinematicEffects(class_3218 world) {
        float radius = getBlackHoleRadius();
        // Grows linearly with size, so a radius of 25 gives 0.5 and raises each ambient sound's
        // volume.
        float intensity = Math.min(1.0f, radius / MAX_RADIUS);

        class_238 effectBox = new class_238(this.method_19538(), this.method_19538()).method_1014(radius + 10.0);
        List<class_1657> players = world.method_8390(class_1657.class, effectBox, p -> true);

        for (class_1657 player : players) {
            double distance = player.method_19538().method_1022(this.method_19538());
            // Falls from 1 at the center to 0 at radius + 10. Example: radius 10 and distance 5
            // give 0.75, which misses the > 0.75 amplifier step but passes the > 0.6 check for the
            // fourth effect.
            float proximity = (float) Math.max(0.0, 1.0 - (distance / (radius + 10.0)));

            if (proximity > 0.0f) {
                // Thirty ticks outlasts the gap between calls, so the effects persist while a
                // player stays in range and lapse soon after leaving.
                int duration = 30;
                int amplifier = proximity > 0.75f ? 1 : 0;

                player.method_6092(new class_1293(class_1294.field_5916, duration, amplifier, true, false, true));
                player.method_6092(new class_1293(class_1294.field_38092, duration, 0, true, false, true));
                player.method_6092(new class_1293(class_1294.field_5909, duration, 1, true, false, true));

                if (proximity > 0.6f) {
                    player.method_6092(new class_1293(class_1294.field_5901, duration, 0, true, false, true));
                }
            }
        }

        // Environmental sounds
        if (tickCounter % 36 == 0) {
            // The three ambient sounds repeat every 36, 18 and 60 ticks, each louder as intensity
            // rises.
            float volume = 0.45f + intensity * 0.65f;
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14671, class_3419.field_15251, volume, 0.5f);
        }

        if (tickCounter % 18 == 0) {
            float volume = 0.25f + intensity * 0.45f;
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14981, class_3419.field_15251, volume, 0.45f);
        }

        if (tickCounter % 60 == 0) {
            float volume = 0.30f + intensity * 0.5f;
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14792, class_3419.field_15251, volume, 0.7f);
        }
    }

    // ==================== GETTER/SETTER METHODS ====================

    public float getBlackHoleRadius() {
        return this.field_6011.method_12789(RADIUS);
    }

    public void setBlackHoleRadius(float radius) {
        // Clamps only the upper end; a negative radius is stored as given.
        this.field_6011.method_12778(RADIUS, Math.min(radius, MAX_RADIUS));
    }

    public float getBlackHoleStrength() {
        return this.field_6011.method_12789(STRENGTH);
    }

    public void setBlackHoleStrength(float strength) {
        this.field_6011.method_12778(STRENGTH, strength);
    }

    @Override
    public boolean method_32314() {
        // Backed by the FROZEN key, so setFrozen pauses or resumes all per-tick work.
        return this.field_6011.method_12789(FROZEN);
    }

    public void setFrozen(boolean frozen) {
        this.field_6011.method_12778(FROZEN, frozen);
    }

    public boolean shouldDestroyBlocks() {
        return this.field_6011.method_12789(DESTROY_BLOCKS);
    }

    public void setDestroyBlocks(boolean destroy) {
        this.field_6011.method_12778(DESTROY_BLOCKS, destroy);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Each key is applied only when present, so missing keys keep their defaults. Values pass
        // through the clamping setters, so a saved GrowthRate of 1.0 loads as 0.2, while
        // DestructionRadius is assigned directly with no clamp.
        if (nbt.method_10545("Radius")) setBlackHoleRadius(nbt.method_10583("Radius").orElse(INITIAL_RADIUS));
        if (nbt.method_10545("Strength")) setBlackHoleStrength(nbt.method_10583("Strength").orElse(BASE_STRENGTH));
        if (nbt.method_10545("GrowthRate")) setGrowthRate(nbt.method_10583("GrowthRate").orElse(BASE_GROWTH_RATE));
        if (nbt.method_10545("PullForward")) setPullForward(nbt.method_10583("PullForward").orElse(0.0f));
        if (nbt.method_10545("Frozen")) setFrozen(nbt.method_10577("Frozen").orElse(false));
        if (nbt.method_10545("DestroyBlocks")) setDestroyBlocks(nbt.method_10577("DestroyBlocks").orElse(true));
        if (nbt.method_10545("DestructionRadius")) currentDestructionRadius = nbt.method_10583("DestructionRadius").orElse(1.0f);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Writes the same seven keys that method_5749 reads, so a save and load keeps the hole's
        // size, tuning and carving progress.
        nbt.method_10548("Radius", getBlackHoleRadius());
        nbt.method_10548("Strength", getBlackHoleStrength());
        nbt.method_10548("GrowthRate", getGrowthRate());
        nbt.method_10548("PullForward", getPullForward());
        nbt.method_10556("Frozen", method_32314());
        nbt.method_10556("DestroyBlocks", shouldDestroyBlocks());
        nbt.method_10548("DestructionRadius", currentDestructionRadius);
    }

    public float getGrowthRate() {
        return this.field_6011.method_12789(GROWTH_RATE);
    }

    public void setGrowthRate(float rate) {
        // Clamping here also bounds values that come from NBT.
        this.field_6011.method_12778(GROWTH_RATE, class_3532.method_15363(rate, 0.0f, 0.2f));
    }

    public float getPullForward() {
        return this.field_6011.method_12789(PULL_FORWARD);
    }

    public void setPullForward(float forwardPull) {
        this.field_6011.method_12778(PULL_FORWARD, class_3532.method_15363(forwardPull, 0.0f, 0.6f));
    }

    /**
     * Runs before pullEntities, so pulling uses the center after this call's drift.
     */
    private void applyForwardPull() {
        float forwardPull = getPullForward();
        if (forwardPull <= 0.0f) return;

        // Drift follows the entity's view direction, at the pull's speed each tick.
        class_243 forward = this.method_5828(1.0f);
        // Scales the method_5828(1.0f) vector by the pull value; with a pull of 0.6, a unit vector
        // moves the hole 0.6 blocks per call.
        class_243 drift = forward.method_1021(forwardPull);
        this.method_18799(drift);
        // The hole then moves itself by that velocity, through blocks since it is no-clip.
        this.method_5784(class_1313.field_6308, drift);
        this.field_6037 = true;
    }

    @Override
    public boolean method_5863() {
        // Both boolean overrides here return false without any condition.
        return false;
    }

    @Override
    public boolean method_5732() {
        return false;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }
}
