/*
 * Contract for anything sent as a message: a numeric ID plus a JSON body.
 */
package dcz.gui.commands;

import org.json.JSONObject;

public interface Sendable {
	public int getMessageID();
	public JSONObject getJsonEntity();
}
