package dcz.gui.connection;

import dcz.gui.commands.Sendable;
import dcz.gui.data.Entities.Entity;

import org.json.JSONObject;

public class Message
{
	private int messageID;
	private Entity entity;
	private JSONObject jsonEntity;
	/**
	 * Read when getMessage runs, so set it before sending.
	 */
	public boolean isPush;

	public Message(Entity entity, Sendable sendable)
	{
		isPush = false;
		this.messageID = sendable.getMessageID();
		this.entity = entity;
		this.jsonEntity = sendable.getJsonEntity();

	}

	public String getMessage()
	{
		// The keys go on the stored object itself, so they stay on it and each call overwrites
		// them.
		jsonEntity.put("messageType", this.messageID);
		jsonEntity.put("unitName", entity.getJsonEntity().get("unitName"));
		jsonEntity.put("groupName", entity.getJsonEntity().get("groupName"));
		jsonEntity.put("isPush", isPush);

		return jsonEntity.toString();
	}
}
