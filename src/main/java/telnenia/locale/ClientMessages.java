/*
 * Client-side chat hook that sends messages without a real sender through
 * LocaleText.rewriteLiteral and installs the result only when a new component comes back.
 */
package telnenia.locale;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sidpluslocale", value = Dist.CLIENT)
public final class ClientMessages
{
    // only system messages (no sender or nil sender UUID) are rewritten
    @SubscribeEvent
    public static void receive(ClientChatReceivedEvent event)
    {
        UUID senderUUID = event.getSenderUUID();
        if (senderUUID != null && (senderUUID.getMostSignificantBits() != 0 || senderUUID.getLeastSignificantBits() != 0))
            return;
        
        
        ITextComponent message = event.getMessage();
        
        ITextComponent component = LocaleText.rewriteLiteral(message);
        // Reference comparison works because rewriteLiteral hands back the same object when
        // nothing changed, so the event is only touched after an actual rewrite.
        if (component != message)
            event.setMessage(component);
    }
}
