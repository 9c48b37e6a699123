// Stand-in for Forge 36's ClientChatReceivedEvent.
package net.minecraftforge.client.event;

import java.util.UUID;

import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ClientChatReceivedEvent extends Event {
    private final UUID senderUUID;
    private ITextComponent message;

    public ClientChatReceivedEvent(ChatType type, ITextComponent message, UUID senderUUID) {
        // Drops the chat type; Forge's event keeps it for getType.
        this.message = message;
        this.senderUUID = senderUUID;
    }

    public ITextComponent getMessage() {
        return message;
    }

    public void setMessage(ITextComponent message) {
        this.message = message;
    }

    public UUID getSenderUUID() {
        return senderUUID;
    }
}
