// Stand-in for Inventory Tweaks' InvTweaksConfig: each player's container overrides by menu class
// name, settable.
package invtweaks.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;

public class InvTweaksConfig {
    private static final Map<UUID, Map<String, ContOverride>> PLAYER_CONT_OVERRIDES = new HashMap<>();

    public static Map<String, ContOverride> getPlayerContOverrides(PlayerEntity player) {
        return PLAYER_CONT_OVERRIDES.getOrDefault(player.func_110124_au(), Collections.emptyMap());
    }

    public static void setPlayerContOverrides(PlayerEntity player, Map<String, ContOverride> overrides) {
        PLAYER_CONT_OVERRIDES.put(player.func_110124_au(), overrides);
    }

    public static class ContOverride {
        private final String sortRange;

        /** An empty sort range disables sorting of that container. */
        public ContOverride(String sortRange) {
            this.sortRange = sortRange;
        }

        public boolean isSortDisabled() {
            return sortRange.trim().isEmpty();
        }
    }
}
