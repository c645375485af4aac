package dcz.gui.connection;

import java.io.IOException;

public interface Connection
{
	/**
	 * Connects to the given host and port.
	 */
	void connect(String hostName, int port) throws IOException;

	/**
	 * Severs the connection to the host.
	 */
	void disconnect() throws IOException;

	/**
	 * Each implementation frames the message text its own way.
	 */
	void sendSendable(Message message);

	boolean isConnected();
}
