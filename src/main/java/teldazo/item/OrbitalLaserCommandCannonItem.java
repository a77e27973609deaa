/*
 * Defines an item that, when used, raycasts up to 240 blocks along the player's look direction for
 * a target and, on the server only, queues a strike in a shared map and writes a value to the
 * stack that makes later uses refuse with a remaining-seconds message. The static tickStrikes,
 * registered by the mod initializer for the end of every server tick, advances each queued strike
 * and drops it once finished. A strike first charges with descending particles and rising-pitch
 * sounds, then detonates on the tick the charge ends. Then it runs a beam phase that carves a
 * deepening cylinder every third tick and sets off random explosions every seventh.
 */
package teldazo.item;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import teldazo.OrbitalLaserCommandCannon;

/**
 * Orbital Laser Command Cannon Item
 * Right-click to call down a massive orbital laser strike
 */
public class OrbitalLaserCommandCannonItem extends class_1792 {
    // Weapon configuration
    private static final int CHARGE_TICKS = 50;             // ~2.5 seconds charge
    /**
     * tick() restarts its count at zero when charging ends, so a strike is called 50 + 160 = 210
     * times in total before it is removed.
     */
    private static final int BEAM_DURATION_TICKS = 160;     // ~8 seconds beam
    /**
     * Written to the stack on each server-side strike; method_7836 divides the stack's method_7919
     * value by 20 to show seconds, so 200 reads as 10s.
     */
    private static final int COOLDOWN_TICKS = 200;          // 10 second cooldown
    /**
     * Horizontal radius of the carved cylinder; the rim scorch band reaches two blocks further and
     * the charging ring grows from near 0 to this value.
     */
    private static final int BEAM_RADIUS = 9;               // Destruction radius
    /**
     * onBeamStart detonates at 3.2x and 1.8x this value (38.4 and 21.6), and each beam
     * micro-explosion uses 1.6x (19.2).
     */
    private static final float DESTRUCTION_POWER = 12.0f;   // Explosion power
    /**
     * Scales how far carving reaches below the centre block in proportion to beam progress;
     * carving runs on ticks divisible by 3, so the last pass at tick 159 reaches (int)(159 / 160 *
     * 24) = 23.
     */
    private static final int CRATER_DEPTH = 24;             // How deep the crater goes
    /**
     * Used both as the raycast distance and as the distance of the fallback target when no block
     * is hit.
     */
    private static final int MAX_REACH = 240;               // Maximum targeting distance

    // Track active strikes by a random strike id
    public static final Map<UUID, OrbitalStrike> ACTIVE_STRIKES = new ConcurrentHashMap<>();

    /**
     * Assigned once by the static block below and played by onBeamStart at volume 4.
     */
    public static class_3414 ORBITAL_LASER_SOUND;

    // Register the custom impact sound
    static {
        // Runs when the class is first loaded, which happens no later than the mod initializer
        // constructing the item through this class's constructor.
        class_2960 soundId = class_2960.method_60655(OrbitalLaserCommandCannon.MOD_ID, "orbital_laser_impact");
        ORBITAL_LASER_SOUND = class_2378.method_10230(class_7923.field_41172, soundId,
            class_3414.method_47908(soundId));
    }

