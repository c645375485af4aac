package dcz.gui.connection;

import dcz.gui.commands.Sendable;
import dcz.gui.data.Entities.Entity;

import org.json.JSONObject;

public class Message
{
	private int messageID;
	private Entity entity;
	private JSONObject sendable;
	/**
	 * Read when getMessage runs, so set it before sending.
	 */
	public boolean isPush;

	public Message(Entity entity, Sendable sendable)
	{
		isPush = false;
		this.messageID = sendable.getMessageID();
		this.entity = entity;
		this.sendable = sendable.getJsonEntity();

	}

	public String getMessage()
	{
		// This is the stored object itself, so these keys stay on it and each call overwrites
		// them.
		JSONObject sendO = sendable;
		sendO.put("messageType", this.messageID);
		sendO.put("unitName", entity.getJsonEntity().get("unitName"));
		sendO.put("groupName", entity.getJsonEntity().get("groupName"));
		sendO.put("isPush", isPush);

		return sendO.toString();
	}
}
