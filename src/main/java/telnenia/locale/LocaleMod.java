/*
 * Entry point of the sidpluslocale mod: Forge subscribes ClientMessages only for a loaded mod id.
 */
package telnenia.locale;

import net.minecraftforge.fml.common.Mod;

@Mod("sidpluslocale")
public final class LocaleMod
{
}