    /**
     * Settings come from the mod initializer, which sets the registry key, a stack size of 1 and
     * 200 through method_7895.
     */
    public OrbitalLaserCommandCannonItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns true for every stack, whatever its state.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * Runs on both sides: the refusal check and the target raycast happen on client and server,
     * but only the server queues a strike, plays the start sound, sends the message and writes
     * COOLDOWN_TICKS to the stack.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Any value above zero refuses the use; integer division by 20 turns ticks into whole
        // seconds, so 199 shows 9s and 19 shows 0s.
        if (stack.method_7919() > 0) {
            // Only the server sends the message; the client still returns the same refusal result.
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Orbital Laser recharging... " +
                    (stack.method_7919() / 20) + "s remaining").method_27692(class_124.field_1061), true);
            }
            // A refused use returns field_5814, while a normal use returns field_5812 at the end.
            return class_1269.field_5814;
        }

        // Get target position from player's look direction
        class_239 hitResult = user.method_5745(MAX_REACH, 0, false);
        // Fixed for the whole strike once chosen; the strike never re-targets.
        class_243 targetPos;

        // Only a result of type field_1332 counts as a block hit; every other result type uses the
        // fallback point.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHit = (class_3965) hitResult;
            // Built from the hit block's position, not the exact hit point, and
            // destroyBlocksInRadius turns it back into a block position as its centre.
            targetPos = class_243.method_24953(blockHit.method_17777());
        } else {
            // If no block hit, target the point MAX_REACH blocks away
            targetPos = user.method_19538().method_1019(user.method_5720().method_1021(MAX_REACH));
        }

        // The pattern binding also supplies the server-world type that OrbitalStrike needs for
        // particles, sounds, explosions and block edits.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // Start the orbital strike
            UUID strikeId = UUID.randomUUID();
            // The strike only stores its configuration here; nothing runs until tickStrikes calls
            // its tick() on the next server tick end.
            OrbitalStrike strike = new OrbitalStrike(serverWorld, targetPos, user.method_5667(),
                CHARGE_TICKS, BEAM_DURATION_TICKS, BEAM_RADIUS, DESTRUCTION_POWER, CRATER_DEPTH);
            // A fresh random key per strike lets several strikes, even from one player, run at
            // once without one replacing another.
            ACTIVE_STRIKES.put(strikeId, strike);

            // Deep, resonant initiation sound
            serverWorld.method_43128(null, targetPos.field_1352, targetPos.field_1351 + 50, targetPos.field_1350,
                class_3417.field_14703, class_3419.field_15248, 2.0f, 0.5f);

            // Sent after the strike is queued and the initiation sound has played 50 blocks above
            // the target.
            user.method_7353(class_2561.method_43470("☢ ORBITAL STRIKE INITIATED ☢")
                .method_27695(class_124.field_1061, class_124.field_1067), true);

            // Apply cooldown (deplete the item durability temporarily)
            stack.method_7974(COOLDOWN_TICKS);
        }

        // Returned on both sides for an accepted use, including on the client where no strike is
        // created.
        return class_1269.field_5812;
    }

    /**
     * The numbers in this tooltip are literal text, so changes to CHARGE_TICKS,
     * BEAM_DURATION_TICKS, COOLDOWN_TICKS, BEAM_RADIUS or CRATER_DEPTH need matching edits to
     * these lines.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43470("☢ Orbital Laser Command ☢")
            .method_27695(class_124.field_1061, class_124.field_1067));
        textConsumer.accept(class_2561.method_43470("Right-click to call down devastation")
            .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("from the heavens above.")
            .method_27692(class_124.field_1080));
        // An entry built without text separates the description from the stat lines.
        textConsumer.accept(class_2561.method_43473());
        textConsumer.accept(class_2561.method_43470("» Charges for 2.5 seconds")
            .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("» Fires for 8 seconds")
            .method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43470("» 10 second cooldown")
            .method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43470("» 9-block radius, 24-block depth")
            .method_27692(class_124.field_1079));
        textConsumer.accept(class_2561.method_43473());
        textConsumer.accept(class_2561.method_43470("⚠ EXTREME DESTRUCTION ⚠")
            .method_27695(class_124.field_1079, class_124.field_1067));
    }

    /**
     * Static method to tick all active orbital strikes
     */
    public static void tickStrikes() {
        // A ConcurrentHashMap iterator supports remove(), so a strike is dropped on the same call
        // in which its tick() returns true without disturbing the loop.
        var iterator = ACTIVE_STRIKES.entrySet().iterator();
        while (iterator.hasNext()) {
            var entry = iterator.next();
            OrbitalStrike strike = entry.getValue();
            if (strike.tick()) {
                iterator.remove();
            }
        }
    }

    /**
     * Represents an active orbital strike in progress
     */
    public static class OrbitalStrike {
        /**
         * Every particle, sound, explosion and block edit of the strike goes to this world.
         */
        private final class_3218 world;
        private final class_243 targetPos;
        private final UUID ownerId;
        private final int chargeTicks;
        private final int beamDurationTicks;
        private final int radius;
        private final float power;
        /**
         * Depth scale for carving, turned into a per-pass depth from the beam's progress.
         */
        private final int craterDepth;

        /**
         * Counts calls within the current phase; reset to 0 when charging ends so the beam phase
         * counts from 1.
         */
        private int currentTick = 0;
        /**
         * Starts true and is flipped once in tick(); never set back.
         */
        private boolean isCharging = true;
        private boolean hasExploded = false;

        public OrbitalStrike(class_3218 world, class_243 targetPos, UUID ownerId,
                            int chargeTicks, int beamDurationTicks, int radius,
                            float power, int craterDepth) {
            this.world = world;
            this.targetPos = targetPos;
            this.ownerId = ownerId;
            this.chargeTicks = chargeTicks;
            this.beamDurationTicks = beamDurationTicks;
            this.radius = radius;
            this.power = power;
            this.craterDepth = craterDepth;
        }

        /**
         * Tick the orbital strike
         * @return true when complete and should be removed
         */
        public boolean tick() {
            // Incremented before either phase runs, so the first charging call sees 1 and the
            // first ring already has radius 9 * 1/50 = 0.18.
            currentTick++;

            if (isCharging) {
                tickCharging();
                // On tick 50 that tick's charge effects run first, then the phase switches and
                // onBeamStart detonates in the same call; beam effects begin on the next call.
                if (currentTick >= chargeTicks) {
                    isCharging = false;
                    currentTick = 0;
                    onBeamStart();
                }
                // Charging never completes the strike, so tickStrikes keeps it in the map until
                // the beam ends.
                return false;
            } else {
                tickBeam();
                // The beam runs on phase ticks 1 to 160 and the strike reports done on the 160th.
                return currentTick >= beamDurationTicks;
            }
        }

        /**
         * Visual effects during charging phase - dramatic descending column
         */
        private void tickCharging() {
            // The column starts 50 above the world's method_31600 height and falls 50 blocks over
            // the charge; at tick 25 of 50 it sits 25 above that height.
            double skyY = world.method_31600() + 50;

            // Intense descending particle column from very high
            for (int i = 0; i < 5; i++) {
                // progress is the same on every iteration, so the five passes emit at one height
                // and only multiply the particle count.
                double progress = (double) currentTick / chargeTicks;
                double particleY = skyY - (progress * 50);

                // Dramatic descending particle stream
                world.method_65096(class_2398.field_11207, targetPos.field_1352, particleY, targetPos.field_1350, 3, 0.5, 2.0, 0.5, 0.02);
                world.method_65096(class_2398.field_22246, targetPos.field_1352, particleY, targetPos.field_1350, 2, 0.3, 1.0, 0.3, 0.01);
            }

            // Targeting ring that expands
            double ringRadius = radius * ((double) currentTick / chargeTicks);
            // 24 points, one every 15 degrees; at tick 25 of 50 the ring radius is 9 * 0.5 = 4.5
            // blocks.
            for (int angle = 0; angle < 360; angle += 15) {
                double rad = Math.toRadians(angle);
                double px = targetPos.field_1352 + Math.cos(rad) * ringRadius;
                double pz = targetPos.field_1350 + Math.sin(rad) * ringRadius;
                world.method_65096(class_2398.field_11240, px, targetPos.field_1351 + 1, pz, 1, 0, 0, 0, 0);
            }

            // Charging sound escalation - pitch rises
            if (currentTick % 8 == 0) {
                // Plays on ticks 8, 16, ..., 48; pitch is 0.45 plus the charge fraction, so tick 8
                // gives 0.61 and tick 48 gives 1.41.
                world.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                    class_3417.field_14622.comp_349(), class_3419.field_15248,
                    1.2f, 0.45f + (currentTick / (float)chargeTicks));
            }

            // Powerful ambient rumble
            if (currentTick % 20 == 0) {
                // Plays on ticks 20 and 40 of the 50-tick charge.
                world.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                    class_3417.field_15045, class_3419.field_15248,
                    0.8f, 0.6f);
            }
        }

        /**
         * Called when beam first activates
         */
        private void onBeamStart() {
            // Devastating initial detonation layers on impact
            world.method_8537(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                power * 3.2f, true, class_1937.class_7867.field_40891);

            // Secondary massive blast for extra crater depth
            world.method_8537(null, targetPos.field_1352, targetPos.field_1351 + 2, targetPos.field_1350,
                power * 1.8f, true, class_1937.class_7867.field_40891);

            // Colossal impact effects
            world.method_65096(class_2398.field_11221, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                1, 0, 0, 0, 0);

            // Energy burst above the impact
            world.method_65096(class_2398.field_17909, targetPos.field_1352, targetPos.field_1351 + 3, targetPos.field_1350,
                6, 1.2, 0.6, 1.2, 0);

            // Massive radial shockwave
            world.method_65096(class_2398.field_11240, targetPos.field_1352, targetPos.field_1351 + 1.2, targetPos.field_1350,
                60, radius + 2.5, 1.8, radius + 2.5, 0.04);

            // Flash burst in center
            world.method_65096(class_2398.field_11239, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                45, radius + 2.0, 1.0, radius + 2.0, 0);

            // Devastating sound waves
            world.method_65096(class_2398.field_11237, targetPos.field_1352, targetPos.field_1351 + 2, targetPos.field_1350,
                30, radius + 3, 3.0, radius + 3, 0.08);

            // Initial impact flare
            world.method_65096(class_2398.field_11248, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                40, radius + 2.0, 1.4, radius + 2.0, 0.12);

            // ULTRA-POWERFUL multilayer sound assault
            world.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                OrbitalLaserCommandCannonItem.ORBITAL_LASER_SOUND, class_3419.field_15248, 4.0f, 0.45f);

            // Terrain-shaking rumble
            world.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                class_3417.field_14792, class_3419.field_15248, 2.5f, 0.25f);

            // Bass-heavy component for impact
            world.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                class_3417.field_15231, class_3419.field_15248, 2.2f, 0.45f);

            // Final massive impact sound
            world.method_60511(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                class_3417.field_15152, class_3419.field_15248, 3.0f, 0.6f);
        }

        /**
         * Visual and destructive effects during beam
         */
        private void tickBeam() {
            // The loop below steps 1.5 blocks up from the target's Y to 100 above the method_31600
            // height, so its length depends on the gap: a 150-block gap gives 100 iterations of
            // three emissions each.
            double skyY = world.method_31600() + 100;

            // Wide vertical beam column - dense and impactful
            for (double y = targetPos.field_1351; y < skyY; y += 1.5) {
                // Main beam - wider and more intense
                world.method_65096(class_2398.field_11207, targetPos.field_1352, y, targetPos.field_1350,
                    4, 0.4, 0.7, 0.4, 0);

                // Secondary energy layer - larger spread
                world.method_65096(class_2398.field_22246, targetPos.field_1352, y, targetPos.field_1350,
                    2, 0.7, 0.7, 0.7, 0.02);

                // Power surge particles
                world.method_65096(class_2398.field_17909, targetPos.field_1352, y, targetPos.field_1350,
                    1, 0.2, 0.2, 0.2, 0);
            }

            // Intense impact point - devastating
            if (currentTick % 6 == 0) {
                // Blinding central flash
                world.method_65096(class_2398.field_11240, targetPos.field_1352, targetPos.field_1351 + 1.2, targetPos.field_1350,
                    45, radius + 2.5, 1.4, radius + 2.5, 0.04);
                // Together with the burst above, these run on beam ticks 6, 12, ..., 156, which is
                // 26 times over the beam.
                world.method_65096(class_2398.field_11239, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                    30, radius + 2.2, 0.9, radius + 2.2, 0);

                // Energy discharge
                world.method_65096(class_2398.field_11248, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                    28, radius + 2.2, 1.0, radius + 2.2, 0.1);
                world.method_65096(class_2398.field_11221, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                    2, 0, 0, 0, 0);
                world.method_65096(class_2398.field_11236, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                    10, radius + 2.5, 0.6, radius + 2.5, 0.1);
            }

            // Continuous massive destruction impact effects
            world.method_65096(class_2398.field_11236, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                4, radius + 1, 1.5, radius + 1, 0.1);
            // Unlike the bursts above, these emissions run on every beam tick.
            world.method_65096(class_2398.field_11239, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                12, radius + 1, 0.8, radius + 1, 0);
            world.method_65096(class_2398.field_11237, targetPos.field_1352, targetPos.field_1351 + 2, targetPos.field_1350,
                20, radius + 3, 3.0, radius + 3, 0.08);

            // Terrain destruction particles - very intense
            world.method_65096(class_2398.field_11240, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350,
                8, radius + 1, 0.5, radius + 1, 0.02);

            // Secondary energy wave effects - destructive boundary
            double ringRadius = radius + (currentTick * 0.5);
            // 36 points, every 10 degrees, on a ring that grows half a block per tick from the
            // crater radius: 9.5 at tick 1 and 89 at tick 160.
            for (int angle = 0; angle < 360; angle += 10) {
                double rad = Math.toRadians(angle);
                double px = targetPos.field_1352 + Math.cos(rad) * ringRadius;
                double pz = targetPos.field_1350 + Math.sin(rad) * ringRadius;
                world.method_65096(class_2398.field_11204, px, targetPos.field_1351 + 1, pz,
                    1, 0, 0.5, 0, 0);
            }

            // Main destruction every 3 ticks
            if (currentTick % 3 == 0) {
                // Carving runs on ticks 3, 6, ..., 159, 53 passes in all; each pass recomputes the
                // depth and revisits the whole cylinder from the top.
                destroyBlocksInRadius();
            }

            // Powerful micro-explosions throughout the impact zone
            if (currentTick % 7 == 0) {
                // Math.random() - 0.5 spans [-0.5, 0.5), so offsets span about ±14.4 blocks, past
                // the 9-block carved radius; this block runs 22 times, ticks 7 to 154.
                double offsetX = (Math.random() - 0.5) * radius * 3.2;
                double offsetZ = (Math.random() - 0.5) * radius * 3.2;
                double ex = targetPos.field_1352 + offsetX;
                double ez = targetPos.field_1350 + offsetZ;
                // Explodes at the target's Y, not the terrain height at the offset point, with
                // strength 19.2.
                world.method_8537(null, ex, targetPos.field_1351, ez, power * 1.6f, true,
                    class_1937.class_7867.field_40891);
                world.method_65096(class_2398.field_11221, ex, targetPos.field_1351 + 0.8, ez, 1, 0, 0, 0, 0);
                world.method_65096(class_2398.field_17909, ex, targetPos.field_1351 + 1.4, ez, 2, 0.5, 0.3, 0.5, 0);
                world.method_65096(class_2398.field_11240, ex, targetPos.field_1351 + 1.2, ez, 28, 1.8, 0.8, 1.8, 0.03);
                world.method_65096(class_2398.field_11239, ex, targetPos.field_1351 + 1.1, ez, 16, 1.5, 0.6, 1.5, 0);
                world.method_65096(class_2398.field_11237, ex, targetPos.field_1351 + 1.8, ez, 16, 2.0, 1.2, 2.0, 0.07);
            }

            // Powerful continuous impact sounds - CRESCENDO
            if (currentTick % 20 == 0) {
                // Plays at beam ticks 20, 40, ..., 160, eight times, including the final tick.
                world.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                    class_3417.field_14865, class_3419.field_15252,
                    2.5f, 0.45f);
            }

            if (currentTick % 40 == 0) {
                // Plays at ticks 40, 80, 120 and 160.
                world.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                    class_3417.field_14891, class_3419.field_15248,
                    1.8f, 0.6f);
            }
        }

        /**
         * Destroy blocks in the beam radius - creates a MASSIVE deep crater
         */
        private void destroyBlocksInRadius() {
            // Every pass carves around this same centre, since targetPos never changes.
            class_2338 center = class_2338.method_49638(targetPos);

            // Progressive destruction that deepens over time
            int depthProgress = (int) ((double) currentTick / beamDurationTicks * craterDepth);

            // Carve a cylinder down to the current depth
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // Squared distance compared with squared radius avoids a square root; with
                    // radius 9, dx=6, dz=6 gives 72 <= 81 and is carved, while dx=7, dz=6 gives 85
                    // and falls into the rim band up to 121.
                    int distance = dx * dx + dz * dz;

                    if (distance <= radius * radius) {
                        // Each column spans from 3 above the centre down to -depthProgress; at
                        // tick 81 depthProgress is (int)(81 / 160 * 24) = 12, so offsets 3 to -12
                        // are visited.
                        for (int dy = 3; dy >= -depthProgress; dy--) {
                            class_2338 pos = center.method_10069(dx, dy, dz);
                            // field_10124 is also the state written to cleared cells, so those are
                            // skipped on later passes, but cells given another state are checked
                            // again.
                            class_2248 block = world.method_8320(pos).method_26204();

                            // Skip bedrock and air
                            if (block != class_2246.field_9987 &&
                                block != class_2246.field_10124) {

                                // Only offsets below -2 can become field_10164 (0.45 * 0.6 = 27%)
                                // or field_10092 (0.45 * 0.4 = 18%), and such cells are rolled
                                // again on every later pass; the rest become field_10124.
                                if (dy < -2 && Math.random() < 0.45) {
                                    // Some deeper blocks become lava or magma
                                    if (Math.random() < 0.6) {
                                        world.method_8501(pos, class_2246.field_10164.method_9564());
                                    } else {
                                        world.method_8501(pos, class_2246.field_10092.method_9564());
                                    }
                                } else {
                                    // Everything else becomes air (destroyed)
                                    world.method_8501(pos, class_2246.field_10124.method_9564());
                                }
                            }
                        }
                    } else if (distance <= (radius + 2) * (radius + 2) && Math.random() < 0.2) {
                        // Boundary layer - scorch mark effect
                        class_2338 pos = center.method_10069(dx, 0, dz);
                        // In the rim band (squared distance 82 to 121 for radius 9) a cell at the
                        // centre's height gets field_10092 with 20% chance per pass, unless it is
                        // field_9987 or field_10124.
                        class_2248 block = world.method_8320(pos).method_26204();
                        if (block != class_2246.field_9987 &&
                            block != class_2246.field_10124) {
                            world.method_8501(pos, class_2246.field_10092.method_9564());
                        }
                    }
                }
            }

            // Aggressive scorch marks spreading outward from the crater rim
            for (int dx = -radius-2; dx <= radius+2; dx++) {
                for (int dz = -radius-2; dz <= radius+2; dz++) {
                    int distance = dx * dx + dz * dz;
                    // Same band as above, but at the current carving depth; Math.random() is
                    // checked last, so only eligible cells use a roll, and field_10164 cells are
                    // left as they are.
                    if (distance > radius * radius && distance <= (radius + 2) * (radius + 2)) {
                        // Follows depthProgress, so this ring sinks as the crater deepens; at tick
                        // 3 depthProgress is (int)(3 / 160 * 24) = 0 and it writes at the centre's
                        // height.
                        class_2338 pos = center.method_10069(dx, -depthProgress, dz);
                        class_2248 block = world.method_8320(pos).method_26204();
                        if (block != class_2246.field_9987 &&
                            block != class_2246.field_10124 &&
                            block != class_2246.field_10164 &&
                            Math.random() < 0.6) {
                            world.method_8501(pos, class_2246.field_10092.method_9564());
                        }
                    }
                }
            }
        }
    }
}
