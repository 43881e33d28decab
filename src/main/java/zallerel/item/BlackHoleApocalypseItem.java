/*
 * Runs this item's use action when field_9236 is false, and only then. One branch collects every
 * BlackHoleApocalypseEntity in a box around the user and removes each one. The other spawns a new
 * one ten units along the user's look vector and plays a rumble sound there. Both branches send
 * the user a status message. A separate override supplies five fixed tooltip lines that repeat
 * these controls and the /blackhole commands.
 */
package zallerel.item;

import zallerel.BlackHoleApocalypse;
import zallerel.entity.BlackHoleApocalypseEntity;

import java.util.List;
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
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

public class BlackHoleApocalypseItem extends class_1792 {
    public BlackHoleApocalypseItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // All work is skipped unless field_9236 is false; the cast to class_3218 on the next line
        // depends on this check.
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            
            if (user.method_5715()) {
                // Sneak + Right-click: Remove all Black Holes nearby
                List<BlackHoleApocalypseEntity> blackHoles = serverWorld.method_8390(
                    BlackHoleApocalypseEntity.class,
                    new class_238(user.method_24515()).method_1014(500.0),
                    hole -> true
                );
                
                // The count is read before any removal, and the predicate accepts every entity in
                // the box built from the user's block position with method_1014(500.0), so three
                // holes in range give "Removed 3 black hole(s)!".
                int removed = blackHoles.size();
                for (BlackHoleApocalypseEntity hole : blackHoles) {
                    hole.method_31472();
                }
                
                // An empty list picks the second message, shown in a different colour.
                if (removed > 0) {
                    user.method_7353(class_2561.method_43470("Removed " + removed + " black hole(s)!")
                            .method_27692(class_124.field_1061), true);
                } else {
                    user.method_7353(class_2561.method_43470("No black holes found nearby!")
                            .method_27692(class_124.field_1054), true);
                }
            } else {
                // Right-click: Spawn a new Black Hole
                class_243 lookVec = user.method_5828(1.0f);
                // Each coordinate adds ten times the matching lookVec component to the user's
                // position, so a lookVec of (0, 0, 1) puts the hole ten units further along z.
                double spawnDistance = 10.0;
                double x = user.method_23317() + lookVec.field_1352 * spawnDistance;
                double y = user.method_23320() + lookVec.field_1351 * spawnDistance;
                double z = user.method_23321() + lookVec.field_1350 * spawnDistance;
                
                BlackHoleApocalypseEntity blackHole = new BlackHoleApocalypseEntity(BlackHoleApocalypse.BLACK_HOLE_APOCALYPSE_ENTITY_TYPE, world);
                // The position is set before method_8649 adds the entity, so it appears at the
                // computed point.
                blackHole.method_5814(x, y, z);
                serverWorld.method_8649(blackHole);
                
                // The sound plays at the spawn point with volume 1.0 and pitch 0.5.
                world.method_43128(null, x, y, z, BlackHoleApocalypse.BLACKHOLE_RUMBLE_SOUND, 
                    class_3419.field_15251, 1.0f, 0.5f);
                
                user.method_7353(class_2561.method_43470("Black Hole spawned! Sneak + Right-click to remove all. Commands: /blackhole grow <speed>, /blackhole forward <pull>.")
                        .method_27692(class_124.field_1064), true);
            }
        }
        
        // The same result is returned whichever branch ran, including when field_9236 is true.
        return class_1269.field_5812;
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, without looking at it.
        return true;
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, 
                             Consumer<class_2561> textConsumer, class_1836 type) {
        // The five lines are emitted in this fixed order for every stack; context,
        // displayComponent and type are ignored.
        textConsumer.accept(class_2561.method_43470("Right-click: Spawn Black Hole").method_27692(class_124.field_1064));
        textConsumer.accept(class_2561.method_43470("Sneak + Right-click: Remove all Black Holes").method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43470("/blackhole grow <speed>: Adjust expansion speed").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43470("/blackhole forward <pull>: Set forward drift").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43470("WARNING: Will destroy blocks and pull entities!").method_27692(class_124.field_1065));
    }
}
